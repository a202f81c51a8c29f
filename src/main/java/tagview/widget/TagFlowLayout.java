/*
 * Binds the adapter's views as children in adapter order, measures them into wrapped rows and
 * places them with the same row rule. setAdapter registers a DataSetObserver, so each data change
 * reruns bindTags, which hands every existing child back to getView as its convertView and trims
 * the surplus. Taps reach one shared listener that recovers the item position from the child
 * index, so child order must stay equal to adapter order. onMeasure and onLayout both break a row
 * only when it already holds a child and the next one would pass the width, so the measured height
 * matches the placed rows.
 */
package tagview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import tagview.interfaces.TagWithListener;

/**
 * The tagview module's tag layout: shows one view per adapter item, placed left to right and wrapped
 * onto a new row when the row is full. The views come from the adapter's getView and are rebuilt when
 * the adapter reports a data change.
 * <p>
 * A tap on a tag whose view has no click listener of its own is a selection: when the adapter implements
 * {@link TagWithListener} it gets onItemSelect(item) and keeps the selection (and tells its
 * OnFlexboxSubscribeListener); otherwise the tag view's selected state is toggled. After onItemSelect the
 * tapped tag is bound again through getView so it shows the adapter's new state.
 */
public class TagFlowLayout extends ViewGroup {
    /**
     * Converted to pixels in the constructor; the same gap separates tags in a row and rows from
     * each other.
     */
    private static final int DEFAULT_SPACING_DP = 8;

    private ListAdapter adapter;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    /**
     * Registered only while its adapter is set, so both kinds of change rebuild the children from
     * the current data.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindTags();
        }

        @Override
        public void onInvalidated() {
            bindTags();
        }
    };

    /**
     * Shared by every tag; a view no longer among the children gives indexOfChild -1 and the tap
     * is dropped.
     */
    private final OnClickListener tagClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = indexOfChild(v);
            if (position >= 0) {
                onTagClick(position);
            }
        }
    };

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // For example, a density of 3 gives 8 × 3 = 24 px.
        horizontalSpacing = (int) (DEFAULT_SPACING_DP * density);
        verticalSpacing = (int) (DEFAULT_SPACING_DP * density);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps the old adapter's changes from rebinding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Clearing here means the new adapter's getView is never handed a view made by the old
        // one.
        removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindTags();
    }

    /** Binds one view per item, reusing the views already shown where the adapter accepts them. */
    private void bindTags() {
        // A null adapter counts as zero items, so every child is removed below.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            bindTag(i);
        }
        // Drops the tail when the item count shrank, for example from 5 children down to 3 items.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    private void bindTag(int position) {
        // The child at the same position is offered as the convertView; positions past the current
        // children get null.
        View old = position < getChildCount() ? getChildAt(position) : null;
        View tag = adapter.getView(position, old, this);
        // If getView returned the view it was given, the view stays where it is; otherwise the new
        // view replaces the old one at the same index.
        if (tag != old) {
            if (old != null) {
                removeViewAt(position);
            }
            // addView throws when the view still has a parent, so a view still held by another
            // group is detached first.
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            addView(tag, position);
        }
        // A click listener set by the adapter is kept, and its taps then never reach onTagClick; a
        // reused view that already has the shared listener is left as it is.
        if (!tag.hasOnClickListeners()) {
            tag.setOnClickListener(tagClickListener);
        }
    }

    @SuppressWarnings("unchecked")
    private void onTagClick(int position) {
        if (adapter instanceof TagWithListener) {
            ((TagWithListener<Object>) adapter).onItemSelect(adapter.getItem(position));
        } else {
            View tag = getChildAt(position);
            tag.setSelected(!tag.isSelected());
            return;
        }
        // onItemSelect may change the data and trigger a rebind, so the position is checked again
        // before this tag is rebound.
        if (adapter != null && position < adapter.getCount() && position < getChildCount()) {
            bindTag(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every tag stays on one row.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // For example, with maxRowWidth 300, spacing 24 and three tags 100 wide: 100, then
            // 224, then 348 > 300, so the third tag starts a new row.
            int needed = rowWidth == 0 ? childWidth : rowWidth + horizontalSpacing + childWidth;
            // The rowWidth check puts a tag wider than the limit on a row of its own instead of
            // wrapping before it.
            if (rowWidth > 0 && needed > maxRowWidth) {
                height += (firstRow ? 0 : verticalSpacing) + rowHeight;
                firstRow = false;
                widest = Math.max(widest, rowWidth);
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth = needed;
                rowHeight = Math.max(rowHeight, childHeight);
            }
        }
        // Closes the last row; with no visible children, height is only the padding.
        if (rowWidth > 0) {
            height += (firstRow ? 0 : verticalSpacing) + rowHeight;
            widest = Math.max(widest, rowWidth);
        }
        // An exact width is kept; otherwise the widest row plus padding is used, clamped under
        // AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bounds are local to this view, so the right limit is its width minus the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the spacing after the previous tag, so this test equals
            // onMeasure's wrap test whenever the laid-out width is the measured width.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Called when a child's params fail checkLayoutParams, so every child ends up with
        // margins, which onMeasure and onLayout cast to.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
