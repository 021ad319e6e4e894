/*
 * A small replacement, written for this project, of part of RxGalleryFinal
 * (cn.finalteam.rxgalleryfinal), which is not served by any registry here. Only the members the
 * app calls.
 * Permission helper.
 */
package cn.finalteam.rxgalleryfinal.g;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class m {

    /**
     * Returns true if the camera permission is granted; otherwise requests it with requestCode
     * and returns false.
     */
    public static boolean b(Activity activity, String message, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }
}
