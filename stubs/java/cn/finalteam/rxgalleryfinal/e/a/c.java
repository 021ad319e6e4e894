/*
 * A small replacement, written for this project, of part of RxGalleryFinal
 * (cn.finalteam.rxgalleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * The event delivered when pictures have been picked.
 */
package cn.finalteam.rxgalleryfinal.e.a;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class c {

    private final List<MediaBean> mediaList;

    public c(List<MediaBean> mediaList) {
        this.mediaList = mediaList;
    }

    /** The picked pictures. */
    public List<MediaBean> a() {
        return mediaList;
    }
}
