package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as its content instead of filling its parent. Pages register their root view
 * with setObjectForPosition, and the pager takes the full height of the page named by resetHeight
 * (page 0 until the first call), so switching between a short and a long page resizes it. Until
 * that page is registered it wraps its tallest child.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private final Map<Integer, View> mChildrenViews = new HashMap<Integer, View>();
    private int current = 0;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers view as the content of page position. A later call for the same position replaces
     * it.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
        if (position == current) {
            requestLayout();
        }
    }

    /**
     * Makes the pager as tall as page current, for example from onPageSelected.
     */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSpec = widthMeasureSpec;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View page = mChildrenViews.get(current);
        if (page != null) {
            page.measure(childWidthSpec, unspecified);
            height = page.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
