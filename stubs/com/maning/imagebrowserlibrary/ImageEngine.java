/* Stand-in for MNImageBrowser's ImageEngine (com.maning.imagebrowserlibrary, not served by Maven Central):
 * the app's loader that puts the image at url into imageView; progress is the page's loading view. */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
