/*
 * Drives the circle feed's post flow under Robolectric. Each test opens the feed as a given user,
 * picks a post type from the sheet, fills the compose screen and taps 发表. It then reads the
 * requests the backend received to check what was uploaded and published. Photos come from a media
 * folder that the picker finds through a system property. Films come either from that folder or
 * from a faked camera result, and topics from a screen started for a result whose answer is handed
 * back by hand. Refusals are checked by toast text and by the absence of a publish request.
 */
package com.example.admin.flycenterpro.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.JCCameraActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceReleaseActivity;
import com.example.admin.flycenterpro.activity.personalspace.SelectTopicActivity;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.example.admin.flycenterpro.view.SelectWayDialog;
import com.luck.picture.lib.PictureSelectorActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendStandIn;

/** Publishing a circle post from the feed's post button: photos, a topic, and what is refused. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    /**
     * Runs before every test, so none depends on another having granted these permissions; the
     * camera and audio grants cover the in-app filming path.
     */
    @Before
    public void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The row id picks the post type (ll_dongtai for text, ll_photo, ll_video), and the compose
     * screen that the tap starts is then built and returned.
     */
    private static PersonalSpaceReleaseActivity compose(FlyCirclePager circle, int row) {
        FlyCircleSteps.postTypes(circle).findViewById(row).performClick();
        return TestSupport.follow(circle, PersonalSpaceReleaseActivity.class);
    }

    /** Taps 发表 (it posts its check 100 ms later). */
    private static void release(PersonalSpaceReleaseActivity release) throws InterruptedException {
        FlyCircleSteps.tapGuarded(release.findViewById(R.id.tv_release));
        // Advances looper time by 200 ms, twice the 100 ms delay, so the posted check has run
        // before the caller looks at toasts or requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static boolean successShown() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Returns false rather than failing when no alert exists yet, so it can be polled by
        // waitUntil until the prompt appears.
        return alert != null && alert.isShowing() && "发布成功，是否分享到微信等？".equals(shadowOf(alert).getMessage().toString());
    }

    @After
    public void forgetMediaFolder() {
        // System properties are JVM-wide, so a media folder set by one test (as at the wide-photo
        // test) would otherwise still be read by the picker in the next.
        System.clearProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR);
    }

    @Test
    public void textPostWithTwoPickedPhotosIsUploadedAndPublished() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        // Puts three photos in the picker's folder, of which only the first two are picked below.
        FlyCircleSteps.photoFolder(3);
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        PersonalSpaceReleaseActivity release = compose(circle, R.id.ll_dongtai);

        ((EditText) release.findViewById(R.id.et_content)).setText("第一次单飞");
        GridView grid = pickPhotos(release, 2);
        assertEquals(3, grid.getAdapter().getCount()); // two photos and the add cell

        release(release);
        TestSupport.waitUntil("the success prompt", PublishPostTest::successShown);
        // One save request is expected per picked photo, each carrying the photo's name and its
        // encoded data.
        List<BackendStandIn.Request> uploads = backend.requests("userSpacePic_save.aspx");
        assertEquals(2, uploads.size());
        String first = new JSONObject(uploads.get(0).body).getString("picname");
        String second = new JSONObject(uploads.get(1).body).getString("picname");
        // A length over 100 only shows that real image data was sent, not an empty field.
        assertTrue(new JSONObject(uploads.get(0).body).getString("picdata").length() > 100);
        JSONObject post = new JSONObject(backend.requests("userSpace_info_Fabu.aspx").get(0).body);
        assertEquals("第一次单飞", post.getString("XXcontent"));
        assertEquals("3", post.getString("userID"));
        assertEquals("picture", post.getString("type"));
        // Picpath joins the photo names with "|", and the check accepts either order, so it does
        // not fix which upload finished first.
        List<String> names = java.util.Arrays.asList(post.getString("Picpath").split("\\|"));
        assertTrue(names.toString(), names.size() == 2 && names.contains(first) && names.contains(second));
        BackendStandIn.Request share = backend.requests("ShareDaoQuan_Gongneng.aspx").get(0);
        // With no topic chosen the share goes to circle 11 alone; the topic test below expects
        // "11,31" for the same field.
        assertEquals("601", share.param("xxid"));
        assertEquals("11", share.param("quanidStr"));

        // 不用了: the compose screen closes and the feed loads again
        int loads = backend.requests("QuanSpace_HomePage_twoinfoList.aspx").size();
        // The negative button of the success prompt is the one that declines sharing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(release.isFinishing());
        // Compares against the count taken before the tap, so only a new feed request satisfies
        // the wait, not the feed's first load.
        TestSupport.waitUntil("the feed to reload", () -> backend.requests("QuanSpace_HomePage_twoinfoList.aspx").size() > loads);
    }

    @Test
    public void aPostSentAgainAfterAFailedUploadNamesOnlyItsOwnPhotos() throws Exception {
        TestSupport.backend("circle");
        FlyCircleSteps.photoFolder(2);
        PersonalSpaceReleaseActivity release = compose(FlyCircleSteps.openFlyCircle(3), R.id.ll_dongtai);
        ((EditText) release.findViewById(R.id.et_content)).setText("第二次试着发");
        pickPhotos(release, 2);
        // Switched only after the photos are picked, so picking works against the normal backend
        // and only the upload fails.
        TestSupport.backend("circle/unsaved");
        release(release);
        TestSupport.waitUntil("the failed upload", () -> "上传失败，请稍后再试 ".equals(ShadowToast.getTextOfLatestToast()));

        // The second release must publish only what this attempt uploaded: if a name from the
        // failed attempt were kept, Picpath would hold more than two names or a name not in these
        // uploads.
        BackendStandIn backend = TestSupport.backend("circle");
        release(release);
        TestSupport.waitUntil("the success prompt", PublishPostTest::successShown);
        List<BackendStandIn.Request> uploads = backend.requests("userSpacePic_save.aspx");
        String first = new JSONObject(uploads.get(0).body).getString("picname");
        String second = new JSONObject(uploads.get(1).body).getString("picname");
        String picpath = new JSONObject(backend.requests("userSpace_info_Fabu.aspx").get(0).body).getString("Picpath");
        List<String> names = java.util.Arrays.asList(picpath.split("\\|"));
        assertTrue(picpath, names.size() == 2 && names.contains(first) && names.contains(second));
    }

    @Test
    public void aPhotoTheServerRefusesFailsThePost() throws Exception {
        TestSupport.backend("circle");
        FlyCircleSteps.photoFolder(2);
        PersonalSpaceReleaseActivity release = compose(FlyCircleSteps.openFlyCircle(3), R.id.ll_dongtai);
        ((EditText) release.findViewById(R.id.et_content)).setText("照片没存上");
        pickPhotos(release, 2);
        BackendStandIn backend = TestSupport.backend("circle/refused"); // the photo store answers status 400
        release(release);
        TestSupport.waitUntil("the failed upload", () -> "上传失败，请稍后再试 ".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused photo the post itself must never be sent.
        assertTrue(backend.requests("userSpace_info_Fabu.aspx").isEmpty());
    }

    @Test
    public void aPhoto2000PixelsWideIsUploadedScaledDown() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        File dir = Files.createTempDirectory("circle-photos").toFile();
        // An all-black 2000 by 100 PNG; only its width matters for the assertion below.
        ImageIO.write(new BufferedImage(2000, 100, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "wide.png"));
        // Points the picker straight at this one-photo folder instead of a prepared photo folder.
        System.setProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR, dir.getAbsolutePath());
        PersonalSpaceReleaseActivity release = compose(FlyCircleSteps.openFlyCircle(3), R.id.ll_dongtai);

        ((EditText) release.findViewById(R.id.et_content)).setText("宽幅照片");
        pickPhotos(release, 1);
        release(release);
        TestSupport.waitUntil("the success prompt", PublishPostTest::successShown);
        String picdata = new JSONObject(backend.requests("userSpacePic_save.aspx").get(0).body).getString("picdata");
        // Decodes the uploaded Base64 back into an image: the 2000-pixel-wide photo arrives 1000
        // pixels wide, and the height is not checked.
        assertEquals(1000, ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(picdata))).getWidth());
    }

    @Test
    public void postWithATopicGoesToTheCircleAndTheTopic() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        PersonalSpaceReleaseActivity release = compose(circle, R.id.ll_dongtai);
        release.findViewById(R.id.rl_select_topic).performClick();
        // The compose screen starts the topic list for a result, and the test builds that screen
        // itself from the captured intent.
        ShadowActivity.IntentForResult request = FlyCircleSteps.startedForResult(release, SelectTopicActivity.class);
        SelectTopicActivity topics = Robolectric.buildActivity(SelectTopicActivity.class, request.intent).setup().get();
        final ListView list = topics.findViewById(R.id.lv_topic);
        TestSupport.waitUntil("the topics", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the second of the two topics, the one expected to be named 通航日记.
        list.performItemClick(null, 1, 1);
        // Robolectric does not deliver results between separately built activities, so the topic
        // screen's result code and intent are handed to the compose screen by hand.
        shadowOf(release).receiveResult(request.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        TestSupport.idle();
        assertEquals("通航日记", ((TextView) release.findViewById(R.id.tv_topicname)).getText().toString());

        ((EditText) release.findViewById(R.id.et_content)).setText("记下今天的航线");
        release(release);
        TestSupport.waitUntil("the success prompt", PublishPostTest::successShown);
        // A post without photos still sends Picpath, as an empty string, and no photo save request
        // is made.
        assertEquals("", new JSONObject(backend.requests("userSpace_info_Fabu.aspx").get(0).body).getString("Picpath"));
        // The chosen topic's id is appended after the circle's, comma-separated.
        assertEquals("11,31", backend.requests("ShareDaoQuan_Gongneng.aspx").get(0).param("quanidStr"));
        assertTrue(backend.requests("userSpacePic_save.aspx").isEmpty());
    }

    @Test
    public void emptyPostsAndBannedUsersAreRefused() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        PersonalSpaceReleaseActivity release = compose(circle, R.id.ll_dongtai);
        // Releasing with neither text nor photos is refused before any request.
        release(release);
        assertEquals("至少填写一项内容", ShadowToast.getTextOfLatestToast());
        release.finish();

        // The photo post type insists on a photo even when text is filled in.
        release = compose(circle, R.id.ll_photo);
        ((EditText) release.findViewById(R.id.et_content)).setText("没有照片");
        release(release);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Lets any queued work run first, so the empty request list also shows that nothing was
        // sent later.
        TestSupport.idle();
        assertTrue(backend.requests("userSpace_info_Fabu.aspx").isEmpty());

        // User 4 is the banned account in this backend's answers; the ban is checked when the post
        // button is tapped.
        FlyCirclePager banned = FlyCircleSteps.openFlyCircle(4);
        banned.findViewById(R.id.iv_fatie).performClick();
        TestSupport.waitUntil("the ban notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "对不起，你已被多次举报，此账号不能再继续使用。".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // The post-type sheet must not open for a banned user.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectWayDialog && ShadowDialog.getLatestDialog().isShowing());
        // Reads the last ban-check request, since opening the feed may already have made earlier
        // ones.
        assertEquals("4", backend.requests("User_YNbeiFenghao.aspx").get(backend.requests("User_YNbeiFenghao.aspx").size() - 1).param("userID"));
    }

    @Test
    public void videoPostGetsAsFarAsCompressionWhichNeedsDeviceCodecs() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        FlyCircleSteps.videoFolder();
        FlyCirclePager circle = FlyCircleSteps.openFlyCircle(3);
        PersonalSpaceReleaseActivity release = compose(circle, R.id.ll_video);
        GridView grid = release.findViewById(R.id.gv_image);
        // On an empty grid the only child at position 0 is the add cell, which opens the source
        // sheet.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestSupport.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选
        TestSupport.idle();
        FlyCircleSteps.pickOne(release);
        // the compressor reads the film's size and bit rate first: without codecs there are none
        TestSupport.waitUntil("the compression result", () -> "压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        // With compression failed, the video is never uploaded.
        assertTrue(backend.requests("userSpaceVideo_save.aspx").isEmpty());
    }

    @Test
    public void aVideoFilmedInTheAppIsPostedUnderTheNameItIsUploadedAs() throws Exception {
        BackendStandIn backend = TestSupport.backend("circle");
        PersonalSpaceReleaseActivity release = compose(FlyCircleSteps.openFlyCircle(3), R.id.ll_video);
        String film = Files.createTempFile("approach", ".mp4").toString();
        // 4096 zero bytes give the file a size; the film's dimensions and bit rate come only from
        // the metadata registered below.
        Files.write(new File(film).toPath(), new byte[4096]);
        ShadowMediaMetadataRetriever.addMetadata(film, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(film, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // Width, height and bit rate are the values the compressor reads first; registering them
        // lets compression get past the point where the codec-less test stops.
        ShadowMediaMetadataRetriever.addMetadata(film, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        // Every media source reports an 8000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        filmInTheApp(release, film);
        TestSupport.waitUntil("the compressed film", () -> {
            TestSupport.later(200); // it is handed over a second after the compressor ends
            return "压缩完成".equals(ShadowToast.getTextOfLatestToast());
        });

        release(release);
        TestSupport.waitUntil("the success prompt", PublishPostTest::successShown);
        List<BackendStandIn.Request> uploads = backend.requests("userSpaceVideo_save.aspx");
        assertEquals(1, uploads.size());
        JSONObject post = new JSONObject(backend.requests("userSpace_info_Fabu.aspx").get(0).body);
        assertEquals("video", post.getString("type"));
        // For a video post Picpath holds the single uploaded video's name, exactly as it was sent
        // in the save request.
        assertEquals(new JSONObject(uploads.get(0).body).getString("videoname"), post.getString("Picpath"));
    }

    @Test
    public void aFilmTheCompressorCannotReadClosesTheProgressDialog() throws Exception {
        TestSupport.backend("circle");
        PersonalSpaceReleaseActivity release = compose(FlyCircleSteps.openFlyCircle(3), R.id.ll_video);
        File film = Files.createTempFile("approach", ".mp4").toFile();
        Files.write(film.toPath(), new byte[4096]);
        // No metadata is registered for this file, unlike the test above.
        filmInTheApp(release, film.getPath());
        // Taken right after the camera result, so the dialog just shown is the compression
        // progress dialog, kept to check that it closes.
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // without codecs the film has no size or bit rate to read
        TestSupport.waitUntil("the failure and the dialog closed",
                () -> "压缩失败".equals(ShadowToast.getTextOfLatestToast()) && !progress.isShowing());
    }

    /**
     * 现在拍摄 in the add cell's sheet, then what JCCameraActivity answers for a film the phone's camera
     * app (not here) recorded into `film`.
     */
    private static void filmInTheApp(PersonalSpaceReleaseActivity release, String film) {
        // Like pickPhotos, opens the add cell's sheet, but takes item 0 and answers the camera
        // screen's request directly.
        GridView grid = release.findViewById(R.id.gv_image);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestSupport.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 现在拍摄
        TestSupport.idle();
        ShadowActivity.IntentForResult request = FlyCircleSteps.startedForResult(release, JCCameraActivity.class);
        // JCCameraActivity.RESULT_CAPTURED with the path under "url" is the answer this flow reads
        // for a recorded film.
        shadowOf(release).receiveResult(request.intent, JCCameraActivity.RESULT_CAPTURED, new Intent().putExtra("url", film));
        TestSupport.idle();
    }

    /** The add cell of the photo grid, its 图片 item, then the first photos of the folder. */
    private static GridView pickPhotos(PersonalSpaceReleaseActivity release, int count) {
        GridView grid = release.findViewById(R.id.gv_image);
        // The add cell sits at position 0 while the grid is still empty, which each caller relies
        // on.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestSupport.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 图片
        TestSupport.idle();
        // Picks the first count photos in the folder, so the folder must hold at least that many.
        FlyCircleSteps.pickFirst(release, count);
        return grid;
    }
}
