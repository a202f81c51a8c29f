package com.example.admin.flycenterpro.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Screen sizes and dp conversion.
 */
public class DensityUtils {

    /**
     * dp to pixels, rounded. Example: 15 dp at density 2.0 gives 30 px.
     */
    public static int dp2px(Context context, int dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Height of the display in pixels.
     */
    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Width of the activity's display in pixels.
     */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Screen y of the view's bottom edge: its top on screen plus its height. Callers compare it
     * with getWindowHeight to tell whether a list reaches the bottom of the screen.
     */
    public static int getScreenViewBottomHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] + view.getHeight();
    }
}
