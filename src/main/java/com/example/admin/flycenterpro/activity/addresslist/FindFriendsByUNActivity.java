/*
 * Searches contacts by user name and lists the matches. Typing only toggles the clear icon. The
 * keyboard's search action with non-blank trimmed text calls search, which sends an asynchronous
 * GET with the text and the stored user id. It parses the JSON reply with Gson and then either
 * fills the list through setupView or shows the error layout. mData backs both the adapter and the
 * item click that opens PersonalSpaceActivity, a scroll listener shows or hides the back-to-top
 * button, and each exit path removes the activity from MyApplication.activityStack.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.adapter.letteradapter.MyCircleSearchAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.model.CircleFindResultModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 根据用户名搜索联系人
 */
public class FindFriendsByUNActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static handle to the live activity, cleared on destroy. It is the Context for preferences
     * and intents.
     */
    public static FindFriendsByUNActivity instance = null;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.lv_searchResult)
    ListView lv_searchResult;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;

    Intent intent;

    /**
     * Current user id read from preferences in initView, defaulting to "0".
     */
    String userid;

    MyCircleSearchAdapter adapter;

    /**
     * Rows of the latest search that returned status 200. The adapter is built from this same
     * list, so a clicked position indexes the matching row.
     */
    List<CircleFindResultModel.ItemsBean> mData;
    /**
     * True only while a finger drags the list, so onScroll changes the button by direction only
     * then and leaves it alone during flings.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * First visible row stored by the last drag-time onScroll in which it changed.
     */
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friends_by_un);
        MyApplication.activityStack.add(this);
        instance = this;
        // Binding must come before initView and initListener, because both call methods on the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        intent = getIntent();
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
    }

    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: returning true consumes it, and other actions
                // return false so the default handling still runs. Text that is blank or only
                // whitespace shows a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim()))
                        search(et_search.getText().toString().trim());
                    else
                        ToastUtils.showToast(getApplicationContext(), "\u8bf7\u8f93\u5165\u8981\u641c\u7d22\u7684\u5185\u5bb9");
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after every change, including the reset done by the
                // clear icon.
                et_search.setSelection(s.length());//光标跳到尾部
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets the screen: the list is shown again but emptied, the error
                // layout is hidden and the clear icon goes away. Non-empty text only shows the
                // icon, and results stay as they are until the next search action.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    lv_searchResult.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    lv_searchResult.setAdapter(null);
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        //listview滚动监听
        lv_searchResult.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE://当停止滚动时
                        scrollFlag = false;
                        // 判断是否滚动到底部
                        if (lv_searchResult.getLastVisiblePosition() == (lv_searchResult.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断是否滚动到顶部
                        if (lv_searchResult.getFirstVisiblePosition() == 0) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL://手指触摸滚动
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING://惯性滑动
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 根据listview滚动方向显示隐藏返回顶部按钮
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(lv_searchResult) >= DensityUtils.getWindowHeight(instance)) {
                    // Example: with lastVisibleItemPosition at 3, a first visible row of 5 shows
                    // the button and stores 5, and a row of 2 hides it and stores 2. An unchanged
                    // 3 returns early and stores nothing.
                    if (firstVisibleItem > lastVisibleItemPosition) {// 上滑——显示
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {// 下滑——隐藏
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        //每Item点击事件
        lv_searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(instance, PersonalSpaceActivity.class);
                // The user id goes out as a string extra under "tauserId". The position indexes
                // mData because the adapter was built over that list.
                intent.putExtra("tauserId", "" + mData.get(position).getUserid());
                startActivity(intent);

            }
        });
    }

    private void search(String searchText) {
        // An empty stored id is sent as "0", the same value initView uses when no id is stored.
        if (userid.equals("")) {
            userid = "0";
        }
        // The trimmed search text is URL-encoded before it goes into the query string.
        String url = StringUtils.FRIENDSEARCH + "?searchText=" + Uri.encode(searchText) + "&userID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                //异常
                ToastUtils.showToast(getApplicationContext(), "网络请求失败");
                // A failed request shows a toast, swaps the list for the error layout and hides
                // the keyboard.
                lv_searchResult.setVisibility(View.GONE);
                relative_error.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            }

            @Override
            public void onResponse(String response) {
                //正常
                Gson gson = new Gson();
                CircleFindResultModel circleFindResultModel = gson.fromJson(response, CircleFindResultModel.class);
                // mData is replaced only when status is 200. A null or empty item list, or any
                // other status, hides the list and shows the error layout. The keyboard is hidden
                // afterwards in every branch.
                if (circleFindResultModel.getStatus() == 200) {
                    mData = circleFindResultModel.getItems();
                    if (mData != null && mData.size() != 0) {
                        setupView();
                    } else {
                        lv_searchResult.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                    }
                } else {
                    lv_searchResult.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
// 隐藏软键盘
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            }
        });
    }

    private void setupView() {
        adapter = new MyCircleSearchAdapter(FindFriendsByUNActivity.this, mData);
        lv_searchResult.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Clearing the text also fires afterTextChanged with an empty value, which already
                // resets the list and the error layout. The null adapter set on the next line
                // repeats that reset.
                et_search.setText("");
                lv_searchResult.setAdapter(null);
                break;
            case R.id.tv_cancel:
                this.finish();
                MyApplication.activityStack.remove(this);//从activity栈中移除
                break;
            case R.id.iv_backtotop:
                // This handler does not hide the button; hiding is left to the scroll listener.
                lv_searchResult.smoothScrollToPosition(0);// 回滚到顶部
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.activityStack.remove(this);
    }

    @Override
    protected void onDestroy() {
        // Here the stack removal and the clearing of instance happen before super.onDestroy.
        // instance is cleared only if it still refers to this activity.
        MyApplication.activityStack.remove(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
