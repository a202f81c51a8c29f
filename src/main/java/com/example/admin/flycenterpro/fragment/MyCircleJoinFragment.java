/*
 * Lists the stored user's circles or groups for one category, given by the fragment's type
 * argument, and shows an empty or offline panel when there is nothing to list. initView inflates
 * the layout once, reads userid and binds the views; initViews then fetches the list, and
 * setListener wires scrolling and taps. The fetch never touches views itself: it fills lists and
 * posts code 1 (items), 2 (empty or non-200) or 3 (offline or failed) to h, and h switches between
 * the list and the error panel. The same type value steers the panel text, the jump button and
 * item taps.
 */
package com.example.admin.flycenterpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CreateGroupActivity;
import com.example.admin.flycenterpro.activity.CreateInvateFriendActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyCircleFindActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.adapter.letteradapter.MyCircleJoinAdapter;
import com.example.admin.flycenterpro.model.MyCircleJoinModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MyCircleJoinFragment
 */
public class MyCircleJoinFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener {

    public static boolean isFirstCome = true;
    private MyCircleJoinAdapter adapter;
    @Bind(R.id.flyzixunListview)
    ListView listview;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.tv_jump)
    TextView tv_jump;
    private TextView tv_more;
    private ProgressBar pb;
    String userid;
    String type;
    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    public void initViews() {
        // The list is fetched only when arguments exist; type, read here, is also read later by
        // the empty panel, the jump button and item taps.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type= bundle.getString("type");
            queryFlyBaseInfo(type);
        }

        iv_backtotop.setOnClickListener(this);
        tv_jump.setOnClickListener(this);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_circlegroup_join, null);
        }
        // Read before initViews because queryFlyBaseInfo puts userid into the request URL; without
        // a stored value the request carries userId=0.
        userid =SharePreferenceUtils.getParam(context,"userid","0").toString();
        ButterKnife.bind(this,view);
        initViews();
        setListener();
        return view;
    }

    private  boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置


    /**
     * Backing list filled by queryFlyBaseInfo; both queryFlyBaseInfo and onRefresh replace it with
     * a new empty list.
     */
    private  List<MyCircleJoinModel.ItemsBean> lists=new ArrayList<>();
    /**
     * Paging offset: 0 marks the first page, for which code 1 builds a new adapter; loadData adds
     * 10 per call and onRefresh resets it.
     */
    int index=0;
    /**
     * Item count of the latest successful response; loadData compares it with lists.size(), e.g. 8
     * received and 8 held means all is loaded.
     */
    int news_size=0;
    /**
     * Counts non-empty successful responses; onRefresh resets it to 0.
     */
    int yema=0;

    /**
     * Built with the no-arg constructor, so it uses the looper of the thread that creates the
     * fragment, and all view changes below run there rather than in the network callbacks.
     */
    private   Handler h =new Handler(){

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // First page: build the adapter on the filled list and toast the count, e.g.
                    // "5条" for five items; later pages only refresh the adapter and swap the
                    // progress bar back for the load-more text.
                    if(index==0) {
                        adapter = new MyCircleJoinAdapter(context.getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        ToastUtils.showToast(context,news_size+"条");
                    }
                else
                {
                    adapter.notifyDataSetChanged();
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                }
                    break;
                case 2:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.txl_biaoqing);
                    tv_jump.setVisibility(View.VISIBLE);
                    // Matched case-insensitively: "add" and "establish" get their own text, and
                    // any other type gets the third image and message.
                    if(type.toLowerCase().equals("add"))
                    {
                        iv_error.setImageResource(R.mipmap.txl_biaoqing);
                        tv_error.setText("你还没有加入更多圈子~");
                        tv_jump.setText("去加入");
                    }else if(type.toLowerCase().equals("establish")){
                        iv_error.setImageResource(R.mipmap.txl_biaoqing);
                        tv_error.setText("你还没有创建更多圈子~");
                        tv_jump.setText("创建一个");
                    }
                else
                    {
                        iv_error.setImageResource(R.mipmap.txl_qunliao_beijingtb);
                        tv_error.setText("三五好友,随便聊聊");
                        tv_jump.setText("立刻发起");
                    }

                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    // The jump button is hidden only in this offline case; code 2 shows it.
                    tv_jump.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }

        }
    };



    //下载数据
    public void queryFlyBaseInfo(String type) {

        // Starting from a new empty list keeps a repeat call from appending to earlier results.
        // For userid 12 and type add the URL is the base plus "?userId=12&Type=add"; both values
        // are appended without URL encoding.
        lists = new ArrayList<>();
        String url = StringUtils.GETCIRCLEGROUPLIST+"?userId="+userid+"&Type="+type;

        // Offline: post code 3 at once and start no request.
        if (NetWorkUtils.isConnected(context) == false) {

            Message m = Message.obtain(h, 3);
            h.sendMessage(m);

        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {

                    Gson gson = new Gson();

                    // A body Gson cannot parse, or one with a null items list, throws inside this
                    // try and is dropped without posting any code, so the screen keeps its
                    // previous state.
                    try {

                        MyCircleJoinModel friendList = gson.fromJson(response,
                                MyCircleJoinModel.class);


                        // Only status 200 counts as success; any other status shows the same empty
                        // panel as a zero-item result.
                        if (friendList.getStatus() == 200) {

                            List<MyCircleJoinModel.ItemsBean> zixunListx = friendList.getItems();

                            news_size = zixunListx.size();

                            if (zixunListx.size() == 0) {
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            } else {
                                // Items are appended and yema counted before code 1 is posted, so
                                // the handler sees the filled list.
                                lists.addAll(zixunListx);
                                yema++;
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);
                            }
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }


                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.tv_jump:
                // Same three-way split as the empty panel: add opens the find screen, establish
                // opens group creation, and any other type opens friend invitation with
                // createGroup set to true.
                if(type.toLowerCase().equals("add"))
                {
                    Intent intent=new Intent(context,MyCircleFindActivity.class);
                    startActivity(intent);
                }
                else if(type.toLowerCase().equals("establish"))
                {
                    Intent intent=new Intent(context,CreateGroupActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent=new Intent(context,CreateInvateFriendActivity.class);
                    intent.putExtra("createGroup", true);
                    startActivity(intent);
                }
                break;

            case R.id.text_more:
                loadData();
                break;
        }
    }

    private void loadData() {
        // Advances index by 10, then compares news_size with lists.size(): when equal, everything
        // received is shown, so the load-more text changes and is disabled; otherwise the text is
        // hidden and the progress bar shown until code 1 swaps them back.
        index+=10;
        if (news_size==lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        }
        else
        {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
        }

    }

    /**
     * {@link SwipeRefreshLayout.OnRefreshListener#onRefresh()}
     */
    @Override
    public void onRefresh() {
        // Resets paging and restores an enabled load-more text over a new empty list; no request
        // is sent here.
        index=0;
        yema=0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<MyCircleJoinModel.ItemsBean>();
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
    }

    /**
     * {@link RefreshLayout.OnLoadListener#onLoad()}
     */
    @Override
    public void onLoad() {
        loadData();
    }
    private void setListener() {

        // 给listView设置滚动监听事件
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 不滚动
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                        scrollFlag = false;
                        // 获取最后一个可见的ItemPosition
                        int lastVisiblePosition = listview.getLastVisiblePosition();
                        int totalItemCount = listview.getCount();
                        // At rest the back-to-top button shows when the last item is visible and
                        // hides when the first is; both checks run, so hiding wins when the whole
                        // list fits, e.g. three items at positions 0 to 2 all on screen.
                        if (lastVisiblePosition == (totalItemCount - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if(listview.getFirstVisiblePosition() == 0)
                        {
                            iv_backtotop.setVisibility(View.GONE);
                        }

                    }
                    break;

                    // 触屏状态
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                        // Only finger-driven scrolling sets the flag that onScroll checks; fling
                        // and idle clear it.
                        scrollFlag = true;
                    }
                    break;

                    // 惯性滑动状态
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                        scrollFlag = false;
                    }
                    break;
                }
            }

            // 滚动中
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 判断是否滚到最后一行
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(getActivity())) {
                    // 手指上推
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        // Reached only while a finger drags and DensityUtils puts the list's
                        // bottom at or below the window height. A move from first visible item 4
                        // to 6 shows the button and records 6; going back to 3 hides it; an
                        // unchanged position returns without updating the record.
                        iv_backtotop.setVisibility(View.VISIBLE);
                    }
                    // 手指下滑
                    else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }

                    // 当前第一个可见的ItemPosition记录到成员变量lastVisibleItemPosition中
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    // add and establish lists open the circle page with the item id as a string
                    // under cId; other types start a RongIM group conversation with the item's id
                    // and name. Either way MethodUtils.isfirstCome is cleared first, and any
                    // exception in this block is caught and ignored.
                    if(type.toLowerCase().equals("add")||type.toLowerCase().equals("establish"))
                    {
                        Intent intent=new Intent(context, CircleSpaceActivity.class);
                        intent.putExtra("cId",lists.get(position).getId()+"");
                        MethodUtils.isfirstCome=false;
                        startActivity(intent);
                    }
                    else
                    {
                        MethodUtils. isfirstCome=false;
                        RongIM.getInstance().startConversation(context,
                                Conversation.ConversationType.GROUP,
                                lists.get(position).getId() + "",lists.get(position).getName());
                    }

                }catch (Exception e){}

            }
        });
    }
}
