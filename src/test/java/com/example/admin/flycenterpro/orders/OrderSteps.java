package com.example.admin.flycenterpro.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.raldetix.mall.activity.CompanyShopDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.luck.picture.lib.PictureSelectorActivity;

/** Steps shared by the buying and order tests. */
final class OrderSteps {

    private OrderSteps() {
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits while the main looper and the HTTP threads run, for as long as `ms` of real time. */
    static void settle(long ms) throws InterruptedException {
        long until = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < until) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        TestSupport.idle();
    }

    /** The mall tab, then the goods at `position` of the 环球优选 grid: its detail screen, loaded. */
    static CompanyShopDetailActivity openChosenGoods(MainActivity main, int position) {
        TestSupport.click(main, R.id.tv_main_mall);
        GridView grid = main.findViewById(R.id.gv_flygoodselect);
        TestSupport.waitUntil("the mall's goods", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        TestSupport.idle();
        CompanyShopDetailActivity detail = TestSupport.follow(main, CompanyShopDetailActivity.class);
        TestSupport.waitUntil("the goods detail", () -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        return detail;
    }

    /**
     * Taps a buy button whose handler opens the picker only when a second has passed since the last
     * such tap (TimerUtils.isFastClick, which may hold an earlier test's tap).
     */
    static void tapBuy(View button) throws InterruptedException {
        Thread.sleep(1000);
        TestSupport.click(button);
    }

    /** The dialog of the given type once it is showing. */
    static <T extends Dialog> T dialog(Class<T> type) {
        TestSupport.waitUntil(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Picks the reason at `index` in the reason sheet that is showing and confirms it. */
    static void pickReason(Dialog sheet, int index) {
        RadioGroup reasons = sheet.findViewById(R.id.rg_reason);
        reasons.getChildAt(index).performClick();
        TestSupport.click(sheet.findViewById(R.id.tv_cancel_order));
    }

    /** Presses 确定 on the alert shown last. */
    static void confirmAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    static void waitForToast(String text) {
        TestSupport.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of the page that the pager of `activity` shows (the pages are list fragments). */
    static ListView currentList(Activity activity) {
        return currentPage(activity).findViewById(R.id.flyinfoListview);
    }

    /** The view of the page that the pager of `activity` shows. */
    static View currentPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The list's row `position` once the list has it: the row shown, or as its adapter makes it when off screen. */
    static View row(ListView list, int position) {
        TestSupport.waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        if (position - list.getFirstVisiblePosition() < list.getChildCount()) {
            return list.getChildAt(position - list.getFirstVisiblePosition());
        }
        return list.getAdapter().getView(position, null, list);
    }

    /** The last screen `from` started for a result, of the given type, created and resumed. */
    static <T extends Activity> T followForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] request) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        if (next == null || !next.intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start for a result, got " + (next == null ? null : next.intent));
        }
        shadowOf(from).getNextStartedActivity();
        if (request != null) {
            request[0] = next;
        }
        T activity = Robolectric.buildActivity(type, next.intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void returnResult(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestSupport.idle();
    }

    /** An album of one small photo for the picture picker (it reads pictureselector.media.dir). */
    static void albumWithOnePhoto() throws Exception {
        File dir = Files.createTempDirectory("order-photos").toFile();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0x3366cc);
        javax.imageio.ImageIO.write(image, "png", new File(dir, "parcel.png"));
        System.setProperty(PictureSelectorActivity.PROPERTY_MEDIA_DIR, dir.getAbsolutePath());
    }

    /** From a picture grid whose first cell opens the 拍照/相册 sheet: 从相册选, tick the first photo, 完成. */
    static void addPhotoFromAlbum(Activity host, GridView grid) {
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        TestSupport.idle();
        ListView rows = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("从相册选".equals(rows.getAdapter().getItem(i).toString())) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        TestSupport.idle();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        PictureSelectorActivity album = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        View root = album.getWindow().getDecorView();
        GridView photos = find(root, GridView.class);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        TestSupport.idle();
        TestSupport.click(findText(root, "完成"));
        shadowOf(host).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        TestSupport.idle();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView whose text starts with `prefix`. */
    private static View findText(View root, String prefix) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
