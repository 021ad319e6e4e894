/*
 * Wires OrderRecordSignActivity to the views found under source. The constructor finds the reset
 * and next buttons, the signature pad, the signature image and the bottom frame by id, and stores
 * them in the activity's fields. Clicks on both buttons are routed to the activity's single
 * onClickView. unbind reverses all of this. The base binding runs first in the constructor and
 * last in unbind, so its fields exist before these and are cleared after them.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class OrderRecordSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRecordSignActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own resetBtn field has
   * been nulled.
   */
  private View resetBtnView;

  private View nextBtnView;

  @UiThread
  public OrderRecordSignActivity_ViewBinding(final OrderRecordSignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing, so
    // a renamed id breaks at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClickView'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickView'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signatureView'", SignaturePad.class);
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderRecordSignActivity target = this.target;
    // A second call throws rather than touching the views twice; this.target is cleared before
    // anything else, so that check stays reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetBtn = null;
    target.nextBtn = null;
    target.signatureView = null;
    target.signImg = null;
    target.bottomLayout = null;

    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
