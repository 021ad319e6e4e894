/*
 * These tests drive, under Robolectric, the screens that the other test classes never reach. Each
 * test builds its activity directly with the extras it reads, then acts on it as a user would:
 * touches, key taps, clicks and results handed back. start merges the extras into an explicit
 * intent and runs the activity through setup. touch and tapKey produce real touch gestures, and
 * each one ends by idling the main looper so posted work has run before the next assertion. picked
 * reads the single entry returned under select_pic. Tests that need a session call startApp and
 * logIn before opening their screen.
 */
package com.jaltato.x5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltato.x5.adapter.BannerAdapter;
import com.jaltato.x5.bean.HomeBannerBean;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.ui.DatePickerActivity;
import com.jaltato.x5.mvp.ui.FleetActivity;
import com.jaltato.x5.mvp.ui.FleetOrderTakingActivity;
import com.jaltato.x5.mvp.ui.LoginActivityBak;
import com.jaltato.x5.mvp.ui.MyActivity;
import com.jaltato.x5.mvp.ui.MyOrderActivitybak;
import com.jaltato.x5.mvp.ui.SelectPicActivity;
import com.jaltato.x5.mvp.ui.WebViewActivity;
import com.jaltato.x5.widget.keyboardview.EditView;
import com.jaltato.x5.widget.keyboardview.SKeyboardView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.PhotoPickerActivity;
import cn.finalteam.galleryfinal.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens no job reaches, started with the extras their code reads. */
public class RemainingScreensTest extends AppTest {

    /** MyOrderActivitybak, started with no extras on its first tab: a second page loaded, the search text typed on the custom keyboard, its search key (-4) filters the tab's orders from page 1; tabs switch back and forth. */
    @Test
    public void bakOrdersSearchWithCustomKeyboardSearchKey() throws Exception {
        // The login comes before the order screen is started, so the screen is created with the
        // session already in place.
        startApp();
        logIn("driver01", "driver0101");
        MyOrderActivitybak orders = start(MyOrderActivitybak.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The first page holds 10 rows. The scroll below then pulls in the rest.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The list is scrolled by far more than its height, so its last row is reached whatever
        // the row size is.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12); // the 11th order and the footer

        EditView search = orders.findViewById(R.id.eirSearchView);
        SKeyboardView keyboard = orders.findViewById(R.id.keyboard_view);
        // Touching at (5, 5) with no move is a plain tap, and the next line requires it to show
        // the keyboard's container.
        touch(search, 5, 5, 0);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_keyboard).getVisibility());
        // tapKey reads getKeyboard() on every call, so after -2 the digit keys are looked up in
        // whatever layout is then showing. The expected text has no character for -2.
        for (int code : new int[]{'T', 'G', 'H', 'U', -2, '0', '0', '0', '0', '0', '0', '3'}) {
            tapKey(keyboard, code);
        }
        assertEquals("TGHU0000003", search.getText().toString());
        // The list must shrink from 12 rows to 2, so the search result replaces both loaded pages
        // instead of being added to them.
        tapKey(keyboard, -4);
        assertEquals(View.GONE, keyboard.getVisibility());
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the one order and the footer
        assertTrue(texts(list).contains("订单号：EIR2026000003"));

