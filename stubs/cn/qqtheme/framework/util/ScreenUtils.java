/* Stand-in for AndroidPicker 1.5's ScreenUtils (cn.qqtheme.framework, not served by Maven Central):
 * the screen's width and height in pixels. */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ScreenUtils {

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int heightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
