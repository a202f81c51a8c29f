/*
 * Drives the aircraft encyclopedia through Robolectric against a backend loaded with the "content"
 * data, checking what the screens show and which parameters reach each backend endpoint. Every
 * test enters through openEncyclopedia, which starts on the main screen and returns only once the
 * first page of the list has rendered. The search helper reopens the search page from the list for
 * each keyword. Each step taps a view, follows the activity it starts, waits with waitUntil for
 * the asynchronous answer, and then asserts on views and on recorded requests.
 */
package com.example.admin.flycenterpro.content;

import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyDataActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.homepaper.SearchActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** The aircraft encyclopedia (机型百科). */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {

    /**
     * Opening the list asks for page "0". Tapping position 2 opens the detail for fly_id 72, whose
     * web view loads that model's material page and asks the share endpoint about ID 72.
     */
    @Test
    public void encyclopediaListOpensAModelsPage() throws Exception {
        BackendStandIn backend = TestSupport.backend("content");
        FlyDataActivity data = openEncyclopedia();
        ListView list = (ListView) data.findViewById(R.id.flysaleListview);
        assertTrue(TestSupport.visibleTexts(list).contains("赛斯纳172"));
        // Index 0 is the request sent when the list opened, and the page number is sent as a
        // string starting at zero.
        assertEquals("0", backend.requests("Fly_CP_type_jx_pp_select.aspx").get(0).param("yema"));

        // Position 2 is passed as both position and id, with the row view built from the adapter
        // for the click to carry.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        FlyDataDetailActivity detail = TestSupport.follow(data, FlyDataDetailActivity.class);
        assertEquals(72, detail.getIntent().getIntExtra("fly_id", 0));
        final WebView web = (WebView) detail.findViewById(R.id.wv_content);
        // The web view's URL is set asynchronously, so it is compared only after it appears.
        TestSupport.waitUntil("the model's page", () -> web.getUrl() != null);
        assertEquals("http://data.flycenter.example/material/72.html?top=hide", web.getUrl());
        BackendStandIn.Request asked = backend.requests("WeChatShareJieKouAPP.ashx").get(0);
        assertEquals("72", asked.param("ID"));
        assertEquals("MaterialDetail", asked.param("InfoType"));
    }

    /**
     * A search with hits shows "keyword,N条" and keeps the list visible. A search with no hits
     * shows "keyword,0条", reveals the error panel and hides the list.
     */
    @Test
    public void searchListsTheModelsFoundOrSaysThereAreNone() throws Exception {
        BackendStandIn backend = TestSupport.backend("content");
        FlyDataActivity data = openEncyclopedia();
        final TextView count = (TextView) data.findViewById(R.id.tv_searchResult);

        // 罗宾逊 matches one model in the content data, so the count reads 罗宾逊,1条.
        search(data, "罗宾逊");
        TestSupport.waitUntil("the models found", () -> "罗宾逊,1条".equals(count.getText().toString()));
        assertEquals("罗宾逊", backend.requests("Fly_Cp_SelectListApi.aspx").get(0).param("SearchKeywords"));
        assertEquals(View.VISIBLE, data.findViewById(R.id.flysaleListview).getVisibility());

        // The second search runs from the same list activity, so the same count view is checked
        // for zz z's empty answer.
        search(data, "zzz");
        TestSupport.waitUntil("the empty answer", () -> "zzz,0条".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, data.findViewById(R.id.relative_error).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.flysaleListview).getVisibility());
    }

    /**
     * Waiting for 罗宾逊R44 means the first page has arrived, so callers can count on index 0 of the
     * list endpoint being that opening request.
     */
    private static FlyDataActivity openEncyclopedia() {
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.iv_flyNews).performClick();
        FlyDataActivity data = TestSupport.follow(main, FlyDataActivity.class);
        final ListView list = (ListView) data.findViewById(R.id.flysaleListview);
        TestSupport.waitUntil("the aircraft list", () -> TestSupport.visibleTexts(list).contains("罗宾逊R44"));
        return data;
    }

    /** The search icon, a keyword typed on the search page and its search key. */
    private static void search(FlyDataActivity data, String keyword) {
        // Settles pending work before the tap, so a second search starts from a quiet screen.
        TestSupport.idle();
        data.findViewById(R.id.iv_search).performClick();
        SearchActivity search = TestSupport.follow(data, SearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count the caller waits for is read from the list activity's own tv_searchResult,
        // after the search page and the list are passed to Results.deliver.
        Results.deliver(search, data);
    }

    /**
     * Choosing the third brand in the filter asks for models with to_pinpai_id 9. The answer is
     * empty, so a 共0条 toast appears and the filter label takes the brand name 钻石.
     */
    @Test
    public void aBrandWithNoModelsListsNone() throws Exception {
        final BackendStandIn backend = TestSupport.backend("content");
        final FlyDataActivity data = openEncyclopedia();
        // The filter is opened only after the brand request has gone out, so that the brand list
        // has data to show.
        TestSupport.waitUntil("the brands", () -> !backend.requests("pinpai_InfoBigClassTable_select.aspx").isEmpty());
        TestSupport.idle();
        data.findViewById(R.id.ll_filter).performClick();
        final ListView brands = (ListView) data.findViewById(R.id.lv_right);
        TestSupport.waitUntil("the brand list", () -> brands.getAdapter() != null && brands.getAdapter().getCount() == 3);
        // No row view is passed; the click goes by position 2 alone.
        brands.performItemClick(null, 2, 2);
        TestSupport.waitUntil("the brand's models", () -> "共0条".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is used because index 0 is the request for the opening page.
        assertEquals("9", backend.requests("Fly_CP_type_jx_pp_select.aspx").get(1).param("to_pinpai_id"));
        assertEquals("钻石", ((TextView) data.findViewById(R.id.tv_filter)).getText().toString());
    }
}
