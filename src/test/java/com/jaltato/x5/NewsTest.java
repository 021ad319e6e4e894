/*
 * Exercises the news screens: the home page's tab list, the paged tab fragments inside
 * NewsInfoActivity, the detail screen and token renewal. Each test starts the app through AppTest
 * and calls the screens' own callbacks (onRefresh, onLoadMore, clicks). It then polls with waitFor
 * until adapter row counts, texts or toasts match the seeded news. Several tests remove or change
 * entries in server.db, or expire every token, partway through. They then restore the data and
 * check that the next request is really sent again.
 */
package com.jaltato.x5;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.mvp.ui.NewsDetailActivity;
import com.jaltato.x5.mvp.ui.NewsInfoActivity;
import com.jaltato.x5.mvp.ui.fragment.NewsInfoTabFragment;
import com.jaltato.x5.utils.UserSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    /**
     * Counts the adapter rows of the activity's list. The expected counts in the tests below
     * include any footer row the adapter adds.
     */
    private static int rows(android.app.Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    /**
     * Reads the fragment's own recyclerView, so the count belongs to that tab and not to another
     * list in the hosting NewsInfoActivity.
     */
    private static int rows(NewsInfoTabFragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** J2: the anonymous token, the chosen tab's news, pull to refresh, and load more opening that tab. */
    @Test
    public void homePageShowsNewsOfTheChosenTab() throws Exception {
        MainActivity main = startApp();
        assertFalse(UserSession.isStandardUser());
        // Seven rows on the default tab; the number is tied to the seeded news, so changing the
        // seed changes it.
        assertEquals(7, rows(main));
        assertTrue(texts(main).contains("通知公告第1期"));
        assertTrue(texts(main).contains("首页"));

        main.findViewById(R.id.policies_regulations_txt).performClick();
        // Waiting on both the count and the new tab's first title means a stale list that happens
        // to have three rows cannot pass.
        waitFor(() -> rows(main) == 3 && texts(main).contains("政策法规第1期"));

        JsonObject news = server.find("news", "newsId", "1019");
        // Rewrites news 1019's type code on the server. The refresh below must then show one row
        // more (3 to 4), which only happens if onRefresh asks the server again.
        news.addProperty("newsTypeCode", "109103");
        main.onRefresh();
        waitFor(() -> rows(main) == 4);

        // On the home page load more opens NewsInfoActivity instead of paging. The expected
        // news_index of 2 follows from the policy tab clicked above.
        main.onLoadMore();
        NewsInfoActivity info = follow(main, NewsInfoActivity.class);
        assertEquals(2, info.getIntent().getIntExtra("news_index", -1));
    }

    /** J3: page 1 fills the tab, the next page is appended, the list ends at the last page, the tab shown again starts anew, a tap opens the item. */
    @Test
    public void newsTabPagesToTheEnd() throws Exception {
        MainActivity main = startApp();
        // Load more on the home page opens NewsInfoActivity; its first fragment is the tab under
        // test.
        main.onLoadMore();
        NewsInfoActivity info = follow(main, NewsInfoActivity.class);
        NewsInfoTabFragment tab = (NewsInfoTabFragment) info.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> rows(tab) == 15);
        tab.onLoadMore();
        // Page 1's 15 rows, plus page 2's three news and the end footer, give 19, with no row of
        // page 1 repeated.
        waitFor(() -> rows(tab) == 19);
        // Leaving for tab2 and coming back must reset the paging. Seeing 15 rows again shows page
        // 1 was fetched anew.
        tap(info.findViewById(R.id.tab2));
        tap(info.findViewById(R.id.tab1));
        waitFor(() -> rows(tab) == 15); // page 1 again, not page 2 twice

        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // The first row opens the detail screen with that item's id as a long extra, here the
        // first seeded news, 1001.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailActivity detail = follow(info, NewsDetailActivity.class);
        assertEquals(1001, detail.getIntent().getLongExtra("news_id", 0));
    }

    /** J3: a failed load-more empties the list, and the next load-more asks that page again and fills the list with it. */
    @Test
    public void loadMoreAfterFailedLoadStartsTheListAgain() throws Exception {
        MainActivity main = startApp();
        main.onLoadMore();
        NewsInfoActivity info = follow(main, NewsInfoActivity.class);
        NewsInfoTabFragment tab = (NewsInfoTabFragment) info.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> rows(tab) == 15);
        // Taking the whole news table out of server.db makes the next request fail; the removed
        // array is kept so it can be put back unchanged.
        JsonArray news = server.db.remove("news").getAsJsonArray();
        tab.onLoadMore();
        // The failed load-more clears the list down to zero rows.
        waitFor(() -> rows(tab) == 0);
        server.db.add("news", news);
        // Clears the failure's toast, so the null check below sees only what the successful retry
        // shows.
        ShadowToast.reset();
        tab.onLoadMore();
        waitFor(() -> rows(tab) == 4); // page 2's three news and the end footer
        assertTrue(texts(tab.getView()).contains("通知公告第16期"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** J2, J3: a failed pull ends its spinner, so the next pull asks again, on the home page and in a news tab. */
    @Test
    public void pullAfterFailedPullAsksAgain() throws Exception {
        MainActivity main = startApp();
        main.onLoadMore();
        NewsInfoActivity info = follow(main, NewsInfoActivity.class);
        NewsInfoTabFragment tab = (NewsInfoTabFragment) info.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> rows(tab) == 15);
        JsonArray news = server.db.remove("news").getAsJsonArray();
        ShadowToast.reset();
        // Two pulls on the home list while the news are gone must each toast. That only happens if
        // the first failed pull ended its spinner and let the second request go out.
        pull(list(main));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
        pull(list(main));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        RecyclerView tabList = tab.getView().findViewById(R.id.recyclerView);
        pull(tabList);
        // In the tab a failed pull clears the list. Once the data is back, the next pull refills
        // page 1 with 15 rows.
        waitFor(() -> rows(tab) == 0);
        server.db.add("news", news);
        pull(tabList);
        waitFor(() -> rows(tab) == 15);
    }

    /** J4: title, time and the HTML body from the server; a phone link in the body opens the dialer. */
    @Test
    public void newsDetailShowsTitleTimeAndBody() throws Exception {
        MainActivity main = startApp();
        // Position 1 is the second home row; the detail shows its title and time as text, and its
        // body through the WebView.
        list(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        waitFor(() -> texts(detail).contains("通知公告第2期"));
        assertTrue(texts(detail).contains("2026-01-03 09:00:00"));
        WebView web = detail.findViewById(R.id.web_view);
        // Reads the HTML handed to loadDataWithBaseURL rather than anything rendered.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("通知公告第2期正文。"));

        // Calls the installed WebViewClient directly with a tel: link. The next started screen
        // must be an ACTION_VIEW intent carrying that same URI.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("tel:02112345678"));
        Intent dial = nextStartedScreen(detail);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:02112345678", dial.getDataString());
    }

    /** J32: an expired anonymous token is fetched anew and the news load again. */
    @Test
    public void expiredAnonymousTokenIsFetchedAnew() throws Exception {
        MainActivity main = startApp();
        // Keeps the current anonymous token, so the wait can tell a freshly fetched token from a
        // reused one.
        String before = UserSession.getLoginData().getTokenData().getAccess_token();
        server.expireAll();
        main.findViewById(R.id.industry_information_txt).performClick();
        // Passes only once the tab's 5 rows have loaded under a token different from the expired
        // one.
        waitFor(() -> rows(main) == 5 && !before.equals(UserSession.getLoginData().getTokenData().getAccess_token()));
        assertFalse(UserSession.isStandardUser());
    }

    /** J2, J32: a logged-in user is greeted by name; once his token expired he goes back to log in, and two failed requests open one login screen. */
    @Test
    public void expiredUserTokenOpensLoginOnce() throws Exception {
        // Logs in with a test account before the home page is shown.
        MainActivity main = home("driver01", "driver0101");
        assertTrue(texts(main).contains("您好，driver01!"));
        server.expireAll();
        // Both refreshes fail on the expired token, yet only one LoginActivity is followed. The
        // final null check shows the second failure started no further screen.
        main.onRefresh();
        main.onRefresh();
        follow(main, LoginActivity.class);
        // After the login screen the session holds a token again, is not a standard user, and the
        // seven home rows reload.
        waitFor(() -> UserSession.isLoggedIn() && !UserSession.isStandardUser() && rows(main) == 7);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
