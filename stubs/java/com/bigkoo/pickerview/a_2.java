/*
 * A small replacement, written for this project, of the options picker of Android-PickerView
 * (com.bigkoo.pickerview, named a_2 in this code), which is not served by any registry here.
 * Only the members the app calls: a dialog listing the options; confirming reports the chosen
 * index through a_2.b.a(index, 0, 0, view).
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the options as single-choice rows in a platform AlertDialog, not in the scrolling wheel
 * that Android-PickerView draws. So there is only one level of options, and the second and third
 * indices passed to b.a are always 0.
 */
public class a_2 {

    private final a builder;
    private List<String> options = new ArrayList<>();
    private int selected = 0;

    private a_2(a builder) {
        this.builder = builder;
    }

    /** Sets the option labels. */
    public void a(List<String> options) {
        this.options = options == null ? new ArrayList<String>() : options;
    }

    /** Sets the initially selected option; out-of-range values are clamped. */
    public void a(int position) {
        selected = position;
    }

    /** Shows the picker. An empty list shows nothing. */
    public void e() {
        if (options.isEmpty()) {
            return;
        }
        final int[] choice = {Math.max(0, Math.min(selected, options.size() - 1))};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(builder.context,
                android.R.layout.simple_list_item_single_choice, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (builder.textSize > 0 && view instanceof TextView) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
                }
                return view;
            }
        };
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(adapter, choice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choice[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ListView list = ((AlertDialog) dialog).getListView();
                        builder.listener.a(choice[0], 0, 0, list);
                    }
                });
        if (!TextUtils.isEmpty(builder.title)) {
            dialogBuilder.setTitle(builder.title);
        }
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (submit != null && builder.submitColor != 0) {
            submit.setTextColor(builder.submitColor);
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null && builder.cancelColor != 0) {
            cancel.setTextColor(builder.cancelColor);
        }
    }

    /** Builder of the picker. */
    public static class a {
        private final Context context;
        private final b listener;
        private String title;
        private int submitColor;
        private int cancelColor;
        private int textSize;

        public a(Context context, b listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Title. */
        public a a(String title) {
            this.title = title;
            return this;
        }

        /** Confirm button colour. */
        public a b(int color) {
            submitColor = color;
            return this;
        }

        /** Cancel button colour. */
        public a c(int color) {
            cancelColor = color;
            return this;
        }

        /** Option text size in sp. */
        public a a(int size) {
            textSize = size;
            return this;
        }

        /** Accepted; a list does not wrap around. */
        public a a(boolean cyclic) {
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }

    /** Reports the chosen option. */
    public interface b {
        void a(int options1, int options2, int options3, View v);
    }
}
