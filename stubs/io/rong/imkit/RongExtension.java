/* Stand-in for RongCloud IMKit's RongExtension (not served by Maven Central): the input area under
 * a conversation (text box, send button, extension plugin buttons), laid out by the stand-in's
 * ConversationFragment. */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
