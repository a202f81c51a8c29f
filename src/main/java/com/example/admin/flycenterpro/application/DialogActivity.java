/*
 * Shows a blocking notice after the account has been forced out, reading the reason from the
 * "status" extra and sending the user to login on confirm. onCreate hides the title, inflates the
 * layout, turns off dismissal by touching outside and binds views through ButterKnife before any
 * field is used. The confirm handler starts login in a fresh task, hides two static dot icons held
 * by HomePagerNew and MainActivity, then finishes.
 */
package com.example.admin.flycenterpro.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.pager.HomePagerNew;

public class DialogActivity extends Activity {
    @Bind(R.id.rl_confirm)
    RelativeLayout rl_confirm;
    @Bind(R.id.activity_dialog)
    RelativeLayout activity_dialog;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(android.R.id.title).setVisibility(View.GONE);
        setContentView(R.layout.activity_dialog);
        setFinishOnTouchOutside(false);
        // Must come after setContentView, because binding looks views up in the inflated layout;
        // the three fields are null until this runs.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        // "accustion" selects the message that the account was reported many times and can no
        // longer be used; any other value, such as "drop", selects the message that the account
        // logged in elsewhere and was taken offline.
        if(status.equals("accustion")){
            tv_tip.setText("对不起，你已多次被举报，此账号不能再继续使用。");
        }else{
            tv_tip.setText("您的账号在异地登录,您被迫下线！");
        }
        // The empty handler consumes taps on the root layout so they have no effect.
        activity_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //伪点击
            }
        });

        rl_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DialogActivity.this, LoginActivity.class);
                // NEW_TASK combined with CLEAR_TASK discards the existing back stack, so pressing
                // back from login cannot return to screens of the signed-out account.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // If hiding either icon throws, the exception is ignored so that finish still
                // runs.
                try {
                    HomePagerNew.iv_tishitubiao2.setVisibility(View.GONE);
                    //圆点隐藏
                    MainActivity.iv_tishitubiao1.setVisibility(View.GONE);
                } catch (Exception e) {

                }
                finish();
            }
        });
    }
}
