package com.raldetix.mall.view.tabground;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One tag of a TagContainerLayout: a rounded label whose background, border and text colours come
 * from a TagContainerLayout.ViewColor. isClick is the tag's selected state, kept for the tag
 * factories that drive single or multiple choice; a disabled tag (getEnabled false) takes no taps.
 */
public class TagView extends TextView {

    private boolean isClick = false;
    private float density;

    public TagView(Context context) {
        super(context);
        init(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int horizontal = (int) (12 * density);
        int vertical = (int) (6 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
        // Plain grey until a tag factory paints it.
        setTagViewColor(new TagContainerLayout.ViewColor(0xFFF5F5F5, 0, 0xFF333333));
    }

    /**
     * Tag text sizes are given in pixels, as the tag factories set them (30 is about 10sp on a
     * 3x screen).
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Paints the tag with color's background, border (none when 0) and text colour.
     */
    public void setTagViewColor(TagContainerLayout.ViewColor color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(4 * density);
        drawable.setColor(color.getBackgroundColor());
        if (color.getBorderColor() != 0) {
            drawable.setStroke(Math.max(1, (int) density), color.getBorderColor());
        }
        setBackgroundDrawable(drawable);
        setTextColor(color.getTextColor());
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public boolean getEnabled() {
        return isEnabled();
    }

    /**
     * Taps on the tags of a TagContainerLayout. onTagCrossClick is for tags with a cross button;
     * the tags here have none.
     */
    public interface OnTagClickListener {
        void onTagClick(TagView view, int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
