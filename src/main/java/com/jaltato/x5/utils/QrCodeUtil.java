/*
 * Renders codes to Bitmaps with ZXing: CODE_128 barcodes, optionally with their text drawn
 * underneath by a TextView, and QR codes, plain or with a logo pasted in the centre. Each path
 * encodes the content into a BitMatrix, maps set modules to opaque black and copies the pixel
 * array into a new ARGB_8888 bitmap. createBarcode joins the code and text images with
 * combineBitmaps. createQrCodeSafe picks the plain or logo QR path and turns an encoding failure
 * into a null result.
 */
package com.jaltato.x5.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtil {

    /**
     * 文字图片比条形码多出的宽度
     */
    private static final int PatchWidthParam = 40;

    /**
     * 生成一个条形码
     *
     * @param context
     * @param contents 内容
     * @param width    宽
     * @param height   高
     * @param isShowText 是否显示文字
     * 
     * @return Bitmap
     */
    public static Bitmap createBarcode(Context context, String contents,
                                       int width, int height, boolean isShowText) {

        Bitmap image;
        BarcodeFormat encoding = BarcodeFormat.CODE_128;
        // 如果第二个参数为true  则显示文字
        if (isShowText) {
            // 生成条形码
            final Bitmap codeBitmap = createCodeBitmap(contents, encoding, width, height);
            // 生成文字
            final Bitmap textBitmap = createTextBitmap(contents, width + PatchWidthParam, height, context);
            //设置文字显示位置
            PointF point = new PointF(-PatchWidthParam / 2, height);
            // 合并图片
            image = combineBitmaps(codeBitmap, textBitmap, point);
        } else {
            // Without text the result is just the code bitmap at the encoder's size.
            image = createCodeBitmap(contents, encoding, width, height);
        }
        return image;
    }

    /**
     * 合并2张图片
     */
    protected static Bitmap combineBitmaps(Bitmap bm1, Bitmap bm2, PointF point) {
        // A null input of any kind gives null rather than a partial image.
        if (bm1 != null && bm2 != null && point != null) {
            // The result is as wide as the first bitmap and as tall as both stacked; any part of
            // the second bitmap beyond that width is cut off.
            int newWidth = bm1.getWidth();
            int newHeight = bm1.getHeight() + bm2.getHeight();
            // ARGB_4444 stores each pixel in 16 bits, half the size of ARGB_8888.
            Bitmap bmResult = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_4444);
            Canvas cv = new Canvas(bmResult);
            cv.drawBitmap(bm1, 0, 0, null);
            cv.drawBitmap(bm2, point.x, point.y, null);
            cv.save();
            cv.restore();
            return bmResult;
        } else {
            return null;
        }
    }

    /**
     * 根据内容生成一个二维码
     *
     * @param contents 内容 
     * @param size     宽和高
     * 
     * @return Bitmap
     */
    public static Bitmap createQrCode(String contents, int size) throws WriterException {
        MultiFormatWriter writer;
        Hashtable hints = new Hashtable();
        // UTF-8 covers non-ASCII content, level H lets about 30% of modules be restored, and a
        // zero margin removes the quiet zone from the matrix.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        writer = new MultiFormatWriter();
        // encode throws WriterException, which propagates to the caller.
        BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, size, size, hints);

        // Trimming drops the white border left when size is not a multiple of the module count, so
        // the bitmap can be smaller than size × size.
        matrix = trimMatrix(matrix);

        int rawWidth = matrix.getWidth();
        int rawHeight = matrix.getHeight();
        int[] rawData = new int[rawWidth * rawHeight];
        int ww, hh;
        for (hh = 0; hh < rawHeight; hh++) {
            for (ww = 0; ww < rawWidth; ww++) {
                // Set modules become opaque black and the rest opaque white, row by row at index
                // hh * rawWidth + ww.
                if (matrix.get(ww, hh))
                    rawData[hh * rawWidth + ww] = 0xff000000;
                else rawData[hh * rawWidth + ww] = 0xffffffff;
            }
        }
        Bitmap bm = Bitmap.createBitmap(rawWidth, rawHeight,
                Bitmap.Config.ARGB_8888);
        bm.setPixels(rawData, 0, rawWidth, 0, 0, rawWidth, rawHeight);
        return bm;
    }

    /**
     * 生成文字图片
     */
    protected static Bitmap createTextBitmap(String contents, int bitmapWidth,
                                             int bitmapHeight, Context mContext) {
        Bitmap image = null;
        // The TextView is never attached to a window, so it is measured and laid out by hand
        // before its drawing cache is read.
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setText(contents);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        // setWidth fixes the width; the height comes from measuring the text with unspecified
        // bounds.
        tv.setWidth(bitmapWidth);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        image = tv.getDrawingCache();
        return image;
    }

    /**
     * 根据内容生成一个带LOGO的二维码
     *
     * @param QR_URL 二维码内容
     * @param logo   logo
     * @param size   宽和高
     * @return
     * @throws WriterException
     */
    public static Bitmap createQrCodeWithLogo(String QR_URL, Bitmap logo, int size) throws WriterException {

        /**
         * 压缩内嵌的二维码
         */
        Matrix m = new Matrix();
        //内嵌二维码为70*70
        int iconSize = 70;

        // A 140×100 logo gives sx 0.5 and sy 0.7, so it is stretched to exactly 70×70 whatever its
        // aspect ratio.
        float sx = (float) iconSize / logo.getWidth();
        float sy = (float) iconSize / logo.getHeight();

        m.setScale(sx, sy);//设置缩放信息
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);//将二维码拼装成期望的图片大小

        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable hints = new Hashtable();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置参数编码
        // Without MARGIN or ERROR_CORRECTION hints the encoder uses its default quiet zone and
        // correction level.
        BitMatrix matrix = writer.encode(QR_URL, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();//获取二维码图片的宽度
        int height = matrix.getHeight();//获取二维码图片的高度
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];//用于存放计算之后的数据
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                //在二维码中间镶嵌logo，在二维码中的位置为中间的左右35个像素，上下35的像素。然后设置RGB值。
                if (x > halfW - 35 && x < halfW + 35 && y > halfH - 35 && y < halfH + 35) {
                    // Coordinates strictly inside the window run from half-34 to half+34, so logo
                    // pixels 1 to 69 are used; for size 400 that is x and y 166 to 234.
                    pixels[y * width + x] = logo.getPixel(x - halfW + 35, y - halfH + 35);
                } else {
                    // Pixels that are not set modules keep the array's default 0, which is fully
                    // transparent, unlike the white of createQrCode.
                    if (matrix.get(x, y)) {//如果有黑块点，记录信息
                        pixels[y * width + x] = 0xff000000;//记录黑块信息
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//用于记录二维码信息，
        // 通过上面的循环改变像素信息，达到绘制二维码的目的。
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 创建条形码
     *
     * @param contents 内容
     * @param encoding 编码类型
     * @param width    宽
     * @param height   高
     *
     * @return Bitmap
     */
    protected static Bitmap createCodeBitmap(String contents,
                                             BarcodeFormat encoding, int width, int height) {
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap image = null;
        BitMatrix bitMatrix = null;
        try {
            // Null hints leave margin and character set at the encoder's defaults.
            bitMatrix = writer.encode(contents, encoding, width, height, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? 0xff000000
                        : 0xffffffff;
            }
        }

        image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        image.setPixels(pixels, 0, w, 0, 0, w, h);

        return image;
    }


    private static BitMatrix trimMatrix(BitMatrix bitMatrix) {
        // getEnclosingRectangle gives left, top, width and height of the set modules, e.g. [12,
        // 12, 376, 376] for a 400 matrix with a 12-pixel border.
        int [] rec = bitMatrix.getEnclosingRectangle();

        int resWidth = rec [2];
        int resHeight = rec [3];

        BitMatrix resMatrix = new BitMatrix ( resWidth, resHeight );
        resMatrix.clear();
        // Copies each set bit shifted by the rectangle's origin, so the result starts at the first
        // dark module in both directions.
        for ( int i = 0; i < resWidth; i++ ) {
            for ( int j = 0; j < resHeight; j++ )
                if ( bitMatrix.get ( i + rec [0], j + rec [1] ) )
                    resMatrix.set(i, j);
        }

        return resMatrix;
    }

    /**
     * 生成二维码
     *
     * @param deviceSnNo
     *
     * @param bitmap   是否带logo
     */
    public static Bitmap createQrCodeSafe(String deviceSnNo, Bitmap bitmap, int QR_WIDTH) {
        Bitmap mQrCodeImage = null;
        try {
            // A null logo selects the plain QR code; a WriterException from either path is printed
            // and null is returned.
            if (null == bitmap) {
                mQrCodeImage = createQrCode(deviceSnNo, QR_WIDTH);
            } else {
                mQrCodeImage = createQrCodeWithLogo(deviceSnNo, bitmap, QR_WIDTH);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return mQrCodeImage;
    }
}
