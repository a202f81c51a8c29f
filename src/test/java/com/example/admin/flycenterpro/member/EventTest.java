/*
 * Tests an event reached from the home banner. The first test registers for it with the form,
 * returns to the event page, then opens the registration under 我的 and cancels it. The second test
 * checks that the form sends nothing until the terms are accepted and the fields are filled. The
 * third test checks that an event answered with no items keeps its page open. Calling
 * TestSupport.backend again with another folder partway through a test gives answers from that
 * folder to the requests that follow, and those requests are read from the newly returned object.
 */
package com.example.admin.flycenterpro.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.MyActivityGameActivity;
import com.raldetix.mall.activity.registration.RegisterInfoActivity;
import com.raldetix.mall.activity.registration.RegistrationActivity;
import com.raldetix.mall.activity.registration.RegistrationShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/** An event from the home banner, the registration form, and the registration under 我的 > 活动与赛事, where it is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    /**
     * The registration endpoint; tests count its recorded requests to see whether a form was sent.
     */
    private static final String REGISTER = "HD_AppSaishiBMInfo_insert.aspx";

    @Test
    public void aUserRegistersForAnEventFromTheHomeBannerAndCancelsItUnderMyEvents() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        MainActivity main = Steps.mine(41, "报名的飞友");
        // Signed in as user 41, the banner leads to event 71.
        RegistrationShowActivity event = eventFromBanner(main);
        TestSupport.click(event, R.id.iv_registion);
        Intent asked = shadowOf(event).getNextStartedActivity();
        // The form is built from the captured intent rather than followed, so that the same intent
        // can be handed back to the event page as the request of its result.
        RegistrationActivity form = org.robolectric.Robolectric.buildActivity(RegistrationActivity.class, asked).setup().get();
        assertTrue(TestSupport.visibleTexts(form.getWindow().getDecorView()).contains("年满18周岁，持有飞行执照"));

        ((EditText) form.findViewById(R.id.et_name)).setText("李翔");
        TestSupport.click(form, R.id.tv_sex);
        TestSupport.pickInSheet("男");
        ((EditText) form.findViewById(R.id.et_contactphone)).setText("13800000041");
        ((EditText) form.findViewById(R.id.et_identifynumber)).setText("310101198511200022");
        ((EditText) form.findViewById(R.id.et_workcontent)).setText("飞行员");
        TestSupport.click(form, R.id.cb_agree);
        TestSupport.click(form, R.id.iv_submit);
        // Exactly one registration must be sent.
        TestSupport.waitUntil("the registration", () -> backend.requests(REGISTER).size() == 1);
        BackendStandIn.Request sent = backend.requests(REGISTER).get(0);
        // HD_Id is the event id 71 that the banner put into the event page's intent.
        assertEquals("71", sent.param("HD_Id"));
        assertEquals("41", sent.param("userID"));
        assertEquals("李翔", sent.param("BM_userZSname"));
        assertEquals("男", sent.param("BM_UserSex"));
        assertEquals("310101198511200022", sent.param("BM_ID_number"));
        TestSupport.waitUntil("the answer", () -> Steps.dialogTexts().contains("提交成功"));
        // Once the answer dialog shows, no progress dialog may still be showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Confirming the success dialog must finish the form with RESULT_OK.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // back on the event page, which asks the server again: now registered
        BackendStandIn registered = TestSupport.backend("member/registered");
        // Delivering RESULT_OK for the form's intent must make the event page ask for the event
        // once more.
        shadowOf(event).receiveResult(asked, Activity.RESULT_OK, null);
        TestSupport.waitUntil("the event again", () -> registered.requests("HD_AppSaishiInfo_ShareSelect.aspx").size() == 1);

        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.relative_activitygame);
        MyActivityGameActivity mine = TestSupport.follow(main, MyActivityGameActivity.class);
        ListView list = mine.findViewById(R.id.flycollectionListview);
        // My events list two entries once the answer arrives.
        TestSupport.waitUntil("my events", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("41", registered.requests("HD_AppSaishiList_select.aspx").get(0).param("userID"));
        assertTrue(TestSupport.visibleTexts(list.getAdapter().getView(0, null, list)).contains("滑翔伞锦标赛"));
        // Clicks row 0 with a view made by the adapter, since the list may not have laid out its
        // rows.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // The record screen is built from the intent the row started.
        RegisterInfoActivity record = org.robolectric.Robolectric.buildActivity(RegisterInfoActivity.class, opened).setup().get();
        TestSupport.waitUntil("my registration", () -> TestSupport.visibleTexts(record.getWindow().getDecorView()).contains("李翔"));
        // The detail request names the registration by its BM_ID.
        assertEquals("8101", registered.requests("HD_UserBMDetail_select.aspx").get(0).param("BM_ID"));

        TestSupport.click(record, R.id.iv_submit);
        // The cancel button first asks for confirmation; nothing is sent before the positive
        // button is pressed.
        assertTrue(Steps.dialogTexts(), Steps.dialogTexts().contains("确定取消报名吗?"));
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("the cancel", () -> registered.requests("HD_AppUserCancelBM_update.aspx").size() == 1);
        BackendStandIn.Request cancel = registered.requests("HD_AppUserCancelBM_update.aspx").get(0);
        assertEquals("71", cancel.param("HD_Id"));
        assertEquals("41", cancel.param("userID"));
        // After a cancel, the record screen closes with RESULT_OK and a toast.
        TestSupport.waitUntil("the record to close", () -> record.isFinishing());
        assertEquals("取消成功", TestSupport.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
    }

    @Test
    public void theFormIsSentOnlyWithTheTermsAcceptedAndTheRequiredFieldsFilled() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        MainActivity main = Steps.mine(41, "报名的飞友");
        RegistrationShowActivity event = eventFromBanner(main);
        TestSupport.click(event, R.id.iv_registion);
        RegistrationActivity form = TestSupport.follow(event, RegistrationActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("李翔");
        // the submit button answers only once the terms are accepted
        TestSupport.click(form, R.id.iv_submit);
        assertEquals(0, backend.requests(REGISTER).size());
        TestSupport.click(form, R.id.cb_agree);
        TestSupport.click(form, R.id.iv_submit);
        // With the terms accepted but the fields other than the name empty, a dialog asks for the
        // required fields and still nothing is sent.
        assertTrue(Steps.dialogTexts(), Steps.dialogTexts().contains("请检查必填项!"));
        assertEquals(0, backend.requests(REGISTER).size());
    }

    @Test
    public void anEventThatTheServerAnswersWithNoItemsLeavesItsPageOpen() throws Exception {
        TestSupport.backend("member");
        // No user is signed in here.
        MainActivity main = TestSupport.startMain();
        TestSupport.click(main, R.id.tv_main_home);
        ViewGroup banner = main.findViewById(R.id.top_news_viewpager);
        TestSupport.waitUntil("the banner", () -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        // The switch comes after the banner has loaded, so the banner still comes from member and
        // only the event is answered from member/noevent.
        BackendStandIn noEvent = TestSupport.backend("member/noevent");
        TestSupport.click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        RegistrationShowActivity event = TestSupport.follow(main, RegistrationShowActivity.class);
        // Done when the event request has been answered and the loading overlay is hidden.
        TestSupport.waitUntil("the event", () -> noEvent.requests("HD_AppSaishiInfo_ShareSelect.aspx").size() == 1
                && event.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        // An empty answer must not close the page.
        assertFalse(event.isFinishing());
    }

    /** From the home tab, taps the banner of the event and waits for its page. */
    private static RegistrationShowActivity eventFromBanner(MainActivity main) {
        TestSupport.click(main, R.id.tv_main_home);
        // The banner's first child holds its pages; the wait ends once it has at least one, and
        // the first page is tapped.
        ViewGroup banner = main.findViewById(R.id.top_news_viewpager);
        TestSupport.waitUntil("the banner", () -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        TestSupport.click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        RegistrationShowActivity event = TestSupport.follow(main, RegistrationShowActivity.class);
        // The banner's first page opens event 71, the id the later registration checks expect.
        assertEquals(71, event.getIntent().getIntExtra("activityId", 0));
        // The page is ready once the event's name shows.
        TestSupport.waitUntil("the event", () -> TestSupport.visibleTexts(event.getWindow().getDecorView()).contains("滑翔伞锦标赛"));
        return event;
    }
}
