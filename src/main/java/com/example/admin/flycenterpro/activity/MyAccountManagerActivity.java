/*
 * Account settings screen that shows the saved phone number masked and opens screens to change the
 * password, change the bound phone or cancel the account. The phone number comes from shared
 * preferences. If it is empty or not a valid phone number, the two change rows are disabled and
 * the number text stays empty. The password and phone screens are started for a result, and a
 * success from either one is passed back to this screen's caller before it closes.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

public class MyAccountManagerActivity extends AppCompatActivity implements View.OnClickListener {
    Intent intent;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_updatepass)
    RelativeLayout rl_updatepass;
    @Bind(R.id.rl_phonenumber)
    RelativeLayout rl_phonenumber;
    @Bind(R.id.tv_phone_number)
    TextView tv_phone_number;
    String userPhone;
    String userPhoneStar = "";
    public MyAccountManagerActivity instance = null;
    private RelativeLayout account_cancel_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_manager);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        instance = this;
        // This row is not in the @OnClick list, so its listener is set by hand to route through
        // onClick as well.
        account_cancel_layout = (RelativeLayout) findViewById(R.id.account_cancel_layout);
        account_cancel_layout.setOnClickListener(this);
        userPhone = SharePreferenceUtils.getParam(this, "userPhone", "").toString();
        // A stored valid number is shown masked by MethodUtils.star; an empty or invalid value
        // leaves userPhoneStar as "".
        if(!TextUtils.isEmpty(userPhone) &&  MethodUtils.isTelPhoneNumber(userPhone)) {
            userPhoneStar = MethodUtils.star(userPhone);
        }else{
            ToastUtils.showToast(instance,"无效的手机号");
            // Disabled rows deliver no clicks, so the two screens that need a phone number cannot
            // be opened.
            rl_updatepass.setEnabled(false);
            rl_phonenumber.setEnabled(false);
        }
        tv_phone_number.setText(userPhoneStar);
    }

    @Override
    @OnClick({R.id.iv_leftback,R.id.rl_updatepass,R.id.rl_phonenumber})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.rl_updatepass:
                intent = new Intent(instance,ForgetPasswordActivity.class);
                // The stored phone number is passed with isSet true; request code 400 is matched
                // in onActivityResult.
                intent.putExtra("phoneNumber",userPhone);
                intent.putExtra("isSet",true);
                startActivityForResult(intent,400);
                break;
            case R.id.rl_phonenumber:
                intent = new Intent(instance,UpdateBindPhoneActivity.class);
                // The current number is sent only when one is stored; request code 500 is matched
                // in onActivityResult.
                if(!TextUtils.isEmpty(userPhone)){
                    intent.putExtra("updatePhoneNumber",userPhone);
                }
                startActivityForResult(intent,500);
                break;
                case R.id.account_cancel_layout:
                    // Started without a result, so nothing here reacts when that screen closes.
                    Intent intent = new Intent(instance,AccountanCellationActivity.class);
                    startActivity(intent);
                    break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves this one open.
        if(resultCode == Activity.RESULT_OK){
            Log.e("isis","onActivityResult MySettingmanager" +  requestCode);
            switch (requestCode){
                case 400:
                    // Passes RESULT_OK on and closes, so a caller that started this screen for a
                    // result receives the success too.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 500:
                    setResult(Activity.RESULT_OK);

                    finish();
                    break;

            }
        }
    }
}
