/*
 * Drives the driver's screens from the home tile: helpers inherited from AppTest log in, open the
 * driver centre or a tab of my orders, and reach the RecyclerView and its rows, while the tests
 * press buttons, answer confirm dialogs and read toasts. Each action goes to the fake server,
 * whose eirOrders table is read through order(id) and also changed mid-test to make a page fail,
 * move an order's status or drop a flag. Lists reload asynchronously after each action, so results
 * are awaited with waitFor. assertShown checks a row's whole set of action views against the
 * visible ones, and assertJoinDialogLeadsTo covers the join dialog of the tile.
 */
package com.jaltato.x5;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jaltato.x5.mvp.ui.DriverActivity;
import com.jaltato.x5.mvp.ui.JoinCompanyActivity;
import com.jaltato.x5.mvp.ui.JoinCompanyResultActivity;
import com.jaltato.x5.mvp.ui.MyOrderActivity;
import com.jaltato.x5.mvp.ui.OrderBigCodeActivity;
import com.jaltato.x5.mvp.ui.OrderCodeActivity;
import com.jaltato.x5.mvp.ui.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver centre (J9) and the driver's EIR orders (J12-J16), each reached from the home tile. */
public class DriverOrdersTest extends AppTest {

    /** J9: the home tile loads the user centre; a joined driver reaches the driver centre with his account and phone. */
    @Test
    public void joinedDriverReachesDriverCentreFromHomeTile() throws Exception {
        DriverActivity driver = driverCentre();
        assertEquals("账号：driver01", text(driver, R.id.user_name_txt));
        assertEquals("联系方式：13800000001", text(driver, R.id.user_phone_txt));
    }

    /** J9 rules: not joined leads to joining, pending to the join status, joined without the driver role gets a toast. */
    @Test
    public void otherStatusesGetJoinDialogOrNoRightToast() throws Exception {
        // One home page serves every user: logIn switches accounts while main stays, and the same
        // tile then leads to joining for driver02 and to the join result for driver03.
        MainActivity main = home("driver02", "driver0202");
        assertJoinDialogLeadsTo(main, JoinCompanyActivity.class);
        logIn("driver03", "driver0303");
        assertJoinDialogLeadsTo(main, JoinCompanyResultActivity.class);
        // clerk04 is joined but lacks the driver role, so the tile only toasts and starts nothing.
        logIn("clerk04", "clerk0404");
        main.findViewById(R.id.content4_layout).performClick();
        toastIs("您没有权限登入！");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** J12: one tab's own orders paged by ten (a page that fails is asked for again), another tab, search by button, clear icon and search key, the empty toast, pull to refresh. */
    @Test
    public void myOrdersPerTabWithSearchPagingAndEmptyToast() throws Exception {
        MyOrderActivity orders = myOrders(0);
        RecyclerView list = list(orders);
        // The first page holds ten orders.
        assertEquals(10, list.getAdapter().getItemCount());
        // Removing the table makes the next page request fail and toast; once it is back,
        // scrolling up a little and down again asks for the same page once more.
        JsonArray all = server.db.remove("eirOrders").getAsJsonArray();
        list.scrollBy(0, 100000);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        server.db.add("eirOrders", all);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12); // the 11th order and the footer
        assertEquals("订单号：EIR2026000011", text(row(list, 10), R.id.order_id_txt));

        EditText search = orders.findViewById(R.id.eirSearchView);
        // A container-number search narrows the list to order 3 plus the footer, two items.
        search.setText("tghu0000003");
        orders.findViewById(R.id.searchOK).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("订单号：EIR2026000003", text(row(list, 0), R.id.order_id_txt));
        // The clear icon empties the field and reloads the first ten orders.
        orders.findViewById(R.id.clean_img).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("", search.getText().toString());
        search.setText("NO-SUCH-ORDER");
        // The keyboard's search action runs the same query; no match leaves only one item and the
        // empty toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        ((FragmentTabHost) orders.findViewById(R.id.tabhost)).setCurrentTab(2);
        // Switching tabs brings a different list instance, so the test waits for a new one before
        // counting its three completed orders.
        waitFor(() -> list(orders) != list && list(orders).getAdapter().getItemCount() == 3);
        assertEquals("已完成", text(row(list(orders), 0), R.id.receipt_status_txt));
        // Moving order 90202 back in transit on the server makes the pull-to-refresh show one
        // fewer completed order.
        order(90202).addProperty("driverStatus", "in_transit");
        pull(list(orders));
        waitFor(() -> list(orders).getAdapter().getItemCount() == 2);
    }

