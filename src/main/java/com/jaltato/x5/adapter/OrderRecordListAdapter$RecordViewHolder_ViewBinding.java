/*
 * Attaches a RecordViewHolder to one inflated record row. The constructor finds each required view
 * by id, casts it and stores it in the holder's fields. It sets click handlers on the title bar,
 * photo strip, bottom area and sign area, each forwarding to the holder's onClickView, and a
 * long-click handler on the title bar forwarding to onLongClickView. unbind undoes this one time:
 * it clears the holder's fields and removes every listener it attached.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderRecordListAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private OrderRecordListAdapter.RecordViewHolder target;

  /**
   * The four views that got listeners are kept so unbind can remove those listeners; the sign area
   * is only kept here, since the holder has no field for it.
   */
  private View titleItemView;
  private View hsLayoutView;
  private View bottomLayoutView;
  private View signLayoutView;

  @UiThread
  public OrderRecordListAdapter$RecordViewHolder_ViewBinding(
      final OrderRecordListAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // If the id is missing from the row layout, findRequiredViewAsType throws an exception that
    // names the field from this description string, so the layout must contain every bound id.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.pullImg = Utils.findRequiredViewAsType(source, R.id.pull_img, "field 'pullImg'", ImageView.class);
    // Looked up once as a plain View because the title bar serves a field and two listeners; the
    // description lists all three uses for the error message.
    View titleItem = Utils.findRequiredView(source, R.id.title_item_layout, "field 'titleItemLayout', method 'onClickView', and method 'onLongClickView'");
    target.titleItemLayout = Utils.castView(titleItem, R.id.title_item_layout, "field 'titleItemLayout'", LinearLayout.class);
    titleItemView = titleItem;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClickView once.
    titleItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The holder's return value is passed through, and true marks the long press as consumed, so
    // no click follows it.
    titleItem.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickView();
      }
    });
    target.inputUserNameTxt = Utils.findRequiredViewAsType(source, R.id.input_user_name_txt, "field 'inputUserNameTxt'", TextView.class);
    target.inputTimeTxt = Utils.findRequiredViewAsType(source, R.id.input_time_txt, "field 'inputTimeTxt'", TextView.class);
    target.sceneTypeTxt = Utils.findRequiredViewAsType(source, R.id.scene_type_txt, "field 'sceneTypeTxt'", TextView.class);
    target.happenTimeTxt = Utils.findRequiredViewAsType(source, R.id.happen_time_txt, "field 'happenTimeTxt'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    View hsLayout = Utils.findRequiredView(source, R.id.hs_layout, "field 'hsLayout' and method 'onClickView'");
    target.hsLayout = Utils.castView(hsLayout, R.id.hs_layout, "field 'hsLayout'", LinearLayout.class);
    hsLayoutView = hsLayout;
    hsLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.signOkTxt = Utils.findRequiredViewAsType(source, R.id.sign_ok_txt, "field 'signOkTxt'", TextView.class);
    target.signOkImg = Utils.findRequiredViewAsType(source, R.id.sign_ok_img, "field 'signOkImg'", ImageView.class);
    View bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout' and method 'onClickView'");
    target.bottomLayout = Utils.castView(bottomLayout, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    bottomLayoutView = bottomLayout;
    bottomLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Only a listener is bound here, because the holder has no field for the sign area.
    View signLayout = Utils.findRequiredView(source, R.id.sign_layout, "method 'onClickView'");
    signLayoutView = signLayout;
    signLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordListAdapter.RecordViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.pullImg = null;
    target.titleItemLayout = null;
    target.inputUserNameTxt = null;
    target.inputTimeTxt = null;
    target.sceneTypeTxt = null;
    target.happenTimeTxt = null;
    target.descTxt = null;
    target.hsLayout = null;
    target.signOkTxt = null;
    target.signOkImg = null;
    target.bottomLayout = null;

    // Listeners are cleared so the views no longer reach the holder through the anonymous
    // handlers.
    titleItemView.setOnClickListener(null);
    titleItemView.setOnLongClickListener(null);
    titleItemView = null;
    hsLayoutView.setOnClickListener(null);
    hsLayoutView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
  }
}
