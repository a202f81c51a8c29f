/* Stand-in for MNImageBrowser's browser screen (com.maning.imagebrowserlibrary, not served by Maven Central):
 * a ViewPager over the image URLs, each page loaded through the app's ImageEngine, with a "n/total"
 * indicator, the app's shade view on top, long-press and page-change callbacks, tap to close and, when
 * switched on, drag down to close. Must be declared in the manifest. */
package com.maning.imagebrowserlibrary;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

public class MNImageBrowserActivity extends FragmentActivity {

    private MNImageBrowser browser;
    private ViewPager viewPager;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        browser = MNImageBrowser.current;
        if (browser == null) {
            finish();
            return;
        }
        if (browser.fullScreenMode) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // This stub acts only on Screenorientation_Default, and any other value leaves the
        // orientation as the manifest and system set it, unlike MNImageBrowser, which locks the
        // screen to portrait or landscape for those values.
        if (browser.screenOrientationType == ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        PullDownLayout root = new PullDownLayout(this);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(this);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(browser.currentPosition, false);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (browser.customShadeView != null) {
            if (browser.customShadeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) browser.customShadeView.getParent()).removeView(browser.customShadeView);
            }
            root.addView(browser.customShadeView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        tvIndicator = new TextView(this);
        tvIndicator.setTextColor(Color.WHITE);
        tvIndicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(tvIndicator, indicatorParams);
        tvIndicator.setVisibility(browser.indicatorHide ? View.GONE : View.VISIBLE);
        showIndicator(browser.currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (browser.onPageChangeListener != null) {
                    browser.onPageChangeListener.onPageSelected(position);
                }
            }
        });

        setContentView(root);
    }

    private void showIndicator(int position) {
        // With any indicator type but Indicator_Number, this stub sets no text and draws nothing,
        // so the indicator stays empty, unlike MNImageBrowser, which shows a row of dots for
        // Indicator_Circle.
        if (browser.indicatorType == ImageBrowserConfig.IndicatorType.Indicator_Number) {
            tvIndicator.setText((position + 1) + "/" + browser.imageList.size());
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (browser != null) {
            overridePendingTransition(0, browser.activityExitAnime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (browser != null && browser.customShadeView != null
                && browser.customShadeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) browser.customShadeView.getParent()).removeView(browser.customShadeView);
        }
        if (MNImageBrowser.current == browser && isFinishing()) {
            MNImageBrowser.current = null;
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return browser.imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(MNImageBrowserActivity.this);
            final ImageView imageView = new ImageView(MNImageBrowserActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            View progressView;
            if (browser.customProgressViewLayoutID != 0) {
                progressView = LayoutInflater.from(MNImageBrowserActivity.this)
                        .inflate(browser.customProgressViewLayoutID, page, false);
            } else {
                progressView = new ProgressBar(MNImageBrowserActivity.this);
            }
            page.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            final String url = browser.imageList.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (browser.onLongClickListener != null) {
                        browser.onLongClickListener.onLongClick(MNImageBrowserActivity.this, imageView, position, url);
                        return true;
                    }
                    return false;
                }
            });
            if (browser.imageEngine != null) {
                browser.imageEngine.loadImage(MNImageBrowserActivity.this, url, imageView, progressView);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Follows a downward drag with the pages and closes the browser when it is dragged a quarter down. */
    private class PullDownLayout extends FrameLayout {
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        PullDownLayout(android.content.Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!browser.openPullDownGestureEffect) {
                return super.onInterceptTouchEvent(ev);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getRawX() - downX;
                    float dy = ev.getRawY() - downY;
                    if (dy > touchSlop && dy > Math.abs(dx) * 2) {
                        dragging = true;
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) {
                return super.onTouchEvent(ev);
            }
            float dy = Math.max(0, ev.getRawY() - downY);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    viewPager.setTranslationY(dy);
                    float scale = Math.max(0.5f, 1 - dy / Math.max(1, getHeight()));
                    viewPager.setScaleX(scale);
                    viewPager.setScaleY(scale);
                    getBackground().setAlpha((int) (255 * scale));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (dy > getHeight() / 4f) {
                        finish();
                    } else {
                        viewPager.setTranslationY(0);
                        viewPager.setScaleX(1);
                        viewPager.setScaleY(1);
                        getBackground().setAlpha(255);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
