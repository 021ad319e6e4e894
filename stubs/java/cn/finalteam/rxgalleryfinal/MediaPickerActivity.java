/*
 * A small replacement, written for this project, of the picker screen of RxGalleryFinal
 * (cn.finalteam.rxgalleryfinal), which is not served by any registry here. The screen itself is
 * cn.finalteam.a.PickerActivity; this one hands the picked pictures to the subscriber given to
 * b_2 before it closes.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.a.PickerActivity;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.e.c;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerActivity extends PickerActivity {

    /** The subscriber of the picker that is open; cleared once used or when the picker closes. */
    static c<cn.finalteam.rxgalleryfinal.e.a.c> pending;

    static Intent intent(Context context, int maxSize, List<String> selected) {
        return intent(context, MediaPickerActivity.class, maxSize, selected);
    }

    @Override
    protected void onPicked(List<String> paths) {
        List<MediaBean> result = new ArrayList<>();
        for (String path : paths) {
            MediaBean bean = new MediaBean();
            bean.b(path);
            bean.f(path);
            bean.g(path);
            result.add(bean);
        }
        c<cn.finalteam.rxgalleryfinal.e.a.c> subscriber = pending;
        pending = null;
        if (subscriber != null) {
            subscriber.onNext(new cn.finalteam.rxgalleryfinal.e.a.c(result));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            pending = null;
        }
    }
}
