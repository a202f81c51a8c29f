/*
 * Lets the user write a comment on an order and send it. onCreate reads the order id from the
 * launching intent, and one click handler serves both the submit image and the back button.
 * Submitting non-empty text URL-encodes it and sends it in a GET query together with the user id
 * and the order id. The screen closes once the server answers with status 200.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MyOrderAddCommonActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.iv_submit)
    ImageView iv_submit;
    Intent intent;
    /**
     * Defaults to 0 when the "dd_id" extra is absent, and the request then carries zx_id=0.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_add_common);
        ButterKnife.bind(this);
        initIntent();
        initListener();
    }

    private void initIntent() {
        intent = getIntent();
        id = intent.getIntExtra("dd_id", 0);
    }

    private void initListener() {
        iv_submit.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_submit:
                String content = et_content.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so a comment of only
                // spaces passes and is sent.
                if (!TextUtils.isEmpty(content)) {
                    submit(content);
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请输入内容");
                }
                break;
            case R.id.ll_leftback:
                finish();
                break;
        }
    }

    private void submit(String content) {
        // the comment text goes into the query string, so it must be encoded
        String encodedContent;
        try {
            // The encoder turns a space into + and & into %26, so the comment cannot end its own
            // parameter or start a new one in the query.
            encodedContent = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this fallback to the raw text is
            // not reached in practice.
            encodedContent = content;
        }
        OkHttpClientManager.getAsyn(StringUtils.ADDCOMMON + "?content=" + encodedContent + "&user_id=" + MethodUtils.USERID
                +"&zx_id="+id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(), "提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Any other status, or a body that fails to parse as JSON, keeps the screen
                    // open and shows the user nothing.
                    if (status == 200) {
                        ToastUtils.showToast(getApplicationContext(), "感谢您的评价");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
