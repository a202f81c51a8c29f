/*
 * Robolectric tests that start at a company's detail page and go to its hosting and repair lists,
 * their entries, and the other aircraft types of a hosting entry. Each test checks what the
 * screens show and which parameters the backend received. The extras (companyId, fly_hosting_id)
 * carry the ids from one screen to the next. The repair tests also cover the region filter and an
 * empty page, and the hosting tests cover choosing another type.
 */
package com.example.admin.flycenterpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyHostingActivity;
import com.example.admin.flycenterpro.activity.FlyHostingDetailActivity;
import com.example.admin.flycenterpro.activity.FlyRepairActivity;
import com.example.admin.flycenterpro.activity.FlyRepairDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** A company's hosting and repair services, from its detail page to an entry of each. */
@RunWith(RobolectricTestRunner.class)
public class HostingRepairTest {

    @Test
    public void companyDetailLeadsToHostingAndRepairEntries() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        // Company 31 is passed as an int extra; below, the hosting request sends it as the string
        // "31".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyCompanyDetailActivity.class).putExtra("companyId", 31);
        FlyCompanyDetailActivity company = Robolectric.buildActivity(FlyCompanyDetailActivity.class, open).setup().get();
        Screens.waitForTexts(company, "华北通用航空有限公司");

        company.findViewById(R.id.iv_flyhost).performClick();
        FlyHostingActivity hosting = TestSupport.follow(company, FlyHostingActivity.class);
        Screens.waitForTexts(hosting, "飞机托管", "塞斯纳172机库托管");
        // The hosting list is asked for the company passed in, which shows the id travels from the
        // detail page to the list.
        assertEquals("31", backend.requests("Tggs_Information_jxdq_selectNew.aspx").get(0).param("companyid"));
        // Position 1 is the entry to open; the texts awaited next belong to that entry only.
        shadowOf((ListView) hosting.findViewById(R.id.flyhostingingListview)).performItemClick(1);
        FlyHostingDetailActivity hostingEntry = TestSupport.follow(hosting, FlyHostingDetailActivity.class);
        // the entry's company text and, on the second page, the aircraft type of this entry (not of its siblings)
        Screens.waitForTexts(hostingEntry, "010-61230001", "塞斯纳172", "机库停放、日常维护与适航管理。", "四座单发活塞飞机");

        // The company page is still alive behind the hosting screens, so its repair button can be
        // tapped directly.
        company.findViewById(R.id.iv_flyrepair).performClick();
        FlyRepairActivity repair = TestSupport.follow(company, FlyRepairActivity.class);
        Screens.waitForTexts(repair, "飞机维修", "华北通航维修中心");
        // Position 0 of this list is the banner header, so position 1 is the first repair entry.
        shadowOf((ListView) repair.findViewById(R.id.flyrepairListview)).performItemClick(1);
        FlyRepairDetailActivity repairEntry = TestSupport.follow(repair, FlyRepairDetailActivity.class);
        Screens.waitForTexts(repairEntry, "华北通航维修中心", "010-61230002", "具备CCAR-145部维修资质。", "发动机大修、航电改装。");
        // The detail request carries the entry's own id, 61, taken from the list data and not from
        // the company id.
        assertEquals("61", backend.requests("Fly_WeiXiu_Table_infoid_select.aspx").get(0).param("wx_id"));
    }

    @Test
    public void aRegionWithoutRepairEntriesCountsNoneAndLoadsNoMore() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyRepairActivity.class).putExtra("companyId", 31);
        FlyRepairActivity repair = Robolectric.buildActivity(FlyRepairActivity.class, open).setup().get();
        Screens.waitForTexts(repair, "华北通航维修中心");
        // The toast gives the total count for the unfiltered list: one entry.
        assertEquals("共1条", ShadowToast.getTextOfLatestToast());

        // 河北省 has no repair entries: its first page comes back empty
        repair.findViewById(R.id.ll_filter).performClick();
        Screens.waitForTexts(repair, "不限", "北京市", "河北省");
        // The region list is 不限, 北京市, 河北省, so position 2 picks 河北省.
        shadowOf((ListView) repair.findViewById(R.id.lv_left)).performItemClick(2);
        final ListView list = (ListView) repair.findViewById(R.id.flyrepairListview);
        // the banner header and the footer are all that is left
        TestSupport.waitUntil("the region's empty page", () -> list.getAdapter().getCount() == 2);
        // get(1) is the second list request; the first was the unfiltered load that opened the
        // screen.
        assertEquals("河北省", backend.requests("Fly_WeiXiu_Table_jxid_selectNew.aspx").get(1).param("provinceName"));
        // The count toast is shown again for the new filter, now with zero entries.
        assertEquals("共0条", ShadowToast.getTextOfLatestToast());

        repair.findViewById(R.id.text_more).performClick();
        TestSupport.idle();
        // With zero entries, a tap on "more" only changes the footer text to say loading is
        // finished.
        assertEquals("数据已加载完毕", ((TextView) repair.findViewById(R.id.text_more)).getText().toString());
        // Still two list requests: the tap on "more" sent no request for a next page.
        assertEquals(2, backend.requests("Fly_WeiXiu_Table_jxid_selectNew.aspx").size());
    }

    @Test
    public void anotherAircraftTypeOfTheEntryMustBePickedBeforeItOpens() throws Exception {
        FlyHostingDetailActivity entry = otherTypesOfEntry51();
        final ListView types = (ListView) entry.findViewById(R.id.lv_otherJixing);
        // Entry 51 has two other types listed; the wait ends once the adapter is set and holds
        // both.
        TestSupport.waitUntil("the other types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        Screens.waitForTexts(entry, "塞斯纳172", "罗宾逊R44");

        entry.findViewById(R.id.confirm).performClick();
        // Confirming with no type chosen only shows a toast; the next line checks that nothing was
        // started.
        assertEquals("请选择机型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // Row 1 is the second type, whose entry id is 52; the new screen gets it as
        // fly_hosting_id.
        shadowOf(types).performItemClick(1);
        entry.findViewById(R.id.confirm).performClick();
        FlyHostingDetailActivity other = TestSupport.follow(entry, FlyHostingDetailActivity.class);
        assertEquals(52, other.getIntent().getIntExtra("fly_hosting_id", 0));
        // The old entry finishes, so the new entry takes its place rather than stacking on top of
        // it.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancellingTheOtherTypesGoesBackToTheEntry() throws Exception {
        FlyHostingDetailActivity entry = otherTypesOfEntry51();
        entry.findViewById(R.id.cancel).performClick();
        TestSupport.idle();
        // Cancel removes the types list from the view tree entirely, which is why the lookup
        // returns null instead of a hidden view.
        assertNull(entry.findViewById(R.id.lv_otherJixing));
        Screens.waitForTexts(entry, "塞斯纳172", "四座单发活塞飞机");
    }

    /** Hosting entry 51 (塞斯纳172) with its 其他机型 list opened. */
    private static FlyHostingDetailActivity otherTypesOfEntry51() throws Exception {
        // Each call sets up the "services" answers again, so every test that uses this starts from
        // the same data.
        TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyHostingDetailActivity.class).putExtra("fly_hosting_id", 51);
        FlyHostingDetailActivity entry = Robolectric.buildActivity(FlyHostingDetailActivity.class, open).setup().get();
        Screens.waitForTexts(entry, "塞斯纳172", "四座单发活塞飞机");

        // The tap only opens the list; idling lets the list be shown before the caller looks for
        // it.
        entry.findViewById(R.id.iv_select_otherJixing).performClick();
        TestSupport.idle();
        return entry;
    }
}
