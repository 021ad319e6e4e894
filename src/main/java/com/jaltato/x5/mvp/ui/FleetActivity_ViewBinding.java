/*
 * Binds the fleet screen's views to the activity's fields and routes clicks on the six pull icons,
 * the six titles and content1_layout to the single onClickView method. The constructor looks up
 * every view in source and fails with IllegalStateException when a required id is missing or has
 * the wrong type. It keeps each clickable view in a field of its own. unbind reverses this: it
 * nulls the activity's fields, removes every click listener and then lets the parent binding clear
 * its part.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class FleetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; a null value marks that the bindings were already
   * cleared.
   */
  private FleetActivity target;

  /**
   * Kept so that unbind can remove the listener. Each pull icon is both an activity field and a
   * click source.
   */
  private View pullImg1View;

  private View pullImg2View;

  private View pullImg3View;

  private View pullImg4View;

  private View pullImg5View;

  private View pullImg6View;

  /**
   * Title views get a listener but no activity field, so this reference is the only one held for
   * them.
   */
  private View title1View;

  private View title2View;

  private View title3View;

  private View title4View;

  private View title5View;

  private View title6View;

  /**
   * Holds content1_layout, whose click onClickView turns into a start of FleetOrderTakingActivity.
   */
  private View contentLayoutView;

  @UiThread
  public FleetActivity_ViewBinding(final FleetActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.userPhoneTxt = Utils.findRequiredViewAsType(source, R.id.user_phone_txt, "field 'userPhoneTxt'", TextView.class);
    // findRequiredView fails when the id is missing. The description names both the field and the
    // method, so the error message says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.pull_img1, "field 'pullImg1' and method 'onClickView'");
    // castView then checks the type, so a view with this id that is not an ImageView fails here
    // rather than at first use.
    target.pullImg1 = Utils.castView(view, R.id.pull_img1, "field 'pullImg1'", ImageView.class);
    pullImg1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, which guards against double taps across all the bound views. The
    // tapped view is passed on so that onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Lines are plain Views, so only their presence is checked, not their type.
    target.fleet1Line = Utils.findRequiredView(source, R.id.fleet1_line, "field 'fleet1Line'");
    target.fleet1Layout = Utils.findRequiredViewAsType(source, R.id.fleet1_layout, "field 'fleet1Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pull_img2, "field 'pullImg2' and method 'onClickView'");
    target.pullImg2 = Utils.castView(view, R.id.pull_img2, "field 'pullImg2'", ImageView.class);
    pullImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.fleet2Line = Utils.findRequiredView(source, R.id.fleet2_line, "field 'fleet2Line'");
    target.fleet2Layout = Utils.findRequiredViewAsType(source, R.id.fleet2_layout, "field 'fleet2Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pull_img3, "field 'pullImg3' and method 'onClickView'");
    target.pullImg3 = Utils.castView(view, R.id.pull_img3, "field 'pullImg3'", ImageView.class);
    pullImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.fleet3Line = Utils.findRequiredView(source, R.id.fleet3_line, "field 'fleet3Line'");
    target.fleet3Layout = Utils.findRequiredViewAsType(source, R.id.fleet3_layout, "field 'fleet3Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pull_img4, "field 'pullImg4' and method 'onClickView'");
    target.pullImg4 = Utils.castView(view, R.id.pull_img4, "field 'pullImg4'", ImageView.class);
    pullImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.fleet4Line = Utils.findRequiredView(source, R.id.fleet4_line, "field 'fleet4Line'");
    target.fleet4Layout = Utils.findRequiredViewAsType(source, R.id.fleet4_layout, "field 'fleet4Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pull_img5, "field 'pullImg5' and method 'onClickView'");
    target.pullImg5 = Utils.castView(view, R.id.pull_img5, "field 'pullImg5'", ImageView.class);
    pullImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.fleet5Line = Utils.findRequiredView(source, R.id.fleet5_line, "field 'fleet5Line'");
    target.fleet5Layout = Utils.findRequiredViewAsType(source, R.id.fleet5_layout, "field 'fleet5Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pull_img6, "field 'pullImg6' and method 'onClickView'");
    target.pullImg6 = Utils.castView(view, R.id.pull_img6, "field 'pullImg6'", ImageView.class);
    pullImg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.fleet6Line = Utils.findRequiredView(source, R.id.fleet6_line, "field 'fleet6Line'");
    target.fleet6Layout = Utils.findRequiredViewAsType(source, R.id.fleet6_layout, "field 'fleet6Layout'", LinearLayout.class);
    // From here on the views are click sources only; the activity has no fields for the titles or
    // for content1_layout.
    view = Utils.findRequiredView(source, R.id.title_1, "method 'onClickView'");
    title1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_2, "method 'onClickView'");
    title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_3, "method 'onClickView'");
    title3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_4, "method 'onClickView'");
    title4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_5, "method 'onClickView'");
    title5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_6, "method 'onClickView'");
    title6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content1_layout, "method 'onClickView'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    FleetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, so the activity no longer holds the views once the
    // binding is gone.
    target.userImg = null;
    target.userNameTxt = null;
    target.userPhoneTxt = null;
    target.pullImg1 = null;
    target.fleet1Line = null;
    target.fleet1Layout = null;
    target.pullImg2 = null;
    target.fleet2Line = null;
    target.fleet2Layout = null;
    target.pullImg3 = null;
    target.fleet3Line = null;
    target.fleet3Layout = null;
    target.pullImg4 = null;
    target.fleet4Line = null;
    target.fleet4Layout = null;
    target.pullImg5 = null;
    target.fleet5Line = null;
    target.fleet5Layout = null;
    target.pullImg6 = null;
    target.fleet6Line = null;
    target.fleet6Layout = null;

    // Each kept view loses its listener, which holds the activity through target, and then the
    // reference itself is dropped.
    pullImg1View.setOnClickListener(null);
    pullImg1View = null;
    pullImg2View.setOnClickListener(null);
    pullImg2View = null;
    pullImg3View.setOnClickListener(null);
    pullImg3View = null;
    pullImg4View.setOnClickListener(null);
    pullImg4View = null;
    pullImg5View.setOnClickListener(null);
    pullImg5View = null;
    pullImg6View.setOnClickListener(null);
    pullImg6View = null;
    title1View.setOnClickListener(null);
    title1View = null;
    title2View.setOnClickListener(null);
    title2View = null;
    title3View.setOnClickListener(null);
    title3View = null;
    title4View.setOnClickListener(null);
    title4View = null;
    title5View.setOnClickListener(null);
    title5View = null;
    title6View.setOnClickListener(null);
    title6View = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
