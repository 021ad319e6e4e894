/*
 * Butter Knife binding for RecordListPicAdapter.ViewHolder. It looks up the required image_view in
 * the inflated item view when the holder is built and sets that field to null again on unbind.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class RecordListPicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecordListPicAdapter.ViewHolder target;

    @UiThread
    public RecordListPicAdapter$ViewHolder_ViewBinding(RecordListPicAdapter.ViewHolder target, View source) {
        this.target = target;
        // The lookup is required, so an item layout without R.id.image_view fails here rather than
        // leaving the field null.
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordListPicAdapter.ViewHolder target = this.target;
        // unbind is meant to run only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.image_view = null;
        }
    }
}
