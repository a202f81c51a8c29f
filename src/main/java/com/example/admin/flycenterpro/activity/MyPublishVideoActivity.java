/*
 * Shows a paged list of one user's published items, fetched from the MYPUBLISH endpoint with type
 * Shipinkun, with pull-to-refresh, load-more and error panels. onCreate binds views, reads the
 * user id, creates the list and starts the first request. queryFlyBaseInfo fetches a page, appends
 * it to lists on status 200 and posts a code to Handler h, which updates the views: 1 for loaded
 * data, 2 for status 400, 3 for no network or a failed request. onRefresh resets paging and
 * replaces lists. loadData asks for page yema until lists holds news_size items.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyPublishVideoAdapter;
import com.example.admin.flycenterpro.model.PublishVideoModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布列表
 */
public class MyPublishVideoActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{
    /**
     * Set in onCreate to the latest created instance, and cleared in onDestroy.
     */
    public static MyPublishVideoActivity instance = null;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.publishvideoListview)
    ListView listview;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * First visible position seen on the previous qualifying scroll event; onScroll compares
     * against it to tell whether the list moved down or up.
     */
    private int lastVisibleItemPosition = 0;


    private List<PublishVideoModel.SpItemsBean> lists;//返回的所有信息列表
    private MyPublishVideoAdapter adapter;
    Intent intent;
    private int userid;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;

    /**
     * Starts at 0 and is reset to 0 by onRefresh; loadData raises it by 10. The handler uses it
     * only to choose between building a new adapter (0) and updating the existing one.
     */
    int index=0;
    /**
     * Total item count reported by the server; loadData stops paging once lists.size() equals it.
     */
    int news_size=0;
    /**
     * Next page number to request; it rises by one only on a status-200 response, so a failed page
     * is requested again next time.
     */
    int yema = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_video);
        instance = this;
        // Views must be bound before initView uses them, and initView must read userid before
        // initSwipeRefresh sends the first request with it.
        ButterKnife.bind(this);
        initView();
        // Created before initSwipeRefresh because queryFlyBaseInfo captures the current list when
        // the request is issued.
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
    }


    public void initSwipeRefresh(){
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        // First page is 0; the spinner turned on above is turned off by the handler on any result
        // code.
        queryFlyBaseInfo(0);
    }

    public void queryFlyBaseInfo(int index){
        String url=StringUtils.MYPUBLISH+"?user_id="+userid+"&yema="+index+"&type="+ "Shipinkun";
        // Remembers which list this request belongs to. onRefresh assigns a new list, so a reply
        // to a request made before the refresh finds target != lists and is dropped instead of
        // filling the new list.
        final List<PublishVideoModel.SpItemsBean> target = lists;
        if(!NetWorkUtils.isConnected(getApplicationContext())){
            Message m = Message.obtain(h,3);
            h.sendMessage(m);
        }else{
            OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (target != lists) {
                        return;
                    }
                    Message m = Message.obtain(h,3);
                    h.sendMessage(m);
                }
                @Override
                public void onResponse(String response) {
                    if (target != lists) {
                        return;
                    }
                    Gson gson=new Gson();
                    PublishVideoModel flyinfoList=gson.fromJson(response,PublishVideoModel.class);
                    // Only 200 and 400 are handled; any other status posts no message, so the
                    // loading indicators stay as they are.
                    if(flyinfoList.getStatus()==200){
                        List<PublishVideoModel.SpItemsBean> zixunListx=flyinfoList.getSp_items();
                        news_size = flyinfoList.getCount();
                        // Appends rather than replaces. For example, with 10 items already loaded
                        // and a page of 10 returned, lists holds 20 and yema moves from 1 to 2.
                        lists.addAll(zixunListx);
                        yema++;
                        Message m = Message.obtain(h,1);
                        h.sendMessage(m);
                    }else if(flyinfoList.getStatus()==400){
                        Message m = Message.obtain(h,2);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    public void initView(){
        intent=getIntent();
        // Defaults to 0 when the intent carries no userid extra, and 0 is then sent as user_id.
        userid=intent.getIntExtra("userid",0);
        ll_leftback.setOnClickListener(this);

        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more,null);
        tv_more=(TextView)footerLayout.findViewById(R.id.text_more);
        pb=(ProgressBar)footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        // The footer becomes the last row of the list, so the list's count includes it;
        // onItemClick's check against lists.size() - 1 separates real items from this row.
        listview.addFooterView(footerLayout);//添加底部项
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop://回顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.ll_leftback:
                this.finish();
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    /**
     * Shared by the footer tap and the RefreshLayout load callback. Example: news_size 25 and 20
     * items loaded means page yema is requested; at 25 of 25, the footer reads as finished and is
     * disabled.
     */
    private void loadData(){
        index +=10;
        // If the first request has not returned yet, both values are 0 and the footer is marked as
        // finished.
        if(news_size == lists.size()){
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        }else{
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
        // Resets paging and the footer before the new request, so the handler sees index 0 and
        // builds a fresh adapter over the new list.
        index=0;
        yema=0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        // Replacing the list, rather than clearing it, is what lets older callbacks detect that
        // they are stale.
        lists=new ArrayList<>();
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
        // Clears the static reference only if it still points here, so a newer instance set in its
        // own onCreate is not wiped by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    private void setListener(){
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Once scrolling stops, the button shows when the last row (the footer) is
                        // visible and hides at the top; the second check wins when both hold.
                        scrollFlag = false;
                        // 判断滚动到底部
                        if (listview.getLastVisiblePosition() == (listview.getCount()- 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 第一个参数view,当前视图
                // 第二个参数，firstVisibleItem为当前第一个可见item的位置
                // 第三个参数，visibleItemCount可见item的数量。
                // 第四个参数，totalItemCountlistview的总item的数量
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview)>= DensityUtils.getWindowHeight(MyPublishVideoActivity.this)) {
                    // 判断滑动方向
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        // With no change in the first visible item, the stored position is kept
                        // and visibility is left alone.
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at position lists.size(), so this test holds only for real
                // items.
                if (position <= lists.size()-1) {
                }
            }
        });
    }


    /**
     * Created while the activity is constructed, so the no-argument Handler binds to that thread's
     * looper. Views are touched here rather than in the network callbacks.
     */
    private Handler h = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // A first page or a refreshed one needs a new adapter over the current lists.
                    // Later pages pass the grown list to the existing adapter and restore the
                    // footer from its progress state.
                    if(index==0){
                        adapter = new MyPublishVideoAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }else{
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // Status 400 hides the list and shows the empty-content panel, then resets
                    // both the refresh and load indicators and the footer.
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);
                    break;
                case 3:
                    // Used both when no network is detected and when the request fails. It shows
                    // the same panel as case 2 with the no-network image and text.
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setLoading(false);
                    break;
                default:
                    break;
            }
        }
    };
}
