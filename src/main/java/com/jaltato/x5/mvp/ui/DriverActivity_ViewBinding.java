/*
 * Binds DriverActivity to its layout. The avatar, name and phone views become activity fields. Ten
 * clickable views, the nine content layouts and the add button, each get a debounced listener that
 * forwards to onClickView, which tells them apart by id. Each clickable view is also kept in a
 * field here, because the activity does not hold them and unbind needs them to detach the
 * listeners. unbind may run only once: it clears the target, the three activity fields and all ten
 * listeners, then releases the superclass bindings.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class DriverActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private DriverActivity target;

  /**
   * One field per clickable view; content7LayoutView to content9LayoutView come after
   * title3AddView, matching the order of the lookups in the constructor.
   */
  private View content1LayoutView;

  private View content2LayoutView;

  private View content3LayoutView;

  private View content4LayoutView;

  private View content5LayoutView;

  private View content6LayoutView;

  private View title3AddView;

  private View content7LayoutView;

  private View content8LayoutView;

  private View content9LayoutView;

  /**
   * Every lookup is required: if the layout lacks any of the thirteen ids, or a typed view has a
   * different class, construction throws and no later binding is made.
   */
  @UiThread
  public DriverActivity_ViewBinding(final DriverActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The avatar view is only stored; no click handler is attached to it.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.userPhoneTxt = Utils.findRequiredViewAsType(source, R.id.user_phone_txt, "field 'userPhoneTxt'", TextView.class);
    // Each of the ten blocks repeats one pattern (look up the view, keep it for unbind, attach a
    // listener), and the same handler method receives every click.
    view = Utils.findRequiredView(source, R.id.content1_layout, "method 'onClickView'");
    content1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content2_layout, "method 'onClickView'");
    content2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content3_layout, "method 'onClickView'");
    content3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content4_layout, "method 'onClickView'");
    content4LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content5_layout, "method 'onClickView'");
    content5LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content6_layout, "method 'onClickView'");
    content6LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // In binding order the add button sits between content6 and content7, but the activity handles
    // clicks by id, so the order does not change behavior.
    view = Utils.findRequiredView(source, R.id.title_3_add, "method 'onClickView'");
    title3AddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content7_layout, "method 'onClickView'");
    content7LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content8_layout, "method 'onClickView'");
    content8LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content9_layout, "method 'onClickView'");
    content9LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    DriverActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userNameTxt = null;
    target.userPhoneTxt = null;

    // Removing the listeners drops the views' references to the released activity, which each
    // anonymous listener holds through target.
    content1LayoutView.setOnClickListener(null);
    content1LayoutView = null;
    content2LayoutView.setOnClickListener(null);
    content2LayoutView = null;
    content3LayoutView.setOnClickListener(null);
    content3LayoutView = null;
    content4LayoutView.setOnClickListener(null);
    content4LayoutView = null;
    content5LayoutView.setOnClickListener(null);
    content5LayoutView = null;
    content6LayoutView.setOnClickListener(null);
    content6LayoutView = null;
    title3AddView.setOnClickListener(null);
    title3AddView = null;
    content7LayoutView.setOnClickListener(null);
    content7LayoutView = null;
    content8LayoutView.setOnClickListener(null);
    content8LayoutView = null;
    content9LayoutView.setOnClickListener(null);
    content9LayoutView = null;

    // Superclass bindings are released last.
    super.unbind();
  }
}
