/*
 * Connects OrderApplyChangeActivity to its layout. Each of the five clickable views is looked up
 * by id, cast to TextView and stored in the matching activity field, and each gets a
 * DebouncingOnClickListener that forwards to onClickView. The two text inputs are bound without
 * listeners. The clickable views are also kept here so that unbind can detach their listeners
 * later. unbind may be called only once per binding.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderApplyChangeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private OrderApplyChangeActivity target;

    private View companyNameView;
    private View depotNameView;
    private View reasonNameView;
    private View submitView;
    private View closeView;

    @UiThread
    public OrderApplyChangeActivity_ViewBinding(final OrderApplyChangeActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The description string names the field and method, and it is used in the error raised
        // when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.apply_name_txt, "field 'companyNameTxt' and method 'onClickView'");
        target.companyNameTxt = Utils.castView(view, R.id.apply_name_txt, "field 'companyNameTxt'", TextView.class);
        companyNameView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous
        // click is still pending, so a quick double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apply_place_txt, "field 'depotNameTxt' and method 'onClickView'");
        target.depotNameTxt = Utils.castView(view, R.id.apply_place_txt, "field 'depotNameTxt'", TextView.class);
        depotNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apply_reason_txt, "field 'reasonNameTxt' and method 'onClickView'");
        target.reasonNameTxt = Utils.castView(view, R.id.apply_reason_txt, "field 'reasonNameTxt'", TextView.class);
        reasonNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        // The memo and remark views get no click handling, so they are only looked up and cast.
        target.repapplyMemo = Utils.findRequiredViewAsType(source, R.id.apply_matter_et, "field 'repapplyMemo'", TextView.class);
        target.remarkDesc = Utils.findRequiredViewAsType(source, R.id.apply_des_et, "field 'remarkDesc'", TextView.class);

        view = Utils.findRequiredView(source, R.id.apply_bt_sumbit, "field 'applySubmit' and method 'onClickView'");
        target.applySubmit = Utils.castView(view, R.id.apply_bt_sumbit, "field 'applySubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.apply_bt_close, "field 'applyCancel' and method 'onClickView'");
        target.applyCancel = Utils.castView(view, R.id.apply_bt_close, "field 'applyCancel'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderApplyChangeActivity target = this.target;
        // A second unbind finds target already null and throws, which marks double unbinding as a
        // misuse.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyNameTxt = null;
        target.depotNameTxt = null;
        target.reasonNameTxt = null;
        target.repapplyMemo = null;
        target.remarkDesc = null;
        target.applySubmit = null;
        target.applyCancel = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the activity.
        companyNameView.setOnClickListener(null);
        companyNameView = null;
        depotNameView.setOnClickListener(null);
        depotNameView = null;
        reasonNameView.setOnClickListener(null);
        reasonNameView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // The parent binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
