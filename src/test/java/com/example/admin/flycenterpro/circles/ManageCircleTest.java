/*
 * Robolectric tests of what user 5 can do from a circle's or group chat's info screen: rename, set
 * and revoke admins, hand over ownership, edit the intro, change the picture, dissolve or leave.
 * Some tests reach the info screen through the message list, the chat and the circle space. Others
 * build it directly with openInfo, which passes a groupId extra and waits until the name has
 * loaded. Several tests swap the backend fixture after a screen has loaded, so that only the next
 * request gets the refused or unreachable answers. Conversations are seeded through RongIM.connect
 * and sendMessage, and the tests later check that leaving or handing over removes them.
 */
package com.example.admin.flycenterpro.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.AddManagerActivity;
import com.example.admin.flycenterpro.activity.CircleGroupAllMemberActivity;
import com.example.admin.flycenterpro.activity.CircleGroupInfoActivity;
import com.example.admin.flycenterpro.activity.CircleIntroduceActivity;
import com.example.admin.flycenterpro.activity.CircleSetManagerActivity;
import com.example.admin.flycenterpro.activity.CircleTransferActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The owner of a circle renames it, makes a member admin and hands the circle over. */
@RunWith(RobolectricTestRunner.class)
public class ManageCircleTest {

    @Test
    public void ownerRenamesCircleMakesAdminAndTransfersOwnership() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(5);
        // logged in, the app connects user 5 to IM; earlier they chatted in the circle's group chat
        RongIM.connect("5", null);
        // Sending one message to group 310 creates its conversation, so it can show in the message
        // list.
        RongIM.getInstance().sendMessage(Message.obtain("310", Conversation.ConversationType.GROUP, new TextMessage("周六飞吗")), null, null, null);
        main.findViewById(R.id.tv_main_message).performClick();
        final ListView talks = CircleSteps.laidOut(main, R.id.lv_conversation);
        // conversationRow returns -1 when the conversation is absent, as the last assertion of
        // this test relies on. Waiting for a value of at least zero waits for the row to appear.
        TestSupport.waitUntil("the circle's chat", () -> CircleSteps.conversationRow(talks, "310") >= 0);
        int row = CircleSteps.conversationRow(talks, "310");
        // The row index serves as both the position and the id of the simulated click.
        talks.performItemClick(null, row, row);
        final ChatConversationActivity chat = CircleSteps.followChat(main);
        final TextView chatTitle = (TextView) chat.findViewById(R.id.tv_title);
        TestSupport.waitUntil("circle chat", () -> chatTitle.getText().toString().equals("飞友俱乐部"));

        chat.findViewById(R.id.iv_rightmenu).performClick();
        CircleSpaceActivity space = TestSupport.follow(chat, CircleSpaceActivity.class);
        space.findViewById(R.id.iv_rightmenu).performClick();
        CircleGroupInfoActivity info = TestSupport.follow(space, CircleGroupInfoActivity.class);
        final TextView name = (TextView) info.findViewById(R.id.tv_groupName);
        TestSupport.waitUntil("circle info", () -> name.getText().toString().equals("飞友俱乐部"));
        // For the owner the bottom button offers to hand over rights, whereas a member of a circle
        // sees "退出圈子" (leave circle).
        assertEquals("转交权限", ((TextView) info.findViewById(R.id.tv_deleteAndExit)).getText().toString());

        info.findViewById(R.id.linear_groupName).performClick();
        // The rename dialog uses a custom view, so its fields are found through the dialog's
        // window, not the activity.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.getWindow().findViewById(R.id.et_updateName)).setText("华东飞友俱乐部");
        rename.getWindow().findViewById(R.id.tv_queding).performClick();
        TestSupport.waitUntil("renamed", () -> name.getText().toString().equals("华东飞友俱乐部"));
        // QunJiBenInfo_update names the edited field in type: "Name" here, "Jianjie" for the intro
        // and "Pic" for the picture.
        BackendStandIn.Request renamed = backend.requests("QunJiBenInfo_update.aspx").get(0);
        assertEquals("Name", renamed.param("type"));
        assertEquals("华东飞友俱乐部", renamed.param("content"));
        assertEquals("310", renamed.param("GroupID"));

