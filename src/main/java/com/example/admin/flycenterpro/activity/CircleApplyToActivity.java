/*
 * Lets a user send a reason for joining a group. The group id and a status flag come from the
 * intent and the user id from shared preferences. The title bar's manage view is relabelled as the
 * submit button. Submitting disables that button and sends a GET request carrying the reason. A
 * 200 status shows a success alert; any other outcome goes through exitButton, which re-enables
 * the button and shows a toast.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请加入圈子
 */
public class CircleApplyToActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;

    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;

    @Bind(R.id.tv_manage)
    TextView tv_manage;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.et_content)
    EditText et_content;

    Intent intent;

    /**
     * Static reference assigned in onCreate before initView. It serves as the context for the
     * toasts and the success alert.
     */
    public static CircleApplyToActivity instance = null;

    String userid , groupId;
    /**
     * Read with a default of 0. Any value other than 1 makes a confirmed success also close the
     * group info screen and the chat screen.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_apply_to);
        // 映射使用 并绑定Activity
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView(){
        intent= getIntent();
        groupId = intent.getStringExtra("groupId");
        status = intent.getIntExtra("status", 0);
        // userid falls back to "0" when nothing is stored.
        userid = SharePreferenceUtils.getParam(instance, "userid","0").toString();

        iv_leftback.setOnClickListener(this);
        tv_manage.setText("提交");
        tv_title.setText("申请加入圈子");
        // The right-hand menu is hidden, and the manage text is shown in its place as the submit
        // action.
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage:
                String eText = et_content.getText().toString();
                if(eText.equals("")){
                    ToastUtils.showToast(getApplicationContext(), "加群理由不能为空");
                }else{
                    // Removing the listener blocks duplicate submissions while the request runs.
                    // Only exitButton restores it, so after a success the listener stays removed.
                    tv_manage.setOnClickListener(null);
                    applyToCircle(eText);
                }

                break;
        }
    }

    /**
     * Only the reason is encoded; groupId and userid are inserted into the query as they are.
     */
    private void applyToCircle(String text){
        // 理由为用户输入，需编码后再拼入查询串
        String circle = StringUtils.APPLYTOCIRCLE + "?GroupID="
                + groupId+"&userID="+userid+"&reasonText="+Uri.encode(text);
        OkHttpClientManager.getAsyn(circle, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Any transport failure takes this path, which re-enables the submit button with a
                // server-error toast.
                exitButton("服务器异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsObj = new JSONObject(response);
                    if (jsObj.getInt("status")==200) {
                        DialogUIUtils.showAlert(instance,
                                "提示", "申请成功，等待群主或管理员同意",
                                "", "",
                                "好的", null, true,true,true,new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        finish();
                                        // With status 1 only this screen closes. Otherwise the
                                        // group info and chat screens are also closed through
                                        // their static instance fields.
                                        if (status != 1){
                                            CircleGroupInfoActivity.instance.finish();
                                            ChatConversationActivity.instance.finish();
                                        }
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                    }else {
                        // A non-200 status and a parse failure end the same way: submission is
                        // re-enabled and a failure toast is shown.
                        exitButton("申请失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    exitButton("申请失败");
                }
            }
        });
    }

    private void exitButton(String s){
        // Restores the listener removed in onClick so the user can edit the reason and submit
        // again.
        tv_manage.setOnClickListener(this);
        ToastUtils.showToast(instance, s);
    }
}
