/*
 * Shows the comment list for one personal-space entry, lets the user delete comments, and posts
 * new comments or replies. onCreate binds views and reads the entry ids from the Intent, then
 * initSwipeRefresh fires the first queryFlyBaseInfo(0). Its async result is appended to mPData and
 * handed to Handler h, which builds the adapter when index is 0, updates it when index is nonzero,
 * or shows the empty header on a non-200 status. Pull-to-refresh resets index and mPData before
 * reloading, while load-more adds 10 to index and asks for the next offset. Successful deletes and
 * posts broadcast a DetailOperateEvent carrying state, an operation name and positionCome.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpacePAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpacePingModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人空间点击评论
 */
public class PersonalSpacePActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Static handle to the most recently created instance; toasts, dialogs, the adapter and the
     * preference read use it as their Context.
     */
    public static PersonalSpacePActivity instance = null;
    @Bind(R.id.flyinfoListview)
    ListView listview;                                   //评论列表
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;                  //刷新控件
    View topLayout;                                      //顶部视图
    View footerLayout;                                   //上拉视图
    PersonalSpacePAdapter Padapter;                               //适配器
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;                           //返回按钮
    @Bind(R.id.tv_title)
    TextView tv_title;                                  //标题
    @Bind(R.id.et_inputcontent)
    EditText et_inputcontent;                           //输入框
    @Bind(R.id.iv_submitcontent)
    ImageView iv_submitcontent;                         //提交内容
    /**
     * 0 means the next successful load builds a new adapter; loadData adds 10 per call, and any
     * nonzero value makes the Handler update the existing adapter instead.
     */
    int index = 0;
    /**
     * Compared with mPData.size() in loadData to decide whether another page exists.
     */
    int news_size = 0;                                //评论总数
    /**
     * Reset on refresh and incremented after each 200 response; the request offset comes from the
     * size argument, not from this field.
     */
    int yema = 0;
    List<PersonalSpacePingModel.ItemsBean> mPData;                //总数据
    private TextView tv_more;                            //加载更多
    @Bind(R.id.scroll_container)
    ScrollView scroll_container;
    @Bind(R.id.linear_pinglun)
    RelativeLayout linear_pinglun;
    @Bind(R.id.container)
    LinearLayout container;
    private String userid;
    SharedPreferences sp;
    /**
     * Holds the draft while the input is collapsed: hideSoftBoard saves the text here before
     * clearing the field, and the focus handler writes it back.
     */
    String inputText = "";
    private int xxId;                                    //接收主页的信息Id
    /**
     * Intent extra, 0 when absent; the query sends it as "0", while submitSuccess sends an empty
     * fxid when it is 0.
     */
    int fxId = 0;
    int hfId = 0;                                           //回复id  0为 否
    private String state;
    /**
     * -1 when the Intent has no position extra; passed unchanged in every DetailOperateEvent.
     */
    int positionCome;                                     //点击空间带来的位置，确定加载事件
    @Bind(R.id.activity_fly_info_common)
    RelativeLayout activity_fly_info_common;
    private Intent intent;
    private ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_space_p);
        ButterKnife.bind(this);
        // instance must be set before initView, whose preference read uses it as the Context;
        // initSwipeRefresh then starts the first request, and its callbacks use the footer views
        // that initView creates.
        instance = this;
        initView();
        initSwipeRefresh();
        setListener();
    }

    /**
     * Handed to the adapter; only the second callback does anything, asking for confirmation
     * before removing the comment at that index of mPData.
     */
    private OnPendingClickListener listener = new OnPendingClickListener() {

        @Override
        public void onItemOneClick(int position, int type) {

        }


        @Override
        public void onItemTwoClick(final int position) {
            DialogUIUtils.showAlert(PersonalSpacePActivity.instance, "提示", "确定要删除该条评论？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    // Only the positive button deletes; the negative button leaves the list
                    // unchanged.
                    delete(position);
                }

                @Override
                public void onNegative() {
                }
            }).show();


        }
    };

    public void setListener() {
        et_inputcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs when code calls setText, so clearing the field in hideSoftBoard
                // switches the icon back to its empty-input image.
                if (!TextUtils.isEmpty(s)) {
                    iv_submitcontent.setImageResource(R.mipmap.flyzixun_fabiao);
                } else {
                    iv_submitcontent.setImageResource(R.mipmap.fabiao);
                }
            }
        });
        et_inputcontent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus expands linear_pinglun over the whole parent with a
                // half-transparent background, pins the input container to the bottom, grows the
                // input area to 150dp, shows the send button and restores the saved draft.
                if (hasFocus) {
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    linear_pinglun.setLayoutParams(params1);
                    linear_pinglun.setBackgroundColor(getResources().getColor(R.color.half_transparent));

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    container.setLayoutParams(params2);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getApplicationContext(), 150));
                    params.setMargins(DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8), DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8));
                    scroll_container.setLayoutParams(params);
                    iv_submitcontent.setVisibility(View.VISIBLE);
                    et_inputcontent.setBackgroundResource(R.mipmap.fabiao_shurkuan);
                    // setPadding takes raw pixels, so 25 is not scaled like the dp2px margins
                    // above.
                    et_inputcontent.setPadding(25, 25, 25, 25);
                    et_inputcontent.setGravity(Gravity.TOP);
                    et_inputcontent.setText(inputText);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                } else {    //输入框没有焦点时
                    // Losing focus shrinks linear_pinglun back to a 46dp bottom bar and collapses
                    // the input.
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(getApplicationContext(), 46));
                    params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    linear_pinglun.setLayoutParams(params1);
                    hideSoftBoard();
                    // Clearing hfId makes the next post a top-level comment; submitSuccess then
                    // sends an empty Beihf_hfid.
                    hfId = 0;

                }
            }
        });

        //点击空白处失去焦点
        activity_fly_info_common.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                noFocus();

                // Returning false leaves the touch unconsumed, so the layout still receives it
                // after focus moves off the input.
                return false;
            }
        });
        //点击空白处失去焦点
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                noFocus();
                // Returning false here too keeps the list's own scrolling and item clicks working
                // after noFocus.
                return false;
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no header present, the footer row's position equals mPData.size(), so this
                // check skips taps on the footer.
                if (position < mPData.size()) {
                    // An empty id or "0" counts as logged out; the own-comment check compares the
                    // user id with the item's user_id as strings.
                    if (userid.equals("") || userid.equals("0")) {
                        MethodUtils.loginTip(instance);
                    } else if (userid.equals("" + mPData.get(position).getUser_id())) {
                        ToastUtils.showToast(instance, "不能回复自己的评论");
                    } else {
                        et_inputcontent.setFocusable(true);
                        et_inputcontent.setFocusableInTouchMode(true);
                        et_inputcontent.requestFocus();
                        // requestFocus above may already have run the focus handler, which
                        // restores inputText; clearing here makes a reply start empty.
                        et_inputcontent.setText("");
                        et_inputcontent.setHint("回复 " + mPData.get(position).getUser_name() + ": ");
                        // Remembered until focus is lost; submitSuccess sends it as the comment
                        // being replied to.
                        hfId = mPData.get(position).getHfid();
                    }
                }
            }
        });
    }

    /**
     * Moving focus onto the root layout takes it from the input, which triggers the collapse
     * branch of the input's focus listener.
     */
    public void noFocus() {
        activity_fly_info_common.setFocusable(true);               //设置点击空白处使输入框失去焦点
        activity_fly_info_common.setFocusableInTouchMode(true);
        activity_fly_info_common.requestFocus();
    }

    public void initView() {
        intent = getIntent();
        tv_title.setText("评论列表");
        // Falls back to "0" when no user id is stored, the value the click handlers treat as
        // logged out.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        xxId = intent.getIntExtra("xxId", 0);
        fxId = intent.getIntExtra("fxId", 0);
        positionCome = intent.getIntExtra("position", -1);
        state = intent.getStringExtra("state");
        mPData = new ArrayList<PersonalSpacePingModel.ItemsBean>();
        // Inflated without a parent; it is only shown as a list header in the no-data case of the
        // Handler.
        topLayout = getLayoutInflater().inflate(R.layout.item_flyinfo_common, null);     //item头
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);      //  item点击更多视图
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb =  (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // The footer is attached before any adapter is set; the Handler later removes or re-adds
        // it as results switch between data and no data.
        listview.addFooterView(footerLayout);
        iv_submitcontent.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
    }
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);

        // The first page is requested only after the refresh and load listeners are attached.
        queryFlyBaseInfo(0);
    }
    /**
     * size is sent as yema, the count of items already loaded. Refresh sends 0, and paging sends
     * mPData.size() (for example 20 after two pages of 10). Results are appended to mPData.
     * Network errors and parse failures stop the spinners and show the footer text again.
     */
    public void queryFlyBaseInfo(int size) {
        String url = StringUtils.PERSONALSPACEDETAILPL + "?xxid=" + xxId + "&MyuserID=" + userid + "&fxid=" + fxId + "&yema=" + size;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                resetLoading();
            }
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    PersonalSpacePingModel personalSpacePingModel = gson.fromJson(response, PersonalSpacePingModel.class);
                    // Any status other than 200 goes to message 2, the no-data layout.
                    if (personalSpacePingModel.getStatus() == 200) {
                        List<PersonalSpacePingModel.ItemsBean> commenListx = personalSpacePingModel.getItems();
                        for (PersonalSpacePingModel.ItemsBean ziinfo : commenListx) {
                            // Each item overwrites news_size with its count, so the last item's
                            // value is kept; an empty page leaves it unchanged.
                            news_size = ziinfo.getCount();
                            mPData.add(ziinfo);
                        }
                        yema = yema + 1;
                        // h was created on the thread that constructed the activity, so the list
                        // and adapter changes in handleMessage run there.
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                } catch (Exception e) {
                    // Any exception from parsing or reading the model, for example a null items
                    // list in the loop, resets the indicators so the user can try again.
                    resetLoading();
                }
            }

        });
    }
    /**
     * Stops both the refresh and load indicators and shows the footer text in place of its
     * spinner.
     */
    private void resetLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoading(false);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
    }

    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 means data arrived, so the no-data header is removed and the
                    // footer restored if case 2 had taken it away.
                    if (listview.getHeaderViewsCount() != 0) {
                        listview.removeHeaderView(topLayout);
                    }
                    if (listview.getFooterViewsCount() == 0) {
                        listview.addFooterView(footerLayout);
                    }

                    // index 0 means first load or refresh, so a new adapter wraps the current
                    // mPData; otherwise the existing adapter gets the same list, redraws, and the
                    // footer returns from spinner to text.
                    if (index == 0) {
                        Padapter = new PersonalSpacePAdapter(instance, mPData,listener,0);
                        listview.setAdapter(Padapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    else {
                        Padapter.setmData(mPData);
                        Padapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2: //没有数据
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Message 2 swaps the footer for the topLayout header and removes the adapter.
                    if (listview.getFooterViewsCount() != 0) {
                        listview.removeFooterView(footerLayout);
                    }
                    if (listview.getHeaderViewsCount() == 0) {
                        listview.addHeaderView(topLayout);
                    }
                    listview.setAdapter(null);
                    break;
            }
        }
    };

    /**
     * position 所删除的item的position
     */
    private void delete(final int position) {
        // position must still point at the same item in mPData when the response arrives; the item
        // is removed only after the server confirms.
        String url =StringUtils.DELETEPINGLUNSPACE+"?hfid="+mPData.get(position).getHfid();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status")==200){
                        ToastUtils.showToast(instance,"删除评论成功");
                        mPData.remove(position);
                        Padapter.notifyDataSetChanged();
                        // Keeps the total in step with mPData; for example 25 loaded of 25 becomes
                        // 24 of 24, still treated as fully loaded by loadData.
                        news_size = news_size - 1;
                        EventBus.getDefault().post(new DetailOperateEvent(state,"commonJian",positionCome));
                    }else {
                        ToastUtils.showToast(instance,"删除评论失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Collapses the input to a 30dp one-line style and hides both the keyboard and the send
     * button.
     */
    public void hideSoftBoard() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getApplicationContext(), 30));
        params.setMargins(DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8), DensityUtils.dp2px(getApplicationContext(), 15), DensityUtils.dp2px(getApplicationContext(), 8));
        scroll_container.setLayoutParams(params);
        iv_submitcontent.setVisibility(View.GONE);
        et_inputcontent.setBackgroundResource(R.mipmap.xiepinglun_and_shueu);
        et_inputcontent.setPadding(25, 10, 25, 10);
        et_inputcontent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_inputcontent.getWindowToken(), 0);
        // The draft must be read before setText("") clears the field, or it would be lost.
        inputText = et_inputcontent.getText().toString();
        et_inputcontent.setText("");
        et_inputcontent.setHint("写评论");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                // The activity is also removed from MyApplication.activityStack, as in
                // onBackPressed.
                MyApplication.activityStack.remove(this);
                break;
            case R.id.iv_submitcontent:

                // Only "0" counts as logged out here, while the item-click handler also treats an
                // empty id that way.
                if (userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else if (et_inputcontent.getText().toString().equals("")) {
                    ToastUtils.showToast(getApplicationContext(), "请输入评论内容");
                } else {
                    // A nonzero hfId turns the post into a reply to that comment; 0 sends an empty
                    // Beihf_hfid.
                    if (hfId != 0) {
                        submitSuccess(hfId +"");
                    }
                    else{
                        submitSuccess("");
                    }
                }
                break;
            case R.id.text_more:
                loadData();
                break;
        }

    }
    /**
     * 提交回复或者评论的回复
     */
    private void submitSuccess(String hfId) {

        String content = et_inputcontent.getText().toString();
        try {
            // UTF-8 encoding turns spaces into + and other non-ASCII or reserved characters into
            // %XX bytes so the text fits into the query string.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = StringUtils.PERSONALSPACEPINGLUN + "?xxid="+xxId+"&Beihf_hfid="+hfId
                +"&hfcontent="+content+"&user_id="+userid;
        if (fxId == 0){
            url+= "&fxid=";
        }
        else {
            url+="&fxid="+fxId;
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status")==200){
                        hideSoftBoard();
                        noFocus();
                        // Replacing mPData before queryFlyBaseInfo(0) makes the reloaded first
                        // page replace the old list instead of being appended to it.
                        mPData = new ArrayList<PersonalSpacePingModel.ItemsBean>();
                        queryFlyBaseInfo(0);
                        ToastUtils.showToast(getApplicationContext(), "评论成功");
                        // The input is collapsed and focus is cleared before reloading, so the
                        // reply target hfId is reset to 0 for the next post.
                        EventBus.getDefault().post(new DetailOperateEvent(state,"commonAdd",positionCome));
                    }else {
                        ToastUtils.showToast(getApplicationContext(), "评论失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
    private void loadData() {
        // index rises before the check, so the next result updates the existing adapter rather
        // than rebuilding it.
        index += 10;
        // When news_size equals mPData.size(), for example 25 and 25, the footer is disabled and
        // no request is made; otherwise the spinner replaces the text until the response resets
        // it.
        if (news_size == mPData.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);  // 数据已全部加载，不再请求
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(mPData.size());
        }
    }

    /**
     * Resets paging and the footer; index 0 makes the Handler build a new adapter over the fresh
     * list.
     */
    private void refreshData() {
        index = 0;
        yema = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        mPData = new ArrayList<PersonalSpacePingModel.ItemsBean>();
        queryFlyBaseInfo(0);
        // These run right after the async request starts, so the footer and load indicator are
        // idle while the refresh spinner runs.
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the back-button branch of onClick so the activity is also removed from
        // MyApplication.activityStack.
        MyApplication.activityStack.remove(this);

    }

    @Override
    public void onRefresh() {
        // Called by the pull-down gesture of mSwipeRefreshLayout.
        refreshData(); //当刷新的时去求网络
    }

    @Override
    public void onLoad() {
        // Called by mSwipeRefreshLayout for the next page; it takes the same path as tapping the
        // footer text.
        loadData();
    }
}
