/*
 * Touch handling turns the finger's Y position into a slot index, changeTo stores it in choose and
 * reports it, and onDraw repaints with that slot in the selected colour and bold. The fields
 * choose and showBackground are the state shared between touch handling and drawing. UP or CANCEL
 * clears both, so nothing stays highlighted after the finger lifts.
 */
package com.example.admin.flycenterpro.view.letterview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.admin.flycenterpro.R;

/**
 * Side index bar with the letters A to Z and "#", drawn top to bottom in equal slots. Touching or
 * sliding over it reports each letter the finger enters to OnTouchingLetterChangedListener, which
 * scrolls the list to that letter's group; while it is touched the bar gets a shaded background.
 */
public class LetterListView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted; it never equals a real index, so the first touch always
     * reports a letter.
     */
    private int choose = -1;
    private boolean showBackground = false;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.letter_list_text_size));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBackground) {
            canvas.drawColor(getResources().getColor(R.color.letter_list_pressed_bg));
        }
        int width = getWidth();
        int top = getPaddingTop();
        int height = getHeight() - top - getPaddingBottom();
        // Each entry gets an equal share of the padded height; for example, 540 px over 27 entries
        // gives 20 px per slot.
        float slot = height / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the glyph in its slot: ascent is negative, so subtracting the mean of ascent and
        // descent puts the baseline below the slot's middle.
        float baselineOffset = slot / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == choose
                    ? R.color.letter_list_text_selected : R.color.letter_list_text));
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], width / 2f, top + slot * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Scales the padded Y to the entry count; for example, height 540 and Y 110 below the top
        // padding give 110 / 540 * 27 = 5.5, truncated to 5, which is "F". The clamp below sends a
        // finger above or below the bar to the first or last letter, and zero height to index 0.
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showBackground = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the finger
                    // slides along the bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                changeTo(index);
                break;
            case MotionEvent.ACTION_MOVE:
                changeTo(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBackground = false;
                choose = -1;
                invalidate();
                break;
        }
        // Every event is consumed, so the MOVE and UP events after a DOWN keep reaching this view.
        return true;
    }

    private void changeTo(int index) {
        // Only a new letter is reported, so sliding within one slot calls the listener once, while
        // the redraw below still runs each time.
        if (index != choose) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
    }

    public interface OnTouchingLetterChangedListener {
        /**
         * s is the letter under the finger, e.g. "A" or "#".
         */
        void onTouchingLetterChanged(String s);
    }
}
