/*
 * Connects JoinCompanyActivity's annotated fields to views in its layout. Clicks on the type
 * label, query button, company name label and save button go to onClickView through debouncing
 * listeners. The constructor binds the parent's views first and then these. unbind clears the
 * activity fields, detaches the four listeners and finishes with the parent, and a second call
 * throws IllegalStateException.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class JoinCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JoinCompanyActivity target;

  /**
   * The four click targets are stored here rather than read back from the activity, because unbind
   * nulls the activity fields before it removes the listeners.
   */
  private View companyTypeTxtView;

  private View checkTxtView;

  private View companyNameTxtView;

  private View btSaveAlertView;

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fetched as a View and then cast to TextView. A missing or wrongly typed view fails with a
    // message naming both the field and the onClickView binding.
    view = Utils.findRequiredView(source, R.id.company_type_txt, "field 'companyTypeTxt' and method 'onClickView'");
    target.companyTypeTxt = Utils.castView(view, R.id.company_type_txt, "field 'companyTypeTxt'", TextView.class);
    companyTypeTxtView = view;
    // Every listener here calls the same onClickView, which decides what to do by switching on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The code input, the checkboxes and applyJoinLayout take no clicks, so each is found and
    // type-checked in a single call.
    target.companyCodeEt = Utils.findRequiredViewAsType(source, R.id.company_code_et, "field 'companyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_txt, "field 'checkTxt' and method 'onClickView'");
    target.checkTxt = Utils.castView(view, R.id.check_txt, "field 'checkTxt'", TextView.class);
    checkTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_name_txt, "field 'companyNameTxt' and method 'onClickView'");
    target.companyNameTxt = Utils.castView(view, R.id.company_name_txt, "field 'companyNameTxt'", TextView.class);
    companyNameTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.checkboxConsoleOperator = Utils.findRequiredViewAsType(source, R.id.checkbox_console_operator, "field 'checkboxConsoleOperator'", CheckBox.class);
    target.checkboxDriver = Utils.findRequiredViewAsType(source, R.id.checkbox_driver, "field 'checkboxDriver'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_save_alert, "field 'btSaveAlert' and method 'onClickView'");
    target.btSaveAlert = Utils.castView(view, R.id.bt_save_alert, "field 'btSaveAlert'", TextView.class);
    btSaveAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.applyJoinLayout = Utils.findRequiredViewAsType(source, R.id.apply_join_layout, "field 'applyJoinLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.companyTypeTxt = null;
    target.companyCodeEt = null;
    target.checkTxt = null;
    target.companyNameTxt = null;
    target.checkboxConsoleOperator = null;
    target.checkboxDriver = null;
    target.btSaveAlert = null;
    target.applyJoinLayout = null;

    // The listeners are detached so these views no longer hold references back to the activity.
    companyTypeTxtView.setOnClickListener(null);
    companyTypeTxtView = null;
    checkTxtView.setOnClickListener(null);
    checkTxtView = null;
    companyNameTxtView.setOnClickListener(null);
    companyNameTxtView = null;
    btSaveAlertView.setOnClickListener(null);
    btSaveAlertView = null;

    super.unbind();
  }
}