        FragmentTabHost tabs = orders.findViewById(R.id.tabhost);
        // Each switch is followed by idling the looper, so the tab host has finished the fragment
        // transaction before the next switch.
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.setCurrentTab(0); // back to a tab whose fragment exists
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getCurrentTab());
    }

    /** DatePickerActivity: opens on the set_time date, a month wheel moved, OK returns the picked date (day kept within the month). */
    @Test
    public void datePickerReturnsPickedDate() throws Exception {
        // January 31 is chosen so that moving one month forward has to clamp the day: 31 becomes
        // 28, because 2023 is not a leap year.
        DatePickerActivity picker = start(DatePickerActivity.class, new Intent().putExtra("set_time", "2023年01月31日"));
        View month = picker.findViewById(R.id.month);
        // The drag is -40 dp converted to pixels by the display density, so its size in dp is the
        // same on any screen. The expected result shows that it moves the month wheel from 01 to
        // 02.
        touch(month, 10, 100, -40 * picker.getResources().getDisplayMetrics().density);
        picker.findViewById(R.id.ok_txt).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("2023年02月28日", shadowOf(picker).getResultIntent().getStringExtra("time_1"));
    }

    /** SelectPicActivity: a picture picked in the gallery, then a photo from the camera, each returned under select_pic. */
    @Test
    public void selectPicReturnsGalleryPictureOrCameraPhoto() throws Exception {
        // A real 4×4 JPEG is written to the public Pictures directory. The nanoTime in its name
        // makes each run add a new file, which the grid loop below can single out.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File picture = new File(dir, "gallery-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // select_pic_num is 1, and picked matches this by requiring exactly one returned entry.
        SelectPicActivity select = start(SelectPicActivity.class, new Intent().putExtra("select_pic_num", 1));
        select.findViewById(R.id.select_pic).performClick();
        PhotoPickerActivity gallery = follow(select, PhotoPickerActivity.class);
        GridView grid = find(gallery.getWindow().getDecorView(), GridView.class, null);
        // Grid items are compared with the file through equals, so only the picture just written
        // is clicked. If it is not listed, nothing is clicked and the result assertions fail.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (picture.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        // The first Button found in the picker's view tree is the one clicked to confirm the
        // choice.
        find(gallery.getWindow().getDecorView(), Button.class, null).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(picture.getAbsolutePath(), picked(select).b());

        // mkdirs returns false and changes nothing when the directory already exists, so repeated
        // runs are unaffected.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        SelectPicActivity camera = start(SelectPicActivity.class, new Intent().putExtra("select_pic_num", 1));
        camera.findViewById(R.id.take_pic).performClick();
        // No camera app runs here. The capture intent is taken as started and answered with
        // RESULT_OK and an empty intent, so the photo path must come from the output the screen
        // chose itself.
        Intent shot = nextStartedScreen(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The returned path is mapped through the app's FileProvider authority and must equal the
        // EXTRA_OUTPUT URI handed to the camera. This shows the screen returns the very file it
        // asked the camera to write.
        assertEquals(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString(),
                FileProvider.getUriForFile(camera, "com.jaltato.x5.fileprovider", new File(picked(camera).b())).toString());
    }

    /** FleetActivity: section 1 open and the others closed, titles and pull icons toggle them; 车队接单 opens the two pages, the first one's header marked. */
    @Test
    public void fleetSectionsToggleAndOrderTakingPages() throws Exception {
        // An empty UserCenterData fills the extra the screen reads, with none of its fields set.
        FleetActivity fleet = start(FleetActivity.class, new Intent().putExtra("user_center_data", new UserCenterData()));
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.fleet1_layout).getVisibility());
        assertEquals(View.GONE, fleet.findViewById(R.id.fleet2_layout).getVisibility());
        // Tapping the title opens section 2 together with its divider line, and tapping its pull
        // icon closes it again.
        tap(fleet.findViewById(R.id.title_2));
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.fleet2_layout).getVisibility());
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.fleet2_line).getVisibility());
        tap(fleet.findViewById(R.id.pull_img2));
        assertEquals(View.GONE, fleet.findViewById(R.id.fleet2_layout).getVisibility());

        tap(fleet.findViewById(R.id.content1_layout));
        FleetOrderTakingActivity taking = follow(fleet, FleetOrderTakingActivity.class);
        // The header's background is set after the page is chosen, so the test waits for it
        // instead of reading it at once.
        waitFor(() -> taking.findViewById(R.id.waiting_name).getBackground() != null); // the first page's header underlined
        ViewPager pages = taking.findViewById(R.id.order_list_vp);
        assertEquals(2, pages.getAdapter().getCount());
        tap(taking.findViewById(R.id.received_layout));
        waitFor(() -> pages.getCurrentItem() == 1);
        // main_color is resolved from resources, so the check follows the theme's value. The
        // received header must take that colour once page 1 is current.
        int selected = taking.getResources().getColor(R.color.main_color);
        waitFor(() -> ((TextView) taking.findViewById(R.id.received_name)).getCurrentTextColor() == selected);
    }

    /**
     * WebViewActivity: a banner with a link, tapped, opens the page with the banner's title and loads its URL; in the
     * page, a phone link opens the dialer, a link on the app's server gets the app's parameters and one elsewhere none.
     */
    @Test
    public void bannerLinkOpensWebView() throws Exception {
        MainActivity main = startApp();
        // The banner's page lives on the test server, so it counts as the app's own server in the
        // link check further down.
        String url = "http://" + server.address() + "/banner/1.html";
        HomeBannerBean banner = new HomeBannerBean(null);
        banner.setExternal_link_title(url);
        banner.setContent_title("活动");
        BannerAdapter adapter = new BannerAdapter(main, Collections.singletonList(banner));
        adapter.setClickable(true);
        // The view for position 0 is built with a FrameLayout as a throwaway parent, and clicking
        // it must start WebViewActivity.
        adapter.getView(0, null, new FrameLayout(main)).performClick();
        WebViewActivity page = follow(main, WebViewActivity.class);
        assertEquals("活动", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The client is called directly, so each URL's handling is checked without the page itself
        // loading it.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, link("tel:02112345678"));
        Intent dial = nextStartedScreen(page);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:02112345678", dial.getDataString());
        client.shouldOverrideUrlLoading(web, link(url + "?id=2"));
        // The URL already has a query, so the app's parameters are joined with &. No logIn happens
        // in this test, and the expected userId is empty.
        assertEquals(url + "?id=2&qq=app&userId=", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, link("https://other.example.com/page"));
        // A URL off the app's server is loaded exactly as given, with nothing appended.
        assertEquals("https://other.example.com/page", shadowOf(web).getLastLoadedUrl());
    }

    /** The backups with no job of their own open: LoginActivityBak (and closes on a login), MyActivity's placeholder rows. */
    @Test
    public void backupScreensOpen() throws Exception {
        // The login is done while this screen is open, and the screen must then be finishing.
        LoginActivityBak login = start(LoginActivityBak.class, new Intent().putExtra(LoginActivityBak.gotoDataExtra, 1));
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.pwd_login)).getText().toString());
        logIn("driver01", "driver0101");
        assertTrue(login.isFinishing());

        MyActivity my = start(MyActivity.class, new Intent());
        RecyclerView rows = my.findViewById(R.id.recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Fetching row 9 scrolls row 0 out of view. Row 0 is then rebound, and its hs_layout must
        // still hold 10 children, not a second set added on top.
        row(rows, 9);
        assertEquals(10, ((ViewGroup) row(rows, 0).findViewById(R.id.hs_layout)).getChildCount()); // rebound after scrolling
    }

    /**
     * The caller's intent only supplies extras, which putExtras copies onto an explicit intent for
     * the screen. setup() then runs create, start, resume and visible, so views exist when the
     * activity is returned.
     */
    private static <A extends Activity> A start(Class<A> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger down at (x, y), moved down by dy unless 0, and lifted. */
    private static void touch(View view, float x, float y, float dy) {
        // All events share the down time t. MOVE and UP come 10 and 20 ms later, which is far
        // short of a long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
            // y is advanced so that the UP event lands where the move ended, making the gesture a
            // drag and not a tap.
            y += dy;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click and any work posted by the gesture before the caller's next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the keyboard's key with this code where it is drawn. */
    private static void tapKey(SKeyboardView keyboard, int code) {
        // Only codes[0] of each key is compared, and the first matching key wins.
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // The key's centre is its origin plus half its size, offset by the view's padding.
                // For example, a key at x 0 with width 100 and left padding 10 is touched at x 60.
                touch(keyboard, keyboard.getPaddingLeft() + key.x + key.width / 2f,
                        keyboard.getPaddingTop() + key.y + key.height / 2f, 0);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    @SuppressWarnings("unchecked")
    private static b picked(Activity activity) {
        // The extra is an unchecked cast to List<b>. Exactly one entry is required, matching the
        // select_pic_num of 1 that both starts pass.
        List<b> list = (List<b>) shadowOf(activity).getResultIntent().getSerializableExtra("select_pic");
        assertEquals(1, list.size());
        return list.get(0);
    }
}
