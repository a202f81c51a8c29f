/*
 * Exercises the strategy editor's local draft: writing a title and a paragraph, leaving through
 * the back arrow and choosing to keep them stores a draft, and opening the editor again from the
 * same feed shows it. The second test then requires a cover before release, inserts an uploaded
 * photo at the cursor and publishes. Once published, a fresh editor opens empty, which shows the
 * draft was removed.
 */
package com.example.admin.flycenterpro.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.NewStrategyActivity;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.example.admin.flycenterpro.xrichtext.RichTextEditor;
import com.luck.picture.lib.PictureSelectorActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** A strategy article written from the post-type sheet, kept as a local draft, reopened and published. */
@RunWith(RobolectricTestRunner.class)
public class StrategyDraftTest {

    private static NewStrategyActivity openStrategyEditor(FlyCirclePager circle) {
        FlyCircleSteps.postTypes(circle).findViewById(R.id.ll_strategy).performClick();
        return TestSupport.follow(circle, NewStrategyActivity.class);
    }

    /** Writes an article and keeps it as a draft through the back arrow's "是否保留内容？" prompt. */
    private static void writeDraft(FlyCirclePager circle) {
        NewStrategyActivity editor = openStrategyEditor(circle);
        ((EditText) editor.findViewById(R.id.et_new_title)).setText("安阳单飞攻略");
        // The content view is a rich-text editor, so its text is set on the first EditText inside
        // it.
        FlyCircleSteps.first(EditText.class, editor.findViewById(R.id.et_new_content)).setText("先练好起落");
        editor.findViewById(R.id.iv_leftback).performClick();
        TestSupport.idle();
        AlertDialog keep = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否保留内容？", shadowOf(keep).getMessage().toString());
        // The positive button keeps the content; the editor must then finish.
        keep.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(editor.isFinishing());
    }

    private static NewStrategyActivity reopenDraft(FlyCirclePager circle) {
        NewStrategyActivity editor = openStrategyEditor(circle);
        // The draft is restored after the editor opens, so the test waits for the paragraph text
        // instead of reading it at once.
        TestSupport.waitUntil("the draft", () -> TestSupport.visibleTexts(editor.getWindow().getDecorView()).contains("先练好起落"));
        return editor;
    }

    @After
    public void forgetMediaFolder() {
        // Clears the picker folder set by photoFolder, so it does not reach later tests in the
        // same JVM.
        System.clearProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR);
    }

    @Test
    public void articleIsKeptAsDraftAndReopened() throws Exception {
        TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        writeDraft(circle);
        NewStrategyActivity reopened = reopenDraft(circle);
        assertEquals("安阳单飞攻略", ((EditText) reopened.findViewById(R.id.et_new_title)).getText().toString());
    }

    @Test
    public void draftIsPublishedOnlyWithACoverAndThenRemoved() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCircleSteps.photoFolder(2);
        // This class has no @Before grant, so the test that picks photos grants storage access
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        writeDraft(circle);
        NewStrategyActivity editor = reopenDraft(circle);

        // The first release is refused for lack of a cover, before any publish request.
        FlyCircleSteps.tapGuarded(editor.findViewById(R.id.tv_release));
        assertEquals("请上传封面图", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        editor.findViewById(R.id.rl_add_feng).performClick();
        FlyCircleSteps.pickOne(editor);

        RichTextEditor content = editor.findViewById(R.id.et_new_content);
        EditText paragraph = FlyCircleSteps.first(EditText.class, content);
        paragraph.requestFocus();
        paragraph.setSelection(paragraph.length()); // the photo goes in at the cursor
        editor.findViewById(R.id.iv_selectImage).performClick();
        // Inserting a photo uploads it first; the editor reports 插入成功 only after the upload
        // answers.
        FlyCircleSteps.pickOne(editor);
        TestSupport.waitUntil("the inserted photo", () -> "插入成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject upload = new JSONObject(backend.requests("FileSaveUploadApi.aspx").get(0).body);
        assertEquals("Picture", upload.getString("PicORVideo"));
        assertTrue(upload.getString("filedata").length() > 100);
        assertTrue(FlyCircleSteps.first(ImageView.class, content) != null);

        FlyCircleSteps.tapGuarded(editor.findViewById(R.id.tv_release));
        TestSupport.waitUntil("the success prompt", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "发布成功，是否分享到微信等？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        JSONObject article = new JSONObject(backend.requests("CircleStrategyPostingApi.aspx").get(0).body);
        assertEquals("安阳单飞攻略", article.getString("title"));
        // The body is the paragraph text followed by an img tag whose src is the uploaded
        // picture's address, in the order they appear in the editor.
        assertEquals("先练好起落<img class=\"appimg\" alt=\"\" src=\"https://img.flycenter.example/strategy/temp/1.png\"/>",
                article.getString("XXcontent"));
        // Strategies go to circle 12, unlike ordinary posts.
        assertEquals("12", article.getString("quanidStr"));
        assertEquals("3", article.getString("userID"));
        // the cover goes as the picker's 2:1 cut (a JPEG) under a new name, with its data
        assertTrue(article.getString("Picpath").matches("android\\d+\\.jpg") && article.getString("filedata").length() > 100);

        // Declining to share ends the publish flow, and the draft is then gone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        NewStrategyActivity fresh = openStrategyEditor(circle);
        TestSupport.idle();
        // An empty title in a newly opened editor shows no draft was restored.
        assertEquals("", ((EditText) fresh.findViewById(R.id.et_new_title)).getText().toString());
    }
}
