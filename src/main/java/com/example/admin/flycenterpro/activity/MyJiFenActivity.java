/*
 * Shows the user's points total and leads to the rules, points mall and record list screens.
 * onCreate binds the views, makes this activity the click listener of all five rows, then fetches
 * page 0 of earned records just to read the total sum from the reply. The earned and spent rows
 * both open MyJfGetJifenActivity and differ only in the position extra, which that screen uses as
 * the record type.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.JifenDetailsModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

public class MyJiFenActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_myallcount)
    TextView tv_myallcount;
    @Bind(R.id.rl_jifenguize)
    RelativeLayout rl_jifenguize;
    @Bind(R.id.rl_jifenshangcheng)
    RelativeLayout rl_jifenshangcheng;
    @Bind(R.id.rl_getDetails)
    RelativeLayout rl_getDetails;
    @Bind(R.id.rl_xiaofeiDetails)
    RelativeLayout rl_xiaofeiDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ji_fen);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        ll_leftback.setOnClickListener(this);
        rl_jifenguize.setOnClickListener(this);
        rl_jifenshangcheng.setOnClickListener(this);
        rl_getDetails.setOnClickListener(this);
        rl_xiaofeiDetails.setOnClickListener(this);
    }

    //积分
    public void initData() {
        // Uses MethodUtils.USERID rather than stored preferences, and only jifen_sum is read from
        // the reply.
        String url = StringUtils.JIFENDETAILS + "?user_id=" + MethodUtils.USERID + "&yema=0&type=1";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request leaves the total text unchanged and shows a toast.
                ToastUtils.showToast(getApplicationContext(), "获取积分数据异常");
            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                JifenDetailsModel flyinfoList = gson.fromJson(response, JifenDetailsModel.class);

                // Status 400 and any other status leave the total as it is.
                if (flyinfoList.getStatus() == 200) {
                    tv_myallcount.setText(flyinfoList.getJifen_sum()+"");
                } else if (flyinfoList.getStatus() == 400) {

                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Built on every click, but only the two detail rows start it.
        Intent intent = new Intent(this, MyJfGetJifenActivity.class);
        switch (v.getId()) {
            case R.id.ll_leftback:
                finish();
                break;
            case R.id.rl_jifenguize:
                Intent intent1 = new Intent(this, MyJiFenRuleActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_jifenshangcheng:
                Intent intent2 = new Intent(this, MyJiFenHallActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_getDetails:
                //获取明细
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.rl_xiaofeiDetails:
                //消费明细
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
        }
    }
}
