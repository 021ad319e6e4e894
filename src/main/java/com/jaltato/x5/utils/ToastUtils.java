/*
 * Shows short toasts. Below Android O one static Toast is reused with new text; on O and later a
 * fresh one is made for each call. Exceptions from show are logged.
 */
package com.jaltato.x5.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

public class ToastUtils {

	private static Toast toast;
	
	public static void show(Context context, String msg){
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O||toast==null)
		{
			toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		}
		toast.setText(msg);
		try {
			toast.show();
		} catch (Exception e) {
			LogUtil.info("MyToast.....Exception:"
					+ e.toString());
		}
	}
}
