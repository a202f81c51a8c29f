/*
 * Shows the user's collected shops as a paged list. queryFlyBaseInfo fetches each page over HTTP
 * and appends it to lists, then posts a result to the Handler h, which switches between the list,
 * an empty-content view and a no-network view. Pull-to-refresh, onResume and a successful delete
 * each replace lists with a new empty list and fetch page 0; the footer and the layout's load
 * event fetch the next page through loadData. The counters index, yema and news_size are shared by
 * these paths and decide how the handler updates the adapter. Tapping a row opens the shop's home
 * page; a long press offers deletion.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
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
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MallShopCollectionAdapter;
import com.example.admin.flycenterpro.model.MyCollectionGoodsModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的店铺收藏页面
 */
public class MyCollectionShopActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    Intent intent;
    /**
     * True only while a finger drags the list; onScroll ignores movement when it is false.
     */
    private boolean scrollFlag = false;// 是否处于手指滑动状态
    /**
     * First visible position recorded at the last direction change that onScroll handled.
     */
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Read from the launching intent; it picks the title and the type parameter sent with delete
     * requests.
     */
    String type;

    private MallShopCollectionAdapter adapter;
    /**
     * Items shown in the list. Reloads replace this reference rather than clearing it, and
     * queryFlyBaseInfo's callbacks compare against this reference to spot stale responses.
     */
    private List<MyCollectionGoodsModel.ItemsBean> lists;
    @Bind(R.id.flycollectionListview)
    ListView listview;
    View footerLayout;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    private TextView tv_more;
    private ProgressBar pb;

    /**
     * Created along with the activity, so handleMessage runs on that thread. what 1 means a page
     * was parsed; 2 means the status was not 200 or parsing failed; 3 means there was no network.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 marks the first page after a reset, so a new adapter is built over
                    // the current lists. Otherwise the existing adapter is given lists and
                    // redrawn, and the footer switches from spinner back to text.
                    if (index==0) {
                        adapter = new MallShopCollectionAdapter(getApplicationContext(), lists);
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
                    // yema is still 0 only if no page has succeeded since the last reset, so a
                    // failure shows the empty-content view. Later failures mean paging reached the
                    // end, so the footer is disabled instead.
                    if (yema==0) {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }else {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                // Sent only when NetWorkUtils reports no connection, before any request is made.
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
        };
    };
    /**
     * Static reference used as the Context for intents, dialogs and the window-height measurement;
     * it is set in onCreate.
     */
    public static MyCollectionShopActivity instance = null;

    /**
     * Grows by 10 on every loadData call; onRefresh and a successful delete reset it. The handler
     * only checks whether it is 0.
     */
    int index = 0;
    /**
     * Server-reported collection count. loadData compares it with lists.size() to detect the end.
     */
    int news_size=0;
    /**
     * Next page number to request. It advances after each successful page and is reset to 0 before
     * every reload.
     */
    int yema=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_shop);
        instance = this;
        ButterKnife.bind(this);
        initView();
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();

    }

    public void initSwipeRefresh(){
        // This activity handles both the pull-down refresh (onRefresh) and the layout's
        // bottom-load event (onLoad).
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
    }
    /**
     * size is sent as the yema query parameter, so it selects the page to load.
     */
    public void queryFlyBaseInfo(int size) {

        String url = StringUtils.MALLSALECOLLECTIONLIST+ "?userID="+ MethodUtils.USERID+"&yema="+size+"&ModuleType=ShopDianpu";
        if (!NetWorkUtils.isConnected(getApplicationContext())) {// 网络不可用时显示错误页面
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Captures the list in use when the request starts. Both callbacks return early if
            // lists has since been replaced, so a response from before a refresh, resume or delete
            // never lands in the new list. Example: onResume requests page 0, the user pulls to
            // refresh, lists becomes a new list, and the old response is dropped.
            final List<MyCollectionGoodsModel.ItemsBean> target = lists;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    if (target != lists) {
                        return;
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    pb.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(getApplicationContext(), "加载失败");
                }

                @Override
                public void onResponse(String response) {
                    if (target != lists) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        MyCollectionGoodsModel flyinfoList = gson.fromJson(response, MyCollectionGoodsModel.class);
                        // Only status 200 appends items. Any other status, and any exception from
                        // parsing or from a null item list, leads to message 2.
                        if (flyinfoList.getStatus() == 200) {
                            List<MyCollectionGoodsModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (MyCollectionGoodsModel.ItemsBean ziinfo : zixunListx) {
                                // Overwritten for each item, so news_size ends up as the count
                                // carried by the page's last item; an empty page leaves it
                                // unchanged.
                                news_size=ziinfo.getCount();
                                lists.add(ziinfo);

                            }
                            // Advanced only after a successful page, so a failed request asks for
                            // the same page next time.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        }else {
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
    /**
     * Calls equals on the "type" extra, so the launching intent must supply it; the title changes
     * only for "shop".
     */
    public void initView() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        ll_leftback.setOnClickListener(this);
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        // The footer takes the list position just after the last item. The click handlers compare
        // positions with lists.size() to skip it.
        listview.addFooterView(footerLayout);
        if (type.equals("shop")) {
            tv_title.setText("店铺");
        }
    }
    /**
     * Shows the back-to-top button while scrolling down and hides it when scrolling up or resting
     * at the top.
     */
    private void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 滑动停止
                        scrollFlag = false;
                        // When scrolling stops with the footer visible, the button is shown. The
                        // top check runs second, so if both ends are visible the button ends up
                        // hidden.
                        if (listview.getLastVisiblePosition() == listview.getCount() - 1) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition()==0){
                            iv_backtotop.setVisibility(View.GONE);
                        }

                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // 手指碰触滑动
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Reacts only while a finger drags and the list's bottom reaches at least the
                // window height. Example: with the last position 2, a first visible position of 3
                // shows the button and 1 hides it. An equal position returns without updating the
                // stored position.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                    if (firstVisibleItem > lastVisibleItemPosition + 0) {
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

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the last item belong to the footer and are ignored; the shop's
                // company id goes in the "companyId" extra.
                if (position <= lists.size() - 1) {
                    intent = new Intent(instance, CompanyShopHomeActivity.class);
                    int companyId = lists.get(position).getCompanyID();
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                }
            }
        });
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int positions, long id) {
                // 底部“加载更多”不是收藏项
                if (positions > lists.size() - 1) {
                    return false;
                }
                List<TieBean> strings = new ArrayList<>();
                strings.add(new TieBean("删除收藏"));
                DialogUIUtils.showSheet(instance, strings, "取消", Gravity.CENTER, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        DialogUIUtils.showAlert(instance, "", "确定删除该收藏吗?\n", "", "", "删除", "取消", false, false, true, new DialogUIListener() {

                            @Override
                            public void onPositive() {
                                // positions was captured at long-press time and indexes whatever
                                // lists holds when the user confirms.
                                String url = StringUtils.DELETECOLLECTION + "?SC_id="+lists.get(positions).getSC_id()+"&user_id="+MethodUtils.USERID;
                                // Only "Fxqspace" is sent as a type; every other type sends an
                                // empty type parameter.
                                if (type.equals("Fxqspace")){
                                    url=url+"&type=Fxqspace";
                                }else {
                                    url=url+"&type=";
                                }
                                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showToast(getApplicationContext(),"删除失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject object = new JSONObject(response);
                                            // A response that is not JSON only prints the
                                            // exception, with no toast.
                                            if (object.getInt("status") == 200) {
                                                ToastUtils.showToast(getApplicationContext(),"删除成功");
                                                // Resets paging and the footer, then replaces lists
                                                // before reloading page 0. Any page request still in
                                                // flight therefore drops its result.
                                                index=0;yema=0;
                                                tv_more.setEnabled(true);
                                                tv_more.setText("加载更多");
                                                tv_more.setVisibility(View.VISIBLE);
                                                pb.setVisibility(View.GONE);
                                                //加载数据
                                                lists = new ArrayList<MyCollectionGoodsModel.ItemsBean>();
                                                queryFlyBaseInfo(0);
                                            }else {
                                                ToastUtils.showToast(getApplicationContext(),"删除失败");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
                    }
                }).show();
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }


    /**
     * Fetches the next page unless news_size already equals lists.size(). Example: the server
     * count is 25 and 20 items are shown, so the spinner appears and page yema is requested. Once
     * lists holds 25, a further call only disables the footer. index grows on every call, even
     * when nothing is fetched.
     */
    private void loadData() {
        index+=10;
        if (news_size==lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        }else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        index=0;yema=0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<MyCollectionGoodsModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        yema=0;
        tv_more.setText("加载更多");
        tv_more.setEnabled(true);
        lists = new ArrayList<MyCollectionGoodsModel.ItemsBean>();
        queryFlyBaseInfo(0);
        /**
         * 友盟统计
         */
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
