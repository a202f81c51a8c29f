/*
 * Covers the leasing list with its entry detail, choosing another aircraft type, the industry park
 * list with its region picker, and a leasing entry that cannot load. Lists are built with
 * Robolectric.buildActivity and setup. A detail screen is either followed from a row tap or built
 * straight from an intent carrying fly_leasing_id, and sometimes leasing_jixing. Recorded requests
 * are read back to check yema, chuzhu_id, ID and BigclassID.
 */
package com.example.admin.flycenterpro.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyIndustryActivity;
import com.example.admin.flycenterpro.activity.FlyIndustryDetailActivity;
import com.example.admin.flycenterpro.activity.FlyLeasingActivity;
import com.example.admin.flycenterpro.activity.FlyLeasingDetailActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/**
 * The legacy directory modules. No screen of the app starts their lists, so they are started
 * by intent, as a host would, with the extras their code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyDirectoryTest {

    @Test
    public void leasingListAndDetail() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        FlyLeasingActivity leasing = Robolectric.buildActivity(FlyLeasingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlyLeasingActivity.class)).setup().get();
        Steps.waitForText(leasing, "罗宾逊R44出租");
        // The first page of the leasing list is asked with yema 0.
        assertEquals("0", backend.requests("Fly_chuzhu_jxdq_selectNew.aspx").get(0).param("yema"));

        // row 1 is the first entry: the banner is the list's header
        ((ListView) leasing.findViewById(R.id.flyleasingListview)).performItemClick(null, 1, 1);
        FlyLeasingDetailActivity detail = TestSupport.follow(leasing, FlyLeasingDetailActivity.class);
        Steps.waitForText(detail, "专注飞机租赁十年");
        Steps.waitForText(detail, "172S");
        // Both waits above passed, so the company text and the type intro have arrived before the
        // texts are gathered.
        List<String> texts = TestSupport.visibleTexts(detail.getWindow().getDecorView());
        // the company, the entry's header, its aircraft type, and the intro of that type only
        assertTrue(texts.containsAll(Arrays.asList("蓝天通用航空有限公司", "李经理", "赛斯纳172出租", "88", "赛斯纳172", "四座单发")));
        // DA40 is absent because the intro shows only the entry's own type, 赛斯纳172.
        assertFalse(texts.contains("DA40"));
        // The company information is asked with the entry's id, 71, sent as chuzhu_id.
        assertEquals("71", backend.requests("Tggs_Table_zlinfoid_gsxx_select.aspx").get(0).param("chuzhu_id"));

        // the second tab turns the pager to the intro page
        detail.findViewById(R.id.rb_tuoguanfuwu).performClick();
        TestSupport.idle();
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager_peixun)).getCurrentItem());
    }

    /** Another aircraft type of the entry: confirming needs a pick, and then opens that entry. */
    @Test
    public void leasingOtherAircraftType() throws Exception {
        TestSupport.backend("favourites");
        // The detail is built from an intent holding id 71 and the type name 赛斯纳172.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlyLeasingDetailActivity.class);
        intent.putExtra("fly_leasing_id", 71);
        intent.putExtra("leasing_jixing", "赛斯纳172");
        FlyLeasingDetailActivity detail = Robolectric.buildActivity(FlyLeasingDetailActivity.class, intent).setup().get();
        Steps.waitForText(detail, "172S");
        // Opens the list of the entry's other types. The wait ends once 钻石DA40 is among them.
        detail.findViewById(R.id.iv_select_otherJixing).performClick();
        TestSupport.idle();
        Steps.waitForText(detail, "钻石DA40");
        // With no row picked, confirm only answers with the toast 请选择机型.
        detail.findViewById(R.id.confirm).performClick();
        assertEquals("请选择机型", ShadowToast.getTextOfLatestToast());

        ((ListView) detail.findViewById(R.id.lv_otherJixing)).performItemClick(null, 1, 1);
        // Row 1, 钻石DA40, is picked first. Confirm then starts a new detail with id 73 and that
        // type name, and finishes this one.
        detail.findViewById(R.id.confirm).performClick();
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals(FlyLeasingDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(73, other.getIntExtra("fly_leasing_id", 0));
        assertEquals("钻石DA40", other.getStringExtra("leasing_jixing"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void industryListAndDetail() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        FlyIndustryActivity industry = Robolectric.buildActivity(FlyIndustryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlyIndustryActivity.class)).setup().get();
        Steps.waitForText(industry, "莫干山航空小镇");
        ((ListView) industry.findViewById(R.id.flyindustryListview)).performItemClick(null, 1, 1);
        FlyIndustryDetailActivity detail = TestSupport.follow(industry, FlyIndustryDetailActivity.class);
        WebView page = (WebView) detail.findViewById(R.id.wv_content);
        // The park page URL arrives with the share information request, whose ID is the park's 81.
        TestSupport.waitUntil("the park's page", () -> page.getUrl() != null);
        assertEquals("http://park.flycenter.example/81.html", page.getUrl());
        assertEquals("81", backend.requests("WeChatShareJieKouAPP.ashx").get(0).param("ID"));

        // the region picker (once the regions have come) asks for the parks of the region tapped
        TestSupport.waitUntil("regions", () -> {
            // The regions load apart from the list, so the picker is reopened until its grid holds
            // two regions. Each picker found empty is dismissed, so the latest alert dialog is the
            // loaded one.
            industry.findViewById(R.id.iv_selectAddress).performClick();
            TestSupport.idle();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            boolean loaded = ((GridView) picker.findViewById(R.id.gv_select)).getCount() == 2;
            if (!loaded) {
                picker.dismiss();
            }
            return loaded;
        });
        GridView regions = (GridView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gv_select);
        // Position 1 of the grid is 浙江.
        assertEquals("浙江", ((TextView) regions.getChildAt(1).findViewById(R.id.textView)).getText().toString());
        regions.performItemClick(regions.getChildAt(1), 1, 1);
        // Tapping the region sends a second park list request, with BigclassID 11 for that region.
        TestSupport.waitUntil("the region's parks", () -> backend.requests("Chanyeyuan_Table_list_select.aspx").size() == 2);
        assertEquals("11", backend.requests("Chanyeyuan_Table_list_select.aspx").get(1).param("BigclassID"));
    }

    /** The entry cannot be loaded: the wait ends, and the company button opens nothing. */
    @Test
    public void leasingEntryThatFailsToLoad() throws Exception {
        // The none data set gives no answers. The loading view must still go once the entry
        // request fails.
        TestSupport.backend("favourites/none");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlyLeasingDetailActivity.class);
        intent.putExtra("fly_leasing_id", 71);
        FlyLeasingDetailActivity detail = Robolectric.buildActivity(FlyLeasingDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil("the loading view to go", () -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE);

        detail.findViewById(R.id.iv_company).performClick();
        // While the entry is not loaded, the company button starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
