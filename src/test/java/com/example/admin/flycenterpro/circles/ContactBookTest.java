/*
 * Walks the contact book reached from the messages tab: the friends list grouped by letter with a
 * header row, the fans and group-chat screens opened from that header, and finding a user from the
 * menu. Each list is checked by row count and by the visible texts of its rows, and each request
 * by its endpoint and parameters as the backend recorded them. Further tests cover an empty or
 * unmatched search, a refresh after unfollowing from a friend's space, and two refresh events
 * arriving together.
 */
package com.example.admin.flycenterpro.circles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.addresslist.AddressListActivity;
import com.example.admin.flycenterpro.activity.addresslist.FindFriendsByUNActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyFansActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyGroupActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.eventbus.RcView1;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendStandIn;

/** The contact book from the messages tab: friends by letter, fans, group chats, find a user. */
@RunWith(RobolectricTestRunner.class)
public class ContactBookTest {

    @Test
    public void contactBookListsFriendsByLetterFansAndGroupsAndFindsAUser() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        MainActivity main = TestSupport.startMain();
        // Logs in as user 5, whose id every contact-book request below must carry.
        TestSupport.logIn(5);
        main.findViewById(R.id.tv_main_message).performClick();
        TestSupport.idle();
        // The menu icon inside the conversation pane, not any other screen's, opens the contact
        // book.
        main.findViewById(R.id.fl_main_conversation).findViewById(R.id.iv_rightmenu).performClick();
        AddressListActivity book = TestSupport.follow(main, AddressListActivity.class);
        ListView friends = (ListView) book.findViewById(R.id.city_container);
        CircleSteps.waitForRows(friends, 5);
        // Five rows give ten texts: the header row's three entries, then each friend, with a
        // letter shown only on the first friend of its letter, so 毕飞 follows 白鹭 under one B.
        assertEquals(Arrays.asList("圈子", "群聊", "粉丝", "A", "安然", "B", "白鹭", "毕飞", "Z", "Zed"), CircleSteps.rowTexts(friends));
        assertEquals("GZfriends", backend.requests("TongXunLu_Friendslist.aspx").get(0).param("Type"));
        assertEquals("5", backend.requests("TongXunLu_Friendslist.aspx").get(0).param("userId"));

        // Position 0 yields the header row carrying the fans and groups entries, which are clicked
        // on this view.
        View header = friends.getAdapter().getView(0, null, friends);
        header.findViewById(R.id.linear_fans).performClick();
        MyFansActivity fans = TestSupport.follow(book, MyFansActivity.class);
        ListView fanList = (ListView) fans.findViewById(R.id.city_container);
        CircleSteps.waitForRows(fanList, 2);
        assertEquals(Arrays.asList("C", "程远", "D", "丁一"), CircleSteps.rowTexts(fanList));
        assertEquals(View.GONE, fans.findViewById(R.id.relative_error).getVisibility());
        // Fans come from the same endpoint as friends, told apart only by Type, so this is the
        // endpoint's second request.
        assertEquals("FenSi", backend.requests("TongXunLu_Friendslist.aspx").get(1).param("Type"));

        // Lets the fans screen settle before the next tap goes back to the header.
        TestSupport.idle();
        header.findViewById(R.id.linear_group).performClick();
        MyGroupActivity groups = TestSupport.follow(book, MyGroupActivity.class);
        ListView groupList = (ListView) groups.findViewById(R.id.flyzixunListview);
        CircleSteps.waitForRows(groupList, 2);
        assertEquals(Arrays.asList("滑翔伞群", "塞斯纳机友"), CircleSteps.rowTexts(groupList));
        assertEquals("Qunlist", backend.requests("TongXunLu_Qunlist.aspx").get(0).param("Type"));

        TestSupport.idle();
        book.findViewById(R.id.iv_rightmenu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.re_addfriends).performClick();
        FindFriendsByUNActivity find = TestSupport.follow(book, FindFriendsByUNActivity.class);
        EditText search = (EditText) find.findViewById(R.id.et_search);
        search.setText("李");
        // The search runs on the keyboard's search action, as there is no button to press.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) find.findViewById(R.id.lv_searchResult);
        CircleSteps.waitForRows(found, 1);
        assertEquals(Arrays.asList("李机长"), CircleSteps.rowTexts(found));
        // The typed text is sent as searchText unchanged.
        assertEquals("李", backend.requests("Search_QunMember.aspx").get(0).param("searchText"));
    }

    @Test
    public void findingAUserNeedsTextAndTellsWhenNobodyMatches() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        FindFriendsByUNActivity find = Robolectric.buildActivity(FindFriendsByUNActivity.class).setup().get();
        EditText search = (EditText) find.findViewById(R.id.et_search);
        // Whitespace alone counts as empty: a toast appears and no search request is made.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("Search_QunMember.aspx").size());

        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final View nobody = find.findViewById(R.id.relative_error);
        // With no match the error view appears and the result list is hidden, instead of an empty
        // list being shown.
        TestSupport.waitUntil("nobody found", () -> nobody.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find.findViewById(R.id.lv_searchResult).getVisibility());
    }

    @Test
    public void unfollowingAFriendInTheirSpaceRefreshesTheContactBook() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ListView friends = (ListView) book.findViewById(R.id.city_container);
        CircleSteps.waitForRows(friends, 5);
        // Position 2 is the second friend row, after the header at 0 and the first friend at 1; it
        // opens user 12's space.
        friends.performItemClick(null, 2, 2);
        PersonalSpaceActivity space = TestSupport.follow(book, PersonalSpaceActivity.class);
        assertEquals("12", space.getIntent().getStringExtra("tauserId"));
        space.findViewById(R.id.iv_guanzhu).performClick();
        // The unfollow sends an event that makes the open contact book load its friends again,
        // seen as a second friends request.
        TestSupport.waitUntil("friends again", () -> backend.requests("TongXunLu_Friendslist.aspx").size() > 1);
        assertEquals("12", backend.requests("Friend_gzUpdate.aspx").get(0).param("userId"));
        // After the reload the list again holds five rows, the header included.
        CircleSteps.waitForRows(friends, 5);
    }

    @Test
    public void twoRefreshesInARowListEachFriendOnce() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ListView friends = (ListView) book.findViewById(R.id.city_container);
        CircleSteps.waitForRows(friends, 5);
        EventBus.getDefault().post(new RcView1(true));
        // Two refresh events back to back start two loads on top of the first one, hence at least
        // three friends requests.
        EventBus.getDefault().post(new RcView1(true));
        TestSupport.waitUntil("both refreshes", () -> backend.requests("TongXunLu_Friendslist.aspx").size() >= 3);
        // Waits a full real-time second, so both answers have arrived before the rows are read.
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil("both answers", () -> System.currentTimeMillis() > settled);
        // The rows match the single-load list exactly, so the second answer replaced the first
        // instead of adding its friends again.
        assertEquals(Arrays.asList("圈子", "群聊", "粉丝", "A", "安然", "B", "白鹭", "毕飞", "Z", "Zed"), CircleSteps.rowTexts(friends));
    }
}
