/*
 * A small replacement, written for this project, of part of GalleryFinal
 * (cn.finalteam.galleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * The gallery entry point: a(a_2) keeps the configuration, a(int, int, a) opens
 * PhotoPickerActivity and hands the picked photos to the callback before that screen closes.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public class b_2 {

    private static a_2 config;

    public static void a(a_2 coreConfig) {
        config = coreConfig;
    }

    /** Opens the picker for at most maxSize photos; the result goes to callback with requestCode. */
    public static void a(int requestCode, int maxSize, a callback) {
        if (config == null) {
            if (callback != null) {
                callback.a(requestCode, "请先初始化相册");
            }
            return;
        }
        PhotoPickerActivity.pending = callback;
        PhotoPickerActivity.pendingRequestCode = requestCode;
        Context context = config.getContext();
        context.startActivity(PhotoPickerActivity.intent(context, Math.max(1, maxSize)));
    }

    /** Releases the configuration and any waiting callback. */
    public static void e() {
        config = null;
        PhotoPickerActivity.pending = null;
    }

    /** Receives the picker's result. */
    public interface a {
        void a(int requestCode, String errorMsg);

        void a(int requestCode, java.util.List<cn.finalteam.galleryfinal.b.b> resultList);
    }
}
