/*
 * Shows one user's licenses as a grid, with that user's avatar, nickname and membership badge
 * above it. onCreate binds the views, and initView reads the signed-in id from preferences and the
 * viewed id from the "userid" intent extra. Two asynchronous GETs then run independently:
 * initMemberData fills the header from a person-info response, and initData turns the license list
 * into grid tiles. Both callbacks parse the body with Gson and act only when its status is 200.
 * onResume and onStop mark the page start and end for JAnalytics.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.PersonalSeePLEXAdapter;
import com.example.admin.flycenterpro.model.PLEXManagerModel;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.model.PersonalSeePLEXModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PersonalSeePLEXActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.iv_left)
    ImageView iv_left;
    @Bind(R.id.gv_plex)
    GridView gv_plex;
    @Bind(R.id.iv_headimage)
    CircleImageView iv_headimage;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.iv_memebership)
    ImageView iv_memebership;
    @Bind(R.id.tv_plex)
    TextView tv_plex;


    /**
     * Tiles handed to the adapter, trainer tiles first and then pilot tiles.
     */
    List<PersonalSeePLEXModel> mData;
    /**
     * Class names already seen in the category being read, used to drop repeats.
     */
    List<String> mTempData;
    //教练员执照数据对象
    List<PLEXManagerModel.TrainerItemsBean> trainerItemsBean;
    //飞行员执照数据对象
    List<PLEXManagerModel.PilotItemsBean> pilotItemsBean;

    //其他执照数据对象
    List<PLEXManagerModel.OtherItemsBean> otherItemsBean;

    PersonalSeePLEXAdapter adapter;

    /**
     * Set to this in onCreate and used as the Context for preferences, the adapter, Toasts and
     * Glide.
     */
    public  PersonalSeePLEXActivity instance;
    String userid;
    private Intent intent;
    /**
     * Id of the user whose licenses are shown, read from the intent and used in both request URLs.
     */
    String tauserid;
     PersonInfoModel personInfoModel ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_see_plex);
        // Must run before initView, which writes to the bound tv_plex.
        ButterKnife.bind(this);
        // Assigned before initView because initView already uses it as a Context.
        instance = this;
        initView();
        initMemberData();
        initData();
    }

    /**
     * 初始化View
     */
    public void initView() {
        intent = getIntent();
        // Falls back to "0" when no id is stored, so the comparison below then sees the viewed
        // user as someone else.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        tauserid = intent.getStringExtra("userid");
        adapter = new PersonalSeePLEXAdapter(instance);
        // Only when the viewed id differs from the signed-in one is the header relabelled with the
        // "TA" wording.
        if (!tauserid.equals(userid)) {
            tv_plex.setText("TA的执照");
        }
    }


    public void initMemberData() {
        // Without a viewed id no request is made and the header keeps its layout defaults.
        if (!TextUtils.isEmpty(tauserid)) {
            final String url = StringUtils.GETPERSONINFO+"?user_id="+tauserid;

            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {


                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(instance, "网络请求失败");
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                    // The isFinishing check keeps Glide and the setters from touching a screen
                    // that is closing when the reply arrives.
                    if (personInfoModel.getStatus() == 200 && !PersonalSeePLEXActivity.this.isFinishing()) {
                        Glide.with(instance).load(personInfoModel.getItems().getUser_touxing()).into(iv_headimage);
                        tv_username.setText(personInfoModel.getItems().getUser_nincheng());
                        // The badge is shown only when the membership state equals this exact
                        // string; any other value hides it.
                        if (personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
                            iv_memebership.setVisibility(View.VISIBLE);
                        } else {
                            iv_memebership.setVisibility(View.GONE);
                        }

                    }
                }
            });
        }
    }

    /**
     * 处理GvPlex展示
     */
    private void initData() {
        // Created before the request, so the callback always has a list to append to.
        mData = new ArrayList<PersonalSeePLEXModel>();
        String url = StringUtils.PLEXMANAGERLIST + "?UserID=" + tauserid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                PersonalSeePLEXModel model;
                Gson gson = new Gson();
                PLEXManagerModel plexManagerModel = gson.fromJson(response, PLEXManagerModel.class);
                int status = plexManagerModel.getStatus();
                if (status == 200) {
                    trainerItemsBean = plexManagerModel.getTrainerItems();
                    pilotItemsBean = plexManagerModel.getPilotItems();
                    otherItemsBean = plexManagerModel.getOtherItems();
                    // A missing or empty trainer list adds no tiles and the pilot list is still
                    // read.
                    if (trainerItemsBean != null && trainerItemsBean.size()!= 0) {
                        // A new list per category means duplicates are removed within a category
                        // only: a class held both as trainer and as pilot yields two tiles.
                        mTempData = new ArrayList<String>();
                        //遍历
                        for (int i = 0; i < trainerItemsBean.size(); i++) {
                            //执照名
                            String jixing = trainerItemsBean.get(i).getFlyBigclassName();
                            //遍历临时集合,判断是否已经存在
                            if (!mTempData.contains(jixing)) {
                                // For trainer items with class names A, B, A, this gives two
                                // tiles, A and B, and each keeps the license id and icon of its
                                // first item.
                                mTempData.add(jixing);
                                model = new PersonalSeePLEXModel();
                                model.setPlexId(trainerItemsBean.get(i).getUserLicenseID());
                                // The tile name puts the class name and the role on separate
                                // lines.
                                model.setPlexName(jixing + "\n" + "教练员");
                                model.setPlexPhoto(trainerItemsBean.get(i).getIcon());
                                mData.add(model);
                            }
                        }
                    }
                    if (pilotItemsBean != null && pilotItemsBean.size() != 0) {
                        mTempData = new ArrayList<String>();
                        //遍历
                        for (int i = 0; i < pilotItemsBean.size(); i++) {
                            //执照名
                            String jixing = pilotItemsBean.get(i).getFlyBigclassName();
                            //遍历临时集合,判断是否已经存在
                            if (!mTempData.contains(jixing)) {
                                mTempData.add(jixing);
                                model = new PersonalSeePLEXModel();
                                model.setPlexId(pilotItemsBean.get(i).getUserLicenseID());
                                model.setPlexName(jixing + "\n" + "飞行员");
                                model.setPlexPhoto(pilotItemsBean.get(i).getIcon());
                                mData.add(model);
                            }
                        }
                    }
                    // The adapter from initView gets the list and is set on the grid only after a
                    // 200 reply; on any other status the grid stays empty.
                    adapter.semData(mData);
                    gv_plex.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the profile again each time the screen comes to the foreground; on first start
        // this follows the call in onCreate.
        initMemberData();
        JAnalyticsInterface.onPageStart(this, "Android-我的执照");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the onPageStart in onResume under the same page name.
        JAnalyticsInterface.onPageEnd(this, "Android-我的执照");
    }
    @OnClick({R.id.iv_left})
    @Override
    public void onClick(View v) {
        // iv_left is the only id routed here, and it closes the screen.
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