    /** J13: accepting and refusing each ask first, are stored, toast and reload the pending tab. */
    @Test
    public void acceptAndRefuseAskFirstAndReload() throws Exception {
        RecyclerView list = list(myOrders(0));
        row(list, 0).findViewById(R.id.receipt_btn).performClick();
        confirm("您确定要接单吗？");
        // The toast and the reloaded list are awaited together; the accepted order 90001 leaves
        // the tab, so EIR2026000002 moves to the top.
        waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 11);
        assertEquals("订单号：EIR2026000002", text(row(list, 0), R.id.order_id_txt));
        assertEquals("in_transit", order(90001).get("driverStatus").getAsString());

        row(list, 0).findViewById(R.id.refuse_btn).performClick();
        confirm("您确定拒接该单吗?");
        // Refusing works the same way: order 90002 leaves the tab and EIR2026000003 takes the
        // first row.
        waitFor(() -> "拒单成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 10);
        assertEquals("订单号：EIR2026000003", text(row(list, 0), R.id.order_id_txt));
        assertEquals("refused", order(90002).get("driverStatus").getAsString());
    }

    /** J14 rules: the in-transit tab shows each order only the actions its status and flags allow; an order the server sends no change flag for offers no change. */
    @Test
    public void inTransitActionsFollowStatusAndFlags() throws Exception {
        // Removing the flag before the list loads is what hides the change button on row 4.
        order(90105).remove("drRepFlag");
        RecyclerView list = list(myOrders(1));
        // assertShown also requires every action not listed to be hidden, so each line fixes a
        // row's whole action set.
        assertShown(row(list, 0), R.id.suitcase_confirmation_btn, R.id.lead_entry_number_entry_btn, R.id.confirmation_suitcase_btn,
                R.id.box_change_btn, R.id.apply_change_btn, R.id.deliv_place2_img, R.id.qr_code, R.id.order_details, R.id.record_tip_btn);
        assertShown(row(list, 1), R.id.alert_box_number_btn, R.id.qr_code, R.id.order_details, R.id.record_tip_btn);
        assertShown(row(list, 2), R.id.return_box_confirmation_btn, R.id.confirmation_box_btn, R.id.qr_code, R.id.order_details, R.id.record_tip_btn);
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.apply_change_btn).getVisibility());
    }

    /** J14: the seal number (a blank one refused) and the container-number change are confirmed, stored and shown after the reload. */
    @Test
    public void sealAndContainerNumberChangesAreStored() throws Exception {
        RecyclerView list = list(myOrders(1));
        row(list, 0).findViewById(R.id.lead_entry_number_entry_btn).performClick();
        Dialog empty = dialogWith(R.id.new_lead_sealing_et);
        // The dialog shows the current seal number of order 90101 next to the empty input.
        assertEquals("SL000101", text(empty, R.id.old_lead_sealing_txt));
        empty.findViewById(R.id.confirm_btn).performClick();
        confirm("您是否确定吗？");
        toastIs("请输入铅封号"); // the server refuses a blank seal number
        row(list, 0).findViewById(R.id.lead_entry_number_entry_btn).performClick();
        Dialog seal = dialogWith(R.id.new_lead_sealing_et);
        ((EditText) seal.findViewById(R.id.new_lead_sealing_et)).setText("SL999 ");
        seal.findViewById(R.id.confirm_btn).performClick();
        confirm("您是否确定吗？");
        waitFor(() -> "SL999".equals(text(row(list, 0), R.id.lead_entry_number_num_txt)));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.box_change_btn).performClick();
        Dialog change = dialogWith(R.id.new_cntrno_et);
        ((EditText) change.findViewById(R.id.new_cntrno_et)).setText("MSKU7654321");
        change.findViewById(R.id.confirm_btn).performClick();
        confirm("您是否确定吗？");
        // The server is polled first, then the reloaded row, whose text begins with the new
        // number.
        waitFor(() -> "MSKU7654321".equals(order(90101).get("cntrNo").getAsString()));
        waitFor(() -> text(row(list, 0), R.id.cntr_no_txt).startsWith("MSKU7654321"));
    }

    /** J14: confirming the pick-up needs the container number and a signature, then stores both and opens the return. */
    @Test
    public void pickUpConfirmationNeedsContainerNumberAndSignature() throws Exception {
        RecyclerView list = list(myOrders(1));
        row(list, 0).findViewById(R.id.confirmation_suitcase_btn).performClick();
        Dialog form = dialogWith(R.id.case_number_et);
        EditText cntrNo = form.findViewById(R.id.case_number_et);
        // The field is prefilled with the order's container number.
        assertEquals("TGHU0000101", cntrNo.getText().toString());
        // A single space counts as no number; a number without a signature is refused next, so
        // both checks run before any confirm question.
        cntrNo.setText(" ");
        form.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入箱号", ShadowToast.getTextOfLatestToast());
        cntrNo.setText("tghu0000101");
        form.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        sign(form.findViewById(R.id.signature_view));
        form.findViewById(R.id.confirm_btn).performClick();
        confirm("您确定提交吗？");
        toastIs("提交成功");
        JsonObject confirmation = order(90101).getAsJsonArray("confirmations").get(0).getAsJsonObject();
        assertEquals("400200210", confirmation.get("statusCode").getAsString());
        // The number typed in lower case is stored in upper case.
        assertEquals("TGHU0000101", confirmation.get("cntrNo").getAsString());
        // A signature string longer than 20 characters shows that a drawing was sent.
        assertTrue(confirmation.get("signature").getAsString().length() > 20);
        // After the reload the pick-up button gives way to the return confirmation.
        waitFor(() -> row(list, 0).findViewById(R.id.confirmation_box_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.confirmation_suitcase_btn).getVisibility());
    }

    /** J14: the pick-up amount confirmation shows the inspection; an abnormal one needs a signature before it is stored. */
    @Test
    public void amountConfirmationShowsInspectionAndNeedsSignatureWhenAbnormal() throws Exception {
        RecyclerView list = list(myOrders(1));
        row(list, 0).findViewById(R.id.suitcase_confirmation_btn).performClick();
        Dialog form = dialogWith(R.id.case_number_txt);
        assertEquals("箱号：TGHU0000101", text(form, R.id.case_number_txt));
        assertEquals("凹陷/清洁", text(form, R.id.raw_data_txt));
        // The inspection is abnormal, so confirming without a signature is refused with a toast.
        form.findViewById(R.id.confirm_btn).performClick();
        assertEquals("检验结果异常，请签名确认", ShadowToast.getTextOfLatestToast());
        sign(form.findViewById(R.id.signature_view));
        form.findViewById(R.id.confirm_btn).performClick();
        confirm("您确定提交吗？");
        // The stored flag exptIspfstCfm becomes 1, and the reload then hides the button.
        waitFor(() -> order(90101).get("exptIspfstCfm").getAsInt() == 1);
        waitFor(() -> row(list, 0).findViewById(R.id.suitcase_confirmation_btn).getVisibility() == View.GONE);
    }

    /** J14: the place icons show the pick-up place and the backup pick-up places. */
    @Test
    public void placeDialogsShowPlacesAndBackupPlaces() throws Exception {
        RecyclerView list = list(myOrders(1));
        // Tapping the place text opens a message with the pick-up place; the extra image opens the
        // backup places, shown exactly as the server's string.
        row(list, 0).findViewById(R.id.deliv_place_txt).performClick();
        Dialog place = dialogWith(R.id.message_tv1);
        assertEquals("提箱地点：一号堆场", text(place, R.id.message_tv1));
        place.findViewById(R.id.confirm_btn).performClick();
        row(list, 0).findViewById(R.id.deliv_place2_img).performClick();
        Dialog backup = dialogWith(R.id.message_tv);
        assertEquals(order(90101).get("drBackupDelivPlaces").getAsString(), text(backup, R.id.message_tv));
    }

    /** J15: the server's key drawn as bar and QR code and renewed after 60 s; local QR mode and the mode button; the full-screen code. */
    @Test
    public void orderCodeFromServerKeyAndLocalMode() throws Exception {
        MyOrderActivity orders = myOrders(1);
        row(list(orders), 1).findViewById(R.id.qr_code).performClick();
        OrderCodeActivity code = follow(orders, OrderCodeActivity.class);
        // The key exists on the server only after the screen asks for it, so the test waits until
        // the order has one and the bar text matches it.
        waitFor(() -> order(90102).has("codeKey") && order(90102).get("codeKey").getAsString().equals(text(code, R.id.bar_code_txt)));
        assertEquals(View.VISIBLE, code.findViewById(R.id.bar_code_img).getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.order_code_change_btn).getVisibility());
        String first = order(90102).get("codeKey").getAsString();
        // The QR bitmap is decoded with ZXing as a pure barcode to prove it encodes the same key.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.qr_code_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        assertEquals(first, read.getText());
        assertEquals("H", read.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL)); // the highest error correction
        // Advancing the main looper's clock past 60 seconds runs the renewal; the new key shown
        // must be the one the server now holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> !first.equals(text(code, R.id.bar_code_txt)));
        assertEquals(order(90102).get("codeKey").getAsString(), text(code, R.id.bar_code_txt));

        row(list(orders), 0).findViewById(R.id.qr_code).performClick();
        OrderCodeActivity local = follow(orders, OrderCodeActivity.class);
        // Order 90101 opens in local mode: its OUTREF text with no bar code image, until the mode
        // button fetches a server key.
        assertEquals("OUTREF90101", text(local, R.id.bar_code_txt));
        assertEquals(View.INVISIBLE, local.findViewById(R.id.bar_code_img).getVisibility());
        assertEquals("切换EIR二维码", text(local, R.id.order_code_change_btn));
        local.findViewById(R.id.order_code_change_btn).performClick();
        waitFor(() -> order(90101).has("codeKey") && order(90101).get("codeKey").getAsString().equals(text(local, R.id.bar_code_txt)));
        local.findViewById(R.id.qr_code_img).performClick();
        // The full-screen code gets the order id as receiptId, and a tap on the code closes it.
        OrderBigCodeActivity big = follow(local, OrderBigCodeActivity.class);
        assertEquals("90101", big.getIntent().getStringExtra("receiptId"));
        big.findViewById(R.id.qr_code_img).performClick();
        assertTrue(big.isFinishing());
    }

    /** J16: the detail of a completed order with its base info and the exit and entry inspection records. */
    @Test
    public void orderDetailWithItsSections() throws Exception {
        MyOrderActivity orders = myOrders(2);
        row(list(orders), 0).findViewById(R.id.order_details).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        RecyclerView sections = list(detail);
        row(sections, 0).performClick(); // 基础信息
        // With three section headers, 25 items mean base info adds 22 rows; row 1 is the status
        // and row 10 the container number.
        waitFor(() -> sections.getAdapter().getItemCount() == 25);
        assertEquals("已完成", text(row(sections, 1), R.id.item_value));
        assertEquals("TGHU0000201", text(row(sections, 10), R.id.item_value));
        // Collapsing base info first makes row 1 the exit header again.
        row(sections, 0).performClick();
        row(sections, 1).performClick(); // 出场设备交接记录
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        assertEquals("张师傅", text(row(sections, 2), R.id.driver_sign_txt));
        assertEquals("箱体完好", text(row(sections, 2), R.id.remark_txt));
        // Row 3 is the entry header now that the exit record sits at row 2; expanding it adds one
        // record at row 4, five items in all.
        row(sections, 3).performClick(); // 入场设备交接记录
        waitFor(() -> sections.getAdapter().getItemCount() == 5);
        assertEquals("还箱完好", text(row(sections, 4), R.id.remark_txt));
    }

    /**
     * Taps the driver tile, answers the join dialog and checks the next started screen;
     * getNextStartedActivity takes the intent off the queue, so each call sees only its own.
     */
    private void assertJoinDialogLeadsTo(MainActivity main, Class<?> next) throws Exception {
        main.findViewById(R.id.content4_layout).performClick();
        confirm("您得先成功挂靠公司方可访问！");
        assertEquals(next.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks every action view of the row: the listed ones must be visible and all others not; the
     * resource entry name in the failure message tells which view failed.
     */
    private static void assertShown(View row, int... shown) {
        int[] all = {R.id.receipt_btn, R.id.refuse_btn, R.id.suitcase_confirmation_btn, R.id.return_box_confirmation_btn,
                R.id.lead_entry_number_entry_btn, R.id.alert_box_number_btn, R.id.confirmation_suitcase_btn,
                R.id.confirmation_box_btn, R.id.box_change_btn, R.id.apply_change_btn, R.id.deliv_place2_img,
                R.id.qr_code, R.id.order_details, R.id.record_tip_btn};
        for (int id : all) {
            // The inner loop sets expected when the id appears anywhere in shown, so order and
            // repeats in shown do not matter.
            boolean expected = false;
            for (int s : shown) {
                expected |= s == id;
            }
            assertEquals(row.getResources().getResourceEntryName(id), expected, row.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
