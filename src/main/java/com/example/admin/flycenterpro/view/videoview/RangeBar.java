package com.example.admin.flycenterpro.view.videoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.example.admin.flycenterpro.R;

/**
 * Two-thumb range selector laid over the thumbnail strip of the clip editor. The bar is divided
 * into mTickCount - 1 equal steps; each thumb rests on a tick, the left one always before the
 * right one. Outside the range the strip is shaded. Dragging a thumb snaps it to the nearest
 * tick, and every change of a thumb's tick is reported with both indices. Example: 16 ticks over
 * 15 thumbnails give one tick per second, and thumbs on ticks 3 and 8 select 5 seconds.
 */
public class RangeBar extends View {

    private static final int DEFAULT_TICK_COUNT = 2;

    private int mTickCount = DEFAULT_TICK_COUNT;
    private int leftThumbIndex = 0;
    private int rightThumbIndex = DEFAULT_TICK_COUNT - 1;

    private float thumbWidth;
    private float lineWidth;
    private float touchSlop;
    private int defaultHeight;

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * While dragging: 1 for the left thumb, 2 for the right one, 0 for none. dragX is where the
     * dragged thumb is drawn, between ticks.
     */
    private int dragging = 0;
    private float dragX;

    private OnRangeBarChangeListener onRangeBarChangeListener;

    public RangeBar(Context context) {
        super(context);
        init(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = 12 * density;
        lineWidth = 3 * density;
        touchSlop = 24 * density;
        defaultHeight = (int) (60 * density);
        shadePaint.setColor(context.getResources().getColor(R.color.range_bar_shade));
        linePaint.setColor(context.getResources().getColor(R.color.range_bar_line));
        thumbPaint.setColor(context.getResources().getColor(R.color.range_bar_thumb));
    }

    /**
     * Sets the number of ticks (at least 2) and puts the thumbs on the first and the last one.
     */
    public void setmTickCount(int tickCount) {
        mTickCount = Math.max(2, tickCount);
        leftThumbIndex = 0;
        rightThumbIndex = mTickCount - 1;
        invalidate();
    }

    public int getLeftThumbIndex() {
        return leftThumbIndex;
    }

    public int getRightThumbIndex() {
        return rightThumbIndex;
    }

    /**
     * Moves both thumbs without reporting; indices are clamped to the ticks and kept in order.
     */
    public void setThumbIndices(int leftIndex, int rightIndex) {
        int left = Math.max(0, Math.min(leftIndex, mTickCount - 2));
        int right = Math.max(left + 1, Math.min(rightIndex, mTickCount - 1));
        leftThumbIndex = left;
        rightThumbIndex = right;
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener onRangeBarChangeListener) {
        this.onRangeBarChangeListener = onRangeBarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float barLeft() {
        return getPaddingLeft() + thumbWidth / 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbWidth / 2;
    }

    private float tickX(int index) {
        return barLeft() + (barRight() - barLeft()) * index / (mTickCount - 1);
    }

    private int nearestTick(float x) {
        float step = (barRight() - barLeft()) / (mTickCount - 1);
        if (step <= 0) {
            return 0;
        }
        int index = Math.round((x - barLeft()) / step);
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float leftX = dragging == 1 ? dragX : tickX(leftThumbIndex);
        float rightX = dragging == 2 ? dragX : tickX(rightThumbIndex);

        // shade outside the range
        canvas.drawRect(getPaddingLeft(), top, leftX, bottom, shadePaint);
        canvas.drawRect(rightX, top, getWidth() - getPaddingRight(), bottom, shadePaint);
        // frame of the range
        canvas.drawRect(leftX, top, rightX, top + lineWidth, linePaint);
        canvas.drawRect(leftX, bottom - lineWidth, rightX, bottom, linePaint);
        // thumbs
        rect.set(leftX - thumbWidth / 2, top, leftX + thumbWidth / 2, bottom);
        canvas.drawRoundRect(rect, thumbWidth / 3, thumbWidth / 3, thumbPaint);
        rect.set(rightX - thumbWidth / 2, top, rightX + thumbWidth / 2, bottom);
        canvas.drawRoundRect(rect, thumbWidth / 3, thumbWidth / 3, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - tickX(leftThumbIndex));
                float toRight = Math.abs(x - tickX(rightThumbIndex));
                if (Math.min(toLeft, toRight) > touchSlop) {
                    return false;
                }
                // On a tie (both thumbs on neighbouring ticks under the finger) the side the finger
                // is on decides.
                if (toLeft < toRight || (toLeft == toRight && x < tickX(leftThumbIndex))) {
                    dragging = 1;
                } else {
                    dragging = 2;
                }
                dragX = x;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    return false;
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == 0) {
                    return false;
                }
                moveThumb(x);
                dragging = 0;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    /**
     * Follows the finger within the other thumb's limits and reports when the thumb's tick
     * changes.
     */
    private void moveThumb(float x) {
        int index;
        if (dragging == 1) {
            float max = tickX(rightThumbIndex - 1);
            dragX = Math.max(barLeft(), Math.min(x, max));
            index = Math.min(nearestTick(dragX), rightThumbIndex - 1);
            if (index != leftThumbIndex) {
                leftThumbIndex = index;
                notifyChange();
            }
        } else {
            float min = tickX(leftThumbIndex + 1);
            dragX = Math.min(barRight(), Math.max(x, min));
            index = Math.max(nearestTick(dragX), leftThumbIndex + 1);
            if (index != rightThumbIndex) {
                rightThumbIndex = index;
                notifyChange();
            }
        }
        invalidate();
    }

    private void notifyChange() {
        if (onRangeBarChangeListener != null) {
            onRangeBarChangeListener.onIndexChangeListener(this, leftThumbIndex, rightThumbIndex);
        }
    }

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }
}
