/*
 * Plugs into the image-browser library as its ImageEngine, which passes each load request with the
 * image URL, the target ImageView and a progress view.
 */
package com.example.admin.flycenterpro.utils.engine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.maning.imagebrowserlibrary.ImageEngine;

public class PicassoImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progress) {
    }
}
