/*
 * Binds the tab host, the keyboard view and the keyboard container of MyOrderActivitybak from the
 * source view by id, and clears them again in unbind after the base class binding has done its
 * part.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jaltato.x5.widget.keyboardview.SKeyboardView;

public class MyOrderActivitybak_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private MyOrderActivitybak target;

    @UiThread
    public MyOrderActivitybak_ViewBinding(MyOrderActivitybak target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // the layout must contain all three views.
        target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", SKeyboardView.class);
        target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderActivitybak target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabHost = null;
        target.keyboardView = null;
        target.llKeyboard = null;

        // The fields of this class are cleared before the base binding unbinds its own.
        super.unbind();
    }
}
