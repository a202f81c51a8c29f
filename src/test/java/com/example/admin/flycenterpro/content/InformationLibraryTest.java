/*
 * Exercises the world information library: its list, its title search, paging in the search while
 * a newer search is still loading, and a two-level category picker. The list, the search and the
 * category filter all post JSON bodies to CityPartnerInfomationList.aspx, so the assertions parse
 * the recorded body and read CurPage, NewsTitle and the class ids. openLibrary logs in as user 42
 * and reaches the library from the 'mine' tab. wheels walks a dialog's view tree to find its
 * NumberPickers, and last returns the newest recorded request.
 */
package com.example.admin.flycenterpro.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.WorldILibrarySearchActivity;
import com.example.admin.flycenterpro.activity.WorldInformationLibraryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.BackendStandIn;

/** The world information library (环球资讯库). */
@RunWith(RobolectricTestRunner.class)
public class InformationLibraryTest {

    /**
     * The opening request asks for page 0 with an empty title. Searching 航线 sends that title, and
     * the search page shows two results.
     */
    @Test
    public void libraryListsTheItemsAndSearchesTitles() throws Exception {
        BackendStandIn backend = TestSupport.backend("content");
        WorldInformationLibraryActivity library = openLibrary();
        assertTrue(TestSupport.visibleTexts(library.findViewById(R.id.flyhostingingListview)).contains("成都通航产业园开园"));
        // This endpoint takes a JSON body rather than query parameters, so the body is parsed
        // instead of read with param.
        JSONObject asked = new JSONObject(backend.requests("CityPartnerInfomationList.aspx").get(0).body);
        assertEquals(0, asked.getInt("CurPage"));
        assertEquals("", asked.getString("NewsTitle"));

        // Settles pending work so the tap on the right menu opens the search page from an idle
        // screen.
        TestSupport.idle();
        library.findViewById(R.id.iv_rightmenu).performClick();
        WorldILibrarySearchActivity search = TestSupport.follow(library, WorldILibrarySearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.et_search);
        input.setText("航线");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = (ListView) search.findViewById(R.id.flyinfoListview);
        TestSupport.waitUntil("the search results", () -> TestSupport.visibleTexts(results).contains("重庆低空航线试飞"));
        assertEquals("共2条结果", ((TextView) search.findViewById(R.id.tv_searchResult)).getText().toString());
        // last is used because the library's own list request was recorded first.
        assertEquals("航线", new JSONObject(last(backend.requests("CityPartnerInfomationList.aspx")).body).getString("NewsTitle"));
    }

    /**
     * The footer's text_more view is kept from the 航线 search. A new 教练机 search starts, and the
     * footer is tapped before that search's first page arrives. Once the page arrives, the footer
     * must again read 加载更多 and be enabled, and a fresh tap must ask for page 1 of 教练机.
     */
    @Test
    public void searchFooterTappedWhileANewSearchRunsStillLoadsTheNextPage() throws Exception {
        final BackendStandIn backend = TestSupport.backend("content");
        // The search page is built directly, so no library list request comes before the search
        // requests.
        WorldILibrarySearchActivity search = org.robolectric.Robolectric.buildActivity(WorldILibrarySearchActivity.class).setup().get();
        EditText input = (EditText) search.findViewById(R.id.et_search);
        input.setText("航线");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = (ListView) search.findViewById(R.id.flyinfoListview);
        TestSupport.waitUntil("the search results", () -> TestSupport.visibleTexts(results).contains("重庆低空航线试飞"));
        // The footer is the adapter's last position; the test finds its text_more view and keeps
        // it for the clicks that follow.
        TextView more = (TextView) results.getAdapter().getView(results.getAdapter().getCount() - 1, null, results).findViewById(R.id.text_more);

        input.setText("教练机");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        more.performClick();
        final TextView count = (TextView) search.findViewById(R.id.tv_searchResult);
        TestSupport.waitUntil("the new search's first page", () -> "共12条结果".equals(count.getText().toString()));
        assertEquals("加载更多", more.getText().toString());
        assertTrue(more.isEnabled());

        more.performClick();
        // Three requests are expected: the 航线 search, the 教练机 search, and then the next page.
        TestSupport.waitUntil("the second page asked for", () -> backend.requests("CityPartnerInfomationList.aspx").size() == 3);
        JSONObject asked = new JSONObject(last(backend.requests("CityPartnerInfomationList.aspx")).body);
        assertEquals(1, asked.getInt("CurPage"));
        assertEquals("教练机", asked.getString("NewsTitle"));
    }

    /**
     * Setting both picker wheels to 1 and confirming sends FirstClassID 2 and SecondClassID 202
     * from page 0. The header then shows 西南 重庆.
     */
    @Test
    public void choosingACategoryAsksForThatCategorysItems() throws Exception {
        BackendStandIn backend = TestSupport.backend("content");
        final WorldInformationLibraryActivity library = openLibrary();
        TestSupport.idle();
        library.findViewById(R.id.rl_select_date).performClick();
        TestSupport.waitUntil("the category picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // wheels returns the pickers in view-tree order, so index 0 is the first-level wheel and
        // index 1 is the second-level wheel.
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new java.util.ArrayList<NumberPicker>());
        wheels.get(0).setValue(1);
        wheels.get(1).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two requests are expected: the opening list request and the one for the chosen category.
        TestSupport.waitUntil("the category's items", () -> backend.requests("CityPartnerInfomationList.aspx").size() == 2);
        // The categories the picker offers come from a POST to the class-list endpoint.
        assertEquals("POST", backend.requests("CityPartnerNewsClassList.aspx").get(0).method);
        JSONObject asked = new JSONObject(last(backend.requests("CityPartnerInfomationList.aspx")).body);
        assertEquals("2", asked.getString("FirstClassID"));
        assertEquals("202", asked.getString("SecondClassID"));
        assertEquals(0, asked.getInt("CurPage"));
        assertEquals("西南 重庆", ((TextView) library.findViewById(R.id.tv_selectdate)).getText().toString());
    }

    /**
     * Logs in as user 42 and switches to the 'mine' tab, where the library entry sits. It then
     * waits until a known item is listed, so request index 0 is the opening page.
     */
    private static WorldInformationLibraryActivity openLibrary() {
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(42);
        main.findViewById(R.id.tv_main_mine).performClick();
        // Lets the tab switch settle before the library entry on that tab is tapped.
        TestSupport.idle();
        main.findViewById(R.id.relative_flyinfo).performClick();
        WorldInformationLibraryActivity library = TestSupport.follow(main, WorldInformationLibraryActivity.class);
        final ListView list = (ListView) library.findViewById(R.id.flyhostingingListview);
        TestSupport.waitUntil("the library list", () -> TestSupport.visibleTexts(list).contains("重庆低空航线试飞"));
        return library;
    }

    /**
     * Searches depth-first and collects each NumberPicker without looking inside it. Views that
     * are neither a picker nor a group add nothing, and the list passed in is filled in place and
     * returned.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Returns the newest request; an empty list makes get(-1) throw IndexOutOfBoundsException.
     */
    private static BackendStandIn.Request last(List<BackendStandIn.Request> requests) {
        return requests.get(requests.size() - 1);
    }
}
