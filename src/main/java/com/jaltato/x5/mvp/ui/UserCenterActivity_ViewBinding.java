/*
 * Connects UserCenterActivity to its layout in the way Butter Knife bindings do. The constructor
 * fills the activity's four display fields from the source view and gives each of the seven
 * tappable layouts a debouncing listener. Every listener forwards to onClickView, which picks its
 * action from the clicked view's id. The layout views are kept in fields so that unbind can detach
 * their listeners. unbind then clears the activity's fields, and after that the base binding.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class UserCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private UserCenterActivity target;

  private View baseInfosLayoutView;

  private View userCertificationLayoutView;

  private View alertPwdLayoutView;

  private View companyBelowLayoutView;

  private View alertPhoneLayoutView;

  private View alertVehiclesLayoutView;

  private View versionInfosLayoutView;

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    // The base binding runs first, so fields bound by BaseActivity are set before this subclass
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has the
    // wrong type, so layout changes surface here at bind time.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.userPhoneTxt = Utils.findRequiredViewAsType(source, R.id.user_phone_txt, "field 'userPhoneTxt'", TextView.class);
    target.userCertificationTxt = Utils.findRequiredViewAsType(source, R.id.user_certification_txt, "field 'userCertificationTxt'", TextView.class);
    // The description string is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.base_infos_layout, "method 'onClickView'");
    baseInfosLayoutView = view;
    // Butter Knife's DebouncingOnClickListener drops further taps until the current one has been
    // handled, so a double tap cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through because onClickView switches on its id.
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_certification_layout, "method 'onClickView'");
    userCertificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_pwd_layout, "method 'onClickView'");
    alertPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_below_layout, "method 'onClickView'");
    companyBelowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_phone_layout, "method 'onClickView'");
    alertPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_vehicles_layout, "method 'onClickView'");
    alertVehiclesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_infos_layout, "method 'onClickView'");
    versionInfosLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call to unbind fails here instead of silently clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.userImg = null;
    target.userNameTxt = null;
    target.userPhoneTxt = null;
    target.userCertificationTxt = null;

    // Each listener is removed before its reference is dropped, so the layout stops holding the
    // listener, which captures the activity.
    baseInfosLayoutView.setOnClickListener(null);
    baseInfosLayoutView = null;
    userCertificationLayoutView.setOnClickListener(null);
    userCertificationLayoutView = null;
    alertPwdLayoutView.setOnClickListener(null);
    alertPwdLayoutView = null;
    companyBelowLayoutView.setOnClickListener(null);
    companyBelowLayoutView = null;
    alertPhoneLayoutView.setOnClickListener(null);
    alertPhoneLayoutView = null;
    alertVehiclesLayoutView.setOnClickListener(null);
    alertVehiclesLayoutView = null;
    versionInfosLayoutView.setOnClickListener(null);
    versionInfosLayoutView = null;

    // The base bindings are released last, the reverse of the constructor.
    super.unbind();
  }
}
