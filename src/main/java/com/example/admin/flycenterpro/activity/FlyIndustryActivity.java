/*
 * Shows a paged list of industry entries under a banner header, filtered by a category chosen from
 * a dialog grid. queryFlyBaseInfo builds the request from addressId and the page counter yema,
 * appends results to lists, and posts a code to handler h. h switches between the list, empty and
 * offline states on the main thread, and uses index to decide whether to build a fresh adapter or
 * update the current one. Pull-to-refresh and the category dialog reset the counters and the list
 * before asking for page 0. The footer tap and the load-more gesture go through loadData, which
 * stops once lists holds news_size items.
 */
package com.example.admin.flycenterpro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.example.admin.flycenterpro.adapter.MyFlyIndustryAdapter;
import com.example.admin.flycenterpro.adapter.SelectAddressAdapter;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyIndustryModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, refresh and load-more listener. onClick dispatches by view id to the
 * back, scroll-to-top, category dialog and load-more actions.
 */
public class FlyIndustryActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private MyFlyIndustryAdapter adapter;
    private List<FlyIndustryModel.ItemsBean> lists;
    @Bind(R.id.flyindustryListview)
    ListView listview;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_selectAddress)
    ImageView iv_selectAddress;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    View footerLayout;
    private ProgressBar pb;
    private TextView tv_more;
    boolean isFirstCome = true;
    /**
     * These three drive paging. index stays 0 until a later page is requested, yema counts pages
     * received and is the next page number, and news_size is the total count the server reports.
     */
    int index = 0;
    int news_size = 0;
    int yema = 0;
    Banner banner_viewpager;
    public static FlyIndustryActivity instance = null;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    /**
     * BigclassID used as the category filter; 0 matches the first entry of addressList.
     */
    int addressId = 0;
    private List<Address> addressList;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    /**
     * True only while a finger drags the list, so onScroll ignores fling and idle updates.
     */
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0; // 标记上次滑动位置
    /**
     * Created on the thread that builds the activity, so network callbacks post codes here instead
     * of touching views. Code 1 is a page of data, 2 is an empty or failed request, and 3 is no
     * network.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    iv_selectAddress.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 marks the first page after opening or a refresh, and a new adapter
                    // takes the replaced list. Later pages hand the same list back and swap the
                    // footer spinner for the text.
                    if (index == 0) {
                        adapter = new MyFlyIndustryAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(FlyIndustryActivity.this, "共" + news_size + "条");
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // yema above zero means at least one page already showed, so running out only
                    // updates the footer, and the early return skips the shared cleanup below.
                    // With no page loaded, the empty-content view replaces the list.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                        return;
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                case 3:
                    iv_selectAddress.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Reached by every code except the early return above, so the first-load overlay and
            // the refresh spinner end whatever the result.
            rl_loading.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_industry);
        // Must run before initView and the other setup calls, since they all use the bound views.
        ButterKnife.bind(this);
        // Static reference used as the context for the browser jump.
        instance = this;
        initView();
        // Created before initSwipeRefresh because that starts the first request, whose callback
        // appends to this list.
        lists = new ArrayList<FlyIndustryModel.ItemsBean>();
        initSwipeRefresh();
        initAddressData();
        setListener();
    }

    public void initAddressData() {
        // Seeds the list with id 0 so the first grid entry matches the initial unfiltered query.
        // Server entries are appended when the response arrives; on a failed request or bad JSON
        // the list keeps only this entry.
        addressList = new ArrayList<Address>();
        addressList.add(new Address(0, "不限"));
        OkHttpClientManager.getAsyn(StringUtils.FLYINDUSTRYADDRESS, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.getJSONArray("items");
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Address address = new Address(jsonObject.getInt("BigclassID"), jsonObject.getString("BigclassName"));
                        addressList.add(address);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initView() {
        tv_title.setText("航空产业园");
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        // The footer holds both the load-more text and a progress bar, which the loading code
        // toggles against each other.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_selectAddress.setOnClickListener(this);
        // Footer and header are added here before any adapter is set, since the adapter only
        // appears after the first response.
        listview.addFooterView(footerLayout);
        setListView_HeadView();
    }

    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        // Loads page 0 for the initial filter once both listeners are attached.
        queryFlyBaseInfo(addressId, 0);
    }

    public void queryFlyBaseInfo(int address, final int size) {
        // Limits the full-screen loading overlay to the very first request; later requests rely on
        // the refresh or footer indicators.
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // For example, address 3 with size 2 requests page 2 of category 3.
        final String url = StringUtils.FLYINDUSTRYLIST + "?BigclassID=" + address + "&yema=" + size;
        // Offline skips the request entirely and posts code 3, which shows the no-network view.
        if(!NetWorkUtils.isConnected(getApplicationContext())){
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        }else{
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    FlyIndustryModel flyinfoList = gson.fromJson(response, FlyIndustryModel.class);
                    if (flyinfoList.getStatus() == 200) {
                        List<FlyIndustryModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        // news_size takes each item's count, so it ends as the last item's value
                        // and stays unchanged for an empty page. yema is bumped even for an empty
                        // page, so the next load asks for the following page.
                        for (FlyIndustryModel.ItemsBean ziinfo : zixunListx) {
                            news_size = ziinfo.getCount();
                            lists.add(ziinfo);
                        }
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

    public void setListView_HeadView() {
        // Only the first call adds a header, so calling again does not stack banners. The banner
        // images arrive later through the asynchronous request below.
        if (listview.getHeaderViewsCount() == 0) {
            View v = getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);
            banner_viewpager = (Banner) v.findViewById(R.id.banner_viewpager);

            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=chanyeyuan", new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        HomeBannersModel bannersModel = gson.fromJson(response, HomeBannersModel.class);
                        if (bannersModel.getStatus() == 200) {
                            initGGViewPager1(bannersModel.getItems());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // The header is attached immediately, and the banner stays empty until
            // initGGViewPager1 runs on a successful response.
            listview.addHeaderView(v);
        }
    }

    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        List<String> imageUrlLists1 = new ArrayList<String>();
        // A null list leaves the banner with no images, while the click listener below still
        // indexes into foodInfo.
        if (foodInfo != null) {
            for (int i = 0; i < foodInfo.size(); i++) {
                imageUrlLists1.add(foodInfo.get(i).getZbts_pic());
            }
        }
        banner_viewpager.setImages(imageUrlLists1);
        banner_viewpager.setBannerStyle(1);
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());
        banner_viewpager.setBannerAnimation(Transformer.Default);
        banner_viewpager.isAutoPlay(true);
        // Auto-play advances slides every 3000 ms.
        banner_viewpager.setDelayTime(3000);
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Entries without a push type do nothing on click. The product push type opens the
                // shop detail with the item's shop id, adding the group-buy type when the goods
                // class is PinTuanGoods. Any other type opens tsurl in a browser when it is not
                // empty.
                if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if (foodInfo.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                        intent.putExtra("sale_id", fly_id);
                        if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")) {
                            intent.putExtra("type", "pintuan");
                        }
                        startActivity(intent);
                    } else {
                        if (!foodInfo.get(position).getTsurl().equals("")) {
                            MethodUtils.jumpBrowser(instance, foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        banner_viewpager.start();
    }

    public void setListener() {
        // Reports the visit with a device pseudo id and a fixed section name. Both callbacks are
        // empty, so the result never affects the screen.
        final String url = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID() + "&lanmo=Chanyeyuan&to_type=Android";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // At rest, reaching the last row shows back-to-top and being at the first
                        // row hides it. When both hold on a short list, the hide wins because it
                        // runs second.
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
                if (scrollFlag) {// 判断滚动方向
                    // The button only reacts when the list reaches at least the window height. For
                    // example, the first visible row moving from 3 to 5 shows it, and moving back
                    // to 2 hides it.
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(FlyIndustryActivity.this)) {
                        if (firstVisibleItem > lastVisibleItemPosition) {// 上滑
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {// 下滑
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        lastVisibleItemPosition = firstVisibleItem;// 标记上次滑动位置
                    }
                }

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the banner header and lists.size()+1 is the footer, so rows 1 to
                // size map to index position-1. With 10 items, position 4 opens the item at index
                // 3.
                if (position != 0 && position <= lists.size()) {
                    Intent intent = new Intent(getApplicationContext(), FlyIndustryDetailActivity.class);
                    int fly_industry_id = lists.get(position - 1).getCyy_id();
                    intent.putExtra("fly_industry_id", fly_industry_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.iv_selectAddress:
                initPopWindow();
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    /**
     * oldView is the grid cell last highlighted, and selectPosition keeps the chosen entry between
     * dialogs so the adapter receives it on the next open.
     */
    View oldView = null;
    int selectPosition = 0;
    private void initPopWindow() {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.layout_select_address);
        // The grid comes from a second inflation of the same layout, which replaces the window
        // content at the end once its listener and adapter are set.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_select_address, null);
        final GridView gv = (GridView) view.findViewById(R.id.gv_select);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (oldView != null) {
                    resetTextView(oldView);
                }
                oldView = v;
                // getChildAt(0) is the first visible grid cell, so choosing any other entry clears
                // the highlight on that first cell.
                if (position != 0) {
                    View first = gv.getChildAt(0);
                    resetTextView(first);
                }
                changeTextView(v);
                addressId = addressList.get(position).getBigclassID();
                // Choosing a category discards the loaded rows and restarts at page 0 with the
                // footer re-enabled.
                lists = new ArrayList<FlyIndustryModel.ItemsBean>();
                yema = 0;
                tv_more.setText("加载更多");
                tv_more.setEnabled(true);
                queryFlyBaseInfo(addressId, 0);
                selectPosition = position;
                dlg.dismiss();
            }
        });
        gv.setAdapter(new SelectAddressAdapter(getApplicationContext(), addressList, selectPosition));
        window.setContentView(view);
    }

    private void resetTextView(View view) {
        TextView tv = (TextView) view.findViewById(R.id.textView);
        tv.setTextColor(getResources().getColor(R.color.main_font_black));
    }

    private void changeTextView(View view) {
        TextView tv = (TextView) view.findViewById(R.id.textView);
        tv.setTextColor(getResources().getColor(R.color.button_text_color_normal));
    }

    private void loadData() {
        // Before the first page reaches the screen there is no adapter to extend, so the load
        // gesture is simply ended.
        if (adapter == null) {
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        // index only needs to become non-zero so that h treats the response as a later page.
        index += 10;
        // Example: with news_size 25 and 20 rows after two pages, yema is 2 and page 2 is
        // requested. At 25 rows the footer switches to the finished text instead.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(addressId, yema);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        // Zeroing index makes h build a fresh adapter on the new list, and yema 0 restarts paging.
        // The footer is reset right away rather than waiting for the response.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<FlyIndustryModel.ItemsBean>();
        queryFlyBaseInfo(addressId, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // The load-more gesture and the footer tap share loadData, so both obey the same adapter
        // and count checks.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired in the matching lifecycle callbacks so the
        // analytics session covers the time the screen is visible.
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
        // Clears the static reference only if it still points here, so a newer instance stays
        // reachable.
        if (instance == this) {
            instance = null;
        }
    }

}
