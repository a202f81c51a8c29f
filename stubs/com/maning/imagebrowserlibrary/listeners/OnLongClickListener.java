/* Stand-in for MNImageBrowser's OnLongClickListener (com.maning.imagebrowserlibrary, not served by Maven
 * Central): told when an image in the browser is long-pressed. */
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, ImageView imageView, int position, String url);
}
