/*
 * Checks the coupon screen reached from 我的: the first test reads the rows of the unused, used and
 * expired pages, copies an unused code and opens the rules page, and the second test checks the
 * empty panel. Each state page is a fragment, found by its type. The rows helper waits until that
 * fragment's RecyclerView holds the expected number of coupons. It then lays the list out on a
 * large fixed area so its rows get views and their texts can be read.
 */
package com.example.admin.flycenterpro.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.JumpBrowserActivity;
import com.example.admin.flycenterpro.activity.MyCouponActivity;
import com.example.admin.flycenterpro.fragment.AlreadyFailureFragment;
import com.example.admin.flycenterpro.fragment.AlreadyUsedFragment;
import com.example.admin.flycenterpro.fragment.NotUseFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/** My coupons, unused, used and expired, from 我的 > 我的优惠券. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void myCouponsShowInTheirThreeStatesAndAnUnusedCodeIsCopied() throws Exception {
        BackendStandIn backend = TestSupport.backend("member");
        MainActivity main = Steps.mine(31, "未开通的飞友");
        TestSupport.click(main, R.id.mycoupon_layout);
        MyCouponActivity coupons = TestSupport.follow(main, MyCouponActivity.class);
        assertTrue(TestSupport.visibleTexts(coupons.findViewById(R.id.tv_title)).contains("我的优惠"));

        // Waits for two unused coupons, then reads every row's texts.
        List<String> unused = rows(coupons, NotUseFragment.class, 2);
        assertTrue(unused.toString(), unused.contains("拼团服务10元抵扣券") && unused.contains("券码:TY50-0002")
                && unused.contains("有效期:2019-06-01至2019-12-31"));
        // The empty panel stays hidden once the unused page has coupons.
        assertEquals(View.GONE, fragment(coupons, NotUseFragment.class).getView().findViewById(R.id.zanwu_layout).getVisibility());
        RecyclerView list = recycler(fragment(coupons, NotUseFragment.class).getView());
        // Tapping the icon of the row at adapter position 1 must copy that row's code to the
        // clipboard and show a toast.
        TestSupport.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.coupon_icon));
        assertEquals("复制成功", TestSupport.lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TY50-0002", clipboard.getText().toString());

        // Position 1 of the tab strip is the second tab, the used coupons; position 2 is the
        // expired ones.
        tab(coupons, 1);
        assertTrue(rows(coupons, AlreadyUsedFragment.class, 1).contains("飞行培训100元抵扣券"));
        tab(coupons, 2);
        assertTrue(rows(coupons, AlreadyFailureFragment.class, 1).contains("飞行周边20元抵扣券"));
        // Each state is fetched with its own request, so for each of the three states at least one
        // recorded body must hold the JSON pair for that state.
        for (String state : new String[]{"未使用", "已使用", "已失效"}) {
            assertTrue(state, backend.requests("UserCouponListSelectApi.aspx").stream().anyMatch(r -> r.body.contains("\"UserMCouponState\":\"" + state + "\"")));
        }
        // The first request asks for user 31's page 0.
        JSONObject asked = new JSONObject(backend.requests("UserCouponListSelectApi.aspx").get(0).body);
        assertEquals("31", asked.getString("UserID"));
        assertEquals(0, asked.getInt("CurrentPage"));

        // the rules of the coupons open in the browser screen
        TestSupport.click(coupons, R.id.tv_send);
        Intent rules = shadowOf(coupons).getNextStartedActivity();
        assertEquals(JumpBrowserActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("优惠券说明", rules.getStringExtra("title"));
    }

    @Test
    public void aUserWithoutCouponsSeesTheEmptyPanel() throws Exception {
        // This backend folder answers the coupon list with no items.
        TestSupport.backend("member/nocoupons");
        MainActivity main = Steps.mine(31, "未开通的飞友");
        TestSupport.click(main, R.id.mycoupon_layout);
        MyCouponActivity coupons = TestSupport.follow(main, MyCouponActivity.class);
        View empty = fragment(coupons, NotUseFragment.class).getView().findViewById(R.id.zanwu_layout);
        // The panel turns visible only after the answer arrives, so the test waits for it before
        // checking that the adapter holds 0 items.
        TestSupport.waitUntil("the empty panel", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, recycler(fragment(coupons, NotUseFragment.class).getView()).getAdapter().getItemCount());
    }

    private static void tab(MyCouponActivity coupons, int position) {
        // The tab layout's first child is the strip whose children are the tab views, in tab
        // order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.coupon_tablayout)).getChildAt(0);
        TestSupport.click(strip.getChildAt(position));
    }

    static Fragment fragment(MyCouponActivity coupons, Class<? extends Fragment> type) {
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Fails the test with the missing fragment's type, so a page that never attached is named
        // in the failure.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the coupon rows of the page, once it shows the given number of coupons. */
    static List<String> rows(MyCouponActivity coupons, Class<? extends Fragment> type, int count) {
        TestSupport.waitUntil(count + " coupons of " + type.getSimpleName(), () -> {
            RecyclerView list = recycler(fragment(coupons, type).getView());
            // Before the page has loaded, the view, its list or the adapter may not exist yet, so
            // each one is checked before counting.
            return list != null && list.getAdapter() != null && rows(list) == count;
        });
        RecyclerView list = recycler(fragment(coupons, type).getView());
        // The exact specs give the list 1080 by 20000 pixels, enough height for all of its rows. A
        // RecyclerView creates row views only when it is laid out, so without measure and layout
        // the texts would come back empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return TestSupport.visibleTexts(list);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * A depth-first search that returns the first RecyclerView in child order. It returns null
     * when there is none, and also for a null view, since instanceof is false for null.
     */
    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
