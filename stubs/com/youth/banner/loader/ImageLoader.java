/* Stand-in for Banner 1.4's ImageLoader (com.youth.banner, not served by Maven Central with this API):
 * the base of the app's image loaders; each slide is a plain ImageView filled by displayImage. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
