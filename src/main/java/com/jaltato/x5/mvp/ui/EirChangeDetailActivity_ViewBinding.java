/*
 * Binds the ten text fields and the upload and cancel buttons of EirChangeDetailActivity from the
 * given source view; it fails at once when a required view is missing or has the wrong type. Both
 * buttons send their clicks through debouncing listeners to the same onClickView method, which
 * tells them apart by view id. unbind clears every bound field and both listeners, and it throws
 * if called a second time.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class EirChangeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EirChangeDetailActivity target;
    /**
     * The button views are held here so that unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View uploadBtnView;
    private View cancelBtnView;

    @UiThread
    public EirChangeDetailActivity_ViewBinding(final EirChangeDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.eirChangeDetailStatusTxt = Utils.findRequiredViewAsType(source, R.id.eir_change_detail_status_txt, "field 'eirChangeDetailStatusTxt'", TextView.class);
        target.trustCodeTxt = Utils.findRequiredViewAsType(source, R.id.trust_code_txt, "field 'trustCodeTxt'", TextView.class);
        target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.car_number_txt, "field 'carNumberTxt'", TextView.class);
        target.billNbrTxt = Utils.findRequiredViewAsType(source, R.id.bill_nbr_txt, "field 'billNbrTxt'", TextView.class);
        target.cntrNoTxt = Utils.findRequiredViewAsType(source, R.id.cntr_no_txt, "field 'cntrNoTxt'", TextView.class);
        target.cntrSizeTypeTxt = Utils.findRequiredViewAsType(source, R.id.cntr_size_type_txt, "field 'cntrSizeTypeTxt'", TextView.class);
        target.leadEntryNumberTxt = Utils.findRequiredViewAsType(source, R.id.lead_entry_number_txt, "field 'leadEntryNumberTxt'", TextView.class);
        target.vesselNameVoyageNoTxt = Utils.findRequiredViewAsType(source, R.id.vessel_name_voyage_no_txt, "field 'vesselNameVoyageNoTxt'", TextView.class);
        target.eirChangeDetailTimeTxt = Utils.findRequiredViewAsType(source, R.id.eir_change_detail_time_txt, "field 'eirChangeDetailTimeTxt'", TextView.class);
        target.detailCheckRemarkTxt = Utils.findRequiredViewAsType(source, R.id.detail_check_remark_txt, "field 'detailCheckRemarkTxt'", TextView.class);
        // The description names the field and the method, so a missing view reports what needed
        // it.
        view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'onClickView'");
        target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", TextView.class);
        uploadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClickView'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        EirChangeDetailActivity target = this.target;
        // A cleared target marks a finished unbind, so a repeat call throws instead of touching
        // views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.eirChangeDetailStatusTxt = null;
        target.trustCodeTxt = null;
        target.carNumberTxt = null;
        target.billNbrTxt = null;
        target.cntrNoTxt = null;
        target.cntrSizeTypeTxt = null;
        target.leadEntryNumberTxt = null;
        target.vesselNameVoyageNoTxt = null;
        target.eirChangeDetailTimeTxt = null;
        target.detailCheckRemarkTxt = null;
        target.uploadBtn = null;
        target.cancelBtn = null;

        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
