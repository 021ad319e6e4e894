/*
 * A small replacement, written for this project, of part of GalleryFinal
 * (cn.finalteam.galleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * The gallery's core configuration; b_2 keeps it for the Context the picker opens from.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public class a_2 {

    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    public static class a {

        private final Context context;

        /** The image loader and theme are accepted; the picker loads thumbnails with Picasso. */
        public a(Context context, Object imageLoader, g theme) {
            this.context = context;
        }

        public a a(FunctionConfig functionConfig) {
            return this;
        }

        /** Further options, accepted only. */
        public a a(Object options) {
            return this;
        }

        public a_2 a() {
            return new a_2(context);
        }
    }
}
