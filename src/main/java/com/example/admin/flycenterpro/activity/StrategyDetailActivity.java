package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.StrategyDetailModel;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：飞行攻略详情
 */

public class StrategyDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Assigned in onCreate and used as the Context for preferences, toasts, intents and the share
     * dialog. It is null until onCreate runs.
     */
    public StrategyDetailActivity instance = null;
    /**
     * Comes from the "strategyId" extra and is 0 when the extra is absent. It is sent as
     * StrategyID, XXID and xxID, and used as the share id.
     */
    int strategyId;
    /**
     * userId defaults to "0" and userToken to "" when nothing is stored. onClick treats "" or "0"
     * as not logged in.
     */
    String userId, userToken;
    /**
     * Holds the launching intent in init. consolveResult later reuses the field for the activity
     * it starts.
     */
    private Intent intent;
    /**
     * Null until the detail request succeeds. changeDianzanData, share and isDetailPage all check
     * for null before using it.
     */
    StrategyDetailModel.ItemsBean itembean;
    @Bind(R.id.tv_collection)
    TextView tv_collection;
    @Bind(R.id.rl_collection)
    RelativeLayout rl_collection;
    @Bind(R.id.tv_shoucangCount)
    TextView tv_shoucangCount;
    @Bind(R.id.rl_dianzan)
    RelativeLayout rl_dianzan;
    @Bind(R.id.tv_dianzanCount)
    TextView tv_dianzanCount;
    @Bind(R.id.tv_dianzan)
    TextView tv_dianzan;
    /**
     * Both flags mirror itembean's YN fields and are only written in stateResult. The toggle
     * handlers read them to choose between adding and removing.
     */
    boolean isDianzan = false;
    boolean isCollection = false;

    /**
     * setContentView must come before ButterKnife.bind so the ids can be found. instance must be
     * set before init because init passes it to SharePreferenceUtils.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_detail);
        instance = this;
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Loading a blank page stops the current content. Removing the view from its parent before
        // destroy() means the destroyed view is no longer in the hierarchy.
        wv_content.loadUrl("about:blank");
        if (wv_content.getParent() instanceof ViewGroup) {
            ((ViewGroup) wv_content.getParent()).removeView(wv_content);
        }
        wv_content.destroy();
        super.onDestroy();
    }

    private void init() {
        intent = getIntent();
        userId = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        strategyId = intent.getIntExtra("strategyId", 0);
        // The right menu is hidden by default in the layout's use here and becomes the share
        // button.
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        tv_title.setText("详情");
        iv_leftback.setOnClickListener(this);
        rl_collection.setOnClickListener(this);
        rl_dianzan.setOnClickListener(this);
        // initData runs last, once the ids, credentials and listeners it relies on are in place.
        initData();
    }

    private void initData() {
        // The overlay stays up until the webViewClient reports the page finished or failed, or a
        // failure branch below hides it.
        rl_loading.setVisibility(View.VISIBLE);
        String urls = StringUtils.STRATEGYDETAIL;
        RequestParams params = new RequestParams(urls);
        // The JSON body looks like {"StrategyID":12,"UserToken":"","Ipaddress":"..."}, with an
        // empty token when no one is logged in.
        Map<String, Object> map = new HashMap();
        map.put("StrategyID", strategyId);
        map.put("UserToken", userToken);
        map.put("Ipaddress", DeviceUtil.getUniquePsuedoID());
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    StrategyDetailModel model = gson.fromJson(response, StrategyDetailModel.class);
                    // Only status 200 counts as success. Any other status hides the overlay and
                    // shows a toast.
                    if (model.getStatus() == 200) {
                        // Only the first item is shown. An empty list throws inside the catch-all,
                        // leaving itembean null. Any failure hides the loading overlay and shows
                        // an error.
                        StrategyDetailActivity.this.itembean = model.getItems().get(0);
                        // Drawing the icons and counts first lets the toolbar be correct while the
                        // page is still loading.
                        stateResult();
                        // Clearing the cache and history makes every load start from a fresh page
                        // with no back stack.
                        wv_content.clearCache(true);
                        wv_content.clearHistory();
                        WebSettings webSettings = wv_content.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setAllowFileAccess(true);
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setDomStorageEnabled(true);
                        // setMixedContentMode exists only from API 21, so older devices skip it.
                        if (Build.VERSION.SDK_INT >= 21) {
                            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        webSettings.setBlockNetworkImage(false);
                        if (StrategyDetailActivity.this.itembean.getDetailUrl().startsWith("file://")) {
                            webSettings.setJavaScriptEnabled(false);
                        } else {
                            webSettings.setJavaScriptEnabled(true);
                        }
                        wv_content.loadUrl(StrategyDetailActivity.this.itembean.getDetailUrl());
                        wv_content.setWebChromeClient(new webChromeClient());
                        wv_content.setWebViewClient(new webViewClient());
                    } else {
                        rl_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(instance, "error");
                    }
                } catch (Exception e) {
                    // The catch also covers a response Gson cannot parse, and a null model, item
                    // list or detail URL.
                    e.printStackTrace();
                    rl_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(instance, "error");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "error");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Redraws the toolbar from itembean and sets isDianzan and isCollection. setBounds is needed
     * because setCompoundDrawables draws each drawable at its own bounds, and a drawable without
     * bounds would not appear.
     */
    private void stateResult() {
        Drawable img;
        // A null value, or anything other than "yes" ignoring case, counts as not set. For
        // example, "YES" gives true and null gives false.
        if (itembean.getYNDianzState() != null && itembean.getYNDianzState().equalsIgnoreCase("yes")) {
            isDianzan = true;
            img = getResources().getDrawable(R.mipmap.kongjian_tubiao_ydz_xq);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(null, img, null, null);
        } else {
            isDianzan = false;
            img = getResources().getDrawable(R.mipmap.kongjian_tubiao_dz_xq);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(null, img, null, null);
        }
        if (itembean.getYNCollection() != null && itembean.getYNCollection().equalsIgnoreCase("yes")) {
            isCollection = true;
            img = getResources().getDrawable(R.mipmap.kongjian_tubiao_ysc_xq);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv_collection.setCompoundDrawables(null, img, null, null);
        } else {
            isCollection = false;
            img = getResources().getDrawable(R.mipmap.kongjian_tubiao_sc_xq);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv_collection.setCompoundDrawables(null, img, null, null);
        }
        // A count of zero hides its label, and any other count is shown as plain text, so 3
        // becomes "3".
        if (itembean.getStraDianzanCount() == 0) {
            tv_dianzanCount.setVisibility(View.GONE);
        } else {
            tv_dianzanCount.setVisibility(View.VISIBLE);
            tv_dianzanCount.setText("" + itembean.getStraDianzanCount());
        }
        if (itembean.getStraCollectionCount() == 0) {
            tv_shoucangCount.setVisibility(View.GONE);
        } else {
            tv_shoucangCount.setVisibility(View.VISIBLE);
            tv_shoucangCount.setText("" + itembean.getStraCollectionCount());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                share();
                break;
            // Dianzan can be sent without a login. Collection first checks userId.
            case R.id.rl_dianzan:
                changeDianzanData();
                break;
            case R.id.rl_collection:
                if (userId.equals("") || userId.equals("0")) {
                    MethodUtils.loginTipForResult(instance);
                } else {
                    changeCollectionData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK rereads the credentials. Any other result keeps the
        // old values, so collection clicks still see "0".
        if (resultCode == RESULT_OK && requestCode == 100) {
            userId = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
            userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        }
    }

    /**
     * Sends XXID, ModuleType "StrategyDZ" and the device id, but no user id or token. Nothing is
     * sent until itembean exists, because the response updates it.
     */
    public void changeDianzanData() {
        if (itembean == null) {
            return;
        }

        String url = StringUtils.DIANZANCOMMON;

        RequestParams params = new RequestParams(url);

        Map<String, Object> map = new HashMap();
        map.put("XXID", strategyId);
        map.put("ModuleType", "StrategyDZ");
        map.put("Ipaddress", DeviceUtil.getUniquePsuedoID());

        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // isDianzan is read when the response arrives. When true the server reply is
                    // read from QuxiaoDZ, otherwise from DianZan. A value of 0 means failure, and
                    // any other value applies the change. A missing key throws JSONException,
                    // which is only logged.
                    if (isDianzan) {
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDZ");
                        if (QuxiaoDz == 0) {
                            ToastUtils.showToast(instance, "取消点赞失败");
                        } else {
                            // For example, a count of 5 becomes 4 and the state becomes "no".
                            // stateResult then sets isDianzan to false and swaps the icon.
                            itembean.setStraDianzanCount(itembean.getStraDianzanCount() - 1);
                            itembean.setYNDianzState("no");
                            stateResult();
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan == 0) {
                            ToastUtils.showToast(instance, "点赞失败");
                        } else {
                            itembean.setStraDianzanCount(itembean.getStraDianzanCount() + 1);
                            itembean.setYNDianzState("yes");
                            stateResult();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "error");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The request is a GET with its parameters in the query string. It is only reached once userId
     * is neither "" nor "0".
     */
    public void changeCollectionData() {
        String url = StringUtils.FLYCOLLECTION + "?userID=" + userId + "&xxID=" + strategyId + "&ModuleType=飞行攻略";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Unlike dianzan, nothing happens unless status is 200, and a toggle counts as
                    // done only when its key equals exactly 1.
                    if (object.getInt("status") == 200) {
                        if (isCollection) {
                            int QuxiaoSC = object.getInt("QuxiaoSC");
                            if (QuxiaoSC == 1) {
                                // For example, a count of 8 drops to 7 and YNCollection becomes
                                // "no". stateResult then clears isCollection and hides the label
                                // when the count reaches 0.
                                itembean.setStraCollectionCount(itembean.getStraCollectionCount() - 1);
                                itembean.setYNCollection("no");
                                stateResult();
                            } else {
                                ToastUtils.showToast(instance, "取消收藏失败");
                            }
//                取消收藏
                        } else {
                            int ShouCang = object.getInt("ShouCang");
                            if (ShouCang == 1) {
                                itembean.setYNCollection("yes");
                                itembean.setStraCollectionCount(itembean.getStraCollectionCount() + 1);
                                stateResult();
                            } else {
                                ToastUtils.showToast(instance, "收藏失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing until itembean is loaded. The first picture's path becomes the share image; an
     * article without pictures is shared without one.
     */
    private void share() {
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
        } else if (itembean == null) {
            return;
        } else {
            ShareModel shareData = new ShareModel();
            shareData.setPicpath(itembean.getPicItems() == null || itembean.getPicItems().isEmpty() ? "" : itembean.getPicItems().get(0).getPicpathStr());
            shareData.setTitle(itembean.getStrategyTitle());
            shareData.setUrl(itembean.getShareUrl());
            shareData.setContent(itembean.getShareContent());
            // The int id is passed as text, so 12 becomes "12".
            shareData.setId(strategyId + "");
            shareData.setShareModule("ShareFlyStrategy");
            new ShareSheetDialog(instance, instance)
                    .builder()
                    .setTitle("")
                    .setShareModel(shareData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false).show();
        }
    }

    /**
     * Keeps every navigation inside this WebView and drives the loading overlay from page events.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // Returning true after loading the URL here means the link opens in this view instead
            // of being handed to another app.
            view.loadUrl(urls);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hiding the overlay on an error keeps it from staying over the failed page.
            rl_loading.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String urls) {
            super.onPageFinished(view, urls);
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay reappears for each new page, including links followed inside the
            // article.
            rl_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Do not load pages whose certificate fails validation
            sslErrorHandler.cancel();
        }
    }

    private class webChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Alerts carrying a js:// URI are commands from the page
            if (!TextUtils.isEmpty(message)) {
                if (message.contains("js://")) {
                    Uri uri = Uri.parse(message);
                    if ("js".equals(uri.getScheme()) && isDetailPage(url)) {
                        consolveResult(uri, uri.getAuthority());
                        jsResult.cancel();
                        return true;
                    }
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }

    /**
     * Compares only scheme and authority, so a page on the same host with another path matches. A
     * different scheme or port does not match. A missing itembean, page URL or detail URL gives
     * false.
     */
    private boolean isDetailPage(String pageUrl) {
        if (itembean == null || TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(itembean.getDetailUrl())) {
            return false;
        }
        Uri detail = Uri.parse(itembean.getDetailUrl());
        Uri page = Uri.parse(pageUrl);
        return TextUtils.equals(detail.getScheme(), page.getScheme())
                && TextUtils.equals(detail.getAuthority(), page.getAuthority());
    }

    /**
     * Collects every query parameter value into picList, in the order the values appear. lastValue
     * ends up holding the last value, so nothing opens when the last value is empty. For the
     * company, base and shop actions, the value used must be a decimal integer, or parseInt
     * throws.
     */
    private void consolveResult(Uri uri, String type) {
        ArrayList<String> picList = new ArrayList<String>();
        String lastValue = "";
        // The names come back as a set, and getQueryParameter returns the first value for a name.
        // A repeated name therefore adds one entry, so "?a=1&a=2" gives picList ["1"].
        Set<String> collection = uri.getQueryParameterNames();
        for (String params : collection) {
            lastValue = uri.getQueryParameter(params);
            picList.add(lastValue);
        }
        // A null action or an empty last value opens nothing.
        if (!TextUtils.isEmpty(lastValue) && type != null) {
            if (type.equals("webUserClick")) {
                intent = new Intent(instance, PersonalSpaceActivity.class);
                intent.putExtra("tauserId", lastValue);
            } else if (type.equals("webComClick")) {
                intent = new Intent(instance, FlyCompanyDetailActivity.class);
                intent.putExtra("companyId", Integer.parseInt(lastValue));
            } else if (type.equals("webJidiClick")) {
                intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                intent.putExtra("fly_base_id", Integer.parseInt(lastValue));
            } else if (type.equals("webShopClick")) {
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                // The first value becomes sale_id, and a second value equal to "PinTuanGoods" adds
                // type "pintuan". For example, "?id=7&kind=PinTuanGoods" gives sale_id 7 and type
                // "pintuan".
                intent.putExtra("sale_id", Integer.parseInt(picList.get(0)));
                if (picList.size() > 1 && !TextUtils.isEmpty(picList.get(1)) && picList.get(1).equals("PinTuanGoods")) {
                    intent.putExtra("type", "pintuan");
                }
            } else if (type.equals("webPicClick")) {
                intent = new Intent(instance, PhotoViewMineActivity.class);
                // The photo viewer gets every collected value as its list and opens at the first
                // one.
                intent.putExtra("PhotoList", picList);
                intent.putExtra("Index", 0);
            } else if (type.equals("webVdoClick")) {
                intent = new Intent(instance, VideoPlayerActivity.class);
                if (TextUtils.isEmpty(lastValue)) {
                    ToastUtils.showToast(instance, "视频不存在");
                    return;
                } else {
                    // The video URL is the last query value, and the preview picture path is left
                    // empty.
                    intent.putExtra("videoUrl", lastValue);
                    intent.putExtra("videoPicpath", "");
                }
            } else {
                // An unrecognised action returns without starting anything.
                return;
            }
            // Starts whichever activity the matching branch put into the intent field.
            startActivity(intent);
        }
    }
}
