/*
 * Shows a centred loading dialog with the my_progressdialog layout, and starts the frame animation
 * behind its loadingImageView once window focus changes.
 */
package com.jaltato.x5.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.jaltato.x5.R;

public class LoadingDialog extends Dialog
{
	
	private Context context = null;
	
	public LoadingDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		this.context = context;
		setContentView(R.layout.my_progressdialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
	}
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		
		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
		// The background must be an AnimationDrawable or the cast fails; start runs on every focus
		// change, gain or loss.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView .getBackground();
		animationDrawable.start();
	}
}
