/*
 * Connects every view of a handover record row to the matching field of
 * OrderDetailAdapter.RecordViewHolder, so that the adapter's resetRecordViews and
 * bindInspectRecord can read and write those views directly. The constructor looks up each id in
 * the inflated row and casts the view to the declared widget type. unbind drops all of those
 * references and marks the binding as spent. The constructor has to finish before any holder field
 * is used, and unbind can run only once per instance.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderDetailAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields this binding owns. It stays non-null from construction until
   * unbind, and the null check in unbind relies on that.
   */
  private OrderDetailAdapter.RecordViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or if the view is not of the requested
   * class, and the quoted text names the field in the error message. A layout edit that drops or
   * retypes a view therefore fails here, when the row is created, rather than later in
   * onBindViewHolder.
   */
  @UiThread
  public OrderDetailAdapter$RecordViewHolder_ViewBinding(OrderDetailAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // There are three normal/unusual pairs, one for each container category. bindInspectRecord
    // checks exactly one box of the pair picked by the order's container type code.
    // resetRecordViews unchecks and disables all six boxes before each bind.
    target.generalContainerTip = Utils.findRequiredViewAsType(source, R.id.general_container_tip, "field 'generalContainerTip'", TextView.class);
    target.generalContainerNormalBox = Utils.findRequiredViewAsType(source, R.id.general_container_normal_box, "field 'generalContainerNormalBox'", CheckBox.class);
    target.generalContainerUnusualBox = Utils.findRequiredViewAsType(source, R.id.general_container_unusual_box, "field 'generalContainerUnusualBox'", CheckBox.class);
    target.refrigeratedContainerTip = Utils.findRequiredViewAsType(source, R.id.refrigerated_container_tip, "field 'refrigeratedContainerTip'", TextView.class);
    target.refrigeratedContainerNormalBox = Utils.findRequiredViewAsType(source, R.id.refrigerated_container_normal_box, "field 'refrigeratedContainerNormalBox'", CheckBox.class);
    target.refrigeratedContainerUnusualBox = Utils.findRequiredViewAsType(source, R.id.refrigerated_container_unusual_box, "field 'refrigeratedContainerUnusualBox'", CheckBox.class);
    target.specialContainerTip = Utils.findRequiredViewAsType(source, R.id.special_container_tip, "field 'specialContainerTip'", TextView.class);
    target.specialContainerNormalBox = Utils.findRequiredViewAsType(source, R.id.special_container_normal_box, "field 'specialContainerNormalBox'", CheckBox.class);
    target.specialContainerUnusualBox = Utils.findRequiredViewAsType(source, R.id.special_container_unusual_box, "field 'specialContainerUnusualBox'", CheckBox.class);
    // bindInspectRecord writes the dynamotor pair on every bind from the genset result, leaving
    // one box checked and the other unchecked.
    target.dynamotorTip = Utils.findRequiredViewAsType(source, R.id.dynamotor_tip, "field 'dynamotorTip'", TextView.class);
    target.dynamotorNormalBox = Utils.findRequiredViewAsType(source, R.id.dynamotor_normal_box, "field 'dynamotorNormalBox'", CheckBox.class);
    target.dynamotorUnusualBox = Utils.findRequiredViewAsType(source, R.id.dynamotor_unusual_box, "field 'dynamotorUnusualBox'", CheckBox.class);
    target.shebei1Img = Utils.findRequiredViewAsType(source, R.id.shebei1_img, "field 'shebei1Img'", ImageView.class);
    target.shebei2Img = Utils.findRequiredViewAsType(source, R.id.shebei2_img, "field 'shebei2Img'", ImageView.class);
    target.shebei3Img = Utils.findRequiredViewAsType(source, R.id.shebei3_img, "field 'shebei3Img'", ImageView.class);
    // These two text views show the joined damage/dirty codes and the damage level.
    // resetRecordViews sets them to empty strings first, so a row with no matching inspection does
    // not keep values from a recycled row.
    target.rawDataTxt = Utils.findRequiredViewAsType(source, R.id.raw_data_txt, "field 'rawDataTxt'", TextView.class);
    target.degreeBreakageTxt = Utils.findRequiredViewAsType(source, R.id.degree_breakage_txt, "field 'degreeBreakageTxt'", TextView.class);
    // bindInspectRecord checks these seven boxes from the ids 1 to 7 in the inspection's break
    // list. The id-to-box order is bBox, dBox, mBox, drBox, dlBox, cBox, hBox, which is not the
    // order in which they are bound here.
    target.bBox = Utils.findRequiredViewAsType(source, R.id.b_box, "field 'bBox'", CheckBox.class);
    target.cBox = Utils.findRequiredViewAsType(source, R.id.c_box, "field 'cBox'", CheckBox.class);
    target.dBox = Utils.findRequiredViewAsType(source, R.id.d_box, "field 'dBox'", CheckBox.class);
    target.mBox = Utils.findRequiredViewAsType(source, R.id.m_box, "field 'mBox'", CheckBox.class);
    target.hBox = Utils.findRequiredViewAsType(source, R.id.h_box, "field 'hBox'", CheckBox.class);
    target.drBox = Utils.findRequiredViewAsType(source, R.id.dr_box, "field 'drBox'", CheckBox.class);
    target.dlBox = Utils.findRequiredViewAsType(source, R.id.dl_box, "field 'dlBox'", CheckBox.class);
    // These are the handover result pair plus the remark, time and signature texts.
    // onBindViewHolder relabels the two tip views depending on whether the row is view type 5 or
    // 6, because both types share this layout.
    target.appearanceHandoverRecordTip = Utils.findRequiredViewAsType(source, R.id.appearance_handover_record_tip, "field 'appearanceHandoverRecordTip'", TextView.class);
    target.appearanceHandoverNormalBox = Utils.findRequiredViewAsType(source, R.id.appearance_handover_normal_box, "field 'appearanceHandoverNormalBox'", CheckBox.class);
    target.appearanceHandoverUnusualBox = Utils.findRequiredViewAsType(source, R.id.appearance_handover_unusual_box, "field 'appearanceHandoverUnusualBox'", CheckBox.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remarkTxt'", TextView.class);
    target.appearanceTimeTip = Utils.findRequiredViewAsType(source, R.id.appearance_time_tip, "field 'appearanceTimeTip'", TextView.class);
    target.appearanceTimeTxt = Utils.findRequiredViewAsType(source, R.id.appearance_time_txt, "field 'appearanceTimeTxt'", TextView.class);
    target.driverSignTxt = Utils.findRequiredViewAsType(source, R.id.driver_sign_txt, "field 'driverSignTxt'", TextView.class);
    target.depotSignNameTxt = Utils.findRequiredViewAsType(source, R.id.depot_sign_name_txt, "field 'depotSignNameTxt'", TextView.class);
    // The view is cast to LinearLayout, so the layout must declare this id on a LinearLayout or
    // binding throws.
    target.recordItemLayout = Utils.findRequiredViewAsType(source, R.id.record_item_layout, "field 'recordItemLayout'", LinearLayout.class);
    // Thirty-five check boxes follow in seven groups of five: f, l, b, i, t, d, r.
    // resetRecordViews casts each one's layout params to RelativeLayout.LayoutParams to set
    // margins, so every one of them must sit directly inside a RelativeLayout. bindInspectRecord
    // checks one box for each matching broken-part code.
    target.f1 = Utils.findRequiredViewAsType(source, R.id.f1, "field 'f1'", CheckBox.class);
    target.f2 = Utils.findRequiredViewAsType(source, R.id.f2, "field 'f2'", CheckBox.class);
    target.f3 = Utils.findRequiredViewAsType(source, R.id.f3, "field 'f3'", CheckBox.class);
    target.f4 = Utils.findRequiredViewAsType(source, R.id.f4, "field 'f4'", CheckBox.class);
    target.f5 = Utils.findRequiredViewAsType(source, R.id.f5, "field 'f5'", CheckBox.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", CheckBox.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", CheckBox.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", CheckBox.class);
    target.l4 = Utils.findRequiredViewAsType(source, R.id.l4, "field 'l4'", CheckBox.class);
    target.l5 = Utils.findRequiredViewAsType(source, R.id.l5, "field 'l5'", CheckBox.class);
    target.b1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'b1'", CheckBox.class);
    target.b2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'b2'", CheckBox.class);
    target.b3 = Utils.findRequiredViewAsType(source, R.id.b3, "field 'b3'", CheckBox.class);
    target.b4 = Utils.findRequiredViewAsType(source, R.id.b4, "field 'b4'", CheckBox.class);
    target.b5 = Utils.findRequiredViewAsType(source, R.id.b5, "field 'b5'", CheckBox.class);
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", CheckBox.class);
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", CheckBox.class);
    target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", CheckBox.class);
    target.i4 = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", CheckBox.class);
    target.i5 = Utils.findRequiredViewAsType(source, R.id.i5, "field 'i5'", CheckBox.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", CheckBox.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", CheckBox.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", CheckBox.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", CheckBox.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", CheckBox.class);
    target.d1 = Utils.findRequiredViewAsType(source, R.id.d1, "field 'd1'", CheckBox.class);
    target.d2 = Utils.findRequiredViewAsType(source, R.id.d2, "field 'd2'", CheckBox.class);
    target.d3 = Utils.findRequiredViewAsType(source, R.id.d3, "field 'd3'", CheckBox.class);
    target.d4 = Utils.findRequiredViewAsType(source, R.id.d4, "field 'd4'", CheckBox.class);
    target.d5 = Utils.findRequiredViewAsType(source, R.id.d5, "field 'd5'", CheckBox.class);
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", CheckBox.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", CheckBox.class);
    target.r3 = Utils.findRequiredViewAsType(source, R.id.r3, "field 'r3'", CheckBox.class);
    target.r4 = Utils.findRequiredViewAsType(source, R.id.r4, "field 'r4'", CheckBox.class);
    target.r5 = Utils.findRequiredViewAsType(source, R.id.r5, "field 'r5'", CheckBox.class);
  }

  /**
   * Nulls every field that the constructor set, so the holder stops referencing the row's views.
   * Any field added to the holder has to be added both here and in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.RecordViewHolder target = this.target;
    // A second call finds target already null and throws, which turns a double unbind into an
    // explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, and that is what makes any
    // later unbind hit the check above.
    this.target = null;

    target.generalContainerTip = null;
    target.generalContainerNormalBox = null;
    target.generalContainerUnusualBox = null;
    target.refrigeratedContainerTip = null;
    target.refrigeratedContainerNormalBox = null;
    target.refrigeratedContainerUnusualBox = null;
    target.specialContainerTip = null;
    target.specialContainerNormalBox = null;
    target.specialContainerUnusualBox = null;
    target.dynamotorTip = null;
    target.dynamotorNormalBox = null;
    target.dynamotorUnusualBox = null;
    target.shebei1Img = null;
    target.shebei2Img = null;
    target.shebei3Img = null;
    target.rawDataTxt = null;
    target.degreeBreakageTxt = null;
    target.bBox = null;
    target.cBox = null;
    target.dBox = null;
    target.mBox = null;
    target.hBox = null;
    target.drBox = null;
    target.dlBox = null;
    target.appearanceHandoverRecordTip = null;
    target.appearanceHandoverNormalBox = null;
    target.appearanceHandoverUnusualBox = null;
    target.remarkTxt = null;
    target.appearanceTimeTip = null;
    target.appearanceTimeTxt = null;
    target.driverSignTxt = null;
    target.depotSignNameTxt = null;
    target.recordItemLayout = null;
    // The thirty-five positioned boxes are cleared in the same group order as in the constructor.
    target.f1 = null;
    target.f2 = null;
    target.f3 = null;
    target.f4 = null;
    target.f5 = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.l4 = null;
    target.l5 = null;
    target.b1 = null;
    target.b2 = null;
    target.b3 = null;
    target.b4 = null;
    target.b5 = null;
    target.i1 = null;
    target.i2 = null;
    target.i3 = null;
    target.i4 = null;
    target.i5 = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.d1 = null;
    target.d2 = null;
    target.d3 = null;
    target.d4 = null;
    target.d5 = null;
    target.r1 = null;
    target.r2 = null;
    target.r3 = null;
    target.r4 = null;
    target.r5 = null;
  }
}
