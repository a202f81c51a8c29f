/*
 * Implements the image browser library's ImageEngine with Glide. loadImage makes the optional
 * progress view visible and starts a Glide request that loads url into imageView. A
 * RequestListener hides the progress view on both success and failure, so it never stays on screen
 * after the request finishes.
 */
package com.example.admin.flycenterpro.utils.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * Loads the image browser's pictures with Glide. The page's loading view shows while the picture
 * loads and is hidden when it has loaded or failed.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        // Glide.with(context) binds the request to that context's lifecycle, so the load is paused
        // or cleared along with it.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                // Returning false lets Glide carry on with its normal handling, so any error
                // drawable is still applied to imageView; true would mean the listener had dealt
                // with the target itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                // False here likewise lets Glide set the loaded drawable on imageView.
                return false;
            }
        }).into(imageView);
    }
}
