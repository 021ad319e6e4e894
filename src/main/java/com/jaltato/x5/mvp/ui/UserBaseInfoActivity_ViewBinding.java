/*
 * Binds the six views that UserBaseInfoActivity declares with BindView to its fields by id under
 * source. Clicks on the ID-type field and on the save button go to the activity's onClickView. The
 * name, card number and email fields and the verified badge get no listener. Both clickable views
 * are kept so unbind can remove their listeners after it nulls the activity's fields. Each binding
 * can be unbound only once.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class UserBaseInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBaseInfoActivity target;

  private View saveAlertView;

  /**
   * The ID-type text view is clickable, so a reference is kept here for unbind to detach its
   * listener.
   */
  private View idTypeView;

  @UiThread
  public UserBaseInfoActivity_ViewBinding(final UserBaseInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.userRealNameEt = Utils.findRequiredViewAsType(source, R.id.user_real_name_et, "field 'userRealNameEt'", EditText.class);
    // One lookup serves as both the field and the click source. A missing id throws, naming both
    // bindings in the message.
    view = Utils.findRequiredView(source, R.id.id_type_et, "field 'idTypeEt' and method 'onClickView'");
    target.idTypeEt = Utils.castView(view, R.id.id_type_et, "field 'idTypeEt'", TextView.class);
    idTypeView = view;
    // The debounced click lets the activity decide whether to open the picker, based on its
    // editable flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'cardNumEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save_alert, "field 'btSaveAlert' and method 'onClickView'");
    target.btSaveAlert = Utils.castView(view, R.id.bt_save_alert, "field 'btSaveAlert'", TextView.class);
    saveAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The badge is bound only for visibility changes in loadData and receives no click handling.
    target.userCertificationOkLayout = Utils.findRequiredViewAsType(source, R.id.user_certification_ok_layout, "field 'userCertificationOkLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserBaseInfoActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRealNameEt = null;
    target.idTypeEt = null;
    target.cardNumEt = null;
    target.emailEt = null;
    target.btSaveAlert = null;
    target.userCertificationOkLayout = null;

    // Listeners are detached through the saved views, since the target fields were nulled just
    // above.
    idTypeView.setOnClickListener(null);
    idTypeView = null;
    saveAlertView.setOnClickListener(null);
    saveAlertView = null;

    super.unbind();
  }
}
