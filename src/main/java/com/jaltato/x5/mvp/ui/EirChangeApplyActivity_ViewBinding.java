/*
 * Connects EirChangeApplyActivity's annotated fields to views in a layout and routes clicks to its
 * onClickView. The constructor looks up each required view by id and assigns it to the matching
 * field of the target. The wharf text and the save button also get debouncing click listeners that
 * call onClickView. unbind may run only once: it clears the fields, detaches both listeners and
 * then lets the base class release its own bindings.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class EirChangeApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private EirChangeApplyActivity target;

    /**
     * Kept only so unbind can remove the listener from the view after the target's own field has
     * been cleared.
     */
    private View wharfTxtView;
    private View btSaveAlertView;

    @UiThread
    public EirChangeApplyActivity_ViewBinding(EirChangeApplyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.caseNumberStr = Utils.findRequiredViewAsType(source, R.id.case_number_str, "field 'caseNumberStr'", TextView.class);
        target.caseNumberEt = Utils.findRequiredViewAsType(source, R.id.case_number_et, "field 'caseNumberEt'", EditText.class);
        target.carNumberEt = Utils.findRequiredViewAsType(source, R.id.car_number_et, "field 'carNumberEt'", EditText.class);
        // Looked up once as a plain View so the same reference serves both the typed field and the
        // listener; the description names both uses for the lookup's failure message.
        view = Utils.findRequiredView(source, R.id.wharf_txt, "field 'wharfTxt' and method 'onClickView'");
        target.wharfTxt = Utils.castView(view, R.id.wharf_txt, "field 'wharfTxt'", TextView.class);
        wharfTxtView = view;
        // The debouncing listener ignores a tap that arrives right after another, which limits
        // double submissions from the save button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save_alert, "field 'btSaveAlert' and method 'onClickView'");
        target.btSaveAlert = Utils.castView(view, R.id.bt_save_alert, "field 'btSaveAlert'", TextView.class);
        btSaveAlertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.applyJoinLayout = Utils.findRequiredViewAsType(source, R.id.apply_join_layout, "field 'applyJoinLayout'", LinearLayout.class);
        target.wharfStr = Utils.findRequiredViewAsType(source, R.id.wharf_str, "field 'wharfStr'", TextView.class);
        target.wharfLayout = Utils.findRequiredViewAsType(source, R.id.wharf_layout, "field 'wharfLayout'", RelativeLayout.class);
        target.carNumberStr = Utils.findRequiredViewAsType(source, R.id.car_number_str, "field 'carNumberStr'", TextView.class);
        target.commonVehicles = Utils.findRequiredViewAsType(source, R.id.common_vehicles, "field 'commonVehicles'", CheckBox.class);
        target.noticeCheckbox = Utils.findRequiredViewAsType(source, R.id.notice_checkbox, "field 'noticeCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        EirChangeApplyActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.caseNumberStr = null;
        target.caseNumberEt = null;
        target.carNumberEt = null;
        target.wharfTxt = null;
        target.btSaveAlert = null;
        target.applyJoinLayout = null;
        target.wharfStr = null;
        target.wharfLayout = null;
        target.carNumberStr = null;
        target.commonVehicles = null;
        target.noticeCheckbox = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        wharfTxtView.setOnClickListener(null);
        wharfTxtView = null;
        btSaveAlertView.setOnClickListener(null);
        btSaveAlertView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
