/*
 * Shows a fixed confirmation screen and reports RESULT_OK to the caller whichever way the user
 * leaves: the system back key or the back button in the title bar. onCreate must inflate the
 * layout before binding, because binding looks the views up in that layout.
 */
package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;

/**
 * 提交成功界面
 */
public class AddPLEXSuccessActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;

    public AddPLEXSuccessActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plexsuccess);
        // The instance field is assigned before binding because the binding call passes it as the
        // target.
        instance = this;
        ButterKnife.bind(instance);
        tv_title.setText("提交成功");
    }

    @Override
    public void onBackPressed() {
        // The result is set before calling super, so it is already in place when super finishes
        // the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.iv_leftback})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_leftback:
                // This repeats the back-key path, so the caller gets the same RESULT_OK from
                // either exit.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
