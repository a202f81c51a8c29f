/*
 * Shows one circle's space: a header with the circle's picture, counts, tags and membership
 * button, above a paged list of posts that can be refreshed by pulling or extended from the footer
 * or the RefreshLayout load callback. onCreate binds views, builds the header and footer, and
 * requests page 0 through initDongData; onResume calls initData, which fetches the circle info
 * into mCircleData and fills the header. Each page is appended to the shared mDongData list, and
 * the Handler h applies the result to the ListView, using index, yema and news_size to tell a
 * first load from a later page and to detect the end. Row buttons arrive through the
 * OnCircleSpaceListener and send GET requests whose callbacks change mDongData in place.
 * DetailOperateEvent events received through EventBus apply the same kinds of change to the list.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.demievil.library.RefreshLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.activity.CircleGroupInfoActivity;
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
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpaceAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.SelectCirclePopitemAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.CircleSpaceInfoModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShareDialog;
import com.example.admin.flycenterpro.view.tagview.StringTagAdapter;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tagview.widget.TagFlowLayout;

/**
 * Serves as click listener for the toolbar, header and footer views and as both the pull-refresh
 * and bottom-load listener; onRefresh and onLoad only delegate to refreshData and loadData.
 */
public class CircleSpaceActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.iv_fatie)
    ImageView iv_fatie;
    /**
     * Shared Intent field: initView first reads the launch extras from it, after which most
     * navigation paths overwrite it with the intent they start.
     */
    Intent intent;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.lv_dongtai)
    ListView lv_dongtai;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    /**
     * Footer text and progress bar from list_item_more; they swap visibility while a page loads,
     * and tv_more is disabled with the end text once no further page remains.
     */
    private TextView tv_more;
    View footerLayout;
    View topLayout;
    private ProgressBar pb;
    /**
     * Recreated whenever a first page (index 0) arrives or an error view is shown; later pages
     * only hand it the current list through setmData.
     */
    PersonalSpaceAdapter adapter;
    /**
     * True only while the user drags the list; onScroll changes the back-to-top button only in
     * that state.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row recorded at the last direction change, compared with the current one to
     * tell a downward drag from an upward one.
     */
    private int lastVisibleItemPosition = 0;
    RelativeLayout rl_backgroud, relative_error, rl_fatie;
    private StringTagAdapter adaptertag;
    TagFlowLayout flow_layout;
    ImageView iv_privateQuan;
    ImageView iv_error;
    /**
     * Zero means the next successful page is a first load, so the handler builds a new adapter;
     * loadData adds 10 before each further page and every reset puts it back to 0.
     */
    int index = 0;
    /**
     * Total post count reported by the server, shown in tv_fabuCount and compared with
     * mDongData.size() in loadData; local deletions lower it by one.
     */
    int news_size = 0;
    /**
     * Sent as the yema parameter of the next page request. It is incremented only after a 200 page
     * response, so it stays 0 until one page has loaded, which message 2 uses to choose between
     * the empty or error view and the end-of-data footer.
     */
    int yema = 0;
    /**
     * Circle id from the cId extra; null or "0" shows the error view in initView. It is sent as
     * QuanID and GroupID and used as the chat target id.
     */
    String cId;
    TextView tv_error;
    /**
     * Assigned only by a 200 response in initData and null until then; header buttons, the operate
     * sheet and row clicks read it.
     */
    CircleSpaceInfoModel.ItemsBean mCircleData = null;
    LinearLayout linear_fatie;
    ImageView iv_circleimage, iv_renzhengicon, iv_operate, iv_chatroom, iv_update, iv_share;
    TextView tv_circle, tv_zongrenshu, tv_huoyuerenshu, tv_intro, tv_fabuCount;
    public String filename;
    ArrayList<String> picList;
    /**
     * Read from preferences with default "0"; every login check in this class treats "" and "0" as
     * signed out.
     */
    String userid;
    /**
     * Static reference set in onCreate and onResume, used as the Context for intents, toasts,
     * adapters and dialogs.
     */
    public static CircleSpaceActivity instance = null;
    /**
     * Posts in display order. Resets replace it with a new list and the handler passes the current
     * list to the adapter, so callbacks read the field rather than a saved reference.
     */
    List<PersonalSpaceModel.ItemsBean> mDongData;
    boolean isMine;
    /**
     * Set by a non-200 info response; chooses which of the two texts message 2 shows when no page
     * has loaded.
     */
    boolean isError = false;
    /**
     * Tag names for the header flow layout; replaced with a new list before each initData call
     * because initData only appends to it.
     */
    private List<String> sourceData;
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * Created in a field initialiser on the main thread, so messages are handled there: code 1
     * follows a 200 page, code 2 a non-200 page or info response, code 3 a missing network
     * connection.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    lv_dongtai.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 marks a first load or a reset, so a new adapter replaces the old one
                    // and the pull indicator stops; otherwise the existing adapter takes the
                    // enlarged list and the footer switches back from progress bar to text.
                    if (index == 0) {
                        adapter = new PersonalSpaceAdapter(instance, mDongData, isMine, userid, listener, true);
                        lv_dongtai.setAdapter(adapter);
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
                    // yema 0 means no page has loaded yet, so the list area becomes the error view
                    // without a footer; after at least one page, a failed further page only marks
                    // the footer finished and disables it.
                    if (yema == 0) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter = new PersonalSpaceAdapter(instance, mDongData, isMine, userid, listener, true);
                        lv_dongtai.setAdapter(adapter);
                        relative_error.setVisibility(View.VISIBLE);
                        // The footer is added only in initView, so once removed here it stays off
                        // the list for the rest of this screen's life.
                        lv_dongtai.removeFooterView(footerLayout);
                        if (isError) {
                            tv_error.setText("您的页面出错了~");
                        } else {
                            tv_error.setText("还没有人分享~");
                        }
                    } else {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                    }
                    break;
                // Sent before any request when NetWorkUtils reports no connection; the footer is
                // removed and the no-network image and text fill the error view.
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter = new PersonalSpaceAdapter(instance, mDongData, isMine, userid, listener, true);
                    lv_dongtai.setAdapter(adapter);
                    lv_dongtai.removeFooterView(footerLayout);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Callbacks from PersonalSpaceAdapter rows; each position is used directly as an index into
     * mDongData, without a header offset.
     */
    private OnCircleSpaceListener listener = new OnCircleSpaceListener() {
        @Override
        public void onItemClick(int position) {

        }

        @Override
        public void onDeleteClick(int position) {
            // Builds share data for the post and then opens showOperateDialog; deleting happens
            // only from that sheet. The static ShareToInfoModel fields and shareData are filled
            // first because the sheet's share-all entry reads ShareToInfoModel.shareData. A post
            // with a video uses its video cover and is marked as video; otherwise the first
            // picture is used, or "" when there is none.
            ShareModel shareModel = new ShareModel();
            if (mDongData.get(position).getVideoUrl() == null || mDongData.get(position).getVideoUrl().equals("")) {
                if (mDongData.get(position).getPicitems() == null || mDongData.get(position).getPicitems().size() == 0) {
                    ShareToInfoModel.picpath = "";
                    shareModel.setPicpath("");
                } else {
                    ShareToInfoModel.picpath = mDongData.get(position).getPicitems().get(0).getPath();
                    shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
                }
                shareModel.setVideo(false);
            } else {
                ShareToInfoModel.picpath = mDongData.get(position).getVideoPicUrl();
                shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
                shareModel.setVideo(true);
            }
            // A null or empty title clears the static title field, while shareModel keeps the
            // post's own value.
            if (mDongData.get(position).getTitle() == null || mDongData.get(position).getTitle().equals("")) {
                ShareToInfoModel.title = "";
                shareModel.setTitle(mDongData.get(position).getTitle());
            } else {
                ShareToInfoModel.title = mDongData.get(position).getTitle();
                shareModel.setTitle(mDongData.get(position).getTitle());
            }
            ShareToInfoModel.content = mDongData.get(position).getXXcontent();
            ShareToInfoModel.xxId = mDongData.get(position).getXxid() + "";
            shareModel.setUrl(mDongData.get(position).getShareUrl());
            shareModel.setContent(mDongData.get(position).getXXcontent());
            ShareToInfoModel.shareData = shareModel;
            showOperateDialog(position);
        }

        @Override
        public void onHeadImageClick(int position) {
            // Opens the poster's personal space with user_id converted to a string extra.
            Intent intent = new Intent(instance, PersonalSpaceActivity.class);
            intent.putExtra("tauserId", mDongData.get(position).getUser_id() + "");
            startActivity(intent);
        }

        @Override
        public void onHrefClick(int position) {
            // Routes by ShareModule to the screen for the shared object. Most branches parse
            // ShareObjectID with Integer.parseInt, so a non-numeric id throws
            // NumberFormatException there; the circle, user space, service and insurance branches
            // pass it as a string. Example: ShareModule "ShareShopCommodityPintuan" with id "57"
            // opens CompanyShopDetailActivity with sale_id 57 and type "pintuan".
            if (mDongData.get(position).getShareModule().equals("ShareXwzxM")) {
                intent = new Intent(instance, FlyInformationDetailActivity.class);
                intent.putExtra("fly_infomation_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("ShareShopM")) {
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("ShareShopCommodity")) {
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("ShareShopCommodityPintuan")) {
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                intent.putExtra("type", "pintuan");
            } else if (mDongData.get(position).getShareModule().equals("ShareShopFxpxM")) {
                intent = new Intent(instance, CompanyTrainingDetailActivity.class);
                intent.putExtra("training_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("ShareShopFxtyM")) {
                intent = new Intent(instance, CompanyExpeDetailActivity.class);
                intent.putExtra("tiyan_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("ShareShopFjzlM")) {
                intent = new Intent(instance, CompanyLeasingDetailActivity.class);
                intent.putExtra("leasing_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("ShareFxjdM")) {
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
            } else if (mDongData.get(position).getShareModule().equals("ShareNewsFlashListM")) {
                intent = new Intent(instance, ProductNewsActivity.class);
            } else if (mDongData.get(position).getShareModule().equals("ShareNewsFlashDetailM")) {
                intent = new Intent(instance, ProductNewsDetailActivity.class);
                intent.putExtra("kxId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("ShareFlyService")) {
                intent = new Intent(instance, FlyServiceDetailActivity.class);
                intent.putExtra("serviceUrl", mDongData.get(position).getShareObjectID());
            } else if (mDongData.get(position).getShareModule().equals("ShareFlyServiceList")) {
                intent = new Intent(instance, FlyServiceActivity.class);
            } else if (mDongData.get(position).getShareModule().equals("ShareFlyInsurance")) {
                intent = new Intent(instance, FlyInsuranceDetailActivity.class);
                intent.putExtra("insuranceId", mDongData.get(position).getShareObjectID());
            } else if (mDongData.get(position).getShareModule().equals("ShareFlyStrategy")) {
                intent = new Intent(instance, StrategyDetailActivity.class);
                intent.putExtra("strategyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else if (mDongData.get(position).getShareModule().equals("PostModule")) {
                // A post module opens the post detail with transfer true, the circle id and
                // privacy and the row index; it reads mCircleData, so it needs the circle info to
                // have loaded.
                intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                intent.putExtra("xxId", mDongData.get(position).getXxid());
                intent.putExtra("transfer", true);
                intent.putExtra("quanId", cId);
                intent.putExtra("privateCircle", mCircleData.getYNPrivate());
                intent.putExtra("state", "circleSpace");
                intent.putExtra("position", position);
            } else if (mDongData.get(position).getShareModule().equals("ShareFlyMaterialM")) {
                intent = new Intent(instance, FlyDataDetailActivity.class);
                intent.putExtra("fly_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
            } else {
                // Any other module opens the post's YuanDetailUrl in FlyCircleShareActivity;
                // titles containing one fixed phrase get the outlink flag and all others weblink,
                // so the title must be non-null here.
                intent = new Intent(instance, FlyCircleShareActivity.class);
                intent.putExtra("title", mDongData.get(position).getTitle());
                intent.putExtra("url", mDongData.get(position).getYuanDetailUrl());
                if (mDongData.get(position).getTitle().contains("帮助手册")) {
                    intent.putExtra("outlink", true);
                } else {
                    intent.putExtra("weblink", true);
                }
            }
            startActivity(intent);
        }

        @Override
        public void onGoodClick(int position, boolean isCancel) {
            // isCancel chooses between undoing and adding the like; dianzan changes the row only
            // after the server confirms.
            dianzan(position, isCancel);
        }

        @Override
        public void onVideoClick(int position) {
            Intent intent = new Intent(instance, VideoPlayerActivity.class);
            // A null or empty video URL shows a toast instead of starting the player.
            if (mDongData.get(position).getVideoUrl() == null || mDongData.get(position).getVideoUrl().equals("")) {
                ToastUtils.showToast(instance, "视频不存在");
            } else {
                intent.putExtra("videoUrl", mDongData.get(position).getVideoUrl());
                intent.putExtra("videoPicpath", mDongData.get(position).getVideoPicUrl());
                startActivity(intent);
            }
        }

        @Override
        public void onCollectionClick(int position, boolean isCancel) {
            changeCollectionData(position, isCancel);
        }

        @Override
        public void onCommenClick(int position) {
            // Opens the comment screen with the row's index in mDongData as position and the state
            // "circleSpace".
            intent = new Intent(getApplicationContext(), PersonalSpacePActivity.class);
            intent.putExtra("xxId", mDongData.get(position).getXxid());
            intent.putExtra("fxId", mDongData.get(position).getFxid());
            intent.putExtra("state", "circleSpace");
            intent.putExtra("position", position);
            startActivity(intent);
        }

        @Override
        public void onImageClick(int position, int index, View view) {
        }

        @Override
        public void onCircleNameClick(int position) {
            // Fills the same share data as onDeleteClick and then lists the post's circles through
            // showBottomDialog. Here an empty picture or title leaves the static ShareToInfoModel
            // fields as they were, and the video flag of shareModel is not set.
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
            ShareToInfoModel.shareData = shareModel;
            showBottomDialog(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: instance must be set before initView, which passes it to
        // SharePreferenceUtils; ButterKnife.bind must run before initView adds header and footer
        // to lv_dongtai; initView sets cId and userid, which initDongData(0) puts into its URL.
        // The circle info is requested in onResume, which runs after this.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_space);
        instance = this;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initSwipeRefresh();
        initDongData(0);
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailOperateEvent item) {
        if (item.getModule().equals("circleSpace")) {
            item.setPosition(item.getPosition() - 1);
            // Removes the post locally and lowers the shown count by one without a request.
            if (item.getOperateType().equals("delete")) {
                mDongData.remove(item.getPosition());
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
                news_size = news_size - 1;
                tv_fabuCount.setText("共发布(" + news_size + "条)");
            } else if (item.getOperateType().equals("totop")) {
                PersonalSpaceModel.ItemsBean itemsBean = mDongData.get(item.getPosition());
                itemsBean.setZhiDingstate("1");
                mDongData.remove(item.getPosition());
                mDongData.add(0, itemsBean);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("canceltotop")) {
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                mDongData = new ArrayList<>();
                initDongData(0);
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

    private void initData() {
        // The listener is set again because one pending branch below clears it with null; without
        // this the button would stay inert after the state changes on a later load. onError and
        // any exception while parsing or binding are ignored, leaving the header as it was.
        iv_operate.setOnClickListener(this);
        String url = StringUtils.CIRCLESPACEINFO + "?QuanID=" + cId + "&MyuserID=" + userid;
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
                        // Only the first item of the response is used as the circle.
                        mCircleData = groupInfoModel.getItems().get(0);
                        Glide.with(instance).load(mCircleData.getQun_pic()).apply(new RequestOptions().placeholder(R.mipmap.quanliao_touxiang)).into(iv_circleimage);
                        tv_circle.setText(mCircleData.getQun_name());
                        tv_title.setText(mCircleData.getQun_name());
                        tv_intro.setText("简介:" + mCircleData.getQun_notice());
                        tv_zongrenshu.setText(mCircleData.getGroupVipCount() + "人");
                        tv_huoyuerenshu.setText(mCircleData.getGroupOnlineCount() + "人");
                        // YN_Renzheng is compared case-insensitively, so "Yes", "YES" and "yes"
                        // all show the icon.
                        if (mCircleData.getYN_Renzheng().toLowerCase().equals("yes")) {
                            iv_renzhengicon.setVisibility(View.VISIBLE);
                        } else {
                            iv_renzhengicon.setVisibility(View.GONE);
                        }
                        // Private circles show the private badge and hide the share button;
                        // showOperateDialog also hides the share-all entry for them.
                        if (mCircleData.getYNPrivate().equals("YPrivate")) {
                            iv_privateQuan.setVisibility(View.VISIBLE);
                            iv_share.setVisibility(View.GONE);
                        } else {
                            iv_share.setVisibility(View.VISIBLE);
                            iv_privateQuan.setVisibility(View.GONE);
                        }
                        // The button image follows YN_AddState: "No_qunVip" and "common" each have
                        // their own image. For "Admin" and any other value iv_update is shown;
                        // "Admin" gets the "common" image, while other states follow YN_Renzheng,
                        // and a YN_Renzheng other than yes or no leaves the button without a
                        // listener until the next initData.
                        if (mCircleData.getYN_AddState().equals("No_qunVip")) {//加入圈子
                            iv_operate.setImageResource(R.mipmap.qkj_anniu_jiaru);
                        } else if (mCircleData.getYN_AddState().equals("common")) {//退出
                            iv_operate.setImageResource(R.mipmap.qkj_anniu_tuic);
                        } else {
                            if (mCircleData.getYN_AddState().equals("Admin")) {
                                iv_operate.setImageResource(R.mipmap.qkj_anniu_tuic);
                            } else if (mCircleData.getYN_Renzheng().toLowerCase().equals("no")) {
                                iv_operate.setImageResource(R.mipmap.anniu_qiye_qygl);
                                iv_operate.setOnClickListener(instance);
                            } else if (mCircleData.getYN_Renzheng().toLowerCase().equals("yes")) {
                                iv_operate.setImageResource(R.mipmap.anniu_qiye_qxgl);
                            } else {
                                iv_operate.setImageResource(R.mipmap.anniu_qiye_shz);
                                iv_operate.setOnClickListener(null);
                            }
                            iv_update.setVisibility(View.VISIBLE);
                        }
                        // Standard labels are added first and custom ones after, the same order
                        // iv_update copies into CreateGroupModel.selectItems.
                        if (mCircleData.getLabitems() != null && mCircleData.getLabitems().size() != 0) {
                            for (int i = 0; i < mCircleData.getLabitems().size(); i++) {
                                sourceData.add(mCircleData.getLabitems().get(i).getLabelName());
                            }
                        }
                        if (mCircleData.getZDYitems() != null && mCircleData.getZDYitems().size() != 0) {
                            for (int i = 0; i < mCircleData.getZDYitems().size(); i++) {
                                sourceData.add(mCircleData.getZDYitems().get(i).getLabelName());
                            }
                        }
                        adaptertag = new StringTagAdapter(instance, sourceData, null);
                        flow_layout.setAdapter(adaptertag);
                    } else {
                        // A non-200 info response turns the screen into the error view: header
                        // background and posting row hidden, a top padding of 300 on the error
                        // view, and isError set so message 2 shows the page-error text.
                        rl_backgroud.setVisibility(View.GONE);
                        rl_fatie.setVisibility(View.GONE);
                        relative_error.setPadding(0, 300, 0, 0);
                        isError = true;
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void initView() {
        // Builds the list header from list_item_topcirclespace and the footer from list_item_more;
        // both are added before any setAdapter call, which ListView requires on older platform
        // versions.
        intent = getIntent();
        cId = intent.getStringExtra("cId");
        // A missing userid becomes "0", the value the login checks treat as signed out.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        sourceData = new ArrayList<>();
        topLayout = getLayoutInflater().inflate(R.layout.list_item_topcirclespace, null);
        flow_layout = (TagFlowLayout) topLayout.findViewById(R.id.flow_layout);
        iv_privateQuan = (ImageView) topLayout.findViewById(R.id.iv_privateQuan);
        rl_backgroud = (RelativeLayout) topLayout.findViewById(R.id.rl_backgroud);
        iv_circleimage = (ImageView) topLayout.findViewById(R.id.iv_circleimage);
        iv_renzhengicon = (ImageView) topLayout.findViewById(R.id.iv_renzhengicon);
        tv_circle = (TextView) topLayout.findViewById(R.id.tv_circle);
        tv_zongrenshu = (TextView) topLayout.findViewById(R.id.tv_zongrenshu);
        tv_huoyuerenshu = (TextView) topLayout.findViewById(R.id.tv_huoyuerenshu);
        iv_chatroom = (ImageView) topLayout.findViewById(R.id.iv_chatroom);
        iv_operate = (ImageView) topLayout.findViewById(R.id.iv_operate);
        tv_intro = (TextView) topLayout.findViewById(R.id.tv_intro);
        tv_fabuCount = (TextView) topLayout.findViewById(R.id.tv_fabuCount);
        linear_fatie = (LinearLayout) topLayout.findViewById(R.id.linear_fatie);
        iv_update = (ImageView) topLayout.findViewById(R.id.iv_update);
        iv_update.setOnClickListener(this);
        relative_error = (RelativeLayout) topLayout.findViewById(R.id.relative_error);
        iv_error = (ImageView) topLayout.findViewById(R.id.iv_error);
        tv_error = (TextView) topLayout.findViewById(R.id.tv_error);
        rl_fatie = (RelativeLayout) topLayout.findViewById(R.id.rl_fatie);
        iv_share = (ImageView) topLayout.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        // Header child views are looked up once above, so all later header updates go through
        // those fields rather than new lookups.
        lv_dongtai.addHeaderView(topLayout);
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        lv_dongtai.addFooterView(footerLayout);
        rl_backgroud.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        iv_righticon.setImageResource(R.mipmap.lty_tubiao_renqun);
        iv_circleimage.setOnClickListener(this);
        iv_chatroom.setOnClickListener(this);
        iv_operate.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        linear_fatie.setOnClickListener(this);
        iv_fatie.setOnClickListener(this);
        iv_renzhengicon.setOnClickListener(this);
        mDongData = new ArrayList<>();
        //错误页面
        if (cId == null || cId.equals("0")) {
            rl_backgroud.setVisibility(View.GONE);
            rl_fatie.setVisibility(View.GONE);
            adapter = new PersonalSpaceAdapter(instance, mDongData, isMine, userid, listener, true);
            lv_dongtai.setAdapter(adapter);
            relative_error.setVisibility(View.VISIBLE);
            lv_dongtai.removeFooterView(footerLayout);
            tv_error.setText("您的页面出错了~");
        }
    }

    public void initSwipeRefresh() {
        // Registers this activity for pull refresh and bottom load and hands lv_dongtai to the
        // RefreshLayout as its child view.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(lv_dongtai);
        // 设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
    }

    public void showOperateDialog(final int positionBig) {
        // Shows the per-post action sheet for mDongData[positionBig]; entries are hidden according
        // to ownership, forwarding, privacy and membership, and each entry's click closes the
        // sheet.
        final Dialog setHeadDialog = new AlertDialog.Builder(this).create();
        // show() runs before the window content is replaced, so the AlertDialog's own layout is
        // already installed and does not overwrite the custom view.
        setHeadDialog.show();
        View mDialogView = View.inflate(getApplicationContext(), R.layout.item_operate_dialog, null);
        setHeadDialog.getWindow().setContentView(mDialogView);
        Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = setHeadDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度为屏幕全宽
        setHeadDialog.getWindow().setAttributes(lp);
        setHeadDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final RelativeLayout layout = (RelativeLayout) mDialogView.findViewById(R.id.re_wechatqq);
        RelativeLayout re_circle = (RelativeLayout) mDialogView.findViewById(R.id.re_circle);
        LinearLayout ll_shareAll = (LinearLayout) mDialogView.findViewById(R.id.ll_shareAll);
        LinearLayout ll_totop = (LinearLayout) mDialogView.findViewById(R.id.ll_totop);
        final TextView tv_totop = (TextView) mDialogView.findViewById(R.id.tv_totop);
        LinearLayout ll_delete = (LinearLayout) mDialogView.findViewById(R.id.ll_delete);
        LinearLayout ll_jubao = (LinearLayout) mDialogView.findViewById(R.id.ll_jubao);
        LinearLayout ll_circle = (LinearLayout) mDialogView.findViewById(R.id.ll_circle);
        // The circle entry is always hidden; report is hidden on the user's own post; share-all is
        // hidden for forwarded posts (YN_zhuanfa yes) and private circles. "No_qunVip" users lose
        // pin and delete; "common" users lose pin plus report on their own posts or delete on
        // others'; "Admin" and other states keep both. Any exception here, such as a null
        // mCircleData, stops the remaining steps and leaves their entries visible.
        try {
            ll_circle.setVisibility(View.GONE);
            if ((mDongData.get(positionBig).getUser_id() + "").equals(userid)) {
                ll_jubao.setVisibility(View.GONE);
            }
            if (mDongData.get(positionBig).getYN_zhuanfa().toLowerCase().equals("yes") || mCircleData.getYNPrivate().equals("YPrivate")) {
                ll_shareAll.setVisibility(View.GONE);
            }

            if (mCircleData.getYN_AddState().equals("No_qunVip")) {
                ll_totop.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
            } else if (mCircleData.getYN_AddState().equals("common")) {
                if ((mDongData.get(positionBig).getUser_id() + "").equals(userid)) {
                    ll_totop.setVisibility(View.GONE);
                    ll_jubao.setVisibility(View.GONE);
                } else {
                    ll_totop.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.GONE);
                }
            }
            // ZhiDingstate "1" means pinned, so the entry offers unpinning. Bounds are set because
            // setCompoundDrawables draws nothing for a drawable whose bounds were never set.
            if (mDongData.get(positionBig).getZhiDingstate().equals("1")) {
                Drawable img = getResources().getDrawable(R.mipmap.kongjian_icon_qxzd);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_totop.setCompoundDrawables(img, null, null, null);
                tv_totop.setText("取消置顶");
            } else {
                Drawable img = getResources().getDrawable(R.mipmap.kongjian_icon_annzhiding);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_totop.setCompoundDrawables(img, null, null, null);
                tv_totop.setText("置顶");
            }
        } catch (Exception e) {

        }

        // Share-all relies on ShareToInfoModel.shareData having been filled by onDeleteClick
        // before this sheet opened; it only adds the post id and module.
        ll_shareAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareToInfoModel.shareData.setId(mDongData.get(positionBig).getXxid() + "");
                ShareToInfoModel.shareData.setShareModule("PostModule");
                ShareDialog dialog = new ShareDialog(instance, ShareToInfoModel.shareData);
                dialog.show();
                setHeadDialog.dismiss();
            }
        });

        // Forwarding to another circle needs a login; request code 100 makes onActivityResult
        // reload the list from page 0 when the result is RESULT_OK.
        re_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    // 转发到圈子
                    Intent intent = new Intent(instance, SelectCircleShareActivity.class);
                    intent.putExtra("xxId", mDongData.get(positionBig).getXxid());
                    intent.putExtra("share", true);
                    intent.putExtra("status", "infoPageShare");
                    startActivityForResult(intent, 100);
                }
                setHeadDialog.dismiss();
            }
        });

        // Sends 0 as the xxid parameter with the post's fxid; the server's ZDstate reply tells
        // totop whether the post was pinned or unpinned.
        ll_totop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                totop(0, mDongData.get(positionBig).getFxid(), positionBig);
                setHeadDialog.dismiss();
            }
        });
        // Deletion asks for confirmation in a second dialog, and this sheet closes immediately
        // whatever the answer.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.showAlert(instance, "提示", "确定要删除该动态？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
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
        // Reporting needs a login and passes xxId as a string extra.
        ll_jubao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
    }

    /**
     * On status 200, "Top" moves the post to index 0 locally, while "CancelTop" resets paging and
     * reloads page 0 so the server's order returns. Any other status shows a failure toast;
     * onError does nothing.
     */
    private void totop(int xxId, final int fxId, final int position) {
        String url = StringUtils.QUANSPACETOTOP + "?xxid=" + xxId + "&fxid=" + fxId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        if (jsonObject.getString("ZDstate").equals("Top")) {
                            PersonalSpaceModel.ItemsBean itemsBean = mDongData.get(position);
                            itemsBean.setZhiDingstate("1");
                            mDongData.remove(position);
                            mDongData.add(0, itemsBean);
                            adapter.setmData(mDongData);
                            adapter.notifyDataSetChanged();
                            ToastUtils.showToast(instance, "置顶成功");
                        } else if (jsonObject.getString("ZDstate").equals("CancelTop")) {
                            ToastUtils.showToast(instance, "取消置顶成功");
                            index = 0;
                            yema = 0;
                            tv_more.setEnabled(true);
                            tv_more.setText("加载更多");
                            mDongData = new ArrayList<>();
                            initDongData(0);
                        }
                    } else {
                        ToastUtils.showToast(instance, "操作失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the collection of a post and updates the row only after the server reports success.
     * A post whose YN_zhuanfa is "no" sends an empty fxid, any other sends the post's fxid.
     * Example: isCancel true with QuxiaoSC 1 sets SCChushiState "No" and lowers ShoucangCount from
     * 5 to 4; QuxiaoSC 0 only shows a toast.
     */
    public void changeCollectionData(final int position, final boolean isCancel) {
        String url = StringUtils.PERSONALSPACESHOUCANG + "?userId=" + userid + "&xxid=" + mDongData.get(position).getXxid();
        if (mDongData.get(position).getYN_zhuanfa().toLowerCase().equals("no")) {
            url = url + "&fxid=";
        } else {
            url = url + "&fxid=" + mDongData.get(position).getFxid();
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (isCancel) {
                        int QuxiaoSC = jsonObject.getInt("QuxiaoSC");
                        if (QuxiaoSC == 0) {
                            ToastUtils.showToast(instance, "取消收藏失败");
                        } else {
                            mDongData.get(position).setSCChushiState("No");
                            mDongData.get(position).setShoucangCount(mDongData.get(position).getShoucangCount() - 1);
                            adapter.setmData(mDongData);
                        }
                    } else {
                        int ShouCang = jsonObject.getInt("ShouCang");
                        if (ShouCang == 0) {
                            ToastUtils.showToast(instance, "收藏失败");
                        } else {
                            mDongData.get(position).setSCChushiState("Yes");
                            mDongData.get(position).setShoucangCount(mDongData.get(position).getShoucangCount() + 1);
                            adapter.setmData(mDongData);
                        }
                    }
                    // Redraws in both branches, including failure; a missing key throws
                    // JSONException, which skips the redraw.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lists the circles attached to the post; choosing one opens that circle's space in a new
     * CircleSpaceActivity with Qunid passed as the cId string. Unlike the operate sheet, this
     * dialog spans the full width.
     */
    public void showBottomDialog(final int positionBig) {
        final Dialog setHeadDialog = new AlertDialog.Builder(this).create();
        setHeadDialog.show();
        View mDialogView = View.inflate(getApplicationContext(), R.layout.item_bottomcircle_dialog, null);
        setHeadDialog.getWindow().setContentView(mDialogView);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = setHeadDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度为屏幕全宽
        setHeadDialog.getWindow().setAttributes(lp);
        setHeadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView lv_circle = (ListView) mDialogView.findViewById(R.id.lv_circle);
        lv_circle.setAdapter(new SelectCirclePopitemAdapter(instance, mDongData.get(positionBig).getQuanitems(), userid));
        lv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Lookup failures are ignored and the dialog still closes after them.
                try {
                    intent = new Intent(instance, CircleSpaceActivity.class);
                    intent.putExtra("cId", mDongData.get(positionBig).getQuanitems().get(position).getQunid() + "");
                    startActivity(intent);
                } catch (Exception e) {

                }
                setHeadDialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as changeCollectionData with the DianZan and QuxiaoDz keys, but fxid is always
     * sent. Example: a post at 3 likes receiving DianZan 1 becomes DZChushiState "Yes" with 4
     * likes.
     */
    private void dianzan(final int position, final boolean isCancel) {
        String url = StringUtils.PERSONALSPACEDIANZAN + "?userId=" + userid + "&xxid=" + mDongData.get(position).getXxid() + "&fxid=" + mDongData.get(position).getFxid();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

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
     * Removes the post only after status 200, then lowers news_size and updates the count text.
     * position was fixed when the sheet opened, so it assumes mDongData was not replaced or
     * reordered in between.
     */
    private void delete(final int position) {
        String url = StringUtils.PERSONALSPACEDELETEQUAN + "?userID=" + userid + "&QuanID=" + cId + "&fxid=" + mDongData.get(position).getFxid();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showToast(instance, "删除动态成功");
                        mDongData.remove(position);
                        adapter.setmData(mDongData);
                        adapter.notifyDataSetChanged();
                        news_size = news_size - 1;
                        tv_fabuCount.setText("圈子动态(" + news_size + "条)");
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
     * Requests the page given by size, sent as yema, and appends its items to mDongData; callers
     * reset mDongData, index and yema themselves before asking for page 0. Without a connection no
     * request is sent and message 3 shows the offline view.
     */
    private void initDongData(final int size) {
        String url = StringUtils.CIRCLESPACEHOME + "?MyuserID=" + userid + "&QuanID=" + cId + "&yema=" + size;
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // A failed request stops the refresh and loading indicators and shows a toast.
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    ToastUtils.showToast(instance, "网络请求失败");
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    // Nothing in this method catches a Gson parse failure, so an unparsable
                    // response throws out of onResponse before any message is sent.
                    PersonalSpaceModel personalInfoModel = gson.fromJson(response, PersonalSpaceModel.class);
                    if (personalInfoModel.getStatus() == 200) {
                        for (int i = 0; i < personalInfoModel.getItems().size(); i++) {
                            mDongData.add(personalInfoModel.getItems().get(i));
                        }
                        // The total count is read from the last loaded item's xxcount. loadData
                        // compares it with mDongData.size() to decide whether more pages exist. A
                        // circle with no posts yet counts 0.
                        news_size = mDongData.isEmpty() ? 0 : mDongData.get(mDongData.size() - 1).getXxcount();
                        tv_fabuCount.setText("圈子动态(" + news_size + "条)");
                        // yema advances only on success, so loading more after a failure asks for
                        // the same page again.
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    private void initListener() {
        lv_dongtai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions include the header, so one is subtracted; the header (0) and the
                // footer (size + 1) are ignored. Example: with 10 posts, position 1 opens index 0
                // and position 11 is the footer and does nothing.
                if (position > 0 && position <= mDongData.size()) {
                    intent = new Intent(getApplicationContext(), PersonalSpaceDetailActivity.class);
                    int xxId = mDongData.get(position - 1).getXxid();
                    intent.putExtra("xxId", xxId);
                    intent.putExtra("fxId", mDongData.get(position - 1).getFxid());
                    intent.putExtra("state", "circleSpace");
                    intent.putExtra("quanId", cId);
                    intent.putExtra("privateCircle", mCircleData.getYNPrivate());
                    intent.putExtra("power", mCircleData.getYN_AddState());
                    // position is passed with the header offset still in it.
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        lv_dongtai.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When idle, reaching the last row shows the button and being at the top
                        // hides it; the top check runs second, so a list short enough to show both
                        // ends leaves it hidden.
                        if (lv_dongtai.getLastVisiblePosition() == (lv_dongtai.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (lv_dongtai.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    // 正在滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    // 飞速滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // During a drag whose list bottom reaches the window height, moving down the list
                // shows the button and moving up hides it; an unchanged first row returns early
                // without updating lastVisibleItemPosition.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(lv_dongtai) >= DensityUtils.getWindowHeight(instance)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads the circle info on every resume, including the first one after onCreate, so the
        // header follows the server's current state whenever the screen returns; sourceData is
        // replaced first so tags are not appended twice.
        super.onResume();
        instance = this;
        sourceData = new ArrayList<>();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for toolbar, header and footer views by id. Several cases read
        // mCircleData and so depend on initData having succeeded.
        switch (v.getId()) {
            case R.id.iv_leftback://返回按钮
                finish();
                break;
            case R.id.iv_rightmenu://右边设置按钮
                intent = new Intent(instance, CircleGroupInfoActivity.class);
                intent.putExtra("groupId", cId);
                startActivity(intent);
                break;
            case R.id.iv_backtotop://回到顶部按钮
                lv_dongtai.smoothScrollToPosition(0);
                break;
            case R.id.iv_fatie://发帖子
                // Posting needs a login; MethodUtils.checkStatus receives the user id for the
                // rest.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    MethodUtils.checkStatus(instance,userid);
                }
                break;
            case R.id.iv_share://圈子分享
                // Sharing the circle needs a login and a non-empty share URL; the picture prefers
                // Yuan_TXPicpath and falls back to Qun_pic.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    ShareModel shareModel = new ShareModel();
                    shareModel.setContent(mCircleData.getQun_notice());
                    shareModel.setUrl(mCircleData.getShareUrl());
                    shareModel.setTitle(mCircleData.getQun_name());
                    if (mCircleData.getYuan_TXPicpath() == null || mCircleData.getYuan_TXPicpath().equals("")) {
                        shareModel.setPicpath(mCircleData.getQun_pic());
                    } else {
                        shareModel.setPicpath(mCircleData.getYuan_TXPicpath());
                    }
                    if (shareModel.getUrl() == null || shareModel.getUrl().equals("")) {
                        ToastUtils.showToast(instance, "无效的链接");
                    } else {
                        shareModel.setId(cId + "");
                        shareModel.setShareModule("ShareQuanSpaceM");
                        ShareDialog dialog = new ShareDialog(instance, shareModel);
                        dialog.show();
                    }
                }
                break;
            case R.id.iv_operate://加入、退出圈子或企业关联
                // Needs a login, then follows YN_AddState: "No_qunVip" opens CircleApplyToActivity
                // with status 1; "common" or "Admin" confirms and calls exitToCircle; any other
                // state uses YN_Renzheng, "no" opening CertificationActivity and "yes" confirming
                // cancelContact, while other values do nothing.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    if (mCircleData.getYN_AddState().equals("No_qunVip")) {
                        intent = new Intent(instance, CircleApplyToActivity.class);
                        intent.putExtra("status", 1);
                        intent.putExtra("groupId", cId + "");
                        startActivity(intent);
                    } else if (mCircleData.getYN_AddState().equals("common") || mCircleData.getYN_AddState().equals("Admin")) {
                        DialogUIUtils.showAlert(instance, "提示", "确定要退出圈子吗？\n 退出后将不会再收到消息", "", "", "退出", "取消", false, false, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                exitToCircle();
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
                    } else {
                        if (mCircleData.getYN_Renzheng().toLowerCase().equals("no")) {
                            intent = new Intent(instance, CertificationActivity.class);
                            intent.putExtra("cId", cId);
                            startActivity(intent);
                        } else if (mCircleData.getYN_Renzheng().toLowerCase().equals("yes")) {
                            DialogUIUtils.showAlert(instance, "提示", "确定取消企业关联吗？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                    cancelContact();
                                }

                                @Override
                                public void onNegative() {

                                }
                            }).show();

                        }
                    }
                }
                break;
            // The footer text works as a manual load-more button, the same path as the
            // RefreshLayout load callback.
            case R.id.text_more://加载更多按钮
                loadData();
                break;
            case R.id.iv_circleimage://头像
                // The photo viewer gets a one-item list, Yuan_TXPicpath when present, else
                // Qun_pic, starting at index 0.
                picList = new ArrayList<>();
                if (mCircleData.getYuan_TXPicpath() == null || mCircleData.getYuan_TXPicpath().equals("")) {
                    picList.add(mCircleData.getQun_pic());
                } else {
                    picList.add(mCircleData.getYuan_TXPicpath());
                }
                intent = new Intent(instance, PhotoViewMineActivity.class);
                intent.putExtra("PhotoList", picList);
                intent.putExtra("Index", 0);
                startActivity(intent);
                break;
            case R.id.iv_renzhengicon:
                intent = new Intent(instance, FlyCompanyDetailActivity.class);
                intent.putExtra("companyId", mCircleData.getCompanyId());
                startActivity(intent);
                break;
            case R.id.iv_chatroom:
                inchatroom();
                break;
            case R.id.iv_update:
                //更改标签
                CreateGroupModel.selectItems = new ArrayList<>();
                if (mCircleData.getLabitems() != null && mCircleData.getLabitems().size() != 0) {
                    for (int i = 0; i < mCircleData.getLabitems().size(); i++) {
                        CreateGroupModel.selectItems.add(mCircleData.getLabitems().get(i).getLabelName());
                    }
                }
                if (mCircleData.getZDYitems() != null && mCircleData.getZDYitems().size() != 0) {
                    for (int i = 0; i < mCircleData.getZDYitems().size(); i++) {
                        CreateGroupModel.selectItems.add(mCircleData.getZDYitems().get(i).getLabelName());
                    }
                }
                intent = new Intent(instance, UpdateTagViewActivity.class);
                intent.putExtra("xxId", cId);
                startActivity(intent);
                break;
        }
    }

    private void inchatroom() {
        // Needs a login; non-members are asked to apply first, and anyone else opens a RongIM
        // group conversation with cId as target id and the circle name as title.
        if (userid.equals("") || userid.equals("0")) {
            MethodUtils.loginTip(instance);
        } else {
            if (mCircleData.getYN_AddState().equals("No_qunVip")) {
                DialogUIUtils.showAlert(instance, "提示", "您还未加入该圈子，确定加入吗？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        intent = new Intent(instance, CircleApplyToActivity.class);
                        intent.putExtra("status", 1);
                        intent.putExtra("groupId", cId + "");
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
            } else {
                RongIM.getInstance().startConversation(instance, Conversation.ConversationType.GROUP, cId + "", mCircleData.getQun_name());
            }
        }
    }

    /**
     * Both a 200 and any other status set the button to the image used for YN_Renzheng "no" and
     * store "No", so the next click in this state opens CertificationActivity; onError and parse
     * errors change nothing.
     */
    private void cancelContact() {
        String url = StringUtils.CANCELCOMPANYCONTACT + "?QuanID=" + cId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        iv_operate.setImageResource(R.mipmap.anniu_qiye_qygl);
                        mCircleData.setYN_Renzheng("No");
                    } else {
                        ToastUtils.showToast(instance, "已取消");
                        iv_operate.setImageResource(R.mipmap.anniu_qiye_qygl);
                        mCircleData.setYN_Renzheng("No");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * On status 200 the button takes the "No_qunVip" image and YN_AddState becomes "No_qunVip", so
     * the next click opens the application screen; iv_update keeps its visibility until initData
     * runs again.
     */
    private void exitToCircle() {
        String url = StringUtils.EXITGROUPCOMMONANDADMIN + "?GroupID=" + cId + "&userID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        iv_operate.setImageResource(R.mipmap.qkj_anniu_jiaru);
                        mCircleData.setYN_AddState("No_qunVip");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Code 100 comes from the forward-to-circle entry and reloads
        // from page 0; code 200 first shows a pending MethodUtils.ShowShare in a ShareDialog and
        // clears it so it appears once, then reloads the same way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    index = 0;
                    yema = 0;
                    tv_more.setEnabled(true);
                    tv_more.setText("加载更多");
                    mDongData = new ArrayList<>();
                    initDongData(0);
                    break;
                case 200:
                    if (MethodUtils.ShowShare != null) {
                        ShareDialog dialog = new ShareDialog(instance, MethodUtils.ShowShare);
                        dialog.show();
                        MethodUtils.ShowShare = null;
                    }
                    index = 0;
                    yema = 0;
                    tv_more.setEnabled(true);
                    tv_more.setText("加载更多");
                    mDongData = new ArrayList<>();
                    initDongData(0);
                    break;
            }
        }
    }

    private void loadData() {
        // index grows by 10 on every call, even when nothing is requested, so only whether it is
        // zero matters to the handler. When news_size equals the loaded count the footer is marked
        // finished; otherwise page yema is requested. Example: news_size 25 with 20 posts loaded
        // and yema 2 requests yema=2; once 25 are loaded, the next call only disables the footer.
        index = index + 10;
        if (news_size == mDongData.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            initDongData(yema);
        }
    }

    private void refreshData() {
        // Resets paging, the post list and the tag list, then reloads both the circle info and
        // page 0. The footer is restored to text and any bottom load indicator stopped here, while
        // the pull indicator stops when page 0 reaches the handler or the request fails.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        mDongData = new ArrayList<>();
        sourceData = new ArrayList<>();
        initData();
        initDongData(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoad() {
        loadData();
    }
}
