/*
 * Binds UpdateDialogActivity's layout views into its annotated fields and clears them again. The
 * constructor finds each required view by id and type, after the base class binds its own views.
 * unbind nulls the fields and then delegates to the base class; a second call throws.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class UpdateDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private UpdateDialogActivity target;

  @UiThread
  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target, View source) {
    // Lets the base binding fill the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    // Bound as a plain View with no type check, because the field is declared as View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.downloadProgressLayout = Utils.findRequiredViewAsType(source, R.id.download_progress_layout, "field 'downloadProgressLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateDialogActivity target = this.target;
    // Throws rather than silently repeating, so a double unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.cancelImg = null;
    target.messageTv = null;
    target.cancelBtn = null;
    target.line = null;
    target.confirmBtn = null;
    target.tvDes = null;
    target.tvProgress = null;
    target.progressbar = null;
    target.downloadProgressLayout = null;

    super.unbind();
  }
}
