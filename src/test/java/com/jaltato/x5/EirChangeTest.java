/*
 * Drives the EIR change screens under Robolectric and checks both the views and the server's
 * "eirChanges" records. One path is new application, info, then pictures; another starts from the
 * list activity, whose current tab fragment holds a RecyclerView. The private helpers read toasts,
 * count grid cells, find the current tab's fragment and its rows, and feed picture results back as
 * SelectPicWayActivity would. Every step that depends on the server goes through waitFor, because
 * the screens load asynchronously and the taps must follow the order the screens enforce.
 */
package com.jaltato.x5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaltato.x5.mvp.ui.BigImageActivity;
import com.jaltato.x5.mvp.ui.DriverActivity;
import com.jaltato.x5.mvp.ui.EirChangeApplyActivity;
import com.jaltato.x5.mvp.ui.EirChangeApplyInfoActivity;
import com.jaltato.x5.mvp.ui.EirChangeApplyPicActivity;
import com.jaltato.x5.mvp.ui.EirChangeDetailActivity;
import com.jaltato.x5.mvp.ui.EirOrderChangeActivity;
import com.jaltato.x5.mvp.ui.SelectPicWayActivity;
import com.jaltato.x5.mvp.ui.fragment.EirOrderChangeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 and J24: EIR change applications, from the driver centre against the stand-in server. */
public class EirChangeTest extends AppTest {

    /**
     * String.valueOf turns a missing toast into the string "null" rather than null, so
     * assertEquals and startsWith can be called without a null check.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts adapter entries, including the trailing add cell while fewer than five pictures are
     * shown: an empty grid counts 1, one picture counts 2, four count 5, and five pictures also
     * count 5 because the add cell is then gone.
     */
    private static int cells(Activity pictures) {
        return ((GridView) pictures.findViewById(R.id.pic_gridview)).getAdapter().getCount();
    }

