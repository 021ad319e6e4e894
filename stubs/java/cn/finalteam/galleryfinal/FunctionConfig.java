/*
 * A small replacement, written for this project, of part of GalleryFinal
 * (cn.finalteam.galleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * The gallery's function options; the number of pictures comes with each b_2.a(int, int, b_2.a)
 * call, so the values are accepted only.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private FunctionConfig() {
    }

    public static class a {

        public a a(int maxSize) {
            return this;
        }

        public a a(boolean enabled) {
            return this;
        }

        public FunctionConfig a() {
            return new FunctionConfig();
        }
    }
}
