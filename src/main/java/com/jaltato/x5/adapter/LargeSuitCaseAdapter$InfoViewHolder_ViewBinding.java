/*
 * Binds the views of one large-suitcase list row to the holder's fields, sends the row's three
 * clickable views to the holder's onClickView, and undoes both in unbind. The constructor looks
 * each id up in the source view and stores the typed view on the target. For clickable views it
 * also keeps its own reference so the listener can be removed later. unbind may run only once
 * after construction: it nulls the same target fields the constructor filled and detaches the same
 * three listeners.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class LargeSuitCaseAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private LargeSuitCaseAdapter.InfoViewHolder target;

  /**
   * Kept apart from target.delivPlaceImg because unbind clears the target fields first and still
   * needs this view to remove its click listener.
   */
  private View delivPlaceImgView;

  private View receiptBtnView;

  private View refuseBtnView;

  @UiThread
  public LargeSuitCaseAdapter$InfoViewHolder_ViewBinding(final LargeSuitCaseAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the row layout or the view has the
    // wrong type; the quoted text names the field in that error.
    target.rvsedNoTxt = Utils.findRequiredViewAsType(source, R.id.rvsed_no_txt, "field 'rvsedNoTxt'", TextView.class);
    target.trustCode1Txt = Utils.findRequiredViewAsType(source, R.id.trust_code_1_txt, "field 'trustCode1Txt'", TextView.class);
    target.truckNo1Txt = Utils.findRequiredViewAsType(source, R.id.truck_no_1_txt, "field 'truckNo1Txt'", TextView.class);
    target.rvsedBillInfoTxt = Utils.findRequiredViewAsType(source, R.id.rvsed_bill_info_txt, "field 'rvsedBillInfoTxt'", TextView.class);
    target.rvsedVesselTxt = Utils.findRequiredViewAsType(source, R.id.rvsed_vessel_txt, "field 'rvsedVesselTxt'", TextView.class);
    target.rvsedCntrInfoTxt = Utils.findRequiredViewAsType(source, R.id.rvsed_cntr_info_txt, "field 'rvsedCntrInfoTxt'", TextView.class);
    target.rvsedDelivInfoTxt = Utils.findRequiredViewAsType(source, R.id.rvsed_deliv_info_txt, "field 'rvsedDelivInfoTxt'", TextView.class);
    target.rvsedInitInfoTxt = Utils.findRequiredViewAsType(source, R.id.rvsed_init_info_txt, "field 'rvsedInitInfoTxt'", TextView.class);
    target.rvsedTruckNumTxt = Utils.findRequiredViewAsType(source, R.id.rvsed_truck_num_txt, "field 'rvsedTruckNumTxt'", TextView.class);
    // Found as a plain View first so one reference serves both the typed field cast and the click
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.deliv_place_img, "field 'delivPlaceImg' and method 'onClickView'");
    target.delivPlaceImg = Utils.castView(view, R.id.deliv_place_img, "field 'delivPlaceImg'", ImageView.class);
    delivPlaceImgView = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous one is still
    // pending, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.delivPlaceTxt = Utils.findRequiredViewAsType(source, R.id.deliv_place_txt, "field 'delivPlaceTxt'", TextView.class);
    target.reservedNoTxt = Utils.findRequiredViewAsType(source, R.id.reserved_no_txt, "field 'reservedNoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onClickView'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    receiptBtnView = view;
    // The receipt and refuse buttons share the holder's onClickView; the holder tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_btn, "field 'refuseBtn' and method 'onClickView'");
    target.refuseBtn = Utils.castView(view, R.id.refuse_btn, "field 'refuseBtn'", TextView.class);
    refuseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeSuitCaseAdapter.InfoViewHolder target = this.target;
    // A second call fails here instead of silently clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    target.rvsedNoTxt = null;
    target.trustCode1Txt = null;
    target.truckNo1Txt = null;
    target.rvsedBillInfoTxt = null;
    target.rvsedVesselTxt = null;
    target.rvsedCntrInfoTxt = null;
    target.rvsedDelivInfoTxt = null;
    target.rvsedInitInfoTxt = null;
    target.rvsedTruckNumTxt = null;
    target.delivPlaceImg = null;
    target.delivPlaceTxt = null;
    target.reservedNoTxt = null;
    target.receiptBtn = null;
    target.refuseBtn = null;
    target.btnLayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the holder, so
    // these views no longer keep it reachable.
    delivPlaceImgView.setOnClickListener(null);
    delivPlaceImgView = null;
    receiptBtnView.setOnClickListener(null);
    receiptBtnView = null;
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;
  }
}
