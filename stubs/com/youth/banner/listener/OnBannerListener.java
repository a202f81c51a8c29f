/* Stand-in for Banner 1.4's OnBannerListener (com.youth.banner, not served by Maven Central with this
 * API): told the position (index into the images given) of the slide the user tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
