package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView that, like a ListView, takes header views above the grid and footer views below it,
 * each as wide as the whole grid. The adapter given to setAdapter is wrapped: every header and
 * footer fills one row (its first cell holds the view, stretched to the grid's width; the other
 * cells are empty), and the last row of items is padded with empty cells, so positions seen by
 * item clicks and scroll listeners count the header cells first.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<FullWidthLayout> mHeaderViews = new ArrayList<FullWidthLayout>();
    private final List<FullWidthLayout> mFooterViews = new ArrayList<FullWidthLayout>();
    private HeaderFooterAdapter mWrapper;
    private int mColumns = 1;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds v as a full-width row above the items, below the headers added before it.
     */
    public void addHeaderView(View v) {
        mHeaderViews.add(new FullWidthLayout(getContext(), v));
        if (mWrapper != null) {
            mWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Adds v as a full-width row below the items, below the footers added before it.
     */
    public void addFooterView(View v) {
        mFooterViews.add(new FullWidthLayout(getContext(), v));
        if (mWrapper != null) {
            mWrapper.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mWrapper = adapter == null ? null : new HeaderFooterAdapter(adapter);
        super.setAdapter(mWrapper);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring (auto_fit); the rows are rebuilt with it.
        int columns = Math.max(1, getNumColumns());
        if (columns != mColumns) {
            mColumns = columns;
            if (mWrapper != null) {
                mWrapper.notifyDataSetChanged();
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Holds a header or footer view and measures itself as wide as the grid's content area, so the
     * row's first cell spans every column.
     */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context, View child) {
            super(context);
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            addView(child, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Empty cell of a header or footer row, or after the last item. It is as tall as the cell
     * before it in the row (the header or footer itself, or the last item), because the grid starts
     * the next row below the last cell of this one.
     */
    private static class EmptyCell extends View {

        EmptyCell(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                int index = parent.indexOfChild(this);
                if (index > 0) {
                    height = parent.getChildAt(index - 1).getMeasuredHeight();
                }
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /**
     * Cells in order: header rows, items (last row padded), footer rows.
     */
    private class HeaderFooterAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        HeaderFooterAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        private int headerCells() {
            return mHeaderViews.size() * mColumns;
        }

        private int itemCells() {
            int count = mAdapter.getCount();
            return (count + mColumns - 1) / mColumns * mColumns;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return headerCells() + itemCells() + mFooterViews.size() * mColumns;
        }

        /**
         * The header or footer row for a position outside the items, else null.
         */
        private FullWidthLayout rowViewAt(int position) {
            if (position < headerCells()) {
                return mHeaderViews.get(position / mColumns);
            }
            int footerCell = position - headerCells() - itemCells();
            if (footerCell >= 0) {
                return mFooterViews.get(footerCell / mColumns);
            }
            return null;
        }

        private int itemIndex(int position) {
            int index = position - headerCells();
            return index >= 0 && index < mAdapter.getCount() ? index : -1;
        }

        @Override
        public Object getItem(int position) {
            int index = itemIndex(position);
            return index >= 0 ? mAdapter.getItem(index) : null;
        }

        @Override
        public long getItemId(int position) {
            int index = itemIndex(position);
            return index >= 0 ? mAdapter.getItemId(index) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = itemIndex(position);
            if (index >= 0) {
                return mAdapter.isEnabled(index);
            }
            return rowViewAt(position) != null && position % mColumns == 0;
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(1, mAdapter.getViewTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            int index = itemIndex(position);
            if (index >= 0) {
                return mAdapter.getItemViewType(index);
            }
            // Header, footer and empty cells are never recycled into item cells.
            return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = itemIndex(position);
            if (index >= 0) {
                return mAdapter.getView(index, convertView, parent);
            }
            FullWidthLayout rowView = rowViewAt(position);
            if (rowView != null && position % mColumns == 0) {
                return rowView;
            }
            return new EmptyCell(getContext());
        }
    }
}