    /** Taps the add cell and returns from SelectPicWayActivity, as it does, with new small images in the app's storage. */
    private static void addPictures(Activity pictures, int expectedSlots, int count) throws Exception {
        GridView grid = pictures.findViewById(R.id.pic_gridview);
        // The add cell is the last adapter position, so with one picture shown this is position 1.
        int add = grid.getAdapter().getCount() - 1;
        // performItemClick needs the cell's view, which cell returns only after the grid has laid
        // out every entry.
        grid.performItemClick(cell(pictures, add), add, add);
        Intent way = shadowOf(pictures).getNextStartedActivity();
        assertEquals(SelectPicWayActivity.class.getName(), way.getComponent().getClassName());
        // The extra says how many pictures still fit: 5 on an empty grid, 1 once four are shown.
        assertEquals(expectedSlots, way.getIntExtra("select_pic_num", -1));
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            // Each file gets a different red level (0, 30, 60, ...), so no two generated images
            // are identical.
            files[i] = jpeg(Color.rgb(30 * i, 90, 160));
        }
        // Hands the files to the picture screen as the chooser's OK result; the screen then
        // uploads them, so callers wait for the new cell count.
        shadowOf(pictures).receiveResult(way, Activity.RESULT_OK, selected(files));
    }

    /**
     * Looks the record up on the server each time it is called, so a call made after a step sees
     * that step's status and image list.
     */
    private JsonObject application(long edaId) {
        return server.find("eirChanges", "edaId", String.valueOf(edaId));
    }

    /**
     * FragmentTabHost adds each tab's fragment under its tab tag, so the current tag finds the
     * fragment now shown.
     */
    private static EirOrderChangeFragment tab(EirOrderChangeActivity list) {
        FragmentTabHost tabs = list.findViewById(R.id.tabhost);
        return (EirOrderChangeFragment) list.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }

    /**
     * Needs the fragment's view, so it can only be called once the list activity is set up.
     */
    private static RecyclerView rows(EirOrderChangeFragment tab) {
        return tab.getView().findViewById(R.id.recycler_view);
    }

    /** The shown grid cell at this position, once the grid has laid it out. */
    private static View cell(Activity pictures, int position) throws Exception {
        GridView grid = pictures.findViewById(R.id.pic_gridview);
        // A GridView creates child views only during layout; waiting until every adapter entry has
        // a child keeps getChildAt from returning null.
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount());
        // Child indices count from the first visible position, so the adapter position is shifted
        // by it.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** J24: port, container and truck; the looked-up data and a trust code; pictures; the submitted application on the server. */
    @Test
    public void newApplicationInThreeSteps() throws Exception {
        DriverActivity driver = driverCentre();
        // Sets the stored favourite truck to another value. The form still prefills 沪A12345, and
        // after step one the server holds 沪A12345 again, which shows that step one writes the
        // typed truck number back.
        server.find("users", "userId", "501").addProperty("favoriteTruckno", "沪C00000");
        tap(driver.findViewById(R.id.title_3_add));
        EirChangeApplyActivity apply = follow(driver, EirChangeApplyActivity.class);
        assertEquals("沪A12345", ((EditText) apply.findViewById(R.id.car_number_et)).getText().toString());
        // The port list comes from the server, so the tap is repeated until a dialog actually
        // opens.
        waitFor(() -> {
            tap(apply.findViewById(R.id.wharf_txt));
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        pick("外高桥四期");
        // Lower case with a trailing space; the info screen later shows TGHU1234567, so the entry
        // is trimmed and upper-cased before the lookup.
        type(apply, R.id.case_number_et, "tghu1234567 ");
        ((CheckBox) apply.findViewById(R.id.common_vehicles)).setChecked(true);
        ((CheckBox) apply.findViewById(R.id.notice_checkbox)).setChecked(true);
        // Both boxes are ticked first; the next test shows that this button refuses to go on while
        // the notice box is unticked.
        tap(apply.findViewById(R.id.bt_save_alert));

        EirChangeApplyInfoActivity info = follow(apply, EirChangeApplyInfoActivity.class);
        assertTrue(texts(info), texts(info).contains("TGHU1234567") && texts(info).contains("COSCO ASIA/026E")
                && texts(info).contains("外高桥四期") && texts(info).contains("40/GP"));
        assertEquals("沪A12345", server.find("users", "userId", "501").get("favoriteTruckno").getAsString());
        // Going on with the looked-up trust code is refused until the operator is changed.
        tap(info.findViewById(R.id.next_btn));
        assertEquals("请更改营运人", toast());
        tap(info.findViewById(R.id.trust_code_change));
        // The code list loads from the server; picking before all three entries are there could
        // miss MSK.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount() == 3);
        pick("MSK");
        tap(info.findViewById(R.id.next_btn));

        EirChangeApplyPicActivity pictures = follow(info, EirChangeApplyPicActivity.class);
        // Delivers the info screen's result to the apply screen, which must then finish.
        returnResult(apply, info);
        assertTrue(apply.isFinishing());
        // The id passed to the picture screen is how the record just created on the server is
        // found.
        long edaId = pictures.getIntent().getLongExtra("edaId", 0);
        JsonObject created = application(edaId);
        assertEquals("MSK", created.get("trustCode").getAsString());
        // The record exists with status 111801 before any picture is sent; submitting later moves
        // it to 111802.
        assertEquals(111801, created.get("edaStatus").getAsLong());

        // One cell is only the add cell, meaning an application with no pictures.
        waitFor(() -> cells(pictures) == 1);
        tap(pictures.findViewById(R.id.next_btn));
        // Submitting with no pictures is refused; between one and five are required.
        assertEquals("请上传1-5张图片", toast());
        addPictures(pictures, 5, 1);
        waitFor(() -> cells(pictures) == 2);
        // Each picture is uploaded as soon as it is chosen, before submitting.
        assertEquals(1, application(edaId).getAsJsonArray("images").size());
        // The image view's tag holds the picture's server URL; the first two bytes 0xFF 0xD8 are
        // the JPEG start marker, so the URL serves the uploaded file.
        String url = (String) cell(pictures, 0).findViewById(R.id.img).getTag();
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        tap(pictures.findViewById(R.id.next_btn));
        // Submitting closes the picture screen, and the status moves on to 111802.
        waitFor(pictures::isFinishing);
        assertEquals("申请提交成功", toast());
        assertEquals(111802, application(edaId).get("edaStatus").getAsLong());
    }

    /** J24 step 1: each missing entry is named; a malformed container number asks first; an unknown container is refused by the server. */
    @Test
    public void newApplicationChecksItsInput() throws Exception {
        DriverActivity driver = driverCentre();
        tap(driver.findViewById(R.id.title_3_add));
        EirChangeApplyActivity apply = follow(driver, EirChangeApplyActivity.class);
        EditText container = apply.findViewById(R.id.case_number_et);
        EditText truck = apply.findViewById(R.id.car_number_et);
        View next = apply.findViewById(R.id.bt_save_alert);

        // Checks run in a fixed order (port, container, truck, notice box), so each tap reports
        // only the first entry still missing.
        tap(next);
        assertEquals("请先选择港区", toast());
        waitFor(() -> {
            tap(apply.findViewById(R.id.wharf_txt));
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        pick("洋山二期");
        tap(next);
        assertEquals("请输入箱号", toast());
        // Ten characters, one fewer than the container in the first test. The format check fails,
        // but the screen asks for confirmation instead of refusing.
        container.setText("MSCU765432");
        // A truck number of only a space counts as missing.
        truck.setText(" ");
        tap(next);
        assertEquals("请输入车号", toast());
        truck.setText("沪B54321");
        tap(next);
        assertEquals("具有外港纸质交接单，才能进行下一步！", toast());
        ((CheckBox) apply.findViewById(R.id.notice_checkbox)).setChecked(true);
        tap(next);
        // Confirming sends the lookup anyway; the server has no record for this container, so the
        // refusal arrives as a toast.
        confirm("箱号校验不通过\n您确定提交吗？");
        waitFor(() -> toast().startsWith("未查询到预录信息"));
        // The typed truck 沪B54321 was not stored, so a refused lookup writes nothing back, and no
        // next screen starts.
        assertEquals("沪A12345", server.find("users", "userId", "501").get("favoriteTruckno").getAsString());
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    /** J23: the tab's list in pages (a page that fails is asked for again), search, submit needing a picture, the picture screen, submit and close. */
    @Test
    public void applicationListSubmitsAndCloses() throws Exception {
        DriverActivity driver = driverCentre();
        tap(driver.findViewById(R.id.content7_layout));
        EirOrderChangeActivity list = follow(driver, EirOrderChangeActivity.class);
        EirOrderChangeFragment tab = tab(list);
        // The first page holds ten rows.
        waitFor(() -> rows(tab).getAdapter().getItemCount() == 10);
        // With the collection removed, the next page request fails and only toasts; after
        // restoring it, a second onLoadMore must fetch that same page, giving 12 rows rather than
        // skipping ahead.
        JsonArray applications = server.db.remove("eirChanges").getAsJsonArray();
        tab.onLoadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        server.db.add("eirChanges", applications);
        tab.onLoadMore();
        waitFor(() -> rows(tab).getAdapter().getItemCount() == 12);

        // The search narrows the tab to two rows; the first is application 2006, as the id given
        // to the picture screen shows.
        type(tab.getView(), R.id.eirSearchView, "1005");
        tap(tab.getView().findViewById(R.id.searchOK));
        waitFor(() -> rows(tab).getAdapter().getItemCount() == 2);
        View row = row(rows(tab), 0);
        assertEquals(View.GONE, row.findViewById(R.id.order_details).getVisibility());
        assertTrue(texts(row), texts(row).contains("TCLU0001005   [40GP]") && texts(row).contains("已录入"));
        // Submitting from the row is refused while the application has no pictures.
        tap(row.findViewById(R.id.submit_apply_btn));
        assertEquals("请先上传原始凭证", toast());

        // The picture screen must handle a reply that lacks the images field and still show just
        // the add cell.
        server.userRoute("GET", "api/eir-change/pics", call -> new JsonObject()); // no image list while it has none
        tap(row.findViewById(R.id.upload_pic_btn));
        EirChangeApplyPicActivity pictures = follow(list, EirChangeApplyPicActivity.class);
        assertEquals(2006, pictures.getIntent().getLongExtra("edaId", 0));
        waitFor(() -> cells(pictures) == 1);
        addPictures(pictures, 5, 1);
        waitFor(() -> cells(pictures) == 2);
        // Leaving by back and returning the result makes the list reload its rows.
        tap(pictures.findViewById(R.id.back));
        returnResult(list, pictures);

        waitFor(() -> rows(tab).getAdapter().getItemCount() == 2);
        // Now that a picture exists, submitting asks for confirmation first.
        tap(row(rows(tab), 0).findViewById(R.id.submit_apply_btn));
        confirm("是否提交申请？");
        waitFor(() -> ShadowToast.showedToast("申请提交成功"));
        assertEquals(111802, application(2006).get("edaStatus").getAsLong());
        // After the reload the row shows its applied state and hides its submit button.
        waitFor(() -> rows(tab).getAdapter().getItemCount() == 2 && texts(row(rows(tab), 0)).contains("已申请"));
        assertEquals(View.GONE, row(rows(tab), 0).findViewById(R.id.submit_apply_btn).getVisibility());

        tap(row(rows(tab), 0).findViewById(R.id.close_apply_btn));
        confirm("是否关闭申请？");
        waitFor(() -> ShadowToast.showedToast("关闭成功"));
        // Closing moves the status to 111804; the application then leaves this tab, which shows
        // the empty-data toast and keeps one row.
        assertEquals(111804, application(2006).get("edaStatus").getAsLong());
        waitFor(() -> ShadowToast.showedToast("暂无数据") && rows(tab).getAdapter().getItemCount() == 1);

        // Another tile opens the same activity on a tab where the closed application is one of
        // three rows.
        tap(driver.findViewById(R.id.content9_layout));
        EirOrderChangeFragment closed = tab(follow(driver, EirOrderChangeActivity.class));
        waitFor(() -> rows(closed).getAdapter().getItemCount() == 3);
        waitFor(() -> texts(rows(closed)).contains("TCLU0001005"));
    }

    /** J23: the picture screen offers at most 5 pictures, opens one full size, and deletes the selected ones on the server. */
    @Test
    public void pictureScreenKeepsFiveAtMostAndDeletesSelected() throws Exception {
        DriverActivity driver = driverCentre();
        tap(driver.findViewById(R.id.content7_layout));
        EirOrderChangeActivity list = follow(driver, EirOrderChangeActivity.class);
        EirOrderChangeFragment tab = tab(list);
        waitFor(() -> rows(tab).getAdapter().getItemCount() == 10);
        // A lower-case search still matches the container.
        type(tab.getView(), R.id.eirSearchView, "tclu0001003");
        tap(tab.getView().findViewById(R.id.searchOK));
        waitFor(() -> rows(tab).getAdapter().getItemCount() == 2);
        tap(row(rows(tab), 0).findViewById(R.id.upload_pic_btn));
        EirChangeApplyPicActivity pictures = follow(list, EirChangeApplyPicActivity.class);
        long edaId = pictures.getIntent().getLongExtra("edaId", 0);
        waitFor(() -> cells(pictures) == 1);

        // Four pictures on the empty grid leave room for one, so the next chooser is told 1 slot.
        addPictures(pictures, 5, 4);
        waitFor(() -> cells(pictures) == 5);
        addPictures(pictures, 1, 1);
        // With five pictures there is no add cell, so position 4 is a picture once its tag holds
        // the uploaded URL.
        waitFor(() -> cell(pictures, 4).findViewById(R.id.img).getTag() instanceof String);
        assertEquals(5, cells(pictures));
        assertEquals(5, application(edaId).getAsJsonArray("images").size());

        GridView grid = pictures.findViewById(R.id.pic_gridview);
        // Tapping a picture opens the full-size screen with the URLs of all five.
        grid.performItemClick(cell(pictures, 0), 0, 0);
        Intent big = shadowOf(pictures).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(5, ((List<?>) big.getSerializableExtra("image_url")).size());

        // The function button switches the screen to delete mode, and the next button becomes the
        // delete confirmation.
        tap(pictures.findViewById(R.id.function));
        assertEquals("确认删除", ((TextView) pictures.findViewById(R.id.next_btn)).getText().toString());
        tap(cell(pictures, 0).findViewById(R.id.check_box));
        tap(cell(pictures, 3).findViewById(R.id.check_box));
        // Cells 0 and 3 are selected, so the record's image at index 1 stays and must become the
        // first after deletion.
        String kept = application(edaId).getAsJsonArray("images").get(1).getAsJsonObject().get("edaiId").getAsString();
        tap(pictures.findViewById(R.id.next_btn));
        // Three pictures remain plus the add cell, which makes four cells.
        waitFor(() -> cells(pictures) == 4);
        JsonArray images = application(edaId).getAsJsonArray("images");
        assertEquals(3, images.size());
        assertEquals(kept, images.get(0).getAsJsonObject().get("edaiId").getAsString());
        // Deleting keeps the screen open and leaves the status at 111801.
        assertFalse(pictures.isFinishing());
        assertEquals(111801, application(edaId).get("edaStatus").getAsLong());
    }

    /** J23: the detail screen, started with the extras the list gives it, shows the application and closes it. */
    @Test
    public void detailScreenClosesApplication() throws Exception {
        DriverActivity driver = driverCentre();
        // Started directly with edaId 2001 and apply_ing true, the extras the list passes.
        EirChangeDetailActivity detail = Robolectric.buildActivity(EirChangeDetailActivity.class,
                new Intent(driver, EirChangeDetailActivity.class).putExtra("edaId", 2001L).putExtra("apply_ing", true))
                .setup().get();
        waitFor(() -> texts(detail).contains("TCLU0001000"));
        // With these extras the screen offers the picture upload.
        assertTrue(texts(detail).contains("上传原始凭证"));
        tap(detail.findViewById(R.id.cancel_btn));
        confirm("是否关闭申请？");
        waitFor(detail::isFinishing);
        assertEquals("关闭成功", toast());
        // The screen finishes with result code 257.
        assertEquals(257, shadowOf(detail).getResultCode());
        assertEquals(111804, application(2001).get("edaStatus").getAsLong());
    }
}
