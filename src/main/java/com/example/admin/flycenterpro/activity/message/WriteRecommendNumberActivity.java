/*
 * Screen where a user enters a recommendation code to join a membership. The server checks the
 * code, and the payment-method dialog opens only when the code is accepted; the chosen method is
 * then passed on to create a member order. onCreate reads the user id and token from preferences
 * and the amount due from the launching intent. A tap on the join button posts the code as JSON,
 * and the pay listener later sends user id, token, code, method and amount to NetConnectionUtils.
 */
package com.example.admin.flycenterpro.activity.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.SelectPayWayDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WriteRecommendNumberActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_join_member)
    ImageView iv_join_member;
    @Bind(R.id.et_recommend_number)
    EditText et_recommend_number;

    /**
     * Read from preferences in onCreate; if nothing is stored they default to "" for the token and
     * "0" for the id.
     */
    String userToken,userid;
    /**
     * Amount due from the intent extra payMoney; it is 0 when the extra is absent and is shown and
     * sent unchanged.
     */
    int payMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_recommend_number);
        // Set before anything else, because the network callback, the dialog and the pay listener
        // all show their toasts and dialogs through instance.
        instance = this;
        // Must follow setContentView so the generated binder can find every required view.
        ButterKnife.bind(this);
        tv_title.setText("加入飞乐汇会员");
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        payMoney = getIntent().getIntExtra("payMoney",0);
    }

    @OnClick({R.id.iv_leftback, R.id.iv_join_member})
    @Override
    public void onClick(View v) {
        // The binder's debouncing listeners deliver both clicks here; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_join_member:
                submitCheck();
                break;
            default:
                break;
        }
    }

    /**
     * 验证推荐码
     */
    private void submitCheck(){
        RequestParams params = new RequestParams(StringUtils.SUBMITCHECKRECOMMENDNUMBER);
        // The parameters travel as a JSON body instead of form fields, built from the map below.
        params.setAsJsonContent(true);
        Map<String, String> paramss = new HashMap<String, String>();
        paramss.put("OperationType", "VerificationTJCode");
        // The code is trimmed, so surrounding spaces never reach the server; an empty field is
        // still sent.
        paramss.put("RecommendCode", et_recommend_number.getText().toString().trim());
        Log.e("isis",new JSONObject(paramss).toString());

        params.setBodyContent(new JSONObject(paramss).toString());
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only 200 opens the pay dialog, 400 is reported as a wrong code, and any
                    // other status is shown as a network problem.
                    if(jsonObject.getInt("status")==200){
                        showPayDialog();
                    }else if(jsonObject.getInt("status")==400){
                        ToastUtils.showToast(instance, "推荐码有误");
                    }else {
                        ToastUtils.showToast(instance, "网络异常");
                    }
                } catch (JSONException e) {
                    // Reached when the reply is not JSON or has no integer status.
                    ToastUtils.showToast(instance,"数据解析错误");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(instance, "网络异常");
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                // Returning false means a cached reply is not taken as the answer to this check.
                return false;
            }
        });
    }

    private void showPayDialog() {
        // Wraps the amount in a red font tag; for payMoney 99 the text becomes <font
        // color='#ff0000'>¥ 99</font>.
        String highlighted = "<font color='#ff0000'>" + "¥ " + payMoney + "</font>";
        SelectPayWayDialog dialog = new SelectPayWayDialog(instance,
                "应付金额: " + highlighted, listener);
        dialog.show();
    }
    /**
     * Not static: each screen holds only itself, assigned in onCreate.
     */
    public WriteRecommendNumberActivity instance = null;

    OnPayWayClickListener listener = new OnPayWayClickListener() {

        @Override
        public void onItemPayClick(String way) {
            // An empty method string is how the dialog reports that the user cancelled.
            if (way.equals("")) {
                ToastUtils.showToast(instance, "您已取消支付");
            } else {
                // The code is read from the field again at pay time, so whatever the field holds
                // now is sent. The amount is passed as its decimal string, for example "99".
                NetConnectionUtils.getMemberOpenOrderId(userid, userToken,"推荐码", et_recommend_number.getText().toString().trim(), way, payMoney + "", instance);
            }
        }
    };
}
