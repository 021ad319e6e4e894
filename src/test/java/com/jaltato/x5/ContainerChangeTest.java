/*
 * Drives the container-change form from the in-transit tab of my orders: openApplication taps an
 * order's button and follows the started form, and pick waits until a picker's list has come from
 * the server, chooses an entry and returns what the field then shows. Rows 0, 3 and 4 of that tab
 * hold orders that open the form as new, in progress and rejected. Tests read back what the fake
 * server stored in repApplies and the applications' status, or edit its tables to empty the
 * reasons list or flag an order between loading and submitting.
 */
package com.jaltato.x5;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaltato.x5.mvp.ui.MyOrderActivity;
import com.jaltato.x5.mvp.ui.OrderApplyChangeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J17: the container-change application on an in-transit order, opened from the order's button. */
public class ContainerChangeTest extends AppTest {

    /** Mode 1: the three pickers filled from the server; the application stored; my orders follow, where the order now shows its application. */
    @Test
    public void newApplicationIsStoredAndFlagsTheOrder() throws Exception {
        // Tab 1 is the in-transit tab; its first order has no application yet, so the form opens
        // empty and editable.
        MyOrderActivity orders = myOrders(1);
        OrderApplyChangeActivity form = openApplication(orders, 0);
        assertEquals("华东货运代理", pick(form, R.id.apply_name_txt, 1));
        assertEquals("三号堆场", pick(form, R.id.apply_place_txt, 0));
        assertEquals("箱型不符", pick(form, R.id.apply_reason_txt, 2));
        type(form, R.id.apply_matter_et, "换40HC");
        type(form, R.id.apply_des_et, "原箱破损");
        tap(form.findViewById(R.id.apply_bt_sumbit));

        MyOrderActivity after = follow(form, MyOrderActivity.class);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The stored application is found by the order's drRepId; the expected line joins the
        // codes of the second customer, first place and third reason picked above with the two
        // typed texts, so the pickers store ids, not labels.
        JsonObject stored = server.find("repApplies", "drRepId", order(90101).get("drRepId").getAsString());
        assertEquals("3102 4101 3 换40HC 原箱破损", stored.get("trustCstId").getAsString() + " " + stored.get("repapplyPlaceId").getAsString()
                + " " + stored.get("repapplyRea").getAsString() + " " + stored.get("repapplyMemo").getAsString() + " " + stored.get("remarkDesc").getAsString());
        // The reloaded list is empty until its first page arrives, so the row can only be opened
        // after that.
        waitFor(() -> list(after).getAdapter().getItemCount() > 0);
        // Opening the same order again now shows its stored application read-only, with the submit
        // button hidden.
        OrderApplyChangeActivity shown = openApplication(after, 0);
        waitFor(() -> "华东货运代理".equals(text(shown, R.id.apply_name_txt)));
        assertEquals(View.GONE, shown.findViewById(R.id.apply_bt_sumbit).getVisibility());
    }

    /** Modes 2 and 3: an application in progress and a rejected one are shown read-only and withdrawn. */
    @Test
    public void appliedAndRejectedApplicationsAreShownAndWithdrawn() throws Exception {
        MyOrderActivity orders = myOrders(1);
        OrderApplyChangeActivity applied = openApplication(orders, 3);
        waitFor(() -> "远洋货主".equals(text(applied, R.id.apply_name_txt)));
        assertEquals("三号堆场 箱体破损 箱门变形 请尽快处理", text(applied, R.id.apply_place_txt) + " " + text(applied, R.id.apply_reason_txt)
                + " " + text(applied, R.id.apply_matter_et) + " " + text(applied, R.id.apply_des_et));
        // The typed fields are disabled, and the picker fields open no dialog when tapped.
        assertFalse(applied.findViewById(R.id.apply_matter_et).isEnabled());
        tap(applied.findViewById(R.id.apply_name_txt));
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no picker in the read-only modes
        tap(applied.findViewById(R.id.apply_bt_close));
        follow(applied, MyOrderActivity.class);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The withdrawal is stored by setting application 6001's status to 4; the rejected one
        // below ends the same way.
        assertEquals("4", server.find("repApplies", "drRepId", "6001").get("status").getAsString());

        OrderApplyChangeActivity rejected = openApplication(orders, 4);
        waitFor(() -> "驳回：未附照片".equals(text(rejected, R.id.apply_des_et)));
        tap(rejected.findViewById(R.id.apply_bt_close));
        follow(rejected, MyOrderActivity.class);
        assertEquals("4", server.find("repApplies", "drRepId", "6002").get("status").getAsString());
    }

