/*
 * Binds the grid and the next button of EirChangeApplyPicActivity from the given source view, and
 * routes clicks on that button to onClickView through a debouncing listener. unbind clears both
 * fields and the listener and can run only once, because a second call finds no target and throws.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class EirChangeApplyPicActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EirChangeApplyPicActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's field is cleared.
     */
    private View nextBtnView;

    @UiThread
    public EirChangeApplyPicActivity_ViewBinding(final EirChangeApplyPicActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.picGridview = Utils.findRequiredViewAsType(source, R.id.pic_gridview, "field 'picGridview'", GridView.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickView'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        EirChangeApplyPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.picGridview = null;
        target.nextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        super.unbind();
    }
}
