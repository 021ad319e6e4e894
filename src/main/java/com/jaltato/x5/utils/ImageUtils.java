/*
 * Converts bitmaps to and from base64 data-URI strings and shrinks image files in place.
 * encodeToBase64 adds the "data:image/jpeg;base64," prefix, and decodeBase64 expects that form,
 * decoding only the text after the comma. compressImage rewrites a file through scaleImage, which
 * first reads only the image size, then decodes a subsampled bitmap and scales it so its longer
 * side is 800 pixels.
 */
package com.jaltato.x5.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
	
	private final static String cameraDir = Environment.getExternalStorageDirectory() + "/uizicai/Camera";

	/**
	 * 加载图片
	 */
	public static Bitmap loadBitmap(final String imgUrl) {
		return BitmapFactory.decodeFile(imgUrl);
	}

	/**
	 * 图片转化为Base64
	 */
	public static String encodeToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();

				// JPEG at quality 30 keeps the string short; a null bitmap gives a null result.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		// Prefixed as a data URI so decodeBase64 can split it on the comma.
		return result == null ? null : "data:image/jpeg;base64," + result;
	}


	/**
	 * 压缩图片大小
	 */
	public static String compressImage(String imagePath) {
		File imageFile = new File(imagePath);
		// A missing file, or one that is not a picture, gives null.
		return scaleImage(imageFile) ? imagePath : null;
	}

	private static boolean scaleImage(File imageFile) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
		int width = options.outWidth;
		int height = options.outHeight;
		float widthHeightRatio = (float) width / height;
		int size = 800;
		int max = width > height ? width : height;
		// Whole-number division gives the subsampling factor. For a 4000x3000 image it is 4000 /
		// 800 = 5; below 800 it is 0, which the decoder treats as 1.
		options.inSampleSize = max / size;
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
		if (bitmap == null) {
			return false;
		}
		boolean isLandscape = width > height;
		// The longer side becomes 800 and the other keeps the ratio: 4000x3000 gives 800x600,
		// 3000x4000 gives 600x800, and a square image is treated as portrait and gives 800x800.
		// Smaller images are scaled up.
		width = isLandscape ? size : (int) (size * widthHeightRatio);
		height = isLandscape ? (int) (size / widthHeightRatio) : size;
		Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height,
				false);
		FileOutputStream fileOutputStream;
		try {
			// Overwrites the original file with the scaled JPEG at quality 100; a failed write is
			// only logged and still returns true.
			fileOutputStream = new FileOutputStream(imageFile);
			scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
					fileOutputStream);
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}


	/**
	 * 流转Bitmap
	 */
	public static Bitmap decodeBase64(String encode) {
		if (StringUtils.isBlank(encode)) {
			return null;
		}
		Bitmap bitmap = null;
		try {
			// Decodes only the text between the first and second comma; input without a comma
			// throws here, the exception is logged, and null is returned.
			byte[] bitmapArray = Base64.decode(encode.split(",")[1], Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
