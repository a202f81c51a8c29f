package com.example.admin.flycenterpro.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.example.admin.flycenterpro.view.SelectWayDialog;
import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Steps the flying-circle tests share: the circle screen from the home tab, its post button, the picture picker. */
final class FlyCircleSteps {

    private FlyCircleSteps() {
    }

    /** Starts the app, logs the user in and opens 飞行圈 from the home tab's icon; waits for the feed. */
    static FlyCirclePager openFlyCircle(int userId) {
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(userId);
        main.findViewById(R.id.iv_fxq).performClick();
        FlyCirclePager circle = TestSupport.follow(main, FlyCirclePager.class);
        final ListView list = circle.findViewById(R.id.circlefindListview);
        TestSupport.waitUntil("the feed", () -> list.getChildCount() > 0 && list.getAdapter().getCount() > 1);
        // half a second after the first page the screen attaches its pull-to-refresh and loads the page
        // again under its loading overlay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final View loading = circle.findViewById(R.id.rl_loading);
        TestSupport.waitUntil("the feed again", () -> loading.getVisibility() == View.GONE);
        return circle;
    }

    /** Taps the feed's post button and waits for the post-type sheet with its labels from the server. */
    static SelectWayDialog postTypes(FlyCirclePager circle) {
        circle.findViewById(R.id.iv_fatie).performClick();
        TestSupport.waitUntil("the post types", () -> ShadowDialog.getLatestDialog() instanceof SelectWayDialog
                && "精彩视频".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_video)).getText().toString()));
        return (SelectWayDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a button that ignores a tap within a second of the last one (MethodUtils.isFastClick). */
    static void tapGuarded(View button) throws InterruptedException {
        Thread.sleep(1000);
        button.performClick();
    }

    /** A folder of `count` small photos that the picture picker lists (it reads pictureselector.media.dir). */
    static void photoFolder(int count) throws IOException {
        File dir = Files.createTempDirectory("circle-photos").toFile();
        for (int i = 1; i <= count; i++) {
            BufferedImage image = new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(1, 1, 0x3366cc * i);
            ImageIO.write(image, "png", new File(dir, "photo" + i + ".png"));
        }
        System.setProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR, dir.getAbsolutePath());
    }

    /** A folder holding one video file (its bytes are no real film: nothing here can decode one). */
    static void videoFolder() throws IOException {
        File dir = Files.createTempDirectory("circle-videos").toFile();
        Files.write(new File(dir, "approach.mp4").toPath(), new byte[4096]);
        System.setProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR, dir.getAbsolutePath());
    }

    /** Picks the first item in the single-choice picker that `host` opened and hands the result back. */
    static void pickOne(Activity host) {
        ShadowActivity.IntentForResult request = startedForResult(host, PictureSelectorActivity.class);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        first(GridView.class, picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.idle();
    }

    /** Ticks the first `count` items in the picker that `host` opened, taps 完成 and hands the result back. */
    static void pickFirst(Activity host, int count) {
        ShadowActivity.IntentForResult request = startedForResult(host, PictureSelectorActivity.class);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView grid = first(GridView.class, root);
        for (int i = 0; i < count; i++) {
            grid.performItemClick(null, i, i);
        }
        find(root, "完成(" + count).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        TestSupport.idle();
    }

    /** The last request that started `type` for a result (the queue also holds the plain starts before it). */
    static ShadowActivity.IntentForResult startedForResult(Activity host, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult(); next != null;
                next = shadowOf(host).getNextStartedActivityForResult()) {
            if (next.requestCode >= 0 && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        if (found == null) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start for a result");
        }
        return found;
    }

    /** The first view of the type under view, in layout order; null when there is none. */
    static <T extends View> T first(Class<T> type, View view) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView find(View view, String textStart) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(textStart)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), textStart);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
