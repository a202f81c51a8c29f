/*
 * Shows the result screen after a membership payment and then collects a delivery address for a
 * gift. onCreate reads the user's id, token and membership record id from shared preferences and
 * requests the profile. A successful profile response starts a four-second countdown; its end, or
 * a tap on the go button, opens the address picker with request code 100. The picked address comes
 * back through onActivityResult and is posted to the server by initData. Leaving by the back arrow
 * or back key opens the membership page that matches the member type in the loaded profile.
 */
package com.example.admin.flycenterpro.activity.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.ShoppingAddressManagerActivity;
import com.example.admin.flycenterpro.activity.member.AlreadyOpenedMemberActivity;
import com.example.admin.flycenterpro.activity.member.ProfessionMemberOpenedActivity;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.model.ShoppingAddressManagerModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MemberPaySuccessActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds this activity once onCreate runs; the callbacks use it as their context.
     */
    public MemberPaySuccessActivity instance;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_go)
    TextView tv_go;
    @Bind(R.id.iv_pay_status)
    ImageView iv_pay_status;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.tv_error_reason)
    TextView tv_error_reason;
    String userid;
    String userToken;
    private CountDownTimer countDownTimer;
    /**
     * Stays null until the profile response is parsed; both click paths and back navigation check
     * it before acting.
     */
    private PersonInfoModel personInfoModel = null;
    String UserMembershipInfoID;

    ProgressDialog pd;

    /**
     * Shared by the countdown, the click handler and back navigation; each path overwrites it
     * before use.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay_success);
        instance = this;
        ButterKnife.bind(this);
        // A missing user id defaults to the string 0, and the token and membership id default to
        // empty strings. These values then go into the request URL and the JSON body unchanged.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        UserMembershipInfoID=SharePreferenceUtils.getParam(instance,"UserMembershipInfoID","").toString();

        tv_title.setText("支付成功");

        // After the countdown, open the address picker for the gift delivery address
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3999 ms left shows as 3s; the label changes once
                // per second.
                long last = millisUntilFinished / 1000;
                tv_go.setText("立即前往" + last + "s");
            }

            @Override
            public void onFinish() {
                // Request code 100 is the one onActivityResult checks; confirmCome is passed to
                // the address screen as true.
                intent = new Intent(instance, ShoppingAddressManagerActivity.class);
                intent.putExtra("confirmCome", true);
                startActivityForResult(intent, 100);
            }
        };

        initMemberData();
    }


    public void initMemberData() {
        String uri = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        Log.e("isis", uri);
        // A network error only shows a toast and leaves personInfoModel null, so the go button and
        // the back arrow then do nothing.
        OkHttpClientManager.getAsyn(uri, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                // A status other than 200 leaves the countdown idle, but the go button still works
                // because the parsed model is non-null.
                if (personInfoModel.getStatus() == 200) {
                    countDownTimer.start();
                }
            }
        });

    }

    @OnClick({R.id.iv_leftback, R.id.tv_go})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                // Without a loaded profile containing items this tap is ignored. Otherwise the
                // screen always finishes, and a member type other than the two known values opens
                // no new page.
                if (personInfoModel != null && personInfoModel.getItems() != null) {
                    intent = null;
                    if ("入门级会员".equals(personInfoModel.getItems().getOpenMemberType())) {
                        intent = new Intent(getApplicationContext(), AlreadyOpenedMemberActivity.class);
                    } else if ("专业级会员".equals(personInfoModel.getItems().getOpenMemberType())) {
                        intent = new Intent(getApplicationContext(), ProfessionMemberOpenedActivity.class);
                    }
                    if (intent != null) {
                        intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                        startActivity(intent);
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finish();
                }
                break;
            case R.id.tv_go:
                if (personInfoModel != null) {
                    // Cancelling first keeps the countdown's onFinish from opening a second
                    // address picker on top of this one.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    intent = new Intent(instance, ShoppingAddressManagerActivity.class);
                    intent.putExtra("confirmCome", true);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the routing below, so the activity is already
        // finishing when the membership page is started.
        super.onBackPressed();
        if (personInfoModel != null && personInfoModel.getItems() != null) {
            intent = null;
            if ("入门级会员".equals(personInfoModel.getItems().getOpenMemberType())) {
                intent = new Intent(getApplicationContext(), AlreadyOpenedMemberActivity.class);
            } else if ("专业级会员".equals(personInfoModel.getItems().getOpenMemberType())) {
                intent = new Intent(getApplicationContext(), ProfessionMemberOpenedActivity.class);
            }
            if (intent != null) {
                intent.putExtra("memberState", personInfoModel.getItems().getOpenMemberState());
                startActivity(intent);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from firing after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the countdown and the go button launch with code 100. A cancelled picker or a null
        // itemsBean extra sends nothing.
        if (resultCode==RESULT_OK&&requestCode==100){
            ShoppingAddressManagerModel.ItemsBean itemsBean= (ShoppingAddressManagerModel.ItemsBean) data.getSerializableExtra("itemsBean");
            if (itemsBean!=null){
                initData(itemsBean.getReceiveAddress());
            }
        }
    }

    public void initData(String address){
        // The dialog is created and shown before the request and dismissed in onFinished, which
        // xUtils calls after success, error or cancellation.
        pd=new ProgressDialog(instance);
        pd.setMessage("请稍后...");
        pd.show();

        RequestParams params=new RequestParams(StringUtils.SUBMITCHECKRECOMMENDNUMBER);
        params.setAsJsonContent(true);
        // The JSON body carries the user credentials, a fixed operation type, the membership
        // record id from preferences and the chosen address.
        Map<String,String>map=new HashMap<>();
        map.put("UserID",userid);
        map.put("UserToken",userToken);
        map.put("OperationType","GiftReceivingAddress");
        map.put("UserMembershipInfoID",UserMembershipInfoID);
        map.put("ReceivingAddress",address);
        Log.e("isis",new JSONObject(map).toString());

        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached result, so the response comes from the
                // network.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject object=new JSONObject(result);
                    // A non-200 status shows no message, and unparsable JSON is only logged.
                    if (object.getInt("status")==200){
                        ToastUtils.showToast(instance,"填写邮寄地址成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.showToast(instance,"填写邮寄地址失败，请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }
}
