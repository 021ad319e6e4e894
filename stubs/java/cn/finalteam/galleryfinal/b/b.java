/*
 * A small replacement, written for this project, of part of GalleryFinal
 * (cn.finalteam.galleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * A picked photo: its file path. Serializable, as it travels in Intents.
 */
package cn.finalteam.galleryfinal.b;

import java.io.Serializable;

public class b implements Serializable {

    private String photoPath;

    public b() {
    }

    /** The photo's file path. */
    public String b() {
        return photoPath;
    }

    /** Sets the photo's file path. */
    public void a(String photoPath) {
        this.photoPath = photoPath;
    }
}
