package com.fenrirex.edu.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 转换
 */
public class BitmapUtils {

    /**
     * PNG bytes (e.g. a WeChat share thumbnail); recycles the bitmap when needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bitmap is recycled only after it is compressed. After that the caller must not
            // draw it.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * JPEG of the bitmap as a Base64 string (no line breaks), for upload.
     */
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // NO_WRAP keeps the whole string on one line.
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
    }
}
