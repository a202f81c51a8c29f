/*
 * Drives the home search screen, reached from the main screen's search icon, through its keyboard
 * search action. It checks what the screen shows, what it asks the company search page, and what a
 * row tap starts. Each test sets up the backend's content answers before the main screen starts.
 * openHomeSearch is the shared way in. Requests sent to the backend are recorded, so a test can
 * read back the parameters they carried.
 */
package com.example.admin.flycenterpro.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.HomeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** The home search over companies. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void homeSearchRefusesAnEmptyKeywordThenListsTheCompaniesFound() throws Exception {
        // Kept so that the requests sent to the company search can be read back later.
        BackendStandIn backend = TestSupport.backend("content");
        HomeSearchActivity search = openHomeSearch();
        EditText query = (EditText) search.findViewById(R.id.et_query);
        // The field is still empty here. The screen must answer with a toast and record no company
        // search request.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals("搜索企业/店铺/商品", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("ThHomaPage_searchCompany.aspx").isEmpty());

        // One character is enough for a search; the content answers hold two companies for it.
        query.setText("蓝");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = (ListView) search.findViewById(R.id.lv_searchResult);
        // The list fills only once the answer is back, so the test waits for one known name before
        // checking the rest.
        TestSupport.waitUntil("the companies found", () -> TestSupport.visibleTexts(results).contains("蓝鹰航空俱乐部"));
        assertTrue(TestSupport.visibleTexts(results).contains("蓝天通用航空有限公司"));
        // The count line reads keyword, comma, number of hits. Two companies found for 蓝 give
        // 蓝,2条.
        assertEquals("蓝,2条", ((TextView) search.findViewById(R.id.tv_searchResult)).getText().toString());
        // The first recorded company search carries the typed keyword as companyName.
        assertEquals("蓝", backend.requests("ThHomaPage_searchCompany.aspx").get(0).param("companyName"));

        // Taps the second row, at position 1. Its company id, 302, must travel as companyId in the
        // intent to the detail screen.
        results.performItemClick(results.getChildAt(1), 1, 1);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(FlyCompanyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(302, next.getIntExtra("companyId", 0));
    }

    @Test
    public void searchThatFindsNothingSaysSo() throws Exception {
        TestSupport.backend("content");
        HomeSearchActivity search = openHomeSearch();
        EditText query = (EditText) search.findViewById(R.id.et_query);
        query.setText("zzz");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final TextView count = (TextView) search.findViewById(R.id.tv_searchResult);
        // A search with no hits still rewrites the count line, as zzz,0条. Then the error view with
        // its message replaces the list, which goes GONE.
        TestSupport.waitUntil("the answer", () -> "zzz,0条".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.relative_error).getVisibility());
        assertEquals("对不起，未找到结果", ((TextView) search.findViewById(R.id.tv_error)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.lv_searchResult).getVisibility());
    }

    /**
     * Starts the main screen and taps its search icon. It then follows the started activity and
     * returns the live search screen.
     */
    private static HomeSearchActivity openHomeSearch() {
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.iv_search).performClick();
        return TestSupport.follow(main, HomeSearchActivity.class);
    }

    /** A row still shown from the last search is tapped while a new search runs. */
    @Test
    public void rowOfTheLastSearchTappedWhileANewOneRunsOpensNothing() throws Exception {
        TestSupport.backend("content");
        HomeSearchActivity search = openHomeSearch();
        EditText query = (EditText) search.findViewById(R.id.et_query);
        query.setText("蓝");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = (ListView) search.findViewById(R.id.lv_searchResult);
        TestSupport.waitUntil("the companies found", () -> TestSupport.visibleTexts(results).contains("蓝鹰航空俱乐部"));

        // The same search is sent again while the first search's rows still show. A tap on row 1
        // right after must start no activity, because the new answer is not in yet.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results.performItemClick(results.getChildAt(1), 1, 1);
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
