/* Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served by Maven Central): collects the
 * browser options and opens MNImageBrowserActivity, which pages through the images with the given
 * ImageEngine. The listeners and views cannot travel in an Intent, so the options wait in a static field
 * for the Activity to pick up. */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {

    /** The options of the browser being opened or shown; read by MNImageBrowserActivity. */
    static MNImageBrowser current;

    private final Context context;
    /**
     * No code here or in MNImageBrowserActivity reads transformType, so in this stub the pages
     * always slide with the plain ViewPager motion, unlike MNImageBrowser, which sets a page
     * transformer chosen by this value.
     */
    ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    ImageBrowserConfig.ScreenOrientationType screenOrientationType =
            ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    boolean indicatorHide;
    View customShadeView;
    int customProgressViewLayoutID;
    int currentPosition;
    ImageEngine imageEngine;
    ArrayList<String> imageList = new ArrayList<>();
    OnLongClickListener onLongClickListener;
    OnPageChangeListener onPageChangeListener;
    boolean fullScreenMode;
    int activityOpenAnime;
    int activityExitAnime;
    boolean openPullDownGestureEffect;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        this.transformType = transformType;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View customShadeView) {
        this.customShadeView = customShadeView;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int customProgressViewLayoutID) {
        this.customProgressViewLayoutID = customProgressViewLayoutID;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        this.screenOrientationType = screenOrientationType;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int activityOpenAnime) {
        this.activityOpenAnime = activityOpenAnime;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int activityExitAnime) {
        this.activityExitAnime = activityExitAnime;
        return this;
    }

    public MNImageBrowser setOpenPullDownGestureEffect(boolean openPullDownGestureEffect) {
        this.openPullDownGestureEffect = openPullDownGestureEffect;
        return this;
    }

    /** Opens the browser; view is the tapped thumbnail (the browser opens full screen, not from it). */
    public void show(View view) {
        if (imageList.isEmpty()) {
            return;
        }
        if (currentPosition < 0 || currentPosition >= imageList.size()) {
            currentPosition = 0;
        }
        current = this;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(activityOpenAnime, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
