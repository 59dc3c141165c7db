/*
 * Builds QR code bitmaps. makeQRImage has ZXing encode the text into a matrix, copies that matrix
 * pixel by pixel into a black-and-white ARGB bitmap, and can stamp a logo in the centre.
 * gainBitmap decodes a resource image, such as a logo to pass in. Encoding failures are thrown as
 * WriterException.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/*二维码的帮助文件*/
public class MakeQRCodeUtil {

    /**
     * 读取资源图片
     */
    public static Bitmap gainBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 生成二维码，logo画在中间（占宽高的1/5），用最高的纠错等级让遮住的部分仍能识别
     *
     * @param logo   中间的图片，可为null
     * @param url    二维码内容
     * @param width  宽
     * @param height 高
     */
    public static Bitmap makeQRImage(Bitmap logo, String url, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets content outside ASCII, such as Chinese text, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Asking ZXing for width x height scales the code to that size, so the matrix below can be
        // read at every pixel.
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);

        // Rows follow one another, so pixel (x, y) sits at index y*width+x, which matches the
        // stride of width passed to setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null) {
            // For example, a 500x500 code gets a 100x100 logo drawn from (200, 200) to (300, 300).
            int logoWidth = width / 5;
            int logoHeight = height / 5;
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            // A null source rectangle draws the whole logo, scaled to fit the target rectangle.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }
}
