/*
 * Collects the old password, the new one and its repeat, checks them locally against length rules
 * and the password saved in the LoginMessage preferences, and then submits the change as a GET
 * query. The username extra from the launching intent is sent as a query value and also goes in
 * front of the string hashed for the new password. On a 200 status this screen and any open
 * PersonInfoActivity are closed and MethodUtils.logout runs. Other statuses and request errors
 * show a failure toast, and an unparsable reply is only logged.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MD5;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLoginPassActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_inputOldPass)
    EditText et_inputOldPass;
    @Bind(R.id.et_inputNewPass)
    EditText et_inputNewPass;
    @Bind(R.id.et_inputNewRepeat)
    EditText et_inputNewRepeat;
    Intent intent;
    /**
     * Read once in initView; saveInfo sends it as user_name and puts it in front of the new
     * password before hashing.
     */
    String username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_login_pass);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        intent = getIntent();
        username = intent.getStringExtra("username");
        iv_leftback.setOnClickListener(this);
        tv_title.setText("修改密码");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage:
                // All three inputs are trimmed first, so " abcd " counts as the four-character
                // password abcd.
                String oldpass = et_inputOldPass.getText().toString().trim();
                String newpass = et_inputNewPass.getText().toString().trim();
                String newpassre = et_inputNewRepeat.getText().toString().trim();
                // Nothing is sent unless check passes; when it fails, check has already shown the
                // reason.
                if(check(oldpass,newpass,newpassre)){
                    saveInfo(oldpass,newpass);
                }
                break;
        }
    }
    private void saveInfo(String oldpass,String newpass) {
        // The new password is read again from the repeat field, which check has required to equal
        // newpass, with the username put in front before hashing. For user bob and password abcd
        // the hashed string is bobabcd.
        String md5password = MD5.encode(username + et_inputNewRepeat.getText().toString().trim());
        // The old password is sent as typed, only percent-encoded, while the new one is sent only
        // as its MD5 digest.
        String url = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID+"&user_pass="+Uri.encode(oldpass);
        url+="&xin_pass="+md5password+"&user_name="+Uri.encode(username)+"&DTM="+MethodUtils.DMT;
        OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>(){

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(),"修改失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if(status == 200){
                        // finish only schedules the close, so this activity can still be passed to
                        // logout below. The static PersonInfoActivity instance is null-checked
                        // because that screen may not be open.
                        finish();
                        if (PersonInfoActivity.instance != null) {
                            PersonInfoActivity.instance.finish();
                        }
                        MethodUtils.logout(UpdateLoginPassActivity.this);
                    }else{
                        ToastUtils.showToast(getApplicationContext(),"修改失败");
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged: no toast is shown and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Runs the checks in a fixed order, and the first one that fails shows its toast; the result
     * is true only when every check passes and the old password matches the stored one.
     */
    public boolean check(String oldpass,String newpass,String newpassre) {
        boolean result = false;
        if (TextUtils.isEmpty(oldpass)) {
            ToastUtils.showToast(getApplicationContext(), "旧密码不能为空");
        } else if (TextUtils.isEmpty(newpass)) {
            ToastUtils.showToast(getApplicationContext(), "新密码不能为空");
        } else if (TextUtils.isEmpty(newpassre)) {
            ToastUtils.showToast(getApplicationContext(), "确认密码不能为空");
        } else if(newpass.length()<4 || newpass.length()>16){
            ToastUtils.showToast(getApplicationContext(), "新密码要在4-16个字符之间");
        }else if(!newpass.equals(newpassre)){
            ToastUtils.showToast(getApplicationContext(), "两次输入密码不一致");
        }else {
            // Mode 0 is MODE_PRIVATE; a missing key gives the empty default.
            String password = getSharedPreferences("LoginMessage", 0)
                    .getString("password", "");
            // An empty or missing stored password stops the change outright with the third-party
            // login message. Otherwise the typed old password must match the stored one exactly.
            if (!password.equals("")) {
                if(!oldpass.equals(password)){
                    ToastUtils.showToast(getApplicationContext(), "请输入正确的原始密码");
                }else{
                    result = true;
                }
            } else {
                ToastUtils.showToast(getApplicationContext(), "第三方登录的");
            }
        }
        return result;

    }
}
