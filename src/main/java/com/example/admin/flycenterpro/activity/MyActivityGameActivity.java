/*
 * Shows the signed-in user's event registrations as a paged list, with pull-to-refresh, load-more
 * and an empty or offline state. queryFlyBaseInfo requests one page, with the page number sent as
 * yema. It parses the response with Gson, appends the items to lists and posts a code to the
 * Handler h: 1 means the page loaded, 2 means no data or a parse failure, 3 means a network
 * failure. The handler updates the list, footer and error views. Three fields carry the paging
 * state between calls: index selects a fresh adapter when it is 0, yema is the next page, and
 * news_size holds the total used to stop loading. Refresh, and a successful return from a tapped
 * item, reset all three and reload page 0.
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
import com.example.admin.flycenterpro.adapter.MyRegisterAdapter;
import com.example.admin.flycenterpro.model.MyRegisterModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.raldetix.mall.activity.registration.RegisterInfoActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyActivityGameActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {
    /**
     * This LinearLayout is bound to the iv_leftback ID, which is why onClick matches
     * R.id.iv_leftback to finish the activity.
     */
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;

    /**
     * True only while the finger is dragging the list; onScroll toggles the back-to-top button
     * only in that state, not during a fling.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    /**
     * Set in onCreate and cleared in onDestroy. It serves as the Context for the network check and
     * for the item Intent.
     */
    public static MyActivityGameActivity instance=null;
    /**
     * Holds the items from every page loaded so far; refresh replaces it with a new empty list
     * rather than clearing it.
     */
    private List<MyRegisterModel.ItemsBean> lists;
    private MyRegisterAdapter adapter;
    Intent intent;
    View footerLayout;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    private TextView tv_more;
    private ProgressBar pb;
    @Bind(R.id.flycollectionListview)
    ListView listview;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game);
        instance=this;
        // Binding must follow setContentView, and initView must follow binding because it uses the
        // bound views.
        ButterKnife.bind(this);
        initView();
        // Created before initSwipeRefresh starts the first query, since a successful response
        // appends to this list.
        lists =new ArrayList<MyRegisterModel.ItemsBean>();
        initSwipeRefresh();
        setListener();
    }
    public void initSwipeRefresh(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo(0);
    }
    /**
     * Created in a field initializer on the main thread, so it handles messages there and can
     * touch views whatever thread the HTTP callback uses.
     */
    private Handler h=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index is 0 on the first load and after any reset. In that case lists may be
                    // a new object, so a fresh adapter is built over it. Otherwise the existing
                    // adapter is handed the same list and redrawn.
                    if(index==0){
                        adapter=new MyRegisterAdapter(getApplicationContext(),lists);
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
                    // yema is nonzero only after at least one page succeeded. A failure after that
                    // marks the footer as done; a failure on the very first page shows the
                    // empty-state view instead.
                    if(yema!=0){
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                    }else{
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                        tv_error.setText("很抱歉，暂无更多赛事活动~");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                // Both the refresh and the load indicators are stopped, because a network failure
                // can come from either path.
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    break;
            }
        }
    };
    public void queryFlyBaseInfo(int size) {
        String url= StringUtils.MYACTIVITYGAME+"?userID="+MethodUtils.USERID+"&yema="+size;
        // When offline, code 3 is posted without sending a request.
        if(!NetWorkUtils.isConnected(instance)){
            Message m=Message.obtain(h,3);
            h.sendMessage(m);
        }else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {

                    Gson gson = new Gson();

                    try {
                        MyRegisterModel flyinfoList = gson.fromJson(response, MyRegisterModel.class);
                        // Only status 200 counts as success. news_size ends up as the count of the
                        // last item in the page, and loadData compares that count with
                        // lists.size().
                        if (flyinfoList.getStatus() == 200) {
                            List<MyRegisterModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (MyRegisterModel.ItemsBean ziinfo : zixunListx) {

                                news_size = ziinfo.getCount();
                                lists.add(ziinfo);

                            }
                            // The page number advances only on success, so a failed page is
                            // requested again. For example, after page 0 loads, yema is 1 and the
                            // next loadData asks for page 1.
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
    public void initView(){
        intent=getIntent();
        ll_leftback.setOnClickListener(this);
        // The footer holds the load-more text and progress bar. Added with addFooterView, it
        // occupies the list position just after the last item.
        footerLayout= getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more= (TextView) footerLayout.findViewById(R.id.text_more);
        pb= (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        tv_title.setText("活动赛事");
    }
    private void setListener(){
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        //判断滚动到最底部
                        scrollFlag = false;
                        // getCount includes the footer, so this holds when the footer is visible,
                        // meaning the bottom of the list has been reached.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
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
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        //上滑
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        //下滑
                        iv_backtotop.setVisibility(View.GONE);
                    } else if (firstVisibleItem == lastVisibleItemPosition) {
                        // An unchanged first position exits early, leaving lastVisibleItemPosition
                        // and the button as they are.
                        return;
                    }

                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps on positions past the last item, i.e. the footer, are ignored. For example,
                // with 10 items the footer sits at position 10 and is skipped.
                if (position <= (lists.size() - 1)) {
                    intent =new Intent(instance, RegisterInfoActivity.class);
                    int companyId= lists.get(position).getBM_ID();
                    intent. putExtra("activityId",companyId);
                    // Request code 100 is checked in onActivityResult to reload the list when the
                    // detail screen returns RESULT_OK.
                    startActivityForResult(intent, 100);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the paging state as onRefresh does and reloads page 0. The new list object makes
        // the handler build a fresh adapter.
        if (resultCode == RESULT_OK && requestCode == 100) {
            index=0;
            yema=0;
            tv_more.setEnabled(true);
            tv_more.setText("加载更多");
            lists =new ArrayList<MyRegisterModel.ItemsBean>();
            queryFlyBaseInfo(0);
            tv_more.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }

    }
    /**
     * Only zero versus nonzero matters: loadData adds 10, so later pages update the existing
     * adapter instead of replacing it.
     */
    int index=0;
    /**
     * Total item count taken from the last parsed item. While it equals lists.size(), loadData
     * makes no request.
     */
    int news_size=0;
    int yema=0;
    private void loadData(){
        index+=10;
        // Both start at 0, so a load-more with an empty list and no prior count marks the list
        // complete without querying.
        if(news_size==lists.size()){
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        }else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            // Passes the next page number. The footer shows the progress bar until the handler
            // restores it.
            queryFlyBaseInfo(this.yema);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Restarts paging from page 0 with a new empty list and also ends any load-more in progress.
     */
    @Override
    public void onRefresh() {
        index=0;
        yema=0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists =new ArrayList<MyRegisterModel.ItemsBean>();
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
        // Pairs with the onPause call so the analytics library records this screen's session.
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
        // Clears the static reference only if it still points to this activity, so a newer
        // instance is not lost.
        if (instance == this) {
            instance = null;
        }
    }
}
