/* Stand-in for RongCloud IMKit's ConversationFragment (not served by Maven Central): a support
 * Fragment (declared in the chat layout) that shows one conversation of RongIM's in-memory store.
 * setUri takes rong://<package>/conversation/<type>?targetId=..&title=..; the messages are listed
 * oldest first in a ListView, each drawn by the template registered for its content class
 * (RongIM.registerMessageTemplate; taps and long presses go to that template) or as its one-line
 * summary, sent ones to the right. Below, a RongExtension holds a text box and a "发送" button that
 * sends a TextMessage, and one button per registered extension plugin, which calls the plugin's
 * onClick. Members mentioned through RongMentionManager are put into the text box as "@name ". */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<Message> messages = new ArrayList<Message>();
    private ListView listView;
    private EditText inputBox;
    private RongExtension extension;
    private BaseAdapter adapter;

    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        try {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        } catch (RuntimeException e) {
            conversationType = null;
        }
        targetId = uri.getQueryParameter("targetId");
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        extension = new RongExtension(context);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputBox = new EditText(context);
        inputRow.addView(inputBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputRow.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        extension.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<IPluginModule> plugins = RongIM.getExtensionPlugins();
        // The plugins get a row of buttons that is always on screen. IMKit's RongExtension instead
        // keeps them on a plugin board that opens from its plus button, next to voice and emoji
        // input, and this stub has no voice or emoji input.
        if (!plugins.isEmpty()) {
            LinearLayout pluginRow = new LinearLayout(context);
            pluginRow.setOrientation(LinearLayout.HORIZONTAL);
            for (final IPluginModule plugin : plugins) {
                TextView pluginButton = new TextView(context);
                pluginButton.setText(plugin.obtainTitle(context));
                pluginButton.setGravity(Gravity.CENTER);
                pluginButton.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
                pluginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(ConversationFragment.this, extension);
                    }
                });
                pluginRow.addView(pluginButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            extension.addView(pluginRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public Object getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return messages.get(position).getMessageId();
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are not reused: each template keeps its own holder in its view's tag.
                Message message = messages.get(position);
                LinearLayout row = new LinearLayout(context);
                // This stub only aligns each row, putting sent messages at the end and received
                // ones at the start. IMKit's fragment also draws the sender's portrait beside each
                // message.
                row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
                View item = null;
                IContainerItemProvider.MessageProvider template = RongIM.findMessageTemplate(message.getContent().getClass());
                if (template != null) {
                    item = template.newView(context, row);
                    if (item != null) {
                        template.bindView(item, position, message.getContent(), new UIMessage(message));
                    }
                }
                if (item == null) {
                    TextView text = new TextView(context);
                    text.setText(RongIM.summaryOf(message.getContent()));
                    item = text;
                }
                row.addView(item);
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = messages.get(position);
                IContainerItemProvider.MessageProvider template = RongIM.findMessageTemplate(message.getContent().getClass());
                if (template != null) {
                    template.onItemClick(((ViewGroup) view).getChildAt(0), position, message.getContent(), new UIMessage(message));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = messages.get(position);
                IContainerItemProvider.MessageProvider template = RongIM.findMessageTemplate(message.getContent().getClass());
                if (template == null) {
                    return false;
                }
                template.onItemLongClick(((ViewGroup) view).getChildAt(0), position, message.getContent(), new UIMessage(message));
                return true;
            }
        });
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addStoreListener(storeListener);
        if (inputBox != null) {
            for (UserInfo userInfo : RongMentionManager.getInstance().takePendingMentions()) {
                inputBox.append("@" + userInfo.getName() + " ");
            }
        }
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.getInstance().removeStoreListener(storeListener);
    }

    private void sendText() {
        final String text = inputBox.getText().toString();
        if (conversationType == null || targetId == null || text.trim().length() == 0) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, new TextMessage(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        inputBox.setText("");
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        messages.clear();
        if (conversationType != null && targetId != null) {
            // Each refresh replaces the whole list with every stored message of the conversation.
            // IMKit's fragment loads history from its local database a page at a time as the user
            // scrolls back.
            messages.addAll(RongIM.getInstance().getMessages(conversationType, targetId));
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }
}
