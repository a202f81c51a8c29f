/*
 * Drives pilot-licence management from the 我的 tab and checks both what it sends and what it lists.
 * The main test writes a 40×30 blue PNG into a temporary album, points PictureSelectorActivity at
 * that folder, fills in AddPLEXActivity, and feeds the selector's result back by hand. It then
 * checks that the upload's filename is what the insert request sends as LicensePicture. Other
 * tests cover the order of form checks, how the empty list is sized, and the licence views of
 * another user. pickModel, footer and find are shared helpers: opening the model dialog, taking a
 * list's footer, and a depth-first view search by class or exact text.
 */
package com.example.admin.flycenterpro.spaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.AddPLEXActivity;
import com.example.admin.flycenterpro.activity.AddPLEXSuccessActivity;
import com.example.admin.flycenterpro.activity.PLEXManagerActivity;
import com.example.admin.flycenterpro.activity.PersonalSeePLEXActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.view.HorizontalListView;
import com.luck.picture.lib.PictureSelectorActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;

/** Add a pilot licence with a picture from the album and see it in the licence list. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    /**
     * JUnit gives each test a new folder and deletes it afterwards, so the album only ever holds
     * the picture written by the test.
     */
    @Rule
    public TemporaryFolder album = new TemporaryFolder();

    @Test
    public void aPilotLicenceWithAPickedPictureIsSentAndListed() throws Exception {
        File picture = album.newFile("licence.png");
        // The 40×30 bitmap is filled blue and compressed as a lossless PNG into licence.png, which
        // becomes the only file in the album.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This system property sets the folder the selector lists media from; here it is the
        // temporary album.
        System.setProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR, album.getRoot().getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(21);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.relative_myplex);
        PLEXManagerActivity licences = TestSupport.follow(main, PLEXManagerActivity.class);
        ListView pilots = licences.findViewById(R.id.lv_add_feixingyuan);
        // The list has its add-row footer once the licence reply is in, and an empty list has no
        // children to tap.
        TestSupport.waitUntil("the empty pilot list", () -> pilots.getFooterViewsCount() == 1);
        // If rows have been laid out, the first child is clicked; otherwise the footer view is
        // built through the adapter and clicked.
        TestSupport.click(pilots.getChildCount() > 0 ? pilots.getChildAt(0) : footer(pilots));
        AddPLEXActivity add = TestSupport.follow(licences, AddPLEXActivity.class);
        assertTrue(TestSupport.visibleTexts(add.findViewById(R.id.tv_title)).contains("添加飞行员执照"));

        ((EditText) add.findViewById(R.id.et_name)).setText("王飞");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13800000000");
        ListView models = pickModel(add);
        // Model 0 is picked; the insert request later carries "12" as ToflyBigclassID.
        models.performItemClick(models.getAdapter().getView(0, null, models), 0, 0);
        TestSupport.idle();

        // the first cell of the picture grid opens the album
        GridView grid = add.findViewById(R.id.gv_image);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        TestSupport.idle();
        TestSupport.pickInSheet("从相册选");
        // Choosing 从相册选 starts the selector; its intent is taken here so the result can later be
        // matched to it.
        Intent pick = shadowOf(add).getNextStartedActivity();
        // setup runs the selector through create, start and resume, so its grid is filled from the
        // album folder.
        PictureSelectorActivity album = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        GridView media = (GridView) find(album.getWindow().getDecorView(), GridView.class);
        // Item 0 is the only file in the album; after it is selected the done button reads
        // "完成(1/9)", which the next line finds by exact text.
        media.performItemClick(media.getAdapter().getView(0, null, media), 0, 0);
        TestSupport.click(find(album.getWindow().getDecorView(), "完成(1/9)"));
        // receiveResult gives AddPLEXActivity the selector's result code and intent, as if the
        // selector had finished.
        shadowOf(add).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        TestSupport.idle();

        // The submit button ignores clicks that come too close together, so the test waits out
        // that guard before clicking.
        Screens.waitOutClickGuard();
        TestSupport.click(add, R.id.tv_manage);
        TestSupport.later(100);
        TestSupport.waitUntil("the licence", () -> backend.requests("UserLicenseApplyInsertApi.aspx").size() == 1);
        // The upload request runs first, and its body has ModuleType, the encoded file data and a
        // filename.
        JSONObject image = new JSONObject(backend.requests("FileSaveUploadApi.aspx").get(0).body);
        JSONObject sent = new JSONObject(backend.requests("UserLicenseApplyInsertApi.aspx").get(0).body);
        assertEquals("CUserLicense", image.getString("ModuleType"));
        assertTrue(image.getString("filedata").length() > 0);
        // The filename the upload sent is reused as LicensePicture, which ties the insert request
        // to the uploaded picture.
        assertEquals(image.getString("filename"), sent.getString("LicensePicture"));
        assertEquals("飞行员", sent.getString("UserIdentity"));
        assertEquals("12", sent.getString("ToflyBigclassID"));
        assertEquals("王飞", sent.getString("UserFullname"));
        // a pilot licence has no description field to type in, so none is sent
        assertEquals("", sent.getString("LicenseDescribe"));
        assertEquals("21", sent.getString("UserID"));
        // peek leaves the started intent in place, so follow can still take it once it names the
        // success screen.
        TestSupport.waitUntil("the success screen", () -> shadowOf(add).peekNextStartedActivity() != null
                && shadowOf(add).peekNextStartedActivity().getComponent().getClassName().equals(AddPLEXSuccessActivity.class.getName()));
        AddPLEXSuccessActivity done = TestSupport.follow(add, AddPLEXSuccessActivity.class);
        TestSupport.click(done, R.id.iv_leftback);

        // the server now lists the licence
        TestSupport.backend("spaces/licence-added");
        TestSupport.click(main, R.id.relative_myplex);
        PLEXManagerActivity again = TestSupport.follow(main, PLEXManagerActivity.class);
        ListView listed = again.findViewById(R.id.lv_add_feixingyuan);
        TestSupport.waitUntil("the pilot licence", () -> listed.getAdapter() != null && listed.getAdapter().getCount() == 1);
        // The single row shows the model and the identity together, as "塞斯纳172 飞行员".
        assertTrue(TestSupport.visibleTexts(listed.getAdapter().getView(0, null, listed)).contains("塞斯纳172 飞行员"));
    }

    @Test
    public void aLicenceNeedsAModelAndAPictureBeforeAnythingIsSent() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(21);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.relative_myplex);
        PLEXManagerActivity licences = TestSupport.follow(main, PLEXManagerActivity.class);
        // The trainer add button appears only after the licence reply has arrived.
        TestSupport.waitUntil("the trainer licences", () -> licences.findViewById(R.id.tv_add_plex_jiaolian).getVisibility() == View.VISIBLE);
        TestSupport.click(licences, R.id.tv_add_plex_jiaolian);
        AddPLEXActivity add = TestSupport.follow(licences, AddPLEXActivity.class);
        // nothing typed yet: the name is asked for first
        Screens.waitOutClickGuard();
        TestSupport.click(add, R.id.tv_manage);
        // The form checks in a fixed order, name first; each click shows only the first rule that
        // fails.
        assertEquals("请输入姓名", TestSupport.lastToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王飞");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13800000000");

        Screens.waitOutClickGuard();
        TestSupport.click(add, R.id.tv_manage);
        // With a name and phone entered, the next rule asks for a model.
        assertEquals("请选择机型", TestSupport.lastToast());
        ListView models = pickModel(add);
        // Model 1 is picked, so the only rule left unmet is the picture.
        models.performItemClick(models.getAdapter().getView(1, null, models), 1, 1);
        Screens.waitOutClickGuard();
        TestSupport.click(add, R.id.tv_manage);
        assertEquals("请上传执照照片", TestSupport.lastToast());
        // No upload and no insert is recorded, so failing a check sends nothing.
        assertEquals(0, backend.requests("FileSaveUploadApi.aspx").size());
        assertEquals(0, backend.requests("UserLicenseApplyInsertApi.aspx").size());
    }

    /** Opens the model picker, which only toasts until the models have come. */
    private static ListView pickModel(AddPLEXActivity add) {
        // Each retry clicks the model field again, until a dialog is showing that contains the
        // model list lv_circle.
        TestSupport.waitUntil("the aircraft models", () -> {
            TestSupport.click(add, R.id.tv_select_jixing);
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.lv_circle) != null;
        });
        // The list comes from the dialog returned by TestSupport.dialog, which is the one checked
        // above.
        return TestSupport.dialog().findViewById(R.id.lv_circle);
    }

    @Test
    public void anEmptyLicenceListIsSizedToShowItsAddRow() throws Exception {
        TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(21);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.relative_myplex);
        PLEXManagerActivity licences = TestSupport.follow(main, PLEXManagerActivity.class);
        ListView pilots = licences.findViewById(R.id.lv_add_feixingyuan);
        TestSupport.waitUntil("the empty pilot list", () -> pilots.getFooterViewsCount() == 1);
        View add = footer(pilots);
        // measure(0, 0) passes UNSPECIFIED specs, so the footer reports its natural height.
        add.measure(0, 0);
        assertTrue(add.getMeasuredHeight() > 0);
        // The list's height is set to exactly that footer height, so an empty list is just tall
        // enough to show its add row.
        assertEquals(add.getMeasuredHeight(), pilots.getLayoutParams().height);
    }

    @Test
    public void anotherUsersLicencesShowOncePerAircraftModel() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(21);
        // Row 0's avatar opens the poster's space while user 21 is logged in.
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_headimage));
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        HorizontalListView strip = space.findViewById(R.id.hlv_plex);
        TestSupport.waitUntil("the licence strip", () -> strip.getAdapter() != null);
        assertEquals(1, strip.getAdapter().getCount());

        TestSupport.click(space, R.id.ll_myplex);
        PersonalSeePLEXActivity seen = TestSupport.follow(space, PersonalSeePLEXActivity.class);
        // Two list requests are expected: the first fills the space's strip, and the second comes
        // from the licence screen.
        TestSupport.waitUntil("the user's licences", () -> backend.requests("UserLicenseManagementListApi.aspx").size() == 2);
        // The second request asks for user 34, the owner of the space, not for the logged-in user
        // 21.
        assertEquals("34", backend.requests("UserLicenseManagementListApi.aspx").get(1).param("UserID"));
        GridView licences = seen.findViewById(R.id.gv_plex);
        TestSupport.waitUntil("the licences", () -> licences.getAdapter() != null);
        // The grid has one cell, the same count as the strip.
        assertEquals(1, licences.getAdapter().getCount());
        // Waiting for the profile name shows the header reply has been applied before the
        // membership icon is checked.
        TestSupport.waitUntil("the profile", () -> TestSupport.visibleTexts(seen.getWindow().getDecorView()).contains("飞友21"));
        assertEquals(View.GONE, seen.findViewById(R.id.iv_memebership).getVisibility());
    }

    /**
     * Builds the view for the adapter's last position; the list does not need to be laid out.
     */
    private static android.view.View footer(ListView list) {
        // the footer is the last item of the list's wrapped adapter
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * Depth-first, pre-order search: the root is tested before its children, and the first match
     * is returned, or null when none matches.
     */
    private static android.view.View find(android.view.View root, Object what) {
        // A Class matches any view that is an instance of it, including subclasses.
        if (what instanceof Class && ((Class<?>) what).isInstance(root)) {
            return root;
        }
        // A String matches only a TextView whose whole text is equal to it.
        if (what instanceof String && root instanceof android.widget.TextView
                && what.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
