/*
 * A small replacement, written for this project, of part of RxGalleryFinal
 * (cn.finalteam.rxgalleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * A subscriber of the gallery's result; a(T) receives it on the main thread.
 */
package cn.finalteam.rxgalleryfinal.e;

import android.util.Log;

public abstract class c<T> {

    protected abstract void a(T t) throws Exception;

    public void onComplete() {
    }

    public void onError(Throwable e) {
        Log.w("rxgalleryfinal", "gallery error", e);
    }

    /** Delivers a result to a(T); an exception from it goes to onError. */
    public final void onNext(T t) {
        try {
            a(t);
        } catch (Exception e) {
            onError(e);
        }
    }
}
