/*
 * Loads images into ImageViews with Picasso, first turning server-relative paths into absolute
 * URLs through resolveUrl. The display methods differ in how they treat an empty URL and in what
 * they do with the image: fit it to the view, scale it to the view's width through a per-call
 * Transformation, drop the cached copy, or skip the memory cache. The scaling transformations read
 * the target's width when Picasso runs them and name their result through widthKey, so images
 * decoded for different widths are cached apart.
 */
package com.jaltato.x5.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaltato.x5.R;
import com.jaltato.x5.api.ServerUrls;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ImageLoader {

    /**
     * These six start as the launcher icon; being public and non-final, they can be reassigned
     * before loading.
     */
    public static int defaultIcon = R.mipmap.ic_launcher;
    public static int emptyIcon = R.mipmap.ic_launcher;
    public static int emptyBackground = R.mipmap.ic_launcher;
    public static int avatarPlaceholder = R.mipmap.ic_launcher;
    public static int bannerPlaceholder = R.mipmap.ic_launcher;
    public static int thumbPlaceholder = R.mipmap.ic_launcher;
    /**
     * Both start as default_pic; placeholderPicture is also the empty-URL image in displayRefresh.
     */
    public static int placeholderPicture = R.drawable.default_pic;
    public static int errorPicture = R.drawable.default_pic;

    /**
     * Any URL not starting with "http" is treated as relative: one leading slash is dropped and
     * the base URL is prepended, so "/img/a.png" becomes base + "img/a.png".
     */
    private static String resolveUrl(String url) {
        if (!url.startsWith("http") && !url.startsWith("https")) {
            if (url != null && url.startsWith("/")) {
                url = url.substring(1, url.length());
            }
            url = ServerUrls.getBaseUrl() + url;
        }
        return url;
    }

    /**
     * Picasso asks a transformation's key when the request is made. A view not laid out yet has no
     * width then, so the key names the view, whose own width the scaling reads later.
     */
    private static String widthKey(ImageView target, int weight) {
        // A laid-out width of 300 with weight 2 gives the key part "600".
        return target.getWidth() > 0 ? String.valueOf(target.getWidth() * weight) : "view " + System.identityHashCode(target);
    }

    public static void display(Context context, String url, ImageView target) {
        displayRefresh(context, url, target, false);
    }
    
    public static void displayWithSize(Context context, String url, ImageView target, int width, int height) {
    	displayFull(context, url, target, placeholderPicture, errorPicture, width, height);
    }
    
    public static void displayFull(Context context, String url, ImageView target, int placeHolder, int errorPlaceHolder, int width, int height) {
    	// An empty URL starts no request; the view only gets emptyBackground as its background,
    	// and its current image drawable is left in place.
    	if (TextUtils.isEmpty(url)) {
            if (target != null) {
                target.setBackgroundResource(emptyBackground);
            }
            return;
        }
        // fit() resizes to the view's measured size and waits for layout if the view has none yet.
        Picasso.with(context)
        .load(resolveUrl(url))
        .fit()
        .error(errorPlaceHolder)
        .into(target);
    }

    public static void displayScaled(Context context, String url, final ImageView target, final int weight, Callback callBack) {
    	Transformation scaledTransformation = new Transformation() {

            @Override
            public String key() {
                // The key goes into Picasso's cache key, so each distinct width keeps its own
                // cached result.
                return "transformation" + " desiredWidth " + widthKey(target, weight);
            }

            @Override
            public Bitmap transform(Bitmap source) {
                // Read at transform time, after layout: a 300-pixel view with weight 2 gives 600.
                int targetWidth = target.getWidth() * weight;

                if (source.getWidth() == 0) {
                    return source;
                }

                // If the image is smaller than the desired, dont stretch.
                if (source.getWidth() < targetWidth) {
                    return source;
                }

                // A 1200×800 source with target 600 gives a ratio of 0.667 and a height of 400, so
                // it is scaled to 600×400.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);

                // A zero width (view not laid out) or a height truncated to zero leaves the source
                // untouched.
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }
        };

        Picasso.with(context)
        .load(resolveUrl(url))
        .placeholder(placeholderPicture)
        .error(errorPicture)
        .transform(scaledTransformation)
        .into(target, callBack);
    }

    public static void displayRefresh(Context context, String url, ImageView target, boolean refresh) {
    	// Unlike displayFull, an empty URL sets the image itself to placeholderPicture.
    	if (TextUtils.isEmpty(url)) {
    		if( target != null ){
    			target.setImageResource(placeholderPicture);
    		}
            return;
        }
    	// A null target skips loading altogether.
    	if( target != null ){
    		if( refresh ){
    			// Removes this URL's bitmap from Picasso's memory cache, so the load below cannot
    			// reuse it.
    			Picasso.with(context).invalidate(resolveUrl(url));
    		}
    		 Picasso.with(context)
	    	.load(resolveUrl(url))
	    	.fit()
	    	.into(target);
    	}
    }

    public static void displayWidthScaled(Context context, String url, final ImageView target) {
        // A transformation of its own for each call, since it scales to this target's width.
        Transformation widthTransformation = new Transformation() {
                @Override
                public String key() {
                    return "transformation" + " width " + widthKey(target, 1);
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    // Unlike displayScaled this also enlarges: a 270×180 source in a 540-pixel
                    // view becomes 540×360.
                    int targetWidth = target.getWidth();

                    if (source.getWidth() == 0) {
                        return source;
                    }

                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    int targetHeight = (int) (targetWidth * aspectRatio);
                    // A zero width before layout returns the source unscaled.
                    if (targetHeight != 0 && targetWidth != 0) {
                        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                        if (result != source) {
                            source.recycle();
                        }
                        return result;
                    } else {
                        return source;
                    }
                }
            };

        Picasso.with(context)
        .load(resolveUrl(url))
        .placeholder(placeholderPicture)
        .error(errorPicture)
		.transform(widthTransformation)
		.into(target);
    }
    
    /**
	 * 显示不使用缓存的图片<br>
	 * 
	 * @param url
	 * @param target
	 */
	public static void displayNoCache(Context context, String url, final ImageView target){
		
        // Scales to this target's width like displayWidthScaled, with a transformation of its own.
        Transformation widthTransformation = new Transformation() {
                @Override
                public String key() {
                    return "transformation" + " width " + widthKey(target, 1);
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    int targetWidth = target.getWidth();

                    if (source.getWidth() == 0) {
                        return source;
                    }

                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    int targetHeight = (int) (targetWidth * aspectRatio);
                    if (targetHeight != 0 && targetWidth != 0) {
                        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                        if (result != source) {
                            source.recycle();
                        }
                        return result;
                    } else {
                        return source;
                    }
                }
            };
        
		// NO_CACHE stops Picasso from reading this image from the memory cache or storing it
		// there; no placeholder or error image is set.
		Picasso.with(context)
			   .load(resolveUrl(url))
			   .transform(widthTransformation)
			   .memoryPolicy(MemoryPolicy.NO_CACHE)
			   .into(target);
	}

}