    /** The form asks first for what the server has not given, then for each picker in turn; a submit the server refuses stays on the form with its reason. */
    @Test
    public void pickerChecksAndRefusedSubmit() throws Exception {
        MyOrderActivity orders = myOrders(1);
        // The reasons table is taken out and replaced by an empty one, so the form's query finds
        // nothing; the original array is put back before the second form.
        JsonArray reasons = server.db.remove("changeReasons").getAsJsonArray();
        server.db.add("changeReasons", new JsonArray());
        OrderApplyChangeActivity form = openApplication(orders, 0);
        toastIs("未查询到数据");
        tap(form.findViewById(R.id.apply_reason_txt));
        assertEquals("请先查询", ShadowToast.getTextOfLatestToast());
        // Submit checks customer, place and reason in that order, so each pick moves the toast on
        // to the next missing field.
        tap(form.findViewById(R.id.apply_bt_sumbit));
        assertEquals("请选择目标客户", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.apply_name_txt, 0);
        tap(form.findViewById(R.id.apply_bt_sumbit));
        assertEquals("请选择换箱点", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.apply_place_txt, 1);
        tap(form.findViewById(R.id.apply_bt_sumbit));
        assertEquals("请选择换箱原因", ShadowToast.getTextOfLatestToast());

        server.db.add("changeReasons", reasons);
        OrderApplyChangeActivity again = openApplication(orders, 0);
        pick(again, R.id.apply_name_txt, 0);
        pick(again, R.id.apply_place_txt, 0);
        pick(again, R.id.apply_reason_txt, 0);
        order(90101).addProperty("drRepFlag", "1"); // an application filed meanwhile
        tap(again.findViewById(R.id.apply_bt_sumbit));
        toastIs("该单不可申请换箱");
        // No screen is started, so the refused submit leaves the form open with the server's
        // reason as the toast.
        assertNull(nextStartedScreen(again));
    }

    /** Taps an order's container-change button in the list and opens the form it starts. */
    private static OrderApplyChangeActivity openApplication(MyOrderActivity orders, int position) throws Exception {
        RecyclerView list = list(orders);
        // Each row has its own change button; the click starts the form with that order's data.
        row(list, position).findViewById(R.id.apply_change_btn).performClick();
        return follow(orders, OrderApplyChangeActivity.class);
    }

    /** Opens a picker once its list has come from the server, chooses an entry and confirms; returns the field's text. */
    private static String pick(OrderApplyChangeActivity form, int field, int position) throws Exception {
        // The array holds the dialog because the lambda cannot assign a local variable.
        AlertDialog[] picker = new AlertDialog[1];
        // The tap is repeated on each poll because a tap before the list has arrived opens no
        // picker.
        waitFor(() -> {
            tap(form.findViewById(field));
            picker[0] = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            return picker[0] != null && picker[0].isShowing();
        });
        // Selects the entry with position used as both position and id; the positive button then
        // writes the choice into the field.
        picker[0].getListView().performItemClick(null, position, position);
        tap(picker[0].getButton(DialogInterface.BUTTON_POSITIVE));
        // Resetting stops the next pick's poll from finding this closed dialog as the latest one.
        ShadowAlertDialog.reset();
        return text(form, field);
    }
}
