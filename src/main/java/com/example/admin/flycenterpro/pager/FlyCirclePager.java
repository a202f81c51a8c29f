/*
 * Shows a paged feed of circle posts for the tab chosen in the tab strip. setUpView fetches the
 * tab list first; only once tabs arrive does initDongData load page 0, and 500 ms later
 * initSwipeRefresh wires pull-down and pull-up. Responses fill mDongData and either update the
 * adapter directly or post to handler h, which builds the adapter or shows the empty or offline
 * panel. Paging state lives in index (0 means replace), yema (next page) and news_size, with
 * MethodUtils.isRefresh choosing the response path. Row callbacks, EventBus events and the like
 * and delete requests all change mDongData by row position.
 */
package com.example.admin.flycenterpro.pager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.demievil.library.RefreshLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.BaseActivity;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCircleSearchActivity;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.activity.personalspace.AccusationActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.CompanySpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalDetailVideoActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpacePActivity;
import com.example.admin.flycenterpro.activity.personalspace.SelectCircleShareActivity;
import com.example.admin.flycenterpro.adapter.TopicSquareAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpaceAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.SelectCirclePopitemAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.eventbus.RefreshFlyCircleEvent;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.model.SelectWayFatieModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.utils.engine.GlideImageEngine;
import com.example.admin.flycenterpro.view.ListFragmentDialog;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.google.gson.Gson;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.maning.mndialoglibrary.MStatusDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Pull-down calls onRefresh and pull-up calls onLoad, and both end in a call to initDongData.
 * onClick serves the title-bar buttons and the footer's load-more text.
 */
