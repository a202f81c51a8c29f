package com.example.admin.flycenterpro.favourites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;

import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the favourites tests share. */
final class Steps {

    private Steps() {
    }

    /** Opens the 我的 tab and waits until it shows the profile that the backend gave. */
    static void openMine(MainActivity main, String name) {
        main.findViewById(R.id.tv_main_mine).performClick();
        TestSupport.idle();
        TestSupport.waitUntil("profile " + name, () -> TestSupport.visibleTexts(main.getWindow().getDecorView()).contains(name));
    }

    /** Waits until the screen shows the given text. */
    static void waitForText(Activity activity, String text) {
        TestSupport.waitUntil("text " + text, () -> TestSupport.visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Long-presses a row of the list, then 删除收藏 in the sheet and 删除 in the alert that follows. */
    static void removeRow(ListView list, int row) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        TestSupport.idle();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sheet).clickOnItem(0);
        TestSupport.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        if (confirm == sheet || !confirm.isShowing()) {
            throw new AssertionError("no confirmation shown");
        }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }
}
