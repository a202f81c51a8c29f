/* Stand-in for demievil's RefreshLayout (com.demievil.library, not served by Maven Central): a
 * SwipeRefreshLayout that also loads more. setChildView names the ListView it watches; when that list
 * is scrolled to its last item and no load is running, it shows a "loading" footer on the list and
 * calls OnLoadListener.onLoad(); setLoading(false) removes the footer again. */
package com.demievil.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RefreshLayout extends SwipeRefreshLayout {

    private ListView mListView;
    private LinearLayout mFooterView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildView(ListView listView) {
        mListView = listView;
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the last item after the user moved the list (or the list has been moved off its
                // top), not on the first layout of a list that fits the screen.
                boolean atLast = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                boolean moved = firstVisibleItem > 0 || mScrollState != SCROLL_STATE_IDLE;
                if (atLast && moved && !isLoading && !isRefreshing() && mOnLoadListener != null) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (mListView == null) {
            return;
        }
        if (loading) {
            if (mFooterView == null) {
                mFooterView = createFooterView();
            }
            if (mFooterView.getParent() == null) {
                mListView.addFooterView(mFooterView, null, false);
            }
        } else if (mFooterView != null && mFooterView.getParent() != null) {
            mListView.removeFooterView(mFooterView);
        }
    }

    /** The list may sit below other views; pulling down refreshes only when it is at its top. */
    @Override
    public boolean canChildScrollUp() {
        if (mListView != null && mListView.isShown()) {
            return mListView.canScrollList(-1);
        }
        return super.canChildScrollUp();
    }

    private LinearLayout createFooterView() {
        Context context = getContext();
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("loading");
        textView.setPadding(pad, 0, 0, 0);
        footer.addView(textView);
        return footer;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