public class FlyCirclePager extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    View headerLayout;
    @Bind(R.id.circlefindListview)
    ListView listview;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    /**
     * Footer progress bar from list_item_more. It shows while a next page loads and is hidden
     * again by handler message 1 or 2, or by returnOperate.
     */
    private ProgressBar pb;
    /**
     * True only while a finger drags the list. onScroll toggles the back-to-top button only in
     * that state.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row at the last scroll step that changed it. onScroll compares against it to
     * tell the scroll direction.
     */
    private int lastVisibleItemPosition = 0;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    View footerLayout;
    /**
     * Footer load-more text. Its label and enabled flag show whether more pages may remain;
     * handler message 2 and loadData disable it at the end, and returnOperate re-enables it.
     */
    private TextView tv_more;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_fatie)
    ImageView iv_fatie;
    @Bind(R.id.indicator)
    XTabLayout indicator;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    /**
     * Shared intent reused by many click handlers. Each one builds it afresh before starting it.
     */
    Intent intent;
    /**
     * Original-size image URLs of the post whose image was last tapped. bitmapNew, the download
     * button and the long-press save all read it.
     */
    ArrayList<String> list;
    Boolean flage;
    /**
     * Posts in list order. Every position passed by the adapter, events and dialogs indexes into
     * it. A fresh load replaces it with a new list, so the adapter must be given it again through
     * setmData or a new adapter.
     */
    List<PersonalSpaceModel.ItemsBean> mDongData;
    /**
     * Tabs from initTitleData, in tab order. The selected tab position indexes into it, so
     * initDongData and itemClick need it loaded first.
     */
    List<SelectWayFatieModel.ItemsBean> itemsBean;
    /**
     * Created only in handler message 1 when index is 0. It stays null until the first page comes
     * back through that path.
     */
    PersonalSpaceAdapter adapter;
    /**
     * Last decoded non-GIF image from bitmapNew. Both save actions write this bitmap to the
     * gallery.
     */
    Bitmap bitmap;
    /** Index in list of the image the browser has on show, for its save button. */
    int imageIndex;
    /**
     * Topic circles from the tab response, with a null put in at position 0.
     */
    List<SelectWayFatieModel.TopicCircleItemsBean> topicCircleItemsBean;
    private SharedPreferences sp;
    /**
     * 0 means the next response replaces the feed and handler message 1 builds a new adapter.
     * loadData adds 10 for each load-more, so any non-zero value means append.
     */
    int index = 0;
    /**
     * Set to the feed size minus one after each page, and lowered by one on each delete. loadData
     * reports the end of the data when it equals mDongData.size(). Example: after a page of 10
     * posts it is 9.
     */
    int news_size = 0;
    /**
     * Next page number, sent as the yema query value. It restarts at 0 on a fresh load and goes up
     * by one after each successful page.
     */
    int yema = 0;
    /**
     * Set to this in setUpView. Callbacks use it as the Context, so it is null before setUpView
     * runs.
     */
    private FlyCirclePager instance = null;
    /**
     * Filled by initMemberData's response. The image download button and the long-press menu read
     * it.
     */
    private PersonInfoModel personInfoModel;
    /**
     * Logged-in user id as text; "0" or empty means not logged in. Several handlers re-read it
     * from preferences, and isLogin overwrites it from a different preference file.
     */
    String userid;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//切换效果
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//Indicator样式
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;//屏幕方向
    private boolean showCustomShadeView = true;//是否显示自定义蒙层
    private boolean showCustomProgressView = false;//是否显示自定义进度样式
    private boolean isFulScreenMode = false;//是否隐藏状态栏
    private boolean isOpenPullDownGestureEffect = true;          //是否打开下拉手势关闭
    /**
     * Glide-backed engine that the image browser uses to load each page.
     */
    private ImageEngine imageEngine = new GlideImageEngine();
    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;

    /**
     * Row callbacks handed to PersonalSpaceAdapter. Each one gets the row's position in mDongData.
     */
    private OnCircleSpaceListener listener = new OnCircleSpaceListener() {
        @Override
        public void onDeleteClick(final int position) {
            // Fills a ShareModel and the static ShareToInfoModel fields from the row, then opens
            // the operate dialog. The picture used is the video cover for video posts, else the
            // first picture, else empty.
            ShareModel shareModel = new ShareModel();
            if (mDongData.get(position).getVideoUrl() == null || mDongData.get(position).getVideoUrl().equals("")) {
                if (mDongData.get(position).getPicitems() == null || mDongData.get(position).getPicitems().size() == 0) {
                    shareModel.setPicpath("");
                } else {
                    ShareToInfoModel.picpath = mDongData.get(position).getPicitems().get(0).getPath();
                    shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
                }
            } else {
                ShareToInfoModel.picpath = mDongData.get(position).getVideoPicUrl();
                shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
            }
            if (mDongData.get(position).getTitle() == null || mDongData.get(position).getTitle().equals("")) {
                shareModel.setTitle(mDongData.get(position).getTitle());
            } else {
                ShareToInfoModel.title = mDongData.get(position).getTitle();
                shareModel.setTitle(mDongData.get(position).getTitle());
            }
            ShareToInfoModel.content = mDongData.get(position).getXXcontent();
            ShareToInfoModel.xxId = mDongData.get(position).getXxid() + "";
            shareModel.setUrl(mDongData.get(position).getShareUrl());
            shareModel.setContent(mDongData.get(position).getXXcontent());
            // showOperateDialog's share-all action later adds the post id and module to this
            // shared model.
            ShareToInfoModel.shareData = shareModel;
            showOperateDialog(position);
        }

        @Override
        public void onGoodClick(int position, boolean isCancel) {
            // Re-read on every tap because a login since the last load may have changed it. The
            // default "0" and an empty value both count as logged out.
            userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
            if (userid.equals("") || userid.equals("0")) {
                MethodUtils.loginTip(instance);
            } else {
                // isCancel true sends an unlike, false a like; see dianzan.
                dianzan(position, isCancel);
            }

        }

        @Override
        public void onCommenClick(int position) {
            // Opens the comment screen for the post, passing the post ids, state QuanSpace and the
            // row position.
            Intent intent = new Intent(instance, PersonalSpacePActivity.class);
            intent.putExtra("xxId", mDongData.get(position).getXxid());
            intent.putExtra("fxId", mDongData.get(position).getFxid());
            intent.putExtra("state", "QuanSpace");
            intent.putExtra("position", position);
            startActivity(intent);
        }

        @Override
        public void onCircleNameClick(int position) {
            showBottomDialog(position);
        }

        @Override
        public void onHrefClick(int position) {
            // Chooses the screen for the shared object from the post's ShareModule. Most branches
            // parse ShareObjectID as an int, so a non-numeric id throws NumberFormatException. The
            // catch below then drops it and nothing opens.
            try
            {
                if (mDongData.get(position).getShareModule().equals("ShareXwzxM")) {
                    intent = new Intent(instance, FlyInformationDetailActivity.class);
                    intent.putExtra("fly_infomation_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareShopM")) {
                    intent = new Intent(instance, CompanyShopHomeActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareShopCommodity")) {
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareShopCommodityPintuan")) {
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                    intent.putExtra("type", "pintuan");
                }else if (mDongData.get(position).getShareModule().equals("ShareShopFxpxM")) {
                    intent = new Intent(instance, CompanyTrainingDetailActivity.class);
                    intent.putExtra("training_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareShopFxtyM")) {
                    intent = new Intent(instance, CompanyExpeDetailActivity.class);
                    intent.putExtra("tiyan_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareShopFjzlM")) {
                    intent = new Intent(instance, CompanyLeasingDetailActivity.class);
                    intent.putExtra("leasing_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareFxjdM")) {
                    intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                    intent.putExtra("fly_base_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareQuanSpaceM")) {
                    intent = new Intent(instance, CircleSpaceActivity.class);
                    intent.putExtra("cId", mDongData.get(position).getShareObjectID());
                } else if (mDongData.get(position).getShareModule().equals("ShareUserSpaceM")) {
                    intent = new Intent(instance, PersonalSpaceActivity.class);
                    intent.putExtra("tauserId", mDongData.get(position).getShareObjectID());
                } else if (mDongData.get(position).getShareModule().equals("ShareCompanyDetailM")) {
                    intent = new Intent(instance, FlyCompanyDetailActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareComanyQuanSpaceM")) {
                    intent = new Intent(instance, CompanySpaceActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                    intent.putExtra("companyName", mDongData.get(position).getTitle());
                } else if (mDongData.get(position).getShareModule().equals("PostModule")) {
                    intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                    intent.putExtra("xxId", mDongData.get(position).getXxid());
                    intent.putExtra("state", "QuanSpace");
                    intent.putExtra("transfer", true);
                    intent.putExtra("position", position);
                    intent.putExtra("memberType", mDongData.get(position).getOpenMemberType());
                    intent.putExtra("memberState", mDongData.get(position).getOpenMemberState());
                    // With isRefresh cleared, the next feed response updates the existing adapter
                    // directly instead of going through the handler.
                    MethodUtils.isRefresh = false;
                }else if (mDongData.get(position).getShareModule().equals("ShareFlyMaterialM")) {
                    intent = new Intent(instance, FlyDataDetailActivity.class);
                    intent.putExtra("fly_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareNewsFlashListM")) {
                    intent = new Intent(instance, ProductNewsActivity.class);
                }else if (mDongData.get(position).getShareModule().equals("ShareNewsFlashDetailM")) {
                    intent = new Intent(instance, ProductNewsDetailActivity.class);
                    intent.putExtra("kxId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else if (mDongData.get(position).getShareModule().equals("ShareFlyService")) {
                    intent = new Intent(instance, FlyServiceDetailActivity.class);
                    intent.putExtra("serviceUrl", mDongData.get(position).getShareObjectID());
                }else if (mDongData.get(position).getShareModule().equals("ShareFlyServiceList")) {
                    intent = new Intent(instance, FlyServiceActivity.class);
                }else if (mDongData.get(position).getShareModule().equals("ShareFlyInsurance")) {
                    intent = new Intent(instance.getApplicationContext(), FlyInsuranceDetailActivity.class);
                    intent.putExtra("insuranceId", mDongData.get(position).getShareObjectID());
                }else if (mDongData.get(position).getShareModule().equals("ShareFlyStrategy")) {
                    intent = new Intent(instance, StrategyDetailActivity.class);
                    intent.putExtra("strategyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                }else {
                    // Any other module opens the shared web page at YuanDetailUrl. Titles
                    // containing 帮助手册 get the outlink flag; all others get weblink.
                    intent = new Intent(instance, FlyCircleShareActivity.class);
                    intent.putExtra("title", mDongData.get(position).getTitle());
                    intent.putExtra("url", mDongData.get(position).getYuanDetailUrl());
                    if (mDongData.get(position).getTitle().contains("帮助手册")){
                        intent.putExtra("outlink", true);
                    } else {
                        intent.putExtra("weblink", true);
                    }
                }
                startActivity(intent);
            }catch (Exception e) {

            }
        }

        @Override
        public void onHeadImageClick(int position) {
            intent = new Intent(instance, PersonalSpaceActivity.class);
            intent.putExtra("tauserId", mDongData.get(position).getUser_id() + "");
            startActivity(intent);
        }

        @Override
        public void onCollectionClick(int position, boolean isCancel) {
            shareClick(position);
        }

        @Override
        public void onVideoClick(int position) {
            intent = new Intent(instance, VideoPlayerActivity.class);
            // The intent is built first but started only when a video URL exists; otherwise only
            // the toast shows.
            if (mDongData.get(position).getVideoUrl() == null || mDongData.get(position).getVideoUrl().equals("")) {
                ToastUtils.showToast(instance, "视频不存在");
            } else {
                intent.putExtra("videoUrl", mDongData.get(position).getVideoUrl());
                intent.putExtra("videoPicpath", mDongData.get(position).getVideoPicUrl());
                startActivity(intent);
            }
        }

        @Override
        public void onImageClick(int position, int index, View view) {
            // name becomes the Qun_name of the first Quanitems entry whose CircleModule is 板块, and
            // stays empty when there is none. Only 精美图片 opens the image screen; every other name
            // opens the in-app browser.
            String name = "";
            if (mDongData.get(position).getQuanitems() == null || mDongData.get(position).getQuanitems().size() == 0) {

            } else {
                for (int i = 0; i < mDongData.get(position).getQuanitems().size(); i++) {
                    if (mDongData.get(position).getQuanitems().get(i).getCircleModule().equals("板块")) {
                        name = mDongData.get(position).getQuanitems().get(i).getQun_name();
                        break;
                    }
                }
            }
            // list is replaced on each tap, so the browser and the save actions work on this
            // post's images.
            list = (ArrayList<String>) mDongData.get(position).getYuanPicItems();
            if (name.equals("精美图片")) {
                intent = new Intent(instance, PersonalSpaceImageActivity.class);
                int xxId = mDongData.get(position).getXxid();
                intent.putExtra("PhotoList", list);
                intent.putExtra("xxId", xxId);
                intent.putExtra("fxId", mDongData.get(position).getFxid());
                intent.putExtra("state", "QuanSpace");
                intent.putExtra("position", position);
                // Thumbnail taps arrive as 10, 11 or 12 and become Index 0, 1 or 2. Any other
                // value adds no Index extra.
                if (index == 10) {
                    intent.putExtra("Index", 0);
                } else if (index == 11) {
                    intent.putExtra("Index", 1);
                } else if (index == 12) {
                    intent.putExtra("Index", 2);
                }
                startActivity(intent);
            } else {
                // The same 10/11/12 to 0/1/2 mapping, here for the browser's start page; other
                // values pass through unchanged. Example: 11 starts on the second image.
                if (index == 10) {
                    index = 0;
                } else if (index == 11) {
                    index = 1;
                } else if (index == 12) {
                    index = 2;
                }
                bitmapNew(position, view, index);
            }
        }

        @Override
        public void onItemClick(int position) {
            itemClick(position);
        }
    };

    /**
     * Applies changes made on detail screens to the row at the event's position, but only for the
     * QuanSpace and spaceList modules. It runs on the main thread, so it can call the adapter
     * directly. Counts move by exactly one, so a like event makes a count of 5 into 6 and sets the
     * state to Yes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailOperateEvent item) {
        if (item.getModule().equals("QuanSpace") || item.getModule().equals("spaceList")) {
            if (item.getOperateType().equals("delete")) {
                // Removing the row shifts every later position down by one. news_size drops too,
                // keeping it one below the list size for loadData's end check.
                mDongData.remove(item.getPosition());
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
                news_size = news_size - 1;
            } else if (item.getOperateType().equals("guanzhu")) {
                mDongData.get(item.getPosition()).setConcernState("YesGZ");
                // Follow state goes through refreshFollowData for that row instead of a full reset
                // of the data.
                adapter.refreshFollowData(item.getPosition(), "YesGZ");
            } else if (item.getOperateType().equals("cancelGuanzhu")) {
                mDongData.get(item.getPosition()).setConcernState("NoGZ");
                adapter.refreshFollowData(item.getPosition(), "NoGZ");
            } else if (item.getOperateType().equals("commonAdd")) {
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount() + 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("commonJian")) {
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount() - 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("dianzan")) {
                mDongData.get(item.getPosition()).setDZChushiState("Yes");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount() + 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("cancelDianzan")) {
                mDongData.get(item.getPosition()).setDZChushiState("No");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount() - 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("collection")) {
                mDongData.get(item.getPosition()).setSCChushiState("Yes");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount() + 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("cancelCollection")) {
                mDongData.get(item.getPosition()).setSCChushiState("No");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount() - 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the tab list. On status 200 it rebuilds the tabs from the items, loads page 0 of the
     * selected tab without the overlay, and 500 ms later calls initSwipeRefresh, which loads page
     * 0 again with the overlay. Errors, non-200 status and parse failures leave the screen
     * unchanged.
     */
    private void initTitleData() {
        String url = StringUtils.SELECTWAYFATIE;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    SelectWayFatieModel selectWayFatieModel = gson.fromJson(response, SelectWayFatieModel.class);
                    if (selectWayFatieModel.getStatus() == 200) {
                        itemsBean = selectWayFatieModel.getItems();
                        // Clearing first keeps the tabs one-to-one with itemsBean, which
                        // initDongData and itemClick index by tab position.
                        indicator.removeAllTabs();
                        for (int i = 0; i < itemsBean.size(); i++) {
                            indicator.addTab(indicator.newTab().setText(itemsBean.get(i).getQun_name()));
                        }
                        topicCircleItemsBean = selectWayFatieModel.getTopicCircleItems();
                        // Puts a null at position 0, so the real topic circles start at position 1
                        // in the list given to TopicSquareAdapter.
                        topicCircleItemsBean.add(0, null);
                        new TopicSquareAdapter(instance, topicCircleItemsBean);
                        initDongData(0, 1);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                initSwipeRefresh();
                            }
                        }, 500);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.view_message_layout);
    }

    @Override
    protected void setUpView() {
        ButterKnife.bind(this);
        instance = this;
        initData();
        // Registered here and unregistered in onDestroy. It receives DetailOperateEvent and
        // RefreshFlyCircleEvent.
        EventBus.getDefault().register(this);
        initViews();
        mDongData = new ArrayList<>();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        initTitleData();
        // Runs alongside initTitleData, so personInfoModel may still be null when the first image
        // is opened.
        initMemberData();
        setListener();
        // 动态注册广播接收器
        IntentFilter myIntentFilter = new IntentFilter();
        // Any broadcast with action Refresh reloads the feed through voiceReceiver.
        myIntentFilter.addAction("Refresh");
        this.registerReceiver(voiceReceiver, myIntentFilter);
    }

    /**
     * Sets up the title bar and the footer and makes tab changes reload the feed. tv_more and pb
     * exist only after this runs, so returnOperate and the handler depend on it.
     */
    public void initViews() {
        tv_title.setText("飞行圈");
        iv_leftback.setOnClickListener(this);
        iv_share.setVisibility(View.GONE);
        iv_search.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        iv_fatie.setOnClickListener(this);
        // listview添加尾部布局
        if (listview.getFooterViewsCount() == 0) {
            footerLayout = instance.getLayoutInflater().inflate(R.layout.list_item_more, null);
            // 加载更多按钮
            tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
            // 进度条
            pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
            // 设置监听事件
            tv_more.setOnClickListener(this);
            listview.addFooterView(footerLayout);
        }
        // Choosing a tab scrolls to the top and reloads page 0 of the new tab through
        // returnOperate.
        indicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.FROYO)
            public void onTabSelected(XTabLayout.Tab tab) {
                listview.smoothScrollToPosition(0);
                returnOperate();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs from initTitleData after its delay and from the Refresh broadcast. Each call sets the
     * listeners again, replacing the earlier ones, and starts a page-0 load with the loading
     * overlay shown.
     */
    public void initSwipeRefresh() {
        //首次加载数据
        MethodUtils.ISLOGOUT = true;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //加载更多的监听
        mSwipeRefreshLayout.setOnLoadListener(this);
        // 将mSwipeRefreshLayout和listview关联
        mSwipeRefreshLayout.setChildView(listview);
        // 设置顶部刷新的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        initDongData(0, 0);
    }

    //新建广播接收器
    private BroadcastReceiver voiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Refresh")) {
                initSwipeRefresh();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            initSwipeRefresh();
                        }
                    }
                }, 500);
            }
        }
    };

    /**
     * size is the page number sent as yema. type 1 hides the loading overlay and any other value
     * shows it. The circle id comes from itemsBean at the selected tab, so tabs must already be
     * loaded.
     */
    private void initDongData(final int size, int type) {
        if (type == 1) {
            rl_loading.setVisibility(View.GONE);
        } else {
            rl_loading.setVisibility(View.VISIBLE);
        }
        // An empty id is sent as 0, the logged-out value.
        if (userid.equals("")) {
            userid = "0";
        }
        String url = StringUtils.CIRCLESPACEHOME + "?MyuserID=" + userid + "&QuanID=" + itemsBean.get(indicator.getSelectedTabPosition()).getQunid() + "&yema=" + size;
        // With no connection no request is made; message 3 shows the offline panel.
        if (!NetWorkUtils.isConnected(instance)) {
            try {
                Message m = Message.obtain(h, 3);
                h.sendMessage(m);
                rl_loading.setVisibility(View.GONE);
            } catch (Exception e1) {
                rl_loading.setVisibility(View.GONE);
            }
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(com.squareup.okhttp.Request request, Exception e) {
                    Log.e("Exception", e.getMessage());
                    rl_loading.setVisibility(View.GONE);
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(final String response) {
                    Gson gson = new Gson();
                    try {
                        PersonalSpaceModel personalInfoModel = gson.fromJson(response, PersonalSpaceModel.class);
                        Log.e("onResponse", response);
                        if (personalInfoModel.getStatus() == 200) {
                            // index 0 marks a fresh load: yema restarts and a new list replaces
                            // mDongData before this page is added.
                            if (index == 0) {
                                yema = 0;
                                mDongData = new ArrayList<>();
                            }
                            for (int i = 0; i < personalInfoModel.getItems().size(); i++) {
                                mDongData.add(personalInfoModel.getItems().get(i));
                            }
                            Log.e("mDongData", mDongData.size() + "");
                            // Example: 10 posts in the feed give news_size 9.
                            news_size = mDongData.size() - 1;
                            // After the first page yema is 1, so the next load-more requests
                            // yema=1.
                            yema++;
                            // Shows the list again after an earlier empty or offline result.
                            listview.setVisibility(View.VISIBLE);
                            relative_error.setVisibility(View.GONE);
                            // isRefresh chooses the path. true sends message 1, where index 0
                            // builds a new adapter, while false updates the existing adapter here.
                            // The flag flips on both paths, so without loadData or itemClick
                            // setting it, successive responses alternate between the two.
                            if (MethodUtils.isRefresh) {
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);
                                MethodUtils.isRefresh = false;
                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                                MethodUtils.isRefresh = true;
                                adapter.setmData(mDongData);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any status other than 200 is handled like a failed request.
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                        rl_loading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                        rl_loading.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Created on the main thread as a field, so handleMessage runs on the UI thread. Message 1
     * shows loaded data, 2 handles a failed or empty load, and 3 handles being offline.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MethodUtils.circleList = null;
            switch (msg.what) {
                case 1:
                    // On a fresh load the list was replaced, so a new adapter is built and
                    // attached. For load-more the existing adapter gets the longer list, and the
                    // footer returns from the spinner to the button.
                    if (index == 0) {
                        adapter = new PersonalSpaceAdapter(instance, mDongData, false, userid, listener, true);
                        listview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        adapter.setmData(mDongData);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    mSwipeRefreshLayout.setRefreshing(false);
                    // yema 0 means no page has arrived in this load, so the empty panel replaces
                    // the list. Otherwise the earlier pages stay and the footer shows the end text
                    // and stops taking taps. Example: a failure while asking for page 2 leaves
                    // yema at 2 and shows the footer text.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        // 如果已经获取了全部数据，显示"数据已加载完毕"
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.icon_kongpagexq);
                        tv_error.setText("这里好安静，快来发帖吧~");
                    }
                    break;
                // The list is hidden even when pages were already loaded.
                case 3:
                    mSwipeRefreshLayout.setLoading(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
        }
    };

    /**
     * Opens the image browser on list at image index. For non-GIF images the decoded bitmap is
     * kept in the bitmap field for the save action, and again for each image paged to. That load
     * is asynchronous, so bitmap holds the earlier image until Glide finishes. Example: index 0 in
     * a list of 3 images shows "1/3".
     */
    public void bitmapNew(final int position, View view, final int index) {
        imageIndex = index;
        if (!list.get(index).endsWith(".gif")) {
            Glide.with(instance)
                    .load(list.get(index))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
                            bitmap = bmp;
                        }
                    });
        }
        // customView is the overlay given to the browser, holding the download button and the page
        // counter. Nothing here hides the button, so its starting visibility comes from
        // layout_custom_view.
        View customView = LayoutInflater.from(instance).inflate(R.layout.layout_custom_view, null);
        ImageView iv_select_download = customView.findViewById(R.id.iv_select_download);
        final TextView tv_number_indicator = customView.findViewById(R.id.tv_number_indicator);
        // The download button shows only for logged-in users whose membership state is 生效中;
        // not while the member info is missing (not yet arrived, or its request failed).
        if (isLogin() && personInfoModel != null && personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
            iv_select_download.setVisibility(View.VISIBLE);
        }
        iv_select_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndPermission.with(instance)
                        .runtime()
                        .permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // GIFs are copied off the main thread from the file path of the
                                // image on show. Other images are written from the bitmap field.
                                if (list.get(imageIndex).endsWith(".gif")) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String oldpath = FileUtils.getImagePath(list.get(imageIndex), instance);
                                                FileUtils.saveGifFile(oldpath, instance);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();

                                } else {
                                    FileUtils.saveImageToGallery(instance, bitmap);
                                }
                                // The toast shows once the save is started; the GIF copy runs on
                                // its own thread and may still be in progress.
                                ToastUtils.showToast(instance, "已保存到手机");
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showToast(instance, "权限获取失败");
                            }
                        })
                        .start();
            }
        });
        tv_number_indicator.setText((index + 1) + "/" + list.size());
        // showCustomShadeView is true, so customView is used, and showCustomProgressView is false,
        // so the progress layout id is 0. The browser opens from view at index over the whole
        // list.
        MNImageBrowser.with(instance)
                //切换效果
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                //是否隐藏指示器
                .setIndicatorHide(false)
                //自定义蒙层
                .setCustomShadeView(showCustomShadeView ? customView : null)
                //自定义加载样式
                .setCustomProgressViewLayoutID(showCustomProgressView ? R.layout.layout_custom_progress_view : 0)
                //当前位置
                .setCurrentPosition(index)
                .setImageEngine(imageEngine)
                //图片数据源
                .setImageList(list)
                //屏幕方向
                .setScreenOrientationType(screenOrientationType)
                //长按事件
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, ImageView imageView, int position, String url) {
                        // The long-pressed page position is passed on, along with the browser's
                        // activity, which hosts the menu.
                        showListDialog(activity, position);
                    }
                })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        Log.i("TAG", "onPageSelected:" + position);
                        imageIndex = position;
                        if (tv_number_indicator != null) {
                            tv_number_indicator.setText((position + 1) + "/" + list.size());
                        }
                        // The save actions read bitmap, so it follows the image on show.
                        if (!list.get(position).endsWith(".gif")) {
                            Glide.with(instance)
                                    .load(list.get(position))
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            bitmap = ((BitmapDrawable) resource).getBitmap();
                                        }
                                    });
                        }
                    }
                })
                //全屏模式
                .setFullScreenMode(isFulScreenMode)
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                .setOpenPullDownGestureEffect(isOpenPullDownGestureEffect)
                .show(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reads the login from the LoginMessage preferences, not from the "userid" param used
     * elsewhere. A stored id other than 0 counts as logged in and also overwrites the userid
     * field, MethodUtils.USERID and MethodUtils.DMT. Example: a stored 25 returns true and sets
     * userid to "25".
     */
    public boolean isLogin() {
        boolean flag = false;
        sp = getSharedPreferences("LoginMessage", MODE_PRIVATE);
        // This local int hides the field of the same name, hence this.userid below.
        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            flag = true;
            this.userid = String.valueOf(userid);
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");
        }
        return flag;
    }

    /**
     * Requests the current user's member info. The parsed model is kept whatever its status; a
     * failed request leaves personInfoModel unchanged.
     */
    public void initMemberData() {
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                if (personInfoModel.getStatus() == 200) {

                }
            }
        });
    }

    /**
     * Long-press menu in the image browser. Users who are not logged in are sent to login with
     * request code 100. Logged-in users whose membership state is not 生效中, or whose member info is
     * missing, get no menu. Menu item 1 saves the image.
     */
    private void showListDialog(final FragmentActivity activity, final int imagePosition) {
        if (isLogin()) {
            if (personInfoModel != null && personInfoModel.getItems().getOpenMemberState().equals("生效中")) {
                new ListFragmentDialog(new ListFragmentDialog.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Only menu position 1 acts; every other position is ignored here.
                        if (position == 1) {
                            AndPermission.with(instance)
                                    .runtime()
                                    .permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            // GIF copy or bitmap save is chosen by the URL of the
                                            // long-pressed page.
                                            if (list.get(imagePosition).endsWith(".gif")) {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            String oldpath = FileUtils.getImagePath(list.get(imagePosition), instance);
                                                            FileUtils.saveGifFile(oldpath, instance);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }).start();

                                            } else {
                                                FileUtils.saveImageToGallery(instance, bitmap);
                                            }
                                            // Success is shown as soon as the save is started, as
                                            // with the download button.
                                            new MStatusDialog(activity).show("保存成功", activity.getResources().getDrawable(R.mipmap.icon_save_success));
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            new MStatusDialog(activity).show("权限获取失败", activity.getResources().getDrawable(R.mipmap.icon_save_fail));
                                        }
                                    })
                                    .start();

                        }
                    }
                }).show(activity.getSupportFragmentManager(), "");
            }
        } else {
            Intent intent = new Intent(instance, LoginActivity.class);
            // Request code 100 comes back through onActivityResult, which reloads the feed.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Runs for every request and result code, including a cancelled login. It re-reads userid and
     * reloads the feed from page 0 with the overlay, as a pull to refresh does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        returnOperate();
    }

    /**
     * Picks the detail screen by the selected tab's circle name. 精美图片 opens the image viewer at
     * image 0 with the post's original pictures, 精彩视频 opens the video detail and any other name
     * opens the post detail. All receive the post ids, state QuanSpace and the row position.
     */
    private void itemClick(int position) {
        String name = itemsBean.get(indicator.getSelectedTabPosition()).getQun_name();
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
        intent.putExtra("fxId", mDongData.get(position).getFxid());
        intent.putExtra("state", "QuanSpace");
        intent.putExtra("position", position);
        startActivity(intent);
        // Cleared after starting, so the next feed response updates the existing adapter directly.
        MethodUtils.isRefresh = false;
    }

    /**
     * Action dialog for a row, stretched to the screen width. Own posts show delete and hide
     * report, and others' posts do the reverse. The share-all row hides when YN_zhuanfa is yes in
     * any case, and the pin-to-top row is always hidden. onDeleteClick must have filled
     * ShareToInfoModel.shareData first.
     */
    public void showOperateDialog(final int positionBig) {
        try {
            final Dialog setHeadDialog = new AlertDialog.Builder(instance).create();
            setHeadDialog.show();
            View mDialogView = View.inflate(instance, R.layout.item_operate_dialog, null);
            setHeadDialog.getWindow().setContentView(mDialogView);
            WindowManager windowManager = instance.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = setHeadDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            setHeadDialog.getWindow().setAttributes(lp);
            setHeadDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            RelativeLayout layout = (RelativeLayout) mDialogView.findViewById(R.id.re_wechatqq);
            RelativeLayout re_circle = (RelativeLayout) mDialogView.findViewById(R.id.re_circle);
            LinearLayout ll_shareAll = (LinearLayout) mDialogView.findViewById(R.id.ll_shareAll);
            LinearLayout ll_totop = (LinearLayout) mDialogView.findViewById(R.id.ll_totop);
            TextView view1 = (TextView) mDialogView.findViewById(R.id.tv_totop);
            LinearLayout ll_delete = (LinearLayout) mDialogView.findViewById(R.id.ll_delete);
            LinearLayout ll_jubao = (LinearLayout) mDialogView.findViewById(R.id.ll_jubao);
            ll_totop.setVisibility(View.GONE);
            // Ownership compares the post's user id as text with userid. Example: user id 25
            // matches userid "25".
            if ((mDongData.get(positionBig).getUser_id() + "").equals(userid)) {
                ll_jubao.setVisibility(View.GONE);
            } else {
                ll_delete.setVisibility(View.GONE);
            }
            if (mDongData.get(positionBig).getYN_zhuanfa().toLowerCase().equals("yes")) {
                ll_shareAll.setVisibility(View.GONE);
            }
            ll_shareAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adds the post id and PostModule to the shared ShareToInfoModel.shareData
                    // before the share sheet opens.
                    ShareToInfoModel.shareData.setId(mDongData.get(positionBig).getXxid() + "");
                    ShareToInfoModel.shareData.setShareModule("PostModule");
                    new ShareSheetDialog(instance, instance).builder().setTitle("")
                            .setShareModel(MethodUtils.ShowShare)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .show();
                    setHeadDialog.dismiss();
                }
            });
            re_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userid.equals("") || userid.equals("0")) {
                        MethodUtils.loginTip(instance);
                    } else {
                        Intent intent = new Intent(instance, SelectCircleShareActivity.class);
                        intent.putExtra("xxId", mDongData.get(positionBig).getXxid());
                        intent.putExtra("share", true);
                        intent.putExtra("status", "infoPageShare");
                        // Request code 100 reloads the feed from page 0 when this screen returns.
                        startActivityForResult(intent, 100);
                    }
                    setHeadDialog.dismiss();
                }
            });

            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirm dialog runs delete only on the positive button; the action
                    // dialog closes either way.
                    DialogUIUtils.showAlert(instance, "提示", "其他圈子的分享记录都将删除，只保留个人空间的帖子，确定删除？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            delete(positionBig);
                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show();
                    setHeadDialog.dismiss();
                }
            });

            ll_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userid.equals("") || userid.equals("0")) {
                        MethodUtils.loginTip(instance);
                    } else {
                        Intent intent = new Intent(instance, AccusationActivity.class);
                        intent.putExtra("xxId", mDongData.get(positionBig).getXxid() + "");
                        startActivity(intent);
                    }
                    setHeadDialog.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Deletes the post by its fxid with QuanID 0. On status 200 it removes the row locally and
     * lowers news_size to match. Other statuses show a failure toast, and request errors are
     * ignored.
     */
    private void delete(final int position) {
        String url = StringUtils.PERSONALSPACEDELETEQUAN + "?userID=" + userid + "&QuanID=" + 0 + "&fxid=" + mDongData.get(position).getFxid();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showToast(instance, "删除动态成功");
                        mDongData.remove(position);
                        adapter.notifyDataSetChanged();
                        news_size = news_size - 1;
                    } else {
                        ToastUtils.showToast(instance, "删除动态失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lists the post's circles from Quanitems in a full-width dialog. Tapping one opens that
     * circle's space, with its qunid as a string, and closes the dialog.
     */
    public void showBottomDialog(final int positionBig) {
        final Dialog setHeadDialog = new AlertDialog.Builder(instance).create();
        setHeadDialog.show();
        View mDialogView = View.inflate(instance, R.layout.item_bottomcircle_dialog, null);
        setHeadDialog.getWindow().setContentView(mDialogView);
        WindowManager windowManager = instance.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = setHeadDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        setHeadDialog.getWindow().setAttributes(lp);
        setHeadDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        ListView lv_circle = (ListView) mDialogView.findViewById(R.id.lv_circle);
        lv_circle.setAdapter(new SelectCirclePopitemAdapter(instance, mDongData.get(positionBig).getQuanitems(), userid));
        lv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(instance, CircleSpaceActivity.class);
                intent.putExtra("cId", mDongData.get(positionBig).getQuanitems().get(position).getQunid() + "");
                startActivity(intent);
                setHeadDialog.dismiss();
            }
        });
    }

    /**
     * The same URL is sent for like and unlike, with fxid added only when it is non-zero. isCancel
     * only chooses the response field: QuxiaoDz for unlike, DianZan for like, where 0 means
     * failure. On success the row's state and count move by one, so a like turns 5 into 6.
     */
    private void dianzan(final int position, final boolean isCancel) {
        String url = StringUtils.PERSONALSPACEDIANZAN + "?userId=" + userid + "&xxid=" + mDongData.get(position).getXxid();
        if (mDongData.get(position).getFxid() != 0) {
            url += "&fxid=" + mDongData.get(position).getFxid();
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (isCancel) {
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                        if (QuxiaoDz == 0) {
                            ToastUtils.showToast(instance, "取消点赞失败");
                        } else {
                            mDongData.get(position).setDZChushiState("No");
                            mDongData.get(position).setDianzanCount(mDongData.get(position).getDianzanCount() - 1);
                            adapter.setmData(mDongData);
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan == 0) {
                            ToastUtils.showToast(instance, "点赞失败");
                        } else {
                            mDongData.get(position).setDZChushiState("Yes");
                            mDongData.get(position).setDianzanCount(mDongData.get(position).getDianzanCount() + 1);
                            adapter.setmData(mDongData);
                        }
                    }

                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows or hides the back-to-top button as the list scrolls, and sends row taps to itemClick.
     */
    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // 停止滑动时，设置为false
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // getCount includes the footer, so this fires at the very bottom. The top
                        // check runs second, so it wins when both hold on a short list.
                        if (listview.getLastVisiblePosition() == listview.getCount() - 1) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    // 手指触摸滑动时，设置为true
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    // 快速滑动时，设置为false
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 手指滑动且列表底部超出屏幕时
                if (scrollFlag == true && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                    // 向下滑动时显示回到顶部按钮
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } // 向上滑动时隐藏
                    else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } // 其余情况什么都不做
                    else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Row taps take the same path as the adapter's onItemClick callback, and
                    // exceptions from itemClick are dropped.
                    if (position <= mDongData.size()) {
                        itemClick(position);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds the ShareModel for the share sheet. Video posts use the video cover and set the video
     * flag; other posts use the first picture or empty. deleteButtonListener and the position let
     * the sheet's delete go through NetConnectionUtils.deleteCircle.
     */
    private void shareClick(int position) {
        ShareModel shareModel = new ShareModel();
        if (mDongData.get(position).getVideoUrl() == null || mDongData.get(position).getVideoUrl().equals("")) {
            if (mDongData.get(position).getPicitems() == null || mDongData.get(position).getPicitems().size() == 0) {
                shareModel.setPicpath("");
            } else {
                shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
            }
            shareModel.setVideo(false);
        } else {
            shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
            shareModel.setVideo(true);
        }
        if (mDongData.get(position).getTitle() == null || mDongData.get(position).getTitle().equals("")) {
            shareModel.setTitle(mDongData.get(position).getTitle());
        } else {
            shareModel.setTitle(mDongData.get(position).getTitle());
        }
        shareModel.setUrl(mDongData.get(position).getShareUrl());
        shareModel.setContent(mDongData.get(position).getXXcontent());
        shareModel.setTaUserId(mDongData.get(position).getUser_id() + "");
        shareModel.setTaUserName(mDongData.get(position).getUserName());
        shareModel.setId(mDongData.get(position).getXxid() + "");
        shareModel.setShareModule("PostModule");
        new ShareSheetDialog(instance, instance).builder()
                .setTitle("")
                .setState("QuanSpace")
                .setPositionForList(position)
                .setListener(deleteButtonListener)
                .setShareModel(shareModel).setCancelable(false)
                .setCanceledOnTouchOutside(false).show();
    }

    /**
     * Re-reads userid, scrolls to the top and reloads page 0. The event is then removed from
     * EventBus's sticky events so it isn't delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void onRefreshEvent(RefreshFlyCircleEvent item) {
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        listview.smoothScrollToPosition(0);
        returnOperate();
        if (item != null) {
            EventBus.getDefault().removeStickyEvent(item);
        }
    }

    /**
     * Resets paging by setting index and yema to 0, re-enables the footer button and swaps in an
     * empty list, then requests page 0 with the overlay. The footer and load state reset at once,
     * before any response arrives.
     */
    private void returnOperate() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        mDongData = new ArrayList<>();
        initDongData(0, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the EventBus subscription made in setUpView.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * -1 means no list position. Otherwise the delete is sent with module spaceList, which is one
     * of the two modules onEvent accepts.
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
     * A pending MethodUtils.ShowShare opens the share sheet and is then cleared, so it shows only
     * once.
     */
    public void initData() {
        if (MethodUtils.ShowShare != null) {
            new ShareSheetDialog(instance, instance).builder().setTitle("")
                    .setShareModel(MethodUtils.ShowShare)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
            MethodUtils.ShowShare = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_search:
                intent = new Intent(instance, FlyCircleSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_fatie:
                // Posting needs a login; logged-in users go through MethodUtils.checkStatus first.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    MethodUtils.checkStatus(instance, userid);
                }
                break;
            case R.id.text_more:
                // 加载更多的操作
                loadData();
                break;
        }
    }

    /**
     * Setting isRefresh sends the response through message 1, and the index increase makes it
     * append, not replace. If news_size equals the list size the footer shows the end text;
     * otherwise page yema is requested. Example: after the first page, index becomes 10 and yema=1
     * is requested.
     */
    private void loadData() {
        MethodUtils.isRefresh = true;
        index = index + 10;
        if (news_size == mDongData.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            initDongData(yema, 0);
        }
    }

    /**
     * Pull-down reloads from page 0, the same as a tab change.
     */
    @Override
    public void onRefresh() {
        returnOperate();
    }

    /**
     * Pull-up goes through the same path as tapping the footer text.
     */
    @Override
    public void onLoad() {
        loadData();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

}
