/*
 * Takes the stored user through closing their account in two server steps behind confirmation
 * popups. onCreate reads the stored phone, user id and token and shows the phone through
 * MethodUtils.star. The button opens a confirm popup that dims the window. Confirming calls
 * queryAccount, which checks with a GET and, on status 200, calls toCancelAccount to POST the id
 * and token as JSON; status 400 swaps in the not-allowed layout. The dim is shared window state
 * that the end paths set back to 1.0, and a successful close logs out and opens LoginActivity.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.QueryAccountBean;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AccountanCellationActivity extends AppCompatActivity implements View.OnClickListener {

    private Button cancel_account_btn;
    private PopupWindow popupWindow;
    private View popView;
    private QueryAccountBean accountBean;
    private LinearLayout toCancelAccount, notToCancelAccount;
    private PopupWindow successPopWindow;
    private View successPopView;
    private TextView phone_number_Text;
    private String userPhone, userId, userToken;
    private LinearLayout iv_leftback;
    /**
     * Kept with mwindow so popups can dim the activity to 0.3 alpha and restore it to 1.0; a
     * change takes effect only once passed to setAttributes.
     */
    private WindowManager.LayoutParams windowParams;
    private Window mwindow;

    /**
     * Same object as this, used as the Context inside anonymous callbacks where this would mean
     * the callback.
     */
    private AccountanCellationActivity instant = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mwindow = getWindow();
        instant = this;
        setContentView(R.layout.activity_accountan_cellation);
        windowParams = mwindow.getAttributes();
        phone_number_Text = (TextView) findViewById(R.id.phone_number_Text);
        userPhone = SharePreferenceUtils.getParam(this,
                "userPhone", "").toString();
        // The hint text is set only when a stored phone exists and passes
        // MethodUtils.isTelPhoneNumber; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(userPhone)) {
            if (MethodUtils.isTelPhoneNumber(userPhone))
                phone_number_Text.setText("将" + MethodUtils.star(userPhone) + "所绑定的账号注销后");
        }
        cancel_account_btn = (Button) findViewById(R.id.cancel_account_btn);
        toCancelAccount = (LinearLayout) findViewById(R.id.to_cancel_layout);
        notToCancelAccount = (LinearLayout) findViewById(R.id.not_cancel_layout);
        toCancelAccount.setVisibility(View.VISIBLE);
        cancel_account_btn.setOnClickListener(this);
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        iv_leftback.setOnClickListener(this);
        // Missing values fall back to "0" for the id and an empty token, and the requests send
        // them as they are.
        userId = SharePreferenceUtils.getParam(this,
                "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(this, "userToken", "").toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_account_btn:
                // Each tap builds a new popup and registers this activity on its confirm and
                // cancel texts, so onClick also handles those ids.
                popView = getLayoutInflater().inflate(R.layout.pop_cacenl_account, null);
                // The last argument makes the popup focusable, so it takes input while shown.
                popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(false);
                // Restores full alpha whenever the popup closes, except after confirm, which
                // removes this listener first.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        windowParams.alpha = 1.0f;
                        mwindow.setAttributes(windowParams);
                    }
                });
                popupWindow.showAtLocation(popView, Gravity.CENTER_VERTICAL, 0, 100);
                windowParams.alpha = 0.3f;
                mwindow.setAttributes(windowParams);
                popView.findViewById(R.id.confirm_text).setOnClickListener(this);
                popView.findViewById(R.id.cancel_text).setOnClickListener(this);
                break;

            case R.id.iv_leftback:
                finish();
                break;

            case R.id.confirm_text:  //点击确认注销
                // The listener is removed first so the window stays dimmed while the request runs;
                // the callbacks of queryAccount and toCancelAccount then put alpha back.
                popupWindow.setOnDismissListener(null);
                popupWindow.dismiss();
                queryAccount();
                break;

            case R.id.cancel_text:
                popupWindow.dismiss();
                windowParams.alpha = 1.0f;
                mwindow.setAttributes(windowParams);
                break;
            default:
                break;
        }
    }


    /**
     * 申请账号注销
     */
    public void queryAccount() {
        // The user id goes in the query string, and the callback branches on the parsed status.
        OkHttpClientManager.getAsyn(StringUtils.QUERYACCOUTCEL + "?UserID=" + userId, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                windowParams.alpha = 1.0f;
                mwindow.setAttributes(windowParams);
                ToastUtils.showToast(instant, "接口失败");
            }

            @Override
            public void onResponse(final String response) {
                try {
                    Gson gson = new Gson();
                    accountBean = gson.fromJson(response, QueryAccountBean.class);
                    // On 200 the second request starts with the window still dimmed; on 400 the
                    // cancel layout is hidden and the not-allowed one shown; any other status
                    // gives a failure toast.
                    if (accountBean.getStatus() == 200) {
                        toCancelAccount();
                    } else if (accountBean.getStatus() == 400) {
                        windowParams.alpha = 1.0f;
                        mwindow.setAttributes(windowParams);
                        toCancelAccount.setVisibility(View.GONE);
                        notToCancelAccount.setVisibility(View.VISIBLE);
                    } else {
                        windowParams.alpha = 1.0f;
                        mwindow.setAttributes(windowParams);
                        ToastUtils.showToast(instant, "接口失败");
                    }
                    popupWindow.dismiss();
                } catch (Exception e) {
                    // A body Gson cannot parse, or a null bean from an empty body, ends here and
                    // is handled like a failed call.
                    e.printStackTrace();
                    windowParams.alpha = 1.0f;
                    mwindow.setAttributes(windowParams);
                    ToastUtils.showToast(instant, "接口失败");
                }
            }
        });
    }

    public void toCancelAccount() {
        // Sends UserID and UserToken as a JSON body by POST through xUtils, built from the map by
        // JSONObject.
        RequestParams params = new RequestParams(StringUtils.TOCANCELACCOUNT);
        params.setAsJsonContent(true);
        Map<String, Object> map = new HashMap<>();
        map.put("UserID", userId);
        map.put("UserToken", userToken);
        JSONObject jsonObject = new JSONObject(map);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    accountBean = gson.fromJson(s, QueryAccountBean.class);
                    // On 200 a popup shows the server's message, and its button restores alpha,
                    // opens LoginActivity, calls MethodUtils.logout and finishes this screen.
                    if (accountBean.getStatus() == 200) {
                        successPopView = getLayoutInflater().inflate(R.layout.pop_cacenl_account_succes, null);
                        successPopWindow = new PopupWindow(successPopView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        successPopWindow.setOutsideTouchable(false);
                        TextView textView = (TextView) successPopView.findViewById(R.id.message_text);
                        textView.setText(accountBean.getMsg());
                        successPopWindow.showAtLocation(successPopView, Gravity.CENTER_VERTICAL, 0, 100);
                        windowParams.alpha = 0.3f;
                        mwindow.setAttributes(windowParams);
                        successPopView.findViewById(R.id.success_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                successPopWindow.dismiss();
                                windowParams.alpha = 1.0f;
                                mwindow.setAttributes(windowParams);
                                Intent intent = new Intent(instant, LoginActivity.class);
                                startActivity(intent);
                                MethodUtils.logout(instant);
                                finish();
                            }
                        });
                    } else {
                        // Other statuses show the server's message in the same layout at full
                        // size; the window stays dimmed from the confirm step until its button
                        // resets alpha.
                        successPopView = getLayoutInflater().inflate(R.layout.pop_cacenl_account_succes, null);
                        successPopWindow = new PopupWindow(successPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT, true);
                        successPopWindow.setOutsideTouchable(false);
                        popupWindow.setBackgroundDrawable(null);
                        TextView textView = (TextView) successPopView.findViewById(R.id.message_text);
                        textView.setText(accountBean.getMsg());
                        successPopWindow.showAtLocation(successPopView, Gravity.CENTER_VERTICAL, 0, 100);
                        successPopView.findViewById(R.id.success_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                successPopWindow.dismiss();
                                windowParams.alpha = 1.0f;
                                mwindow.setAttributes(windowParams);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parsing failures, including a null bean from an empty body, end here with a
                    // failure toast and full alpha.
                    e.printStackTrace();
                    windowParams.alpha = 1.0f;
                    mwindow.setAttributes(windowParams);
                    ToastUtils.showToast(instant, "接口失败");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Reached on a network or server failure. A toast is shown and the window is restored.
                windowParams.alpha = 1.0f;
                mwindow.setAttributes(windowParams);
                ToastUtils.showToast(instant, "接口失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
