package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnClickBackButtonListener;
import com.example.admin.flycenterpro.pager.StrategyPager;

/**
 * 飞行服务：the flight-service list on a screen of its own, opened from shared "ShareFlyServiceList"
 * cards. It shows the same StrategyPager as the main tab; here its back button closes the screen.
 */
public class FlyServiceActivity extends AppCompatActivity {

    public static FlyServiceActivity instance = null;
    private static final String TAG_SERVICE = "flyService";
    private StrategyPager fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_service);
        instance = this;

        //获取Fragment管理器
        FragmentManager FM = getSupportFragmentManager();
        // A pager rebuilt by the fragment manager has lost its back listener (it is not kept in
        // the state), so it is replaced by a new one that has it.
        fragment = StrategyPager.newInstance(new OnClickBackButtonListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        FM.beginTransaction().replace(R.id.fl_fly_service, fragment, TAG_SERVICE).commit();
    }
}
