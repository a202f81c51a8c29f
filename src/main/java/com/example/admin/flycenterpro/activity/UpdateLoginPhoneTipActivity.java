/*
 * Shows the user's current login number and, on confirm, opens UpdateLoginPhoneActivity with that
 * number to carry out the change. A static instance lets the change screen close this one after a
 * successful update. When the change screen returns RESULT_OK for request 100, this screen passes
 * RESULT_OK to its own caller and closes.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class UpdateLoginPhoneTipActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;//返回
    Intent intent;
    String phone;
    @Bind(R.id.tv_phonenum)
    TextView tv_phonenum;//手机号码
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this object, so
     * destroying an older instance does not wipe a newer one.
     */
    public static UpdateLoginPhoneTipActivity instance = null;
    @Bind(R.id.iv_confirm)
    ImageView iv_confirm;//确定
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_login_pass_tip);
        ButterKnife.bind(this);
        instance = this;
        intent = getIntent();
        phone = intent.getStringExtra("phonenum");
        tv_phonenum.setText("手机号码为 ："+phone);
        iv_confirm.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_confirm:
                intent = new Intent(getApplicationContext(),UpdateLoginPhoneActivity.class);
                intent.putExtra("phonenum",phone);
                // Request code 100 is the value onActivityResult checks; any other code or result
                // leaves this screen open.
                startActivityForResult(intent,100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case 100:
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
