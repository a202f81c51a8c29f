package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager as tall as its content instead of filling its parent: the same measuring as
 * ViewPagerForScroll's, so switching between a short and a long page resizes it.
 */
public class WrapContentHeightViewPager extends ViewPagerForScroll {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
