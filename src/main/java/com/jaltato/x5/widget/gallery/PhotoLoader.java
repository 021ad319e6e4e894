/*
 * An empty class with only a no-argument constructor; instances hold no state.
 */
package com.jaltato.x5.widget.gallery;

/**
 * Image loader handed to the gallery configuration (SelectPicActivity). The gallery replacement
 * loads its own thumbnails, so nothing is called on it.
 */
public class PhotoLoader {

    public PhotoLoader() {
    }
}
