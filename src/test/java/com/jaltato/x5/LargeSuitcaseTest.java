/*
 * Opens the large-suitcase activity from one of the driver centre's tiles, each of which lands on
 * a status tab, and checks the current tab's RecyclerView against the server's "largeSuitCases"
 * records. suitcases waits for the first rows, so each test starts from a loaded list. The tests
 * change server records directly, then scroll, pull or act on a row and wait for the list to
 * follow.
 */
package com.jaltato.x5;

import android.app.Dialog;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.jaltato.x5.mvp.ui.DriverActivity;
import com.jaltato.x5.mvp.ui.LargeSuitcaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22: the driver's large-suitcase orders in three status tabs, opened from the driver centre. */
public class LargeSuitcaseTest extends AppTest {

    /** Each tab lists the driver's own orders of its status, ten a page (a page that fails is asked for again); the last page adds the footer; a pull reloads. */
    @Test
    public void ordersPerStatusTabWithPagingAndRefresh() throws Exception {
        // Tile content4 opens the waiting tab: a full first page of ten, each row with its action
        // buttons.
        LargeSuitcaseActivity suitcases = suitcases(R.id.content4_layout);
        RecyclerView waiting = list(suitcases);
        assertEquals(10, waiting.getAdapter().getItemCount());
        assertEquals("DJ2026001", text(row(waiting, 0), R.id.rvsed_no_txt));
        assertEquals(View.VISIBLE, row(waiting, 0).findViewById(R.id.btn_layout).getVisibility());
        // With the collection removed, scrolling to the end requests page two, which fails with a
        // toast. After restoring it, a short scroll up and then down to the end reaches the bottom
        // again and must retry that page.
        JsonArray orders = server.db.remove("largeSuitCases").getAsJsonArray();
        waiting.scrollBy(0, 100000);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        server.db.add("largeSuitCases", orders);
        waiting.scrollBy(0, -100);
        waiting.scrollBy(0, 100000);
        waitFor(() -> waiting.getAdapter().getItemCount() == 13); // 12 waiting orders and the footer
        assertEquals("DJ2026012", text(row(waiting, 11), R.id.rvsed_no_txt));

        ((FragmentTabHost) suitcases.findViewById(R.id.tabhost)).setCurrentTab(1);
        // Switching tabs creates a new fragment with its own RecyclerView, so the wait first
        // checks that the list has changed before counting.
        waitFor(() -> list(suitcases) != waiting && list(suitcases).getAdapter().getItemCount() == 3);
        assertEquals("DJ2026014", text(row(list(suitcases), 1), R.id.rvsed_no_txt));
        // Rows on this tab show no accept or refuse buttons.
        assertEquals(View.GONE, row(list(suitcases), 0).findViewById(R.id.btn_layout).getVisibility());
        // Moving one order to status 2 takes it off this tab on the next pull, leaving two.
        server.find("largeSuitCases", "rvsedId", "70013").addProperty("status", "2");
        pull(list(suitcases));
        waitFor(() -> list(suitcases).getAdapter().getItemCount() == 2);

        // The content6 tile opens directly on its own tab, which holds three orders.
        LargeSuitcaseActivity refused = suitcases(R.id.content6_layout);
        assertEquals(3, list(refused).getAdapter().getItemCount());
    }

    /** Accepting and refusing each ask first, are stored, toast and reload the waiting tab; the place icon shows the pick-up place. */
    @Test
    public void acceptAndRefuseAskFirstAndPlaceDialogShowsThePlace() throws Exception {
        RecyclerView list = list(suitcases(R.id.content4_layout));
        row(list, 0).findViewById(R.id.receipt_btn).performClick();
        // Accepting stores status 1 and reloads the waiting tab, so DJ2026002 moves to the top.
        confirm("您确定要接单吗？");
        waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()) && "DJ2026002".equals(text(row(list, 0), R.id.rvsed_no_txt)));
        assertEquals("1", server.find("largeSuitCases", "rvsedId", "70001").get("status").getAsString());

        row(list, 0).findViewById(R.id.refuse_btn).performClick();
        // Refusing stores status 2, and DJ2026003 moves to the top.
        confirm("您确定拒接该单吗?");
        waitFor(() -> "拒单成功".equals(ShadowToast.getTextOfLatestToast()) && "DJ2026003".equals(text(row(list, 0), R.id.rvsed_no_txt)));
        assertEquals("2", server.find("largeSuitCases", "rvsedId", "70002").get("status").getAsString());

        row(list, 0).findViewById(R.id.deliv_place_img).performClick();
        // The dialog is found by its message view; each line of place, phone and address ends with
        // a newline.
        Dialog place = dialogWith(R.id.message_tv1);
        String shown = texts(place.getWindow().getDecorView());
        assertTrue(shown, shown.contains("提箱地点：五号堆场\n") && shown.contains("联系电话：021-50000005\n") && shown.contains("详细地址：港城路5号\n"));
    }

    /** Opens the large-suitcase orders from one of the driver centre's three tiles and waits for the list. */
    private LargeSuitcaseActivity suitcases(int tile) throws Exception {
        // Each call starts from a fresh driver centre.
        DriverActivity driver = driverCentre();
        driver.findViewById(tile).performClick();
        LargeSuitcaseActivity suitcases = follow(driver, LargeSuitcaseActivity.class);
        waitFor(() -> list(suitcases).getAdapter().getItemCount() > 0);
        return suitcases;
    }
}
