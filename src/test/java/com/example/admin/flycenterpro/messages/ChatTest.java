/*
 * Runs private-chat scenarios against the "messages" fixtures with RongIM working inside
 * Robolectric. Chat.logIn stores the user in the preferences and connects RongIM with the token
 * "<id>:token"; another user's message is sent by connecting as that user first. Conversations are
 * reached from a user's space through the contact book, from the message centre, or from the
 * messages tab, and Chat.opened resolves the intent RongIM starts into ChatConversationActivity.
 * The tests check what the conversation shows, its title, the unread count and which user the ban
 * check request User_YNbeiFenghao.aspx names. Back.to pauses and resumes MainActivity after a
 * covering screen so it updates as on a device.
 */
package com.example.admin.flycenterpro.messages;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.example.admin.flycenterpro.activity.rongcloud.SubConversationListActivity;

import backend.BackendStandIn;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Arrays;
import java.util.Collections;

import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Private chats: opened from a user's space or from the message centre. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void privateChatFromAUsersSpaceShowsTheSentTextAndTheConversation() throws Exception {
        BackendStandIn backend = TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        // User 7 is logged in and connected to chat, as a completed login would leave it.
        Chat.logIn(7);
        // Position 1 is the first friend, because row 0 of the contact list is its header.
        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 1);
        space.findViewById(R.id.iv_sixin).performClick();
        ChatConversationActivity chat = Chat.opened(space);
        // The title comes from a profile request for the other user, 12, not for the logged-in
        // one.
        TestSupport.waitUntil("the title", () -> backend.requests("GenrenZiliao.aspx").size() == 1);
        assertEquals("12", backend.requests("GenrenZiliao.aspx").get(0).param("user_id"));
        assertEquals("白鹭", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        Chat.send(chat, "明天一起飞吗？");
        assertEquals(Collections.singletonList("明天一起飞吗？"), Chat.shown(chat));

        // Once the chat is closed, MainActivity has to resume before its conversation list shows
        // the new chat.
        chat.findViewById(R.id.iv_leftback).performClick();
        Back.to(main);
        ListView talks = main.findViewById(R.id.lv_conversation);
        // A chat with no unread messages shows only the other user's name.
        assertEquals(Collections.singletonList("白鹭"), TestSupport.visibleTexts(Rows.row(talks, 0)));
    }

    @Test
    public void aReceivedMessageShowsUnreadInTheMessageCentre_aBannedAccountCannotType() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        // 白鹭 writes to user 9 from her phone
        RongIM.connect("12:token", null);
        RongIM.getInstance().setCurrentUserInfo(new UserInfo("12", "白鹭", Uri.parse("")));
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The message reaches user 9 before user 9 has logged in.
        RongIM.getInstance().sendMessage(Message.obtain("9", Conversation.ConversationType.PRIVATE, new TextMessage("周六飞吗？")), null, null, null);
        TestSupport.idle();

        Chat.logIn(9);
        main.findViewById(R.id.tv_main_mine).performClick();
        TestSupport.idle();
        // The message centre is reached from the 我的 page's rl_message row.
        main.findViewById(R.id.fl_main_content).findViewById(R.id.rl_message).performClick();
        SubConversationListActivity centre = TestSupport.follow(main, SubConversationListActivity.class);
        ListView talks = Chat.first(centre.findViewById(R.id.fl_conversation_list), ListView.class);
        // "(1)" is the unread count appended to the sender's name.
        assertEquals(Arrays.asList("白鹭 (1)", "周六飞吗？"), TestSupport.visibleTexts(Rows.row(talks, 0)));

        Rows.tap(talks, 0);
        ChatConversationActivity chat = Chat.opened(centre);
        assertEquals(Collections.singletonList("周六飞吗？"), Chat.shown(chat));
        // The ban check replies after the chat opens; for user 9 it shows tv_noinput in place of
        // the input box.
        TestSupport.waitUntil("the ban check", () -> chat.findViewById(R.id.tv_noinput).getVisibility() == View.VISIBLE);
        assertEquals("禁止输入", ((TextView) chat.findViewById(R.id.tv_noinput)).getText().toString());
        // The same centre row now shows no count, because opening the chat read the message.
        assertEquals(Arrays.asList("白鹭", "周六飞吗？"), TestSupport.visibleTexts(Rows.row(talks, 0)));
    }

    @Test
    public void afterALoginFromTheMessagesTabTheChatChecksThatUsersBan() throws Exception {
        BackendStandIn backend = TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        // Logged out, the messages tab offers iv_gotologin, which starts LoginActivity.
        main.findViewById(R.id.tv_main_message).performClick();
        TestSupport.idle();
        main.findViewById(R.id.iv_gotologin).performClick();
        LoginActivity login = TestSupport.follow(main, LoginActivity.class);
        // tv_changeWay switches the form to the username and password fields filled in below.
        login.findViewById(R.id.tv_changeWay).performClick();
        ((TextView) login.findViewById(R.id.et_username)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.cb_read).performClick();
        Thread.sleep(1000); // the login button drops a tap within a second of the last one
        login.findViewById(R.id.iv_login).performClick();
        // Both the closed login screen and a RongIM client are needed before chats can open.
        TestSupport.waitUntil("the login", () -> login.isFinishing() && RongIM.getInstance().getRongIMClient() != null);
        Back.to(main);

        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 1);
        space.findViewById(R.id.iv_sixin).performClick();
        Chat.opened(space);
        // The ban check names user 15, the user the fixtures return for this login, so it uses the
        // user who just logged in.
        TestSupport.waitUntil("the ban check", () -> !backend.requests("User_YNbeiFenghao.aspx").isEmpty());
        assertEquals("15", backend.requests("User_YNbeiFenghao.aspx").get(0).param("userID"));
    }

    @Test
    public void afterARestartTheMessagesTabListsTheChatsAndCountsTheUnread() throws Exception {
        BackendStandIn backend = TestSupport.backend("messages");
        TestSupport.startMain();
        // logged in on an earlier run: the preferences and the chat token are stored
        TestSupport.logIn(27);
        SharePreferenceUtils.setParam(RuntimeEnvironment.getApplication(), "token", "27:token");
        // meanwhile 白鹭 wrote; then the app's process ended
        RongIM.connect("12:token", null);
        RongIM.getInstance().sendMessage(Message.obtain("27", Conversation.ConversationType.PRIVATE, new TextMessage("到了吗？")), null, null, null);
        RongIM.getInstance().logout();
        TestSupport.idle();

        MainActivity main = TestSupport.startMain();
        // iv_tishitubiao1 is a static view on MainActivity that holds the unread total, 1 for the
        // single message.
        assertEquals("1", MainActivity.iv_tishitubiao1.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.iv_tishitubiao1.getVisibility());
        main.findViewById(R.id.tv_main_message).performClick();
        TestSupport.idle();
        ListView talks = main.findViewById(R.id.lv_conversation);
        // One conversation, the one with 白鹭.
        assertEquals(1, talks.getAdapter().getCount());
        // the chat's ban check asks for the stored user
        Rows.tap(talks, 0);
        Chat.opened(main);
        TestSupport.waitUntil("the ban check", () -> !backend.requests("User_YNbeiFenghao.aspx").isEmpty());
        // The ban check names 27, which it can only have taken from the stored login.
        assertEquals("27", backend.requests("User_YNbeiFenghao.aspx").get(0).param("userID"));
    }
}
