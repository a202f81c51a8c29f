/* Stand-in for MNImageBrowser's OnPageChangeListener (com.maning.imagebrowserlibrary, not served by Maven
 * Central): told which image the browser shows after a swipe. */
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
