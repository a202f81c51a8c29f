/*
 * Drives the fly circle feed under Robolectric into a post's detail, full-screen photo and video
 * screens, and checks both what the screens show and which requests reach the backend. Each test
 * picks a backend scenario with TestSupport.backend, opens the circle with
 * FlyCircleSteps.openFlyCircle(3), clicks a feed row and follows the activity that click started,
 * then waits for known text before acting. Comments are typed into the InputDialog returned by
 * openInput; photo posts keep their comments in a ListBottomSheetDialogFragment found by sheet.
 * Calling TestSupport.backend again mid-test changes what later requests get, and the returned
 * object is the one whose recorded requests are then asserted by endpoint name and parameter.
 */
package com.example.admin.flycenterpro.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.personalspace.PersonalDetailVideoActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.example.admin.flycenterpro.view.InputDialog;
import com.example.admin.flycenterpro.view.ListBottomSheetDialogFragment;
import com.raldetix.mall.activity.CompanyShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendStandIn;

/** A circle post opened from the feed, with its comments; commenting, replying, deleting a comment. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /**
     * Clicks the feed row at the given position, passing it as both position and id, and returns
     * only once the given comment text is visible, so callers can reach comment rows knowing the
     * list has loaded.
     */
    private static PersonalSpaceDetailActivity openPost(FlyCirclePager circle, int row, String comment) {
        ListView list = circle.findViewById(R.id.circlefindListview);
        list.performItemClick(null, row, row);
        // follow hands back the PersonalSpaceDetailActivity that the row click started from the
        // circle pager.
        PersonalSpaceDetailActivity detail = TestSupport.follow(circle, PersonalSpaceDetailActivity.class);
        TestSupport.waitUntil("the comments", () -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains(comment));
        return detail;
    }

    /** Selects the circle's photo tab and waits for its posts. */
    private static ListView photoCircle(FlyCirclePager circle) {
        // Tab index 3 is the photo tab named in the Javadoc above.
        XTabLayout tabs = circle.findViewById(R.id.indicator);
        tabs.getTabAt(3).select();
        final ListView list = circle.findViewById(R.id.circlefindListview);
        // Waiting for a known photo post title makes sure the list holds the photo tab's rows and
        // not rows left over from the tab shown before.
        TestSupport.waitUntil("the photo circle", () -> TestSupport.visibleTexts(list).contains("黄昏下的跑道"));
        return list;
    }

    /**
     * Idling after the click lets the dialog be created and shown; the latest dialog is then cast
     * to InputDialog, so a click that shows some other kind of dialog fails right here with a
     * ClassCastException.
     */
    private static InputDialog openInput(android.view.View button) {
        button.performClick();
        TestSupport.idle();
        return (InputDialog) ShadowDialog.getLatestDialog();
    }

    /** Replies to the first comment, then writes a plain comment from the given input: the second carries no reply id. */
    private static void replyThenComment(BackendStandIn backend, ListView comments, String repliedId, android.view.View commentInput) {
        // Clicking a comment row's ll_item_city opens the input as a reply to that comment.
        InputDialog input = openInput(comments.getChildAt(0).findViewById(R.id.ll_item_city));
        ((EditText) input.findViewById(R.id.et_inputText)).setText("同去");
        input.findViewById(R.id.tv_submitcontent).performClick();
        // Insert requests are counted cumulatively on this backend object, so the reply is the
        // first one and must carry the replied comment's id as Beihf_hfid.
        TestSupport.waitUntil("the reply", () -> backend.requests("detailsPinglun_insert.aspx").size() == 1);
        assertEquals(repliedId, backend.requests("detailsPinglun_insert.aspx").get(0).param("Beihf_hfid"));

        // Lets the reply's completion run before the next dialog opens, so the dialog returned
        // next is the one the comment input shows.
        TestSupport.idle();
        input = openInput(commentInput);
        ((EditText) input.findViewById(R.id.et_inputText)).setText("我也去");
        input.findViewById(R.id.tv_submitcontent).performClick();
        TestSupport.waitUntil("the comment", () -> backend.requests("detailsPinglun_insert.aspx").size() == 2);
        assertEquals("我也去", backend.requests("detailsPinglun_insert.aspx").get(1).param("hfcontent"));
        // An empty Beihf_hfid shows that the reply target was cleared after the reply was sent; a
        // leftover id would turn the plain comment into a second reply.
        assertEquals("", backend.requests("detailsPinglun_insert.aspx").get(1).param("Beihf_hfid"));
    }

    @Test
    public void postShowsItsCommentsAndASentCommentShows() throws Exception {
        // The scenario is chosen before the circle opens, because the feed's first load already
        // goes to the backend.
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        // Row 0 is the post whose comment list contains the awaited text.
        PersonalSpaceDetailActivity detail = openPost(circle, 0, "恭喜首次单飞！");
        List<String> texts = TestSupport.visibleTexts(detail.getWindow().getDecorView());
        // Passing the visible texts as the message shows on failure what the screen actually held.
        assertTrue(texts.toString(), texts.contains("今天在安阳完成了第一次单飞") && texts.contains("天气真好") && texts.contains("评论 (2)"));

        InputDialog input = openInput(detail.findViewById(R.id.tv_inputCommen));
        ((EditText) input.findViewById(R.id.et_inputText)).setText("下次带上我");
        // Switching scenario after the dialog opens but before submit means the insert and
        // everything after it go to circle/commented and are recorded on this returned object,
        // which is why get(0) is the insert.
        BackendStandIn backend = TestSupport.backend("circle/commented");
        input.findViewById(R.id.tv_submitcontent).performClick();
        TestSupport.waitUntil("the new comment", () -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("下次带上我"));
        BackendStandIn.Request sent = backend.requests("detailsPinglun_insert.aspx").get(0);
        assertEquals("下次带上我", sent.param("hfcontent"));
        assertEquals("501", sent.param("xxid"));
        // The expected user_id is "3", the same number given to openFlyCircle.
        assertEquals("3", sent.param("user_id"));
        // The header count goes from 2 to 3 after one sent comment.
        assertTrue(TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("评论 (3)"));
        // the feed's row counts the comment too
        ListView feed = circle.findViewById(R.id.circlefindListview);
        // Feed row 0 is the post just commented on; its count reads 3 without reopening the feed,
        // so the detail screen carries the new count back to the list.
        assertEquals("3", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_pinglunCount)).getText().toString());
    }

    @Test
    public void emptyCommentAndReplyToOneselfAreRefusedAReplyNamesItsCommentAndOwnCommentIsDeleted() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        // Row 1 is a different post (its xxid below is 502, not 501) whose comments include one
        // written by the current user.
        PersonalSpaceDetailActivity detail = openPost(circle, 1, "算我一个");
        ListView comments = detail.findViewById(R.id.lv_pinglun);

        InputDialog input = openInput(detail.findViewById(R.id.tv_inputCommen));
        // Submitting with no text gives the empty-content toast; the later wait for exactly one
        // insert also shows that this submit sent nothing.
        input.findViewById(R.id.tv_submitcontent).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Dismissed so this dialog is not left on screen when the reply dialog opens.
        input.dismiss();

        // Child 1 is the user's own comment, so clicking it only toasts a refusal and opens no
        // input.
        comments.getChildAt(1).findViewById(R.id.ll_item_city).performClick();
        assertEquals("不能回复自己的评论", ShadowToast.getTextOfLatestToast());

        input = openInput(comments.getChildAt(0).findViewById(R.id.ll_item_city));
        EditText text = input.findViewById(R.id.et_inputText);
        // The hint names the author of comment 0, the comment being replied to.
        assertEquals("回复云端飞手:", text.getHint().toString());
        text.setText("同去");
        input.findViewById(R.id.tv_submitcontent).performClick();
        TestSupport.waitUntil("the reply", () -> backend.requests("detailsPinglun_insert.aspx").size() == 1);
        // 911 is the id of comment 0, and 502 the xxid of the post opened from row 1.
        assertEquals("911", backend.requests("detailsPinglun_insert.aspx").get(0).param("Beihf_hfid"));
        assertEquals("502", backend.requests("detailsPinglun_insert.aspx").get(0).param("xxid"));

        // After the reply the comment list is reloaded; waiting for more than one child keeps
        // getChildAt(1) from running against a list that is being rebuilt.
        TestSupport.waitUntil("the comments again", () -> comments.getChildCount() > 1);
        // The delete button opens an AlertDialog to confirm; idling lets it be shown before it is
        // fetched.
        comments.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        TestSupport.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil("the delete", () -> "删除评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // 912 is the id of the user's own comment, sent as hfid.
        assertEquals("912", backend.requests("Delete_pinglun.aspx").get(0).param("hfid"));
        assertTrue(TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("评论 (1)"));
    }

    @Test
    public void aCommentWrittenAfterAReplyIsNoReply() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        PersonalSpaceDetailActivity detail = openPost(circle, 1, "算我一个");
        ListView comments = detail.findViewById(R.id.lv_pinglun);

        // Uses the same post as the previous test, so the reply again targets comment 911.
        replyThenComment(backend, comments, "911", detail.findViewById(R.id.tv_inputCommen));
    }

    /**
     * Returns the first ListBottomSheetDialogFragment in the activity's support fragment manager,
     * or null when none is attached; callers call it again inside waits because the fragment and
     * its view appear later, and a recreated activity holds a new instance.
     */
    private static Fragment sheet(PersonalSpaceImageActivity photos) {
        for (Fragment fragment : photos.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ListBottomSheetDialogFragment) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void photoPostOpensFullScreenWithItsCommentSheet() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = photoCircle(circle);
        // Row 0 of the photo tab is the photo post, opened full screen rather than in the detail
        // screen.
        list.performItemClick(null, 0, 0);
        PersonalSpaceImageActivity photos = TestSupport.follow(circle, PersonalSpaceImageActivity.class);
        TestSupport.waitUntil("the post", () -> TestSupport.visibleTexts(photos.getWindow().getDecorView()).contains("黄昏下的跑道"));
        // The indicator reads "1/3": first of the post's three photos.
        assertEquals("1/3", ((TextView) photos.findViewById(R.id.tv_photo_indicator)).getText().toString());

        photos.findViewById(R.id.iv_common).performClick();
        // The null checks on the fragment and on its view come first, since the sheet is attached
        // and inflated asynchronously.
        TestSupport.waitUntil("the comment sheet", () -> sheet(photos) != null && sheet(photos).getView() != null
                && TestSupport.visibleTexts(sheet(photos).getView()).contains("恭喜首次单飞！"));
        assertTrue(TestSupport.visibleTexts(sheet(photos).getView()).contains("共2条评论"));
        // The sheet loads its comments with a request carrying the photo post's xxid, 503.
        assertEquals("503", backend.requests("userSpace_details_PlListAndroid.aspx").get(0).param("xxid"));
    }

    /** The photo circle's first post opened full screen, built so it can be turned, with its comment sheet shown. */
    private static ActivityController<PersonalSpaceImageActivity> photoPostWithItsCommentSheet() throws Exception {
        // Builds its own activity from the Intent of the one the feed started, so the caller holds
        // an ActivityController that can recreate it; the activity returned by follow is not used
        // after its Intent is read.
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = photoCircle(circle);
        list.performItemClick(null, 0, 0);
        PersonalSpaceImageActivity first = TestSupport.follow(circle, PersonalSpaceImageActivity.class);
        // setup runs create, start, resume and the visible step, so the new activity loads the
        // post like the one started from the feed.
        ActivityController<PersonalSpaceImageActivity> controller =
                Robolectric.buildActivity(PersonalSpaceImageActivity.class, first.getIntent()).setup();
        PersonalSpaceImageActivity photos = controller.get();
        TestSupport.waitUntil("the post", () -> TestSupport.visibleTexts(photos.getWindow().getDecorView()).contains("黄昏下的跑道"));
        photos.findViewById(R.id.iv_common).performClick();
        TestSupport.waitUntil("the comment sheet", () -> sheet(photos) != null && sheet(photos).getView() != null
                && TestSupport.visibleTexts(sheet(photos).getView()).contains("恭喜首次单飞！"));
        return controller;
    }

    @Test
    public void theCommentSheetComesBackWithTheAuthorMarkedWhenThePhotoScreenIsRecreated() throws Exception {
        TestSupport.backend("circle");
        ActivityController<PersonalSpaceImageActivity> controller = photoPostWithItsCommentSheet();

        // turned, or brought back after the process was killed: the screen and its sheet are made again
        PersonalSpaceImageActivity photos = controller.recreate().get();
        TestSupport.waitUntil("the comment sheet again", () -> sheet(photos) != null && sheet(photos).getView() != null
                && TestSupport.visibleTexts(sheet(photos).getView()).contains("恭喜首次单飞！"));
        // the second comment is the post's author's (塔台), and is still marked so
        ListView comments = sheet(photos).getView().findViewById(R.id.lv_commen);
        // Row 1 is inflated straight from the adapter, so the check holds whether or not the
        // ListView has laid that row out.
        View authorRow = comments.getAdapter().getView(1, null, comments);
        String name = ((TextView) authorRow.findViewById(R.id.tv_username)).getText().toString();
        // The row's name must both start with the author's name and carry the author mark.
        assertTrue(name, name.startsWith("塔台") && name.contains("(作者)"));
    }

    @Test
    public void aCommentWrittenInTheSheetAfterAReplyIsNoReply() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        PersonalSpaceImageActivity photos = photoPostWithItsCommentSheet().get();
        View sheet = sheet(photos).getView();
        ListView comments = sheet.findViewById(R.id.lv_commen);

        // In the sheet the first comment's id is 901, and plain comments are written through the
        // sheet's own tv_input rather than the screen's input.
        replyThenComment(backend, comments, "901", sheet.findViewById(R.id.tv_input));
    }

    @Test
    public void aCommentDeletedInTheSheetIsCountedOffTheFeedRow() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = photoCircle(circle);
        // The feed row starts at a count of 2.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pinglunCount)).getText().toString());
        list.performItemClick(null, 0, 0);
        PersonalSpaceImageActivity photos = TestSupport.follow(circle, PersonalSpaceImageActivity.class);
        TestSupport.waitUntil("the post", () -> TestSupport.visibleTexts(photos.getWindow().getDecorView()).contains("黄昏下的跑道"));

        // the sheet lists the user's own comment, which he deletes
        TestSupport.backend("circle/commented");
        photos.findViewById(R.id.iv_common).performClick();
        TestSupport.waitUntil("the comment sheet", () -> sheet(photos) != null && sheet(photos).getView() != null
                && TestSupport.visibleTexts(sheet(photos).getView()).contains("共3条评论"));
        // From here on requests are recorded on this newly returned object, which is where the
        // delete is looked for.
        backend = TestSupport.backend("circle");
        ListView comments = sheet(photos).getView().findViewById(R.id.lv_commen);
        // The row at position 2 is inflated from the adapter so its delete button can be clicked
        // whether or not the ListView laid it out; idling lets the confirm dialog show.
        comments.getAdapter().getView(2, null, comments).findViewById(R.id.tv_delete).performClick();
        TestSupport.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil("the delete", () -> "删除评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // 903 is the id of the user's own comment at position 2.
        assertEquals("903", backend.requests("Delete_pinglun.aspx").get(0).param("hfid"));
        // the feed's row counts the delete too
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pinglunCount)).getText().toString());
    }

    @Test
    public void aMemberSavesThePhotoOnShowThoughItWasNotLongPressed() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = photoCircle(circle);
        // The member scenario is chosen only after the photo tab loaded, so only requests from
        // opening the post see it.
        BackendStandIn backend = TestSupport.backend("circle/member-active");
        // Existing GenrenZiliao requests are counted first so the wait below looks for a new one
        // made by the photo screen.
        int memberChecks = backend.requests("GenrenZiliao.aspx").size();
        list.performItemClick(null, 0, 0);
        PersonalSpaceImageActivity photos = TestSupport.follow(circle, PersonalSpaceImageActivity.class);
        TestSupport.waitUntil("the member check", () -> backend.requests("GenrenZiliao.aspx").size() > memberChecks);
        TestSupport.idle();
        // The download button is visible for a member without any long press.
        assertEquals(View.VISIBLE, photos.findViewById(R.id.iv_select_download).getVisibility());
        // the second photo, a GIF, is saved as it came
        ((ViewPager) photos.findViewById(R.id.vp_photo_view)).setCurrentItem(1);
        TestSupport.click(photos, R.id.iv_select_download);
        // The expected bytes come from the resource file the member-active scenario serves for the
        // post's second photo, read relative to the working directory.
        byte[] gif = Files.readAllBytes(Paths.get("src/test/resources/backend/circle/member-active/space/503_2.gif"));
        // Saved images land under FlyCenter/Image on external storage.
        File gallery = new File(Environment.getExternalStorageDirectory(), "FlyCenter/Image");
        // Waits for exactly one .gif whose length matches the served file, then compares every
        // byte, so the GIF must be written without re-encoding.
        TestSupport.waitUntil("the saved GIF", () -> {
            File[] saved = gallery.listFiles((dir, name) -> name.endsWith(".gif"));
            return saved != null && saved.length == 1 && saved[0].length() == gif.length;
        });
        assertArrayEquals(gif, Files.readAllBytes(gallery.listFiles((dir, name) -> name.endsWith(".gif"))[0].toPath()));
    }

    @Test
    public void videoPostOpensItsPlayerScreenAndIsCollected() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        XTabLayout tabs = circle.findViewById(R.id.indicator);
        // Tab index 4 holds video posts.
        tabs.getTabAt(4).select();
        final ListView list = circle.findViewById(R.id.circlefindListview);
        TestSupport.waitUntil("the video circle", () -> TestSupport.visibleTexts(list).contains("低空通场"));
        // The row shows the video's duration as 00:12.
        assertTrue(TestSupport.visibleTexts(list).contains("00:12"));
        list.performItemClick(null, 0, 0);
        PersonalDetailVideoActivity video = TestSupport.follow(circle, PersonalDetailVideoActivity.class);
        final TextView collected = video.findViewById(R.id.tv_shoucang);
        TestSupport.waitUntil("the post", () -> TestSupport.visibleTexts(video.getWindow().getDecorView()).contains("低空通场"));
        // The collect count starts at 3 and must reach 4 after one click.
        assertEquals("3", collected.getText().toString());

        video.findViewById(R.id.iv_shoucang).performClick();
        TestSupport.waitUntil("the collect", () -> "4".equals(collected.getText().toString()));
        // 504 is the video post's xxid, sent with the collect request.
        assertEquals("504", backend.requests("ShouCang_CancelSC_update.aspx").get(0).param("xxid"));
    }

    @Test
    public void postWithoutASavedStateShowsWithItsOnlyTopic() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        // Switching after the feed loaded means only the post's own requests are answered by the
        // unsaved scenario.
        TestSupport.backend("circle/unsaved");
        ListView list = circle.findViewById(R.id.circlefindListview);
        list.performItemClick(null, 0, 0);
        PersonalSpaceDetailActivity detail = TestSupport.follow(circle, PersonalSpaceDetailActivity.class);
        TestSupport.waitUntil("the post", () -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("今天在安阳完成了第一次单飞"));
        // The post's one topic is shown even so.
        assertTrue(TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("通航日记"));
    }

    @Test
    public void aPostWhoseOnePictureIsAGifShowsIt() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        // The gif scenario applies only to the detail screen's requests.
        TestSupport.backend("circle/gif");
        ListView list = circle.findViewById(R.id.circlefindListview);
        list.performItemClick(null, 0, 0);
        PersonalSpaceDetailActivity detail = TestSupport.follow(circle, PersonalSpaceDetailActivity.class);
        // the post's one picture is a 1×1 GIF: no wider than tall, so it takes the upright slot
        TestSupport.waitUntil("the picture", () -> ((ImageView) detail.findViewById(R.id.iv_oneImage1)).getDrawable() != null);
        // The wide-image slot stays hidden while the upright slot holds the GIF.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_oneImage).getVisibility());
    }

    @Test
    public void theShopLinkOfARichTextPostGivenOnlyTheSaleIdOpensThatGoods() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        TestSupport.backend("circle/richtext");
        ListView list = circle.findViewById(R.id.circlefindListview);
        list.performItemClick(null, 0, 0);
        PersonalSpaceDetailActivity detail = TestSupport.follow(circle, PersonalSpaceDetailActivity.class);
        // The wrapper's getView returns the platform WebView underneath, whose shadow exposes the
        // chrome client the screen installs.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.wv_strategy)).getView();
        // The chrome client is set once the rich-text page is being shown; calling onJsAlert
        // earlier would fail.
        TestSupport.waitUntil("the rich-text page", () -> shadowOf(page).getWebChromeClient() != null);

        // the page raises its shop link with the sale id alone, without the group-buy marker
        shadowOf(page).getWebChromeClient().onJsAlert(page, page.getUrl(), "js://webShopClick?sale_id=601",
                new android.webkit.JsResult(new android.webkit.JsResult.ResultReceiver() {
                    // The receiver does nothing, as no one waits for the alert's result.
                    @Override
                    public void onJsResultComplete(android.webkit.JsResult result) {
                    }
                }));
        // The shop screen is started from the detail activity, so its Intent is read from that
        // activity's shadow.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanyShopDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(601, opened.getIntExtra("sale_id", 0));
        // With no group-buy marker in the link, no type extra is put on the Intent.
        assertNull(opened.getStringExtra("type"));
    }

    @Test
    public void videoPostThatFailedToLoadSurvivesItsShareAndCommentButtonsAndASentComment() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        XTabLayout tabs = circle.findViewById(R.id.indicator);
        tabs.getTabAt(4).select();
        final ListView list = circle.findViewById(R.id.circlefindListview);
        TestSupport.waitUntil("the video circle", () -> TestSupport.visibleTexts(list).contains("低空通场"));
        // Switching after the video list loaded means the video screen's load is the first request
        // this scenario answers; that load ends in the failure toast.
        TestSupport.backend("circle/commented");
        list.performItemClick(null, 0, 0);
        PersonalDetailVideoActivity video = TestSupport.follow(circle, PersonalDetailVideoActivity.class);
        TestSupport.waitUntil("the failure", () -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The share and comment buttons are clicked on a screen with no loaded post and must not
        // close it.
        video.findViewById(R.id.iv_transfer).performClick();
        video.findViewById(R.id.iv_common).performClick();
        TestSupport.idle();
        InputDialog input = openInput(video.findViewById(R.id.tv_inputCommen));
        ((EditText) input.findViewById(R.id.et_inputText)).setText("真美");
        input.findViewById(R.id.tv_submitcontent).performClick();
        // The dialog closing after submit stands for the comment having been handled.
        TestSupport.waitUntil("the comment", () -> !input.isShowing());
        assertFalse(video.isFinishing());
    }

    @Test
    public void photoPostThatFailedToLoadSurvivesItsCommentShareLikeAndCollectButtons() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        final ListView list = photoCircle(circle);
        BackendStandIn backend = TestSupport.backend("circle/commented");
        list.performItemClick(null, 0, 0);
        PersonalSpaceImageActivity photos = TestSupport.follow(circle, PersonalSpaceImageActivity.class);
        // Waits only for the detail request to be sent, not answered, so the buttons below are
        // clicked on a post that has not loaded.
        TestSupport.waitUntil("the post's request", () -> !backend.requests("userSpace_details.aspx").isEmpty());
        TestSupport.click(photos, R.id.iv_common);
        TestSupport.click(photos, R.id.iv_transfer);
        TestSupport.click(photos, R.id.iv_dianzan);
        TestSupport.click(photos, R.id.iv_shoucang);
        // No comment sheet is opened for an unloaded post, and the like and collect clicks send no
        // request.
        assertEquals(null, sheet(photos));
        assertTrue(backend.requests("DianZan_CancelDZ_update.aspx").isEmpty() && backend.requests("ShouCang_CancelSC_update.aspx").isEmpty());

        InputDialog input = openInput(photos.findViewById(R.id.tv_inputCommen));
        ((EditText) input.findViewById(R.id.et_inputText)).setText("真美");
        input.findViewById(R.id.tv_submitcontent).performClick();
        TestSupport.waitUntil("the comment", () -> !input.isShowing());
        // A comment can still be sent, carrying the xxid 503 taken from the feed row.
        assertEquals("503", backend.requests("detailsPinglun_insert.aspx").get(0).param("xxid"));
        assertFalse(photos.isFinishing());
    }
}
