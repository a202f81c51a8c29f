/*
 * Splash screen that shows a full-screen layout for two seconds, then opens the next screen and
 * closes itself. goToMain compares the version code stored under "firstCode" with the app's
 * current version code. If they are equal it goes to MainActivity; anything else, including an
 * empty stored value, goes to WelcomeActivity.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.AppStatusManager;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

public class LauchingActivity extends BaseActivity {
    private CountDownTimer countDownTimer;
    public LauchingActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app status is set before super.onCreate, so it already holds when the inherited
        // onCreate runs.
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void setUpContentView() {
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_lauching);
    }

    @Override
    protected void setUpView() {

        instance = this;
        // 2000 ms in total with a tick every 1000 ms; navigation happens in onFinish.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String string = String.format("", "", "");
            }

            @Override
            public void onFinish() {
                //倒计时结束，跳转页面
                goToMain();
            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from launching a screen after this activity is
        // destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }
    private void goToMain() {
        String savedVersionCode = SharePreferenceUtils.getParam(instance, "firstCode","").toString();
        String versionCode =MethodUtils.getVersionCode(instance) + "";

        if(versionCode.equals(savedVersionCode)){
            startActivity(new Intent(instance, MainActivity.class));

            finish();
        }else{
            startActivity(new Intent(instance, WelcomeActivity.class));

            finish();
        }

    }
}
