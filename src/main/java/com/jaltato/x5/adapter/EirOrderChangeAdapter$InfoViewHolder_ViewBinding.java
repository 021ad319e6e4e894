/*
 * Connects InfoViewHolder's annotated fields and its click handler to the views of one inflated
 * list item, and detaches them again in unbind. The constructor looks up fifteen views by id and
 * assigns them into the holder. Six of them also get a debouncing click listener that forwards to
 * the holder's onClickView, and those six are kept here so unbind can remove the listeners later.
 * InfoViewHolder's constructor calls ButterKnife.bind, which creates this object, and unbind may
 * then run at most once.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class EirOrderChangeAdapter$InfoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private EirOrderChangeAdapter.InfoViewHolder target;

    /**
     * The six clickable views are held only so unbind can clear their listeners; the nine
     * display-only text views need no such reference.
     */
    private View rtnPlaceImgView;
    private View rtnPlaceTxtView;
    private View orderDetailsView;
    private View uploadPicBtnView;
    private View submitApplyBtnView;
    private View closeApplyBtnView;

    @UiThread
    public EirOrderChangeAdapter$InfoViewHolder_ViewBinding(final EirOrderChangeAdapter.InfoViewHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the layout lacks the id or the view
        // has the wrong type. A layout edit that drops one of these ids therefore breaks item
        // creation at once instead of leaving a null field.
        target.orderIdTxt = Utils.findRequiredViewAsType(source, R.id.order_id_txt, "field 'orderIdTxt'", TextView.class);
        target.edaStatusCodeTxt = Utils.findRequiredViewAsType(source, R.id.eda_status_code_txt, "field 'edaStatusCodeTxt'", TextView.class);
        target.trustCodeTxt = Utils.findRequiredViewAsType(source, R.id.trust_code_txt, "field 'trustCodeTxt'", TextView.class);
        target.truckNoTxt = Utils.findRequiredViewAsType(source, R.id.truck_no_txt, "field 'truckNoTxt'", TextView.class);
        target.billNbrTxt = Utils.findRequiredViewAsType(source, R.id.bill_nbr_txt, "field 'billNbrTxt'", TextView.class);
        target.cntrNoTxt = Utils.findRequiredViewAsType(source, R.id.cntr_no_txt, "field 'cntrNoTxt'", TextView.class);
        target.leadEntryNumberNumTxt = Utils.findRequiredViewAsType(source, R.id.lead_entry_number_num_txt, "field 'leadEntryNumberNumTxt'", TextView.class);
        target.vesselNameVoyageNoTxt = Utils.findRequiredViewAsType(source, R.id.vessel_name_voyage_no_txt, "field 'vesselNameVoyageNoTxt'", TextView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remarkTxt'", TextView.class);
        // For clickable views the raw View is fetched first so the same reference can be cast for
        // the field, stored for unbind and given the listener. The description names both the
        // field and the method, so a failure reports both.
        view = Utils.findRequiredView(source, R.id.rtn_place_img, "field 'rtnPlaceImg' and method 'onClickView'");
        target.rtnPlaceImg = Utils.castView(view, R.id.rtn_place_img, "field 'rtnPlaceImg'", ImageView.class);
        rtnPlaceImgView = view;
        // DebouncingOnClickListener ignores a repeat click delivered before the main thread has
        // finished with the first, so a quick double tap on one of these views reaches onClickView
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so onClickView can tell the six sources apart by
                // id.
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtn_place_txt, "field 'rtnPlaceTxt' and method 'onClickView'");
        target.rtnPlaceTxt = Utils.castView(view, R.id.rtn_place_txt, "field 'rtnPlaceTxt'", TextView.class);
        rtnPlaceTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_details, "field 'orderDetails' and method 'onClickView'");
        target.orderDetails = Utils.castView(view, R.id.order_details, "field 'orderDetails'", TextView.class);
        orderDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_pic_btn, "field 'uploadPicBtn' and method 'onClickView'");
        target.uploadPicBtn = Utils.castView(view, R.id.upload_pic_btn, "field 'uploadPicBtn'", TextView.class);
        uploadPicBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_apply_btn, "field 'submitApplyBtn' and method 'onClickView'");
        target.submitApplyBtn = Utils.castView(view, R.id.submit_apply_btn, "field 'submitApplyBtn'", TextView.class);
        submitApplyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_apply_btn, "field 'closeApplyBtn' and method 'onClickView'");
        target.closeApplyBtn = Utils.castView(view, R.id.close_apply_btn, "field 'closeApplyBtn'", TextView.class);
        closeApplyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears in a fixed order: detach the target first so a repeat call throws, then null the
        // holder's fields, then remove each stored view's listener.
        EirOrderChangeAdapter.InfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderIdTxt = null;
        target.edaStatusCodeTxt = null;
        target.trustCodeTxt = null;
        target.truckNoTxt = null;
        target.billNbrTxt = null;
        target.cntrNoTxt = null;
        target.leadEntryNumberNumTxt = null;
        target.vesselNameVoyageNoTxt = null;
        target.remarkTxt = null;
        target.rtnPlaceImg = null;
        target.rtnPlaceTxt = null;
        target.orderDetails = null;
        target.uploadPicBtn = null;
        target.submitApplyBtn = null;
        target.closeApplyBtn = null;

        // Removing the listener matters because each anonymous listener captures target. Leaving
        // it would keep the holder reachable from the view and let clicks still call onClickView
        // after unbind.
        rtnPlaceImgView.setOnClickListener(null);
        rtnPlaceImgView = null;
        rtnPlaceTxtView.setOnClickListener(null);
        rtnPlaceTxtView = null;
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
        uploadPicBtnView.setOnClickListener(null);
        uploadPicBtnView = null;
        submitApplyBtnView.setOnClickListener(null);
        submitApplyBtnView = null;
        closeApplyBtnView.setOnClickListener(null);
        closeApplyBtnView = null;
    }
}
