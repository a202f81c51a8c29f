/*
 * transform centre-crops the input to the requested size with Glide's centerCrop, then paints it
 * through a BitmapShader into a pooled ARGB_8888 bitmap as a rounded rectangle. equals, hashCode
 * and updateDiskCacheKey all derive from ID and radius, so Glide's memory and disk caches treat
 * any two instances with the same radius as one transformation.
 */
package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for thumbnails with rounded corners: the image is centre-cropped to the
 * target size and its corners are rounded with a 4dp radius.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.example.admin.flycenterpro.view.GlideRoundTransform";
    private static final int DEFAULT_RADIUS_DP = 4;

    private final float radius;

    public GlideRoundTransform(Context context) {
        // The radius is converted from dp to pixels; for example, at density 3.0 it is 4 × 3.0 =
        // 12 px.
        this.radius = context.getResources().getDisplayMetrics().density * DEFAULT_RADIUS_DP;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // pool.get hands back a cleared bitmap, and with alpha enabled the corners outside the
        // rounded rect stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rect below is exactly the bitmap's size, so the shader maps source pixels one to one
        // and CLAMP never has to extend the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.setBitmap(null);
        // centerCrop can return the input unchanged when it already has the target size. Only a
        // separate intermediate bitmap goes back to the pool, because the caller still manages
        // toTransform.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius's four float bytes follow the ID, so each radius gets its own disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
