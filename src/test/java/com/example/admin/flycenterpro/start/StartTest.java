package com.example.admin.flycenterpro.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.SpashActivity;
import com.example.admin.flycenterpro.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher leads to the welcome screen on a first run, and straight to the tabs later. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsWelcomeThenLaterRunsGoStraightToMain() throws Exception {
        TestSupport.backend("start");
        Intent next = TestSupport.runLauncher();
        // With nothing stored yet, the launcher must route to the welcome screen; the intent it
        // returns is used to build that screen next.
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.welcome_ima).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The welcome tap both starts MainActivity and stores firstCode "1" in share_data; that
        // stored value is what sends the next launcher run straight to the tabs.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).getString("firstCode", ""));

        assertEquals(MainActivity.class.getName(), TestSupport.runLauncher().getComponent().getClassName());
        MainActivity main = TestSupport.startMain();
        // Prints the tab screen's visible texts to the test output; nothing is asserted on them.
        System.out.println(TestSupport.visibleTexts(main.getWindow().getDecorView()));
    }

    @Test
    public void theWelcomePagesComeBackWhenTheScreenIsRecreated() throws Exception {
        TestSupport.backend("start");
        // setup() runs the splash through create, start and resume so its pager exists; item 2 is
        // the third page.
        ActivityController<SpashActivity> controller = Robolectric.buildActivity(SpashActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
        TestSupport.idle();

        // turned, or brought back after the process was killed: the pages are made again from their saved state
        SpashActivity splash = controller.recreate().get();
        TestSupport.idle();
        ViewPager pager = (ViewPager) splash.findViewById(R.id.pager);
        // The pager restores its position from saved state, so after recreation it is still on
        // index 2.
        assertEquals(2, pager.getCurrentItem());
        // the last page, under the tag its adapter gives it, keeps the cover that leads on
        View last = splash.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2").getView();
        last.findViewById(R.id.rl_cover).performClick();
        // The cover on the rebuilt page must still start MainActivity, so its click handler has to
        // be set again after recreation.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
