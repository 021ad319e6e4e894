/*
 * Connects EirChangeApplyInfoActivity's annotated fields to views in a layout and sends taps on
 * the trust code change link and the next button to its onClickView. The constructor resolves
 * every required view by id into the target's fields. It keeps the two clickable views so their
 * debouncing listeners can be removed later. unbind clears all of this, throws on a repeat call,
 * and then hands over to the base binding.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class EirChangeApplyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    private EirChangeApplyInfoActivity target;

    /**
     * View references kept apart from the target's fields so unbind can still detach listeners
     * after those fields are nulled.
     */
    private View trustCodeChangeView;
    private View nextBtnView;

    @UiThread
    public EirChangeApplyInfoActivity_ViewBinding(EirChangeApplyInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ptrCodeTxt = Utils.findRequiredViewAsType(source, R.id.ptr_code_txt, "field 'ptrCodeTxt'", TextView.class);
        target.vesselNameVoyageNoTxt = Utils.findRequiredViewAsType(source, R.id.vessel_name_voyage_no_txt, "field 'vesselNameVoyageNoTxt'", TextView.class);
        target.cntrNoTxt = Utils.findRequiredViewAsType(source, R.id.cntr_no_txt, "field 'cntrNoTxt'", TextView.class);
        target.leadEntryNumberTxt = Utils.findRequiredViewAsType(source, R.id.lead_entry_number_txt, "field 'leadEntryNumberTxt'", TextView.class);
        target.cntrSizeTypeTxt = Utils.findRequiredViewAsType(source, R.id.cntr_size_type_txt, "field 'cntrSizeTypeTxt'", TextView.class);
        target.billNbrTxt = Utils.findRequiredViewAsType(source, R.id.bill_nbr_txt, "field 'billNbrTxt'", TextView.class);
        target.ownerCodeTxt = Utils.findRequiredViewAsType(source, R.id.owner_code_txt, "field 'ownerCodeTxt'", TextView.class);
        target.trustCodeTxt = Utils.findRequiredViewAsType(source, R.id.trust_code_txt, "field 'trustCodeTxt'", TextView.class);
        // The lookup throws, using the description text, when the layout has no such view, so a
        // missing id fails at bind time rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.trust_code_change, "field 'trustCodeChange' and method 'onClickView'");
        target.trustCodeChange = Utils.castView(view, R.id.trust_code_change, "field 'trustCodeChange'", TextView.class);
        trustCodeChangeView = view;
        // The debouncing listener ignores a tap that arrives right after another, which limits
        // duplicate trust code loads or submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.car_number_txt, "field 'carNumberTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickView'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EirChangeApplyInfoActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrCodeTxt = null;
        target.vesselNameVoyageNoTxt = null;
        target.cntrNoTxt = null;
        target.leadEntryNumberTxt = null;
        target.cntrSizeTypeTxt = null;
        target.billNbrTxt = null;
        target.ownerCodeTxt = null;
        target.trustCodeTxt = null;
        target.trustCodeChange = null;
        target.carNumberTxt = null;
        target.nextBtn = null;

        // Listeners are detached so the views stop calling into the activity once it is unbound.
        trustCodeChangeView.setOnClickListener(null);
        trustCodeChangeView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        super.unbind();
    }
}
