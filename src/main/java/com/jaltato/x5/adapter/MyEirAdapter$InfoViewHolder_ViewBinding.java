/*
 * Connects one order-row view holder to the views of its item layout. It also routes clicks on 18
 * of those views to the holder's single onClickView method. The constructor looks up each view by
 * id in the given root, casts it to the field's declared type and stores it on the holder. For
 * each clickable view it also keeps the raw view in a field of its own and installs a listener.
 * unbind reverses both steps: it clears the holder's fields, then detaches and drops every
 * listener. The constructor runs once, and unbind may run at most once after it, because a second
 * call throws.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

/**
 * Holds the clickable views separately from the holder so their listeners can still be removed
 * after the holder's fields have been cleared.
 */
public class MyEirAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and that null is then what
   * marks the bindings as already cleared.
   */
  private MyEirAdapter.InfoViewHolder target;

  /**
   * Raw reference to the same view stored in target.delivPlaceTxt. It is kept only so unbind can
   * call setOnClickListener(null) on it.
   */
  private View delivPlaceTxtView;

  private View rtnPlaceTxtView;

  private View recordBtnView;

  private View applyChangeBtnView;

  private View receiptBtnView;

  private View refuseBtnView;

  private View suitcaseConfirmationBtnView;

  private View returnBoxConfirmationBtnView;

  private View leadEntryNumberEntryBtnView;

  private View alertBoxNumberBtnView;

  private View confirmationSuitcaseBtnView;

  private View confirmationBoxBtnView;

  private View qrCodeView;

  private View orderDetailsView;

  private View boxChangeBtnView;

  /**
   * Backs target.backupDelivPlaceImg, the one clickable view cast to LinearLayout instead of
   * TextView.
   */
  private View backupDelivPlaceImgView;

  /**
   * This and rtnPlaceImgView have no matching field on the holder. These references are the only
   * handle on the two icons, and they exist only for attaching and removing listeners.
   */
  private View delivPlaceImgView;

  private View rtnPlaceImgView;

  /**
   * Must run on the UI thread. Utils.findRequiredView throws when an id is absent from source, and
   * the quoted description names the field or method in that error. Adding or renaming a bound
   * view therefore needs a matching change in the layout.
   */
  @UiThread
  public MyEirAdapter$InfoViewHolder_ViewBinding(final MyEirAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for display-only
    // views, because nothing else needs the raw view.
    target.orderIdTxt = Utils.findRequiredViewAsType(source, R.id.order_id_txt, "field 'orderIdTxt'", TextView.class);
    target.orderStautsStr = Utils.findRequiredViewAsType(source, R.id.order_stauts_str, "field 'orderStautsStr'", TextView.class);
    target.receiptStatusTxt = Utils.findRequiredViewAsType(source, R.id.receipt_status_txt, "field 'receiptStatusTxt'", TextView.class);
    target.trustCodeTxt = Utils.findRequiredViewAsType(source, R.id.trust_code_txt, "field 'trustCodeTxt'", TextView.class);
    target.truckNoTxt = Utils.findRequiredViewAsType(source, R.id.truck_no_txt, "field 'truckNoTxt'", TextView.class);
    target.cntrOwnerCodeTxt = Utils.findRequiredViewAsType(source, R.id.cntr_owner_code_txt, "field 'cntrOwnerCodeTxt'", TextView.class);
    target.haulierNameTxt = Utils.findRequiredViewAsType(source, R.id.haulier_name_txt, "field 'haulierNameTxt'", TextView.class);
    target.billNbrTxt = Utils.findRequiredViewAsType(source, R.id.bill_nbr_txt, "field 'billNbrTxt'", TextView.class);
    target.inPortCodeTxt = Utils.findRequiredViewAsType(source, R.id.in_port_code_txt, "field 'inPortCodeTxt'", TextView.class);
    target.cntrNoTxt = Utils.findRequiredViewAsType(source, R.id.cntr_no_txt, "field 'cntrNoTxt'", TextView.class);
    target.leadEntryNumberNumTxt = Utils.findRequiredViewAsType(source, R.id.lead_entry_number_num_txt, "field 'leadEntryNumberNumTxt'", TextView.class);
    target.vesselNameVoyageNoTxt = Utils.findRequiredViewAsType(source, R.id.vessel_name_voyage_no_txt, "field 'vesselNameVoyageNoTxt'", TextView.class);
    // For clickable views the lookup and the cast are split. This lets the uncast view be kept for
    // the listener while the cast result goes to the holder field.
    view = Utils.findRequiredView(source, R.id.deliv_place_txt, "field 'delivPlaceTxt' and method 'onClickView'");
    target.delivPlaceTxt = Utils.castView(view, R.id.deliv_place_txt, "field 'delivPlaceTxt'", TextView.class);
    delivPlaceTxtView = view;
    // Each listener is a DebouncingOnClickListener. Butter Knife's debouncing drops a click that
    // arrives before the main thread has re-enabled clicks after the previous one, so quick double
    // taps reach onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 18 listeners call the same method, and the holder tells them apart with
        // view.getId(). A new clickable id therefore needs a case there as well as a binding here.
        target.onClickView(v);
      }
    });
    target.reservedNoTxt = Utils.findRequiredViewAsType(source, R.id.reserved_no_txt, "field 'reservedNoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtn_place_txt, "field 'rtnPlaceTxt' and method 'onClickView'");
    target.rtnPlaceTxt = Utils.castView(view, R.id.rtn_place_txt, "field 'rtnPlaceTxt'", TextView.class);
    rtnPlaceTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tip_btn, "field 'recordBtn' and method 'onClickView'");
    target.recordBtn = Utils.castView(view, R.id.record_tip_btn, "field 'recordBtn'", TextView.class);
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_change_btn, "field 'applyChangeBtn' and method 'onClickView'");
    target.applyChangeBtn = Utils.castView(view, R.id.apply_change_btn, "field 'applyChangeBtn'", TextView.class);
    applyChangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onClickView'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    receiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_btn, "field 'refuseBtn' and method 'onClickView'");
    target.refuseBtn = Utils.castView(view, R.id.refuse_btn, "field 'refuseBtn'", TextView.class);
    refuseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suitcase_confirmation_btn, "field 'suitcaseConfirmationBtn' and method 'onClickView'");
    target.suitcaseConfirmationBtn = Utils.castView(view, R.id.suitcase_confirmation_btn, "field 'suitcaseConfirmationBtn'", TextView.class);
    suitcaseConfirmationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_box_confirmation_btn, "field 'returnBoxConfirmationBtn' and method 'onClickView'");
    target.returnBoxConfirmationBtn = Utils.castView(view, R.id.return_box_confirmation_btn, "field 'returnBoxConfirmationBtn'", TextView.class);
    returnBoxConfirmationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lead_entry_number_entry_btn, "field 'leadEntryNumberEntryBtn' and method 'onClickView'");
    target.leadEntryNumberEntryBtn = Utils.castView(view, R.id.lead_entry_number_entry_btn, "field 'leadEntryNumberEntryBtn'", TextView.class);
    leadEntryNumberEntryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_box_number_btn, "field 'alertBoxNumberBtn' and method 'onClickView'");
    target.alertBoxNumberBtn = Utils.castView(view, R.id.alert_box_number_btn, "field 'alertBoxNumberBtn'", TextView.class);
    alertBoxNumberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmation_suitcase_btn, "field 'confirmationSuitcaseBtn' and method 'onClickView'");
    target.confirmationSuitcaseBtn = Utils.castView(view, R.id.confirmation_suitcase_btn, "field 'confirmationSuitcaseBtn'", TextView.class);
    confirmationSuitcaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmation_box_btn, "field 'confirmationBoxBtn' and method 'onClickView'");
    target.confirmationBoxBtn = Utils.castView(view, R.id.confirmation_box_btn, "field 'confirmationBoxBtn'", TextView.class);
    confirmationBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code, "field 'qrCode' and method 'onClickView'");
    target.qrCode = Utils.castView(view, R.id.qr_code, "field 'qrCode'", TextView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details, "field 'orderDetails' and method 'onClickView'");
    target.orderDetails = Utils.castView(view, R.id.order_details, "field 'orderDetails'", TextView.class);
    orderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_change_btn, "field 'boxChangeBtn' and method 'onClickView'");
    target.boxChangeBtn = Utils.castView(view, R.id.box_change_btn, "field 'boxChangeBtn'", TextView.class);
    boxChangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // castView throws if the view at deliv_place2_img is not a LinearLayout, so the layout type
    // and the field type must agree.
    view = Utils.findRequiredView(source, R.id.deliv_place2_img, "field 'backupDelivPlaceImg' and method 'onClickView'");
    target.backupDelivPlaceImg = Utils.castView(view, R.id.deliv_place2_img, "field 'backupDelivPlaceImg'", LinearLayout.class);
    backupDelivPlaceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // No holder field is assigned here, which is why the description mentions only the method. The
    // icon exists solely to be clicked.
    view = Utils.findRequiredView(source, R.id.deliv_place_img, "method 'onClickView'");
    delivPlaceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtn_place_img, "method 'onClickView'");
    rtnPlaceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything. A repeated call then
    // fails fast at the check below instead of touching views a second time.
    MyEirAdapter.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the holder, so the holder no longer references
    // the item's views.
    target.orderIdTxt = null;
    target.orderStautsStr = null;
    target.receiptStatusTxt = null;
    target.trustCodeTxt = null;
    target.truckNoTxt = null;
    target.cntrOwnerCodeTxt = null;
    target.haulierNameTxt = null;
    target.billNbrTxt = null;
    target.inPortCodeTxt = null;
    target.cntrNoTxt = null;
    target.leadEntryNumberNumTxt = null;
    target.vesselNameVoyageNoTxt = null;
    target.delivPlaceTxt = null;
    target.reservedNoTxt = null;
    target.rtnPlaceTxt = null;
    target.recordBtn = null;
    target.applyChangeBtn = null;
    target.receiptBtn = null;
    target.refuseBtn = null;
    target.suitcaseConfirmationBtn = null;
    target.returnBoxConfirmationBtn = null;
    target.leadEntryNumberEntryBtn = null;
    target.alertBoxNumberBtn = null;
    target.confirmationSuitcaseBtn = null;
    target.confirmationBoxBtn = null;
    target.qrCode = null;
    target.orderDetails = null;
    target.boxChangeBtn = null;
    target.backupDelivPlaceImg = null;

    // Each listener captures target, so it is detached before its view reference is dropped. This
    // stops clicks from reaching a holder whose view fields are now null.
    delivPlaceTxtView.setOnClickListener(null);
    delivPlaceTxtView = null;
    rtnPlaceTxtView.setOnClickListener(null);
    rtnPlaceTxtView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    applyChangeBtnView.setOnClickListener(null);
    applyChangeBtnView = null;
    receiptBtnView.setOnClickListener(null);
    receiptBtnView = null;
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;
    suitcaseConfirmationBtnView.setOnClickListener(null);
    suitcaseConfirmationBtnView = null;
    returnBoxConfirmationBtnView.setOnClickListener(null);
    returnBoxConfirmationBtnView = null;
    leadEntryNumberEntryBtnView.setOnClickListener(null);
    leadEntryNumberEntryBtnView = null;
    alertBoxNumberBtnView.setOnClickListener(null);
    alertBoxNumberBtnView = null;
    confirmationSuitcaseBtnView.setOnClickListener(null);
    confirmationSuitcaseBtnView = null;
    confirmationBoxBtnView.setOnClickListener(null);
    confirmationBoxBtnView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    boxChangeBtnView.setOnClickListener(null);
    boxChangeBtnView = null;
    backupDelivPlaceImgView.setOnClickListener(null);
    backupDelivPlaceImgView = null;
    // The two icon views have only these references, so this is the only place their listeners are
    // removed.
    delivPlaceImgView.setOnClickListener(null);
    delivPlaceImgView = null;
    rtnPlaceImgView.setOnClickListener(null);
    rtnPlaceImgView = null;
  }
}
