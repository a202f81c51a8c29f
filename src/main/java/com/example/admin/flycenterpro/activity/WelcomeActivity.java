/*
 * Shows a full-screen welcome image. Tapping it opens MainActivity, stores several flags and the
 * app's version code in shared preferences, calls MethodUtils.logoutSpash and then closes this
 * screen.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

public class WelcomeActivity extends AppCompatActivity {

    ImageView welcome_ima;

    /**
     * Static so the click listener can use the activity as its Context. It is reassigned on every
     * onCreate.
     */
    public static WelcomeActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window throws
        // instead of applying it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        instance = this;
        ButterKnife.bind(this);

        welcome_ima = (ImageView) findViewById(R.id.welcome_ima);
        welcome_ima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started first, and the preference writes and finish follow in
                // the same tap.
                Intent intent = new Intent(instance, MainActivity.class);
                startActivity(intent);
                SharePreferenceUtils.setParam(instance, "daichuli", "true");//修改代办事项默认状态为true

                SharePreferenceUtils.setParam(instance, "messagenotice", "true");//修改消息提醒显示状态为true

                SharePreferenceUtils.setParam(instance, "flycircle", "true");
                // The version code is turned into a string before it is stored, matching the
                // string values given to setParam for every key here.
                String versionCode = MethodUtils.getVersionCode(instance) + "";
                SharePreferenceUtils.setParam(instance, "firstCode", versionCode + "");//存入sharepreference
                SharePreferenceUtils.setParam(instance, "successToGo", "normal");

                // Reads firstCode back only to log it under the tag isis. It has no effect on the
                // flow.
                Log.e("isis", SharePreferenceUtils.getParam(instance, "firstCode", "").toString() + " bbb");
                MethodUtils.logoutSpash(instance);
                // Finishing removes the welcome screen from the back stack, so going back from
                // MainActivity does not return here.
                instance.finish();
            }
        });
    }
}
