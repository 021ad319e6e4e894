/*
 * Builds an a_2 from a_2.a with the activity and an a_2.b callback, then gives it the option
 * strings and the starting position. The first index that callback receives is passed back to the
 * owning BaseActivity together with the page number fixed at call time.
 */
package com.jaltato.x5.utils;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.a_2;
import com.jaltato.x5.bean.TypeBean;
import com.jaltato.x5.mvp.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PickerDialogHelper {

    private BaseActivity activity;

    public PickerDialogHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void showOptions(final List<String> options, final int page, int position) {
        a_2 pvOptions = new a_2.a(activity, new a_2.b() {
            @Override
            public void a(int i, int i1, int i2, View v) {
                activity.onPageChanged(page, i);
            }
        }).a("").b(Color.BLACK).c(Color.BLACK).a(20).a(false)
                .a();

        pvOptions.a(options);
        pvOptions.a(position);

        pvOptions.e();
    }

    public void showTypeOptions(final List<TypeBean> types, final int page, int position) {
        // A null list shows nothing.
        if (types == null) {
            return;
        }
        // Labels are built in list order from getCol1, so index i in the callback matches
        // types.get(i).
        List<String> options = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            options.add(types.get(i).getCol1());
        }
        a_2 pvOptions = new a_2.a(activity, new a_2.b() {
            @Override
            public void a(int i, int i1, int i2, View v) {
                activity.onPageChangedWithData(page, i, types.get(i));
            }
        }).a("").b(Color.BLACK).c(Color.BLACK).a(20).a(false)
                .a();

        pvOptions.a(options);
        pvOptions.a(position);

        pvOptions.e();
    }
}
