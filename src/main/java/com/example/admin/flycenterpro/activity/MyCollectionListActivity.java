/*
 * Shows one kind of the user's saved items, chosen by the "type" intent extra, as a paged list
 * with pull-to-refresh, load-more and delete. queryFlyBaseInfo fetches one page into the shared
 * lists field and reports the outcome to the handler h. From the index field, h decides whether to
 * build a fresh adapter or update the existing one, and it toggles the footer's load-more text,
 * progress bar and end image. yema holds the next page to request and news_size the total count
 * from the server. onResume, onRefresh and a successful delete clear lists and start again from
 * page 0, while loadData asks for the next page.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.admin.flycenterpro.activity.personalspace.PersonalDetailVideoActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity;
import com.example.admin.flycenterpro.adapter.MyCollectionAdapter;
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

public class MyCollectionListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Static reference to the running activity, used as the Context inside listeners and dialogs;
     * onDestroy clears it.
     */
    public static MyCollectionListActivity instance = null;
    /**
     * Created anew by the handler when a page arrives while index is 0, otherwise updated in
     * place.
     */
    private MyCollectionAdapter adapter;
    /**
     * Footer row holding the load-more text, progress bar and end image. Its position comes after
     * the collection items, which is why the click handlers reject positions beyond lists.size() -
     * 1.
     */
    View footerLayout;
    private ImageView image_end;
    Intent intent;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;//回顶部
    @Bind(R.id.iv_error)
    ImageView iv_error;

    /**
     * Items shown so far. It is replaced with a new list on every reload, appended to by each
     * successful page, and handed to the adapter.
     */
    private List<MyCollectionModel.ItemsBean> lists;
    @Bind(R.id.flycollectionListview)
    ListView listview;

    /**
     * 获取上次可见项的位置
     */
    private int lastVisibleItemPosition = 0;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;

    private ProgressBar pb;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.tv_error)
    TextView tv_error;

    @Bind(R.id.tv_title)
    TextView tv_title;

    private TextView tv_more;

    /**
     * 标识listview是否滚动
     */
    private boolean scrollFlag = false;
    /**
     * Collection kind from the intent. It is sent to the server, passed to the adapter, and used
     * to pick the title and the detail screen.
     */
    String type;
    /**
     * Set to 0 on reload and raised by 10 on each load-more; the handler only checks whether it is
     * 0.
     */
    int index = 0;
    /**
     * Total count the server reports on each item; loadData compares it with lists.size() to tell
     * when everything has been loaded.
     */
    int news_size = 0;
    /**
     * Next page number to request. It starts at 0 and goes up by one after each page that comes
     * back with status 200.
     */
    int yema = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_list);
        instance = this;
        // bind must come before initView, which uses the bound views. The first page is not
        // fetched here but in onResume, which follows onCreate.
        ButterKnife.bind(this);
        initView();
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
    }

    public void initSwipeRefresh() {
        // Makes this activity both the pull-down refresh listener and the pull-up load listener,
        // and tells the layout which child list to watch.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
    }

    /**
     * 分页查询收藏列表
     *
     */
    public void queryFlyBaseInfo(int size) {

        // size is the page number. Example: page 2 of type Fxjd gives
        // ...?user_id=<id>&yema=2&type=Fxjd.
        String url = StringUtils.MYCOLLECTION + "?user_id=" + MethodUtils.USERID + "&yema=" + size + "&type=" + type;
        Log.e("isis", url);
        // Results go through h as message codes: 1 loaded, 2 non-200 status, 3 no network, 4 the
        // request failed in onError.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            // No request is sent without a connection.
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 4);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    MyCollectionModel flyinfoList = gson.fromJson(response, MyCollectionModel.class);
                    if (flyinfoList.getStatus() == 200) {
                        List<MyCollectionModel.ItemsBean> zixunListx = flyinfoList.getItems();
                        // Items are appended to whatever list lists points at when the response
                        // arrives. news_size ends as the count on the last item, and an empty page
                        // leaves it unchanged.
                        for (MyCollectionModel.ItemsBean ziinfo : zixunListx) {
                            news_size = ziinfo.getCount();
                            lists.add(ziinfo);
                        }
                        // yema advances only on status 200, so after any other status the next
                        // load-more asks for the same page again.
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

    public void initView() {
        intent = getIntent();
        // The "type" extra must be present, since it is dereferenced here and in the list
        // listeners. Types not matched below keep the title the layout gives.
        type = intent.getStringExtra("type");
        /**
         * 左上角的返回键
         */
        ll_leftback.setOnClickListener(this);
        // The footer is inflated without a parent and added to the list before the handler ever
        // sets an adapter. Its text, progress bar and end image are toggled to show load-more,
        // loading or end.
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        image_end = (ImageView) footerLayout.findViewById(R.id.image_end);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        listview.addFooterView(footerLayout);
        if (type.equals("Fxjd")) {
            tv_title.setText("飞行基地");
        } else if (type.equals("Flyzixun")) {
            tv_title.setText("环球飞讯");
        } else if (type.equals("Fxqspace")) {
            tv_title.setText("飞行动态");
        } else if (type.equals("Flytiyan")) {
            tv_title.setText("飞行体验");
        } else if (type.equals("Fjxs")) {
            tv_title.setText("机型百科");
        }
    }

    private void setListener() {


        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    /**当不滚动时*/
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // When scrolling stops, the back-to-top button appears if the last row
                        // (the footer) is visible and is hidden if the first row is. When both
                        // hold, as with a short list, the second check runs last and the button
                        // stays hidden.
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
                        // Only a finger drag sets scrollFlag, so onScroll reacts to dragging but
                        // not to flings.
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

                // While dragging, once the list's bottom measure reaches the window height, the
                // button follows the scroll direction. Example: if the first visible row goes from
                // 3 to 5 past lastVisibleItemPosition, the button shows; if it moves back, it
                // hides. An unchanged row returns without storing anything.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {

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


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past lists.size() - 1 are the footer and open nothing. Each type opens
                // its own detail screen with the item's XXid under a type-specific key. Types
                // without a branch, such as Flytiyan, open nothing.
                if(position <= lists.size()-1){
                    if (type.equals("Fxjd")) {
                        intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                        int fly_bbs_id = lists.get(position).getXXid();
                        intent.putExtra("fly_base_id", fly_bbs_id);
                        startActivity(intent);
                    } else if (type.equals("Flyzixun")) {
                        intent = new Intent(instance, FlyInformationDetailActivity.class);
                        int fly_infomation_id = lists.get(position).getXXid();
                        intent.putExtra("fly_infomation_id", fly_infomation_id);
                        startActivity(intent);
                    } else if (type.equals("Fxqspace")) {
                        intent = new Intent();
                        // Fxqspace items pick the image, video or general detail screen by their
                        // formal class, falling back to the general one when it is empty. They
                        // also pass the item's fxid and a fixed state value.
                        if (!TextUtils.isEmpty(lists.get(position).getFormalClass())) {
                            if (lists.get(position).getFormalClass().equals("图片")) {
                                intent.setClass(instance, PersonalSpaceImageActivity.class);
                            } else if (lists.get(position).getFormalClass().equals("视频")) {
                                intent.setClass(instance, PersonalDetailVideoActivity.class);
                            } else {
                                intent.setClass(instance, PersonalSpaceDetailActivity.class);
                            }
                        } else {
                            intent.setClass(instance, PersonalSpaceDetailActivity.class);
                        }

                        int fly_image_id = lists.get(position).getXXid();
                        intent.putExtra("xxId", fly_image_id);
                        intent.putExtra("fxId", lists.get(position).getFxid());
                        intent.putExtra("state", "friendsSpace");
                        startActivity(intent);
                    } else if (type.equals("Fjxs")) {
                        intent = new Intent(instance, FlyDataDetailActivity.class);
                        int fly_id = lists.get(position).getXXid();
                        intent.putExtra("fly_id", fly_id);
                        startActivity(intent);
                    }
                }

            }
        });
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int positions, long id) {
                // 底部"加载更多"不是收藏项
                if (positions > lists.size() - 1) {
                    // Returning false leaves the long press on the footer unconsumed.
                    return false;
                }
                // Deleting takes two steps: a one-entry action sheet, then a confirmation alert,
                // and only the alert's positive button sends the request.
                List<TieBean> strings = new ArrayList<>();
                strings.add(new TieBean("删除收藏"));
                DialogUIUtils.showSheet(instance, strings, "取消", Gravity.CENTER, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        DialogUIUtils.showAlert(instance, "", "确定删除该收藏吗?\n", "", "", "删除", "取消", false, false, true, new DialogUIListener() {

                            @Override
                            public void onPositive() {
                                // positions is captured from the long press, and the item is read
                                // from lists only when the user confirms. The type parameter is
                                // Fxqspace for that kind and empty for every other kind.
                                String url = StringUtils.DELETECOLLECTION + "?SC_id="  + lists.get(positions).getSC_id() + "&user_id=" + MethodUtils.USERID;
                                if (type.equals("Fxqspace"))
                                    url = url + "&type=Fxqspace";
                                else
                                    url = url + "&type=";
                                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ToastUtils.showToast(getApplicationContext(), "删除失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject js = new JSONObject(response);
                                            // On status 200, paging is reset as a pull-to-refresh
                                            // does (index and yema to 0, footer back to load-more)
                                            // and page 0 is fetched into a new list. With index at
                                            // 0, the handler then builds a fresh adapter.
                                            if(js.getInt("status") == 200){
                                                ToastUtils.showToast(getApplicationContext(), "删除成功");
                                                index = 0;
                                                yema = 0;
                                                tv_more.setEnabled(true);
                                                tv_more.setText("加载更多");
                                                tv_more.setVisibility(View.VISIBLE);
                                                pb.setVisibility(View.GONE);
                                                lists = new ArrayList<>();
                                                queryFlyBaseInfo(0);

                                            }else {
                                                ToastUtils.showToast(getApplicationContext(), "删除失败");
                                            }
                                        } catch (JSONException e) {
                                            // A body that isn't JSON, or has no integer status,
                                            // lands here and is reported as a failed delete.
                                            e.printStackTrace();
                                            ToastUtils.showToast(getApplicationContext(), "删除失败");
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


                // Returning true consumes the long press so no item click follows it.
                return true;
            }
        });
    }

    /**
     * 点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // text_more is the footer's load-more text, not a bound view; initView gave it, the back
        // button and the back-to-top button this listener.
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
     * 加载数据更多
     */
    private void loadData() {
        // index goes up before the check, so the next code 1 updates the existing adapter instead
        // of replacing it. When lists.size() equals news_size, nothing is requested and the end
        // image shows; before any page arrives both are 0, so this branch is taken too. Example:
        // with news_size 23 and 20 items loaded, page yema (here 2) is requested.
        index = index + 10;
        if (news_size == lists.size()) {
            tv_more.setVisibility(View.GONE);
            image_end.setVisibility(View.VISIBLE);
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
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // Starts over from page 0 with an empty list. The refresh spinner is stopped later by the
        // handler, while the load-more indicator and progress bar are cleared right away.
        index = 0;
        yema = 0;
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoad() {

        loadData();
    }
    //在handler中进行数据的处理
    private Handler h = new Handler() {
        // The Handler is bound to the Looper of the thread that constructs the activity, so all
        // view changes below run there, whichever thread sent the message.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //网络正常
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 means a reload: a new adapter is set, and fewer than 10 items (say
                    // 7) means one page held everything, so the end image replaces load-more.
                    // Otherwise a load-more page was appended to lists, and the adapter is given
                    // the list again.
                    if (index == 0) {
                        adapter = new MyCollectionAdapter(getApplicationContext(), lists, type);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (lists.size() < 10) {
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.VISIBLE);
                            image_end.setVisibility(View.GONE);
                        }
                    } else {
                        adapter.setList(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        image_end.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    mSwipeRefreshLayout.setRefreshing(false);
                    // yema above 0 means some page already loaded, so a failed status ends paging
                    // with the end image. On the first page, the list is swapped for the error
                    // layout instead.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);
                        image_end.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setLoading(false);
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    //网络异常
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case 4:
                    // A failed request restores the load-more text so the user can retry. yema was
                    // not advanced, so the same page is requested again.
                    pb.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    ToastUtils.showToast(getApplicationContext(), "加载失败");
                    break;
            }

        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 0 into a new list. index keeps its value, so
        // the handler's index check decides between a new adapter and updating the current one.
        yema = 0;
        tv_more.setText("加载更多");
        tv_more.setEnabled(true);
        lists = new ArrayList<>();
        queryFlyBaseInfo(0);
        //友盟数据统计开始
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟数据统计结束
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this activity, so a newer
        // instance that already replaced it is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
