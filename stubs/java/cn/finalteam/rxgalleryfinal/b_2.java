/*
 * A small replacement, written for this project, of part of RxGalleryFinal
 * (cn.finalteam.rxgalleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * The gallery entry point: a builder that opens MediaPickerActivity and hands the picked
 * pictures to the subscriber before that screen closes.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.b.d;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.e.c;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private final Context context;
    private int maxSize = 1;
    private List<MediaBean> selected = new ArrayList<>();
    private c<cn.finalteam.rxgalleryfinal.e.a.c> subscriber;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    /** Picks images (the only media this gallery lists). */
    public b_2 a() {
        return this;
    }

    /** Several pictures, up to a(int) (the only way the app opens it). */
    public b_2 b() {
        return this;
    }

    /** Pictures shown as already chosen. */
    public b_2 a(List<MediaBean> selected) {
        this.selected = selected == null ? new ArrayList<MediaBean>() : selected;
        return this;
    }

    /** The most pictures that can be chosen. */
    public b_2 a(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** The thumbnail loader; the picker always uses Picasso. */
    public b_2 a(d imageLoader) {
        return this;
    }

    public b_2 a(c<cn.finalteam.rxgalleryfinal.e.a.c> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /** Opens the picker. */
    public void c() {
        List<String> paths = new ArrayList<>();
        for (MediaBean bean : selected) {
            if (bean != null && bean.i() != null) {
                paths.add(bean.i());
            }
        }
        MediaPickerActivity.pending = subscriber;
        context.startActivity(MediaPickerActivity.intent(context, Math.max(1, maxSize), paths));
    }
}
