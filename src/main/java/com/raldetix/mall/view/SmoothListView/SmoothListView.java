/*
 * Works by resizing two views on each move event: the header container's height grows on a pull
 * down, and the footer content's bottom margin grows on a pull up. On release, the size is
 * compared with a threshold to start a refresh or a load. A Scroller then springs the size back,
 * and computeScroll applies each frame to whichever view mScrollBack names. mRefreshing and
 * mLoadingMore stay true until the host calls stopRefresh or stopLoadMore. startLoadMore refuses
 * to run while either flag is set.
 */
package com.raldetix.mall.view.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;

/**
 * ListView with pull-to-refresh and load-more. Its refresh header is the list's first header
 * (position 0), so headers the host adds come after it. Pulling the list down past the header's
 * height and letting go calls ISmoothListViewListener.onRefresh; the host ends it with
 * stopRefresh. Pulling up at the end of the list, or tapping the footer, calls onLoadMore, ended
 * with stopLoadMore. The scroll listener given to setOnScrollListener also hears
 * onSmoothScrolling while the header or footer springs back, when it is an OnSmoothScrollListener.
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Values of mScrollBack, telling computeScroll which view's size the running Scroller
     * animation drives.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /**
     * A pull-up of more than this many pixels starts loading on release.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * The list follows the finger at this fraction, so a pull feels like a spring.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * Shared by header and footer: NORMAL shows the pull hint, READY shows the release hint once
     * the threshold is passed, LOADING shows the progress bar.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Raw Y of the previous touch event, or -1 when no gesture is being tracked; it is reset to -1
     * on every release.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private int mScrollBack;
    /**
     * The host's listener; the list registers itself with the ListView and forwards both scroll
     * callbacks here.
     */
    private OnScrollListener mScrollListener;
    private ISmoothListViewListener mListViewListener;

    private LinearLayout mHeaderView;
    /**
     * The header's inner part whose height is the revealed height: a list measures a header whose
     * own height is 0 at its full size.
     */
    private View mHeaderContainer;
    private View mHeaderContent;
    private ImageView mHeaderArrow;
    private ProgressBar mHeaderProgressBar;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * Refresh threshold and the height kept open while refreshing. It starts at 60 dp (120 px at
     * density 2) and is replaced by the header content's height once that is measured.
     */
    private int mHeaderViewHeight;
    private int mHeaderState = STATE_NORMAL;
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;

    private LinearLayout mFooterView;
    private View mFooterContent;
    private ProgressBar mFooterProgressBar;
    private TextView mFooterHint;
    /**
     * Set once the footer has been added, so touch handling does not treat the last row as the
     * footer before that.
     */
    private boolean mIsFooterReady = false;

    private boolean mEnableRefresh = true;
    private boolean mRefreshing = false;
    private boolean mEnableLoadMore = true;
    private boolean mLoadingMore = false;

    public SmoothListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public SmoothListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // Calls super because the overridden setOnScrollListener only stores the host's listener.
        super.setOnScrollListener(this);

        mHeaderView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.smooth_listview_header, null);
        // The header starts fully hidden; its container's height is what a pull reveals.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderContainer = mHeaderView.findViewById(R.id.smooth_listview_header_container);
        mHeaderContent = mHeaderView.findViewById(R.id.smooth_listview_header_content);
        mHeaderArrow = (ImageView) mHeaderView.findViewById(R.id.smooth_listview_header_arrow);
        mHeaderProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.smooth_listview_header_progressbar);
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.smooth_listview_header_hint_textview);
        mHeaderTime = (TextView) mHeaderView.findViewById(R.id.smooth_listview_header_time);
        // Added here, in the constructor, before the host can add headers, so this header is
        // always position 0.
        addHeaderView(mHeaderView);

        // Flips the arrow about its centre; fillAfter keeps it flipped after the 180 ms animation
        // ends.
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(180);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(180);
        mRotateDownAnim.setFillAfter(true);

        mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The content height is 0 before the first layout. The listener stays registered
                // until it sees a positive height, then removes itself so later layouts do not
                // change the threshold.
                if (mHeaderContent.getHeight() > 0) {
                    mHeaderViewHeight = mHeaderContent.getHeight();
                    mHeaderContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // The footer is only inflated here; setAdapter adds it to the list.
        mFooterView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.smooth_listview_footer, null);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterContent = mFooterView.findViewById(R.id.smooth_listview_footer_content);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.smooth_listview_footer_progressbar);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.smooth_listview_footer_hint_textview);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    /**
     * The footer goes in with the first adapter, so it stays the last row.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Adding the footer before super.setAdapter lets ListView wrap the adapter with header and
        // footer support, which older platform versions require.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setRefreshEnable(boolean enable) {
        mEnableRefresh = enable;
        // A refresh that is running keeps its open header until stopRefresh closes it.
        if (!enable && !mRefreshing) {
            setHeaderVisibleHeight(0);
        }
    }

    /**
     * Same as setLoadMoreEnable(enable, true): when turned off the footer stays, reading "没有更多了".
     */
    public void setLoadMoreEnable(boolean enable) {
        setLoadMoreEnable(enable, true);
    }

    /**
     * Turns loading more on or off. On, the footer reads "查看更多" and a pull-up or tap loads. Off,
     * a running load ends, and the footer either reads "没有更多了" (showFooter) or is hidden.
     */
    public void setLoadMoreEnable(boolean enable, boolean showFooter) {
        mEnableLoadMore = enable;
        if (enable) {
            mFooterContent.setVisibility(View.VISIBLE);
            mFooterView.setClickable(true);
            // Re-enabling while a load is still running keeps the loading hint.
            setFooterState(mLoadingMore ? STATE_LOADING : STATE_NORMAL);
        } else {
            // Clearing the flag here makes a later stopLoadMore do nothing, so the no-more hint is
            // not overwritten.
            mLoadingMore = false;
            mFooterView.setClickable(false);
            mFooterProgressBar.setVisibility(View.GONE);
            mFooterHint.setText(R.string.smooth_listview_footer_hint_no_more);
            mFooterContent.setVisibility(showFooter ? View.VISIBLE : View.GONE);
            // Drops any pull-up stretch so the footer does not stay enlarged.
            setFooterBottomMargin(0);
        }
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderState(STATE_NORMAL);
        }
        // mRefreshing is already false here, so resetHeaderHeight springs the header fully closed.
        resetHeaderHeight();
    }

    public void stopLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            // When loading is disabled, the footer keeps its no-more hint instead of the normal
            // one.
            if (mEnableLoadMore) {
                setFooterState(STATE_NORMAL);
            }
        }
    }

    /**
     * Shows "上次更新时间：time" under the refresh hint.
     */
    public void setRefreshTime(String time) {
        mHeaderTime.setText(getContext().getString(R.string.smooth_listview_header_last_time, time));
        mHeaderTime.setVisibility(View.VISIBLE);
    }

    public void setSmoothListViewListener(ISmoothListViewListener listener) {
        mListViewListener = listener;
    }

    /**
     * The list keeps itself as the ListView's scroll listener and passes every call on to l.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnSmoothScrollListener) {
            ((OnSmoothScrollListener) mScrollListener).onSmoothScrolling(this);
        }
    }

    private int getHeaderVisibleHeight() {
        // The revealed height lives in the container's layout params, so it reads back right after
        // a set, before any layout pass.
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Clamped so pushing an open header back up stops at closed instead of going negative.
        lp.height = Math.max(0, height);
        mHeaderContainer.setLayoutParams(lp);
    }

    private void setHeaderState(int state) {
        // Move events arrive many times per pull; returning early keeps the arrow animation from
        // restarting each time.
        if (state == mHeaderState) {
            return;
        }
        if (state == STATE_LOADING) {
            mHeaderArrow.clearAnimation();
            mHeaderArrow.setVisibility(View.INVISIBLE);
            mHeaderProgressBar.setVisibility(View.VISIBLE);
            mHeaderHint.setText(R.string.smooth_listview_header_hint_loading);
        } else {
            mHeaderArrow.setVisibility(View.VISIBLE);
            mHeaderProgressBar.setVisibility(View.INVISIBLE);
            if (state == STATE_READY) {
                mHeaderArrow.clearAnimation();
                mHeaderArrow.startAnimation(mRotateUpAnim);
                mHeaderHint.setText(R.string.smooth_listview_header_hint_ready);
            } else {
                // Only a header coming from READY rotates the arrow back. Coming from LOADING, the
                // arrow is just reset, because the arrow's animation was cleared when loading
                // began.
                if (mHeaderState == STATE_READY) {
                    mHeaderArrow.startAnimation(mRotateDownAnim);
                } else {
                    mHeaderArrow.clearAnimation();
                }
                mHeaderHint.setText(R.string.smooth_listview_header_hint_normal);
            }
        }
        mHeaderState = state;
    }

    private int getFooterBottomMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
        return lp.bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
        // A pull-up that reverses past its start leaves the margin at 0.
        lp.bottomMargin = Math.max(0, margin);
        mFooterContent.setLayoutParams(lp);
    }

    private void setFooterState(int state) {
        mFooterProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_LOADING) {
            mFooterHint.setText(R.string.smooth_listview_footer_hint_loading);
        } else if (state == STATE_READY) {
            mFooterHint.setText(R.string.smooth_listview_footer_hint_ready);
        } else {
            mFooterHint.setText(R.string.smooth_listview_footer_hint_normal);
        }
    }

    private void updateHeaderHeight(float delta) {
        // Example: an open height of 40 and a delta of 50 give 90; with a threshold of 120 the
        // state stays NORMAL.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        // While a refresh runs, the header keeps its loading look however far it is pulled.
        if (mEnableRefresh && !mRefreshing) {
            setHeaderState(getHeaderVisibleHeight() > mHeaderViewHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list pinned to its first row, so the pull enlarges the header instead of
        // scrolling the list.
        setSelection(0);
    }

    /**
     * Springs the header back: fully closed, or to its own height while refreshing.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0) {
            return;
        }
        // A refresh in progress whose header is at or below its own height is left where it is.
        if (mRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        // Example: released at 200 while refreshing with a threshold of 120, the header scrolls
        // from 200 by -80 over 400 ms.
        int finalHeight = mRefreshing ? mHeaderViewHeight : 0;
        mScrollBack = SCROLL_BACK_HEADER;
        // Scroller only computes values over time; computeScroll reads them and resizes the
        // header.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // Triggers a redraw, which calls computeScroll and runs the first frame.
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // Example: a margin of 30 plus a delta of 25 gives 55, which is more than 50, so the
        // footer shows READY.
        int height = getFooterBottomMargin() + (int) delta;
        if (mEnableLoadMore && !mLoadingMore) {
            // The state is judged on the unclamped sum; setFooterBottomMargin then clamps it at 0.
            setFooterState(height > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
        }
        setFooterBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = getFooterBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        // The flag is set before onRefresh, so a stopRefresh called from inside the callback ends
        // the refresh.
        mRefreshing = true;
        setHeaderState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Also reached from a footer tap, so this guard stops a second load, or a load during a
        // refresh.
        if (!mEnableLoadMore || mLoadingMore || mRefreshing) {
            return;
        }
        mLoadingMore = true;
        setFooterState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no down event was seen since the last release, this event becomes the reference, so
        // its delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta independent of the list's own scrolling.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes the move when the list is at its top and the header is either
                // open or the finger is moving down; an open header also shrinks on an upward
                // move.
                if (mEnableRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // Example: a 90 px finger move reveals 50 px of header.
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                } else if (mIsFooterReady && mEnableLoadMore && getLastVisiblePosition() == getCount() - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // An upward move has a negative deltaY; negating it turns the pull into a
                    // positive margin.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Any other action, including up and cancel, ends the gesture.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A header released above its own height starts the refresh, and then springs
                    // to that height instead of closing.
                    if (mEnableRefresh && !mRefreshing && getHeaderVisibleHeight() > mHeaderViewHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (mIsFooterReady && getLastVisiblePosition() == getCount() - 1) {
                    // Loading starts only when the release comes after more than 50 px of pull-up;
                    // a shorter pull just springs back.
                    if (mEnableLoadMore && getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Passing every event on keeps normal scrolling and flinging working along with the pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true only while a spring-back animation is running.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterBottomMargin(mScroller.getCurrY());
            }
            // Asks for the next frame, so computeScroll keeps running until the animation ends.
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Forwarded because the list occupies the ListView's only scroll listener slot.
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Refresh and load-more requests.
     */
    public interface ISmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A scroll listener that also hears when the header or footer is being pulled or springs back.
     */
    public interface OnSmoothScrollListener extends OnScrollListener {
        void onSmoothScrolling(View view);
    }
}
