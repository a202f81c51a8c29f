/*
 * Exercises the full-screen picture and video viewers under Robolectric and checks when their save
 * controls appear. Each test picks a BackendStandIn folder, starts MainActivity, logs in or stays
 * a guest, and taps a picture or video in the home feed or in the 飞行圈 pager. It then follows the
 * started activity and waits for the GenrenZiliao.aspx member check before asserting on the save
 * button, the long-press outcome or the saved file. The folder has to be chosen before the viewer
 * opens, because the viewer's member check reads whichever folder is current. savedPictures and
 * the GIF test share the gallery folder FlyCenter/Image under external storage.
 */
package com.example.admin.flycenterpro.spaces;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.maning.imagebrowserlibrary.MNImageBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.BackendStandIn;

/** Pictures and videos full screen; saving is for active members only. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenMediaTest {

    @Test
    public void aPostsPictureOpensFullScreenAndPagesButAnExpiredMemberCannotSaveIt() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(21);
        // Row 0 of the home feed is a post with two pictures, and iv_twoImage1 is its first, so
        // the viewer opens at position 1 of 2.
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_twoImage1));
        PhotoViewMineActivity photos = TestSupport.follow(main, PhotoViewMineActivity.class);
        TextView indicator = photos.findViewById(R.id.tv_photo_indicator);
        assertEquals("1/2", indicator.getText().toString());

        ViewPager pager = photos.findViewById(R.id.vp_photo_view);
        // Moving to the second page and idling lets the pager's change callback run, which
        // rewrites the indicator from "1/2" to "2/2".
        pager.setCurrentItem(1);
        TestSupport.idle();
        assertEquals("2/2", indicator.getText().toString());

        // GETPERSONINFO says the membership has expired: no save button, and a long press is refused
        TestSupport.waitUntil("the member check", () -> backend.requests("GenrenZiliao.aspx").size() == 1);
        // The member check carries the logged-in user's id, 21 here, as its user_id parameter.
        assertEquals("21", backend.requests("GenrenZiliao.aspx").get(0).param("user_id"));
        // a long press before the answer does nothing, so the user presses again
        View page = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.iv_photo);
        // waitUntil re-runs the lambda, so the long press repeats until one is consumed and the
        // refusal toast is the latest; presses made before the member reply arrives are not
        // consumed.
        TestSupport.waitUntil("the refusal", () -> page.performLongClick() && "会员才能保存图片".equals(TestSupport.lastToast()));
        // With an expired membership the save icon stays hidden, and no dialog means the long
        // press opened no save sheet.
        assertEquals(View.GONE, photos.findViewById(R.id.iv_select_download).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aViewerWhoIsNotLoggedInGetsNoSaveButtonsAndALongPressAsksToLogIn() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        // Tapping the post's second picture opens the viewer at its last position, so the
        // indicator starts at "2/2" with no paging.
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_twoImage2));
        PhotoViewMineActivity photos = TestSupport.follow(main, PhotoViewMineActivity.class);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_photo_indicator)).getText().toString());
        // A guest still triggers one member check, and idling afterwards lets its reply reach the
        // screen before the icon is checked.
        TestSupport.waitUntil("the member check", () -> backend.requests("GenrenZiliao.aspx").size() == 1);
        TestSupport.idle();
        assertEquals(View.GONE, photos.findViewById(R.id.iv_select_download).getVisibility());
        ViewPager pager = photos.findViewById(R.id.vp_photo_view);
        pager.getChildAt(0).findViewById(R.id.iv_photo).performLongClick();
        // For a guest the long press starts LoginActivity instead of offering to save;
        // Screens.next reads the intent that was started.
        assertEquals(LoginActivity.class.getName(), Screens.next(photos).getComponent().getClassName());

        // Row 1 of the same feed is a video post, and opening it runs a second member check, so
        // the count waited for becomes 2.
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 1).findViewById(R.id.iv_video_thumb));
        VideoPlayerActivity video = TestSupport.follow(main, VideoPlayerActivity.class);
        TestSupport.waitUntil("the member check", () -> backend.requests("GenrenZiliao.aspx").size() == 2);
        TestSupport.idle();
        assertEquals(View.GONE, video.findViewById(R.id.btn_downloade).getVisibility());
        // no codec here: the player says it cannot play
        assertTrue(TestSupport.visibleTexts(video.getWindow().getDecorView()).contains("无法播放：没有可用的视频解码器"));
    }

    @Test
    public void anActiveMemberGetsTheSaveButtonAndTheSaveSheet() throws Exception {
        TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(21);
        // Storage permissions are granted up front so that saving is not held up by a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picture view is taken while the "spaces" folder is still served.
        View picture = TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_twoImage1);
        // The folder is switched only after that, so the member check made by the viewer gets the
        // active-member reply.
        TestSupport.backend("spaces/member-active");
        TestSupport.click(picture);
        PhotoViewMineActivity photos = TestSupport.follow(main, PhotoViewMineActivity.class);
        TestSupport.waitUntil("the save button", () -> photos.findViewById(R.id.iv_select_download).getVisibility() == View.VISIBLE);
        ViewPager pager = photos.findViewById(R.id.vp_photo_view);
        // Page 0 is long-pressed after the save icon is visible, which shows the sheet that the
        // next step picks from.
        pager.getChildAt(0).findViewById(R.id.iv_photo).performLongClick();
        TestSupport.idle();
        TestSupport.pickInSheet("保存图片");
        assertEquals("已保存到手机", TestSupport.lastToast());
    }

    @Test
    public void theSaveButtonSavesThePictureOnShowThoughItWasNotLongPressed() throws Exception {
        TestSupport.backend("spaces");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(21);
        View picture = TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_twoImage1);
        // As in the previous test, the folder switches after the feed has loaded and before the
        // tap.
        TestSupport.backend("spaces/member-active");
        TestSupport.click(picture);
        PhotoViewMineActivity photos = TestSupport.follow(main, PhotoViewMineActivity.class);
        TestSupport.waitUntil("the save button", () -> photos.findViewById(R.id.iv_select_download).getVisibility() == View.VISIBLE);
        // the second picture, a GIF, is saved as it came
        ((ViewPager) photos.findViewById(R.id.vp_photo_view)).setCurrentItem(1);
        // The save icon saves whichever page is showing, here page 1, with no long press first.
        TestSupport.click(photos, R.id.iv_select_download);
        // The expected bytes come from the member-active resources, the same file the viewer was
        // given for the second picture.
        byte[] gif = Files.readAllBytes(Paths.get("src/test/resources/backend/spaces/member-active/pic/cockpit.gif"));
        File gallery = new File(Environment.getExternalStorageDirectory(), "FlyCenter/Image");
        // Polling until there is exactly one .gif whose length equals the source length covers a
        // write that is still in progress.
        TestSupport.waitUntil("the saved GIF", () -> {
            File[] saved = gallery.listFiles((dir, name) -> name.endsWith(".gif"));
            return saved != null && saved.length == 1 && saved[0].length() == gif.length;
        });
        // An equal byte array shows the GIF was written unchanged rather than re-encoded.
        assertArrayEquals(gif, Files.readAllBytes(gallery.listFiles((dir, name) -> name.endsWith(".gif"))[0].toPath()));
    }

    @Test
    public void theCircleImageBrowserOffersNoSaveIconToAGuest() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle/pictures");
        // A userId of 0 makes circlePicture skip the login, so the browser opens for a guest.
        MNImageBrowserActivity browser = circlePicture(backend, 0);
        // The first picture of the first post was tapped, so the browser's own indicator reads
        // "1/2".
        assertEquals("1/2", ((TextView) browser.findViewById(R.id.tv_number_indicator)).getText().toString());
        assertEquals(View.GONE, browser.findViewById(R.id.iv_select_download).getVisibility());
    }

    @Test
    public void theCircleImageBrowserOffersNoSaveIconToAnExpiredMember() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle/pictures");
        // user 21's membership has expired
        MNImageBrowserActivity browser = circlePicture(backend, 21);
        assertEquals(View.GONE, browser.findViewById(R.id.iv_select_download).getVisibility());
    }

    @Test
    public void theCircleImageBrowserOffersTheSaveIconToAnActiveMember() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle/pictures");
        // user 22's membership is 生效中
        MNImageBrowserActivity browser = circlePicture(backend, 22);
        assertEquals(View.VISIBLE, browser.findViewById(R.id.iv_select_download).getVisibility());
    }

    @Test
    public void theCircleImageBrowserOffersNoSaveIconWhenTheMemberCheckFailed() throws Exception {
        TestSupport.backend("circle/pictures");
        // The helper cannot be used here, because the folder has to change between the login and
        // the opening of the circle.
        MainActivity main = TestSupport.startMain();
        // user 22's membership is 生效中, but the stand-in of this folder has no member data: the check fails
        TestSupport.logIn(22);
        // After the login, replies come from "content", whose member reply lacks member data, so
        // the circle's member check fails.
        BackendStandIn backend = TestSupport.backend("content");
        main.findViewById(R.id.iv_fxq).performClick();
        FlyCirclePager circle = TestSupport.follow(main, FlyCirclePager.class);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        TestSupport.waitUntil("the feed", () -> list.getChildCount() > 0);
        // One second of main-looper time covers the reload that the screen starts half a second
        // after its first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final View loading = circle.findViewById(R.id.rl_loading);
        TestSupport.waitUntil("the feed again", () -> loading.getVisibility() == View.GONE);
        // Exactly one member check is recorded on this fixture, and that is the check that failed.
        assertEquals(1, backend.requests("GenrenZiliao.aspx").size());
        // a pull to refresh brings posts with pictures
        TestSupport.backend("circle/pictures");
        // Switching the folder back and calling onRefresh directly brings in the posts with
        // pictures without a second member check.
        circle.onRefresh();
        TestSupport.waitUntil("the posts with pictures", () -> TestSupport.visibleTexts(list).contains("今天在安阳完成了第一次单飞"));
        list.getChildAt(0).findViewById(R.id.iv_twoImage1).performClick();
        MNImageBrowserActivity browser = TestSupport.follow(circle, MNImageBrowserActivity.class);
        assertEquals("1/2", ((TextView) browser.findViewById(R.id.tv_number_indicator)).getText().toString());
        // A failed check counts as no membership, so the save icon stays hidden even for an active
        // member.
        assertEquals(View.GONE, browser.findViewById(R.id.iv_select_download).getVisibility());
    }

    @Test
    public void theCircleImageBrowsersSaveIconSavesThePictureOnShow() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle/pictures");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // user 22's membership is 生效中; the post's first picture is a GIF, its second a 64×24 PNG
        MNImageBrowserActivity browser = circlePicture(backend, 22);
        // Page 1 holds the 64×24 PNG; page 0 holds the GIF.
        pages(browser).setCurrentItem(1);
        // pressed again until the picture on show has loaded
        TestSupport.waitUntil("the saved PNG", () -> {
            browser.findViewById(R.id.iv_select_download).performClick();
            return savedPictures(".jpg").length == 1;
        });
        // Reading the saved file back gives width 64, the PNG's width, and no .gif file exists, so
        // the picture on show was saved and not the first page's GIF.
        assertEquals(64, ImageIO.read(savedPictures(".jpg")[0]).getWidth());
        assertEquals(0, savedPictures(".gif").length);
    }

    @Test
    public void aLongPressInTheCircleImageBrowserSavesTheLongPressedPicture() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle/pictures");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the post's first picture is a GIF, its second a 64×24 PNG
        MNImageBrowserActivity browser = circlePicture(backend, 22);
        ViewPager pager = pages(browser);
        pager.setCurrentItem(1);
        // Child 1 of the pager is taken as the second page, and its first child is the picture
        // view that gets the long press.
        View second = ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        // long-pressed again until the picture has loaded
        TestSupport.waitUntil("the saved PNG", () -> {
            // Each round long-presses, idles so the dialog shows, and taps its save_btn, repeating
            // until one .jpg exists.
            second.performLongClick();
            TestSupport.idle();
            TestSupport.dialog().findViewById(R.id.save_btn).performClick();
            return savedPictures(".jpg").length == 1;
        });
        assertEquals(64, ImageIO.read(savedPictures(".jpg")[0]).getWidth());
    }

    /** The pictures saved to the gallery folder whose names end with the suffix. */
    private static File[] savedPictures(String suffix) {
        // listFiles returns null when the folder does not exist yet, for example before anything
        // has been saved.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "FlyCenter/Image").listFiles((dir, name) -> name.endsWith(suffix));
        // An empty array lets callers compare lengths without checking for null.
        return saved == null ? new File[0] : saved;
    }

    /** The image browser's pages. */
    private static ViewPager pages(MNImageBrowserActivity browser) {
        // The browser's ViewPager is found by position, as the first child of the first child of
        // the content frame, so any change to the library's layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewPager) root.getChildAt(0);
    }

    /**
     * Opens 飞行圈 from the home tab (logged in as userId, or as a guest when 0), waits for the feed and the member
     * check, and taps the first picture of the first post, which the circle shows in its own image browser.
     */
    private static MNImageBrowserActivity circlePicture(BackendStandIn backend, int userId) {
        MainActivity main = TestSupport.startMain();
        // 0 means a guest: no login, and no wait for a member check further down.
        if (userId != 0) {
            TestSupport.logIn(userId);
        }
        main.findViewById(R.id.iv_fxq).performClick();
        FlyCirclePager circle = TestSupport.follow(main, FlyCirclePager.class);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        TestSupport.waitUntil("the feed", () -> list.getChildCount() > 0);
        // half a second after the first page the screen loads the page again under its loading overlay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final View loading = circle.findViewById(R.id.rl_loading);
        // The wait needs both the overlay gone and rows present again, because the reload may
        // empty the list for a moment.
        TestSupport.waitUntil("the feed again", () -> loading.getVisibility() == View.GONE && list.getChildCount() > 0);
        if (userId != 0) {
            // Requests for other users can come first, so the wait looks for a member check with
            // this exact user_id; idle then lets its reply update the screen.
            TestSupport.waitUntil("the member check", () -> backend.requests("GenrenZiliao.aspx").stream()
                    .anyMatch(request -> String.valueOf(userId).equals(request.param("user_id"))));
            TestSupport.idle();
        }
        // The first picture of the first post opens the circle's own image browser, and follow
        // returns that activity.
        list.getChildAt(0).findViewById(R.id.iv_twoImage1).performClick();
        return TestSupport.follow(circle, MNImageBrowserActivity.class);
    }
}
