/*
 * Butter Knife binding that assigns six views from the login layout to LoginActivity's fields and
 * attaches debouncing click listeners on the two header layouts that call onClickView. The header
 * views are also kept in this binding so unbind can detach their listeners after nulling the
 * activity's fields; a second unbind throws IllegalStateException.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class LoginActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private LoginActivity target;

  private View loginAccountLayoutView;

  private View loginFastLayoutView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the field in the message, if the id is missing or the view is not a TextView.
    target.pwdLogin = Utils.findRequiredViewAsType(source, R.id.pwd_login, "field 'pwdLogin'", TextView.class);
    // One lookup serves both the field and the click binding: the view is cast for the field and
    // kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.login_account_layout, "field 'loginAccountLayout' and method 'onClickView'");
    target.loginAccountLayout = Utils.castView(view, R.id.login_account_layout, "field 'loginAccountLayout'", LinearLayout.class);
    loginAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.smsLogin = Utils.findRequiredViewAsType(source, R.id.sms_login, "field 'smsLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_fast_layout, "field 'loginFastLayout' and method 'onClickView'");
    target.loginFastLayout = Utils.castView(view, R.id.login_fast_layout, "field 'loginFastLayout'", LinearLayout.class);
    loginFastLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdLogin = null;
    target.loginAccountLayout = null;
    target.smsLogin = null;
    target.loginFastLayout = null;
    target.viewPager = null;
    target.contentLayout = null;

    // Detaching listeners drops their reference to the activity; the views are cleared only after
    // that.
    loginAccountLayoutView.setOnClickListener(null);
    loginAccountLayoutView = null;
    loginFastLayoutView.setOnClickListener(null);
    loginFastLayoutView = null;

    super.unbind();
  }
}
