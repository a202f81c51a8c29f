/*
 * Shows one company's feed of posts, loaded page by page from the server, with pull-to-refresh, a
 * load-more footer, a back-to-top button, a share button and a list of the company's circles.
 * onCreate binds the views, wires the listeners and starts two requests: one for the company's
 * circles and share data, and one for page 0 of posts. Posts accumulate in mDongData, and the
 * Handler h turns each page result into either a new adapter or a refresh of the existing one. The
 * OnCircleSpaceListener given to the adapter routes taps in a row to detail screens, dialogs, and
 * like or collect requests. Detail screens report likes, collections and comments back through
 * EventBus, and onEvent applies them by list position.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpaceAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.SelectCirclePopitemAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.model.CompanySpaceInfoModel;
import com.example.admin.flycenterpro.model.ShareModel;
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
import com.example.admin.flycenterpro.view.ShowCompanyCircleDialog;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, refresh and load-more listener. onClick dispatches on the view
 * id, and the RefreshLayout calls onRefresh and onLoad.
 */
public class CompanySpaceActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.circlefindListview)
    ListView listview;     //圈子列表数据
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.iv_companyList)
    ImageView iv_companyList;
    @Bind(R.id.iv_fatie)
    ImageView iv_fatie;
    @Bind(R.id.iv_search)
    ImageView iv_search;

    /**
     * True only while the user drags the list (SCROLL_STATE_TOUCH_SCROLL). onScroll changes the
     * back-to-top button only then, so flings and smoothScrollToPosition leave it as it is.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row recorded at the last drag step that changed it. A larger row now means the
     * list moved down, which shows the button; a smaller row means it moved up, which hides it.
     */
    private int lastVisibleItemPosition = 0;
    PersonalSpaceAdapter adapter;
    /**
     * Load-more footer row. It is added after all the posts, so its list position equals
     * mDongData.size().
     */
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    Intent intent;
    /**
     * index is 0 for the first page after start or refresh and grows by 10 with each load-more;
     * the Handler only tests whether it is 0. news_size is the total post count the server
     * reports, and yema is the next page number to request. companyId defaults to 0 when the
     * intent lacks it.
     */
    int index = 0, news_size = 0, yema = 0, companyId;
    /**
     * userid comes from preferences with a default of "0". The like, post, share-to-circle and
     * report actions treat "" and "0" as not logged in.
     */
    String userid, companyName;
    /**
     * Static reference set in onCreate and onResume and used as the Context throughout.
     */
    public static CompanySpaceActivity instance = null;
    /**
     * Built only by initCompanyCircle on a 200 response. While it is null, the share button shows
     * a toast instead of a dialog.
     */
    ShareModel shareModel;
    /**
     * Replaced by a new list on refresh and in onResume after a logout, so the adapter must be
     * handed each new list through setmData.
     */
    List<PersonalSpaceModel.ItemsBean> mDongData;//动态列表数据
    /**
     * The company's circles from the info request. It is null until that request answers, and the
     * circle-list button treats null the same as an empty list.
     */
    List<CompanySpaceInfoModel.ItemsBean> circleList;

    /**
     * Order matters. instance is set first because the callbacks and requests use it as the
     * Context. mDongData and userid must exist before initSwipeRefresh starts the post request,
     * whose URL uses userid and whose callback appends to the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_space);
        instance = this;
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        initViews();
        setListener();
        mDongData = new ArrayList<>();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        companyId = getIntent().getIntExtra("companyId", 0);
        initSwipeRefresh();
    }

    /**
     * Runs on the main thread, so it may touch the adapter directly. Each branch changes one
     * counter by one, also sets the state flag for likes and collections, and then pushes the
     * whole list to the adapter. Unknown operate types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailOperateEvent item) {
        // Only events tagged friendsSpace are handled, the same state value this list passes to
        // the detail screens it opens, and only by the company space that instance points at. The
        // event's position indexes mDongData directly, so it must still point at the same post.
        if (item.getModule().equals("friendsSpace") && instance == this) {
            //收到点赞消息
            if (item.getOperateType().equals("dianzan")) {
                mDongData.get(item.getPosition()).setDZChushiState("Yes");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount() + 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("cancelDianzan")) {
                //取消点赞
                mDongData.get(item.getPosition()).setDZChushiState("No");
                mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount() - 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("collection")) {
                //从详情页面收藏
                mDongData.get(item.getPosition()).setSCChushiState("Yes");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount() + 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("cancelCollection")) {
                //从详情页面取消收藏
                mDongData.get(item.getPosition()).setSCChushiState("No");
                mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount() - 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("commonAdd")) {
                //从详情页面评论了
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount() + 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            } else if (item.getOperateType().equals("commonJian")) {
                //从详情页面删除了评论
                mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount() - 1);
                adapter.setmData(mDongData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void initViews() {
        // The flag starts true so that the first page's response goes through the Handler (message
        // 1), which is what creates the adapter.
        MethodUtils.isFriendsRefresh = true;
        iv_rightmenu.setOnClickListener(this);
        iv_search.setVisibility(View.GONE);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setVisibility(View.VISIBLE);
        ll_leftback.setOnClickListener(this);
        iv_fatie.setOnClickListener(this);
        iv_companyList.setOnClickListener(this);
        companyName = getIntent().getStringExtra("companyName");
        // The title falls back to a fixed caption when companyName is missing or empty.
        if (companyName != null && !companyName.equals("")) {
            tv_title.setText(companyName);
        } else {
            tv_title.setText("企业圈");
        }
        // The footer is added only when the list has none, so calling initViews again does not
        // stack a second footer.
        if (listview.getFooterViewsCount() == 0) {
            footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
            tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
            pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
            // Tapping the footer text reaches loadData through onClick's text_more case, the same
            // path that the RefreshLayout's onLoad takes.
            tv_more.setOnClickListener(this);
            listview.addFooterView(footerLayout);
        }
    }

    /**
     * Connects the RefreshLayout to this activity and to the list it watches, then starts both
     * requests. Their callbacks are independent and may arrive in either order.
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        initCompanyCircle();
        initDongData(0);
    }

    /**
     * Fetches the company's circles and share data, with Quanid fixed at 0. Network errors,
     * non-200 statuses and parse failures are all caught without any message, and circleList and
     * shareModel keep whatever they held before.
     */
    private void initCompanyCircle(){
        String url = StringUtils.COMPANYSPACEINFO+"?companyID="+companyId+"&Quanid=0";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    CompanySpaceInfoModel companySpaceInfoModel = gson.fromJson(response, CompanySpaceInfoModel.class);
                    if(companySpaceInfoModel.getStatus()==200){
                        circleList = companySpaceInfoModel.getItems();
                        shareModel = new ShareModel();
                        // Only the first sharing item is read. If that list is empty, get(0)
                        // throws after shareModel was already replaced, so shareModel stays a
                        // non-null ShareModel with no content and the share button will open a
                        // dialog for it.
                        shareModel.setContent(companySpaceInfoModel.getSharingbodyItem().get(0).getShareContent());
                        shareModel.setPicpath(companySpaceInfoModel.getSharingbodyItem().get(0).getSharePicpath());
                        shareModel.setUrl(companySpaceInfoModel.getSharingbodyItem().get(0).getShareUrl());
                        shareModel.setTitle(companySpaceInfoModel.getSharingbodyItem().get(0).getShareTitle());
                        // The module tag set here is the one that onHrefClick maps back to
                        // CompanySpaceActivity, so a shared company space opens this same screen.
                        shareModel.setId(""+companyId);
                        shareModel.setShareModule("ShareComanyQuanSpaceM");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //初始化圈子界面
    private void initDongData(int size) {
        // Loads one page, where size is the page number sent as yema, and appends it to mDongData;
        // callers clear the list themselves when starting over. Example: after two successful
        // pages yema is 2, so load-more calls initDongData(2).
        rl_loading.setVisibility(View.VISIBLE);
        // An empty stored id is sent as 0, the same value used for a user who is not logged in.
        if (userid.equals("")) {
            userid = "0";
        }
        String url = StringUtils.COMPANYCIRCLE + "?companyID=" + companyId + "&My_userid=" + userid + "&yema=" + size;
        // With no connection, no request is made. Message 3 switches the screen to the no-network
        // view, and the spinner is hidden on either path through the try.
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
                public void onError(Request request, Exception e) {
                    // A network failure stops both refresh indicators and restores the footer text
                    // so the user can retry by tapping it. The list and yema are left unchanged.
                    rl_loading.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    try {
                        PersonalSpaceModel personalInfoModel = gson.fromJson(response, PersonalSpaceModel.class);
                        if (personalInfoModel.getStatus() == 200) {
                            // Items are appended in server order and earlier pages are kept, so a
                            // row's position stays stable for the events sent back by detail
                            // screens.
                            for (int i = 0; i < personalInfoModel.getItems().size(); i++) {
                                mDongData.add(personalInfoModel.getItems().get(i));
                            }
                            // The server's total count is read from the last loaded item. If the
                            // first page arrives empty, this index is -1 and throws; the catch
                            // below then only hides the spinner, and yema is not advanced.
                            news_size = mDongData.get(mDongData.size() - 1).getXxcount();
                            // Advanced only after a page has been accepted, so a page that fails
                            // is requested again next time.
                            yema++;
                            // The flag chooses who updates the list. When true, message 1 lets the
                            // Handler create or update the adapter, and the flag is then cleared.
                            // When false, the existing adapter is updated right here and the flag
                            // is set back to true.
                            if (MethodUtils.isFriendsRefresh) {
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);
                                MethodUtils.isFriendsRefresh = false;
                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                                MethodUtils.isFriendsRefresh = true;
                                adapter.setmData(mDongData);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-200 status sends message 2. The Handler shows the end-of-data
                            // footer if a page was already loaded, or the empty view on the first
                            // page.
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                        rl_loading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        rl_loading.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * The adapter calls these with a row position, and each callback indexes mDongData directly.
     * The adapter's rows must therefore be in the same order as the list.
     */
    private OnCircleSpaceListener listener = new OnCircleSpaceListener() {
        @Override
        public void onItemClick(int position) {

        }

        @Override
        public void onCommenClick(int position) {
            // Opens the post with the same friendsSpace state and position that onEvent later uses
            // to find this row.
            Intent intent = new Intent(instance, PersonalSpacePActivity.class);
            intent.putExtra("xxId", mDongData.get(position).getXxid());
            intent.putExtra("fxId", mDongData.get(position).getFxid());
            intent.putExtra("state", "friendsSpace");
            intent.putExtra("position", position);
            startActivity(intent);
        }

        @Override
        public void onCircleNameClick(int position) {
            showBottomDialog(position);
        }

        @Override
        public void onDeleteClick(int position) {
            // Fills the static ShareToInfoModel and a ShareModel from the post, then opens the
            // operate dialog. That dialog's share actions read ShareToInfoModel.shareData, so this
            // filling must happen before it opens.
            ShareModel shareModel = new ShareModel();
            // A video post shares its cover image. Otherwise the post shares its first picture, or
            // an empty path when it has none; in both cases it is marked as not a video.
            if (mDongData.get(position).getVideoUrl() != null && !mDongData.get(position).getVideoUrl().equals("")) {
                ShareToInfoModel.picpath = mDongData.get(position).getVideoPicUrl();
                shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
                shareModel.setVideo(true);
            } else {
                if (mDongData.get(position).getPicitems() != null && mDongData.get(position).getPicitems().size() != 0) {
                    ShareToInfoModel.picpath = mDongData.get(position).getPicitems().get(0).getPath();
                    shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
                } else {
                    ShareToInfoModel.picpath = "";
                    shareModel.setPicpath("");
                }
                shareModel.setVideo(false);
            }
            // Both branches give the ShareModel the post's own title. For a null or empty title,
            // only the static title is set to "".
            if (mDongData.get(position).getTitle() != null && !mDongData.get(position).getTitle().equals("")) {
                ShareToInfoModel.title = mDongData.get(position).getTitle();
                shareModel.setTitle(mDongData.get(position).getTitle());
            } else {
                ShareToInfoModel.title = "";
                shareModel.setTitle(mDongData.get(position).getTitle());
            }
            ShareToInfoModel.content = mDongData.get(position).getXXcontent();
            ShareToInfoModel.xxId = "" + mDongData.get(position).getXxid();
            shareModel.setUrl(mDongData.get(position).getShareUrl());
            shareModel.setContent(mDongData.get(position).getXXcontent());
            ShareToInfoModel.shareData = shareModel;
            showOperateDialog(position);
        }

        @Override
        public void onHeadImageClick(int position) {
            Intent intent = new Intent(instance, PersonalSpaceActivity.class);
            intent.putExtra("tauserId", mDongData.get(position).getUser_id() + "");
            startActivity(intent);
        }

        @Override
        public void onHrefClick(int position) {
            // Maps the post's shareModule tag to the screen for that kind of content and passes
            // along getShareObjectID. The id is parsed to int for screens that take numeric ids
            // and passed as a String to the circle, user, service and insurance screens. An
            // unknown tag opens the generic web screen with the post's source detail URL.
            try {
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
                } else if (mDongData.get(position).getShareModule().equals("PostModule")) {
                    intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                    intent.putExtra("xxId", mDongData.get(position).getXxid());
                    intent.putExtra("transfer", true);
                    intent.putExtra("state", "friendsSpace");
                    intent.putExtra("position", position);
                    MethodUtils.isFriendsRefresh = false;
                } else if (mDongData.get(position).getShareModule().equals("ShareFlyMaterialM")) {
                    intent = new Intent(instance, FlyDataDetailActivity.class);
                    intent.putExtra("fly_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else if (mDongData.get(position).getShareModule().equals("ShareFlyService")) {
                    intent = new Intent(instance, FlyServiceDetailActivity.class);
                    intent.putExtra("serviceUrl", mDongData.get(position).getShareObjectID());
                } else if (mDongData.get(position).getShareModule().equals("ShareFlyServiceList")) {
                    intent = new Intent(instance, FlyServiceActivity.class);
                } else if (mDongData.get(position).getShareModule().equals("ShareFlyInsurance")) {
                    // The intent is built from the application context, but startActivity is still
                    // called on this activity.
                    intent = new Intent(instance.getApplicationContext(), FlyInsuranceDetailActivity.class);
                    intent.putExtra("insuranceId", mDongData.get(position).getShareObjectID());
                } else if (mDongData.get(position).getShareModule().equals("ShareFlyStrategy")) {
                    intent = new Intent(instance, StrategyDetailActivity.class);
                    intent.putExtra("strategyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
                } else {
                    intent = new Intent(instance, FlyCircleShareActivity.class);
                    intent.putExtra("title", mDongData.get(position).getTitle());
                    intent.putExtra("url", mDongData.get(position).getYuanDetailUrl());
                    // A fixed substring in the title decides which flag the web screen gets:
                    // outlink when the title contains it, weblink otherwise.
                    if (mDongData.get(position).getTitle().contains("帮助手册")) {
                        intent.putExtra("outlink", true);
                    } else {
                        intent.putExtra("weblink", true);
                    }
                }
                // Shared by every branch. A non-numeric object id throws NumberFormatException,
                // and an unknown tag with a null title throws when contains is called; both are
                // caught, and the tap then does nothing.
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public void onImageClick(int position, int index, View view) {

        }

        @Override
        public void onVideoClick(int position) {
            Intent intent = new Intent(instance, VideoPlayerActivity.class);
            //封装要传的值
            if (mDongData.get(position).getVideoUrl() != null && !mDongData.get(position).getVideoUrl().equals("")) {
                intent.putExtra("videoUrl", mDongData.get(position).getVideoUrl());
                intent.putExtra("videoPicpath", mDongData.get(position).getVideoPicUrl());
                startActivity(intent);
            } else {
                ToastUtils.showToast(instance, "视频不存在");
            }
        }

        @Override
        public void onCollectionClick(int position, boolean isCancel) {
            // The server is called first, and the row changes only after the server confirms.
            changeCollectionData(position, isCancel);
        }

        @Override
        public void onGoodClick(int position, boolean isCancel) {
            // A like requires a login; "" and "0" both count as logged out.
            if (userid.equals("") || userid.equals("0")) {
                MethodUtils.loginTip(instance);
            } else {
                dianzan(position, isCancel);
            }
        }
    };

    /**
     * Shows a full-width action sheet for one post, with share to all, share to a circle and
     * report. positionBig fixes which post every button's callback acts on.
     */
    public void showOperateDialog(final int positionBig) {
        final Dialog setHeadDialog = new AlertDialog.Builder(CompanySpaceActivity.this).create();
        // The dialog is shown first, and then its window content and size are replaced with the
        // custom view at full screen width.
        setHeadDialog.show();
        View mDialogView = View.inflate(getApplicationContext(), R.layout.item_operate_dialog, null);
        setHeadDialog.getWindow().setContentView(mDialogView);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = setHeadDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        setHeadDialog.getWindow().setAttributes(lp);
        setHeadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RelativeLayout layout = (RelativeLayout) mDialogView.findViewById(R.id.re_wechatqq);
        RelativeLayout re_circle = (RelativeLayout) mDialogView.findViewById(R.id.re_circle);
        LinearLayout ll_shareAll = (LinearLayout) mDialogView.findViewById(R.id.ll_shareAll);
        LinearLayout ll_totop = (LinearLayout) mDialogView.findViewById(R.id.ll_totop);
        TextView view1 = (TextView) mDialogView.findViewById(R.id.tv_totop);
        LinearLayout ll_delete = (LinearLayout) mDialogView.findViewById(R.id.ll_delete);
        LinearLayout ll_jubao = (LinearLayout) mDialogView.findViewById(R.id.ll_jubao);
        // The pin-to-top and delete rows are hidden for every post, so ownership only decides
        // whether the report row shows.
        ll_totop.setVisibility(View.GONE);
        ll_delete.setVisibility(View.GONE);
        try {
            // The post belongs to the current user when its user id, as text, equals userid; such
            // posts hide the report row. If reading the post throws, every row keeps the state set
            // above.
            if ((mDongData.get(positionBig).getUser_id() + "").equals(userid)) {
                //是自己的动态
                ll_jubao.setVisibility(View.GONE);
            } else {
                ll_totop.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
            }
            // For a forwarded post, where YN_zhuanfa is "yes" in any letter case, the share-to-all
            // row is hidden.
            if (mDongData.get(positionBig).getYN_zhuanfa().toLowerCase().equals("yes")) {
                ll_shareAll.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        //分享朋友圈
        ll_shareAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Adds the id and module to the static share data that onDeleteClick filled before
                // opening this dialog.
                ShareToInfoModel.shareData.setId("" + mDongData.get(positionBig).getXxid());
                ShareToInfoModel.shareData.setShareModule("PostModule");
                ShareDialog dialog = new ShareDialog(instance, ShareToInfoModel.shareData);
                dialog.show();
                setHeadDialog.dismiss();
            }
        });
        //分享到圈子
        re_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    Intent intent = new Intent(instance, SelectCircleShareActivity.class);
                    intent.putExtra("xxId", mDongData.get(positionBig).getXxid());
                    intent.putExtra("share", true);
                    intent.putExtra("status", "infoPageShare");
                    // Opens the circle picker for a result, with request code 100.
                    startActivityForResult(intent, 100);
                }
                // The dialog closes on every tap, whether the user is logged in or not.
                setHeadDialog.dismiss();
            }
        });

        //举报
        ll_jubao.setOnClickListener(new View.OnClickListener() {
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
     * Toggles the collection state of a post on the server. On success it flips SCChushiState and
     * changes shoucangCount by one. The response field it checks depends on isCancel: QuxiaoSC
     * when removing and ShouCang when adding, where 0 means failure and shows a toast.
     */
    public void changeCollectionData(final int position, final boolean isCancel) {
        String url = StringUtils.PERSONALSPACESHOUCANG + "?userId=" + userid + "&xxid=" + mDongData.get(position).getXxid();
        // For an original post (YN_zhuanfa is "no") fxid is sent empty; otherwise the forward id
        // is sent. Example: a forward with fxid 57 appends &fxid=57.
        if (mDongData.get(position).getYN_zhuanfa().toLowerCase().equals("no")) {
            url += "&fxid=";
        } else {
            url += "&fxid=" + mDongData.get(position).getFxid();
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
                    // notifyDataSetChanged runs on failure too, where it only redraws the
                    // unchanged rows.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A JSON error, such as a missing result field, is printed and the row is left
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lists the circles a post belongs to (getQuanitems) in a full-width dialog. Tapping one opens
     * that circle's space, passing its qunid as a String extra, and closes the dialog.
     */
    public void showBottomDialog(final int positionBig) {
        final Dialog setHeadDialog = new AlertDialog.Builder(CompanySpaceActivity.this).create();
        setHeadDialog.show();
        View mDialogView = View.inflate(getApplicationContext(), R.layout.item_bottomcircle_dialog, null);
        setHeadDialog.getWindow().setContentView(mDialogView);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = setHeadDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        setHeadDialog.getWindow().setAttributes(lp);
        setHeadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView lv_circle = (ListView) mDialogView.findViewById(R.id.lv_circle);
        lv_circle.setAdapter(new SelectCirclePopitemAdapter(instance, mDongData.get(positionBig).getQuanitems(), userid));
        lv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(instance, CircleSpaceActivity.class);
                intent.putExtra("cId", mDongData.get(positionBig).getQuanitems().get(position).getQunid() + "");
                startActivity(intent);
                setHeadDialog.dismiss();
            }
        });

    }

    /**
     * Works like changeCollectionData but for likes. fxid is appended only when it is non-zero,
     * and the field checked is QuxiaoDz when cancelling or DianZan when liking. A 0 result leaves
     * the row as it was and shows no toast.
     */
    private void dianzan(final int position, final boolean isCancel) {
        String url = StringUtils.PERSONALSPACEDIANZAN + "?userId=" + userid + "&xxid=" + mDongData.get(position).getXxid();
        if (mDongData.get(position).getFxid() != 0) {
            url += "&fxid=" + mDongData.get(position).getFxid();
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
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                        if (QuxiaoDz != 0) {
                            mDongData.get(position).setDZChushiState("No");
                            mDongData.get(position).setDianzanCount(mDongData.get(position).getDianzanCount() - 1);
                            adapter.setmData(mDongData);
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan != 0) {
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

    public void setListener() {
        // The back-to-top button follows the scroll. It shows when the list rests on its last row
        // or when the user drags down, and hides at the top or when the user drags up.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        scrollFlag = false;
                        // At rest, reaching the last row shows the button and being at row 0 hides
                        // it. When every row fits on screen both conditions hold, and the hide
                        // wins because it runs second.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only during a drag, and only when the list's bottom edge reaches the window
                // height as measured by DensityUtils.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                    int scrollY = firstVisibleItem;
                    if (scrollY > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (scrollY < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        // When the first visible row has not changed, nothing happens and
                        // lastVisibleItemPosition keeps its old value.
                        return;
                    }
                    lastVisibleItemPosition = scrollY;
                }
            }
        });
        //点击进入动态详情界面
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 底部“加载更多”行不对应任何动态
                if (position >= mDongData.size()) {
                    return;
                }
                // Passes xxId, fxId, the friendsSpace state and the position. onEvent uses the
                // state and position to update this row when the detail screen posts back.
                Intent intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                int xxId = mDongData.get(position).getXxid();
                intent.putExtra("xxId", xxId);
                intent.putExtra("fxId", mDongData.get(position).getFxid());
                intent.putExtra("state", "friendsSpace");
                intent.putExtra("position", position);
                startActivity(intent);
                // Clearing the flag means the next successful page response, such as a
                // pull-to-refresh, updates the adapter directly instead of going through the
                // Handler.
                MethodUtils.isFriendsRefresh = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes instance back for this screen, since a CompanySpaceActivity opened from a shared
        // link also sets it. onEvent handles events only when instance is this activity.
        instance = this;
        // After a logout, and only while isFriendsRefresh is set, the list and paging state are
        // cleared and userid is read again. No request is started here, so the list stays empty
        // until a refresh or load-more.
        if (MethodUtils.ISLOGOUT) {
            MethodUtils.ISLOGOUT = false;
            if (MethodUtils.isFriendsRefresh) {
                mDongData = new ArrayList<>();
                if (adapter != null) {
                    adapter.setmData(mDongData);
                    adapter.notifyDataSetChanged();
                }
                userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
                listview.smoothScrollToPosition(0);
                index = 0;
                yema = 0;
                mSwipeRefreshLayout.setRefreshing(false);
                MethodUtils.ISLOGOUT = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that this activity stops receiving DetailOperateEvents once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback: {
                finish();
            }
            break;
            case R.id.iv_rightmenu: {
                if (shareModel != null) {
                    ShareDialog dialog = new ShareDialog(instance, shareModel);
                    dialog.show();
                } else {
                    ToastUtils.showToast(instance, "无效的分享信息");
                }
            }
            break;
            case R.id.iv_backtotop: {
                //回到顶部
                listview.smoothScrollToPosition(0);
            }
            break;
            case R.id.iv_fatie: {
                //发帖
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    // Logged-in users go through MethodUtils.checkStatus with their id; a
                    // logged-out user gets the login prompt instead.
                    MethodUtils.checkStatus(instance, userid);
                }
            }
            break;
            case R.id.iv_companyList: {
                //圈子列表
                if(circleList==null||circleList.size()==0){
                    ToastUtils.showToast(instance,"暂无关联的企业圈子");
                }else {
                    ShowCompanyCircleDialog dialog = new ShowCompanyCircleDialog(instance, circleList);
                    dialog.show();
                }
            }
            break;
            case R.id.text_more: {
                loadData();
            }
            break;
        }
    }

    /**
     * Called from a footer tap and from the RefreshLayout's onLoad. When news_size equals the list
     * size, every post is loaded, so the footer shows the end text and is disabled; otherwise page
     * yema is requested with the spinner showing. Example: news_size 25 with 20 loaded and yema 2
     * requests page 2.
     */
    private void loadData() {
        // Setting the flag routes the coming response through the Handler. Because index is no
        // longer 0, the Handler then updates the adapter instead of creating a new one.
        MethodUtils.isFriendsRefresh = true;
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

    /**
     * Pull-to-refresh starts over from page 0. Counters, footer text and the list are reset before
     * the request, and a running load-more indicator is stopped. The adapter is handed the emptied
     * list at once.
     */
    @Override
    public void onRefresh() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        mDongData = new ArrayList<>();
        if (adapter != null) {
            adapter.setmData(mDongData);
            adapter.notifyDataSetChanged();
        }
        // initDongData is asynchronous, so the footer and the load indicator are reset right after
        // the request is sent rather than when it returns.
        initDongData(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * The RefreshLayout's load-more callback takes the same path as a tap on the footer.
     */
    @Override
    public void onLoad() {
        loadData();
    }

    /**
     * Created during field initialization on the main thread, so the messages from initDongData
     * are handled there. The codes are 1 for a page loaded, 2 for a non-200 status and 3 for no
     * network.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 如果有消息，通知Adapter更新数据
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 marks the first page since start or refresh, so a new adapter is set
                    // on the list. Later pages only refresh the existing adapter and reset the
                    // footer and the load indicator.
                    if (index == 0) {
                        adapter = new PersonalSpaceAdapter(instance, mDongData, false, userid, listener, true);
                        listview.setAdapter(adapter);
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
                    // A non-zero yema means at least one page is already shown, so the failure is
                    // treated as the end of the data. On the first page the empty view is shown
                    // instead.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.qzkj_hmrfxian);
                    }
                    break;
                case 3:
                    // Both refresh indicators are stopped, and the list is replaced by the
                    // no-network image and message.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
        }
    };
}
