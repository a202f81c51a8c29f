/*
 * Drives the company and flight-base screens under Robolectric: the marker map and its keyword
 * search, the company and base lists with their filters, and the detail screens' menus, navigation
 * and association form. Most tests build the screen under test directly with an intent that
 * carries companyId 31 or fly_base_id 41. They point the backend at the "services" folder, or at
 * "services/none", which lacks the data. They then assert on recorded request parameters, toasts,
 * dialogs, popup windows and started intents. Several tests cover a failed reply or one that
 * arrives after the screen closed, and check that the icons then start nothing and nothing throws.
 */
package com.example.admin.flycenterpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.AMap.AMapLocationActivity;
import com.example.admin.flycenterpro.AMap.AMapMarkActivity;
import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.ApplyContactActivity;
import com.example.admin.flycenterpro.activity.FlyBaseActivity;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCompanyActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Companies and flight bases, from the home tab's map entry through the lists to their details. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMapTest {

    /**
     * Follows the home tab's map entry through the company map, company list and company detail,
     * and then through the base map, base list and base detail.
     */
    @Test
    public void mapListsCompaniesAndBasesAndOpensTheirDetails() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        MainActivity main = TestSupport.startMain();
        // iv_companymap on the home tab opens the marker map.
        main.findViewById(R.id.iv_companymap).performClick();
        final AMapMarkActivity map = TestSupport.follow(main, AMapMarkActivity.class);
        // no location permission here: the fix fails and the map loads the markers of 北京市
        Screens.waitWhileTimePasses("company markers", () -> !backend.requests("ThDituBiaozhu_searchCompany.aspx").isEmpty());
        // The first company-marker request carries the fallback province as privenceName.
        assertEquals("北京市", backend.requests("ThDituBiaozhu_searchCompany.aspx").get(0).param("privenceName"));
        // The loading view going away with the error view still hidden means the markers arrived
        // and were drawn.
        TestSupport.waitUntil("the markers drawn", () -> map.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, map.findViewById(R.id.relative_error).getVisibility());

        map.findViewById(R.id.tv_list).performClick();
        FlyCompanyActivity companies = TestSupport.follow(map, FlyCompanyActivity.class);
        Screens.waitForTexts(companies, "通航企业", "华北通用航空有限公司", "京西航空俱乐部");
        // Position 1 opens the company whose detail shows 华北通用航空有限公司, requested as company_id 31.
        shadowOf((ListView) companies.findViewById(R.id.flycompanyListview)).performItemClick(1);
        FlyCompanyDetailActivity company = TestSupport.follow(companies, FlyCompanyDetailActivity.class);
        Screens.waitForTexts(company, "华北通用航空有限公司", "010-61234567", "北京市顺义区通航产业园");
        assertEquals("31", backend.requests("Thinfo_Company.aspx").get(0).param("company_id"));

        // tv_jidimap opens a second marker map for bases, which asks the base-marker endpoint
        // instead of the company one.
        map.findViewById(R.id.tv_jidimap).performClick();
        AMapMarkActivity baseMap = TestSupport.follow(map, AMapMarkActivity.class);
        Screens.waitWhileTimePasses("base markers", () -> !backend.requests("ThDituBiaozhu_JDHomePage_list.aspx").isEmpty());
        baseMap.findViewById(R.id.tv_list).performClick();
        FlyBaseActivity bases = TestSupport.follow(baseMap, FlyBaseActivity.class);
        Screens.waitForTexts(bases, "飞行基地", "八达岭飞行基地");
        shadowOf((ListView) bases.findViewById(R.id.flybaseListview)).performItemClick(1);
        FlyBaseDetailActivityNew base = TestSupport.follow(bases, FlyBaseDetailActivityNew.class);
        Screens.waitForTexts(base, "北京市延庆区八达岭镇");
        // The base detail asks for jidi_ID 41, and the web view then loads the page named by the
        // reply.
        assertEquals("41", backend.requests("Fanhu_InfoUrl.aspx").get(0).param("jidi_ID"));
        // the base's page is a web page of the server, shown in the X5 web view
        assertEquals("https://www.flycenter.example/JieKou/Flyjidi_Jiekou/jidi41.html",
                ((com.tencent.smtt.sdk.WebView) base.findViewById(R.id.wv_content)).getUrl());
    }

    /**
     * Checks that a keyword search sends the typed text unchanged, shows the match count next to
     * it, and reports an empty result.
     */
    @Test
    public void keywordSearchOnTheMapSaysHowManyPlacesMatch() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        final AMapMarkActivity map = Robolectric.buildActivity(AMapMarkActivity.class).setup().get();
        // Waiting for exactly one request and the loading view gone puts the search's request at
        // index 1 below.
        Screens.waitWhileTimePasses("the first markers", () -> backend.requests("ThDituBiaozhu_searchCompany.aspx").size() == 1
                && map.findViewById(R.id.rl_loading).getVisibility() == View.GONE);

        EditText search = (EditText) map.findViewById(R.id.et_search);
        // The space and the ampersand check that the keyword reaches companyName intact.
        search.setText("航空 A&B");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search box shows the keyword followed by a comma and the match count, here 2 for two
        // returned companies.
        Screens.waitForTexts(map, "航空 A&B,2条");
        BackendStandIn.Request sent = backend.requests("ThDituBiaozhu_searchCompany.aspx").get(1);
        assertEquals("航空 A&B", sent.param("companyName"));
        // A keyword search sends an empty privenceName, so it is not limited to the province.
        assertEquals("", sent.param("privenceName"));

        // The "services/none" folder makes the next search return nothing, so the count reads 0
        // and the 暂无数据 toast appears.
        TestSupport.backend("services/none");
        search.setText("无此企业");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitForTexts(map, "无此企业,0条");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that the region filter and then the aircraft-type filter each send a fresh company
     * search, and that the second search keeps the first one's region.
     */
    @Test
    public void companyListFiltersByRegionAndAircraftType() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        FlyCompanyActivity companies = Robolectric.buildActivity(FlyCompanyActivity.class).setup().get();
        Screens.waitForTexts(companies, "华北通用航空有限公司");

        companies.findViewById(R.id.ll_filter).performClick();
        Screens.waitForTexts(companies, "不限", "北京市", "河北省");
        // The region list is 不限, 北京市, 河北省, so position 2 picks 河北省.
        shadowOf((ListView) companies.findViewById(R.id.lv_left)).performItemClick(2);
        // Two requests in total: the initial list and the one sent for the picked region.
        TestSupport.waitUntil("the region's companies", () -> backend.requests("ThHomaPage_searchCompany.aspx").size() == 2);
        assertEquals("河北省", backend.requests("ThHomaPage_searchCompany.aspx").get(1).param("privenceName"));
        assertEquals("河北省", ((TextView) companies.findViewById(R.id.tv_filter)).getText().toString());

        companies.findViewById(R.id.ll_sort).performClick();
        Screens.waitForTexts(companies, "固定翼", "直升机");
        // Position 2 of the type list is sent as jxid 6. The third request keeps privenceName 河北省
        // and sends yema 0.
        shadowOf((ListView) companies.findViewById(R.id.lv_left)).performItemClick(2);
        TestSupport.waitUntil("the type's companies", () -> backend.requests("ThHomaPage_searchCompany.aspx").size() == 3);
        BackendStandIn.Request sent = backend.requests("ThHomaPage_searchCompany.aspx").get(2);
        assertEquals("河北省", sent.param("privenceName"));
        assertEquals("6", sent.param("jxid"));
        assertEquals("0", sent.param("yema"));
    }

    /**
     * Checks that each of the four service buttons starts CompanyShopHomeActivity at its own tab
     * index with companyId 31.
     */
    @Test
    public void theCompanyServiceButtonsOpenItsShopAtTheirTab() throws Exception {
        TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyCompanyDetailActivity.class).putExtra("companyId", 31);
        FlyCompanyDetailActivity company = Robolectric.buildActivity(FlyCompanyDetailActivity.class, open).setup().get();
        Screens.waitForTexts(company, "华北通用航空有限公司", "培训", "体验", "二手", "租赁");

        // the shop's tabs: 培训 0, 体验 1, 二手 2, 租赁 3
        int[] buttons = {R.id.iv_flytrain, R.id.iv_flyexperience, R.id.iv_flysale, R.id.iv_flylease};
        for (int tab = 0; tab < buttons.length; tab++) {
            company.findViewById(buttons[tab]).performClick();
            Intent shop = shadowOf(company).getNextStartedActivity();
            // The ternary lets a missing intent fail this assertion with a message instead of a
            // NullPointerException on the next line.
            assertEquals(CompanyShopHomeActivity.class.getName(), shop == null ? null : shop.getComponent().getClassName());
            // The loop index doubles as the expected tab, so the buttons array must stay in the
            // tab order given above.
            assertEquals(tab, shop.getIntExtra("index", -1));
            assertEquals(31, shop.getIntExtra("companyId", 0));
        }
    }

    /**
     * Checks that a company screen closed before its reply arrives takes the late reply without
     * throwing.
     */
    @Test
    public void aCompanyLeftBeforeItsReplyCameClosesWithoutACrash() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyCompanyDetailActivity.class).putExtra("companyId", 31);
        // Built with create, start and resume only, so the test drives the rest of the lifecycle
        // by hand.
        ActivityController<FlyCompanyDetailActivity> company = Robolectric.buildActivity(FlyCompanyDetailActivity.class, open).create().start().resume();

        // back before the company's reply has come
        company.get().findViewById(R.id.iv_leftback).performClick();
        // Destroys the screen right after the back click, before any reply has been idled through.
        company.pause().stop().destroy();
        // Waits until the request is recorded, so the reply is in flight when the screen is
        // already gone.
        TestSupport.waitUntil("the company asked for", () -> !backend.requests("Thinfo_Company.aspx").isEmpty());
        // the reply comes to the closed screen
        for (int step = 0; step < 25; step++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        assertTrue(company.get().isDestroyed());
    }

    /**
     * Checks that 企业关联 first demands a login and that, once logged in, the form refuses an empty
     * name and then sends the contact with user 7.
     */
    @Test
    public void associatingWithTheCompanyNeedsALoginAndTheContact() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyCompanyDetailActivity.class).putExtra("companyId", 31);
        FlyCompanyDetailActivity company = Robolectric.buildActivity(FlyCompanyDetailActivity.class, open).setup().get();
        Screens.waitForTexts(company, "华北通用航空有限公司");

        // logged out: the menu's 企业关联 asks for a login first
        company.findViewById(R.id.iv_rightmenu).performClick();
        // The right menu shows as a popup window, so the item is found in the application's latest
        // popup rather than in the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_apply_contact).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，请先登录", shadowOf(ask).getMessage().toString());
        // Pressing the positive button of the login prompt starts LoginActivity for a result,
        // which the next line picks up.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent login = shadowOf(company).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // back from the login, the same menu item opens the form
        TestSupport.logIn(7);
        // Hands RESULT_OK with no data back to the company screen, as a finished login would.
        shadowOf(company).receiveResult(login, Activity.RESULT_OK, null);
        TestSupport.idle();
        company.findViewById(R.id.iv_rightmenu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_apply_contact).performClick();
        TestSupport.idle();
        final ApplyContactActivity form = TestSupport.follow(company, ApplyContactActivity.class);
        Screens.waitForTexts(form, "企业关联", "华北通用航空有限公司");

        form.findViewById(R.id.iv_upload).performClick();
        // With both fields empty, the name is checked first.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_cPerson)).setText("张飞");
        ((EditText) form.findViewById(R.id.et_cTell)).setText("13800001111");
        TestSupport.idle();
        form.findViewById(R.id.iv_upload).performClick();
        // The progress dialog and the earlier login prompt are excluded, so the loop stops at the
        // alert that carries the server's answer.
        TestSupport.waitUntil("the answer", () -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog() != ask);
        BackendStandIn.Request sent = backend.requests("UserApplyAssociateCompany_GNJiekou.aspx").get(0);
        assertEquals("31", sent.param("CompanyID"));
        assertEquals("7", sent.param("UserID"));
        assertEquals("张飞", sent.param("UserName"));
        assertEquals("13800001111", sent.param("UserPhone"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提交成功,请等待企业审核。", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Confirming the answer alert finishes the form.
        assertTrue(form.isFinishing());
    }

    /**
     * Checks that the card dialog opened from the menu's re_accusation item closes from its
     * iv_close button.
     */
    @Test
    public void theCompanyQrCardClosesFromItsCloseButton() throws Exception {
        TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyCompanyDetailActivity.class).putExtra("companyId", 31);
        FlyCompanyDetailActivity company = Robolectric.buildActivity(FlyCompanyDetailActivity.class, open).setup().get();
        Screens.waitForTexts(company, "华北通用航空有限公司");

        company.findViewById(R.id.iv_rightmenu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_accusation).performClick();
        // The card is read as the latest dialog right after the click, so it is shown
        // synchronously.
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        card.findViewById(R.id.iv_close).performClick();
        assertFalse(card.isShowing());
    }

    /**
     * Checks that navigation first reports that no map app is installed, and that after one app's
     * package is added the sheet shows only that app's row.
     */
    @Test
    public void navigationOffersOnlyTheMapAppsThatAreInstalled() throws Exception {
        TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyBaseDetailActivityNew.class).putExtra("fly_base_id", 41);
        FlyBaseDetailActivityNew base = Robolectric.buildActivity(FlyBaseDetailActivityNew.class, open).setup().get();
        Screens.waitForTexts(base, "北京市延庆区八达岭镇");

        // With no map packages registered, the tap shows only the toast.
        base.findViewById(R.id.iv_goMap).performClick();
        assertEquals("请在手机安装地图应用", ShadowToast.getTextOfLatestToast());

        // Registering com.autonavi.minimap makes the next tap open the sheet with only the
        // ll_gaodemap row visible.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.autonavi.minimap");
        base.findViewById(R.id.iv_goMap).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_baidumap).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_tencentmap).getVisibility());
        sheet.findViewById(R.id.ll_gaodemap).performClick();
        // The started intent's data is an androidamap URI whose dlat, dlon and dname come from
        // base 41's reply.
        Uri route = shadowOf(base).getNextStartedActivity().getData();
        assertEquals("androidamap", route.getScheme());
        assertEquals("40.45", route.getQueryParameter("dlat"));
        assertEquals("115.98", route.getQueryParameter("dlon"));
        assertEquals("北京市延庆区八达岭镇", route.getQueryParameter("dname"));
    }

    /**
     * Checks that the company's place opens AMapLocationActivity and that its navigation icon
     * passes the company's coordinates to the map app.
     */
    @Test
    public void theCompanyPlaceOpensOnTheMapWhichHandsItToTheMapApp() throws Exception {
        TestSupport.backend("services");
        // The package is added before the screen starts, so the sheet has a row to tap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.autonavi.minimap");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyCompanyDetailActivity.class).putExtra("companyId", 31);
        FlyCompanyDetailActivity company = Robolectric.buildActivity(FlyCompanyDetailActivity.class, open).setup().get();
        Screens.waitForTexts(company, "北京市顺义区通航产业园");

        // the map screen draws AMap's default marker, an image the map SDK keeps in its own assets
        company.findViewById(R.id.ll_location).performClick();
        // ll_location opens the location screen with the company's coordinates, which return as
        // 40.13 and 116.65 in the route below.
        AMapLocationActivity place = TestSupport.follow(company, AMapLocationActivity.class);
        place.findViewById(R.id.iv_daohang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gaodemap).performClick();
        Uri route = shadowOf(place).getNextStartedActivity().getData();
        assertEquals("androidamap", route.getScheme());
        assertEquals("40.13", route.getQueryParameter("dlat"));
        assertEquals("116.65", route.getQueryParameter("dlon"));
    }

    @Test
    public void aFailedMarkerRequestEndsTheLoadingWithAMessage() throws Exception {
        // this folder has no base markers: the request fails with 404
        final BackendStandIn backend = TestSupport.backend("services/none");
        // isBase true makes the map ask the base-marker endpoint, which this folder lacks.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AMapMarkActivity.class).putExtra("isBase", true);
        final AMapMarkActivity map = Robolectric.buildActivity(AMapMarkActivity.class, open).setup().get();
        Screens.waitWhileTimePasses("the base markers", () -> !backend.requests("ThDituBiaozhu_JDHomePage_list.aspx").isEmpty());
        // The loading view still goes away on failure, and the 加载失败 toast tells the failure apart
        // from an empty result.
        TestSupport.waitUntil("the loading view gone", () -> map.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that after a failed base load the navigation and company icons start nothing.
     */
    @Test
    public void theBaseIconsDoNothingWhenTheBaseFailedToLoad() throws Exception {
        TestSupport.backend("services/none");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyBaseDetailActivityNew.class).putExtra("fly_base_id", 41);
        final FlyBaseDetailActivityNew base = Robolectric.buildActivity(FlyBaseDetailActivityNew.class, open).setup().get();
        TestSupport.waitUntil("the failed load", () -> base.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        // The base reply fails here, so the screen shows 网页加载失败.
        assertEquals("网页加载失败", ShadowToast.getTextOfLatestToast());

        // The map package is present, so the absence of a started intent below cannot be due to a
        // missing map app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.autonavi.minimap");
        base.findViewById(R.id.iv_goMap).performClick();
        base.findViewById(R.id.iv_company).performClick();
        assertEquals(null, shadowOf(base).getNextStartedActivity());
    }

    /**
     * Checks that after a failed company load the menu, phone and place controls open no popup and
     * start nothing.
     */
    @Test
    public void theCompanyMenuPhoneAndPlaceDoNothingWhenTheCompanyFailedToLoad() throws Exception {
        TestSupport.backend("services/none");
        // CALL_PHONE is granted, so the silence of rl_phone cannot be due to a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyCompanyDetailActivity.class).putExtra("companyId", 31);
        final FlyCompanyDetailActivity company = Robolectric.buildActivity(FlyCompanyDetailActivity.class, open).setup().get();
        TestSupport.waitUntil("the failed load", () -> company.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());

        company.findViewById(R.id.iv_rightmenu).performClick();
        company.findViewById(R.id.rl_phone).performClick();
        company.findViewById(R.id.ll_location).performClick();
        TestSupport.idle();
        // No popup window exists after the menu tap, and no activity was started by the phone or
        // place taps.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(null, shadowOf(company).getNextStartedActivity());
    }

    /**
     * Checks that a map command from the base's page with a latitude but no longitude shows
     * 无法获取基地位置 and starts nothing.
     */
    @Test
    public void aMapAlertOfThePageWithoutBothCoordinatesSaysTheBaseHasNoPlace() throws Exception {
        TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyBaseDetailActivityNew.class).putExtra("fly_base_id", 41);
        FlyBaseDetailActivityNew base = Robolectric.buildActivity(FlyBaseDetailActivityNew.class, open).setup().get();
        Screens.waitForTexts(base, "北京市延庆区八达岭镇");

        // the base's page raises its map command with the latitude only
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) base.findViewById(R.id.wv_content)).getView();
        shadowOf(page).getWebChromeClient().onJsAlert(page, page.getUrl(), "js://webview?lat=40.45",
                new android.webkit.JsResult(new android.webkit.JsResult.ResultReceiver() {
                    @Override
                    public void onJsResultComplete(android.webkit.JsResult result) {
                    }
                }));
        // The toast and the missing intent show that the command was refused because lon is
        // absent.
        assertEquals("无法获取基地位置", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(base).getNextStartedActivity());
    }
}
