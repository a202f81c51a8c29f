package com.example.admin.flycenterpro.homepaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;

/**
 * 搜索：keyword input for the map of bases and companies (AMapMarkActivity) and the aircraft data
 * list (FlyDataActivity), both started for request 100.
 * <p>
 * The keyboard search key answers with result code 1 and the trimmed text under "result"; an
 * empty text is answered too (the map then drops its keyword). 取消 finishes without a result.
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    public static SearchActivity instance = null;
    /** Result code the callers read the keyword from. */
    public static final int RESULT_SEARCH = 1;
    EditText et_search;
    ImageView iv_close;
    TextView tv_cancel;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        instance = this;
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        et_search.setHint("搜索关键字");
        iv_close.setVisibility(View.GONE);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    //输入键盘回车事件
    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//输入键盘上的搜索键
                    intent = new Intent();
                    intent.putExtra("result", et_search.getText().toString().trim());
                    setResult(RESULT_SEARCH, intent);
                    finish();
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://一键清空输入框
                et_search.setText("");
                break;
            case R.id.tv_cancel://取消搜索
                finish();
                break;
        }
    }
}
