/*
 * Screen for editing the user's nickname. It shows the nickname passed in the launching Intent's
 * "nickname" extra, lets the user clear or edit it, and on save validates it and sends it to the
 * server with a GET request. The shared header views are reused: the right menu is hidden and
 * tv_manage becomes the save button. A server reply with status 200 is the only success case; the
 * new name is then written to the "LoginMessage" preferences under "username" and returned to the
 * caller as a RESULT_OK result with a "nickname" extra. Any other reply, a parse error or a
 * network error shows a failure toast and keeps the screen open.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePersonInfoActivity extends AppCompatActivity implements View.OnClickListener{
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_inputText)
    EditText et_inputText;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    /**
     * Starts as the launching Intent; after a successful save it is replaced by a fresh Intent
     * that carries the result.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_person_info);
        // Must run after setContentView so the bound views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        intent=getIntent();
        iv_leftback.setOnClickListener(this);
        tv_title.setText("修改昵称");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("保存");
        iv_close.setOnClickListener(this);
        // A missing extra gives null, which leaves the field empty.
        String nickname=intent.getStringExtra("nickname");
        et_inputText.setText(nickname);
        et_inputText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_close:
                et_inputText.setText("");
                break;
            case R.id.tv_manage:
                // Empty text and text under two characters are refused with a toast, and break
                // leaves the switch before saveInfo, so nothing is sent.
                final String content=et_inputText.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast(getApplicationContext(),"昵称不能为空");
                    break;
                }
                if (content.length()<2){
                    ToastUtils.showToast(getApplicationContext(),"昵称要在2-8个字符内");
                    break;
                }
                saveInfo(content);
                break;
        }
    }

    /**
     * 保存修改的昵称
     */
    private void saveInfo(final String content) {
        // Only the nickname is URL-encoded, so Chinese text or reserved characters such as & stay
        // one query value; the user id and DTM value go in unchanged.
        String url= StringUtils.UPDATEPERSONINFO+"?user_id="+MethodUtils.USERID+"&"+"user_nincheng="+Uri.encode(content)+"&"+"DTM="+MethodUtils.DMT;
        OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(),"修改失败");

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // getInt throws JSONException when status is absent or not numeric, which
                    // lands in the catch below and shows the failure toast.
                    if (jsonObject.getInt("status")==200){
                        ToastUtils.showToast(getApplicationContext(),"修改成功");
                        intent=new Intent();
                        intent.putExtra("nickname",content);
                        SharedPreferences sp=getSharedPreferences("LoginMessage",MODE_PRIVATE);
                        SharedPreferences.Editor editor=sp.edit();
                        editor.putString("username",content);
                        // commit writes synchronously, so the stored name is updated before the
                        // caller receives the result.
                        editor.commit();
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        ToastUtils.showToast(getApplicationContext(),"修改失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(),"修改失败");
                }
            }
        });

    }
}
