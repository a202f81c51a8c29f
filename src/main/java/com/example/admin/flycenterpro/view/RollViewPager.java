package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部轮播图：a ViewPager that shows one image per URL and moves to the next page every few
 * seconds, back to the first after the last. The dot views given to the constructor follow the
 * page (focus resource on the current dot, normal resource on the others), and so does the title
 * TextView when setTitleList was called. A tap on a page calls pagerClickCallBack with its
 * position. Touching the pager pauses the rolling until the finger is lifted.
 */
public class RollViewPager extends ViewPager {

    /**
     * Time each page stays before the pager moves on, in ms.
     */
    private static final int ROLL_DELAY = 3000;
    /**
     * Longest press that still counts as a tap, in ms.
     */
    private static final int TAP_TIMEOUT = 500;

    private final Context context;
    private final List<View> dotLists;
    private final int focusedResId;
    private final int normalResId;
    private final OnPagerClickCallBack onPagerClickCallBack;
    private final int touchSlop;

    private List<String> imageUrlList = new ArrayList<String>();
    private List<String> titleList;
    private TextView titleTextView;
    private RollAdapter adapter;
    private boolean isRolling = false;

    private float downX;
    private float downY;
    private long downTime;

    private final Handler handler = new Handler();
    private final Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRolling || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = (getCurrentItem() + 1) % adapter.getCount();
            setCurrentItem(next, next != 0);
            handler.postDelayed(this, ROLL_DELAY);
        }
    };

    public RollViewPager(Context context, List<View> dotLists, int focusedResId, int normalResId,
                         OnPagerClickCallBack onPagerClickCallBack) {
        super(context);
        this.context = context;
        this.dotLists = dotLists == null ? new ArrayList<View>() : dotLists;
        this.focusedResId = focusedResId;
        this.normalResId = normalResId;
        this.onPagerClickCallBack = onPagerClickCallBack;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /**
     * Sets the images, one page per URL, in list order.
     */
    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList == null ? new ArrayList<String>() : imageUrlList;
        if (adapter == null) {
            adapter = new RollAdapter();
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        showPosition(getCurrentItem());
    }

    /**
     * Shows titleList.get(position) in titleTextView for the current page.
     */
    public void setTitleList(List<String> titleList, TextView titleTextView) {
        this.titleList = titleList;
        this.titleTextView = titleTextView;
        showPosition(getCurrentItem());
    }

    /**
     * Starts moving through the pages. With fewer than two images nothing moves.
     */
    public void startRoll() {
        if (adapter == null) {
            setImageUrlList(imageUrlList);
        }
        isRolling = true;
        handler.removeCallbacks(rollRunnable);
        handler.postDelayed(rollRunnable, ROLL_DELAY);
    }

    private void showPosition(int position) {
        for (int i = 0; i < dotLists.size(); i++) {
            dotLists.get(i).setBackgroundResource(i == position ? focusedResId : normalResId);
        }
        if (titleTextView != null && titleList != null && position >= 0 && position < titleList.size()) {
            titleTextView.setText(titleList.get(position));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTime = SystemClock.uptimeMillis();
                handler.removeCallbacks(rollRunnable);
                break;
            case MotionEvent.ACTION_UP:
                boolean isTap = Math.abs(ev.getX() - downX) < touchSlop
                        && Math.abs(ev.getY() - downY) < touchSlop
                        && SystemClock.uptimeMillis() - downTime < TAP_TIMEOUT;
                if (isTap && onPagerClickCallBack != null && adapter != null && adapter.getCount() > 0) {
                    onPagerClickCallBack.pagerClickCallBack(getCurrentItem());
                }
                resumeRoll();
                break;
            case MotionEvent.ACTION_CANCEL:
                resumeRoll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void resumeRoll() {
        if (isRolling) {
            handler.removeCallbacks(rollRunnable);
            handler.postDelayed(rollRunnable, ROLL_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeRoll();
    }

    /**
     * Off screen the pager stops moving; it goes on when it is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * One ImageView per URL, loaded with Glide and cropped to fill the page.
     */
    private class RollAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(imageUrlList.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Called with the position of the page that was tapped.
     */
    public interface OnPagerClickCallBack {
        void pagerClickCallBack(int position);
    }
}
