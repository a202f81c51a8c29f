/*
 * Robolectric tests that walk a logged-in or guest user through finding, joining and creating
 * circles and group chats, screen by screen. Each test loads the "circles" fixture set with
 * TestSupport.backend before any screen opens. It then moves from one started activity to the next
 * with TestSupport.follow and hands results back with CircleSteps.returnResult. Screens load
 * asynchronously, so each check polls with waitUntil or waitForRows before reading text. Every
 * test ends by checking the labels on screen and the parameters that BackendStandIn recorded for
 * each request. openMyCircles is the shared route from the main screen to the circle list for user
 * 5.
 */
package com.example.admin.flycenterpro.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.activity.CityListActivity;
import com.example.admin.flycenterpro.activity.CreateGroupActivity;
import com.example.admin.flycenterpro.activity.CreateInvateFriendActivity;
import com.example.admin.flycenterpro.activity.addresslist.FindCircleByNameActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyCircleActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyCircleFindActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyGroupActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.TagViewActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.example.admin.flycenterpro.utils.CityDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/** Find a circle by name and apply to join it; create a circle with a region and tags and invite followed users. */
@RunWith(RobolectricTestRunner.class)
public class FindAndCreateCircleTest {

    @Test
    public void findCircleByNameAndApplyToJoin() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        MyCircleActivity circles = openMyCircles();
        ((TabLayout) circles.findViewById(R.id.indicator)).getTabAt(1).select();
        TextView join = (TextView) circles.findViewById(R.id.tv_manage);
        assertEquals("加入", join.getText().toString());
        join.performClick();
        MyCircleFindActivity more = TestSupport.follow(circles, MyCircleFindActivity.class);
        ListView found = (ListView) more.findViewById(R.id.circlefindListview);
        // The found list fills from the first Find_QunlistNew request, so it must reach three rows
        // before anything reads it.
        CircleSteps.waitForRows(found, 3);

        // The name search replaces the adapter instead of refilling it, so the wait below detects
        // the reload by comparing adapter identity.
        Object firstPage = found.getAdapter();
        more.findViewById(R.id.iv_rightmenu).performClick();
        FindCircleByNameActivity byName = TestSupport.follow(more, FindCircleByNameActivity.class);
        EditText search = (EditText) byName.findViewById(R.id.et_search);
        search.setText("滑翔");
        // The search runs from the keyboard's search action, not from a button, so the editor
        // action is fired directly.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The name screen's result is delivered to the find screen as its activity result, and
        // that result triggers the second list request.
        CircleSteps.returnResult(byName, more);
        TestSupport.waitUntil("circles by name", () -> found.getAdapter() != firstPage);
        // Request 0 is the initial list load from the wait above and request 1 is the name search,
        // which carries the typed text as QuanName.
        assertEquals("滑翔", backend.requests("Find_QunlistNew.aspx").get(1).param("QuanName"));
        List<String> rows = CircleSteps.rowTexts(found);
        // rowTexts flattens every row's texts in order, so the first five entries belong to the
        // first circle: its name, its join label, two counts and its intro.
        assertEquals(Arrays.asList("华东滑翔伞", "加入", "36", "5", "周末一起飞"), rows.subList(0, 5));

