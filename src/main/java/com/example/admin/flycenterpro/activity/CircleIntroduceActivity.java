/*
 * Shows a group's introduction text passed in by the caller and lets a privileged user submit a
 * new version. The launching intent supplies the group id, the current text and an identity flag.
 * The flag decides whether the edit watcher is attached, and the label's text then decides whether
 * a click saves or only shows a prompt. A successful save returns the server's copy of the text to
 * the caller through the same intent with RESULT_OK.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子简介
 */
public class CircleIntroduceActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_inputIntro)
    EditText et_inputIntro;
    /**
     * Read from the "identity" extra, defaulting to false; only true lets the label change to the
     * save text.
     */
    boolean identity;
    Intent intent;
    String groupId,content;
    public static CircleIntroduceActivity instance =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_introduce);
        instance =this;
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    private void initView() {
        intent =getIntent();
        groupId =intent.getStringExtra("groupId");
        content =intent.getStringExtra("content");
        identity =intent.getBooleanExtra("identity", false);
        // The text is set before any watcher exists, so the starting text does not change the
        // label. An identity holder sees "修改" until they edit the text.
        et_inputIntro.setText(content);
        iv_leftback.setOnClickListener(this);
        tv_title.setText("圈子简介");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("修改");
        // Only the owner or an admin (identity true) gets the watcher: the label switches to "保存"
        // whenever the text is non-empty. For others it stays "修改" and clicking only shows the
        // prompt toast.
        if (!identity){
            tv_manage.setVisibility(View.VISIBLE);
        }else {
            et_inputIntro.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        tv_manage.setText("保存");
                    }else tv_manage.setText("修改");
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage:
                if (TimerUtils.isFastClick()) {
                    // The label text is the only save switch: a click saves only when the watcher
                    // last set it to "保存". The full, untrimmed field text is sent.
                    if (tv_manage.getText().toString().equals("保存")) {
                        updateGroupInfo("Jianjie",et_inputIntro.getText().toString());
                    } else ToastUtils.showToast(getApplicationContext(), "请输入圈子简介内容");
                }
                break;
        }
    }
    private void updateGroupInfo(String type,String content) {
        String encodedContent = content;
        try {
            // Percent-encoding as UTF-8 keeps spaces, '&' and Chinese characters inside one query
            // value, so "a b&c" becomes "a+b%26c". If encoding threw, the raw text would be sent.
            encodedContent = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url =StringUtils.UPDATEGROUPINFO+"?type="+type+"&content="+encodedContent+"&GroupID="+groupId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(), "保存失败");
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        // The saved text is read back from the response rather than taken from the
                        // field. It goes into the launching intent under the same "content" key
                        // and is returned with RESULT_OK before the screen closes.
                        String content =jsonObject.getString("content");
                        intent.putExtra("content",content);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), "保存失败");
                }
            }
        });
    }


}
