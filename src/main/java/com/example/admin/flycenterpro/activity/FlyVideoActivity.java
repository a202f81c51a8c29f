/*
 * Shows a pageable, pull-to-refresh grid of videos filtered by a category chosen from a second
 * grid, with a banner header, an upload button and an error panel. onCreate binds the views,
 * initView adds the footer and banner and requests the first page, and initJixingData loads the
 * categories. Every list request goes through initData, which appends results to the shared list,
 * advances yema and posts a what code to Handler h; h then switches between the grid and the error
 * panel. index decides whether h builds a new adapter or updates the existing one. The selected
 * category lives in the static DataUtils.jixing_video, which both back paths set to 3 on exit.
 */
package com.example.admin.flycenterpro.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.FlyJixingAdapter;
import com.example.admin.flycenterpro.adapter.FlyVideoAdapter;
import com.example.admin.flycenterpro.model.FlyVideoListModel;
import com.example.admin.flycenterpro.model.JiXing;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GridViewWithHeaderAndFooter;
import com.example.admin.flycenterpro.view.footListview;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlyVideoActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, footListview.LoadDataListener {
    @Bind(R.id.fragment_content_swipe_container)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.fragment_content_listview)
    GridViewWithHeaderAndFooter mlistview;
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_upload)
    ImageView iv_upload;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;  //右边的菜单按钮

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;// 错误图片
    @Bind(R.id.tv_error)
    TextView tv_error;// 错误信息

    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.gv_jixing)
    GridView gv_jixing;
    FlyJixingAdapter jixingAdapter;
    /**
     * Category entries, added in the order the category response lists them. A tap position in
     * gv_jixing indexes straight into this list.
     */
    List<JiXing> mJixingData;
    /*底部"点击加载更多" 控件*/
    private TextView tv_more;
    private ProgressBar pb;
    private FlyVideoAdapter adapter;
    /**
     * Accumulates the items of every loaded page for the current category. It is replaced with a
     * new list on refresh or category change, so new pages start from empty.
     */
    private List<FlyVideoListModel.ItemsBean> list;
    /*标记当前listview 是否处于滑动状态*/
    private boolean scrollFlag = false;
    /*标记上次滑动位置*/
    private int lastVisibleItemPosition = 0;

    /**
     * h only compares this with 0: 0 rebuilds the adapter, any other value updates it. loadData
     * raises it by 10 per call, and onRefresh and category taps reset it to 0.
     */
    int index = 0;
    /**
     * Holds the count reported by the last item parsed from a response. loadData compares it with
     * list.size() to decide whether everything is loaded.
     */
    int news_size = 0;
    /**
     * The next page number to request. It starts at 0 and rises only after a status 200 response,
     * so a failed page is requested again on the next attempt.
     */
    int yema = 0;
    /**
     * The last tapped category cell. It gets the normal look back when another cell is tapped.
     */
    View oldView = null;

    /**
     * Filled by isLogin from the stored login data and passed to the upload screen.
     */
    private int video_userid;
    /*登录*/
    SharedPreferences sp;

    /**
     * Applies request results to the views on the thread that created the activity. what 1 shows
     * the grid with new data, 2 shows the empty-content panel, and 3 shows the no-network panel
     * and also hides the upload button and the category grid.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mlistview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // A new adapter is needed here because refresh and category change replace
                    // list with a new object. For example, after onRefresh index is 0, so the
                    // adapter that still holds the previous list is dropped.
                    if (index == 0) {// 切换类型
                        adapter = new FlyVideoAdapter(FlyVideoActivity.this, list);
                        mlistview.setAdapter(adapter);
                        //设置进度条
                        mRefreshLayout.setRefreshing(false);
                    } else {
                        // Paging path: the adapter is handed list again and redrawn, and the
                        // footer switches back from the spinner to the load-more text.
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    }
                    break;
                // Every non-200 status ends here. The grid is hidden in favour of the
                // empty-content image and message.
                case 2:
                    mlistview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.wuneirong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;
                // Sent only from initData when no connection is detected. Because no request was
                // made, the refresh spinner has to be stopped here.
                case 3:
                    mRefreshLayout.setRefreshing(false);
                    iv_upload.setVisibility(View.GONE);
                    gv_jixing.setVisibility(View.GONE);
                    mlistview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
        }
    };
    /**
     * The link behind the banner, filled from the banner response. Until it arrives the field
     * stays empty, and a banner tap shows an invalid-URL toast instead.
     */
    String tsurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_video);
        // instance is set before initView, because the banner click handler created there refers
        // to it.
        instance = this;
        ButterKnife.bind(this);
        // initView runs first because it creates tv_more, which the category tap listener and h
        // both use.
        initView();
        initJixingData();

        setListener();
    }

    /**
     * Sends a statistics request whose result is ignored. It then installs the scroll listener
     * that shows and hides the back-to-top button.
     */
    private void setListener() {
        //添加统计
        String tongjiUrl = StringUtils.FLYCENTERTONGJI + "?ipaddress=" + DeviceUtil.getUniquePsuedoID()
                + "&lanmo=Shipinkun" + "&to_type=" + "Android";
        OkHttpClientManager.getAsyn(tongjiUrl, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
        mlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When scrolling stops on the last item the button is shown. The next
                        // check runs after it, so if position 0 is also visible, as in a list
                        // shorter than the screen, the button ends up hidden.
                        if (mlistview.getLastVisiblePosition() == mlistview.getCount() - 1) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (mlistview.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // scrollFlag is true only during a finger drag, so the direction logic in
                        // onScroll ignores flings and programmatic scrolls.
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            // Direction matters only while the user drags and the grid's bottom reaches at least
            // the window height. A larger first visible position than last time (content moving
            // up) shows the button, and a smaller one hides it; for example 4 after 3 shows it.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                /*数据充满屏幕*/
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(mlistview) >= DensityUtils.getWindowHeight(FlyVideoActivity.this)) {
                    /*往上滑动*/
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);
                    }
                    /*往下滑动*/
                    else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    }
                    // Updated only inside this guarded branch, so the comparison always uses the
                    // last position seen during a drag.
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }

        });
    }

    /**
     * Requests the category list and wires up category taps. The adapter is created only when the
     * response arrives; a failed request or a parse error leaves the grid without one.
     */
    public void initJixingData() {
        mJixingData = new ArrayList<JiXing>();
        /*获取类型信息*/
        OkHttpClientManager.getAsyn(StringUtils.JiXing,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String string) {
                        try {
                            JSONObject jsonWhole = new JSONObject(string);
                            JSONArray jsonArray = jsonWhole.getJSONArray("items");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // Each entry needs fly_BigclassID as an int and fly_BigclassName.
                                // A missing key throws and ends the loop; entries added before
                                // that stay in mJixingData, but no adapter is set.
                                JiXing jixing = new JiXing(obj.getInt("fly_BigclassID"), obj.getString("fly_BigclassName"));
                                mJixingData.add(jixing);
                            }
                            jixingAdapter = new FlyJixingAdapter(FlyVideoActivity.this, mJixingData);
                            gv_jixing.setAdapter(jixingAdapter);
                        } catch (Exception e) {
                        }
                    }
                });

        /*点击事件*/
        gv_jixing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Gives the previous cell its normal look again. The first visible child is reset
                // too whenever another position is tapped, so that cell never keeps the selected
                // look beside the new choice.
                if (oldView != null) {
                    resetTextView(oldView);
                }
                oldView = view;
                if (position != 0) {
                    View firstView = gv_jixing.getChildAt(0);
                    resetTextView(firstView);
                }
                changeTextView(view);
                iv_backtotop.setVisibility(View.GONE);
                // Resets paging the same way onRefresh does, then stores the chosen category id
                // globally and requests page 0 for it.
                index = 0;
                yema = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                list = new ArrayList<FlyVideoListModel.ItemsBean>();
                DataUtils.jixing_video = mJixingData.get(position).getFly_BigclassID();
                initData(DataUtils.jixing_video, 0);
            }
        });
    }

    /**
     * Both helpers expect a cell that contains tv_jixing. This one applies the normal button image
     * and text colour, and changeTextView applies the selected image with white text.
     */
    private void resetTextView(View oldView) {
        TextView tv_selected = (TextView) oldView.findViewById(R.id.tv_jixing);
        tv_selected.setBackgroundResource(R.mipmap.anniu);
        tv_selected.setTextColor(getResources().getColor(R.color.button_text_color_normal));
    }

    private void changeTextView(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_jixing);
        textView.setBackgroundResource(R.mipmap.anniu_t);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    View footerLayout;

    public static FlyVideoActivity instance = null;

    /**
     * Builds the footer, starts the refresh spinner, registers the listeners and adds the banner
     * header. It finally requests page yema, which is 0 at this point, for the stored category.
     */
    public void initView() {
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        /*点击加载更多进行的View*/
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        mlistview.addFooterView(footerLayout);
        /*下拉刷新*/
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setOnRefreshListener(this);
        mlistview.setOnItemClickListener(this);
        ll_leftback.setOnClickListener(this);
        mRefreshLayout
                .setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_dark,
                        android.R.color.holo_red_light, android.R.color.black);
        list = new ArrayList<>();

        iv_upload.setOnClickListener(this);

        // 设置头部横幅
        setListView_HeadView();
        /*初始化主页界面*/
        initData(DataUtils.jixing_video, yema);
    }

    /**
     * @方法名称：setListView_HeadView
     * @功能描述：创建headView
     * @返回结果：void
     */
    public void setListView_HeadView() {
        // This guard stops a second call from stacking another banner header.
        if (mlistview.getHeaderViewCount() == 0) {
            View view = getLayoutInflater().inflate(R.layout.video_toplayout, null);
            final ImageView mHead_GoBack = (ImageView) view.findViewById(R.id.banner_image);
            String url = StringUtils.PUSHIMAGE + "?type=shipin";
            OkHttpClientManager.getAsyn(url,
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject itemObject = jsonObject
                                        .getJSONObject("items");
                                // Reading zbts_id and type makes a response missing either key
                                // throw before tsurl and the image are set.
                                itemObject.getInt("zbts_id");
                                String url = itemObject.getString("zbts_pic");
                                itemObject.getString("type");
                                tsurl = itemObject.getString("tsurl");
                                // Glide is given the application context, so this load is tied to
                                // the application rather than to this activity's lifecycle.
                                Glide.with(getApplicationContext())
                                        .load(url)
                                        .into(mHead_GoBack);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
            mHead_GoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner opens tsurl in a browser only when the field is non-empty.
                    if (!TextUtils.isEmpty(tsurl)) {
                        MethodUtils.jumpBrowser(instance, tsurl);
                    } else {
                        ToastUtils.showToast(instance, "无效的网址");
                    }
                }
            });
            mlistview.addHeaderView(view);
        }
    }

    /**
     * Builds the list URL from the category id and page; for example, id 5 and page 2 give
     * ?fly_BigclassID=5&yema=2. Without a connection it posts what 3 and sends no request.
     * Otherwise Gson parses the response. Status 200 appends the items and posts 1, status 400
     * stops the spinner and posts 2, and any other status posts 2.
     */
    public void initData(int fly_BigclassID, int yema) {
        String url = StringUtils.FLYVIDEOLIST + "?fly_BigclassID=" + fly_BigclassID + "&yema=" + yema;
        //如果当前无网络连接，则进行提示
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request only stops the spinners and restores the footer
                            // text. list and yema stay unchanged, so the same page can be tried
                            // again.
                            mRefreshLayout.setRefreshing(false);
                            tv_more.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Gson gson = new Gson();
                            FlyVideoListModel info = gson.fromJson(response, FlyVideoListModel.class);
                            if (info.getStatus() == 200) {
                                List<FlyVideoListModel.ItemsBean> zixunListx = info.getItems();
                                for (FlyVideoListModel.ItemsBean ziinfo : zixunListx) {
                                    // Each item overwrites news_size, so the last item's count
                                    // wins. An empty items list leaves news_size as it was.
                                    news_size = ziinfo.getCount();
                                    list.add(ziinfo);
                                }
                                // The parameter yema shadows the field, so the qualified name is
                                // needed to advance the stored page counter.
                                FlyVideoActivity.this.yema++;
                                Message m = Message.obtain(h, 1);
                                h.sendMessage(m);
                            } else if (info.getStatus() == 400) {
                                mRefreshLayout.setRefreshing(false);
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            } else {
                                Message m = Message.obtain(h, 2);
                                h.sendMessage(m);
                            }
                        }
                    }

            );
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the shared category to 3 before closing, as the ll_leftback button does.
        super.onBackPressed();
        DataUtils.jixing_video = 3;
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;

            case R.id.iv_upload://上传文件
                // Uploading requires a stored login. Without one, a dialog that cannot be
                // dismissed by an outside touch offers the login screen.
                if (isLogin()) { //登录，进行上传信息
                    Intent intent = new Intent(this, SelectVideoModeActivity.class);
                    intent.putExtra("userid", video_userid);
                    startActivity(intent);
                } else {  //未登录，提示登录
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("登录提示").setMessage("未登录不能上传视频，去登录？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(FlyVideoActivity.this, LoginActivity.class), 100);
                                }
                            }).setNegativeButton("否", null);
                    Dialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();


                }

                break;
            case R.id.iv_backtotop:
                // Scrolls smoothly back to the first position, which is the banner header.
                mlistview.smoothScrollToPositionFromTop(0, 0);
                break;
            case R.id.ll_leftback:
                DataUtils.jixing_video = 3;
                finish();
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the LoginMessage preferences. A stored userid other than 0 counts as logged in and is
     * copied to video_userid; a missing key gives 0, which means logged out.
     */
    public boolean isLogin() {
        sp = getSharedPreferences("LoginMessage", 0);
        boolean isLogin = false;
        int userid = sp.getInt("userid", 0);
        sp.getString("username", "");
        if (userid != 0) {
            isLogin = true;
            video_userid = userid;
        }
        return isLogin;
    }

    /**
     * Resets the paging state and replaces list before requesting page 0, so h takes its index-0
     * path and builds a new adapter over the new list.
     */
    @Override
    public void onRefresh() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        list = new ArrayList<FlyVideoListModel.ItemsBean>();
        initData(DataUtils.jixing_video, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
    }

    /**
     * Example: if news_size is 25 and 20 items are loaded, the spinner shows and page yema is
     * requested. Once list.size() equals 25, the footer is disabled and shows a finished message
     * instead.
     */
    @Override
    public void loadData() {
        index += 10;
        if (news_size == list.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            initData(DataUtils.jixing_video, yema);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position <= list.size()) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, which needs onResume here paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
