package com.example.admin.flycenterpro.activity.personalspace;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.activity.PersonInfoActivity;
import com.example.admin.flycenterpro.activity.PersonalSeePLEXActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.adapter.PersonalSpacePLEXAdapter;
import com.example.admin.flycenterpro.adapter.RCAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.eventbus.RcView1;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.PLEXManagerModel;
import com.example.admin.flycenterpro.model.PersonalSeePLEXModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.CircleSpaceInfoModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalInfoModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.MyBitmapUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.example.admin.flycenterpro.view.HorizontalListView;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

//个人空间
public class PersonalSpaceActivity extends AppCompatActivity implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener, EasyPermissions.PermissionCallbacks{
    @Bind(R.id.iv_memebership)
    ImageView iv_memebership;
    @Bind(R.id.iv_headimage_small)
    CircleImageView iv_headimage_small;
    @Bind(R.id.iv_headimage)
    CircleImageView iv_headimage;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    /**
     * iv_guanzhu and iv_guanzhu_title both show the follow state; setGuanzhu and followCancel
     * always set the two images together so they never disagree.
     */
    @Bind(R.id.iv_guanzhu)
    ImageView iv_guanzhu;
    @Bind(R.id.iv_guanzhu_title)
    ImageView iv_guanzhu_title;
    @Bind(R.id.ll_fans)
    LinearLayout ll_fans;
    @Bind(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @Bind(R.id.hlv_plex)
    HorizontalListView hlv_plex;
    @Bind(R.id.tv_plex)
    TextView tv_plex;
    @Bind(R.id.iv_edit)
    ImageView iv_edit;
    @Bind(R.id.iv_updateBeizhu)
    ImageView iv_updateBeizhu;
    /**
     * Row with the private-message and related controls, made visible only when the space belongs
     * to someone other than the logged-in user.
     */
    @Bind(R.id.ll_other_operate)
    LinearLayout ll_other_operate;
    @Bind(R.id.iv_sixin)
    ImageView iv_sixin;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    /**
     * This activity is the list's PullLoadMoreListener, so pull-to-refresh reaches onRefresh and
     * scrolling to the end reaches onLoadMore.
     */
    @Bind(R.id.my_list)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * The page most recently received from the server; handler case 1 hands exactly this page to
     * the adapter, either replacing or appending.
     */
    List<PersonalSpaceModel.ItemsBean> mDongAddData;
    /**
     * Every post loaded so far, across pages, in the order the adapter shows them; the positions
     * reported by the adapter listener and by DetailOperateEvent index into this list.
     */
    List<PersonalSpaceModel.ItemsBean> mDongData;
    private Handler mHandler = new Handler();
    /**
     * Reused for every navigation, so after onCreate it no longer holds the launching intent.
     */
    Intent intent;
    /**
     * Logged-in user id from SharePreferenceUtils, defaulting to "0"; throughout the class an id
     * of "" or "0" means nobody is logged in and triggers MethodUtils.loginTip.
     */
    String userid;
    /**
     * Id of the space owner, taken from the "tauserId" extra; comparing it with userid decides
     * between own-space and other-user behaviour.
     */
    String tauserId;
    @Bind(R.id.iv_backimage)
    ImageView iv_backimage;
    @Bind(R.id.iv_fatie_rightbottom)
    ImageView iv_fatie_rightbottom;
    /**
     * Profile list from the SEEOTHERSPACE request; only element 0 is ever read, so every reader
     * needs a successful profile load first.
     */
    public List<PersonalInfoModel.ItemsBean> mData;
    RCAdapter mAdapter;
    CircleSpaceInfoModel.ItemsBean mCircleData = null;
    /**
     * Paging mode flag: 0 makes the next successful page replace the adapter contents; onLoadMore
     * adds 10, which makes it append. Refresh, tab change and profile reload reset it to 0.
     */
    int index = 0;
    /**
     * Set to this in onCreate and used as the Context for intents, dialogs, toasts and Glide.
     */
    public PersonalSpaceActivity instance = null;
    /**
     * Local path of the chosen background image, set in onActivityResult and read by
     * uploadHeadImage to build the base64 payload.
     */
    String path = "";
    // 顶部信息
    @Bind(R.id.ll_myplex)
    LinearLayout ll_myplex;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_dongtai)
    TextView tv_dongtai;
    @Bind(R.id.tv_image)
    TextView tv_image;
    @Bind(R.id.tv_video)
    TextView tv_video;
    @Bind(R.id.tv_strategy)
    TextView tv_strategy;
    @Bind(R.id.tv_zhaopin)
    TextView tv_zhaopin;
    @Bind(R.id.ll_tab)
    LinearLayout ll_tab;
    @Bind(R.id.iv_moreblack)
    ImageView iv_moreblack;
    @Bind(R.id.iv_backblack)
    ImageView iv_backblack;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_guanzhuCount)
    TextView tv_guanzhuCount;
    @Bind(R.id.tv_fansCount)
    TextView tv_fansCount;

    @Bind(R.id.ll_location)
    LinearLayout ll_location;//地址

    // 特殊
    ShareModel shareModel=null;
    /**
     * Generated upload name of the form "android" + timestamp + random number + "." + suffix; the
     * same value is sent to updatePersonalInfo and as picname in uploadHeadImage.
     */
    String filename;
    boolean isMine=false;
    /**
     * Blacklist state copied from the profile's DefriendState; blackList and addorremove treat
     * exactly "No" as not blocked and any other value as blocked.
     */
    String status="no";

    /**
     * Names already added for the current licence group; initPlexData rebuilds it per group to
     * drop duplicates.
     */
    List<String> mTempData;

    /**
     * The order matters: views are bound before any are touched, and the feed lists and plex
     * adapter are created in this method before initPlexData fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_space1);
        ButterKnife.bind(this);
        // Subscribes onEvent to DetailOperateEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        instance = this;
        intent=getIntent();
        // getParam returns an Object, so toString is needed; with no stored id the default "0"
        // makes the screen behave as logged out.
        userid= SharePreferenceUtils.getParam(instance, "userid","0").toString();
        tauserId=intent.getStringExtra("tauserId");
        // Only the profile request is started here; its success callback is what triggers the
        // first feed page through initDongData(0).
        initPersonalData();
        mRecyclerView.setLinearLayout();
        // 25-pixel-high back_gray dividers between vertical rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                instance, LinearLayoutManager.VERTICAL, 25, getResources().getColor(R.color.back_gray)));
        mRecyclerView.setOnPullLoadMoreListener(this);

        // Row taps come back through `listener`, each carrying the row position used to index
        // mDongData.
        mAdapter = new RCAdapter(instance, false, userid,listener,false);
        mRecyclerView.setAdapter(mAdapter);
        // With no tauserId extra neither branch runs, so the visibilities stay as the layout
        // declares them.
        if(tauserId!=null){
            if(!tauserId.equals(userid)){
                // 不是个人
                isMine=false;
                iv_guanzhu_title.setVisibility(View.VISIBLE);
                ll_other_operate.setVisibility(View.VISIBLE);
                iv_edit.setVisibility(View.GONE);
                iv_updateBeizhu.setVisibility(View.VISIBLE);
                tv_plex.setText("TA的执照");
            }else {
                // Own space: the location row is stretched to full width and centred, and the
                // follow, message and remark controls are hidden in favour of the edit button.
                isMine=true;
                RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                ll_location.setLayoutParams(params);
                iv_guanzhu_title.setVisibility(View.GONE);
                ll_other_operate.setVisibility(View.GONE);
                iv_edit.setVisibility(View.VISIBLE);
                iv_updateBeizhu.setVisibility(View.GONE);
            }
        }
        // Both lists must exist before the first event or page callback; initPersonalData later
        // swaps mDongData for a fresh list as well.
        mDongData = new ArrayList<>();
        mDongAddData = new ArrayList<>();
        mPlexData=new ArrayList<>();
        // The adapter is created now but attached to hlv_plex only after initPlexData finds at
        // least one licence.
        plexAdapter = new PersonalSpacePLEXAdapter(instance);
        initPlexData();
        // Tapping any badge opens the full licence list for tauserId; the tapped index is not
        // used.
        hlv_plex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent=new Intent(instance, PersonalSeePLEXActivity.class);
                intent.putExtra("userid",tauserId);
                startActivity(intent);
            }
        });
    }

    PersonalSpacePLEXAdapter plexAdapter;
    List<PersonalSeePLEXModel> mPlexData;
    List<PLEXManagerModel.TrainerItemsBean> trainerItemsBean;
    List<PLEXManagerModel.PilotItemsBean> pilotItemsBean;
    List<PLEXManagerModel.OtherItemsBean> otherItemsBean;
    /**
     * Fetches licences for tauserId and builds one PersonalSeePLEXModel per distinct TypeAndGrade
     * inside the trainer group and inside the pilot group. Because mTempData is rebuilt per group,
     * duplicates are dropped only within a group: trainer [A, A, B] and pilot [A] give A, B, A.
     * Only the trainer and pilot lists feed the strip. On a network error nothing changes.
     */
    private void initPlexData() {
        String url = StringUtils.PLEXMANAGERLIST + "?UserID=" +tauserId;
        Log.e("isis",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                PLEXManagerModel plexManagerModel = gson.fromJson(response, PLEXManagerModel.class);
                // Only status 200 updates the strip; any other status leaves ll_myplex as it was.
                if (plexManagerModel.getStatus() == 200) {
                    trainerItemsBean = plexManagerModel.getTrainerItems();
                    pilotItemsBean = plexManagerModel.getPilotItems();
                    otherItemsBean = plexManagerModel.getOtherItems();
                    // A null or empty group is skipped, so one group can be missing without
                    // affecting the other.
                    if(trainerItemsBean!=null&&trainerItemsBean.size()!=0){
                        mTempData = new ArrayList<>();
                        for (int i = 0; i < trainerItemsBean.size(); i++) {
                            String jixing = trainerItemsBean.get(i).getTypeAndGrade();
                            // contains compares with equals, so names must match exactly,
                            // including case, to count as duplicates.
                            if (!mTempData.contains(jixing)) {
                                mTempData.add(jixing);
                                PersonalSeePLEXModel model=new PersonalSeePLEXModel();
                                model.setPlexId(trainerItemsBean.get(i).getUserLicenseID());
                                model.setPlexName(trainerItemsBean.get(i).getTypeAndGrade());
                                model.setPlexPhoto(trainerItemsBean.get(i).getIcon());
                                mPlexData.add(model);
                            }
                        }
                    }
                    if(pilotItemsBean!=null&&pilotItemsBean.size()!=0){
                        mTempData = new ArrayList<>();
                        for (int i = 0; i < pilotItemsBean.size(); i++) {
                            String jixing = pilotItemsBean.get(i).getTypeAndGrade();
                            if (!mTempData.contains(jixing)) {
                                mTempData.add(jixing);
                                PersonalSeePLEXModel model=new PersonalSeePLEXModel();
                                model.setPlexId(pilotItemsBean.get(i).getUserLicenseID());
                                model.setPlexName(pilotItemsBean.get(i).getTypeAndGrade());
                                model.setPlexPhoto(pilotItemsBean.get(i).getIcon());
                                mPlexData.add(model);
                            }
                        }
                    }
                    // With no licences at all the whole licence section is hidden; otherwise the
                    // data is handed to the adapter before the adapter is attached.
                    if(mPlexData.size()==0){
                        ll_myplex.setVisibility(View.GONE);
                    }else{
                        ll_myplex.setVisibility(View.VISIBLE);
                        plexAdapter.semData(mPlexData);
                        hlv_plex.setAdapter(plexAdapter);
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread and reacts only to events whose module is "personalSpace" or
     * "spaceList"; the event position indexes mDongData. Each operation type patches one post and
     * refreshes the adapter; for example, "dianzan" on a post with 5 likes sets its like state to
     * "Yes" and its count to 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailOperateEvent item) {
        if(item.getModule().equals("personalSpace")||item.getModule().equals("spaceList")){
            if(item.getOperateType().equals("delete")){
                // After removing the post, news_size drops by one so that the end-of-data check in
                // onLoadMore, which compares news_size with mDongData.size(), stays aligned.
                mDongData.remove(item.getPosition());
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
                news_size--;
            }else if(item.getOperateType().equals("guanzhu")){//关注
                // A follow change updates the post, the header state in mData[0] and the header
                // icons through setGuanzhu, then lets the adapter refresh its follow display from
                // that position.
                mDongData.get(item.getPosition()).setConcernState("YesGZ");
                mData.get(0).setGuanzhuState("YesGZ");
                setGuanzhu();
                mAdapter.refreshFollowData(item.getPosition(),"YesGZ",true);
            }else if(item.getOperateType().equals("cancelGuanzhu")){//取消关注
                mDongData.get(item.getPosition()).setConcernState("NoGZ");
                mData.get(0).setGuanzhuState("NoGZ");
                setGuanzhu();
                mAdapter.refreshFollowData(item.getPosition(),"NoGZ",true);
            }else if(item.getOperateType().equals("commonAdd")){
                // "commonAdd" and "commonJian" move the post's comment count up or down by one.
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount()+1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            }else if(item.getOperateType().equals("commonJian")){
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount()-1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            }else if(item.getOperateType().equals("dianzan")){
                // Like and unlike set the like state and adjust the like count by one; the
                // collection branches below do the same for the collection state and count.
                mDongData.get(item.getPosition()).setDZChushiState("Yes");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount()+1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            }else if(item.getOperateType().equals("cancelDianzan")){
                mDongData.get(item.getPosition()).setDZChushiState("No");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount()-1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            }else if(item.getOperateType().equals("collection")){
                mDongData.get(item.getPosition()).setSCChushiState("Yes");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount()+1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            }else if(item.getOperateType().equals("cancelCollection")){
                mDongData.get(item.getPosition()).setSCChushiState("No");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount()-1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Loads the profile of tauserId as seen by userid. On status 200 it replaces mData, resets
     * paging and starts the first feed page, then fills the header, builds shareModel and
     * refreshes the RongIM user cache. A network error posts code 3 and any other status posts
     * code 2, so the feed shows the matching empty-state header.
     */
    private void initPersonalData() {
        mData=new ArrayList<>();
        String url = StringUtils.SEEOTHERSPACE + "?MyuserID=" +userid+"&TauserID="+tauserId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Message m = Message.obtain(handler, 3);
                handler.sendMessage(m);
            }

            @Override
            public void onResponse(String response) {
                Gson gson =new Gson();
                try{
                    PersonalInfoModel personalInfoModel =gson.fromJson(response,PersonalInfoModel.class);
                    if (personalInfoModel.getStatus() == 200) {

                        // Every line after this reads element 0, so an empty items list throws,
                        // and the catch below ends the update with the header unchanged.
                        mData =personalInfoModel.getItems();
                        // yema and index are reset so the first page replaces the adapter
                        // contents; mDongData is emptied because initDongData appends to it.
                        yema=0;
                        index = 0;
                        mDongData=new ArrayList<>();
                        initDongData(0);
                        // Keeps the blacklist menu label and the add/remove choice in step with
                        // the server.
                        status=mData.get(0).getDefriendState();
                        Glide.with(instance).load(mData.get(0).getYuan_TXPicpath()).into(iv_headimage);
                        Glide.with(instance).load(mData.get(0).getYuan_TXPicpath()).into(iv_headimage_small);
                        // The badge appears only when the member state matches the active value,
                        // and the member type then picks the icon; an unmatched type leaves the
                        // layout's default image, and an inactive state hides the badge.
                        if(mData.get(0).getOpenMemberState().equals("生效中")){
                            if(mData.get(0).getOpenMemberType().equals("入门级会员")){
                                iv_memebership.setImageResource(R.mipmap.icon_touxiangtubiao_rumen_xq);
                            }else if(mData.get(0).getOpenMemberType().equals("专业级会员")){
                                iv_memebership.setImageResource(R.mipmap.icon_touxiangtubiao_zhuanye_xq);
                            }
                        }else{
                            iv_memebership.setVisibility(View.GONE);
                        }
                        // An exact match on "男" selects the male icon; any other value selects the
                        // female icon.
                        if(mData.get(0).getSex().equals("男")){
                            iv_sex.setImageResource(R.mipmap.icon_nanxq);
                        }else{
                            iv_sex.setImageResource(R.mipmap.icon_nvxq);
                        }
                        // bg_lansexq is shown until the background loads, and stays if the path
                        // cannot be loaded.
                        Glide.with(instance).load(mData.get(0).getBeijingPicpaht()).apply(new RequestOptions().placeholder(R.mipmap.bg_lansexq)).into(iv_backimage);
                        tv_title.setText(mData.get(0).getName());
                        title.setText(mData.get(0).getName());
                        // Concatenating with "" turns the numeric counts into text; setText with a
                        // bare int would be taken as a resource id.
                        tv_guanzhuCount.setText(""+mData.get(0).getGuanZhu_count());
                        tv_fansCount.setText(""+mData.get(0).getFenSi_count());
                        setGuanzhu();
                        //创建分享的数据结构
                        shareModel=new ShareModel();
                        shareModel.setUrl(mData.get(0).getShareUrl());
                        shareModel.setContent(mData.get(0).getShareContent());
                        shareModel.setPicpath(mData.get(0).getSharePath());
                        shareModel.setTitle(mData.get(0).getShareTitle());
                        shareModel.setTaUserId(tauserId);
                        shareModel.setId(tauserId);
                        shareModel.setTaUserName(mData.get(0).getUserName());
                        shareModel.setIsBlack(mData.get(0).getDefriendState().toLowerCase());
                        shareModel.setShareModule("ShareUserSpaceM");
                        //刷新用户信息
                        UserInfo userinfo=new UserInfo(""+tauserId, mData.get(0).getUserName(),Uri.parse(mData.get(0).getPicpath()));
                        RongIM.getInstance().refreshUserInfoCache(userinfo);
                    } else {
                        Message m = Message.obtain(handler, 2);
                        handler.sendMessage(m);
                    }
                }catch (Exception e){

                }

            }
        });

    }
    /**
     * Draws the follow state from mData[0] on both follow images: "yesgz" and "hxgz" (compared
     * case-insensitively) both show the followed icon, and any other value shows the not-followed
     * icon.
     */
    private void setGuanzhu(){
        // 设置是否关注
        if (mData.get(0).getGuanzhuState().toLowerCase().equals("yesgz")) {//已关注
            iv_guanzhu.setImageResource(R.mipmap.icon_guzxq);
            iv_guanzhu_title.setImageResource(R.mipmap.icon_guzxq);
        } else if (mData.get(0).getGuanzhuState().toLowerCase().equals("hxgz")) {//互相关注
            iv_guanzhu.setImageResource(R.mipmap.icon_guzxq);
            iv_guanzhu_title.setImageResource(R.mipmap.icon_guzxq);
        } else {
            iv_guanzhu.setImageResource(R.mipmap.icon_yguzxq);
            iv_guanzhu_title.setImageResource(R.mipmap.icon_yguzxq);
        }
    }
    /**
     * Moves network results onto the main thread. Code 1 shows a loaded page, code 2 means no data
     * or an error, and code 3 means no network. Every path finishes with setPullLoadMoreCompleted
     * to stop the refresh or load-more spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Removes any empty-state header left by an earlier code 2 or 3 before real
                    // posts are shown.
                    mAdapter.removeHeadView();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // index 0 (first page, refresh, tab change) replaces the list; otherwise only
                    // the new page in mDongAddData is appended, because earlier pages are already
                    // in the adapter.
                    if (index == 0) {
                        mAdapter.updateData(mDongAddData);
                    } else {
                        mAdapter.appendData(mDongAddData);
                    }
                    break;
                case 2:
                    // A nonzero yema means at least one page was already shown, so a failure now
                    // is treated as the end of the data; the spinner is stopped before the early
                    // return.
                    if(yema!=0){
                        ToastUtils.showToast(instance,"数据加载完毕了");
                        mRecyclerView.setPullLoadMoreCompleted();
                        return;
                    }else{
                        // The first page failed or was empty, so the adapter gets the current
                        // mDongAddData plus the empty-feed header from changeContent(1).
                        mAdapter.updateData(mDongAddData);
                        mAdapter.addHeadView(changeContent(1));
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    // Code 3 shows the no-network header built by changeContent(505).
                    mAdapter.updateData(mDongAddData);
                    mAdapter.addHeadView(changeContent(505));
                    mAdapter.notifyDataSetChanged();

            }
            mRecyclerView.setPullLoadMoreCompleted();
        }
    };
    /**
     * Total post count for the current filter, taken from the last loaded item's Xxcount;
     * onLoadMore stops requesting once mDongData.size() equals it.
     */
    int news_size=0;
    /**
     * Next page number sent as "yema"; it is incremented only after a successful page, so a failed
     * request retries the same page.
     */
    int yema=0;//页码
    private String memberType="";
    private String memberState="";
    /**
     * Circle id of the selected tab, sent as "qunid" to filter the feed; it is 0 until a tab is
     * chosen.
     */
    int qunId=0;
    /**
     * Row callbacks from RCAdapter; each position indexes mDongData.
     */
    private OnCircleSpaceListener listener = new OnCircleSpaceListener() {
        @Override
        public void onDeleteClick(int position) {
            ShareModel shareModel=new ShareModel();
            if(mDongData.get(position).getVideoUrl()!=null && !mDongData.get(position).getVideoUrl().equals("")){
                ShareToInfoModel.picpath=mDongData.get(position).getVideoPicUrl();
                shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
            }else if(mDongData.get(position).getPicitems()!=null&&mDongData.get(position).getPicitems().size()!=0){
                ShareToInfoModel.picpath=mDongData.get(position).getPicitems().get(0).getPath();
                shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
            }else{
                shareModel.setPicpath("");
            }
            // ShareToInfoModel.title is overwritten only when the post has a non-empty title; the
            // local model takes the title either way.
            if(mDongData.get(position).getTitle()!=null&&!mDongData.get(position).getTitle().equals("")){
                ShareToInfoModel.title=mDongData.get(position).getTitle();
                shareModel.setTitle(mDongData.get(position).getTitle());
            }else{
                shareModel.setTitle(mDongData.get(position).getTitle());
            }
            ShareToInfoModel.content=mDongData.get(position).getXXcontent();
            ShareToInfoModel.xxId=""+mDongData.get(position).getXxid();
            shareModel.setUrl(mDongData.get(position).getShareUrl());
            shareModel.setContent(mDongData.get(position).getXXcontent());
            ShareToInfoModel.shareData=shareModel;
        }

        @Override
        public void onHeadImageClick(int position) {
            // Opens a new instance of this activity on the post author's space.
            intent = new Intent(instance, PersonalSpaceActivity.class);
            intent.putExtra("tauserId", "" +mDongData.get(position).getUser_id());
            startActivity(intent);
        }

        @Override
        public void onImageClick(int position, int index, View view) {
            String name = "";
            if (mDongData.get(position).getQuanitems() != null && mDongData.get(position).getQuanitems().size() != 0) {
                for (int i = 0; i < mDongData.get(position).getQuanitems().size(); i++) {
                    if (mDongData.get(position).getQuanitems().get(i).getCircleModule().equals("板块")) {
                        name = mDongData.get(position).getQuanitems().get(i).getQun_name();
                        break;
                    }
                }
            }
            // The cast requires getYuanPicItems to return an ArrayList instance, since putExtra
            // needs a Serializable list.
            ArrayList<String> list = (ArrayList<String>) mDongData.get(position).getYuanPicItems();
            if (name.equals("精美图片")) {
                intent = new Intent(instance, PersonalSpaceImageActivity.class);
                int xxId = mDongData.get(position).getXxid();
                intent.putExtra("PhotoList", list);
                intent.putExtra("xxId", xxId);
                intent.putExtra("fxId",mDongData.get(position).getFxid());
                intent.putExtra("state", "personalSpace");
                intent.putExtra("position", position);

                if (index == 10) {
                    intent.putExtra("Index", 0);
                } else if (index == 11) {
                    intent.putExtra("Index", 1);
                } else if (index == 12) {
                    intent.putExtra("Index", 2);
                }
            } else {
                intent = new Intent(instance, PhotoViewMineActivity.class);
                intent.putExtra("PhotoList", list);
                if (index == 10) {
                    intent.putExtra("Index", 0);
                } else if (index == 11) {
                    intent.putExtra("Index", 1);
                } else if (index == 12) {
                    intent.putExtra("Index", 2);
                }
            }
            startActivity(intent);
        }

        @Override
        public void onCommenClick(int position) {
            intent = new Intent(instance, PersonalSpacePActivity.class);
            intent.putExtra("xxId", mDongData.get(position).getXxid());
            intent.putExtra("fxId",mDongData.get(position).getFxid());
            intent.putExtra("state", "personalSpace");
            intent.putExtra("position", position);
            startActivity(intent);
        }

        @Override
        public void onGoodClick(int position, boolean isCancel) {

        }

        @Override
        public void onVideoClick(int position) {
            intent = new Intent(instance, VideoPlayerActivity.class);
            if(mDongData.get(position).getVideoUrl()!=null&&!mDongData.get(position).getVideoUrl().equals("")){
                intent.putExtra("videoUrl",mDongData.get(position).getVideoUrl());
                intent.putExtra("videoPicpath",mDongData.get(position).getVideoPicUrl());
                startActivity(intent);
            }else{
                ToastUtils.showToast(instance,"视频不存在");
            }
        }

        @Override
        public void onItemClick(int position) {
            if(position<mDongData.size()){
                    String name = "";
                    if (mDongData.get(position).getQuanitems() != null && mDongData.get(position).getQuanitems().size() != 0) {
                        for (int i = 0; i < mDongData.get(position).getQuanitems().size(); i++) {
                            if (mDongData.get(position).getQuanitems().get(i).getCircleModule().equals("板块")) {
                                name = mDongData.get(position).getQuanitems().get(i).getQun_name();
                            }

                        }
                    }
                    if (name.equals("精美图片")) {
                        intent = new Intent(instance, PersonalSpaceImageActivity.class);
                        ArrayList<String> list = (ArrayList<String>) mDongData.get(position).getYuanPicItems();
                        intent.putExtra("PhotoList", list);
                        intent.putExtra("Index", 0);
                    } else if (name.equals("精彩视频")) {
                        intent = new Intent(instance, PersonalDetailVideoActivity.class);
                    } else {
                        intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                    }
                    int xxId = mDongData.get(position).getXxid();
                    intent.putExtra("xxId", xxId);
                    intent.putExtra("fxId",mDongData.get(position).getFxid());
                    intent.putExtra("state", "personalSpace");
                    intent.putExtra("position", position);
                    startActivity(intent);
            }
        }

        @Override
        public void onCircleNameClick(int position) {

        }

        @Override
        public void onHrefClick(int position) {
            try {
                if (mDongData.get(position).getShareModule().equals("ShareXwzxM")) {//信息跳转
                    intent = new Intent(instance, FlyInformationDetailActivity.class);
                    intent.putExtra("fly_infomation_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareShopM")) {//飞中商城-公司店铺主页
                    intent = new Intent(instance, CompanyShopHomeActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareShopCommodity")) {//飞中商城-公司店铺-商品详情
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareShopCommodityPintuan")) {//飞中商城-公司店铺-商品详情 拼团
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                    intent.putExtra("type", "pintuan");
                }else  if (mDongData.get(position).getShareModule().equals("ShareShopFxpxM")) {//飞中商城-公司店铺-飞行培训
                    intent = new Intent(instance, CompanyTrainingDetailActivity.class);
                    intent.putExtra("training_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareShopFxtyM")) {//飞中商城-公司店铺-飞行体验
                    intent = new Intent(instance, CompanyExpeDetailActivity.class);
                    intent.putExtra("tiyan_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareShopFjzlM")) {//飞中商城-公司店铺-飞机租赁
                    intent = new Intent(instance, CompanyLeasingDetailActivity.class);
                    intent.putExtra("leasing_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareFxjdM")) {//飞行基地
                    intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                    intent.putExtra("fly_base_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }
                else  if (mDongData.get(position).getShareModule().equals("ShareQuanSpaceM")) {//其他全页面跳转至圈子主页
                    //空间
                    intent = new Intent(instance, CircleSpaceActivity.class);
                    // The circle id is passed as the raw string, unlike the numeric ids in the
                    // other branches.
                    intent.putExtra("cId", mDongData.get(position).getShareObjectID());//板块标识
                }else  if (mDongData.get(position).getShareModule().equals("ShareUserSpaceM")) {//其他全页面跳转至个人空间页
                    //个人主页
                    intent = new Intent(instance, PersonalSpaceActivity.class);
                    intent.putExtra("tauserId", mDongData.get(position).getShareObjectID());
                }else  if (mDongData.get(position).getShareModule().equals("ShareCompanyDetailM")) {//公司详情
                    intent = new Intent(instance, FlyCompanyDetailActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareComanyQuanSpaceM")) {//其他全页面跳转至公司圈子主页
                    // 公司动态
                    intent = new Intent(instance, CompanySpaceActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                    intent.putExtra("companyName",mDongData.get(position).getTitle());
                }else  if (mDongData.get(position).getShareModule().equals("PostModule")) {//其他全页面跳转至空间帖子详情页
                    intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                    intent.putExtra("xxId", mDongData.get(position).getXxid());
                    intent.putExtra("state", "personalSpace");
                    intent.putExtra("transfer",true);
                    intent.putExtra("position", position);
                    // Clears the shared MethodUtils.isRefresh flag before the post detail opens.
                    MethodUtils.isRefresh=false;
                }else  if (mDongData.get(position).getShareModule().equals("ShareFlyMaterialM")) {//飞服资料详情
                    intent = new Intent(instance, FlyDataDetailActivity.class);
                    intent.putExtra("fly_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareNewsFlashListM")) {//获取模块信息快讯列表
                    intent = new Intent(instance, ProductNewsActivity.class);
                }else  if (mDongData.get(position).getShareModule().equals("ShareNewsFlashDetailM")) {//获取模块信息快讯详情
                    intent = new Intent(instance, ProductNewsDetailActivity.class);
                    intent.putExtra("kxId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else  if (mDongData.get(position).getShareModule().equals("ShareFlyService")) {//飞中服务
                    intent = new Intent(instance, FlyServiceDetailActivity.class);
                    intent.putExtra("serviceUrl",mDongData.get(position).getShareObjectID());
                }else  if (mDongData.get(position).getShareModule().equals("ShareFlyServiceList")) {//服务模块首页
                    intent = new Intent(instance, FlyServiceActivity.class);
                }else  if (mDongData.get(position).getShareModule().equals("ShareFlyInsurance")) {//保险预约详情页
                    // Started from the application context rather than the activity.
                    intent=new Intent(instance.getApplicationContext(),FlyInsuranceDetailActivity.class);
                    intent.putExtra("insuranceId",mDongData.get(position).getShareObjectID());
                }else if(mDongData.get(position).getShareModule().equals("ShareFlyStrategy")){//飞行攻略详情
                    intent = new Intent(instance,StrategyDetailActivity.class);
                    intent.putExtra("strategyId",Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else {
                    //直接跳网页
                    intent = new Intent(instance, FlyCircleShareActivity.class);
                    intent.putExtra("title", mDongData.get(position).getTitle());
                    intent.putExtra("url", mDongData.get(position).getYuanDetailUrl());
                    // Titles containing "帮助手册" are flagged "outlink" and all others "weblink"; a
                    // null title throws here and is swallowed by the catch.
                    if (mDongData.get(position).getTitle().contains("帮助手册")) {
                        intent.putExtra("outlink",true);
                    } else {
                        intent.putExtra("weblink",true);
                    }

                }
                startActivity(intent);
            }catch (Exception e){

            }
        }

        @Override
        public void onCollectionClick(int position, boolean isCancel) {
            shareClick(position);
        }
    };

    /**
     * Requests feed page `size` for tauserId within circle qunId. Without a network connection it
     * posts code 3 at once and sends no request. On status 200 the page is appended to mDongData,
     * news_size is read from the last post, yema advances and code 1 is posted; any other status,
     * error or exception posts code 2. For example, a first page of 10 posts with Xxcount 23
     * leaves 10 loaded, news_size 23 and yema 1.
     */
    private void initDongData(int size) {
        // An empty id is replaced by "0" so the query still carries a MyuserID value.
        if (userid.equals("")) {
            userid="0";
        }
        String url = StringUtils.SEEPERSONALSPACENEW + "?MyuserID=" + userid + "&yema=" + size+"&TauserID="+tauserId+"&qunid="+qunId;
        if(!NetWorkUtils.isConnected(instance)){
            try{
                Message m = Message.obtain(handler, 3);
                handler.sendMessage(m);
            }catch (Exception e){

            }
        }else{
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(handler, 2);
                    handler.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    try{
                        PersonalSpaceModel personalInfoModel1 = gson.fromJson(response, PersonalSpaceModel.class);
                        // The tab labels are refreshed from every response before the status is
                        // checked; fewer than six tab entries make setTextViewTab throw, which
                        // ends in code 2.
                        mTabList=personalInfoModel1.getUSpaceCircleInfo();
                        setTextViewTab();
                        if (personalInfoModel1.getStatus() == 200) {
                            mDongAddData = personalInfoModel1.getItems();
                            // Appends rather than replaces; callers that want a fresh list must
                            // assign a new mDongData first, as refresh, tab change and profile
                            // reload do.
                            for (int i = 0; i < mDongAddData.size(); i++) {
                                mDongData.add(mDongAddData.get(i));
                            }
                            // With an empty page and nothing loaded before, get(-1) throws and the
                            // catch posts code 2, which is how an empty feed reaches the
                            // empty-state header.
                            news_size=mDongData.get(mDongData.size()-1).getXxcount();
                            yema++;
                            Message m = Message.obtain(handler, 1);
                            handler.sendMessage(m);
                        } else {
                            Message m = Message.obtain(handler, 2);
                            handler.sendMessage(m);
                        }
                    }catch (Exception e){
                        Message m = Message.obtain(handler, 2);
                        handler.sendMessage(m);
                    }

                }
            });
        }
    }

    /**
     * 切换关注
     */
    public void followCancel() {
        String url = StringUtils.FOLLOWCANCELPERSON + "?userId=" + tauserId+ "&userId_admin=" +userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int status=jsonObject.getInt("status");
                    if(status==200){
                        if(jsonObject.getString("GZstate").toLowerCase().equals("yesgz")){
                            iv_guanzhu.setImageResource(R.mipmap.icon_guzxq);
                            iv_guanzhu_title.setImageResource(R.mipmap.icon_guzxq);
                        }else if(jsonObject.getString("GZstate").toLowerCase().equals("hxgz")){
                            iv_guanzhu.setImageResource(R.mipmap.icon_guzxq);
                            iv_guanzhu_title.setImageResource(R.mipmap.icon_guzxq);
                        }else{
                            iv_guanzhu.setImageResource(R.mipmap.icon_yguzxq);
                            iv_guanzhu_title.setImageResource(R.mipmap.icon_yguzxq);
                        }
                        // Reloads the header counts and resets the feed to page 0.
                        initPersonalData();
                        EventBus.getDefault().post(new RcView1(true));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the empty-state header. Code 505 gives the no-network picture and text. Any other
     * code gives the empty-feed state: on someone else's space the picture and text change and the
     * post button is hidden, while on one's own space the button stays and sends logged-out users
     * to the login prompt and others to MethodUtils.checkStatus. The parameter hides the field
     * `index`.
     */
    private View changeContent(int index) {
        View view = View.inflate(getApplicationContext(),
                R.layout.layout_content_no,
                null);
        ImageView iv_error = (ImageView) view.findViewById(R.id.iv_error);
        ImageView iv_fatie = (ImageView) view.findViewById(R.id.iv_fatie);
        TextView tv_error = (TextView) view.findViewById(R.id.tv_error);
        if (index==505){
            iv_error.setImageResource(R.mipmap.meiyouwang);
            tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
        }else {
            if (!userid.equals(tauserId)) {
                iv_error.setImageResource(R.mipmap.icon_kongxq);
                tv_error.setText("Ta还没有留下过足迹");
                iv_fatie.setVisibility(View.GONE);
            }
            iv_fatie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userid.equals("") || userid.equals("0")) {
                        MethodUtils.loginTip(instance);
                    } else {
                        MethodUtils.checkStatus(instance, userid);
                    }
                }
            });

        }
        return view;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    @OnClick({R.id.iv_moreblack,R.id.iv_guanzhu,R.id.iv_guanzhu_title,R.id.ll_guanzhu,R.id.iv_backimage,R.id.iv_back,R.id.ll_myplex,R.id.ll_fans,R.id.iv_edit,R.id.iv_more,R.id.iv_updateBeizhu,R.id.iv_sixin,R.id.tv_all,R.id.tv_dongtai,R.id.tv_image,R.id.tv_zhaopin, R.id.tv_video, R.id.tv_strategy,R.id.iv_headimage,R.id.iv_fatie_rightbottom,R.id.iv_backblack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_headimage:
                // Opens the full-size avatar; this reads mData[0], so it needs a successful
                // profile load.
                ArrayList<String> picList = new ArrayList<>();
                picList.add(mData.get(0).getYuan_TXPicpath());
                intent = new Intent(instance, PhotoViewMineActivity.class);
                intent.putExtra("PhotoList", picList);
                intent.putExtra("Index", 0);
                startActivity(intent);
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_backimage:
                // Only the owner of the space can change the background.
                if (userid.equals(tauserId)) {
                    updateImageBack();
                }
                break;
            case R.id.iv_updateBeizhu://改备注
                // Setting a remark needs a logged-in user; the dialog itself is built in
                // initPopWindow.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    initPopWindow();
                }
                break;
            case R.id.ll_myplex:
                intent=new Intent(instance, PersonalSeePLEXActivity.class);
                intent.putExtra("userid",tauserId);
                startActivity(intent);
                break;
            case R.id.ll_fans://粉丝
                intent = new Intent(instance, FollowSpaceActivity.class);
                intent.putExtra("tauserId", tauserId);
                intent.putExtra("type", "FenSi");
                startActivity(intent);
                break;
            case R.id.ll_guanzhu://关注
                intent = new Intent(instance, FollowSpaceActivity.class);
                intent.putExtra("tauserId", tauserId);
                intent.putExtra("type", "GZfriends");
                startActivity(intent);
                break;
            case R.id.tv_all:
                tabSelect(0);
                break;
            case R.id.tv_dongtai:
                tabSelect(1);
                break;
            case R.id.tv_image://图片
                tabSelect(2);
                break;
            case R.id.tv_video://视频
                tabSelect(3);
                break;
            case R.id.tv_strategy://攻略
                tabSelect(4);
                break;
            case R.id.tv_zhaopin:
                tabSelect(5);
                break;
            case R.id.iv_edit://编辑个人信息
                intent = new Intent(instance, PersonInfoActivity.class);
                // The edit screen takes the id as an int, so userid must be numeric here; the
                // button is shown only on one's own space.
                intent.putExtra("userid", Integer.parseInt(userid));
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_guanzhu:
            case R.id.iv_guanzhu_title://关注/取消关注
                // Following needs a logged-in user; followCancel toggles whichever state the
                // server currently holds.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    followCancel();
                }
                break;
            case R.id.iv_sixin://私信
                //判断登录状态
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    // Opens a private RongIM conversation with tauserId, titled with the profile's
                    // user name.
                    RongIM.getInstance().startConversation(instance, Conversation.ConversationType.PRIVATE,""+tauserId, mData.get(0).getUserName());
                }
                break;
            case R.id.iv_more:
            case R.id.iv_moreblack:
                if(shareModel==null){
                    ToastUtils.showToast(instance,"数据获取失败");
                }else {
                    // On one's own space the share sheet opens directly; on someone else's, a
                    // sheet offers sharing and blacklisting.
                    if(userid.equals(tauserId)){
                        new ShareSheetDialog(instance,instance).builder().setTitle("")
                                .setShareModel(shareModel)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false).show();
                    }else {
                        blackList();
                    }
                }

                break;
            case R.id.iv_fatie_rightbottom:
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    MethodUtils.checkStatus(instance, userid);
                }
                break;
            case R.id.iv_backblack:
                finish();
                break;
        }

    }

    /**
     * Shows a bottom sheet: position 0 shares the space, and position 1 is labelled add or remove
     * depending on whether status is exactly "No". Position 1 needs a login; adding asks for
     * confirmation first, while removing runs addorremove at once.
     */
    private void blackList() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean("分享个人空间"));
        if(status.equals("No")){
            items.add(new TieBean("加入黑名单"));
        }else{
            items.add(new TieBean("移出黑名单"));
        }
        DialogUIUtils.showSheet(instance, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position){
                    case 0://分享个人空间
                        new ShareSheetDialog(instance,instance).builder().setTitle("").setShareModel(shareModel)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false).show();
                        break;
                    case 1:
                        if (userid.equals("") || userid.equals("0")) {
                            MethodUtils.loginTip(instance);
                        } else {
                            if(status.equals("No")){
                                DialogUIUtils.showAlert(instance, "提示", "加入黑名单后，你将不再收到对方的聊天信息，也看不到对方的空间动态", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        addorremove();
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                            }else {
                                addorremove();
                            }

                        }
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    /**
     * Sends the blacklist change through the report endpoint with empty xxid, reason and
     * description; the type is "DefriendUser" when status is "No" and "CancelDefriendUser"
     * otherwise. After status 200 the same change is made in RongIM's blacklist, and only RongIM's
     * success flips mData[0] and status, so the menu label follows RongIM's result.
     * MethodUtils.isRefreshBlackList is set as soon as the server accepts the change.
     */
    private void addorremove() {
        String url = StringUtils.ACCUSATIONREASON + "?xxid=&LoginUserID="+userid+"&DoUserID="+tauserId+"&ReportReasonID=&ShuoMingContent=";
        if(status.equals("No")){
            url=url+"&type="+"DefriendUser";
        }else {
            url=url+"&type="+"CancelDefriendUser";
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance,"网络错误，操作失败");
            }

            @Override
            public void onResponse(String response) {
                try{
                    JSONObject jsonObject=new JSONObject(response);
                    // Named status1 so it does not hide the field `status`, which the branch below
                    // still needs.
                    int status1 = jsonObject.getInt("status");
                    if(status1==200){
                        if(status.equals("No")){//加入黑名单 融云
                            RongIM.getInstance().addToBlacklist(tauserId, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    mData.get(0).setDefriendState("Yes");
                                    status=mData.get(0).getDefriendState();
                                    ToastUtils.showToast(instance,"加入黑名单");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showToast(instance,"加入黑名单失败");
                                }
                            });
                        }else {
                            RongIM.getInstance().removeFromBlacklist(tauserId, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    mData.get(0).setDefriendState("No");
                                    status=mData.get(0).getDefriendState();
                                    ToastUtils.showToast(instance,"移出黑名单");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showToast(instance,"移出黑名单失败");
                                }
                            });
                        }
                        MethodUtils.isRefreshBlackList=true;
                    }
                }catch (Exception e){
                    ToastUtils.showToast(instance,"操作失败");
                }

            }
        });
    }

    // 多条件
    List<PersonalSpaceModel.USpaceCircleInfoBean> mTabList;
    /**
     * Each tab shows its circle name and post count separated by two line breaks; the list must
     * have at least six entries or get throws.
     */
    private void setTextViewTab(){
        tv_all.setText(mTabList.get(0).getQun_name()+"\n\n"+mTabList.get(0).getCirclePostCount());
        tv_dongtai.setText(mTabList.get(1).getQun_name()+"\n\n"+mTabList.get(1).getCirclePostCount());
        tv_image.setText(mTabList.get(2).getQun_name()+"\n\n"+mTabList.get(2).getCirclePostCount());
        tv_video.setText(mTabList.get(3).getQun_name()+"\n\n"+mTabList.get(3).getCirclePostCount());
        tv_strategy.setText(mTabList.get(4).getQun_name()+"\n\n"+mTabList.get(4).getCirclePostCount());
        tv_zhaopin.setText(mTabList.get(5).getQun_name()+"\n\n"+mTabList.get(5).getCirclePostCount());
    }
    /**
     * Ignored until the first feed response has supplied tabs. Otherwise the chosen tab is
     * highlighted, its circle id becomes qunId, paging and both lists are reset, and page 0 is
     * requested; choosing tab 2, for example, filters by mTabList[2]'s qunid.
     */
    private void tabSelect(int index) {
        if(mTabList==null){
            return;
        }
        resetColor();
        if(index==0){
            //全部
            tv_all.setTextColor(getResources().getColor(R.color.font_blue9));
        }else if(index==1){
            //动态
            tv_dongtai.setTextColor(getResources().getColor(R.color.font_blue9));
        }else if(index==2){
            //图片
            tv_image.setTextColor(getResources().getColor(R.color.font_blue9));
        }else if(index==3){
            // 视频
            tv_video.setTextColor(getResources().getColor(R.color.font_blue9));
        }else if(index==4){
            //飞行攻略
            tv_strategy.setTextColor(getResources().getColor(R.color.font_blue9));
        }else if(index==5){
            //招聘
            tv_zhaopin.setTextColor(getResources().getColor(R.color.font_blue9));
        }
        qunId=mTabList.get(index).getQunid();
        this.index=0;
        yema=0;
        mDongData=new ArrayList<>();
        mDongAddData=new ArrayList<>();
        initDongData(0);
    }

    /**
     * Sets all six tabs back to the normal colour so only the one chosen by tabSelect stays
     * highlighted.
     */
    private void resetColor() {
        tv_all.setTextColor(getResources().getColor(R.color.main_font_black));
        tv_dongtai.setTextColor(getResources().getColor(R.color.main_font_black));
        tv_image.setTextColor(getResources().getColor(R.color.main_font_black));
        tv_video.setTextColor(getResources().getColor(R.color.main_font_black));
        tv_strategy.setTextColor(getResources().getColor(R.color.main_font_black));
        tv_zhaopin.setTextColor(getResources().getColor(R.color.main_font_black));
    }
    /**
     * Hands the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 comes from the take-photo option and code 200 from the album option; both open
        // MethodUtils.selectPhotoSingle with the same numeric arguments and differ only in the
        // boolean.
        if(requestCode==100){
            MethodUtils.selectPhotoSingle(instance, false, 12, 5);
        }else if(requestCode==200){
            MethodUtils.selectPhotoSingle(instance, true, 12, 5);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once a permission is permanently denied, the system dialog can no longer be shown, so
        // the user is sent to app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
    /**
     * Bottom sheet for the background: position 0 requests the PERMS_WRITE1 set with code 100 and
     * position 1 the PERMS_WRITE2 set with code 200, and the picker opens from
     * onPermissionsGranted. A SecurityException is ignored, so the sheet just closes.
     */
    private void updateImageBack() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean("现在拍照"));
        items.add(new TieBean("从相册选"));
        DialogUIUtils.showSheet(instance, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position) {
                    case 0://现在拍照
                        try {
                            EasyPermissions.requestPermissions(instance, getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE1);
                        } catch (SecurityException e) {

                        }
                        break;
                    case 1://从相册选
                        try {
                            EasyPermissions.requestPermissions(instance, getString(R.string.rationale_storage), 200, MethodUtils.PERMS_WRITE2);
                        } catch (SecurityException e) {

                        }
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://拍照
                    //发布  更新list
                    if (MethodUtils.ShowShare!=null){
                        new ShareSheetDialog(instance,instance).builder().setTitle("")
                                .setShareModel(MethodUtils.ShowShare)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false).show();
                        MethodUtils.ShowShare=null;
                    }
                    index = 0;
                    yema = 0;
                    mDongData = new ArrayList<>();
                    initDongData(0);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, so at least one must be selected.
                    LocalMedia media1 = selectList1.get(0);
                    // A cropped image is preferred over the original path.
                    if(media1.isCut()){
                        path=media1.getCutPath();
                    }else {
                        path = media1.getPath();
                    }
                    // The suffix is everything after the last dot, so "bg.jpg" gives "jpg"; a path
                    // with no dot gives lastIndexOf -1 and the whole path becomes the suffix.
                    String suffix = path.substring(path.lastIndexOf(".") + 1, path.length());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date curDate = new Date(System.currentTimeMillis());
                    String dateStr = formatter.format(curDate);
                    int randomNum = FileUtils.randomNum();
                    String newFilename = "android" + dateStr + randomNum + "." + suffix;
                    filename = newFilename;
                    // The new name is registered with the server first; the image bytes are
                    // uploaded only after that request returns status 200.
                    updatePersonalInfo("BackgroundPic", filename);
                    break;
            }
        }
    }

    /**
     * Sends a profile field change of the given type ("Address" or "BackgroundPic") for userid. On
     * status 200 an address is stored in mData[0], and any other type uploads the image under the
     * returned picpath. The response must contain "picpath" even for an address change, otherwise
     * getString throws and the change is not applied locally.
     */
    private void updatePersonalInfo(String type,String content){
        String url=StringUtils.UPDATEBACKPICANDADDRESS+"?userID="+userid+"&NewContent="+content+"&Type="+type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int status=jsonObject.getInt("status");
                    if(status==200){
                        String picpath = jsonObject.getString("picpath");
                        if(type.equals("Address")){
                            mData.get(0).setAddress(content);
                        }else {
                            uploadHeadImage(picpath);
                        }

                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the image at `path` as base64 under the name in `filename` as a JSON body. On success
     * the server URL in `content` becomes the stored background and is loaded into iv_backimage;
     * on error a server-error toast is shown.
     */
    public void uploadHeadImage(final String content) {
        String picname = filename;
        String picdata = MyBitmapUtils.Bitmap2StrByBase64(path, true);
        RequestParams params = new RequestParams(StringUtils.RELEASESPACEIMAGE);
        params.setAsJsonContent(true);
        // Built by string concatenation; base64 text and the generated filename contain no quotes,
        // so the JSON stays well formed.
        String jsonData = "{\"picname\":\"" + picname + "\",\"picdata\":\"" + picdata + "\"}";
        params.setBodyContent(jsonData);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mData.get(0).setBeijingPicpaht(content);
                Glide.with(instance).load(content).apply(new RequestOptions().placeholder(R.drawable.shouye_lunbo)).into(iv_backimage);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.showToast(getApplicationContext(), "服务器异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shows the remark dialog prefilled with the current remark name from mData[0]. Confirm trims
     * the input and sends it through updateBeizhu; cancel just closes the dialog.
     */
    private void initPopWindow() {
        String title="添加备注";
        String titleHint="请输入备注名";
        final AlertDialog dlg = new AlertDialog.Builder(instance).create();
        // The dialog is shown before its window gets the custom layout, so findViewById below
        // searches the installed layout.
        dlg.show();
        final Timer timer = new Timer();//实例化Timer类
        Window window = dlg.getWindow();
        window.setContentView(R.layout.layout_select_circle);
        LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_select_circle, null);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_queding = (TextView) window.findViewById(R.id.tv_queding);
        TextView tv_quxiao = (TextView) window.findViewById(R.id.tv_quxiao);
        String inputText=mData.get(0).getBaizhuName();
        // AlertDialog windows block the soft keyboard by default; clearing FLAG_ALT_FOCUSABLE_IM
        // lets the EditText receive input.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final EditText editText = (EditText) window.findViewById(R.id.et_updateName);
        //提示软件盘的函数
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 200);
        tv_title.setText(title);
        editText.setHint(titleHint);
        editText.setText(inputText);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input1 = editText.getText().toString().trim();
                updateBeizhu(input1.toString());
                dlg.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Sends the remark name URI-encoded. On status 200 the feed list is cleared, the profile is
     * reloaded and RcView1(true) is posted. Otherwise the server's "msg" is shown near the top of
     * the screen, one sixth of the display height down (320 px on a 1920 px display).
     */
    private void updateBeizhu(String content) {
        String url=StringUtils.UPDATEPERSONALBEI+"?Myuserid="+userid+"&Tauserid="+tauserId+"&BeizhuName="+Uri.encode(content);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try{
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getInt("status")==200){
                        mDongData=new ArrayList<>();
                        initPersonalData();
                        EventBus.getDefault().post(new RcView1(true));
                    }else{
                        Display display = getWindowManager().getDefaultDisplay();
                        int height = display.getHeight();
                        Toast toast =  Toast.makeText(instance, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, height/6);
                        toast.show();
                    }
                }catch (Exception e){
                    ToastUtils.showToast(instance,"修改失败");
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        yema = 0;
        index = 0;
        mDongData = new ArrayList<>();
        initDongData(yema);
    }

    @Override
    public void onLoadMore() {
        index = index + 10;
        if (news_size == mDongData.size()) {
            ToastUtils.showToast(instance, "数据已加载完毕");
            mRecyclerView.setPullLoadMoreCompleted();
        } else {
            initDongData(yema);
        }

    }

    /**
     * Passed to the share sheet in shareClick; position -1 is ignored, and the delete uses module
     * "spaceList", which is one of the two modules onEvent accepts.
     */
    OnClickDeleteButtonListener deleteButtonListener = new OnClickDeleteButtonListener() {
        @Override
        public void onDeleteClick(int position) {
            if (position != -1) {
                NetConnectionUtils.deleteCircle(instance, "spaceList", mDongData.get(position).getXxid(), position);
            }
        }
    };

    /**
     * Builds a "PostModule" share for one post: a video post uses its thumbnail and is flagged as
     * video, otherwise the first picture or "" is used. The sheet also gets the row position and
     * deleteButtonListener so it can delete the post.
     */
    private void shareClick(int position){
        ShareModel shareModel=new ShareModel();
        if(mDongData.get(position).getVideoUrl()!=null && !mDongData.get(position).getVideoUrl().equals("")){
            shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
            shareModel.setVideo(true);
        }else {
            if(mDongData.get(position).getPicitems()!=null&&mDongData.get(position).getPicitems().size()!=0){
                shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
            }else{
                shareModel.setPicpath("");
            }
            shareModel.setVideo(false);
        }
        if(mDongData.get(position).getTitle()!=null&&!mDongData.get(position).getTitle().equals("")){
            shareModel.setTitle(mDongData.get(position).getTitle());
        }else{
            shareModel.setTitle(mDongData.get(position).getTitle());
        }
        shareModel.setUrl(mDongData.get(position).getShareUrl());
        shareModel.setContent(mDongData.get(position).getXXcontent());
        shareModel.setTaUserId(""+mDongData.get(position).getUser_id());
        shareModel.setTaUserName(mDongData.get(position).getUserName());
        shareModel.setId(""+mDongData.get(position).getXxid());
        shareModel.setShareModule("PostModule");
        new ShareSheetDialog(instance,instance).builder().setTitle("").setState("personalSpace").setPositionForList(position).setListener(deleteButtonListener)
                .setShareModel(shareModel)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false).show();
    }
}
