/*
 * Binds the views of UserCertificationActivity's layout to its fields and sends clicks on seven of
 * them to its onClickView, then undoes all of it in unbind. The constructor first lets
 * BaseActivity_ViewBinding bind the base views. unbind clears this class's bindings before calling
 * super.unbind, so setup and teardown run in mirrored order. Every lookup is required: a missing
 * id or a view of the wrong type fails while binding, not later when the field is used.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class UserCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null; a null value marks the bindings as already cleared, which makes a
   * second unbind throw.
   */
  private UserCertificationActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other View fields below serve the same
   * purpose for their own views.
   */
  private View certificationStView;

  private View certificationEtView;

  private View img1View;

  private View photo1View;

  private View img2View;

  private View photo2View;

  private View submitOkBtnView;

  @UiThread
  public UserCertificationActivity_ViewBinding(final UserCertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast for the activity's typed
    // field, remembered in its field, then given the listener.
    View view;
    // The two input fields, img1Above, img2Above and txtTip are bound without a listener, so
    // clicks on them never reach onClickView.
    target.etCertificationName = Utils.findRequiredViewAsType(source, R.id.et_certification_name, "field 'etCertificationName'", EditText.class);
    target.etCertificationCard = Utils.findRequiredViewAsType(source, R.id.et_certification_card, "field 'etCertificationCard'", EditText.class);
    // The description string is only used in the error message raised when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.txt_certification_st, "field 'txtCertificationSt' and method 'onClickView'");
    target.txtCertificationSt = Utils.castView(view, R.id.txt_certification_st, "field 'txtCertificationSt'", TextView.class);
    certificationStView = view;
    // All clickable views share one target method, and onClickView tells them apart by the clicked
    // view's id. DebouncingOnClickListener debounces clicks, so a rapid second tap, for example on
    // submit_ok_btn, can be dropped before onClickView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_certification_et, "field 'txtCertificationEt' and method 'onClickView'");
    target.txtCertificationEt = Utils.castView(view, R.id.txt_certification_et, "field 'txtCertificationEt'", TextView.class);
    certificationEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onClickView'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.img1Above = Utils.findRequiredViewAsType(source, R.id.img_1_above, "field 'img1Above'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo_1, "field 'photo1' and method 'onClickView'");
    target.photo1 = Utils.castView(view, R.id.photo_1, "field 'photo1'", TextView.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onClickView'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.img2Above = Utils.findRequiredViewAsType(source, R.id.img_2_above, "field 'img2Above'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo_2, "field 'photo2' and method 'onClickView'");
    target.photo2 = Utils.castView(view, R.id.photo_2, "field 'photo2'", TextView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_ok_btn, "field 'submitOkBtn' and method 'onClickView'");
    target.submitOkBtn = Utils.castView(view, R.id.submit_ok_btn, "field 'submitOkBtn'", TextView.class);
    submitOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCertificationActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call fails here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, and any later use of them
    // shows up as a NullPointerException.
    target.etCertificationName = null;
    target.etCertificationCard = null;
    target.txtCertificationSt = null;
    target.txtCertificationEt = null;
    target.img1 = null;
    target.img1Above = null;
    target.photo1 = null;
    target.img2 = null;
    target.img2Above = null;
    target.photo2 = null;
    target.submitOkBtn = null;
    target.txtTip = null;

    // Listeners are removed before the fields are dropped because each anonymous listener holds
    // the activity as its target.
    certificationStView.setOnClickListener(null);
    certificationStView = null;
    certificationEtView.setOnClickListener(null);
    certificationEtView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    submitOkBtnView.setOnClickListener(null);
    submitOkBtnView = null;

    // Runs last so the base bindings are cleared after this class's own, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
