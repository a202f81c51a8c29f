/*
 * Starts the points screens and my publications for logged-in user 40, and checks what they show
 * and what they ask the backend. MyJiFenActivity is built by intent. Its three rows open the
 * earned, spent and rules screens, which are followed in turn. Each of those screens is finished
 * before the next row is tapped. My publications is built from an intent with userid 40.
 */
package com.example.admin.flycenterpro.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.MyJfGetJifenActivity;
import com.example.admin.flycenterpro.activity.MyJiFenActivity;
import com.example.admin.flycenterpro.activity.MyJiFenRuleActivity;
import com.example.admin.flycenterpro.activity.MyPublishImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendStandIn;

/**
 * The legacy personal-centre modules. Nothing in the app starts them, so a logged-in user's
 * session (我的 opened) starts them by intent, with the extras their code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyPersonalCentreTest {

    @Test
    public void pointsAndMyPublications() throws Exception {
        BackendStandIn backend = TestSupport.backend("favourites");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(40);
        Steps.openMine(main, "收藏的飞友");

        MyJiFenActivity points = Robolectric.buildActivity(MyJiFenActivity.class, new Intent(main, MyJiFenActivity.class)).setup().get();
        // Waits for 120 from the points answer. The request behind it carries user_id 40.
        Steps.waitForText(points, "120");
        assertEquals("40", backend.requests("Use_JiFeng_TongJi_selectlist.aspx").get(0).param("user_id"));

        // Both the earned row and the spent row open MyJfGetJifenActivity. Its title, 获取明细 or
        // 消费明细, shows which kind of list was opened.
        points.findViewById(R.id.rl_getDetails).performClick();
        MyJfGetJifenActivity earned = TestSupport.follow(points, MyJfGetJifenActivity.class);
        Steps.waitForText(earned, "发布动态");
        assertTrue(TestSupport.visibleTexts(earned.getWindow().getDecorView()).containsAll(Arrays.asList("获取明细", "每日签到", "+5", "+10")));
        earned.finish();

        // nothing spent yet: the empty view
        points.findViewById(R.id.rl_xiaofeiDetails).performClick();
        MyJfGetJifenActivity spent = TestSupport.follow(points, MyJfGetJifenActivity.class);
        // An empty spent list hides the list view and shows the empty message.
        TestSupport.waitUntil("empty view", () -> spent.findViewById(R.id.flygetjifenListview).getVisibility() == View.GONE);
        assertTrue(TestSupport.visibleTexts(spent.getWindow().getDecorView()).containsAll(Arrays.asList("消费明细", "很抱歉，暂无更多内容呢~")));
        spent.finish();

        points.findViewById(R.id.rl_jifenguize).performClick();
        MyJiFenRuleActivity rules = TestSupport.follow(points, MyJiFenRuleActivity.class);
        Steps.waitForText(rules, "发布动态");

        Intent mine = new Intent(main, MyPublishImageActivity.class);
        mine.putExtra("userid", 40);
        // The userid extra, 40, goes out as user_id, and the list asks with type Tupianku.
        MyPublishImageActivity pictures = Robolectric.buildActivity(MyPublishImageActivity.class, mine).setup().get();
        Steps.waitForText(pictures, "塔台晨景");
        BackendStandIn.Request asked = backend.requests("WodeFabu_selectlist.aspx").get(0);
        assertEquals("40", asked.param("user_id"));
        assertEquals("Tupianku", asked.param("type"));
    }
}
