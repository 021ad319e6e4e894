/*
 * Binds the pager and the three tab text views of NewsInfoActivity from the source view and routes
 * clicks on each tab to onClickView. Each tab view is kept in its own field so that unbind can
 * detach its click listener. unbind then nulls the activity's fields and the kept views before the
 * base binding unbinds.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class NewsInfoActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private NewsInfoActivity target;

    /**
     * The raw tab views are kept only so that unbind can remove the click listeners attached here.
     */
    private View tab1View;
    private View tab2View;
    private View tab3View;

    @UiThread
    public NewsInfoActivity_ViewBinding(final NewsInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        // findRequiredView fails if the id is missing. castView then checks that the view is a
        // TextView before assigning it to tab1. The same steps follow for tab2 and tab3.
        view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClickView'");
        target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
        tab1View = view;
        // DebouncingOnClickListener passes clicks to onClickView but drops rapid repeat clicks, so
        // a quick double tap triggers one page change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClickView'");
        target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClickView'");
        target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
        tab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewsInfoActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;

        // Removing the listeners stops the tab views from holding a reference to the activity
        // through the click callbacks after unbinding.
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
        tab3View.setOnClickListener(null);
        tab3View = null;

        // The base binding is unbound last, after this class has released everything it bound.
        super.unbind();
    }
}
