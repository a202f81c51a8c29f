/*
 * Shows one topic page. A header with background image, name and notice is fetched once, and a
 * paged list of posts is fetched into `mDongData` and shown by RCAdapter. Page responses post a
 * message to handler `h`, which replaces or appends adapter data and ends the pull or load
 * indicator. Taps reported by the adapter through `listener` open the matching detail, viewer or
 * share screen. DetailOperateEvent events from other screens patch the cached posts in place.
 * Paging relies on `yema`, `index` and `news_size` together, and `onRefresh` resets all three.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.adapter.RCAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.CircleSpaceInfoModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.squareup.okhttp.Request;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailActivity extends AppCompatActivity implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    private Handler mHandler = new Handler();
    @Bind(R.id.my_list)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * All posts loaded so far across pages, in display order; adapter positions and event
     * positions are indexes into this list.
     */
    List<PersonalSpaceModel.ItemsBean> mDongData;
    /**
     * Holds only the most recent page returned by the server; handler `h` hands it to the adapter.
     */
    List<PersonalSpaceModel.ItemsBean> mDongAddData;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.iv_backimage)
    ImageView iv_backimage;
    @Bind(R.id.iv_backblack)
    ImageView iv_backblack;
    @Bind(R.id.title)
    TextView title;
    /**
     * Topic header data; stays null until `initData` succeeds, and the join button does nothing
     * while it is null.
     */
    CircleSpaceInfoModel.ItemsBean mCircleData=null;
    @Bind(R.id.app_bar)
    AppBarLayout app_bar;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_join_topic)
    ImageView iv_join_topic;
    /**
     * Topic id from the launching intent (0 when absent); sent as QuanID in both requests.
     */
    int topicId;
    Intent intent;
    RCAdapter mAdapter;
    /**
     * Logged-in user id from preferences, "0" when not stored; "" or "0" counts as logged out for
     * the join button.
     */
    String userid;
    /**
     * 0 means the next successful page replaces the adapter contents; `onLoadMore` adds 10, so any
     * later page is appended until `onRefresh` resets it.
     */
    int index = 0;
    /**
     * Set to this activity in `onCreate` and used as the Context inside anonymous callbacks.
     */
    public TopicDetailActivity instance = null;
    /**
     * Total post count reported by the server; `onLoadMore` stops requesting once `mDongData`
     * reaches this size, and a delete lowers it by one so the check still matches.
     */
    int news_size = 0;
    /**
     * Page number to request next; starts at 0 and advances only after a successful page.
     */
    int yema = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Views must be bound before `initData` or any callback writes into them.
        ButterKnife.bind(this);
        // Registration lets `onEvent` receive changes made on detail screens; `onDestroy` undoes
        // it.
        EventBus.getDefault().register(this);
        instance = this;
        intent = getIntent();
        // `userid` has to be read before `initData` and `initDongData` build their URLs with it.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        topicId = intent.getIntExtra("topicId",0);
        // Runs asynchronously, so the header fills in later, independently of the list.
        initData();
        mRecyclerView.setLinearLayout();
        mRecyclerView.setOnPullLoadMoreListener(this);
        // `listener` is an instance field, initialised before `onCreate` runs, so the adapter
        // receives a non-null callback.
        mAdapter = new RCAdapter(instance,false,userid,listener,false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                instance, 1, 25,getResources().getColor(R.color.background_color1)));
        // The lists are created before the first request, because the response appends into
        // `mDongData` and `listener` reads from it.
        mDongData=new ArrayList<>();
        mDongAddData = new ArrayList<>();
        initDongData(yema);
    }

    //EventBUs
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailOperateEvent item) {
        // Only events tagged "circleSpace" or "spaceList" touch this list. The event's position is
        // the same index the detail screens were given in their "position" extra.
        if(item.getModule().equals("circleSpace") || item.getModule().equals("spaceList")) {
            if (item.getOperateType().equals("delete")) {
                // A deleted post is removed and `news_size` drops by one. For example, with 25 of
                // 25 loaded, a delete leaves 24 and 24, so loading stays finished.
                mDongData.remove(item.getPosition());
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
                news_size = news_size-1;
            } else if (item.getOperateType().equals("guanzhu")) {
                mDongData.get(item.getPosition()).setConcernState("YesGZ");
                // Follow changes update only that row's follow state through `refreshFollowData`,
                // instead of resetting the whole data set.
                mAdapter.refreshFollowData(item.getPosition(), "YesGZ", true);
            } else if (item.getOperateType().equals("cancelGuanzhu")) {
                mDongData.get(item.getPosition()).setConcernState("NoGZ");
                mAdapter.refreshFollowData(item.getPosition(), "NoGZ", true);
            } else if (item.getOperateType().equals("commonAdd")) {
                // Comment, like and collection events adjust the stored state and count by one,
                // then re-push the whole list so the row redraws.
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount()+1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("commonJian")) {
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount()-1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("dianzan")) {
                mDongData.get(item.getPosition()).setDZChushiState("Yes");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount()+1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("cancelDianzan")) {
                mDongData.get(item.getPosition()).setDZChushiState("No");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount()-1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("collection")) {
                mDongData.get(item.getPosition()).setSCChushiState("Yes");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount()+1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("cancelCollection")) {
                mDongData.get(item.getPosition()).setSCChushiState("No");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount()-1);
                mAdapter.updateData(mDongData);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Created on the main thread during construction, so `handleMessage` runs there. `what` is 1
     * for a good page, 2 for a failed one and 3 when offline.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // With `index` 0 (first load or refresh) the page replaces the list; after any
                    // `onLoadMore` (`index` 10, 20, …) it is appended.
                    if(index==0){
                        mAdapter.updateData(mDongAddData);
                    }else {
                        mAdapter.appendData(mDongAddData);
                    }
                    break;
                case 2:
                    // A failed page falls through to the completion call below, so loading can
                    // be tried again.
                    break;
            }
            // Runs for every message, including the offline `what` 3 that has no case, so the pull
            // or load indicator always stops.
            mRecyclerView.setPullLoadMoreCompleted();
        };
    };

    /**
     * Receives taps from RCAdapter; each `position` indexes `mDongData`.
     */
    private OnCircleSpaceListener listener = new OnCircleSpaceListener() {
        @Override
        public void onCircleNameClick(int position) {

        }

        @Override
        public void onVideoClick(int position) {
            // Reuses the activity's `intent` field; the player opens only when the post has a
            // non-empty video URL, otherwise a toast is shown.
            intent = new Intent(instance, VideoPlayerActivity.class);
            if(mDongData.get(position).getVideoUrl() !=null && !mDongData.get(position).getVideoUrl().equals("")) {
                intent.putExtra("videoUrl", mDongData.get(position).getVideoUrl());
                intent.putExtra("videoPicpath", mDongData.get(position).getVideoPicUrl());
                startActivity(intent);
            }else {
                ToastUtils.showToast(instance,"视频不存在");
            }
        }

        @Override
        public void onImageClick(int position,int index,View view) {
            String name = "";
            // The name of the first attached circle whose module is "板块" decides which viewer
            // opens. "精美图片" opens the gallery screen with post ids; anything else opens the plain
            // photo viewer.
            if(mDongData.get(position).getQuanitems()!=null &&mDongData.get(position).getQuanitems().size()!=0){
                for(int i=0;i<mDongData.get(position).getQuanitems().size();i++) {
                    if(mDongData.get(position).getQuanitems().get(i).getCircleModule().equals("板块")){
                        name = mDongData.get(position).getQuanitems().get(i).getQun_name();
                        break;
                    }
                }
            }
            ArrayList<String> list = (ArrayList<String>) mDongData.get(position).getYuanPicItems();
            if(name.equals("精美图片")) {
                intent = new Intent(instance, PersonalSpaceImageActivity.class);
                int xxId = mDongData.get(position).getXxid();
                intent.putExtra("PhotoList", list);
                intent.putExtra("xxId", xxId);
                intent.putExtra("fxId", mDongData.get(position).getFxid());
                intent.putExtra("state","circleSpace");
                intent.putExtra("position", position);
                // The parameter `index` hides the field of the same name. 10, 11 and 12 map to
                // start photos 0, 1 and 2, and any other value adds no "Index" extra.
                if (index == 10) {
                    intent.putExtra("Index",0);
                }else if(index == 11){
                    intent.putExtra("Index",1);
                }else if(index == 12){
                    intent.putExtra("Index",2);
                }
            }else{
                intent = new Intent(instance, PhotoViewMineActivity.class);
                intent.putExtra("PhotoList", list);
                if (index == 10) {
                    intent.putExtra("Index",0);
                }else if(index == 11){
                    intent.putExtra("Index",1);
                }else if(index == 12){
                    intent.putExtra("Index",2);
                }
            }
            startActivity(intent);
        }

        @Override
        public void onItemClick(int position) {
            // Positions past the end of the list are ignored.
            if(position < mDongData.size()) {
                String name = "";
                if(mDongData.get(position).getQuanitems()!=null &&mDongData.get(position).getQuanitems().size()!=0){
                    for(int i=0;i<mDongData.get(position).getQuanitems().size();i++) {
                        // Without a break the last matching circle name wins, unlike
                        // `onImageClick`, where the first one wins.
                        if(mDongData.get(position).getQuanitems().get(i).getCircleModule().equals("板块")){
                            name = mDongData.get(position).getQuanitems().get(i).getQun_name();
                        }
                    }
                }
                // "精美图片" goes to the image screen, "精彩视频" to the video detail screen, and anything
                // else to the normal post detail; all three then get the same id extras.
                if(name.equals("精美图片")) {
                    intent = new Intent(instance, PersonalSpaceImageActivity.class);
                    ArrayList<String> list = (ArrayList<String>) mDongData.get(position).getYuanPicItems();
                    intent.putExtra("PhotoList", list);
                    intent.putExtra("Index",0);
                }else if(name.equals("精彩视频")){
                    intent = new Intent(instance, PersonalDetailVideoActivity.class);
                } else {
                    intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                }
                int xxId = mDongData.get(position).getXxid();
                intent.putExtra("xxId", xxId);
                intent.putExtra("fxId", mDongData.get(position).getFxid());
                intent.putExtra("state", "circleSpace");
                intent.putExtra("position", position);
                // The topic id is passed as a string.
                intent.putExtra("quanId", ""+topicId);
                startActivity(intent);
            }
        }

        @Override
        public void onHrefClick(int position) {
            // Any exception in the branch, such as a non-numeric share id in `parseInt` or a null
            // module or title, drops the tap without feedback.
            try {
                // The post's share module picks the target screen; most targets parse the shared
                // object id as an int, while a few pass the raw string.
                if (mDongData.get(position).getShareModule().equals("ShareXwzxM")) {
                    intent = new Intent(instance, FlyInformationDetailActivity.class);
                    intent.putExtra("fly_infomation_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareShopM")) {
                    intent = new Intent(instance, CompanyShopHomeActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareShopCommodity")) {//商品详情
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareShopCommodityPintuan")) {//拼团
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                    intent.putExtra("type", "pintuan");
                } else if (mDongData.get(position).getShareModule().equals("ShareShopFxpxM")) {//飞行培训
                    intent = new Intent(instance, CompanyTrainingDetailActivity.class);
                    intent.putExtra("training_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareShopFxtyM")) {//飞行体验
                    intent = new Intent(instance, CompanyExpeDetailActivity.class);
                    intent.putExtra("tiyan_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareShopFjzlM")) {//飞机租赁
                    intent = new Intent(instance, CompanyLeasingDetailActivity.class);
                    intent.putExtra("leasing_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareFxjdM")) {
                    intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                    intent.putExtra("fly_base_id",Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if(mDongData.get(position).getShareModule().equals("ShareQuanSpaceM")){//圈子空间
                    intent = new Intent(instance,CircleSpaceActivity.class);
                    intent.putExtra("cId",mDongData.get(position).getShareObjectID());
                }else if(mDongData.get(position).getShareModule().equals("ShareUserSpaceM")){//个人空间
                    intent = new Intent(instance,PersonalSpaceActivity.class);
                    intent.putExtra("tauserId",mDongData.get(position).getShareObjectID());
                }else if(mDongData.get(position).getShareModule().equals("ShareCompanyDetailM")){//公司详情
                    intent = new Intent(instance, FlyCompanyDetailActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if(mDongData.get(position).getShareModule().equals("ShareComanyQuanSpaceM")){//公司动态
                    intent = new Intent(instance, CompanySpaceActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                    intent.putExtra("companyName",mDongData.get(position).getTitle());
                }else if(mDongData.get(position).getShareModule().equals("PostModule")){//个人空间
                    intent = new Intent(instance,PersonalSpaceDetailActivity.class);
                    intent.putExtra("xxId", mDongData.get(position).getXxid());
                    intent.putExtra("state","circleSpace");
                    intent.putExtra("transfer",true);
                    intent.putExtra("position",position);
                    MethodUtils.isRefresh = false;
                }else if(mDongData.get(position).getShareModule().equals("ShareFlyMaterialM")){//数据详情
                    intent = new Intent(instance,FlyDataDetailActivity.class);
                    intent.putExtra("fly_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if(mDongData.get(position).getShareModule().equals("ShareNewsFlashListM")){//资讯快讯
                    intent = new Intent(instance, ProductNewsActivity.class);
                }else if(mDongData.get(position).getShareModule().equals("ShareNewsFlashDetailM")){//资讯快讯详情
                    intent = new Intent(instance, ProductNewsDetailActivity.class);
                    intent.putExtra("kxId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if(mDongData.get(position).getShareModule().equals("ShareFlyService")){//服务详情
                    intent = new Intent(instance, FlyServiceDetailActivity.class);
                    intent.putExtra("serviceUrl",mDongData.get(position).getShareObjectID());
                }else if(mDongData.get(position).getShareModule().equals("ShareFlyServiceList")){//服务列表
                    intent = new Intent(instance, FlyServiceActivity.class);
                }else if(mDongData.get(position).getShareModule().equals("ShareFlyInsurance")){//保险详情分享
                    intent = new Intent(instance.getApplicationContext(), FlyInsuranceDetailActivity.class);
                    intent.putExtra("insuranceId",mDongData.get(position).getShareObjectID());
                }else if(mDongData.get(position).getShareModule().equals("ShareFlyStrategy")){//攻略详情
                    intent = new Intent(instance, StrategyDetailActivity.class);
                    intent.putExtra("strategyId",Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else {
                    // Unknown modules open the post's original URL in the web share screen; titles
                    // containing "帮助手册" are flagged "outlink", all others "weblink".
                    intent = new Intent(instance, FlyCircleShareActivity.class);
                    intent.putExtra("title",mDongData.get(position).getTitle());
                    intent.putExtra("url",mDongData.get(position).getYuanDetailUrl());
                    if (mDongData.get(position).getTitle().contains("帮助手册")){
                        intent.putExtra("outlink",true);
                    }else {
                        intent.putExtra("weblink",true);
                    }
                }
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public void onGoodClick(int position,boolean isPlay) {
        }

        @Override
        public void onCommenClick(int position) {
            // Uses a local Intent, so the `intent` field is left unchanged here.
            Intent intent = new Intent(instance, PersonalSpacePActivity.class);
            intent.putExtra("xxId", mDongData.get(position).getXxid());
            intent.putExtra("fxId", mDongData.get(position).getFxid());
            intent.putExtra("state","circleSpace");
            intent.putExtra("position",position);
            startActivity(intent);
        }

        @Override
        public void onDeleteClick(int position) {
            // Fills the static ShareToInfoModel fields and a ShareModel for this post without
            // opening anything. The picture is the video cover when there is a video, else the
            // first picture, else "".
            ShareModel shareModel = new ShareModel();
            if(mDongData.get(position).getVideoUrl()!=null && !mDongData.get(position).getVideoUrl().equals("")) {
                ShareToInfoModel.picpath = mDongData.get(position).getVideoPicUrl();
                shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
            }else{
                if(mDongData.get(position).getPicitems()!=null && mDongData.get(position).getPicitems().size()!=0) {
                    ShareToInfoModel.picpath = mDongData.get(position).getPicitems().get(0).getPath();
                    shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
                }else{
                    shareModel.setPicpath("");
                }
            }
            // Both branches set the ShareModel title, but `ShareToInfoModel.title` is only
            // overwritten when the title is non-empty, otherwise it keeps its earlier value.
            if(mDongData.get(position).getTitle()!=null && !mDongData.get(position).getTitle().equals("")) {
                ShareToInfoModel.title = mDongData.get(position).getTitle();
                shareModel.setTitle(mDongData.get(position).getTitle());
            }else{
                shareModel.setTitle(mDongData.get(position).getTitle());
            }
            ShareToInfoModel.content = mDongData.get(position).getXXcontent();
            ShareToInfoModel.xxId = ""+mDongData.get(position).getXxid();
            shareModel.setUrl(mDongData.get(position).getShareUrl());
            shareModel.setContent(mDongData.get(position).getXXcontent());
            ShareToInfoModel.shareData = shareModel;
        }

        @Override
        public void onHeadImageClick(int position) {
            intent = new Intent(instance, PersonalSpaceActivity.class);
            intent.putExtra("tauserId",""+mDongData.get(position).getUser_id());
            startActivity(intent);
        }

        @Override
        public void onCollectionClick(int position,boolean isDelete) {
            // A collection tap opens the share sheet for that row.
            shareClick(position);
        }
    };

    //删除帖子
    OnClickDeleteButtonListener deleteButtonListener = new OnClickDeleteButtonListener() {
        @Override
        public void onDeleteClick(int position) {
            // -1 means no list row is attached. Otherwise the delete request is tagged
            // "spaceList", one of the two modules `onEvent` accepts.
            if(position!=-1) {
                NetConnectionUtils.deleteCircle(instance, "spaceList",
                        mDongData.get(position).getXxid(), position);
            }
        }
    };


    //下拉刷新
    @Override
    public void onRefresh() {
            // Resets paging: page 0, and `index` 0 so the first response replaces the adapter
            // data. New lists also stop old posts from being kept alongside the refreshed ones.
            yema = 0;
            index=0;
            mDongData=new ArrayList<>();
            mDongAddData = new ArrayList<>();
            initDongData(yema);
    }

    private void initDongData(int size) {
        // An empty id is stored back as "0", so later checks and URLs see "0".
        if(userid.equals("")){
            userid="0";
        }
        // For example, userid "7", topicId 3 and page 1 give `CIRCLESPACEHOME` followed by
        // "?MyuserID=7&QuanID=3&yema=1".
        String url = StringUtils.CIRCLESPACEHOME+"?MyuserID="+userid+"&QuanID="+topicId+"&yema="+size;
        if (!NetWorkUtils.isConnected(instance)) {
            try {
                // Offline sends `what` 3, which only stops the indicator in the handler.
                Message m = Message.obtain(h, 3);
                h.sendMessage(m);
            } catch (Exception e) {
            }
        } else {
            // The callbacks touch only data fields and hand UI work to `h` through messages.
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    try {
                        PersonalSpaceModel personalInfoModel = gson.fromJson(response, PersonalSpaceModel.class);
                        if (personalInfoModel.getStatus() == 200) {
                            // The new page is appended to `mDongData`. If both the page and the
                            // list are empty, `get(size - 1)` throws and the catch reports a
                            // failure (`what` 2).
                            mDongAddData = personalInfoModel.getItems();
                            for(int i =0;i<mDongAddData.size();i++){
                                mDongData.add(mDongAddData.get(i));
                            }
                            // The count carried on the last loaded post is taken as the server's
                            // total, used by `onLoadMore` to detect the end.
                            news_size = mDongData.get(mDongData.size() - 1).getXxcount();
                            // Advanced only on success, so a failed page is requested again with
                            // the same number.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } catch (Exception e) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }

            });
        }
    }
    //上拉加载更多
    @Override
    public void onLoadMore() {
            // `index` grows on every call, even when no request is sent, so any later page is
            // appended. For example, 10 loaded of 25 requests page `yema`, while 25 of 25 shows a
            // toast and stops the indicator.
            index+=10;
            if(news_size==mDongData.size()){
                ToastUtils.showToast(instance,"数据已加载完毕");
                mRecyclerView.setPullLoadMoreCompleted();
            }else{
                initDongData(yema);
            }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering into a finished activity. Clearing `h`
        // drops queued messages so the adapter isn't touched after destroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        h.removeCallbacksAndMessages(null);
    }

    private void initData() {
        // Errors are ignored: on failure the header stays blank and `mCircleData` stays null.
        String url = StringUtils.CIRCLESPACEINFO+"?QuanID="+topicId+"&MyuserID="+userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    CircleSpaceInfoModel groupInfoModel = gson.fromJson(response, CircleSpaceInfoModel.class);
                    if (groupInfoModel.getStatus() == 200) {
                        // Only the first item is used; an empty item list throws and is swallowed
                        // by the catch.
                        mCircleData = groupInfoModel.getItems().get(0);
                        Glide.with(instance).load(mCircleData.getCircleSpaceBgpic()).into(iv_backimage);
                        // Both title views show the topic name with a "# " prefix.
                        tv_title.setText("# "+ mCircleData.getQun_name());
                        title.setText("# "+ mCircleData.getQun_name());
                        tv_intro.setText(mCircleData.getQun_notice());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reached from the view binder's click listeners for these three ids.
     */
    @OnClick({R.id.iv_back,R.id.iv_backblack,R.id.iv_join_topic})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_backblack:
                finish();
                break;
            case R.id.iv_join_topic:
                // Joining needs a logged-in user and a loaded header; with no header yet the tap
                // does nothing, and a logged-out user gets the login prompt.
                if(!userid.equals("") && !userid.equals("0")) {
                    if (mCircleData != null) {
                        MethodUtils.checkStatus(instance, userid, topicId, mCircleData.getQun_name());
                    }
                }else {
                    MethodUtils.loginTip(instance);
                }
                break;
        }
    }

    /**
     * Builds a ShareModel for the post: the cover comes from the video if there is one, else the
     * first picture, else "". The video flag, author, post id and module "PostModule" are set too.
     * The share sheet is then opened with `deleteButtonListener` and this position, so it can call
     * back a delete for this row.
     */
    private void shareClick(int position) {
        ShareModel shareModel = new ShareModel();
        if(mDongData.get(position).getVideoUrl()!=null && !mDongData.get(position).getVideoUrl().equals("")) {
            shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
            shareModel.setVideo(true);
        }else{
            if(mDongData.get(position).getPicitems()!=null && mDongData.get(position).getPicitems().size()!=0) {
                shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
            }else{
                shareModel.setPicpath("");
            }
            shareModel.setVideo(false);
        }
        if(mDongData.get(position).getTitle()!=null && !mDongData.get(position).getTitle().equals("")) {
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
        //圈子动态分享
        new ShareSheetDialog(instance, instance).builder().setTitle("")
                .setState("circleSpace").setPositionForList(position)
                .setListener(deleteButtonListener).setShareModel(shareModel)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false).show();
    }
}
