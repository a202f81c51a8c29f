/*
 * Checks the screens that show web pages: the home banner, whose link is asked from the server,
 * the help page under 我的, and a link found on the clipboard at start-up. Each test reads the URL
 * given to the SDK WebView and the texts on screen. Two tests reach the platform WebView inside it
 * through Robolectric's shadow. One of them plays a link tap on the page's client, and the other
 * calls the page's script bridge.
 */
package com.example.admin.flycenterpro.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.JumpBrowserActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import backend.BackendStandIn;

/** Web pages inside the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void flyingHomeBannerOpensTheLinkTheServerNames() throws Exception {
        // The banner target is not fixed in the app. It is asked from the link service with
        // LinkModule HomePageFlyingHomeLink, so the test waits until the browser has been started
        // before following it.
        BackendStandIn backend = TestSupport.backend("content");
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.flyingHomeBanner_image).performClick();
        TestSupport.waitUntil("the browser to start", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("HomePageFlyingHomeLink", backend.requests("PublicReturnLinkApi.ashx").get(0).param("LinkModule"));

        JumpBrowserActivity browser = TestSupport.follow(main, JumpBrowserActivity.class);
        WebView web = (WebView) browser.findViewById(R.id.flyhome_web);
        // This is the link the content answers return for that module. The browser bar shows 飞行之家,
        // and its back icon is visible.
        assertEquals("http://home.flycenter.example/flyinghome/index.html", web.getUrl());
        assertTrue(TestSupport.visibleTexts(browser.getWindow().getDecorView()).contains("飞行之家"));
        assertEquals(View.VISIBLE, browser.findViewById(R.id.iv_leftback).getVisibility());
    }

    @Test
    public void helpPageOpensInTheBrowserAndItsLinksStayThere() throws Exception {
        TestSupport.backend("content");
        MainActivity main = TestSupport.startMain();
        // Switches to the 我的 tab first, because the help row lives there.
        main.findViewById(R.id.tv_main_mine).performClick();
        TestSupport.idle();
        main.findViewById(R.id.relative_helps).performClick();
        TestSupport.waitUntil("the help page to start", () -> shadowOf(main).peekNextStartedActivity() != null);
        FlyCircleShareActivity page = TestSupport.follow(main, FlyCircleShareActivity.class);
        WebView web = (WebView) page.findViewById(R.id.wv_content);
        assertEquals("http://help.flycenter.example/fxq/guide.html", web.getUrl());
        assertTrue(TestSupport.visibleTexts(page.getWindow().getDecorView()).contains("飞行圈使用指南"));

        // a link tapped on the page: the X5 view hands it to the page's client on the platform WebView
        android.webkit.WebView inner = (android.webkit.WebView) web.getView();
        String link = "http://help.flycenter.example/fxq/post.html";
        // A true answer means the client loads the link itself. The URL check that follows shows
        // the link loaded in the same view instead of leaving the page.
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, link));
        assertEquals(link, web.getUrl());
    }

    @Test
    public void copiedLinkIsOfferedAndOpensInTheBrowser() throws Exception {
        TestSupport.backend("content");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is put on the clipboard before the main screen starts. Right after startMain
        // the offering dialog is already showing with this link.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "https://mp.weixin.qq.com/s/flyday"));
        MainActivity main = TestSupport.startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://mp.weixin.qq.com/s/flyday", ((TextView) dialog.findViewById(R.id.tv_link)).getText().toString());
        // The jump icon opens the link in the same share page used for help.
        dialog.findViewById(R.id.iv_jump).performClick();
        FlyCircleShareActivity page = TestSupport.follow(main, FlyCircleShareActivity.class);
        assertEquals("https://mp.weixin.qq.com/s/flyday", ((WebView) page.findViewById(R.id.wv_content)).getUrl());
        // After the jump, the clipboard is left holding empty text.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Real text measures: the article's long title takes two lines of the title bar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArticlePageNamesItselfFromItsSource() throws Exception {
        // Native graphics mode gives real text measurement, which the long title needs. The rest
        // of the setup repeats the clipboard path up to the opened page.
        TestSupport.backend("content");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "https://mp.weixin.qq.com/s/flyday"));
        MainActivity main = TestSupport.startMain();
        TestSupport.dialog().findViewById(R.id.iv_jump).performClick();
        FlyCircleShareActivity page = TestSupport.follow(main, FlyCircleShareActivity.class);

        // the loaded page hands its source to the page's bridge, which the web view calls on a thread of its own
        android.webkit.WebView inner = (android.webkit.WebView) ((WebView) page.findViewById(R.id.wv_content)).getView();
        // The bridge is the object registered under the name local_obj. Its class is known only at
        // run time, so showSource is looked up by reflection and made accessible.
        final Object bridge = shadowOf(inner).getJavascriptInterface("local_obj");
        final Method showSource = bridge.getClass().getMethod("showSource", String.class);
        showSource.setAccessible(true);
        // A one-element array lets the lambda hand back what the call threw. invoke wraps the
        // bridge's own exception, so getCause is what gets stored.
        final Throwable[] failed = new Throwable[1];
        Thread javaBridge = new Thread(() -> {
            try {
                showSource.invoke(bridge, "<head></head><body><h2 id=\"activity-name\">飞行日回顾：从华北通航机场起飞的一个周末，带你看遍燕山与长城的秋色</h2></body>");
            } catch (Throwable e) {
                failed[0] = e.getCause();
            }
        }, "JavaBridge");
        // join waits for the bridge call to end, so failed[0] is settled before it is checked.
        javaBridge.start();
        javaBridge.join();
        assertNull(failed[0]);
        // The title is read only after idle, so an update the bridge hands over to the main thread
        // is counted. The expected title is the text of the h2 with id activity-name.
        TestSupport.idle();
        assertEquals("飞行日回顾：从华北通航机场起飞的一个周末，带你看遍燕山与长城的秋色", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
