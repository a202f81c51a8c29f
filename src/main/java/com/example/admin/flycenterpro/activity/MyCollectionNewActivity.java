/*
 * Shows the collected items of MethodUtils.USERID as a paged list, with pull-to-refresh,
 * load-more, a back-to-top button and long-press deletion. queryFlyBaseInfo fetches one page,
 * appends its items to lists and advances yema, then posts a code to the handler h. The handler
 * switches between the list, the footer states and the empty or offline screen. index marks
 * whether a result is a first page, which gets a new adapter, or a later page, which refreshes the
 * existing one. news_size holds the server's total so that loadData knows when to stop. onResume,
 * onRefresh and a successful delete each clear lists and reload from page 0.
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
import com.example.admin.flycenterpro.adapter.StrategyCollectionAdapter;
import com.example.admin.flycenterpro.model.MyCollectionNewModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*新版我的收藏*/
public class MyCollectionNewActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{
    /**
     * Static handle to the live screen, used as the Context for dialogs, intents and DensityUtils
     * inside the anonymous listeners; onDestroy clears it.
     */
    public static MyCollectionNewActivity instance = null;
    @Bind(R.id.flycollectionListview)
    ListView listview;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    private List<MyCollectionNewModel.ItemsBean> lists;
    private StrategyCollectionAdapter adapter;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    /**
     * True only while the user drags the list with a finger (scroll state 1). onScroll tracks
     * direction only then, so flings leave the back-to-top button alone.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row at the last change of direction, which onScroll compares with the new
     * first row.
     */
    private int lastVisibleItemPosition = 0;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    Intent intent;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    /**
     * Zero means the next successful result is handled as a first page. loadData adds 10 for each
     * load-more, and any non-zero value makes the handler update the existing adapter.
     */
    int index = 0;
    /**
     * Total item count reported by the server; loadData stops requesting once lists reaches it.
     */
    int news_size = 0;
    /**
     * Page number sent as yema. It is incremented after each page arrives, so it equals the number
     * of pages loaded since the last reset.
     */
    int yema = 0;
    /**
     * Module type taken from the launching intent, sent with every list query and checked when the
     * delete URL is built.
     */
    String type;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_new);
        instance = this;
        // Binding must follow setContentView so the ids resolve, and must come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // No request is made here; onResume, which follows onCreate, loads the first page.
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
    }
   
    
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
    }
    
    public void queryFlyBaseInfo(int size) {
        // Builds the GET query from the user id, the requested page and type; for example, size 2
        // asks for the third page when counting from 0.
        String url = StringUtils.MALLSALECOLLECTIONLIST + "?userID=" + MethodUtils.USERID + "&yema=" + size+"&ModuleType="+type;
        // With no connection no request is sent, and code 3 switches to the offline screen.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            // Both callbacks only post codes to h, so every view change happens in handleMessage
            // on the thread that created h.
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
                        MyCollectionNewModel flyinfoList = gson.fromJson(response, MyCollectionNewModel.class);
                        // Only status 200 counts as success. Any other status, or a parse failure
                        // caught below, posts code 2, which the handler reads as an empty first
                        // page or as the end of the list, depending on yema.
                        if (flyinfoList.getStatus() == 200) {
                            List<MyCollectionNewModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            news_size = flyinfoList.getCount();
                            // Items are appended, so lists builds up every page since the last
                            // reset. yema advances only after the append, so the next loadData
                            // asks for the following page.
                            for (MyCollectionNewModel.ItemsBean ziinfo : zixunListx) {
                                lists.add(ziinfo);
                            }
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
    
    public void initView() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        ll_leftback.setOnClickListener(this);
        // The footer holds the load-more text and a progress bar. It is added as the last list
        // row, at position lists.size(), which the click handlers skip.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        tv_title.setText("飞行攻略");
    }
    
    private void setListener() {
        
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                
                switch (scrollState) {
                    
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        scrollFlag = false;
                        
                        // At rest, the button appears when the last row (the footer) is visible
                        // and hides when the first row is. A list short enough to show both ends
                        // with the button hidden, because the second check runs last.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            
                            iv_backtotop.setVisibility(View.VISIBLE);
                            
                        }
                        
                        if (listview.getFirstVisiblePosition() == 0) {
                            
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        
                        break;
                    
                    // 1 and 2 are the touch-scroll and fling states; only a finger drag turns on
                    // direction tracking in onScroll.
                    case 1:
                        scrollFlag = true;
                        
                        break;
                    
                    case 2:
                        scrollFlag = false;
                        
                        break;
                    
                    default:
                        break;
                }
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // Direction is tracked only once DensityUtils reports the list's bottom at or
                    // beyond the window height.
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                        // A larger first row means the user is scrolling down the list, which
                        // shows the button, and a smaller one hides it. Equal rows return early,
                        // so lastVisibleItemPosition keeps its value.
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            // 上滑
                            iv_backtotop.setVisibility(View.VISIBLE);
                            
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            // 下滑
                            iv_backtotop.setVisibility(View.GONE);
                            
                        } else {
                            return;
                        }
                        
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past lists.size() belong to the footer row, which has no item.
                if (position >= lists.size()) {
                    return;
                }
                intent = new Intent(instance, StrategyDetailActivity.class);
                // The item's SC_ObjectID string is parsed to an int; a non-numeric value throws
                // NumberFormatException here.
                int StrategyId = Integer.parseInt(lists.get(position).getSC_ObjectID());
                intent.putExtra("strategyId", StrategyId);
                startActivity(intent);
            }
        });
        
        
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int positions, long id) {
                // Returning false for the footer leaves that long press unhandled.
                if (positions >= lists.size()) {
                    return false;
                }
                List<TieBean> strings = new ArrayList<>();
                strings.add(new TieBean("删除收藏"));
                // The sheet offers a single delete option, so its item position is not checked.
                // Choosing it opens a confirmation alert, and only the alert's positive button
                // sends the request.
                DialogUIUtils.showSheet(instance, strings, "取消", Gravity.CENTER, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, final int position) {
                        DialogUIUtils.showAlert(instance, "", "确定删除该收藏吗?\n", "", "", "删除", "取消", false, false, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // positions is the long-pressed row captured when the sheet
                                // opened. The URL carries that item's SC_ID and adds type=Fxqspace
                                // only for that module; any other type sends an empty type.
                                String url = StringUtils.DELETECOLLECTION + "?SC_id=" + lists.get(positions).getSC_ID() + "&user_id=" + MethodUtils.USERID;
                                if(type.equals("Fxqspace")) {
                                    url=url+"&type=Fxqspace";
                                }else{
                                    url=url+"&type=";
                                }
                                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showToast(getApplicationContext(), "删除失败");
                                
                                    }
    
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject json = new JSONObject(response);
                                            int status = json.getInt("status");
                                            if (status == 200) {
                                                ToastUtils.showToast(getApplicationContext(), "删除成功");
                                                // On success all paging state is reset and page 0 is
                                                // reloaded; with index at 0, the handler builds a
                                                // fresh adapter around the new list.
                                                index = 0;
                                                yema = 0;
                                                tv_more.setEnabled(true);
                                                tv_more.setText("加载更多");
                                                tv_more.setVisibility(View.VISIBLE);
                                                pb.setVisibility(View.GONE);
                                                lists = new ArrayList<MyCollectionNewModel.ItemsBean>();
                                                queryFlyBaseInfo(0);
                                            } else {
                                                ToastUtils.showToast(getApplicationContext(), "删除失败");
                                            }
                                        } catch (JSONException e) {
                                            // A response that is not JSON or has no status is only
                                            // logged, with no toast.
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
                
                // Returning true consumes the long press, so the item click does not also fire.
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
            case R.id.text_more: {
                loadData();
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Called from both the footer tap and the load callback of RefreshLayout. With news_size 25
     * and 20 items in lists, the next page is requested. Once lists holds 25, the footer shows the
     * finished text and is disabled without a request.
     */
    private void loadData() {
        index = index + 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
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
    
    /**
     * h is created along with the activity, so its messages run on that thread. Code 1 shows the
     * loaded list, code 2 a failed or empty page, and code 3 no network.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // A first page (index 0) gets a new adapter and ends the pull-to-refresh
                    // spinner. Later pages pass the grown list to the existing adapter, restore
                    // the footer text and end the load-more state.
                    if (index == 0) {
                        adapter = new StrategyCollectionAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // After at least one page (yema above 0), a failure is read as the end of the
                    // data and the footer is disabled; on the first page the empty-content screen
                    // is shown instead.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };
    
    @Override
    public void onRefresh() {
        // Resets paging before the request. The footer is restored right away rather than after
        // the result arrives.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<MyCollectionNewModel.ItemsBean>();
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
        // Reloads page 0 each time the screen comes back to the front, which also gives the first
        // load after onCreate. index is not changed here, so the handler's choice between a new
        // and the existing adapter follows its current value.
        yema = 0;
        tv_more.setText("加载更多");
        tv_more.setEnabled(true);
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that set the static field clears it, so a newer screen's reference is
        // kept when this one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }
    
}
