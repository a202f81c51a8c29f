/*
 * Measures tags line by line: each visible tag goes on the current line until adding it and the
 * spacing would pass the width inside the padding, then a new line starts. onLayout repeats the
 * same wrapping with real coordinates, so it must stay in step with onMeasure. Tags wider than a
 * line are clipped to the line width in both passes. Tags that are GONE take no space in either
 * pass.
 */
package com.raldetix.mall.view.tabground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out in rows, wrapping to a new row when one is full. setTitles makes one TagView per
 * title, in order; a tap on the tag at position i is reported to the OnTagClickListener with i
 * and its text.
 */
public class TagContainerLayout extends ViewGroup {

    /**
     * Mirrors the tags added by setTitles, in the same order as the children.
     */
    private final List<TagView> mChildViews = new ArrayList<>();
    private TagView.OnTagClickListener mOnTagClickListener;
    /**
     * 10 dp between tags on a line and between lines, converted to pixels once at construction.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public TagContainerLayout(Context context) {
        super(context);
        init(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    /**
     * Replaces the tags with one per title, all in the default colours.
     */
    public void setTitles(List<String> titles) {
        // Old tags and their listeners go; getAllChildViews returns an empty list until new titles
        // are set.
        removeAllViews();
        mChildViews.clear();
        // A null list leaves the layout empty, as an empty list would.
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            // A final copy of the index, so each tag's listeners report its own position.
            final int position = i;
            final TagView tagView = new TagView(getContext());
            tagView.setText(titles.get(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        // The text is read at tap time, so a tag relabelled after setTitles
                        // reports its current text.
                        mOnTagClickListener.onTagClick(tagView, position, tagView.getText().toString());
                    }
                }
            });
            tagView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed only when a listener is set; without one, false
                    // leaves it unhandled.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagLongClick(position, tagView.getText().toString());
                        return true;
                    }
                    return false;
                }
            });
            mChildViews.add(tagView);
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The tags in the order of the titles; the list is the layout's own, so changes to the tags
     * show at once.
     */
    public List<TagView> getAllChildViews() {
        // The same list instance every call, changed in place by setTitles.
        return mChildViews;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wider than the line is counted at the line width, so it takes a line to
            // itself.
            int childWidth = Math.min(child.getMeasuredWidth(), maxLineWidth);
            int childHeight = child.getMeasuredHeight();
            // The first tag on a line never wraps. Example: with a 300 px line and 20 px spacing,
            // a line at 200 plus a 90 px tag gives 310, so the tag starts a new line.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is never closed inside the loop, so its width and height are added here.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the given width; AT_MOST takes the smaller of the widest line plus padding
        // and the limit; UNSPECIFIED takes the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge inside the padding, in the layout's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = Math.min(child.getMeasuredWidth(), maxRight - getPaddingLeft());
            int childHeight = child.getMeasuredHeight();
            // x already includes the spacing after the previous tag, so this test matches the wrap
            // test in onMeasure.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Background, border and text colours of a tag. A border of 0 draws none. The no-argument
     * colours are those of a tag that cannot be picked: light grey with grey text.
     */
    public static class ViewColor {
        /**
         * Colours are ARGB ints, as Android colour values are.
         */
        private int backgroundColor;
        private int borderColor;
        private int textColor;

        public ViewColor() {
            this(0xFFF5F5F5, 0, 0xFFBBBBBB);
        }

        public ViewColor(int backgroundColor, int borderColor, int textColor) {
            this.backgroundColor = backgroundColor;
            this.borderColor = borderColor;
            this.textColor = textColor;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public int getTextColor() {
            return textColor;
        }
    }
}
