package com.jaltato.x5.widget.gallery;

/**
 * Scroll options handed to the gallery configuration: whether image loading pauses while the
 * picture list scrolls, and while it flings.
 */
public class GalleryOptions {

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public GalleryOptions(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }
}
