/* Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library, not served by Maven
 * Central): a TextView that shows at most a few lines (the layout's android:maxLines, else 3) and opens
 * to its full text on a tap, closing again on the next tap; getExpandState tells which state it is in. */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int DEFAULT_SHRINK_LINES = 3;

    private int shrinkLines = DEFAULT_SHRINK_LINES;
    private int expandState = STATE_SHRINK;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int maxLines = getMaxLines();
            if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {
                shrinkLines = maxLines;
            }
        }
        setMaxLines(shrinkLines);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        if (expandState == STATE_SHRINK) {
            expandState = STATE_EXPAND;
            setMaxLines(Integer.MAX_VALUE);
        } else {
            expandState = STATE_SHRINK;
            setMaxLines(shrinkLines);
        }
    }

    public int getExpandState() {
        return expandState;
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
