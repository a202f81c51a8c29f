package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView that reports when a scroll starts and when it has come to rest. onScrollStart
 * runs at the first move of a scroll; onScrollEnd runs once the finger is up and the position has
 * not changed for a short while (a fling included), with the last offsets from onScrollChanged.
 */
public class NestObserveScrollView extends NestedScrollView {

    /**
     * How long the position must stay the same before the scroll counts as ended, in ms.
     */
    private static final int END_DELAY = 100;

    private Scroll mScroll;
    private boolean isScrolling = false;
    private boolean isTouching = false;
    private int mLeft, mTop, mOldLeft, mOldTop;

    private final Runnable mEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTouching) {
                return;
            }
            isScrolling = false;
            if (mScroll != null) {
                mScroll.onScrollEnd(mLeft, mTop, mOldLeft, mOldTop);
            }
        }
    };

    public NestObserveScrollView(Context context) {
        super(context);
    }

    public NestObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestObserveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScroll(Scroll scroll) {
        this.mScroll = scroll;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mLeft = l;
        mTop = t;
        mOldLeft = oldl;
        mOldTop = oldt;
        if (!isScrolling) {
            isScrolling = true;
            if (mScroll != null) {
                mScroll.onScrollStart();
            }
        }
        removeCallbacks(mEndRunnable);
        postDelayed(mEndRunnable, END_DELAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (isScrolling) {
                    removeCallbacks(mEndRunnable);
                    postDelayed(mEndRunnable, END_DELAY);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mEndRunnable);
        isScrolling = false;
        super.onDetachedFromWindow();
    }

    /**
     * Start and end of a scroll. onScrollEnd gets the resting offsets (l, t) and the offsets before
     * the last step (oldl, oldt).
     */
    public interface Scroll {
        void onScrollStart();

        void onScrollEnd(int l, int t, int oldl, int oldt);
    }
}
