/*
 * ListView that adds a loading footer and asks a LoadDataListener for more data when scrolling
 * comes to rest with the last row in view. onScroll records how far the visible window reaches and
 * the total row count, and onScrollStateChanged compares them on idle. isRefersh then blocks
 * further loads until the caller calls StopRefersh, which also hides the footer again.
 * setLoadDataListener must be called before the user can scroll to the end.
 */
package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.admin.flycenterpro.R;

public class footListview extends ListView implements AbsListView.OnScrollListener {
    /**
     * Written by onScroll and read on idle; both counts include the footer row.
     */
    private int lastItemCount, totalItemCount;
    private boolean isRefersh = false;
    /**
     * Static, so each new instance replaces it. Footer visibility calls act on each list's own
     * footer.
     */
    public static View foot;
    private View footView;
    private LoadDataListener loadDataListener;

    public footListview(Context context) {
        super(context);
        init(context);
    }

    public void setLoadDataListener(footListview.LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    public footListview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public footListview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Every constructor runs this. It adds the footer with its footview part hidden, so nothing
     * shows until a load starts.
     */
    public void init(Context context) {
        foot = footView = LayoutInflater.from(context).inflate(R.layout.foot_view, null);
        this.addFooterView(foot);
        foot.findViewById(R.id.footview).setVisibility(View.GONE);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Index just past the last visible row. For example, first 20 and visible 8 give 28, which
        // equals a totalItemCount of 28 once the footer row, counted in the total, is on screen.
        lastItemCount = firstVisibleItem + visibleItemCount;


        this.totalItemCount = totalItemCount;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // load more once scrolling stops at the end of the list
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // isRefersh stops a second idle at the bottom from starting another load while one is
            // in progress.
            if (lastItemCount == totalItemCount && !isRefersh) {

                isRefersh = true;
                footView.findViewById(R.id.footview).setVisibility(VISIBLE);
                // The empty part of the footer stays hidden while the loading part is shown.
                footView.findViewById(R.id.empty).setVisibility(View.GONE);
                loadDataListener.loadData();
            }
        }
    }

    /**
     * Call when a load finishes, on success or failure. Until then isRefersh stays true and no
     * further load can start.
     */
    public void StopRefersh() {
        isRefersh = false;
        footView.findViewById(R.id.footview).setVisibility(View.GONE);
    }

    public interface LoadDataListener {
        void loadData();
    }


}
