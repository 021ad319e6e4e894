/*
 * The constructor drops both flags, so an instance carries no state and its arguments change
 * nothing.
 */
package com.jaltato.x5.widget.gallery;

/**
 * Scroll options handed to the gallery configuration (SelectPicActivity): whether image loading
 * pauses while the picture list scrolls, and while it flings. The gallery replacement accepts
 * them without reading them, so nothing is kept.
 */
public class GalleryOptions {

    public GalleryOptions(boolean pauseOnScroll, boolean pauseOnFling) {
    }
}
