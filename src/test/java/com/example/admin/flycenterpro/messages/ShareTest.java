/*
 * Robolectric tests of sharing a personal-space post. From the post's share sheet, the WeChat item
 * fails with a toast, while the 私信 item opens ForwardActivity. There, friends or recent chats are
 * checked, searched and sent a card that then appears in a RongIM private chat. Each test selects
 * the "messages" backend, starts MainActivity, logs in through Chat and opens a contact's space;
 * forwardFirstPost bundles the sheet-to-forward-screen steps. Some tests first connect to RongIM
 * as other users and message the target user, so the recent-chats tab has rows once that user logs
 * in.
 */
package com.example.admin.flycenterpro.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ForwardActivity;

import backend.BackendStandIn;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post is forwarded into a chat; sharing it to WeChat reports the missing app. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void aPostIsForwardedIntoAChatAndWeChatIsNotThere() throws Exception {
        BackendStandIn backend = TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        Chat.logIn(17);
        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 1);
        // The first row of the space's post list; its rl_collection view opens the share sheet.
        View post = TestSupport.recyclerRow(space.getWindow().getDecorView(), R.id.my_list, 0);

        // WeChat is not installed here: the share reports the error
        post.findViewById(R.id.rl_collection).performClick();
        TestSupport.idle();
        // The latest dialog is the sheet just opened by the post.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.iv_wcchat).performClick();
        TestSupport.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // A failed share also dismisses the sheet, so the next share must reopen it.
        assertFalse(sheet.isShowing());

        // 私信: pick a friend and send the post to him
        post.findViewById(R.id.rl_collection).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_sixin).performClick();
        ForwardActivity forward = TestSupport.follow(space, ForwardActivity.class);
        ((TabLayout) forward.findViewById(R.id.indicator)).getTabAt(1).select();
        // Idling after the tab switch lets the friends list fill before it is read.
        TestSupport.idle();
        ListView friends = forward.findViewById(R.id.ll_container).findViewById(R.id.city_container);
        // Position 1 counts header rows, as Rows.row does, so this is the first friend under the
        // list's top row.
        View wang = Rows.row(friends, 1);
        assertTrue(TestSupport.visibleTexts(wang).contains("王航"));
        wang.findViewById(R.id.cb_isChecked).performClick();
        TestSupport.idle();
        // The send button counts the checked people: one checkbox gives "发送(1)".
        assertEquals("发送(1)", ((TextView) forward.findViewById(R.id.tv_send)).getText().toString());
        forward.findViewById(R.id.tv_send).performClick();
        TestSupport.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog previews the card with the post's title before anything is sent.
        assertTrue(TestSupport.visibleTexts(confirm.getWindow().getDecorView()).contains("第一次单飞"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Sending completes asynchronously; the success toast marks the end, and the forward
        // screen finishes with it.
        TestSupport.waitUntil("the sent card", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(forward.isFinishing());

        // the card is in the chat with him, opened from the messages tab (once his name has come)
        TestSupport.waitUntil("his name", () -> "王航".equals(RongIM.getInstance()
                .getConversation(Conversation.ConversationType.PRIVATE, "13").getConversationTitle()));
        // The conversation title arrives asynchronously, so the wait above must finish before the
        // messages tab is read, or the row would lack the name.
        Back.to(main);
        main.findViewById(R.id.tv_main_message).performClick();
        TestSupport.idle();
        ListView talks = main.findViewById(R.id.lv_conversation);
        // The only row shown is the chat with the friend the card was sent to.
        assertEquals(Arrays.asList("王航"), TestSupport.visibleTexts(Rows.row(talks, 0)));
        Rows.tap(talks, 0);
        ChatConversationActivity chat = Chat.opened(main);
        // The card shows the post's title followed by its text.
        assertEquals(Arrays.asList("第一次单飞", "今天在珠海完成了第一次单飞"), Chat.shown(chat));

        // a tap on the card opens the post
        ListView messages = Chat.first(chat.findViewById(R.id.groups), ListView.class);
        // The card is the chat's first and only message row.
        Rows.tap(messages, 0);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalSpaceDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The started detail screen receives the post as the int extra "xxId".
        assertEquals(601, opened.getIntExtra("xxId", 0));
    }

    @Test
    public void aFriendFoundBySearchOpensTheirOwnSpace() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        Chat.logIn(17);
        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 1);
        ForwardActivity forward = forwardFirstPost(space);
        ((TabLayout) forward.findViewById(R.id.indicator)).getTabAt(1).select();
        TestSupport.idle();
        ListView friends = forward.findViewById(R.id.ll_container).findViewById(R.id.city_container);
        // Reading row 1 waits until the friends have loaded, so the search below filters a full
        // list.
        Rows.row(friends, 1);
        EditText search = forward.findViewById(R.id.et_search);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching "王" leaves one entry, which is then tapped at position 0.
        assertEquals(1, friends.getAdapter().getCount());
        Rows.tap(friends, 0);
        Intent opened = shadowOf(forward).getNextStartedActivity();
        assertEquals(PersonalSpaceActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping a friend opens their own space with their id as a string extra, the same id "13"
        // used for the chat in the first test.
        assertEquals("13", opened.getStringExtra("tauserId"));
    }

    @Test
    public void aBracketInTheRecentChatsSearchIsTakenAsText() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        // Connecting as another user and messaging user 47 gives 47 a recent chat before 47 logs
        // in.
        RongIM.connect("12:token", null);
        RongIM.getInstance().sendMessage(Message.obtain("47", Conversation.ConversationType.PRIVATE, new TextMessage("你好")), null, null, null);
        Chat.logIn(47);
        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 1);
        ForwardActivity forward = forwardFirstPost(space);
        ListView recent = forward.findViewById(R.id.ll_container).findViewById(R.id.lv_conversation);
        // The recent chats load asynchronously, so the search must wait for at least one row.
        TestSupport.waitUntil("the recent chats", () -> recent.getAdapter() != null && recent.getAdapter().getCount() > 0);
        EditText search = forward.findViewById(R.id.et_search);
        search.setText("白鹭(");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unbalanced bracket in the query still yields a normal no-match result: the error view
        // is shown instead of a failure.
        assertEquals(View.VISIBLE, forward.findViewById(R.id.ll_container).findViewById(R.id.rl_error).getVisibility());
    }

    @Test
    public void forwardingNeedsAChoice_recentChatsAreSearched_aNoteGoesBeforeTheCard() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        // 白鹭 and 王航 wrote to user 37 before
        for (String friend : new String[]{"12", "13"}) {
            RongIM.connect(friend + ":token", null);
            RongIM.getInstance().sendMessage(Message.obtain("37", Conversation.ConversationType.PRIVATE, new TextMessage("你好")), null, null, null);
        }
        Chat.logIn(37);
        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 1);
        ForwardActivity forward = forwardFirstPost(space);

        forward.findViewById(R.id.tv_send).performClick();
        // Sending with nobody checked is refused with a toast and no confirm dialog.
        assertEquals("您还没有选择要分享的人", ShadowToast.getTextOfLatestToast());

        ListView recent = forward.findViewById(R.id.ll_container).findViewById(R.id.lv_conversation);
        TestSupport.waitUntil("the recent chats", () -> recent.getAdapter() != null && recent.getAdapter().getCount() == 2);
        EditText search = forward.findViewById(R.id.et_search);
        search.setText("白");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching "白" keeps only one of the two recent chats.
        assertEquals(1, recent.getAdapter().getCount());
        View bailu = Rows.row(recent, 0);
        assertTrue(TestSupport.visibleTexts(bailu).contains("白鹭"));
        bailu.findViewById(R.id.cb_isChecked).performClick();
        TestSupport.idle();
        assertEquals("发送(1)", ((TextView) forward.findViewById(R.id.tv_send)).getText().toString());
        forward.findViewById(R.id.tv_send).performClick();
        TestSupport.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.et_wantsay)).setText("看看这个");
        confirm.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitUntil("the sent card", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        space.findViewById(R.id.iv_sixin).performClick();
        ChatConversationActivity chat = Chat.opened(space);
        // The chat shows the earlier greeting, then the note, then the card's title and text, in
        // sending order.
        assertEquals(Arrays.asList("你好", "看看这个", "第一次单飞", "今天在珠海完成了第一次单飞"), Chat.shown(chat));
    }

    @Test
    public void aPostWhoseTitleHasQuotesAndWhoseTextHasALineBreakReachesTheChatAsWritten() throws Exception {
        TestSupport.backend("messages");
        MainActivity main = TestSupport.startMain();
        Chat.logIn(57);
        // This contact's first post has a title with quotes and text with a line break.
        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 2);
        ForwardActivity forward = forwardFirstPost(space);
        ((TabLayout) forward.findViewById(R.id.indicator)).getTabAt(1).select();
        TestSupport.idle();
        ListView friends = forward.findViewById(R.id.ll_container).findViewById(R.id.city_container);
        // Checking the first friend at row 1 (header counted) is enough to enable sending.
        Rows.row(friends, 1).findViewById(R.id.cb_isChecked).performClick();
        TestSupport.idle();
        forward.findViewById(R.id.tv_send).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitUntil("the sent card", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        space.findViewById(R.id.iv_sixin).performClick();
        ChatConversationActivity chat = Chat.opened(space);
        // The quotes and the newline survive the trip into the card unchanged.
        assertEquals(Arrays.asList("试飞\"小鹰500\"", "今天在珠海试飞了小鹰500\n航线：珠海—阳江"), Chat.shown(chat));
    }

    /** The share sheet of the space's first post, then its 私信 item: the forward screen. */
    private static ForwardActivity forwardFirstPost(PersonalSpaceActivity space) {
        View post = TestSupport.recyclerRow(space.getWindow().getDecorView(), R.id.my_list, 0);
        post.findViewById(R.id.rl_collection).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_sixin).performClick();
        // The forward screen is the activity that the space started from the 私信 item.
        return TestSupport.follow(space, ForwardActivity.class);
    }
}
