package com.example.admin.flycenterpro.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

/**
 * Picture data for uploads: the server takes an image as Base64 text inside a JSON string.
 */
public class MyBitmapUtils {

    /** Longest side, in pixels, of a picture that is scaled down before upload. */
    private static final int MAX_SIDE = 1280;
    /** Size, in KB, that compressed pictures are brought under. */
    private static final int MAX_KB = 200;

    /**
     * Base64 (one line, no line breaks, so it can be put into a JSON string as it is) of the
     * picture file at path. PNG files stay PNG, everything else is encoded as JPEG. With compress,
     * the picture is first scaled so its longest side is at most 1280 px and JPEG quality is
     * lowered until the data is under 200 KB; without, the picture is encoded at full size and
     * quality. "" when the file cannot be decoded.
     */
    public static String Bitmap2StrByBase64(String path, boolean compress) {
        if (path == null || !new File(path).exists()) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compress) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (side > MAX_SIDE * sampleSize) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        boolean png = path.toLowerCase(Locale.US).endsWith(".png");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (png) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } else {
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            while (compress && bos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
                bos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The picture re-encoded as JPEG with quality lowered in steps of 10 until it is under 100 KB
     * (or quality reaches 10). null for a null bitmap.
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap == null ? image : bitmap;
    }
}
