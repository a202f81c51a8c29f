/*
 * Shows the comment list for one item, whose id arrives in the intent extra fly_infomation_id, and
 * lets a logged-in user post a comment. queryFlyBaseInfo fetches one page by number, appends the
 * parsed items to lists, advances yema and posts a code to the Handler h. On the main thread, h
 * then builds or updates the adapter, switches between the empty-state header and the footer, or
 * reports failure. Pull-to-refresh, a posted comment and the footer's more button all go through
 * refreshData or loadData, which share index, yema, news_size and lists with that callback.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.FlyInfoCommenAdapter;
import com.example.admin.flycenterpro.model.FlyInfoCommenModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FlyInfoCommonActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @Bind(R.id.flyinfoListview)
    ListView listview;// 列表
    private int fxzx_id;
    private Intent intent;
    private FlyInfoCommenAdapter adapter;
    private List<FlyInfoCommenModel.ItemsBean> lists;
    /**
     * The Handler reads only whether this is zero: at 0 it builds a new adapter, otherwise it
     * updates the existing one. loadData adds 10 and refreshData resets it to 0.
     */
    int index = 0;// 为0时表示首次加载或刷新，否则为加载更多
    /**
     * Set from the count field of the last item of each parsed page, and compared with
     * lists.size() by loadData to decide whether anything is left to fetch. A page with no items
     * leaves it unchanged.
     */
    int news_size = 0;//评论总条数
    /**
     * Next page number to request. It starts at 0, goes up by one after each page that parses with
     * status 200 and is reset by refreshData, so after the first load the footer asks for page 1.
     */
    int yema = 0;
    @Bind(R.id.swipe_refresh_widget)//下拉刷新控件
            RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_leftback)//回退按钮
            LinearLayout iv_leftback;
    @Bind(R.id.et_inputcontent)//评论输入框
            EditText et_inputcontent;
    @Bind(R.id.iv_submitcontent)//提交按钮
            ImageView iv_submitcontent;
    @Bind(R.id.scroll_container)//文本框放大缩小用到的布局控件
            ScrollView scroll_container;
    @Bind(R.id.linear_pinglun)
    RelativeLayout linear_pinglun;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.activity_fly_info_common)
    RelativeLayout activity_fly_info_common;
    @Bind(R.id.tv_title)//标题
            TextView tv_title;

    private TextView tv_more;
    private ProgressBar pb;
    /**
     * Holds the draft while the input is collapsed. hideSoftBoard copies the field's text here and
     * clears the field, and gaining focus puts the text back.
     */
    String inputText = "";
    View footerLayout;
    SharedPreferences sp;
    View topLayout = null;
    private int userid;
    public static FlyInfoCommonActivity instance = null;


    //判断用户是否已经登陆，已登陆时记录用户id
    public boolean isLogin() {
        // A stored userid of 0, including when the key is absent, means not logged in. Otherwise
        // the id is copied to the field that submitSuccess puts into its URL, so isLogin must run
        // before a submit.
        sp = getSharedPreferences("LoginMessage", Context.MODE_PRIVATE);
        int userid = sp.getInt("userid", 0);
        boolean is_login = false;
        if (0 != userid) {
            is_login = true;
            this.userid = userid;
        }
        return is_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_info_common);
        // Binding must come before initView and the rest, which all use the bound fields.
        // initSwipeRefresh starts the first request, so initView must already have created lists
        // and the footer views.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initSwipeRefresh();
        setListener();

    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so it is cleared only
        // when it still points at this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setListener() {
        // 当输入框有变化的时候将输入框发生变化
        et_inputcontent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入框是否有内容切换发表按钮的图标
                if (!TextUtils.isEmpty(s)) {// 如果不为空
                    iv_submitcontent.setImageResource(R.mipmap.flyzixun_fabiao);
                } else {// 否则
                    iv_submitcontent.setImageResource(R.mipmap.fabiao);
                }

            }
        });
        // 输入框操作
        et_inputcontent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //判断当前输入框获得焦点的时候放大输入框，当输入框失去焦点的时候将输入框缩小
                if (hasFocus) {
                    // On focus the comment bar fills the screen with a half-transparent
                    // background, the inner container sticks to the bottom and the scroll area
                    // grows to 150dp. The submit button is shown and the saved draft is restored.
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    linear_pinglun.setLayoutParams(params1);
                    linear_pinglun.setBackgroundColor(getResources().getColor(R.color.half_transparent));

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    container.setLayoutParams(params2);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getApplicationContext(), 150));
                    params.setMargins(DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8), DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8));
                    scroll_container.setLayoutParams(params);

                    iv_submitcontent.setVisibility(View.VISIBLE);

                    et_inputcontent.setBackgroundResource(R.mipmap.fabiao_shurkuan);
                    et_inputcontent.setPadding(25, 25, 25, 25);
                    et_inputcontent.setGravity(Gravity.TOP);
                    et_inputcontent.setText(inputText);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    // On blur the bar returns to a 46dp strip at the bottom. hideSoftBoard then
                    // shrinks the field, hides the keyboard and stashes the text in inputText.
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getApplicationContext(), 46));
                    params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    linear_pinglun.setLayoutParams(params1);

                    hideSoftBoard();
                }

            }
        });

        //当点击空白处的时候隐藏软键盘并使当前界面获取焦点
        activity_fly_info_common.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moving focus to the root view takes it away from the input, which runs the
                // collapse branch of the focus listener.
                noFocus();
                return false;
            }
        });
        //当滚动list的时候隐藏软键盘并使当前界面获取焦点
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                noFocus();
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles taps as usual.
                return false;
            }
        });

    }

    /**
     * 初始化界面上的控件
     */
    public void initView() {
        tv_title.setText("评论列表");
        intent = getIntent();
        // A missing extra gives id 0, which is still sent as fxzx_id in every request.
        fxzx_id = intent.getIntExtra("fly_infomation_id", 0);

        lists = new ArrayList<FlyInfoCommenModel.ItemsBean>();

        // topLayout is the empty-state view and is attached as a header only when a response lacks
        // status 200. The footer holds the more button and a progress bar, which swap visibility
        // while a page loads.
        topLayout = getLayoutInflater().inflate(R.layout.item_flyinfo_common, null);
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);// 设置监听事件
        listview.addFooterView(footerLayout, null, true);
        iv_submitcontent.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);

    }

    /**
     * 给listview设置下拉刷新控件，并设置颜色
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        queryFlyBaseInfo(0);// 初始化数据
    }

    /**
     * 请求数据
     */
    public void queryFlyBaseInfo(int size) {
        // size is the page number sent as yema, not an item count. For example, fxzx_id 7 and size
        // 1 give the query ?fxzx_id=7&yema=1.
        String url = StringUtils.FLYINFOMATIONCOMMON + "?fxzx_id=" + fxzx_id + "&yema=" + size;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request arg0, Exception arg1) {
                // Network errors and parse errors both end in message 3, which stops the spinners
                // and restores the more button.
                Message m = Message.obtain(h, 3);
                h.sendMessage(m);
            }

            @Override
            public void onResponse(String commenInfo) {
                //请求成功，用GSON解析将JSON字符串解析称对应的JAVABEAN对象
                Gson gson = new Gson();
                try {
                    FlyInfoCommenModel flyinfoList = gson.fromJson(commenInfo, FlyInfoCommenModel.class);
                    // Any status other than 200 posts message 2, even during load-more. That
                    // branch replaces the footer with the empty-state header and clears the
                    // adapter.
                    if (flyinfoList.getStatus() == 200) {
                        //请求成功则将信息发送到主线程更新UI
                        List<FlyInfoCommenModel.ItemsBean> commenListx = flyinfoList.getItems();
                        // Items are appended to the shared lists. After a refresh, lists is a
                        // fresh empty list, so the rebuilt adapter shows only the newly fetched
                        // pages.
                        for (FlyInfoCommenModel.ItemsBean ziinfo : commenListx) {
                            news_size = ziinfo.getCount();
                            lists.add(ziinfo);
                        }
                        // yema advances only here, after a page has parsed, so a failed request is
                        // retried with the same page number on the next load.
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else {
                        //没有评论信息时在列表中显示头部布局
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }

                } catch (Exception e) {
                    Message m = Message.obtain(h, 3);
                    h.sendMessage(m);
                }
            }
        });
    }

    /**
     * 隐藏界面上的软键盘
     */
    public void hideSoftBoard() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getApplicationContext(), 30));
        params.setMargins(DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8), DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8));
        scroll_container.setLayoutParams(params);
        iv_submitcontent.setVisibility(View.GONE);
        et_inputcontent.setBackgroundResource(R.mipmap.xiepinglun_and_shueu);
        et_inputcontent.setPadding(25, 10, 25, 10);
        et_inputcontent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_inputcontent.getWindowToken(), 0); //强制隐藏键盘
        inputText = et_inputcontent.getText().toString();
        et_inputcontent.setText("");
        et_inputcontent.setHint("写评论");

    }

    /**
     * 使某一控件获取焦点
     */
    public void noFocus() {
        // The root view must be focusable in touch mode, or requestFocus would not take focus off
        // the input on a tap.
        activity_fly_info_common.setFocusable(true);
        activity_fly_info_common.setFocusableInTouchMode(true);
        activity_fly_info_common.requestFocus();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_submitcontent:
                //判断用户是否已经登陆，如果登陆，进行评论操作
                if (!isLogin()) {
                    MethodUtils.loginTip(instance);
                } else {
                    // Only an exactly empty string is rejected; text made only of spaces is sent
                    // as is.
                    if (et_inputcontent.getText().toString().equals("")) {
                        ToastUtils.showToast(getApplicationContext(), "请输入评论内容");
                    } else {
                        submitSuccess();
                    }
                }
                break;
            case R.id.text_more:
                loadData();
                break;
        }

    }

    /**
     * 提交评论数据
     */
    private void submitSuccess() {
        // Uri.encode percent-encodes the comment so that spaces, ampersands and non-ASCII
        // characters survive in the query string. userid comes from the isLogin call made just
        // before.
        String url = StringUtils.FLYINFOADDCOMMON + "?user_id=" + userid + "&ly_content=" + Uri.encode(et_inputcontent.getText().toString()) + "&fxzx_id=" + fxzx_id + "&type=1";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request arg0, Exception arg1) {
                ToastUtils.showToast(getApplicationContext(), "评论失败，服务器异常");

            }

            @Override
            public void onResponse(String response) {
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    int status = obj.getInt("status");
                    if (status == 200) {
                        // After a successful post the editor collapses, focus leaves the input and
                        // refreshData reloads from page 0, so the new comment appears in a rebuilt
                        // list.
                        hideSoftBoard();
                        noFocus();
                        refreshData();
                        ToastUtils.showToast(getApplicationContext(), "评论成功");
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "评论失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), "评论失败");
                }
            }

        });
    }


    /**
     * 实现listview的上拉加载
     **/
    private void loadData() {
        index = index + 10;
        // Worked case: if the items report a count of 25 and lists holds 10, the sizes differ and
        // page yema is requested. Once lists reaches 25, the footer shows its finished text and
        // stays disabled until a refresh re-enables it.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
            mSwipeRefreshLayout.setLoading(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }

    /**
     * 实现刷新数据
     **/
    private void refreshData() {
        // Resetting index and yema makes the reload request page 0 and makes the Handler build a
        // new adapter. lists is replaced, not cleared, so the adapter keeps the old list until
        // that page arrives.
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList<FlyInfoCommenModel.ItemsBean>();
        queryFlyBaseInfo(0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    /**
     * 物理键返回
     **/
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * 下拉刷新
     **/
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoad() {
        loadData();
    }

    private Handler h = new Handler() {
        public void handleMessage(Message ms) {
            // Codes: 1 means a page was parsed and appended, 2 means the server answered without
            // status 200, and 3 means the request or parsing failed.
            switch (ms.what) {
                case 1:
                    //当请求数据成功的时候，移除headerView并添加footerView
                    if (listview.getHeaderViewsCount() != 0) {
                        listview.removeHeaderView(topLayout);
                    }
                    if (listview.getFooterViewsCount() == 0) {
                        listview.addFooterView(footerLayout);
                    }

                    // With index 0 (first load or refresh), a new adapter wraps the current lists.
                    // Otherwise the existing adapter gets the same lists, and the progress bar
                    // gives way to the more button again.
                    if (index == 0) {
                        adapter = new FlyInfoCommenAdapter(getApplicationContext(), lists);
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
                //请求的数据为空，移除原来的FOOTVIEW，添加HEADERVIEW
                case 2:
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (listview.getFooterViewsCount() != 0) {
                        listview.removeFooterView(footerLayout);
                    }
                    if (listview.getHeaderViewsCount() == 0) {
                        listview.addHeaderView(topLayout);
                    }
                    listview.setAdapter(null);
                    break;
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    tv_more.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    ToastUtils.showToast(getApplicationContext(), "加载失败");
                    break;
                default:
                    break;
            }
        }
    };
}
