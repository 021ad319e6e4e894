/*
 * Binds the single XRecyclerView of OrderDetailActivity by id and clears it again in unbind, which
 * throws if called a second time.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws with the field name if the layout lacks recycler_view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);

    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
