/*
 * Shows the user's collected mall goods as a paged ListView, with pull-to-refresh, load-more, a
 * back-to-top button and long-press deletion. queryFlyBaseInfo fetches page yema asynchronously,
 * appends the items to lists and posts a result code to handler h, which updates the views. index
 * decides how a success is shown: 0 builds a new adapter, and any other value pushes the grown
 * list into the existing one. onResume, onRefresh and a successful delete each reset yema and
 * lists and then request page 0. The static instance serves as the Context for dialogs, intents
 * and the window-height check.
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
import com.example.admin.flycenterpro.adapter.MallGoodsCollectionAdapter;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.model.MyCollectionGoodsModel;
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

public class MyCollectionGoodsActivity extends AppCompatActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at the same activity, so a
     * newer instance's reference is not wiped.
     */
    public static MyCollectionGoodsActivity instance = null;

    private MallGoodsCollectionAdapter adapter;
    /**
     * Replaced with a new list rather than cleared on each reload, so the adapter only sees the
     * new list once handler case 1 recreates the adapter or calls setmData.
     */
    private List<MyCollectionGoodsModel.ItemsBean> lists;
    @Bind(R.id.flycollectionListview)
    ListView listview;

    View footerLayout;// listview 加载更多布局
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    private TextView tv_more;
    Intent intent;

    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    /**
     * True only during a finger drag, and it gates the direction logic in onScroll.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;//标记上次滑动位置
    /**
     * 0 means the next success is shown as a first page; loadData adds 10 so that later successes
     * are treated as appends.
     */
    int index = 0;
    /**
     * Holds the count field of the last item in the latest response and is compared with
     * lists.size() to detect the end of the list.
     */
    int news_size = 0;
    /**
     * Page number sent with the next request; it goes up by one after each response with status
     * 200, even an empty one.
     */
    int yema = 0;

    private ProgressBar pb;
    private ImageView image_end;

    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    /**
     * Read from the "type" intent extra; the activity must be started with it, because initView
     * and the delete dialog call type.equals on it.
     */
    String type;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_goods);
        instance = this;
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();

    }

    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        // Ties the refresh layout to the ListView it wraps.
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark, android.R.color.holo_red_light,
                android.R.color.black);

    }

    /**
     * Requests page v and appends its items to lists. It posts 1 on success, 2 on a non-200 status,
     * parse failure or transport error, and 3 when offline.
     */
    public void queryFlyBaseInfo(int v) {
        // For example, with v = 2 the query ends in "&yema=2".
        String url= StringUtils.MALLSALECOLLECTIONLIST +"?userID=" + MethodUtils.USERID+"&yema="+v;
        // When offline, no request is made and code 3 shows the no-network panel.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {

            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String result) {
                    Gson gson = new Gson();
                    try {
                        MyCollectionGoodsModel flyinfoList = gson.fromJson(result, MyCollectionGoodsModel.class);
                        if(flyinfoList.getStatus() == 200) {
                            List<MyCollectionGoodsModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (MyCollectionGoodsModel.ItemsBean ziinfo : zixunListx) {
                                // Each item overwrites news_size, so the last item's count wins,
                                // and an empty page leaves it unchanged.
                                news_size = ziinfo.getCount();
                                lists.add(ziinfo);
                            }
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        }else{
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    }catch (Exception e){
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                }
            });
        }

    }

    public void initView() {
        intent=getIntent();
        type=intent.getStringExtra("type");
        ll_leftback.setOnClickListener(this);
        // Inflated without a parent and added as the last row, so every position at or after
        // lists.size() is the footer, not a collection item.
        footerLayout = this.getLayoutInflater().inflate(R.layout.list_item_more, null);//底部加载条
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        image_end = (ImageView) footerLayout.findViewById(R.id.image_end);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        listview.addFooterView(footerLayout);

        if(type.equals("goods")){
            tv_title.setText("商品");
        }
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread, where
     * the views can be updated.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(ListView.VISIBLE);
                    relative_error.setVisibility(RelativeLayout.GONE);
                    // First page: a new adapter is built and the refresh spinner stopped. "More"
                    // shows only if over 10 items have accumulated, e.g. 10 items shows the end
                    // image and 11 shows the more link.
                    if (index == 0) {
                        adapter = new MallGoodsCollectionAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (lists.size() > 10) {
                            tv_more.setVisibility(TextView.VISIBLE);
                            image_end.setVisibility(ImageView.GONE);
                        } else {
                            tv_more.setVisibility(TextView.GONE);
                            image_end.setVisibility(ImageView.VISIBLE);
                        }
                    } else {
                        // Append case: the adapter gets the current list reference, the progress
                        // bar is hidden and load-more state ends.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(TextView.VISIBLE);
                        image_end.setVisibility(ImageView.GONE);
                        pb.setVisibility(ProgressBar.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }

                    break;
                case 2:
                    // A failure after at least one page has loaded is shown as the end of the
                    // list, and tv_more is disabled; only onResume and a successful delete enable
                    // it again. A failure before any page replaces the list with the error panel.
                    if(yema!=0){
                        pb.setVisibility(ProgressBar.GONE);
                        tv_more.setVisibility(TextView.GONE);
                        image_end.setVisibility(ImageView.VISIBLE);
                        tv_more.setEnabled(false);
                        mSwipeRefreshLayout.setLoading(false);
                    }else{
                        listview.setVisibility(ListView.GONE);
                        relative_error.setVisibility(RelativeLayout.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    break;
                case 3:
                    // The icon and text set here stay in place for later code-2 error panels,
                    // since case 2 does not reset them.
                    listview.setVisibility(ListView.GONE);
                    relative_error.setVisibility(RelativeLayout.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }

        }
    };

    private void setListener() {
        //ListView滑动监听
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // 判断滚动到底部
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断滚动到顶部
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
                // 计算屏幕内ListView没有滚动的时候ListView的底部高度
                if (scrollFlag
                        && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                    // Compares with the first visible row from the last change, e.g. 7 after 5
                    // shows the button and 3 after 5 hides it.
                    if (firstVisibleItem > lastVisibleItemPosition) {//若第一个可见item大于上一次标记位置
                        // 向上滑动
                        iv_backtotop.setVisibility(View.VISIBLE);

                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        // 向下滑动
                        iv_backtotop.setVisibility(View.GONE);

                    } else {
                        // With no change in the first visible row, the stored position stays as it
                        // is.
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });


        //ListView 子项点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores the footer row, e.g. with 5 items positions 0 to 4 open details and
                // position 5 does nothing.
                if (i <= lists.size() - 1) {
                    intent = new Intent(instance,
                            FlyDetailActivity.class);
                    // The item's ShouMaiID is passed as "flyId", together with its module type as
                    // "shopType".
                    int companyId = lists.get(i).getShouMaiID();
                    intent.putExtra("flyId", companyId);
                    intent.putExtra("shopType", lists.get(i).getModuleType());
                    startActivity(intent);
                }
            }
        });

        //ListView 子项长按事件
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int positions, long l) {
                // 底部加载条不是收藏项
                if (positions > lists.size() - 1) {
                    return false;
                }

                final List<TieBean> strings=new ArrayList<>();
                strings.add(new TieBean("删除收藏"));

                // The sheet holds a single entry, so any selection goes on to the confirmation
                // dialog, and the position passed in is not used.
                DialogUIUtils.showSheet(instance, strings, "取消", Gravity.CENTER, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        DialogUIUtils.showAlert(instance, "", "确定删除该收藏吗?\n", "", "", "删除", "取消", false, false, true, new DialogUIListener() {

                            @Override
                            public void onPositive() {
                                // positions was captured at the long press, and the list is read
                                // when the user confirms. Only type "Fxqspace" is sent through;
                                // any other type sends an empty type parameter.
                                String url = StringUtils.DELETECOLLECTION +"?SC_id=" + lists.get(positions).getSC_id()+"&user_id=" + MethodUtils.USERID;
                                if(type.equals("Fxqspace")){
                                    url+="&type=Fxqspace";
                                }else{
                                    url+="&type=";
                                }
                                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showToast(getApplicationContext(),
                                                "删除失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            if (jsonObject.getInt("status") == 200) {
                                                ToastUtils.showToast(getApplicationContext(),
                                                        "删除成功");
                                                // After a successful delete, paging and the footer
                                                // are reset just as on refresh, and page 0 is
                                                // fetched again to show the shortened list.
                                                index = 0;
                                                yema = 0;
                                                tv_more.setEnabled(true);
                                                tv_more.setText("加载更多");
                                                tv_more.setVisibility(TextView.VISIBLE);
                                                pb.setVisibility(ProgressBar.GONE);
                                                lists = new ArrayList<>();
                                                queryFlyBaseInfo(0);
                                            } else {
                                                ToastUtils.showToast(getApplicationContext(),
                                                        "删除失败");
                                            }
                                        } catch (JSONException e) {
                                            // A response that is not JSON, or lacks an int
                                            // "status", is only logged, and no toast appears.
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
                // Returning true consumes the long press, so the item click does not also open the
                // detail screen.
                return true;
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
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
    }



    /**
     * Called from the footer link and from the layout's load callback.
     */
    private void loadData() {
        // Raised before the check, so the next success is shown as an append.
        index += 10;
        // When the list already holds news_size items, the end image shows and no request is sent,
        // e.g. news_size 25 with 20 loaded fetches page yema, but 25 loaded stops. With nothing
        // loaded and news_size still 0, the two are also equal.
        if (news_size == lists.size()) {
            tv_more.setVisibility(TextView.GONE);
            image_end.setVisibility(ImageView.VISIBLE);
        } else {
            tv_more.setVisibility(TextView.GONE);
            pb.setVisibility(ProgressBar.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Resets paging and reloads page 0, and clears any footer loading state left from a load-more
     * in progress.
     */
    @Override
    public void onRefresh() {
        index=0;
        yema=0;
        lists=new ArrayList<>();
        queryFlyBaseInfo(yema);
        pb.setVisibility(ProgressBar.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        loadData();
    }

    /**
     * Runs after onCreate and each time the screen returns to the front, such as back from the
     * detail screen, so the list is reloaded from page 0 every time. It also enables and relabels
     * the footer link that a failed load may have disabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        yema=0;
        tv_more.setText("加载更多");
        tv_more.setEnabled(true);
        lists=new ArrayList<>();
        queryFlyBaseInfo(yema);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }


}
