/*
 * Butter Knife binding for RecordPicAdapter.ViewHolder. It fills in img and checkBox from the item
 * view and sends check box taps to the holder's onClickView through a debouncing listener. unbind
 * clears both fields and the listener, and may run only once.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class RecordPicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecordPicAdapter.ViewHolder holder;
    private View checkBoxView;

    @UiThread
    public RecordPicAdapter$ViewHolder_ViewBinding(final RecordPicAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The check box view is kept in a field so unbind can remove its listener later.
        View checkBoxView = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onClickView'");
        holder.checkBox = Utils.castView(checkBoxView, R.id.check_box, "field 'checkBox'", ImageView.class);
        this.checkBoxView = checkBoxView;
        // DebouncingOnClickListener ignores a second click fired straight after the first, so one
        // tap toggles the delete mark only once.
        checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onClickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordPicAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.img = null;
            holder.checkBox = null;
            // The listener is removed before the view reference is dropped, so the detached view
            // no longer calls back into the holder.
            this.checkBoxView.setOnClickListener(null);
            this.checkBoxView = null;
        }
    }
}
