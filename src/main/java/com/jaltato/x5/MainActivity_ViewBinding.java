/*
 * Connects MainActivity's annotated view fields to layout views by ID and routes clicks on eleven
 * views to its onClickView. The constructor looks up each required view, whose lookup fails with
 * an exception naming the field when the view is absent. It keeps each clickable view so unbind
 * can later detach the listener. unbind clears the fields and listeners once and throws if called
 * again, then lets the base class clear its own bindings.
 */
package com.jaltato.x5;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.mvp.ui.BaseFragmentActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MainActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Null after unbind; unbind uses it to detect a second call.
   */
  private MainActivity target;

  /**
   * These references exist only so unbind can remove the listeners from the same views later.
   */
  private View viewNoticeBulletin;

  private View viewIndustryInformation;

  private View viewPoliciesRegulations;

  private View viewBack;

  private View viewFunction;

  private View viewContent1;

  private View viewContent2;

  private View viewContent3;

  private View viewContent4;

  private View viewContent5;

  private View viewContent6;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable lookup in turn, since each listener is set right after its lookup.
    View view;
    // The description string appears in the error message when the view is missing.
    target.titleName1 = Utils.findRequiredViewAsType(source, R.id.title_name_n, "field 'titleName1'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.main_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // For the three tabs, one lookup serves both the field and the click listener; castView checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.notice_bulletin_txt, "field 'noticeBulletinTxt' and method 'onClickView'");
    target.noticeBulletinTxt = Utils.castView(view, R.id.notice_bulletin_txt, "field 'noticeBulletinTxt'", TextView.class);
    viewNoticeBulletin = view;
    // Butter Knife's debouncing listener lets only the first of several rapid clicks through, so a
    // double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_information_txt, "field 'industryInformationTxt' and method 'onClickView'");
    target.industryInformationTxt = Utils.castView(view, R.id.industry_information_txt, "field 'industryInformationTxt'", TextView.class);
    viewIndustryInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policies_regulations_txt, "field 'policiesRegulationsTxt' and method 'onClickView'");
    target.policiesRegulationsTxt = Utils.castView(view, R.id.policies_regulations_txt, "field 'policiesRegulationsTxt'", TextView.class);
    viewPoliciesRegulations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Back and function need only click handling, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.back_n, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function_n, "method 'onClickView'");
    viewFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The six tiles are bound the same way, and all of them share onClickView, which switches on
    // the view ID.
    view = Utils.findRequiredView(source, R.id.content1_layout, "method 'onClickView'");
    viewContent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content2_layout, "method 'onClickView'");
    viewContent2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content3_layout, "method 'onClickView'");
    viewContent3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content4_layout, "method 'onClickView'");
    viewContent4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content5_layout, "method 'onClickView'");
    viewContent5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content6_layout, "method 'onClickView'");
    viewContent6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * The order matters: the target is nulled first, then the fields, then the listeners, and
   * finally the base class's bindings.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target already null and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName1 = null;
    target.contentLayout = null;
    target.titleLayout = null;
    target.recyclerView = null;
    target.noticeBulletinTxt = null;
    target.industryInformationTxt = null;
    target.policiesRegulationsTxt = null;

    // Removing the listeners stops the views from holding the activity through anonymous listeners
    // after unbinding.
    viewNoticeBulletin.setOnClickListener(null);
    viewNoticeBulletin = null;
    viewIndustryInformation.setOnClickListener(null);
    viewIndustryInformation = null;
    viewPoliciesRegulations.setOnClickListener(null);
    viewPoliciesRegulations = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFunction.setOnClickListener(null);
    viewFunction = null;
    viewContent1.setOnClickListener(null);
    viewContent1 = null;
    viewContent2.setOnClickListener(null);
    viewContent2 = null;
    viewContent3.setOnClickListener(null);
    viewContent3 = null;
    viewContent4.setOnClickListener(null);
    viewContent4 = null;
    viewContent5.setOnClickListener(null);
    viewContent5 = null;
    viewContent6.setOnClickListener(null);
    viewContent6 = null;

    // Called last, so the base class clears its bindings only after this class's own are gone.
    super.unbind();
  }
}
