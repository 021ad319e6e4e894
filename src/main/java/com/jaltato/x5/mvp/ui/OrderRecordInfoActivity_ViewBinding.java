/*
 * Connects the order-record info screen's views to the activity's fields and sends clicks on three
 * of them to one click handler. The constructor looks up each view in the given source by id and
 * casts it to the field's type. For the three clickable views it also keeps the view, so that
 * unbind can later take its listener off. unbind may run only once: it clears the fields, removes
 * the listeners, and then lets the base binding release its own views.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderRecordInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRecordInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's field has been set to
   * null.
   */
  private View viewNextBtn;

  private View viewSceneTypeTxt;

  private View viewHappenTimeTxt;

  @UiThread
  public OrderRecordInfoActivity_ViewBinding(OrderRecordInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description text goes into the error message if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickView'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    viewNextBtn = view;
    // All three clickable views share onClickView, so that method has to tell them apart by view
    // id. The debouncing listener drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.inputUserNameTxt = Utils.findRequiredViewAsType(source, R.id.input_user_name_txt, "field 'inputUserNameTxt'", EditText.class);
    target.inputTimeTxt = Utils.findRequiredViewAsType(source, R.id.input_time_txt, "field 'inputTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scene_type_txt, "field 'sceneTypeTxt' and method 'onClickView'");
    target.sceneTypeTxt = Utils.castView(view, R.id.scene_type_txt, "field 'sceneTypeTxt'", TextView.class);
    viewSceneTypeTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.happen_time_txt, "field 'happenTimeTxt' and method 'onClickView'");
    target.happenTimeTxt = Utils.castView(view, R.id.happen_time_txt, "field 'happenTimeTxt'", TextView.class);
    viewHappenTimeTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRecordInfoActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextBtn = null;
    target.inputUserNameTxt = null;
    target.inputTimeTxt = null;
    target.sceneTypeTxt = null;
    target.happenTimeTxt = null;
    target.descTxt = null;
    target.bottomLayout = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
    viewSceneTypeTxt.setOnClickListener(null);
    viewSceneTypeTxt = null;
    viewHappenTimeTxt.setOnClickListener(null);
    viewHappenTimeTxt = null;

    super.unbind();
  }
}
