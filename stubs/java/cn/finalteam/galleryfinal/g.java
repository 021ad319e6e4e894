/*
 * A small replacement, written for this project, of part of GalleryFinal
 * (cn.finalteam.galleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * The gallery theme (colours and the back icon). The picker screen here has a fixed look, so the
 * values are accepted only.
 */
package cn.finalteam.galleryfinal;

public class g {

    private g() {
    }

    public static class a {

        public a a(int color) {
            return this;
        }

        public a b(int color) {
            return this;
        }

        public a c(int color) {
            return this;
        }

        public a d(int color) {
            return this;
        }

        public a e(int color) {
            return this;
        }

        public a g(int color) {
            return this;
        }

        public a h(int color) {
            return this;
        }

        /** The back icon. */
        public a i(int drawableRes) {
            return this;
        }

        public g a() {
            return new g();
        }
    }
}
