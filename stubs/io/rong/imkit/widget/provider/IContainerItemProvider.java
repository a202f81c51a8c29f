/* Stand-in for RongCloud IMKit's IContainerItemProvider (not served by Maven Central): a view
 * provider of a list row; MessageProvider is the template that draws one kind of message (the
 * class named in its ProviderTag) in the stand-in's ConversationFragment, gives its one-line
 * summary for the conversation list, and handles taps and long presses on it. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        public abstract void bindView(View view, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public void onItemLongClick(View view, int position, K content, UIMessage message) {
        }
    }
}
