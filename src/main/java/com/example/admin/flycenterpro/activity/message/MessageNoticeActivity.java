/*
 * Shows the signed-in user's notification list. onCreate binds the views, wires the click and
 * scroll handlers, adds an end-of-list footer and starts the first fetch. queryFlyBaseInfo
 * requests the notices for the stored user id, parses the JSON with Gson, and then either fills
 * the list or shows the error panel; pull-to-refresh runs it again. The field lists is shared by
 * the fetch, the row-click handler and the adapter's avatar-click listener. Tapping a row opens a
 * screen chosen by the notice's module and sub-module types.
 */
package com.example.admin.flycenterpro.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PLEXManagerActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalDetailVideoActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceImageActivity;
import com.example.admin.flycenterpro.adapter.MessageNoticeAdapter;
import com.example.admin.flycenterpro.eventbus.MessageNoticeModel;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知界面
 */

public class MessageNoticeActivity extends AppCompatActivity implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate and used as the Context for preferences and intents. onDestroy clears it
     * only if it still points to this activity, so an older instance being destroyed does not wipe
     * a newer one.
     */
    public static MessageNoticeActivity instance = null;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.lv_pending)
    ListView listview;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;

    /**
     * Makes the full-screen loading overlay appear only on the first fetch; later refreshes rely
     * on the pull-down spinner.
     */
    boolean isFirstCome = true;
    String userid;
    MessageNoticeAdapter adapter;
    /**
     * Each successful fetch replaces it with the server's items, and a refresh resets it to empty.
     * Both click handlers check positions against its size.
     */
    List<MessageNoticeModel.ItemsBean> lists;
    Intent intent;

    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * When true, the next non-empty response updates the existing adapter instead of creating one.
     * This class only reads it and resets it to false.
     */
    boolean isReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // instance must be set before initView, which reads the user id through it.
        // ButterKnife.bind must run before any view field is used. initSwipeRefresh already issues
        // the first request, so the listeners and footer are attached after that call starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initSwipeRefresh();
        setListener();
        addFooterView();
    }

    //为了显示我是有底线的...
    private void addFooterView() {
        // The footer is inflated without a parent and styled as gray 14sp end-of-list text. It is
        // added only when the list has none, so repeated calls do not stack footers. Because it is
        // a list row, any position at or beyond lists.size() refers to the footer.
        View footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);

        TextView text_more = (TextView) footerLayout.findViewById(R.id.text_more);
        text_more.setTextColor(getResources().getColor(R.color.font_gray2));
        text_more.setTextSize(14);
        text_more.setText(getResources().getString(R.string.the_end));
        if (listview.getFooterViewsCount() == 0) {
            listview.addFooterView(footerLayout);
        }

    }

    private void initView() {
        // Falls back to "0" when no user id is stored; the value becomes the userID query
        // parameter of every fetch.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        lists = new ArrayList<>();
        tv_title.setText("通知信息");
        //返回
        ll_leftback.setOnClickListener(this);
        //返回顶部
        iv_backtotop.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The ids match the two views registered in initView: back closes the screen, and the
        // arrow scrolls to the first row.
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
        }
    }

    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrollFlag is true only while a finger drags the list; a fling or rest clears
                // it, which limits onScroll's button toggling to drags.
                switch (scrollState) {
                    // 当屏幕停止滚动时
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // Both checks run when the list comes to rest, and getCount includes the
                        // footer. If the whole list fits on screen, the first and last rows are
                        // visible together, so the button is first shown and then hidden, and it
                        // ends hidden.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    // 当屏幕滚动且用户使用的触碰或手指还在屏幕上时
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    // 由于用户的操作，屏幕产生惯性滑动时
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only during a drag, and only when the bottom value DensityUtils gives for
                // the list is at least the window height. It compares the first visible row with
                // the last recorded one. For example, moving from 2 to 3 shows the button, and
                // moving from 3 to 2 hides it. An equal position returns without updating the
                // record.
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
                // 点击底部提示行时没有对应的数据
                if (position >= lists.size()) {
                    return;
                }
                //是否允许进入详情
                if (lists.get(position).getContentYNClickable().toLowerCase().equals("yes")) {

                    String type = lists.get(position).getModuleType();
                    // Circle posts open the image screen for sub-module "图片", the video screen for
                    // "视频", and the generic detail screen for any other or empty value. All three
                    // receive xxId, fxId and state "friendsSpace".
                    if (type.equals("FlightCirclePosts")) {
                        intent = new Intent();
                        if (!TextUtils.isEmpty(lists.get(position).getSubModuleType())) {
                            if (lists.get(position).getSubModuleType().equals("图片")) {
                                intent.setClass(instance, PersonalSpaceImageActivity.class);
                            } else if (lists.get(position).getSubModuleType().equals("视频")) {
                                intent.setClass(instance, PersonalDetailVideoActivity.class);
                            } else {
                                intent.setClass(instance, PersonalSpaceDetailActivity.class);
                            }
                        } else {
                            intent.setClass(instance, PersonalSpaceDetailActivity.class);
                        }
                        int fly_image_id = lists.get(position).getXxid();
                        intent.putExtra("xxId", fly_image_id);
                        intent.putExtra("fxId", lists.get(position).getObjectID());
                        intent.putExtra("state", "friendsSpace");
                        startActivity(intent);
                    } else if (type.equals("SystemNotification")) {

                        //如果模块类型等于执照审核，则跳转至执照审核界面
                        if (!TextUtils.isEmpty(lists.get(position).getSubModuleType())) {
                            if (lists.get(position).getSubModuleType().equals("执照审核")) {
                                intent = new Intent(instance, PLEXManagerActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else if (type.equals("GlobalLowLittleSecretary")) {
                    }
                }
            }
        });
    }

    public void initSwipeRefresh() {
        // setChildView tells the RefreshLayout which list to watch. The method ends by issuing the
        // first fetch, which is why onCreate calls it.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        // SwipeRefreshLayout下拉刷新动画颜色设置
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo();
    }

    public void queryFlyBaseInfo() {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        String url = StringUtils.MESSAGENOTICENEW + "?userID=" + userid;
        // When offline, no request is sent: the list is hidden and the error panel shows the
        // no-network image and text. The spinner and overlay are stopped so they do not spin
        // forever.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            listview.setVisibility(View.GONE);
            relative_error.setVisibility(View.VISIBLE);
            iv_error.setImageResource(R.mipmap.meiyouwang);
            tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
            mSwipeRefreshLayout.setRefreshing(false);
            rl_loading.setVisibility(View.GONE);
        } else {

            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed request only shows a toast and stops both loading indicators; the
                    // list and error panel keep their current visibility.
                    Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_LONG).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    MessageNoticeModel flyinfoList = gson.fromJson(response, MessageNoticeModel.class);
                    // Only status 200 is treated as success; any other status shows the error
                    // panel.
                    if (flyinfoList.getStatus() == 200) {
                        try {
                            lists = flyinfoList.getItems();
                            // An empty item list hides the list and shows the error panel without
                            // changing its image or text.
                            if (lists.size() <= 0) {
                                listview.setVisibility(View.GONE);
                                relative_error.setVisibility(View.VISIBLE);
                            } else {
                                listview.setVisibility(View.VISIBLE);
                                relative_error.setVisibility(View.GONE);
                                // The isReturn path reuses the existing adapter. Otherwise a new
                                // adapter is built over the fresh list with the avatar-click
                                // listener and set on the ListView.
                                if (isReturn) {
                                    adapter.setList(lists);
                                    adapter.notifyDataSetChanged();
                                    isReturn = false;
                                } else {
                                    adapter = new MessageNoticeAdapter(MessageNoticeActivity.this, lists, listener);
                                    listview.setAdapter(adapter);
                                }
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                            listview.setVisibility(View.GONE);
                            relative_error.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // The overlay is hidden after every parsed response, whatever its status.
                    rl_loading.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // lists is emptied before the request. While the request runs, taps on rows still on
        // screen fail the size check and are ignored.
        lists = new ArrayList<>();
        queryFlyBaseInfo();
    }


    /**
     * Handles the adapter's avatar taps. Type 0 opens the personal space and type 1 the circle
     * space, both keyed by the row's ID, and an ID of "0" opens nothing. Two-click events are
     * ignored.
     */
    private OnPendingClickListener listener = new OnPendingClickListener() {
        @Override
        public void onItemOneClick(int position, int type) {
            if (position >= lists.size()) {
                return;
            }
            // type为0进入个人空间，type为1进入飞圈空间
            if (type == 0) {
                if (!lists.get(position).getID().equals("0")) {
                    intent = new Intent(instance, PersonalSpaceActivity.class);
                    // Prefixing "" passes the ID as a String extra whatever type getID returns.
                    intent.putExtra("tauserId", "" + lists.get(position).getID());
                    startActivity(intent);
                }
            } else if (type == 1) {
                if (!lists.get(position).getID().equals("0")) {
                    intent = new Intent(instance, CircleSpaceActivity.class);
                    intent.putExtra("cId", "" + lists.get(position).getID());
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onItemTwoClick(int position) {

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference when an older activity is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
