/*
 * Runs the push-settings screen with three notification toggles. onCreate binds the views and sets
 * the circle box from a locally stored flag. It then fetches the user's saved states from the
 * server asynchronously and overwrites all three boxes from the reply. The listeners installed
 * afterwards send each user change back through MethodUtils.updateMessageNotice; the circle toggle
 * also switches the Rong IM receive listener, registers or stops push, and stores the flag
 * locally. The static instance field points at the live screen and is cleared when that screen is
 * destroyed.
 */
package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;

import org.json.JSONObject;

public class MySettingPushActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.cb_circleMessage)
    CheckBox cb_circleMessage;
    @Bind(R.id.cb_pendingThings)
    CheckBox cb_pendingThings;
    @Bind(R.id.cb_messageNotice)
    CheckBox cb_messageNotice;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    String userId;
    public static MySettingPushActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_push);
        ButterKnife.bind(this);
        // instance must be set before initView, because initView and initNotificationData pass it
        // as the Context.
        instance = this;
        initView();
        initListener();
    }

    private void initView() {
        tv_title.setText("推送设置");
        ll_leftback.setOnClickListener(this);
        // The stored value is turned into text; when no user id is stored, "0" is used and later
        // sent as user_id.
        userId = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        // The flag is kept as the text "true" or "false" by the circle listener; a missing flag
        // reads as "false" and leaves the box unchecked.
        if (SharePreferenceUtils.getParam(instance, "flycircle", "false").toString().equals("true")) {
            cb_circleMessage.setChecked(true);
        } else {
            cb_circleMessage.setChecked(false);
        }
        initNotificationData();
    }

    private void initNotificationData() {
        // The loading overlay is shown before the request, and every path below hides it again: no
        // network, request error, normal response and parse exception.
        rl_loading.setVisibility(View.VISIBLE);
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "网络未连接");
            rl_loading.setVisibility(View.GONE);
        } else {
            // For a userId of "42" the request is GETNOTIFICATIONSTATE + "?user_id=42".
            String url = StringUtils.GETNOTIFICATIONSTATE + "?user_id=" + userId;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // Any status other than 200 leaves all three boxes as they were and only
                        // hides the overlay.
                        if (status == 200) {
                            // All three strings are read before any box changes, so a missing key
                            // throws a JSONException and leaves every box unchanged. Only the
                            // exact value "Yes" checks a box; any other value unchecks it.
                            JSONObject items = jsonObject.getJSONObject("items");
                            String daichuli = items.getString("AppDaiChuLi_State");
                            String messagenotice = items.getString("AppTongZhi_State");
                            String quanstate = items.getString("ReceiveQuanMsgState");
                            if (daichuli.equals("Yes")) {
                                cb_pendingThings.setChecked(true);
                            } else {
                                cb_pendingThings.setChecked(false);
                            }
                            if (messagenotice.equals("Yes")) {
                                cb_messageNotice.setChecked(true);
                            } else {
                                cb_messageNotice.setChecked(false);
                            }
                            // The server's circle state overrides the stored flag set in initView,
                            // but it is not written back to preferences here.
                            if (quanstate.equals("Yes")) {
                                cb_circleMessage.setChecked(true);
                            } else {
                                cb_circleMessage.setChecked(false);
                            }
                        }
                        rl_loading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rl_loading.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    private void initListener() {
        // If the server reply arrives after these listeners are set, which the asynchronous
        // request allows, each box the reply changes fires its listener below and sends that value
        // back to the server.
        cb_circleMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                        @Override
                        public boolean onReceived(Message message, int i) {
                            return false;
                        }
                    });
                    // The circle state goes in the last argument of updateMessageNotice with the
                    // other state arguments empty; the pending and notice toggles each fill a
                    // different position.
                    MethodUtils.updateMessageNotice(getApplicationContext(), MethodUtils.USERID, "", "", "", "", "Yes");
                    RongPushClient.registerMiPush(MySettingPushActivity.this, MethodUtils.MIAPPId, MethodUtils.MIAPPKEY);
                    // Stores the flag that initView reads the next time this screen opens.
                    SharePreferenceUtils.setParam(MySettingPushActivity.this, "flycircle", "true");
                } else {
                    RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                        @Override
                        public boolean onReceived(Message message, int i) {
                            return true;
                        }
                    });
                    MethodUtils.updateMessageNotice(getApplicationContext(), MethodUtils.USERID, "", "", "", "", "No");
                    // Unchecking stops Rong push, which mirrors the MiPush registration done when
                    // the box is checked.
                    RongPushClient.stopRongPush(MySettingPushActivity.this);
                    SharePreferenceUtils.setParam(MySettingPushActivity.this, "flycircle", "false");
                }
            }
        });
        // Sends only the pending-items state, in the second position after the user id.
        cb_pendingThings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MethodUtils.updateMessageNotice(getApplicationContext(), MethodUtils.USERID, "", "Yes", "", "", "");
                } else {
                    MethodUtils.updateMessageNotice(getApplicationContext(), MethodUtils.USERID, "", "No", "", "", "");
                }
            }
        });
        // Sends only the message-notice state, in the third position after the user id.
        cb_messageNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MethodUtils.updateMessageNotice(getApplicationContext(), MethodUtils.USERID, "", "", "Yes", "", "");
                } else {
                    MethodUtils.updateMessageNotice(getApplicationContext(), MethodUtils.USERID, "", "", "No", "", "");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points at this screen, so a newer instance already
        // created keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back control with id iv_leftback, bound as ll_leftback and given this listener
            // in initView, closes the screen.
            case R.id.iv_leftback:
                finish();
                break;
        }
    }
}
