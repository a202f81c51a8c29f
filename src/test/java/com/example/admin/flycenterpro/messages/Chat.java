package com.example.admin.flycenterpro.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.addresslist.AddressListActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Chat steps: the login that LoginActivity leaves, and the conversation intent RongIM starts. */
final class Chat {

    private Chat() {
    }

    /**
     * Logged in as LoginActivity leaves it: the preferences, the chat token it fetched (the
     * stand-in's token names the user) and the chat connection it made with it.
     */
    static void logIn(int userId) {
        TestSupport.logIn(userId);
        String token = userId + ":token";
        SharePreferenceUtils.setParam(RuntimeEnvironment.getApplication(), "token", token);
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String id) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        TestSupport.idle();
    }

    /** From the messages tab's contact book, the space of the friend at the given list position (the header is 0). */
    static PersonalSpaceActivity spaceFromContacts(MainActivity main, int position) {
        main.findViewById(R.id.tv_main_message).performClick();
        TestSupport.idle();
        main.findViewById(R.id.fl_main_conversation).findViewById(R.id.iv_rightmenu).performClick();
        AddressListActivity book = TestSupport.follow(main, AddressListActivity.class);
        Rows.tap((ListView) book.findViewById(R.id.city_container), position);
        final PersonalSpaceActivity space = TestSupport.follow(book, PersonalSpaceActivity.class);
        TestSupport.waitUntil("the space", () -> space.findViewById(R.id.iv_sixin) != null
                && !TestSupport.visibleTexts(space.findViewById(R.id.tv_title)).isEmpty());
        return space;
    }

    /** Types the text into the conversation's input box and presses 发送. */
    static void send(ChatConversationActivity chat, String text) {
        View conversation = chat.findViewById(R.id.groups);
        first(conversation, EditText.class).setText(text);
        for (Button button : all(conversation, Button.class)) {
            if (button.getText().toString().equals("发送")) {
                button.performClick();
            }
        }
        TestSupport.idle();
    }

    /** The texts of the messages the conversation shows, oldest first. */
    static List<String> shown(ChatConversationActivity chat) {
        ListView list = first(chat.findViewById(R.id.groups), ListView.class);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.addAll(TestSupport.visibleTexts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    static <T extends View> T first(View root, Class<T> type) {
        List<T> found = all(root, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found.get(0);
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The conversation that the given screen opened through RongIM, resolved as the system does. */
    static ChatConversationActivity opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ChatConversationActivity.class.getName(), resolved.activityInfo.name);
        ChatConversationActivity chat = Robolectric.buildActivity(ChatConversationActivity.class, intent).setup().get();
        TestSupport.idle();
        return chat;
    }
}
