/*
 * Shows the signed-in user's blacklist fetched from the server, and opens a personal space page
 * for a tapped entry. onCreate binds the views; initView sets up the title, the back button, the
 * stored user id and item clicks; initData then requests the list for that user. initData and its
 * HTTP callback share itemsBeanList and three views: the list, the rl_backgroud panel shown when
 * there is nothing to display, and the rl_loading overlay. onResume reloads only while
 * MethodUtils.isRefreshBlackList is true.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.BlackListAdapter;
import com.example.admin.flycenterpro.model.personalspace.BlackListModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Static handle to the live activity, used as the Context for intents, the connection check
     * and toasts; onDestroy clears it only while it still points to this activity.
     */
    public static BlackListActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    String userId;

    @Bind(R.id.lv_blacklist)
    ListView lv_blacklist;
    @Bind(R.id.rl_backgroud)
    RelativeLayout rl_backgroud;
    List<BlackListModel.ItemsBean> itemsBeanList;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    BlackListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        tv_title.setText("黑名单管理");
        ll_leftback.setOnClickListener(this);
        // The stored userid defaults to "0" when none is saved, and that value is sent as the
        // userID query parameter.
        userId = SharePreferenceUtils.getParam(this,"userid","0").toString();
        // Cleared before the first load so the onResume that follows onCreate does not fetch the
        // list a second time; whenever the flag is true at a later resume, initData runs again.
        MethodUtils.isRefreshBlackList = false;
        lv_blacklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(instance, PersonalSpaceActivity.class);
                // position indexes itemsBeanList directly, so it must hold the same items the
                // adapter shows; the entry's id is passed as a string under the extra tauserId.
                intent.putExtra("tauserId", ""+itemsBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(MethodUtils.isRefreshBlackList){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(instance == this){
            instance = null;
        }
    }

    private void initData() {
        // A fresh empty list replaces the old one before each request, so a failed load leaves no
        // earlier entries behind for item clicks.
        itemsBeanList = new ArrayList<>();
        rl_loading.setVisibility(View.VISIBLE);
        String url = StringUtils.BLACKLIST+"?userID="+userId;
        // When offline, no request is made, so the loading overlay must be hidden here because no
        // callback will do it.
        if(!NetWorkUtils.isConnected(instance)){
            ToastUtils.showToast(instance,"您的网络不畅通哦");
            lv_blacklist.setVisibility(View.GONE);
            rl_backgroud.setVisibility(View.VISIBLE);
            rl_loading.setVisibility(View.GONE);
            return;
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                lv_blacklist.setVisibility(View.GONE);
                rl_backgroud.setVisibility(View.VISIBLE);
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Any exception while parsing or reading the model, including a response that
                // yields no model, ends in the empty panel just like a non-200 status. The loading
                // overlay is hidden afterwards on every path.
                try {
                    BlackListModel blackListModel = gson.fromJson(response,BlackListModel.class);
                    if(blackListModel.getStatus() == 200){
                        itemsBeanList = blackListModel.getItems();
                        adapter = new BlackListAdapter(BlackListActivity.this,itemsBeanList);
                        lv_blacklist.setAdapter(adapter);
                        lv_blacklist.setVisibility(View.VISIBLE);
                        rl_backgroud.setVisibility(View.GONE);
                    }else{
                        lv_blacklist.setVisibility(View.GONE);
                        rl_backgroud.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    lv_blacklist.setVisibility(View.GONE);
                    rl_backgroud.setVisibility(View.VISIBLE);
                }
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
        }
    }
}