        // The row view comes straight from the adapter, and its join button is clicked without
        // relying on the ListView's own laid-out children.
        found.getAdapter().getView(0, null, found).findViewById(R.id.isJiaru).performClick();
        CircleApplyToActivity apply = TestSupport.follow(more, CircleApplyToActivity.class);
        ((EditText) apply.findViewById(R.id.et_content)).setText("我是滑翔伞飞行员");
        apply.findViewById(R.id.tv_manage).performClick();
        TestSupport.waitUntil("apply", () -> backend.requests("UserApply_AddQun.aspx").size() == 1);
        BackendStandIn.Request sent = backend.requests("UserApply_AddQun.aspx").get(0);
        // GroupID is the id of the first found circle in the fixture, and userID 5 comes from the
        // login in openMyCircles.
        assertEquals("401", sent.param("GroupID"));
        assertEquals("5", sent.param("userID"));
        assertEquals("我是滑翔伞飞行员", sent.param("reasonText"));
    }

    @Test
    public void createCircleWithRegionAndTagsAndInviteTwoFollowedUsers() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        MyCircleActivity circles = openMyCircles();
        TextView create = (TextView) circles.findViewById(R.id.tv_manage);
        assertEquals("创建", create.getText().toString());
        create.performClick();
        CreateGroupActivity form = TestSupport.follow(circles, CreateGroupActivity.class);
        // The form fills the static CityDataModel lists. Both must hold three cities before the
        // picker opens, or the picker would show an empty list.
        TestSupport.waitUntil("cities", () -> CityDataModel.list.size() == 3 && CityDataModel.flist.size() == 3);

        form.findViewById(R.id.relative_selectCity).performClick();
        CityListActivity cities = TestSupport.follow(form, CityListActivity.class);
        ListView cityList = (ListView) cities.findViewById(R.id.city_container);
        // Each row shows its section letter with its city, so three rows give six texts.
        assertEquals(Arrays.asList("B", "北京", "C", "成都", "S", "上海"), CircleSteps.rowTexts(cityList));
        // Position 2 is the third row, the one with "S" and "上海", which is why the form then shows
        // 上海.
        cityList.performItemClick(null, 2, 2);
        CircleSteps.returnResult(cities, form);
        assertEquals("上海", ((TextView) form.findViewById(R.id.tv_select_city)).getText().toString());

        form.findViewById(R.id.relative_selectInterest).performClick();
        TagViewActivity tags = TestSupport.follow(form, TagViewActivity.class);
        ViewGroup flow = (ViewGroup) tags.findViewById(R.id.flow_layout);
        // The tag flow layout fills asynchronously, so the first tag is tapped only after all
        // three chips exist.
        TestSupport.waitUntil("tags", () -> flow.getChildCount() == 3);
        flow.getChildAt(0).performClick();
        ((EditText) tags.findViewById(R.id.et_tag)).setText("夜航");
        tags.findViewById(R.id.tv_add).performClick();
        tags.findViewById(R.id.tv_manage).performClick();
        CircleSteps.returnResult(tags, form);
        // The picked chip and the typed custom tag come back joined by a comma, the chip first.
        assertEquals("滑翔伞,夜航", ((TextView) form.findViewById(R.id.tv_select_interest)).getText().toString());

        ((EditText) form.findViewById(R.id.et_groupIntro)).setText("上海周边的飞友");
        EditText name = (EditText) form.findViewById(R.id.et_groupName);
        name.setText("FlyClub");
        // The first submit asks GroupName_YNshiy about "FlyClub". The fixture reports the name as
        // taken, so a toast shows and no screen starts.
        form.findViewById(R.id.tv_manage).performClick();
        TestSupport.waitUntil("taken name", () -> "该圈子名称已使用，请更换".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).peekNextStartedActivity());
        name.setText("长三角飞友");
        // Pending work is flushed so the second submit sees the new name, not the old one.
        TestSupport.idle();
        form.findViewById(R.id.tv_manage).performClick();
        TestSupport.waitUntil("name check", () -> shadowOf(form).peekNextStartedActivity() != null);
        // Request 1 is the second name check, made with the new name, and only after it passes
        // does the invite screen start.
        assertEquals("长三角飞友", backend.requests("GroupName_YNshiy.aspx").get(1).param("GroupName"));
        CreateInvateFriendActivity invite = TestSupport.follow(form, CreateInvateFriendActivity.class);
        ListView followed = (ListView) invite.findViewById(R.id.city_container);
        CircleSteps.waitForRows(followed, 3);
        // Rows 0 and 2 are checked directly through their checkbox views, skipping row 1.
        followed.getAdapter().getView(0, null, followed).findViewById(R.id.cb_isChecked).performClick();
        followed.getAdapter().getView(2, null, followed).findViewById(R.id.cb_isChecked).performClick();
        TestSupport.idle();
        TextView confirm = (TextView) invite.findViewById(R.id.tv_manage);
        // The confirm label counts the checked invitees: two checkboxes give "确定(2)".
        assertEquals("确定(2)", confirm.getText().toString());
        CircleSteps.clickGuarded(confirm);

        TestSupport.waitUntil("group chat", () -> shadowOf(invite).peekNextStartedActivity() != null);
        BackendStandIn.Request sent = backend.requests("Establish_GroupNew.aspx").get(0);
        // QQType is "Quan" when a circle is created here, whereas a plain group chat from the last
        // test sends "Qun".
        assertEquals("Quan", sent.param("QQType"));
        assertEquals("21", sent.param("ClassId"));
        assertEquals("7", sent.param("Type"));
        // Only the typed custom tag goes in zdyTypeLab. The picked chip is carried by ClassId and
        // Type, whose values come from the fixture.
        assertEquals("夜航", sent.param("zdyTypeLab"));
        assertEquals("长三角飞友", sent.param("GroupName"));
        // userIdStr joins the ids of checked rows 0 and 2 with a comma.
        assertEquals("11,13", sent.param("userIdStr"));
        ChatConversationActivity chat = CircleSteps.followChat(invite);
        // The chat opens from a URI whose path marks a group conversation. Its targetId is the
        // group id from the server's reply, 501.
        assertEquals("/conversation/group", chat.getIntent().getData().getPath());
        assertEquals("501", chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("长三角飞友", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // Both the form and the invite screen finish once the chat starts, so going back from the
        // chat skips them.
        assertTrue(form.isFinishing());
        assertTrue(invite.isFinishing());

        // the new circle has no posts yet: its space opens with an empty first page
        TestSupport.waitUntil("the circle icon", () -> shadowOf(((ImageView) chat.findViewById(R.id.iv_righticon)).getDrawable())
                .getCreatedFromResId() == R.mipmap.tubiao_qzkongjin);
        chat.findViewById(R.id.iv_rightmenu).performClick();
        CircleSpaceActivity space = TestSupport.follow(chat, CircleSpaceActivity.class);
        // The post count label is filled once the space's first page has loaded, and it shows zero
        // for the new circle.
        TestSupport.waitUntil("the empty first page", () -> "圈子动态(0条)".equals(((TextView) space.findViewById(R.id.tv_fabuCount)).getText().toString()));
    }

    @Test
    public void joiningAsksGuestsToLogInTellsJoinedCirclesApartAndNeedsAReason() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        // This activity is built without any login, so it behaves as a guest.
        MyCircleFindActivity asGuest = Robolectric.buildActivity(MyCircleFindActivity.class).setup().get();
        ListView guestList = (ListView) asGuest.findViewById(R.id.circlefindListview);
        CircleSteps.waitForRows(guestList, 3);
        guestList.getAdapter().getView(0, null, guestList).findViewById(R.id.isJiaru).performClick();
        // A guest's join tap opens a login alert and starts nothing.
        assertEquals("您还没有登录，请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(asGuest).getNextStartedActivity());

        TestSupport.logIn(5);
        // After logIn(5), a new find screen is built instead of reusing the guest one.
        MyCircleFindActivity more = Robolectric.buildActivity(MyCircleFindActivity.class).setup().get();
        ListView found = (ListView) more.findViewById(R.id.circlefindListview);
        CircleSteps.waitForRows(found, 3);
        // Row 1 is a circle that user 5 already belongs to, so a toast shows in place of the apply
        // screen.
        found.getAdapter().getView(1, null, found).findViewById(R.id.isJiaru).performClick();
        assertEquals("您已经加入该圈子了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(more).getNextStartedActivity());

        found.getAdapter().getView(0, null, found).findViewById(R.id.isJiaru).performClick();
        CircleApplyToActivity apply = TestSupport.follow(more, CircleApplyToActivity.class);
        // Submitting with an empty reason stops at a toast, and no UserApply_AddQun request goes
        // out.
        apply.findViewById(R.id.tv_manage).performClick();
        TestSupport.idle();
        assertEquals("加群理由不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("UserApply_AddQun.aspx").size());
    }

    @Test
    public void aGroupChatNeedsAnInviteeAndTakesTheNameTheServerGives() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        // The group list's tv_manage opens the same invite screen as circle creation, but without
        // any circle details.
        groups.findViewById(R.id.tv_manage).performClick();
        CreateInvateFriendActivity invite = TestSupport.follow(groups, CreateInvateFriendActivity.class);
        ListView followed = (ListView) invite.findViewById(R.id.city_container);
        CircleSteps.waitForRows(followed, 3);
        // Confirming with no invitee checked shows an alert and sends no Establish_GroupNew
        // request.
        CircleSteps.clickGuarded(invite.findViewById(R.id.tv_manage));
        assertEquals("你还没有邀请任何人，不能创建群组", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The positive button only dismisses the alert, leaving the invite screen ready for
        // another try.
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, backend.requests("Establish_GroupNew.aspx").size());

        followed.getAdapter().getView(1, null, followed).findViewById(R.id.cb_isChecked).performClick();
        TestSupport.idle();
        CircleSteps.clickGuarded(invite.findViewById(R.id.tv_manage));
        TestSupport.waitUntil("group chat", () -> shadowOf(invite).peekNextStartedActivity() != null);
        BackendStandIn.Request sent = backend.requests("Establish_GroupNew.aspx").get(0);
        assertEquals("Qun", sent.param("QQType"));
        assertEquals("12", sent.param("userIdStr"));
        // No name is entered for a plain group chat, so GroupName goes out blank and the chat
        // title comes from the server's reply.
        assertEquals("", sent.param("GroupName"));
        ChatConversationActivity chat = CircleSteps.followChat(invite);
        assertEquals("502", chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("pilot、白鹭", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    /** 我的 tab > 我的圈子, logged in as user 5. */
    static MyCircleActivity openMyCircles() {
        // The main screen starts before the login, then the mine tab is opened and the pending
        // work flushed so the my-circle row exists before it is clicked.
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(5);
        main.findViewById(R.id.tv_main_mine).performClick();
        TestSupport.idle();
        main.findViewById(R.id.relative_mycircle).performClick();
        return TestSupport.follow(main, MyCircleActivity.class);
    }

    @Test
    public void clearingTheTagsOfTheFilterStopsFilteringByThem() throws Exception {
        // The list must be loaded before filtering, because the filter's tags come after the first
        // Find_QunlistNew request.
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        MyCircleFindActivity more = Robolectric.buildActivity(MyCircleFindActivity.class).setup().get();
        ListView found = (ListView) more.findViewById(R.id.circlefindListview);
        CircleSteps.waitForRows(found, 3);
        ViewGroup flow = (ViewGroup) more.findViewById(R.id.flow_layout);
        more.findViewById(R.id.ll_filter).performClick();
        // the tap scrolls the filter bar's row under the title: that row is past this short list, so stop the scroll
        found.smoothScrollBy(0, 0);
        TestSupport.waitUntil("tags", () -> flow.getChildCount() == 3);
        flow.getChildAt(0).performClick();
        more.findViewById(R.id.tv_confirm).performClick();
        // Confirming the filter sends a second Find_QunlistNew request, with the picked tag's
        // value in Type.
        TestSupport.waitUntil("filtered", () -> backend.requests("Find_QunlistNew.aspx").size() == 2);
        assertEquals("7", backend.requests("Find_QunlistNew.aspx").get(1).param("Type"));

        more.findViewById(R.id.ll_filter).performClick();
        found.smoothScrollBy(0, 0);
        // Tapping the same chip again deselects it, so no tag is left selected.
        flow.getChildAt(0).performClick();
        more.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitUntil("unfiltered", () -> backend.requests("Find_QunlistNew.aspx").size() == 3);
        // With no tag selected, Type is still sent but is blank, so the third request no longer
        // filters.
        assertEquals("", backend.requests("Find_QunlistNew.aspx").get(2).param("Type"));
    }
}
