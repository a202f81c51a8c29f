/*
 * Builds row views from the adapter, measures and places them in a strip shifted left by mOffsetX,
 * and moves that offset on drags and flings. An adapter change only sets mDataChanged and requests
 * layout; onMeasure then rebuilds the rows and measures them twice, and onLayout sums their
 * widths, clamps the offset and places them. Every scroll goes through scrollToOffset, which keeps
 * the offset between 0 and maxOffset() and moves the existing rows without measuring again. A
 * fling runs on the Scroller and advances frame by frame through computeScroll.
 */
package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its rows out side by side and scrolls sideways (drag or fling). Every row of the
 * adapter is built, each as wide as it asks to be and as tall as the list; a tap on a row calls the
 * OnItemClickListener with its position. Meant for short lists, such as a row of certificates.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Starts true so the first measure builds the rows; only fillChildren clears it.
     */
    private boolean mDataChanged = true;
    private int mOffsetX = 0;
    /**
     * Refreshed in each onLayout; until the first layout it is 0, so maxOffset() is 0 and no
     * scroll can move.
     */
    private int mContentWidth = 0;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            // Unlike onChanged, this drops the scroll position; onChanged keeps it and lets
            // onLayout clamp it to the new content.
            mOffsetX = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so a touch catches the list; returning true keeps the
                // detector reporting the rest of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A mostly sideways drag stops the parent, such as a vertical scroll container,
                // from taking the gesture.
                if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x, so moving the finger left gives
                // a positive value and shows later rows.
                scrollToOffset(mOffsetX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because the offset grows as content moves left; the fling is
                // bounded to 0..maxOffset(), and the invalidate starts computeScroll.
                mScroller.fling(mOffsetX, 0, (int) -velocityX, 0, 0, maxOffset(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                // Child index equals adapter position because fillChildren adds one child per row,
                // in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Detaches from the old adapter so its changes no longer relayout this list.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mOffsetX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the row at position starts at the left edge (as far as the content allows).
     */
    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // getLeft() already includes the shift of -mOffsetX, so adding it back gives the row's
            // content position: padding 10, offset 50, left 110 gives 150.
            scrollToOffset(getChildAt(position).getLeft() + mOffsetX - getPaddingLeft());
        }
    }

    /**
     * Builds one child per adapter row when the data has changed.
     */
    private void fillChildren() {
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        // A null convertView is passed below, so every data change inflates every row again.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    private int childWidthSpec(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so both let the row choose its own width.
        if (lp != null && lp.width > 0) {
            return MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // With an exact height the rows fit inside the padding; otherwise they are unconstrained
        // so the tallest row sets the list height.
        int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - verticalPadding), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec(child), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = resolveSize(maxHeight + verticalPadding, heightMeasureSpec);
        // The list fills the width its parent offers and sums the row widths only when that width
        // is unspecified.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getPaddingLeft() + getPaddingRight() + totalChildWidth()
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
        // Rows as tall as the list, so every row lines up.
        int rowHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY);
        // The second pass gives every row the final height exactly.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec(child), rowHeightSpec);
        }
    }

    private int totalChildWidth() {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        return total;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // If the rows were not rebuilt during measure, they are built and measured here with the
        // current bounds, so layout never places stale children.
        if (mDataChanged) {
            fillChildren();
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        mContentWidth = totalChildWidth();
        // Content may have shrunk: with content 900 and 400 visible the limit is 500, so an offset
        // of 700 becomes 500.
        mOffsetX = Math.max(0, Math.min(mOffsetX, maxOffset()));
        layoutChildren();
    }

    private void layoutChildren() {
        // Rows sit end to end from the left padding, shifted by the scroll offset.
        int x = getPaddingLeft() - mOffsetX;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, top, x + w, top + child.getMeasuredHeight());
            x += w;
        }
    }

    private int maxOffset() {
        int visible = getWidth() - getPaddingLeft() - getPaddingRight();
        // Content narrower than the visible area gives 0, so the list cannot scroll.
        return Math.max(0, mContentWidth - visible);
    }

    private void scrollToOffset(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxOffset()));
        // At either end the clamped value equals the current one, so an overscrolling drag does no
        // layout.
        if (clamped != mOffsetX) {
            mOffsetX = clamped;
            layoutChildren();
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the fling runs; a new frame is requested until it
        // ends.
        if (mScroller.computeScrollOffset()) {
            scrollToOffset(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    /**
     * Every touch goes both to the rows (for their own taps) and to the list's scrolling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The rows see the event first; the list still reports it handled when the detector used
        // it, which its onDown always does.
        return mGesture.onTouchEvent(ev) || handled;
    }
}