        info.findViewById(R.id.linear_setManager).performClick();
        CircleSetManagerActivity admins = TestSupport.follow(info, CircleSetManagerActivity.class);
        ListView adminList = (ListView) admins.findViewById(R.id.city_container);
        CircleSteps.waitForRows(adminList, 2);
        // The header counts the current admins against the limit: one of two before anyone is
        // added.
        assertEquals("管理员(1/2)", CircleSteps.screenText(admins, R.id.tv_letter).getText().toString());
        // Row 1 is the add row that follows the one existing admin.
        adminList.getAdapter().getView(1, null, adminList).findViewById(R.id.rl_addManager).performClick();
        AddManagerActivity add = TestSupport.follow(admins, AddManagerActivity.class);
        ListView members = (ListView) add.findViewById(R.id.city_container);
        CircleSteps.waitForRows(members, 2);
        members.getAdapter().getView(0, null, members).findViewById(R.id.cb_isChecked).performClick();
        TestSupport.idle();
        // Checking one member fills the limit: the existing admin plus one gives 2/2.
        assertEquals("确定(2/2)", ((TextView) add.findViewById(R.id.tv_manage)).getText().toString());
        CircleSteps.clickGuarded(add.findViewById(R.id.tv_manage));
        TestSupport.waitUntil("admin set", () -> add.isFinishing());
        List<BackendStandIn.Request> adminRequests = backend.requests("SetUp_QunAdmin.aspx");
        // The last SetUp_QunAdmin request is taken because the endpoint is also called before
        // this; the revoke test reads its Cancel at index 1.
        BackendStandIn.Request setUp = adminRequests.get(adminRequests.size() - 1);
        assertEquals("Setup", setUp.param("Type"));
        // UseridStr lists the existing admin 11 together with the newly checked 12.
        assertEquals("11,12", setUp.param("UseridStr"));
        CircleSteps.returnResult(add, admins);

