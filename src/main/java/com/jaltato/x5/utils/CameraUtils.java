/*
 * Starts the system camera with an output location so the photo is written to the caller's file,
 * and the result returns to the calling activity under a request code. From Android N a content
 * URI from the app's FileProvider is used with read and write grants; earlier versions get a plain
 * file URI.
 */
package com.jaltato.x5.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens the camera to take a photo into a given file.
 */
public class CameraUtils {

    /**
     * The result comes back to the activity's onActivityResult with this request code.
     */
    public static final int TAKE_PHOTO_REQUEST_CODE = 11111;

    public static void openCamera(Activity activity, File file) {
        openCamera(activity, file, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * The result comes back to the activity's onActivityResult with the given request code.
     */
    public static void openCamera(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.jaltato.x5.fileprovider", file);
            // Without the write grant the camera app cannot store the photo at the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }
}
