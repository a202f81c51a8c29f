/*
 * Shows the list of point rules fetched from the server. onCreate inflates the layout, binds the
 * views, makes the back button close the screen, creates the adapter and starts an asynchronous
 * GET. On status 200 the parsed items go to the adapter, the adapter is attached to the list, and
 * the list's height is recomputed from its children. A request error or status 400 shows the same
 * toast.
 */
package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyJiFenRuleAdapter;
import com.example.admin.flycenterpro.model.MyJifenRuleModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

public class MyJiFenRuleActivity extends AppCompatActivity {
    @Bind(R.id.lv_jifenrule)
    ListView lv_jifenrule;
    MyJiFenRuleAdapter adapter;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ji_fen_rule);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        ll_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is created before initData, since the response callback fills it and
        // attaches it to the list.
        adapter = new MyJiFenRuleAdapter(this);
        initData();
    }

    private void initData() {
        OkHttpClientManager.getAsyn(StringUtils.JIFENRULE, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(), "获取积分数据异常");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                MyJifenRuleModel flyinfoList = gson.fromJson(response, MyJifenRuleModel.class);
                // Any status other than 200 or 400 leaves the list empty and shows no message.
                if (flyinfoList.getStatus() == 200) {
                    List<MyJifenRuleModel.ItemsBean> ruleList = flyinfoList.getItems();
                    adapter.setmData(ruleList);
                    lv_jifenrule.setAdapter(adapter);
                    //必须手动计算listview的高度
                    MethodUtils.setListViewHeightBasedOnChildrens(lv_jifenrule);
                } else if (flyinfoList.getStatus() == 400) {
                    ToastUtils.showToast(getApplicationContext(), "获取积分数据异常");
                }
            }
        });
    }
}
