/*
 * A small replacement, written for this project, of the picker screen of GalleryFinal
 * (cn.finalteam.galleryfinal), which is not served by any registry here. The screen itself is
 * cn.finalteam.a.PickerActivity; this one hands the picked photos to the callback given to
 * b_2.a(int, int, b_2.a) before it closes.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.a.PickerActivity;
import cn.finalteam.galleryfinal.b.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoPickerActivity extends PickerActivity {

    /** The callback of the picker that is open; cleared once used or when the picker closes. */
    static b_2.a pending;
    static int pendingRequestCode;

    static Intent intent(Context context, int maxSize) {
        return intent(context, PhotoPickerActivity.class, maxSize, Collections.<String>emptyList());
    }

    @Override
    protected void onPicked(List<String> paths) {
        List<b> result = new ArrayList<>();
        for (String path : paths) {
            b photo = new b();
            photo.a(path);
            result.add(photo);
        }
        b_2.a callback = pending;
        pending = null;
        if (callback != null) {
            callback.a(pendingRequestCode, result);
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
