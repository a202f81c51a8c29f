/*
 * Robolectric tests of StrategyDetailActivity, reached from a strategy card in the flying circle
 * or opened directly with a strategyId extra. They check the counts loaded for the article, the
 * JSON bodies of the detail and like requests, and the parameters of the collect request.
 * Collecting while logged out first shows a dialog and starts LoginActivity for a result. Only
 * after that result comes back with a logged-in user does the same tap send the request. An
 * article without pictures must still open the share sheet.
 */
package com.example.admin.flycenterpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.pager.FlyCirclePager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendStandIn;

/** A strategy article opens from its card in the flying circle, and can be liked. */
@RunWith(RobolectricTestRunner.class)
public class StrategyTest {

    @Test
    public void strategyCardOpensTheArticleWhichCanBeLiked() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        MainActivity main = TestSupport.startMain();
        // User 7 is logged in before the circle opens, so the feed and the article see a logged-in
        // reader.
        TestSupport.logIn(7);
        main.findViewById(R.id.iv_fxq).performClick();
        FlyCirclePager circle = TestSupport.follow(main, FlyCirclePager.class);
        ListView feed = Screens.waitForFeed(circle, 2);
        Screens.waitForTexts(circle, "新手如何选择第一架飞机");

        // getChildAt(0) is the first card the feed actually drew, which is the strategy card.
        feed.getChildAt(0).findViewById(R.id.ll_transfer).performClick();
        final StrategyDetailActivity article = TestSupport.follow(circle, StrategyDetailActivity.class);
        final TextView liked = (TextView) article.findViewById(R.id.tv_dianzanCount);
        // The like count reads 5 once the detail answer has been applied, so the wait marks the
        // end of loading.
        TestSupport.waitUntil("the article", () -> "5".equals(liked.getText().toString()));
        // The detail request sends a JSON body, not form parameters, and its StrategyID is the id
        // taken from the card.
        assertEquals(71, new JSONObject(backend.requests("StrategyDetailSelect_jiekou.ashx").get(0).body).getInt("StrategyID"));
        com.tencent.smtt.sdk.WebView page = (com.tencent.smtt.sdk.WebView) article.findViewById(R.id.wv_content);
        assertEquals("https://www.flycenter.example/GRZX_admin/Strategy/detail71.html", page.getUrl());

        article.findViewById(R.id.rl_dianzan).performClick();
        // A like adds one to the count shown, from 5 to 6.
        TestSupport.waitUntil("the like", () -> "6".equals(liked.getText().toString()));
        JSONObject like = new JSONObject(backend.requests("Public_DianZan_CancelGN.aspx").get(0).body);
        assertEquals(71, like.getInt("XXID"));
        // The like request names its module StrategyDZ and the article by XXID 71.
        assertEquals("StrategyDZ", like.getString("ModuleType"));
    }

    @Test
    public void collectingAsksALoggedOutReaderToLogInFirst() throws Exception {
        final BackendStandIn backend = TestSupport.backend("services");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class).putExtra("strategyId", 71);
        final StrategyDetailActivity article = Robolectric.buildActivity(StrategyDetailActivity.class, open).setup().get();
        final TextView collected = (TextView) article.findViewById(R.id.tv_shoucangCount);
        // A collect count of 2 shows the detail has loaded before the tap.
        TestSupport.waitUntil("the article", () -> "2".equals(collected.getText().toString()));

        article.findViewById(R.id.rl_collection).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，请先登录", shadowOf(ask).getMessage().toString());
        // The positive button starts the login screen for a result instead of collecting.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ShadowActivity.IntentForResult login = shadowOf(article).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // No collect request may be sent while the reader is logged out.
        assertTrue(backend.requests("NoShopPublic_ShouCang_CancelGN.aspx").isEmpty());

        // the login screen comes back with the user: the same tap collects for them
        TestSupport.logIn(7);
        // The login result is delivered by hand with RESULT_OK after user 7 is logged in, as the
        // login screen would do.
        shadowOf(article).receiveResult(login.intent, Activity.RESULT_OK, null);
        article.findViewById(R.id.rl_collection).performClick();
        // Once logged in, the same tap collects, and the count goes from 2 to 3.
        TestSupport.waitUntil("the collection", () -> "3".equals(collected.getText().toString()));
        BackendStandIn.Request sent = backend.requests("NoShopPublic_ShouCang_CancelGN.aspx").get(0);
        // The user id comes from the logged-in user (7), and xxID from the strategyId extra (71).
        assertEquals("7", sent.param("userID"));
        assertEquals("71", sent.param("xxID"));
        assertEquals("飞行攻略", sent.param("ModuleType"));
    }

    @Test
    public void anArticleWithoutPicturesCanBeShared() throws Exception {
        // These answers give the article no pictures, which is the case this test is about.
        TestSupport.backend("services/nopictures");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class).putExtra("strategyId", 71);
        final StrategyDetailActivity article = Robolectric.buildActivity(StrategyDetailActivity.class, open).setup().get();
        final TextView liked = (TextView) article.findViewById(R.id.tv_dianzanCount);
        TestSupport.waitUntil("the article", () -> "5".equals(liked.getText().toString()));

        article.findViewById(R.id.iv_rightmenu).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet that opens is the share sheet, checked by its iv_wcchat button.
        assertTrue(sheet.findViewById(R.id.iv_wcchat) != null);
    }
}
