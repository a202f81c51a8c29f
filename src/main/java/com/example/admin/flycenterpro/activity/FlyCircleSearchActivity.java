/*
 * Searches circle posts by keyword and shows the results in a paged list, with one tab per circle
 * tag. Pressing search on the keyboard stores the trimmed text in the static
 * DataUtils.searchResult, resets the paging fields and calls queryFlyBaseInfo, which sends the
 * user id, the selected tab's qunid, yema and the encoded key through OkHttpClientManager.getAsyn.
 * A successful page is appended to lists and yema is incremented, then the callback posts what 1,
 * 2 or 3 to Handler h, which creates or updates the PersonalSpaceAdapter or shows the not-found or
 * offline view. Later pages come from loadData, reached by the footer text or the RefreshLayout
 * load callback, while pull-down refresh, tab changes and the clear icon restart from page 0. The
 * adapter reports row actions through listener, which opens detail screens, sends likes through
 * dianzan and prepares share data.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.CompanySpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpacePActivity;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpaceAdapter;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.model.SelectWayFatieModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子搜索页面
 */

public class FlyCircleSearchActivity extends AppCompatActivity implements
        View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{

    /**
     * Only whether it is zero is read, in h case 1: zero makes h build a new adapter, any other
     * value appends to the current one. Every reset sets it to 0 and loadData adds 10 per call, so
     * after two load-more calls it is 20.
     */
    int index = 0;// 0代表刷新，非0代表加载更多
    /**
     * Set from getXxcount() of the first item in each successful response. loadData treats the
     * data as complete only when lists.size() equals this value exactly; for example, with 23 and
     * pages of 10, 10 and 3 rows, the third page makes the two equal.
     */
    int news_size = 0;// 服务器返回的总数
    /**
     * Counts pages appended since the last reset and is sent as the yema parameter, so
     * queryFlyBaseInfo(yema) asks for the page after those already held. It rises only on a
     * successful response; 0 tells loadData there is nothing to continue, and tells h case 2 that
     * an empty result is the first page rather than the end of the data.
     */
    int yema = 0;// 全局页码

    /**
     * Package-private, which lets FlyCircleSearchActivity$$ViewBinder assign these fields
     * directly; they hold null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.et_search)EditText et_search;
    @Bind(R.id.iv_close)ImageView iv_close;
    @Bind(R.id.tv_cancel)TextView tv_cancel;
    @Bind(R.id.ll_searchResult)LinearLayout ll_searchResult;
    @Bind(R.id.tv_searchResult)TextView tv_searchResult;
    @Bind(R.id.iv_clear)ImageView iv_clear;
    @Bind(R.id.flyinfoListview)ListView listview;
    /**
     * Delivers both callbacks this class implements: pull-down refresh to onRefresh and pull-up
     * load to onLoad.
     */
    @Bind(R.id.swipe_refresh_widget)RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.relative_error)RelativeLayout relative_error;
    @Bind(R.id.iv_error)ImageView iv_error;
    @Bind(R.id.tv_error)TextView tv_error;
    @Bind(R.id.rl_loading) RelativeLayout rl_loading;
    /**
     * Tabs are added in initTitleData from itemsBean, and getSelectedTabPosition() is used as an
     * index into itemsBean when a query URL is built.
     */
    @Bind(R.id.indicator)XTabLayout indicator;

    /**
     * pb and tv_more both live in the list footer; while a page loads pb is shown and tv_more
     * hidden, and each outcome swaps them back.
     */
    private ProgressBar pb;
    private TextView tv_more;
    /**
     * Rows shown by the adapter, in server order, one page appended per successful response.
     * Resets assign a new ArrayList instead of clearing this one; the adapter receives the new
     * list only in h case 1, through its constructor or setmData. Every listener position indexes
     * this list.
     */
    private List<PersonalSpaceModel.ItemsBean> lists;// 全局集合
    private PersonalSpaceAdapter adapter;
    View footerLayout;
    InputMethodManager imm;
    /**
     * Set to this in onCreate and used as the Context in the network callbacks, the listener and
     * h; it is null before onCreate.
     */
    public FlyCircleSearchActivity instance=null;
    /**
     * Starts as the launching intent and is overwritten by each screen opened from this activity.
     */
    Intent intent;
    /**
     * Read once in initViews with the default "0"; an empty or "0" value counts as logged out in
     * onGoodClick.
     */
    String userid;
    /**
     * Null until a tag response with status 200 arrives, and queryFlyBaseInfo sends QuanID 0 while
     * it is null. Once set, index 0 holds the inserted 全部 entry and each later index matches a
     * tab.
     */
    List<SelectWayFatieModel.ItemsBean> itemsBean;//标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_circle_search);
        // Must come before the init calls below, since each of them touches a bound view.
        ButterKnife.bind(this);
        // Assigned before initViews, which passes instance to SharePreferenceUtils.getParam.
        instance=this;
        initSwipeRefresh();
        initViews();
        setListener();
    }

    /**
     * 加载标签
     */
    private void initTitleData() {
        // Loads the circle tags that become tabs. A failed request or a status other than 200 adds
        // no tabs and leaves itemsBean null, and any exception while parsing is swallowed by the
        // empty catch.
        String url = StringUtils.SELECTWAYFATIE;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    SelectWayFatieModel selectWayFatieModel = gson.fromJson(response, SelectWayFatieModel.class);
                    if (selectWayFatieModel.getStatus() == 200) {
                        // The list is kept as received, and an entry with qunid 0 named 全部 is
                        // placed in front of it. Tabs are added from position 0 of the resulting
                        // list, so a tab's position indexes itemsBean.
                        itemsBean = selectWayFatieModel.getItems();
                        // Clearing first keeps a second response from adding the tabs twice.
                        indicator.removeAllTabs();
                        SelectWayFatieModel.ItemsBean model = new SelectWayFatieModel.ItemsBean();
                        model.setQunid(0);
                        model.setQun_name("全部");
                        // Gson fills list fields with a mutable ArrayList, so this insert works
                        // and shifts each received tag one position right. If the response has no
                        // items array, itemsBean becomes null, add throws, and the empty catch
                        // leaves no tabs and itemsBean null.
                        itemsBean.add(0, model);
                        for (int i = 0; i < itemsBean.size(); i++) {
                            // Example: received tags A (qunid 3) and B (qunid 7) give tabs 全部, A,
                            // B at positions 0, 1 and 2, and selecting position 1 later sends
                            // QuanID=3.
                            indicator.addTab(indicator.newTab().setText(itemsBean.get(i).getQun_name()));
                        }
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Reads the user id, builds the list footer, wires the click handlers, starts the tag request
     * and installs the tab listener; the tag response arrives later, after the listener is in
     * place.
     */
    public void initViews() {
        intent=getIntent();
        // DataUtils.searchResult is static and outlives this activity, so it is emptied here and a
        // key from an earlier visit is not sent.
        DataUtils.searchResult="";
        userid=SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        //获得底部视图并且添加到listview底部
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb= (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // Added once, before h sets any adapter; ListView keeps footer views across later
        // setAdapter calls, so resets do not need to add it again.
        listview.addFooterView(footerLayout);
        initTitleData();
        // Changing tab reloads only when the box has text, and that reload sends
        // DataUtils.searchResult, the key stored at the last keyboard search, not the box's
        // current text.
        indicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (!et_search.getText().toString().equals("")){
                    returnOperate();
                }
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {}
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {}
        });
    }

    /**
     * Creates lists and registers this activity for both the refresh and the load callbacks;
     * onCreate calls it before initViews.
     */
    public void initSwipeRefresh(){
        lists=new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);

        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
    }

    /**
     * 点赞
     */
    private void dianzan(final int position, final boolean isCancel) {
        // position indexes lists, and fxid is appended only when it is non-zero. The reply is read
        // as JSON: a cancel checks QuxiaoDz and a like checks DianZan, where 0 shows a failure
        // toast and any other value sets DZChushiState and moves DianzanCount by one. Example: a
        // like on a row with count 5 that gets DianZan 1 sets state "Yes" and count 6. A missing
        // key throws JSONException, which is only printed; a failed request does nothing.
        String  url=StringUtils.PERSONALSPACEDIANZAN+"?userId="+userid+"&xxid="+lists.get(position).getXxid();
        if (lists.get(position).getFxid() != 0) {//评论详情
            url = url + "&fxid=" + lists.get(position).getFxid();
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (isCancel) {//取消点赞
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                        if (QuxiaoDz == 0) {
                            ToastUtils.showToast(instance, "取消点赞失败");
                        } else {
                            lists.get(position).setDZChushiState("No");
                            lists.get(position).setDianzanCount(lists.get(position).getDianzanCount() - 1);
                            adapter.setmData(lists);
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan == 0) {
                            ToastUtils.showToast(instance, "点赞失败");
                        } else {
                            lists.get(position).setDZChushiState("Yes");
                            lists.get(position).setDianzanCount(lists.get(position).getDianzanCount() + 1);
                            adapter.setmData(lists);
                        }
                    }
                    // Runs after both branches, the failure toasts included, so the rows are
                    // redrawn either way.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询数据
     */
    public void queryFlyBaseInfo(final int size) {
        // Built from the selected tab's qunid (0 before tags load and 0 for the 全部 tab), the
        // requested page sent as yema, and the stored key. Uri.encode percent-encodes the key so
        // spaces, & and non-ASCII characters stay inside the searchkey parameter. Example: key "a
        // b", tab qunid 3 and page 2 give ...&QuanID=3&yema=2&searchkey=a%20b.
        String url = StringUtils.CIRCLESPACEHOME+"?MyuserID="+userid+"&QuanID="+(itemsBean == null ? 0 : itemsBean.get(indicator.getSelectedTabPosition()).getQunid())+
                "&yema="+size+"&searchkey="+ Uri.encode(DataUtils.searchResult);
        // Offline: no request is sent and no paging field changes; h case 3 shows the offline
        // view.
        if (!NetWorkUtils.isConnected(instance)) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Restores the footer and stops both spinners directly rather than through h,
                    // and leaves yema and lists unchanged, so the same page can be requested
                    // again.
                    ToastUtils.showToast(instance, "error");
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        PersonalSpaceModel flyinfoList = gson.fromJson(response, PersonalSpaceModel.class);
                        if (flyinfoList.getStatus() == 200) {
                            // An empty items list makes get(0) throw; the catch below turns that
                            // into what 2, which on the first page shows the not-found view.
                            news_size = flyinfoList.getItems().get(0).getXxcount();
                            for (PersonalSpaceModel.ItemsBean ziinfo : flyinfoList.getItems()) {
                                lists.add(ziinfo);
                            }
                            // Incremented only after the rows are in lists, so the next loadData
                            // asks for the following page.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } else {
                            // A status other than 200 is handled the same way as an empty or
                            // unparsable page.
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    public void setListener() {
        //监听键盘搜索事件
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // gets the default handling.
                boolean handled=true;
                // 判断是否为点击键盘上的搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 获取输入框当前的文字
                    DataUtils.searchResult = et_search.getText().toString().trim();
                    // The same reset as returnOperate, except that news_size is also zeroed here.
                    index=0;
                    yema=0;
                    news_size=0;
                    tv_more.setEnabled(true);
                    tv_more.setText("加载更多");
                    lists=new ArrayList<>();
                    queryFlyBaseInfo(0);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);
                }else {
                    handled=false;
                }
                return handled;
            }
        });
        //listview 的item点击事件--------------------------------
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so position indexes lists directly.
                intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                int xxId=lists.get(position).getXxid();
                intent.putExtra("xxId", xxId);
                intent.putExtra("fxId",lists.get(position).getFxid());
                intent.putExtra("state","QuanSpace");
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                // Empties only the box; the stored key, the list and the paging fields stay as
                // they are.
                et_search.setText("");
                break;
            case R.id.tv_cancel:
                // The static key is cleared too, since it would otherwise remain after this screen
                // closes.
                finish();
                DataUtils.searchResult="";
                break;
            case R.id.iv_clear:
                // Drops the key and reloads from page 0 with an empty searchkey; unlike the
                // keyboard search, it leaves news_size to be overwritten by the next successful
                // response.
                et_search.setText("");
                DataUtils.searchResult="";
                index=0;
                yema=0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists=new ArrayList<>();
                queryFlyBaseInfo(0);
                tv_more.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                mSwipeRefreshLayout.setLoading(false);
                break;
            case R.id.text_more:
                // R.id.text_more is the footer's tv_more, so tapping it loads the next page just
                // as a pull-up does.
                loadData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared key after the normal back handling, as tv_cancel does.
        DataUtils.searchResult="";
    }

    private void loadData() {// 加载更多方法
        // Until the first page of a search, refresh or tab has come there is no later page to load.
        if (yema == 0) {
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        // Any non-zero value makes h append to the existing adapter instead of replacing it.
        index += 10;
        // Compares for equality only. Example: with news_size 23 and 20 rows held, the next
        // request is yema=2; once 23 rows are held, the next call shows the done text and disables
        // tv_more without sending a request.
        if ((news_size) == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            // The footer shows pb until h case 1 or case 2, or onError, restores tv_more.
            queryFlyBaseInfo(yema);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh restarts from page 0 with the stored key.
        returnOperate();
    }

    /**
     * Restarts the listing from page 0: index 0 tells h to build a new adapter for the new lists,
     * and setLoading(false) ends any pull-up load still showing. news_size keeps its old value
     * until the next successful response replaces it.
     */
    private void returnOperate() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // A pull-up load follows the same path as tapping the footer.
        loadData();
    }

    /**
     * 接口回调，跳转到其他页面
     */
    private OnCircleSpaceListener listener= new OnCircleSpaceListener() {
        @Override
        public void onCircleNameClick(int position) {}

        @Override
        public void onDeleteClick(int position) {
            //准备分享数据
            com.example.admin.flycenterpro.model.ShareModel shareModel=new ShareModel();
            if (lists.get(position).getVideoUrl() != null && !lists.get(position).getVideoUrl().equals("")) {
                ShareToInfoModel.picpath = lists.get(position).getVideoPicUrl();
                shareModel.setPicpath(lists.get(position).getVideoPicUrl());
            }else if (lists.get(position).getPicitems()!=null && lists.get(position).getPicitems().size()!=0) {
                ShareToInfoModel.picpath = lists.get(position).getPicitems().get(0).getPath();
                shareModel.setPicpath(lists.get(position).getPicitems().get(0).getPath());
            }else {
                shareModel.setPicpath("");
            }
            if (lists.get(position).getTitle()!=null && !lists.get(position).getTitle().equals("")) {
                ShareToInfoModel.title = lists.get(position).getTitle();
                shareModel.setTitle(lists.get(position).getTitle());
            }else {
                shareModel.setTitle(lists.get(position).getTitle());
            }
            ShareToInfoModel.content = lists.get(position).getXXcontent();
            ShareToInfoModel.xxId = lists.get(position).getXxid()+"";
            shareModel.setUrl(lists.get(position).getShareUrl());
            shareModel.setContent(lists.get(position).getXXcontent());
            ShareToInfoModel.shareData=shareModel;
        }

        @Override
        public void onHrefClick(int position) {
            // Chooses the target screen from getShareModule(). Most branches parse
            // getShareObjectID() as an int, the circle space, user space, service and insurance
            // branches pass it as a String, and the news list and service list branches pass
            // nothing. A non-numeric ID or a null module throws, and the catch shows the 链接无法打开
            // toast instead of starting anything. Example: module ShareShopCommodityPintuan with
            // ID "42" opens CompanyShopDetailActivity with sale_id 42 and type pintuan.
            try {
                if (lists.get(position).getShareModule().equals("ShareXwzxM")){//资讯详情
                    intent= new Intent(instance,FlyInformationDetailActivity.class);
                    intent.putExtra("fly_infomation_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareShopM")) {//飞商城首页
                    intent = new Intent(instance, CompanyShopHomeActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareShopCommodity")) {//商品详情
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareShopCommodityPintuan")) {//拼团
                    intent = new Intent(instance, CompanyShopDetailActivity.class);
                    intent.putExtra("sale_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                    intent.putExtra("type", "pintuan");
                }else if (lists.get(position).getShareModule().equals("ShareShopFxpxM")) {//飞行培训
                    intent = new Intent(instance, CompanyTrainingDetailActivity.class);
                    intent.putExtra("training_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareShopFxtyM")) {//飞行体验
                    intent = new Intent(instance, CompanyExpeDetailActivity.class);
                    intent.putExtra("tiyan_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareShopFjzlM")) {//飞行租赁
                    intent = new Intent(instance, CompanyLeasingDetailActivity.class);
                    intent.putExtra("leasing_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareFxjdM")) {//飞行基地详情
                    intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                    intent.putExtra("fly_base_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareQuanSpaceM")) {//飞友圈空间
                    intent = new Intent(instance, CircleSpaceActivity.class);
                    intent.putExtra("cId", lists.get(position).getShareObjectID());
                }else if (lists.get(position).getShareModule().equals("ShareUserSpaceM")) {//个人空间
                    intent = new Intent(instance, PersonalSpaceActivity.class);
                    intent.putExtra("tauserId", lists.get(position).getShareObjectID());
                }else if (lists.get(position).getShareModule().equals("ShareCompanyDetailM")) {//公司详情
                    intent = new Intent(instance, FlyCompanyDetailActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareComanyQuanSpaceM")) {//公司空间
                    intent = new Intent(instance, CompanySpaceActivity.class);
                    intent.putExtra("companyId", Integer.parseInt(lists.get(position).getShareObjectID()));
                    intent.putExtra("companyName", lists.get(position).getTitle());
                }else if (lists.get(position).getShareModule().equals("PostModule")) {//帖子详情
                    intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                    intent.putExtra("xxId", lists.get(position).getXxid());
                    intent.putExtra("state","QuanSpace");
                    intent.putExtra("transfer",true);
                    intent.putExtra("position",position);
                    MethodUtils.isRefresh=false;
                }else if (lists.get(position).getShareModule().equals("ShareFlyMaterialM")) {//飞行资料 ShareFlyMaterialM
                    intent = new Intent(instance, FlyDataDetailActivity.class);
                    intent.putExtra("fly_id", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareNewsFlashListM")) {//飞行快讯
                    intent = new Intent(instance, ProductNewsActivity.class);
                }else if (lists.get(position).getShareModule().equals("ShareNewsFlashDetailM")) {//飞行快讯详细
                    intent = new Intent(instance, ProductNewsDetailActivity.class);
                    intent.putExtra("kxId", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else if (lists.get(position).getShareModule().equals("ShareFlyService")) {//飞服务详细
                    intent = new Intent(instance, FlyServiceDetailActivity.class);
                    intent.putExtra("serviceUrl", lists.get(position).getShareObjectID());
                }else if (lists.get(position).getShareModule().equals("ShareFlyServiceList")) {//飞服务
                    intent = new Intent(instance, FlyServiceActivity.class);
                }else if (lists.get(position).getShareModule().equals("ShareFlyInsurance")) {//飞保险详细
                    intent = new Intent(instance.getApplicationContext(), FlyInsuranceDetailActivity.class);
                    intent.putExtra("insuranceId", lists.get(position).getShareObjectID());
                }else if (lists.get(position).getShareModule().equals("ShareFlyStrategy")) {//飞行攻略
                    intent = new Intent(instance, StrategyDetailActivity.class);
                    intent.putExtra("strategyId", Integer.parseInt(lists.get(position).getShareObjectID()));
                }else {
                    // Any other module opens FlyCircleShareActivity on getYuanDetailUrl(); a title
                    // containing 帮助手册 sets outlink, any other title sets weblink, and a null title
                    // throws into the catch.
                    intent= new Intent(instance,FlyCircleShareActivity.class);
                    intent.putExtra("title", lists.get(position).getTitle());
                    intent.putExtra("url", lists.get(position).getYuanDetailUrl());
                    if (lists.get(position).getTitle().contains("帮助手册")){
                        intent.putExtra("outlink", true);
                    }else {
                        intent.putExtra("weblink", true);
                    }
                }
                startActivity(intent);
            }catch (Exception e){
                ToastUtils.showToast(instance, "链接无法打开");
            }
        }

        @Override
        public void onItemClick(int position) {
        }

        @Override
        public void onHeadImageClick(int position) {
            //头像按钮点击事件
            intent = new Intent(instance, PersonalSpaceActivity.class);
            // The user id is sent as a String extra, matching the tauserId extra in onHrefClick.
            intent.putExtra("tauserId",lists.get(position).getUser_id()+"");
            startActivity(intent);
        }

        @Override
        public void onCollectionClick(int position, boolean isCollect) {
        }

        @Override
        public void onGoodClick(int position, boolean isCancel) {
            //点赞
            if (userid.equals("") || userid.equals("0")) {
                MethodUtils.loginTip(instance);
            }else {
                dianzan(position,isCancel);
            }
        }

        @Override
        public void onCommenClick(int position) {
            //评论
            Intent intent = new Intent(instance, PersonalSpacePActivity.class);
            intent.putExtra("xxId",lists.get(position).getXxid());
            intent.putExtra("fxId", lists.get(position).getFxid());
            intent.putExtra("state", "QuanSpace");
            intent.putExtra("position",position);
            startActivity(intent);
        }

        @Override
        public void onVideoClick(int position) {
            //视频按钮点击事件------------------------------------------
            intent = new Intent(instance, VideoPlayerActivity.class);
            // The Intent is built first but started only when a video URL is present; otherwise a
            // toast is shown.
            if (lists.get(position).getVideoUrl() != null && !lists.get(position).getVideoUrl().equals("")) {
                intent.putExtra("videoUrl", lists.get(position).getVideoUrl());
                intent.putExtra("videoPicpath", lists.get(position).getVideoPicUrl());
                startActivity(intent);
            } else {
                ToastUtils.showToast(instance, "视频不存在");
            }
        }

        @Override
        public void onImageClick(int position,int index,View v) {
            //详情的图片点击事件--------------------------------------
            intent = new Intent(instance, PersonalSpaceImageActivity.class);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < lists.get(position).getPicitems().size(); i++) {
                list.add(lists.get(position).getPicitems().get(i).getPath());
            }
            int xxId=lists.get(position).getXxid();
            intent.putExtra("PhotoList", list);
            intent.putExtra("xxId", xxId);
            intent.putExtra("fxId",lists.get(position).getFxid());
            intent.putExtra("state","QuanSpace");
            intent.putExtra("position",position);
            if (index==10){
                intent.putExtra("Index", 0);
            }else if (index==11){
                intent.putExtra("Index", 1);
            }else if (index==12){
                intent.putExtra("Index", 2);
            }
            startActivity(intent);
            MethodUtils.isRefresh=false;
        }
    };

    /**
     * Created during field initialisation on the main thread, so with no Looper argument it
     * handles messages on the main thread and may touch views. what 1 means a page was received, 2
     * an error status, a parse failure or an empty page, and 3 no connection.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 means a reset: a new adapter takes the new lists and the pull-down
                    // spinner stops. Otherwise the current adapter gets the grown list and the
                    // footer switches back from pb to tv_more.
                    if (index == 0) {
                        adapter = new PersonalSpaceAdapter(instance, lists, false, userid, listener,true);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // yema above 0 means earlier pages are already shown, so an empty or failed
                    // page ends paging, and the return skips the keyboard hiding below. With yema
                    // 0 nothing was found, and the not-found view replaces the list.
                    if (yema!=0){
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    }else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("未找到相关内容，换个关键词试试吧");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case 3:
                    // The offline view hides the list, but lists itself is left untouched.
                    mSwipeRefreshLayout.setRefreshing(false);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Runs after cases 1 and 3 and after case 2 on the first page, closing the keyboard
            // once results or an error view appear.
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    };
}