        adminList.getAdapter().getView(1, null, adminList).findViewById(R.id.rl_addManager).performClick();
        // With both admin places taken, the same add row now opens a screen where tapping a
        // candidate hands the circle over.
        AddManagerActivity transfer = TestSupport.follow(admins, AddManagerActivity.class);
        ListView candidates = (ListView) transfer.findViewById(R.id.city_container);
        CircleSteps.waitForRows(candidates, 2);
        candidates.performItemClick(null, 1, 1);
        // The positive press confirms the hand-over. The wait then needs both the recorded request
        // and the done notice before reading them.
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("handed over", () -> backend.requests("QunZhu_DropOut_Qun.aspx").size() == 1
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        BackendStandIn.Request handed = backend.requests("QunZhu_DropOut_Qun.aspx").get(0);
        assertEquals("5", handed.param("QunzhuID"));
        assertEquals("13", handed.param("New_QunzhuID"));
        // This second press acknowledges the done notice, which is what closes the circle's
        // screens and starts the main screen.
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(info.isFinishing());
        assertTrue(chat.isFinishing());
        MainActivity back = TestSupport.follow(transfer, MainActivity.class);
        // The hand-over removes the local IM conversation, so it is also gone from the message
        // list below.
        assertNull(RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, "310"));
        back.findViewById(R.id.tv_main_message).performClick();
        TestSupport.idle();
        assertEquals(-1, CircleSteps.conversationRow(CircleSteps.<ListView>laidOut(back, R.id.lv_conversation), "310"));
    }

    @Test
    public void onlyTheOwnerOrAnAdminSavesTheIntro() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        // User 5 owns circle 310, so its intro is editable and the button reads "保存" (save).
        CircleGroupInfoActivity owned = openInfo("310");
        owned.findViewById(R.id.linear_groupIntro).performClick();
        CircleIntroduceActivity intro = TestSupport.follow(owned, CircleIntroduceActivity.class);
        EditText text = (EditText) intro.findViewById(R.id.et_inputIntro);
        assertEquals("周末约飞", text.getText().toString());
        text.setText("周末约飞，新手欢迎");
        TextView save = (TextView) intro.findViewById(R.id.tv_manage);
        assertEquals("保存", save.getText().toString());
        CircleSteps.clickGuarded(save);
        TestSupport.waitUntil("intro saved", () -> intro.isFinishing());
        BackendStandIn.Request saved = backend.requests("QunJiBenInfo_update.aspx").get(0);
        assertEquals("Jianjie", saved.param("type"));
        assertEquals("周末约飞，新手欢迎", saved.param("content"));
        CircleSteps.returnResult(intro, owned);
        owned.findViewById(R.id.linear_groupIntro).performClick();
        // On the next open, the info screen passes the saved text as the "content" extra, showing
        // that it kept the result from the intro screen.
        assertEquals("周末约飞，新手欢迎", shadowOf(owned).getNextStartedActivity().getStringExtra("content"));

        // Circle 320 is one that user 5 only joined: the typed intro is refused with a toast, and
        // the request count stays at the single save above.
        CircleGroupInfoActivity joined = openInfo("320");
        joined.findViewById(R.id.linear_groupIntro).performClick();
        CircleIntroduceActivity readOnly = TestSupport.follow(joined, CircleIntroduceActivity.class);
        ((EditText) readOnly.findViewById(R.id.et_inputIntro)).setText("改一下");
        CircleSteps.clickGuarded(readOnly.findViewById(R.id.tv_manage));
        assertEquals("请输入圈子简介内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests("QunJiBenInfo_update.aspx").size());
    }

    @Test
    public void groupChatOwnerDissolvesItAndAMemberLeavesIt() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        RongIM.connect("5", null);
        // A message to each group creates both conversations, so their removal can be checked
        // after dissolving and leaving.
        for (String group : new String[]{"302", "301"}) {
            RongIM.getInstance().sendMessage(Message.obtain(group, Conversation.ConversationType.GROUP, new TextMessage("你好")), null, null, null);
        }
        TestSupport.idle();

        CircleGroupInfoActivity owned = openInfo("302");
        TextView dissolve = (TextView) owned.findViewById(R.id.tv_deleteAndExit);
        // User 5 owns group 302, so the bottom button dissolves it. The member's group 301 below
        // shows "退出群聊" (leave group chat).
        assertEquals("解散群聊", dissolve.getText().toString());
        dissolve.performClick();
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("dissolved", () -> owned.isFinishing());
        assertEquals("5", backend.requests("JieSan_Qun.aspx").get(0).param("userID"));
        // Dissolving starts the main screen with the group id as the "groupId" extra, and the
        // local conversation is removed.
        Intent main = shadowOf(owned).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("302", main.getStringExtra("groupId"));
        assertNull(RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, "302"));

        CircleGroupInfoActivity joined = openInfo("301");
        TextView leave = (TextView) joined.findViewById(R.id.tv_deleteAndExit);
        assertEquals("退出群聊", leave.getText().toString());
        leave.performClick();
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("left", () -> joined.isFinishing());
        // Leaving a group chat uses CommonUer_DropOut_Qun, the same request used to leave a circle
        // in the next test.
        assertEquals("301", backend.requests("CommonUer_DropOut_Qun.aspx").get(0).param("GroupID"));
        assertEquals("301", shadowOf(joined).getNextStartedActivity().getStringExtra("groupId"));
        assertNull(RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, "301"));
    }

    @Test
    public void aCircleMemberLeavesTheCircle() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        CircleGroupInfoActivity joined = openInfo("320");
        TextView leave = (TextView) joined.findViewById(R.id.tv_deleteAndExit);
        // For a joined circle, unlike a group chat, the label reads "退出圈子".
        assertEquals("退出圈子", leave.getText().toString());
        leave.performClick();
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("left", () -> joined.isFinishing());
        BackendStandIn.Request left = backend.requests("CommonUer_DropOut_Qun.aspx").get(0);
        assertEquals("320", left.param("GroupID"));
        assertEquals("5", left.param("userID"));
    }

    @Test
    public void ownerSeesAllMembersAndHandsTheCircleOverFromItsInfo() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        CircleGroupInfoActivity info = openInfo("310");
        // The member count is shown with spaces inside the brackets: four members.
        assertEquals("全部成员( 4 )", ((TextView) info.findViewById(R.id.tv_allGroupMembers)).getText().toString());
        info.findViewById(R.id.linear_allGroupMembers).performClick();
        CircleGroupAllMemberActivity all = TestSupport.follow(info, CircleGroupAllMemberActivity.class);
        ListView allList = (ListView) all.findViewById(R.id.city_container);
        CircleSteps.waitForRows(allList, 4);
        // The first row carries the owner-and-admin heading with its member. Later rows carry a
        // letter heading with each member.
        assertEquals(Arrays.asList("创建者、管理员", "pilot", "安然", "B", "白鹭", "毕飞"), CircleSteps.rowTexts(allList));

        info.findViewById(R.id.tv_deleteAndExit).performClick();
        CircleTransferActivity transfer = TestSupport.follow(info, CircleTransferActivity.class);
        ListView candidates = (ListView) transfer.findViewById(R.id.city_container);
        CircleSteps.waitForRows(candidates, 3);
        ((EditText) transfer.findViewById(R.id.et_search)).setText("毕");
        assertEquals(Arrays.asList("B", "毕飞"), CircleSteps.rowTexts(candidates));
        // Position 0 is the only row left after filtering.
        candidates.performItemClick(null, 0, 0);
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("handed over", () -> backend.requests("QunZhu_DropOut_Qun.aspx").size() == 1);
        assertEquals("13", backend.requests("QunZhu_DropOut_Qun.aspx").get(0).param("New_QunzhuID"));
        TestSupport.waitUntil("done notice", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        CircleSteps.returnResult(transfer, info);
        // Returning from the transfer screen makes the info screen request Get_QunInfomention a
        // second time.
        TestSupport.waitUntil("info reloaded", () -> backend.requests("Get_QunInfomention.aspx").size() == 2);
    }

    @Test
    public void anAdminIsRevokedInEditMode() throws Exception {
        BackendStandIn backend = TestSupport.backend("circles");
        TestSupport.logIn(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSetManagerActivity.class).putExtra("groupId", "310");
        CircleSetManagerActivity admins = Robolectric.buildActivity(CircleSetManagerActivity.class, intent).setup().get();
        ListView adminList = (ListView) admins.findViewById(R.id.city_container);
        CircleSteps.waitForRows(adminList, 2);
        // The first tv_manage click turns on edit mode, which shows the iv_identy1 revoke control
        // on each admin row.
        CircleSteps.clickGuarded(admins.findViewById(R.id.tv_manage));
        View row = adminList.getAdapter().getView(0, null, adminList);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_identy1).getVisibility());
        row.findViewById(R.id.iv_identy1).performClick();
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("revoked", () -> "移除管理员成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the revoke, because a SetUp_QunAdmin request already precedes it.
        BackendStandIn.Request cancel = backend.requests("SetUp_QunAdmin.aspx").get(1);
        assertEquals("Cancel", cancel.param("Type"));
        assertEquals("11", cancel.param("userID"));
        // With the only admin removed, the count drops to 0/2, the add row is all that remains and
        // the edit button is hidden.
        assertEquals("管理员(0/2)", CircleSteps.screenText(admins, R.id.tv_letter).getText().toString());
        assertEquals(Arrays.asList("添加管理员"), CircleSteps.rowTexts(adminList));
        assertEquals(View.GONE, admins.findViewById(R.id.tv_manage).getVisibility());
    }

    @Test
    public void aRevokeTheServerRefusesKeepsTheAdmin() throws Exception {
        TestSupport.backend("circles");
        TestSupport.logIn(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSetManagerActivity.class).putExtra("groupId", "310");
        CircleSetManagerActivity admins = Robolectric.buildActivity(CircleSetManagerActivity.class, intent).setup().get();
        ListView adminList = (ListView) admins.findViewById(R.id.city_container);
        CircleSteps.waitForRows(adminList, 2);
        CircleSteps.clickGuarded(admins.findViewById(R.id.tv_manage));
        adminList.getAdapter().getView(0, null, adminList).findViewById(R.id.iv_identy1).performClick();
        // The fixture is swapped after the confirm dialog opens but before it is confirmed, so
        // only the revoke request gets the refused answer.
        BackendStandIn backend = TestSupport.backend("circles/refused");
        CircleSteps.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil("the revoke", () -> !backend.requests("SetUp_QunAdmin.aspx").isEmpty());
        // Nothing on screen marks the failure being handled, so the test waits a fixed second
        // before checking that the admin is still listed.
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil("its answer", () -> System.currentTimeMillis() > settled);
        assertNotEquals("移除管理员成功", ShadowToast.getTextOfLatestToast());
        assertEquals("管理员(1/2)", CircleSteps.screenText(admins, R.id.tv_letter).getText().toString());
        assertEquals(Arrays.asList("安然", "添加管理员"), CircleSteps.rowTexts(adminList));
    }

    @Test
    public void aGroupPictureTheServerDoesNotTakeLiftsTheLoadingOverlay() throws Exception {
        // The album picker lists the folder named by PROPERTY_MEDIA_DIR. A 40×40 PNG written there
        // gives it exactly one picture to choose, and the storage permissions let it read the
        // folder.
        File photos = Files.createTempDirectory("circle-photos").toFile();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", new File(photos, "club.png"));
        System.setProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR, photos.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.backend("circles");
        TestSupport.logIn(5);
        CircleGroupInfoActivity info = openInfo("310");
        // the server refuses the new picture, then cannot be reached
        for (String server : new String[]{"circles/refused", "circles/down"}) {
            info.findViewById(R.id.linear_groupImage).performClick();
            TestSupport.idle();
            // The picture row opens a sheet, and the album option starts the picker for a result
            // that is captured below.
            TestSupport.pickInSheet("从相册选");
            ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
            PictureSelectorActivity album = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
            // The picker's grid has no id used here, so it is found by searching the view tree.
            GridView grid = (GridView) find(album.getWindow().getDecorView());
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            TestSupport.idle();
            // The fixture is swapped just before the picker's result is delivered, so the upload
            // request hits the failing server.
            BackendStandIn backend = TestSupport.backend(server);
            shadowOf(info).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
            TestSupport.idle();
            TestSupport.waitUntil("the picture sent to " + server, () -> !backend.requests("QunJiBenInfo_update.aspx").isEmpty());
            assertEquals("Pic", backend.requests("QunJiBenInfo_update.aspx").get(0).param("type"));
            // After the failed upload the loading overlay must be gone, and no savepic request is
            // made.
            TestSupport.waitUntil("the overlay lifted", () -> info.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
            assertTrue(backend.requests("savepic.aspx").isEmpty());
        }
    }

    @Test
    public void aGroupInfoThatCouldNotBeLoadedIgnoresItsRows() throws Exception {
        TestSupport.logIn(5);
        // a folder with no files: the group's info cannot be had
        BackendStandIn backend = TestSupport.backend("circles/down");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleGroupInfoActivity.class).putExtra("groupId", "310");
        CircleGroupInfoActivity info = Robolectric.buildActivity(CircleGroupInfoActivity.class, intent).setup().get();
        TestSupport.waitUntil("the info asked for", () -> !backend.requests("Get_QunInfomention.aspx").isEmpty());
        // Nothing on screen marks the load failure, so the test waits a fixed second before
        // tapping.
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil("its failure", () -> System.currentTimeMillis() > settled);

        // With no info loaded, both taps are ignored: nothing starts and the screen does not
        // finish.
        TestSupport.click(info, R.id.linear_groupIntro);
        TestSupport.click(info, R.id.tv_deleteAndExit);
        assertNull(shadowOf(info).getNextStartedActivity());
        assertFalse(info.isFinishing());
    }

    /**
     * Depth-first search of the view tree that returns the first GridView found, or null when the
     * tree holds none.
     */
    private static View find(View root) {
        if (root instanceof GridView) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The info screen of a group, as the chat's settings icon opens it, once loaded. */
    private static CircleGroupInfoActivity openInfo(String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleGroupInfoActivity.class).putExtra("groupId", groupId);
        CircleGroupInfoActivity info = Robolectric.buildActivity(CircleGroupInfoActivity.class, intent).setup().get();
        final TextView name = (TextView) info.findViewById(R.id.tv_groupName);
        // A non-empty group name is taken as the sign that the info request has answered and the
        // screen is filled.
        TestSupport.waitUntil("group " + groupId, () -> name.getText().length() > 0);
        return info;
    }
}
