/*
 * Robolectric test of sending a video in a chat. A file in a temporary folder is offered to
 * PictureSelectorActivity through a system property, picked from its grid and handed back to
 * ChatConversationActivity as the picker's result. The chat then posts the file bytes and the file
 * name to ChatFile_insert.aspx in two requests, and shows a video message that opens
 * VideoPlayerActivity. The @After method clears the property so no later test sees the deleted
 * folder.
 */
package com.example.admin.flycenterpro.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.luck.picture.lib.PictureSelectorActivity;

import backend.BackendStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A video picked in a chat is uploaded and sent as a video message. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {

    /**
     * The folder and the video in it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetTheMediaFolder() {
        // The property is process-wide, so it must be cleared even though the folder itself is
        // gone.
        System.clearProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR);
    }

    @Test
    public void aPickedVideoIsUploadedAndSentAsAVideoMessage() throws Exception {
        BackendStandIn backend = TestSupport.backend("messages");
        File video = folder.newFile("flight.mp4");
        Files.write(video.toPath(), "video bytes".getBytes("UTF-8"));
        // This points the picker's media directory at the temporary folder, where flight.mp4 is
        // the file created.
        System.setProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR, folder.getRoot().getPath());
        // Granting the permission up front keeps the picker flow from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MethodUtils.PERMS_WRITE3);
        MainActivity main = TestSupport.startMain();
        Chat.logIn(47);
        PersonalSpaceActivity space = Chat.spaceFromContacts(main, 1);
        space.findViewById(R.id.iv_sixin).performClick();
        ChatConversationActivity chat = Chat.opened(space);

        // The chat's extension buttons are found by their label; only the one reading "视频" is
        // clicked.
        for (TextView button : Chat.all(chat.findViewById(R.id.groups), TextView.class)) {
            if (button.getText().toString().equals("视频")) {
                button.performClick();
            }
        }
        TestSupport.idle();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = sheet.getListView();
        // The sheet's second row (index 1) is what starts the picker checked below.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        TestSupport.idle();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        GridView grid = Chat.first(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not return results on its own, so the picker's result intent is
        // delivered to the chat by hand.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        ListView messages = Chat.first(chat.findViewById(R.id.groups), ListView.class);
        // The message appears only after the upload, so the wait also orders the request checks
        // below.
        TestSupport.waitUntil("the video message", () -> messages.getAdapter().getCount() == 1);
        BackendStandIn.Request saved = backend.requests("ChatFile_insert.aspx").get(0);
        assertEquals("POST", saved.method);
        assertEquals("VideoFileSave", saved.param("type"));
        JSONObject body = new JSONObject(saved.body);
        // filedata holds the file bytes in MIME Base64; decoding gives back the "video bytes"
        // written above.
        assertEquals("video bytes", new String(Base64.getMimeDecoder().decode(body.getString("filedata")), "UTF-8"));
        BackendStandIn.Request named = backend.requests("ChatFile_insert.aspx").get(1);
        assertEquals("VideoFileName", named.param("type"));
        // The second request names the file with the same filename the first one sent in its body.
        assertEquals(body.getString("filename"), named.param("filename"));

        Rows.tap(messages, 0);
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets a URL that ends with the picked file's name under /chat/.
        assertEquals("http://127.0.0.1:9/chat/flight.mp4", play.getStringExtra("videoUrl"));
    }
}
