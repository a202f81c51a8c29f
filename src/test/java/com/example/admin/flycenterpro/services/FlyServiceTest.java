/*
 * Robolectric tests of the flight-services tab in MainActivity: its list of services, opening one
 * in FlyServiceDetailActivity, its back and share buttons, and its error page when the list fails.
 * The same list also opens as FlyServiceActivity from a shared card in the flying circle. Each
 * test first sets the backend's answers. It then starts MainActivity and taps tv_main_service, and
 * idles the main looper before it reads the tab's views.
 */
package com.example.admin.flycenterpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.pager.FlyCirclePager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** The 飞行服务 tab lists the flight services and opens one. */
@RunWith(RobolectricTestRunner.class)
public class FlyServiceTest {

    @Test
    public void serviceTabListsServicesAndOpensOne() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.tv_main_service).performClick();
        TestSupport.idle();
        final GridView grid = (GridView) main.findViewById(R.id.gv_service);
        // The adapter alone is not enough: the grid creates its item views only after layout.
        // Waiting for two children also makes sure both services checked below are drawn before
        // anything is tapped.
        TestSupport.waitUntil("the services", () -> grid.getAdapter() != null && grid.getChildCount() == 2);
        // get(0) is the first request to the list service, and its ModuleType is what makes it the
        // service list. If no request was made, this fails with an index error.
        assertEquals("FlightServiceM", backend.requests("SysHT_NewsFlashlist_jiekou.aspx").get(0).param("ModuleType"));
        Screens.waitForTexts(main, "飞行服务", "飞行计划申报", "航空气象");

        // Position 1 is the second service, so the page it opens is expected to be the weather
        // page.
        shadowOf(grid).performItemClick(1);
        FlyServiceDetailActivity service = TestSupport.follow(main, FlyServiceDetailActivity.class);
        // the page itself is a web page of the server, shown in the X5 web view
        com.tencent.smtt.sdk.WebView page = (com.tencent.smtt.sdk.WebView) service.findViewById(R.id.wv_content);
        assertEquals("https://www.flycenter.example/service/weather.html", page.getUrl());
    }

    @Test
    public void theServiceListsBackButtonLeavesTheTabOrClosesTheSharedList() throws Exception {
        TestSupport.backend("services");
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.tv_main_service).performClick();
        TestSupport.idle();
        // The back and share buttons are looked up through the grid's parent view, so the ones
        // found belong to this tab.
        View tab = (View) main.findViewById(R.id.gv_service).getParent();
        tab.findViewById(R.id.iv_leftback).performClick();
        // On the tab, back does not finish MainActivity; it switches to tab 0.
        assertEquals(0, main.getCurrentTab());

        // a shared "飞行服务" card in the flying circle opens the list on a screen of its own
        TestSupport.logIn(7);
        // The circle screen is built on its own, with user 7 logged in before it starts.
        FlyCirclePager circle = Robolectric.buildActivity(FlyCirclePager.class).setup().get();
        ListView feed = Screens.waitForFeed(circle, 2);
        // Row 1 is the second card; getView builds it fresh, so its ll_transfer can be tapped even
        // if the list has not drawn it.
        feed.getAdapter().getView(1, null, feed).findViewById(R.id.ll_transfer).performClick();
        FlyServiceActivity list = TestSupport.follow(circle, FlyServiceActivity.class);
        Screens.waitForTexts(list, "飞行服务", "飞行计划申报", "航空气象");
        list.findViewById(R.id.iv_leftback).performClick();
        // On its own screen the same back button finishes the activity instead of changing a tab.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFailedServiceListShowsTheErrorPageAndItsShareButtonWaits() throws Exception {
        // With the "home" answers, the test expects the service list request to fail.
        TestSupport.backend("home");
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.tv_main_service).performClick();
        TestSupport.idle();
        final View tab = (View) main.findViewById(R.id.gv_service).getParent();
        // When the request fails, the tab swaps the loading view for the error page; the next line
        // checks that loading is hidden.
        TestSupport.waitUntil("the error page", () -> tab.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_loading).getVisibility());

        // nothing to share yet: the tap leaves the tab as it is
        TestSupport.click(tab.findViewById(R.id.iv_rightmenu));
        // With no list loaded there is nothing to share, so the tap opens nothing and the current
        // tab stays TAB_SERVICE.
        assertEquals(MainActivity.TAB_SERVICE, main.getCurrentTab());
    }
}
