/*
 * Shows an editable email field prefilled from the launching intent's "email" extra and switches
 * the save label between two texts as the user edits. A tap on the label sends the field's content
 * to the server as a GET query. initView has to run after ButterKnife.bind because it uses the
 * bound views. A 200 status in the JSON reply sets RESULT_OK and closes the screen; any other
 * status or a request error only shows a failure toast.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class UpdateEmailActivity extends AppCompatActivity implements View.OnClickListener{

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
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    Intent intent;
    /**
     * Holds the email as received, so edits can be compared against it.
     */
    String email;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_email);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        intent = getIntent();
        // afterTextChanged calls equals on this value, so the launching intent is expected to
        // carry this extra.
        email = intent.getStringExtra("email");
        et_inputText.setText(email);

        iv_leftback.setOnClickListener(this);
        tv_title.setText("邮箱填写");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("保存");
        iv_close.setOnClickListener(this);
        et_inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tv_manage.setText("保存");
                } else {
                    if(email.equals(et_inputText.getText().toString())){
                        tv_manage.setText("保存");
                    }else{
                        tv_manage.setText("修改");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_close:
                // Clearing the field fires afterTextChanged with empty text, which resets the
                // label.
                et_inputText.setText("");
                break;
            case R.id.tv_manage:
                // The content is sent as it stands, even when it is empty or unchanged; nothing
                // here checks its format.
                String content = et_inputText.getText().toString();
                saveInfo(content);
                break;
        }
    }
    private void saveInfo(String content) {
        String url = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID+"&DTM="+MethodUtils.DMT;
        // Uri.encode percent-escapes characters such as @ and + so the whole email arrives as one
        // query value.
        url+="&user_email="+Uri.encode(content);
        OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>(){

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(),"修改失败");

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when status is missing or not numeric, which
                    // lands in the catch below.
                    int status = jsonObject.getInt("status");
                    if(status == 200){
                        ToastUtils.showToast(getApplicationContext(),"修改成功");
                        intent = new Intent();
                        // The result intent carries no extras, so the caller learns only that the
                        // save succeeded.
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{
                        ToastUtils.showToast(getApplicationContext(),"修改失败");
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged: no toast is shown and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
