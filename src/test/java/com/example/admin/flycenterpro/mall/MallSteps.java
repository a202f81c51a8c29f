package com.example.admin.flycenterpro.mall;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.pager.MallHomePager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Steps the mall tests share. */
final class MallSteps {

    private MallSteps() {
    }

    /**
     * Starts the app as the user does, signed in as the given user (0: signed out), with the mall's
     * shared filter state as a fresh process has it.
     */
    static MainActivity start(int userId) {
        FlySaleFilterModel.clearData();
        MainActivity main = TestSupport.startMain();
        if (userId != 0) {
            TestSupport.logIn(userId);
        }
        return main;
    }

    /** Opens the 商城 tab of the main screen, waits for its goods, and returns the tab's view. */
    static View openMallTab(MainActivity main) {
        main.findViewById(R.id.tv_main_mall).performClick();
        TestSupport.idle();
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallHomePager) {
                tab = fragment.getView();
            }
        }
        final View mall = tab;
        TestSupport.waitUntil("the mall goods", () -> TestSupport.visibleTexts(mall).contains("动力三角翼体验"));
        return mall;
    }

    /** Taps the item at position of the list or grid with the given id under root. */
    static void tapItem(View root, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) root.findViewById(listId);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        TestSupport.idle();
    }

    /** Waits until the activity shows the text. */
    static void waitForText(Activity activity, String text) {
        TestSupport.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> TestSupport.visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The phone number the app keeps for the signed-in user, as the sign-in stores it. */
    static void setPhone(String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit().putString("userPhoneArea", phone).apply();
    }

    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
