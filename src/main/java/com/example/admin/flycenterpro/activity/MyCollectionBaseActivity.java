/*
 * Shows the user's saved items of one category, chosen by the "type" intent extra, in a paged list
 * with pull-to-refresh, a load-more footer and a back-to-top button. queryFlyBaseInfo fetches a
 * page, and its callback appends the items to lists, advances yema and posts a code to the Handler
 * h, which then builds or updates the adapter or shows the error panel. onResume, onRefresh and a
 * successful delete clear lists and request page 0, while a tap on the footer or a pull-up goes
 * through loadData to get the next page. index tells h whether to create an adapter (0) or update
 * the one in use, and a long press on an item offers to delete it.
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
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.adapter.MyCollectionAdapter;
import com.example.admin.flycenterpro.adapter.MyCollectionExperienceAdapter;
import com.example.admin.flycenterpro.model.MyCollectionModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏列表
 *
 */
public class MyCollectionBaseActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and must not be touched earlier.
     */
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.flycollectionListview)
    ListView listview;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Set only while a finger is dragging the list, and onScroll reacts only while it is true.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * The firstVisibleItem from the last drag step that changed it, compared against the new one
     * to tell scroll direction.
     */
    private int lastVisibleItemPosition=0;// 标记上次滑动位置
    /**
     * Kept so that dialogs and Intents inside anonymous listeners can use this activity as their
     * Context.
     */
    public static MyCollectionBaseActivity instance = null;
    private MyCollectionAdapter adapter;
    MyCollectionExperienceAdapter eAdapter;//飞行体验
    private List<MyCollectionModel.ItemsBean> lists;
    View footerLayout;
    /**
     * 0 makes h create a new adapter, and any other value makes it update the existing one;
     * loadData adds 10 to it for each load-more request.
     */
    int index = 0;
    /**
     * Total item count reported by the server, which loadData compares with lists.size() to decide
     * whether more pages remain.
     */
    int news_size=0;
    private TextView tv_more;
    private ProgressBar pb;
    /**
     * Next page number to request; it is reset to 0 before page 0 is fetched and increases by one
     * after each page with status 200.
     */
    int yema=0;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    Intent intent;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;//返回顶部
    /**
     * Read from the intent in initView and used as the "type" query value, to pick the title, the
     * adapter and the detail screen, and to build the delete URL.
     */
    String type;//收藏的类型
    //处理请求结果的消息
    private Handler h = new Handler(){
        // Results are posted here from the request callback, so all view changes run on the thread
        // this Handler was created on. what = 1 means data arrived, 2 means a status other than
        // 200, 3 means no network or a failed request.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what)
            {
                case 1://数据
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // After a reset, index is 0, so the first page replaces the adapter. A later
                    // page only hands the grown list to the current adapter.
                    if(index ==0){
                        // "Flytiyan" gets its own adapter and every other type the common one. The
                        // else branch below updates whichever of the two is in use.
                        if(!type.equals("Flytiyan")){
                            adapter = new MyCollectionAdapter(getApplicationContext(), lists,type);
                            listview.setAdapter(adapter);
                        }else if(type.equals("Flytiyan")){
                            eAdapter = new MyCollectionExperienceAdapter(getApplicationContext(), lists,type);
                            listview.setAdapter(eAdapter);
                        }
                        // Ends the pull-down spinner, which is only running during a reset; the
                        // else branch stops the pull-up loading state instead.
                        mSwipeRefreshLayout.setRefreshing(false);


                    }else {
                        if(type.equals("Flytiyan")){
                            eAdapter.setList(lists);
                            eAdapter.notifyDataSetChanged();
                        }else {
                            adapter.setList(lists);
                            adapter.notifyDataSetChanged();
                        }

                        // Restores the "more" text in the footer that loadData hid while the
                        // progress bar ran.
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;

                case 2:
                    // A status other than 200 on a later page is treated as the end of the data
                    // and disables the footer, while on page 0 it shows the error panel with
                    // whatever image and text it last had.
                    if(yema !=0){
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);

                    }else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);

                    }
                    break;
                case 3:
                {
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    // Replaces the panel's image and message with the no-network ones, and these
                    // stay there for any later case 2 on page 0.
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                break;
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_list);
        // Must be set before any listener or dialog that uses instance can run.
        instance=this;
        ButterKnife.bind(MyCollectionBaseActivity.this);

        initView();
        // Created after initView, which does not use lists. The list is replaced on every reset,
        // so handlers must read the field rather than keep a reference.
        lists=new ArrayList<>();

        initSwipeRefresh();
        setListener();
    }

    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        // Tells the refresh layout which child to watch, so pull-up loading is detected on this
        // list.
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
    }

    /**
     * 请求收藏列表的信息
     */
    public void queryFlyBaseInfo(int size){
        // The page number and type go in the query string. For example, type "Fxjd" at page 2 ends
        // with "&yema=2&type=Fxjd".
        String path = StringUtils.MYCOLLECTION+"?user_id="+ MethodUtils.USERID+"&yema="+size+"&type="+type;
        // Even when offline, the result goes through h like the network results, so the views
        // change only after the current call returns.
        if(!NetWorkUtils.isConnected(getApplicationContext())){
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        }else {
            OkHttpClientManager.getAsyn(path,new OkHttpClientManager.ResultCallback<String>(){

                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    final MyCollectionModel flyinfoList = gson.fromJson(response, MyCollectionModel.class);
                    if (flyinfoList.getStatus()==200) {
                        List<MyCollectionModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        //遍历收藏列表数据
                        for (MyCollectionModel.ItemsBean ziinfo : zixunListx) {
                            // Each item carries the total count, so after the loop news_size holds
                            // the last item's value; an empty page leaves it unchanged.
                            news_size=ziinfo.getCount();
                            lists.add(ziinfo);
                        }
                        // Advanced only when status is 200, so a failed page is requested again
                        // with the same number next time.
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    }else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }

                }
            });
        }

    }

    public void initView(){
        intent=getIntent();
        // The extra is read without a null check, so the screen must be started with "type" set;
        // later equals calls on it would throw otherwise.
        type = intent.getStringExtra("type");
        ll_leftback.setOnClickListener(this);
        // The footer holds the "more" text and the progress bar, which show one at a time
        // depending on whether a page is loading.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more,null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        // The footer sits after every item, so its position in the list equals lists.size(); the
        // click and long-press handlers use this to skip it.
        listview.addFooterView(footerLayout);

        // Any type not named here leaves the title as it is in the layout.
        if(type.equals("Fxjd")){
            tv_title.setText("飞行基地");
        }else if(type.equals("Flyzixun")){
            tv_title.setText("环球飞讯");
        }else if(type.equals("Fxqspace")){
            tv_title.setText("飞行圈");
        }else if(type.equals("Flytiyan")){
            tv_title.setText("飞行体验");
        }else if(type.equals("Fjxs")){
            tv_title.setText("飞机资料");
        }
    }
    private void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        //判断滚动到底部
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        //判断滚动到顶部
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
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The button is toggled only during a drag, and only when the DensityUtils bottom
                // value for the list is at least the window height from DensityUtils.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {

                    if (firstVisibleItem > lastVisibleItemPosition) {// 向下
                        iv_backtotop.setVisibility(View.VISIBLE);

                    } else if (firstVisibleItem < lastVisibleItemPosition) {// 向上
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        // The same first row as before means no direction change, so
                        // lastVisibleItemPosition is kept as it is.
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        //绑定收藏条目的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions up to lists.size() - 1 are items, since there is no header. A tap on
                // the footer row falls through and does nothing here.
                if(position<=lists.size()-1){
                   if(type.equals("Fxjd")){
                       intent=new Intent(instance,FlyBaseDetailActivityNew.class);
                       int fly_bbs_id = lists.get(position).getXXid();
                       intent.putExtra("fly_base_id", fly_bbs_id);
                       startActivity(intent);
                   }
                   else if (type.equals("Flyzixun")){//环球飞讯
                       intent=new Intent(instance,FlyInformationDetailActivity.class);
                       int fly_infomation_id = lists.get(position).getXXid();
                       intent.putExtra("fly_infomation_id", fly_infomation_id);
                       startActivity(intent);

                   }else if (type.equals("Fxqspace")){//飞行圈
                       intent=new Intent(instance,PersonalSpaceDetailActivity.class);

                       int fly_image_id = lists.get(position).getXXid();//信息id
                       intent.putExtra("xxId", fly_image_id);

                       // The circle detail needs both ids plus the "friendsSpace" state, while the
                       // other detail screens get only the XXid under their own key.
                       intent.putExtra("fxId", lists.get(position).getFxid());//传fxid

                       intent.putExtra("state", "friendsSpace");
                       startActivity(intent);

                   }
                   else if (type.equals("Flytiyan")){//飞行体验不跳转
                   }else if (type.equals("Fjxs")){//飞机资料
                       intent=new Intent(instance,FlyDataDetailActivity.class);
                       int fly_id = lists.get(position).getXXid();
                       intent.putExtra("fly_id", fly_id);
                       startActivity(intent);
                   }
                }
            }
        });

        //绑定长按事件
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int positions, long id) {
                // 底部"加载更多"不是收藏项
                if (positions > lists.size() - 1) {
                    return false;
                }
                List<TieBean> strings = new ArrayList<>();
                strings.add(new TieBean("删除收藏"));

                // The sheet has one option, so any choice opens the confirm dialog; the position
                // passed in is not used.
                DialogUIUtils.showSheet(MyCollectionBaseActivity.instance, strings, "取消", Gravity.CENTER, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        DialogUIUtils.showAlert(instance, "", "确定删除该收藏吗?\n", "", "", "删除", "取消", false, false, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                            //接口请求
                                String url = StringUtils.DELETECOLLECTION+"?SC_id="+lists.get(positions).getSC_id()+"&user_id="+MethodUtils.USERID;
                                // The entry is chosen by the SC_id of the long-pressed row; only
                                // the circle type sends "Fxqspace", and all others send an empty
                                // type.
                                if(type.equals("Fxqspace")){
                                    url+="&type=Fxqspace";//飞行圈

                                }else {
                                    url+="&type=";//飞机资料,飞行基地，飞行体验，环球飞讯
                                }
                                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showToast(getApplicationContext(), "删除失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject object=new JSONObject(response);
                                            int status=object.getInt("status");

                                            if(status==200){
                                                ToastUtils.showToast(getApplicationContext(), "删除成功");
                                                // After a delete, the list is rebuilt like a
                                                // pull-down refresh, so index 0 makes h build a
                                                // fresh adapter when page 0 arrives.
                                                index = 0;
                                                yema=0;
                                                tv_more.setEnabled(true);
                                                tv_more.setText("加载更多");
                                                tv_more.setVisibility(View.VISIBLE);
                                                pb.setVisibility(View.GONE);
                                                lists=new ArrayList<MyCollectionModel.ItemsBean>();
                                                queryFlyBaseInfo(0);
                                            }else {
                                                ToastUtils.showToast(getApplicationContext(), "删除失败");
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
                // Returning true consumes the long press, so the item click handler does not also
                // open the detail screen.
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop://返回顶部
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }
    private void loadData() {
        // The 10 only needs to make index non-zero so that h updates the adapter in place instead
        // of replacing it.
        index +=10;//后10条数据
        // For example, with news_size 25 and 20 items loaded, page yema is fetched, and with 25 of
        // 25 the footer is disabled at once without a request.
        if(news_size==lists.size()){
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
        finish();//返回上一级
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        index = 0;
        yema=0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        // The request is sent before the footer is reset, but its result reaches h only after this
        // method returns, so h sees the reset state.
        lists=new ArrayList<MyCollectionModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        // Ends any pull-up load that was running, since its page would belong to the list just
        // discarded.
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoad() {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches page 0 again each time the screen comes back, so items removed elsewhere are
        // gone from the list; index keeps whatever value it had.
        yema=0;
        tv_more.setText("加载更多");
        tv_more.setEnabled(true);
        lists=new ArrayList<MyCollectionModel.ItemsBean>();
        queryFlyBaseInfo(0);

        // The analytics agent is told about the resume here, and onPause reports the matching
        // pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
