/*
 * A small replacement, written for this project, of part of RxGalleryFinal
 * (cn.finalteam.rxgalleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * A picked picture: its file path and thumbnail paths. Serializable, as it travels in Intents.
 */
package cn.finalteam.rxgalleryfinal.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {

    private String originalPath;
    private String thumbnailBigPath;
    private String thumbnailSmallPath;

    public MediaBean() {
    }

    /** Sets the picture's file path. */
    public void b(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Sets the big thumbnail path. */
    public void f(String thumbnailBigPath) {
        this.thumbnailBigPath = thumbnailBigPath;
    }

    /** Sets the small thumbnail path. */
    public void g(String thumbnailSmallPath) {
        this.thumbnailSmallPath = thumbnailSmallPath;
    }

    /** The picture's file path. */
    public String c() {
        return originalPath;
    }

    /** The picture's file path. */
    public String i() {
        return originalPath;
    }

    public String getThumbnailBigPath() {
        return thumbnailBigPath;
    }

    public String getThumbnailSmallPath() {
        return thumbnailSmallPath;
    }
}
