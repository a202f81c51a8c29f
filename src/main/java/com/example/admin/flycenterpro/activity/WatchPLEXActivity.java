/*
 * Shows one stored licence whose id arrives in the "UserLicenseID" extra. initData fetches the
 * licence details and fills in the name, the phone number, a type or description line, and a grid
 * of licence pictures. The "UserIdentity" extra selects the wording: "其他" switches the title and
 * the second label and shows the licence description, while any other value goes into the title
 * and the class name is shown. Tapping a picture opens PhotoViewMineActivity over the whole list
 * at that position.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.WatchPLEXAdapter;
import com.example.admin.flycenterpro.model.WatchPLEXModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

public class WatchPLEXActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Instance field, set in onCreate, used as the Context for the intents and the adapter.
     */
    public WatchPLEXActivity instance;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.gv_image)
    GridView mGridView;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_phone_number)
    TextView tv_phone_number;
    @Bind(R.id.tv_select_jixing)
    TextView tv_select_jixing;

    @Bind(R.id.tv_jixing_description)
    TextView tv_jixing_description;
    /**
     * Filled from initData's response; the adapter and the grid click handler both read its
     * picture list.
     */
    WatchPLEXModel.ItemsBean itemsBean;
    String UserIdentity;
    int UserLicenseID;
    String userid;
    String userToken;

    WatchPLEXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_plex);
        instance = this;
        ButterKnife.bind(this);

        initView();
        initData();

    }

    private void initView() {

        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();

        UserIdentity = getIntent().getStringExtra("UserIdentity");
        // A missing licence id defaults to 0 and is still sent in the request.
        UserLicenseID = getIntent().getIntExtra("UserLicenseID", 0);

        if (UserIdentity.equals("其他")) {
            tv_title.setText("查看执照信息");
            tv_jixing_description.setText("执照描述");
        } else {
            tv_title.setText("查看" + UserIdentity + "执照");

        }

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(instance, PhotoViewMineActivity.class);
                // The whole list is passed, with the tapped position as "Index", so the viewer can
                // page through every picture starting at the one tapped.
                ArrayList<String> formerList = (ArrayList<String>) itemsBean.getYuanLicensePicture();
                intent.putExtra("PhotoList", formerList);
                intent.putExtra("Index", i);

                startActivity(intent);

            }
        });
    }

    private void initData() {
        // Example: licence 7 gives WATCHPLEXDETAIL + "?UserLicenseID=7".
        Log.e("isis", StringUtils.WATCHPLEXDETAIL + "?UserLicenseID=" + UserLicenseID);
        OkHttpClientManager.getAsyn(StringUtils.WATCHPLEXDETAIL + "?UserLicenseID=" + UserLicenseID, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                WatchPLEXModel jixingModel = gson.fromJson(response, WatchPLEXModel.class);
                // Only a status of 200 fills the screen; other replies and request errors leave
                // the views unchanged.
                if (jixingModel.getStatus() == 200) {
                    itemsBean = jixingModel.getItems();
                    tv_name.setText(itemsBean.getUserFullname());
                    tv_phone_number.setText(itemsBean.getUserPhoneNumber());


                    if (UserIdentity.equals("其他")) {
                        tv_select_jixing.setText(itemsBean.getLicenseDescribe());
                    } else {
                        tv_select_jixing.setText(itemsBean.getFlyBigclassName());
                    }


                    // The adapter gets the same picture list that the click handler later passes
                    // to the viewer, so grid positions match viewer indexes.
                    adapter = new WatchPLEXAdapter(instance, itemsBean.getYuanLicensePicture());
                    mGridView.setAdapter(adapter);

                }

            }
        });

    }

    @OnClick({R.id.iv_leftback})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;

        }
    }
}
