/*
 * A small replacement, written for this project, of part of RxGalleryFinal
 * (cn.finalteam.rxgalleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * The image loader choice; the picker loads its thumbnails with Picasso.
 */
package cn.finalteam.rxgalleryfinal.b;

public enum d {
    PICASSO
}
