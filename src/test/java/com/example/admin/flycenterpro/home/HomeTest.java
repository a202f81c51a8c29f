/*
 * Tests of the home tab run MainActivity against backend answers seeded by
 * TestSupport.backend("home"). They check what the tab renders from the home page request, where
 * its buttons lead, how it behaves with no network, and that recreating the screen keeps one home
 * page fragment. Each test sets up the backend before starting the activity so that every request
 * lands in the returned BackendStandIn. Its requests(...) lists then show what was asked, and with
 * which parameters. Loading finishes asynchronously, so checks wait through TestSupport.waitUntil
 * or idle before reading the screen or the started intents.
 */
package com.example.admin.flycenterpro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.member.OpenMemberActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.mallpaper.flysale.FlySaleActivity;
import com.example.admin.flycenterpro.pager.HomePagerNew;
import com.example.admin.flycenterpro.pager.FlyCirclePager;
import com.example.admin.flycenterpro.view.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** The home tab fills from the home page data, and its buttons lead into the modules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Endpoint of the home page request; tests count its recorded requests to prove the data is
     * fetched once, or not at all while offline.
     */
    private static final String HOME = "APPWebsiteHomePageApi.aspx";

    @Test
    public void homeTabShowsTheHomeDataAndItsButtonsOpenTheModules() throws Exception {
        BackendStandIn backend = TestSupport.backend("home");
        final MainActivity main = TestSupport.startMain();
        final View screen = main.getWindow().getDecorView();
        // The first experience product appearing is the signal that the home answer has been
        // rendered; every later check reads the screen after this point.
        TestSupport.waitUntil("the product rows", () -> TestSupport.visibleTexts(screen).contains("滑翔伞体验飞行"));

        List<String> texts = TestSupport.visibleTexts(screen);
        // experience (price per unit), training and sale (from-price), peripheral, insurance, hot topic
        for (String shown : new String[]{"680/次", "私照培训课程", "98000起", "赛斯纳172", "飞行员墨镜", "航空意外险", "¥30", "#我的第一次飞行"}) {
            // The message carries the whole list of visible texts, so a failure shows what the
            // screen held instead.
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Both slide counts come from the "home" answers; slides reads the adapter count of each
        // banner's inner pager.
        assertEquals(2, slides(main, R.id.top_news_viewpager));
        assertEquals(1, slides(main, R.id.top_news_viewpager1));
        // The refresh indicator must have stopped once loading finished, or the tab would look
        // stuck.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_widget)).isRefreshing());
        // the page is longer than the screen and scrolls inside the refresh layout
        assertTrue(main.findViewById(R.id.scroll_container).canScrollVertically(1));

        // a product of the experience row opens its detail
        GridView experience = (GridView) main.findViewById(R.id.gv_circle);
        // The id passed is 0, so the expected flyId 301 can only come from the product at position
        // 0 of the row's data.
        experience.performItemClick(experience.getChildAt(0), 0, 0);
        // getNextStartedActivity removes the intent it returns, so later checks only see
        // activities started after this point.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FlyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(301, detail.getIntExtra("flyId", 0));

        // 商城 and 飞行服务 switch tabs, 飞行圈 opens the circle screen
        main.findViewById(R.id.iv_jump_mall).performClick();
        // The tab switch is posted, so the looper must run before getCurrentTab reports TAB_MALL.
        TestSupport.idle();
        assertEquals(MainActivity.TAB_MALL, main.getCurrentTab());
        // Going back to the home tab before each jump button keeps the next button on the shown
        // tab.
        main.findViewById(R.id.tv_main_home).performClick();
        main.findViewById(R.id.iv_jump_service).performClick();
        TestSupport.idle();
        assertEquals(MainActivity.TAB_SERVICE, main.getCurrentTab());
        main.findViewById(R.id.tv_main_home).performClick();
        main.findViewById(R.id.iv_jump_circle).performClick();
        TestSupport.idle();
        // The circle screen is started as its own activity, unlike 商城 and 飞行服务, which only switch
        // tabs.
        assertEquals(FlyCirclePager.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 飞机销售 opens the aircraft-for-sale list, which asks for its goods
        main.findViewById(R.id.image_gjxx).performClick();
        // follow hands back the started FlySaleActivity as a live screen, which is what makes it
        // send its list request.
        TestSupport.follow(main, FlySaleActivity.class);
        TestSupport.waitUntil("the list request", () -> !backend.requests("ShopModule_GoodsList_select_Jiekou.aspx").isEmpty());
        // ModuleType GoodsFjxiaoshou is the same module value that aircraft-for-sale goods carry
        // in the mall tests.
        assertEquals("GoodsFjxiaoshou", backend.requests("ShopModule_GoodsList_select_Jiekou.aspx").get(0).param("ModuleType"));
        // Still one home request after all the tab switching: returning to the home tab does not
        // reload its data.
        assertEquals(1, backend.requests(HOME).size());
    }

    @Test
    public void membershipIconAsksToLogInFirstThenOpensTheMemberPageForTheUsersState() throws Exception {
        BackendStandIn backend = TestSupport.backend("home");
        MainActivity main = TestSupport.startMain();

        // Logged out, the membership icon starts LoginActivity for a result, with request code
        // 100, and asks for no profile.
        main.findViewById(R.id.iv_flyindustry).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
        assertTrue(backend.requests("GenrenZiliao.aspx").isEmpty());
        // Cleared so that the wait below can only be satisfied by the member page started after
        // logging in.
        shadowOf(main).clearNextStartedActivities();

        // With user 7 logged in, the same click first fetches the profile and only then starts the
        // member page. peekNextStartedActivity waits without consuming the intent, which is read
        // below.
        TestSupport.logIn(7);
        main.findViewById(R.id.iv_flyindustry).performClick();
        TestSupport.waitUntil("the member page", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("7", backend.requests("GenrenZiliao.aspx").get(0).param("user_id"));
        Intent member = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenMemberActivity.class.getName(), member.getComponent().getClassName());
        // The state "未开通" is handed on from the profile answer as the memberState extra.
        assertEquals("未开通", member.getStringExtra("memberState"));
    }

    @Test
    public void offlineShowsTheReloadPageAndReloadFillsTheTabOnceOnline() throws Exception {
        BackendStandIn backend = TestSupport.backend("home");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that the same connection can be restored before the
        // reload.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is what makes the app see itself as offline at startup.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        final MainActivity main = TestSupport.startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.relative_error).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.swipe_refresh_widget).getVisibility());
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        // No home request is made while offline, so the count below proves that the reload made
        // exactly one.
        assertTrue(backend.requests(HOME).isEmpty());

        // The network is restored before tapping reload, or the reload would find the app offline
        // again and keep the error page.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.tv_reload).performClick();
        TestSupport.waitUntil("the product rows", () -> TestSupport.visibleTexts(main.getWindow().getDecorView()).contains("赛斯纳172"));
        assertEquals(View.GONE, main.findViewById(R.id.relative_error).getVisibility());
        assertEquals(1, backend.requests(HOME).size());
    }

    /** The number of slides of a banner (its pager is its first child). */
    private static int slides(MainActivity main, int bannerId) {
        // The banner's first child must be its ViewPager; any other layout fails here with a
        // ClassCastException.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(bannerId)).getChildAt(0);
        return pager.getAdapter().getCount();
    }

    @Test
    public void recreatedMainScreenHoldsOneHomePage() throws Exception {
        TestSupport.backend("home");
        MainActivity first = TestSupport.startMain();
        // A second MainActivity is built from the first one's intent inside an ActivityController,
        // which is what allows recreate below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        TestSupport.idle();
        // e.g. a rotation: the screen is built again from its saved state
        main.recreate();
        TestSupport.idle();
        // Fragments are counted by type, so a restored home page and a freshly added one both
        // count. Any count above 1 means a duplicate.
        int homePages = 0;
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePagerNew) {
                homePages++;
            }
        }
        assertEquals(1, homePages);
    }
}
