/*
 * Search screen for circles that opens with the previous query from DataUtils.searchResult in the
 * box. Pressing the keyboard's search key saves the trimmed text back there, returns RESULT_OK to
 * the caller and closes, while cancel closes without a result. search() sends the query with the
 * user id to the server, keeps the items in mData and shows them through a CircleFindAdapter; its
 * join callback and the row clicks both read mData by position. A scroll listener shows or hides a
 * back-to-top button, and the screen adds itself to MyApplication.activityStack and removes itself
 * when it closes.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Context;
import android.content.Intent;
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
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.adapter.CircleFindAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.model.CircleFindModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

public class FindCircleByNameActivity extends AppCompatActivity implements View.OnClickListener {

    //定义这个程序中用到的全局变量，方便调用
    public static FindCircleByNameActivity instance = null;
    String userid;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.lv_searchResult)
    ListView lv_searchResult;
    /**
     * Items from the last successful search; rows map to it one to one, since the list has no
     * header.
     */
    List<CircleFindModel.ItemsBean>  mData;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;

    /**
     * True only while the finger drags the list; fling and idle clear it, so onScroll moves the
     * button only during a drag.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    CircleFindAdapter adapter;
    /**
     * First visible row seen on the previous qualifying onScroll call; going from 3 to 5 reads as
     * scrolling down and shows the button.
     */
    private int lastVisibleItemPosition = 0;

    Intent intent;
    // 列表项中加入按钮的点击回调
    OnJoinGroupListener listener = new OnJoinGroupListener() {
        @Override
        public void onItemJoinClick(int position) {
            // The flag is compared in lower case, so "Yes" and "YES" both count as already joined;
            // any other value opens CircleApplyToActivity for that group with status 1.
            if (mData.get(position).getYN_AddGroup().toLowerCase().equals("yes")) {
                ToastUtils.showToast(instance, "您已经加入该圈子了");
            } else {
                intent = new Intent(instance,
                        CircleApplyToActivity.class);
                intent.putExtra("status", 1);
                intent.putExtra("groupId", mData.get(position)
                        .getGroupID() + "");

                startActivity(intent);
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_circle_by_name);
        // Removed from the activity stack again on back press, on cancel and on keyboard search.
        MyApplication.activityStack.add(this);
        // Set before initView, which passes it as the Context.
        instance = this;
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        // The list starts with no adapter, so nothing shows until a search fills it.
        lv_searchResult.setAdapter(null);
        et_search.setText(DataUtils.searchResult);

    }

    private void initListener() {
        // 监听键盘搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed by returning true; other editor actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    // The caller reads this shared static after RESULT_OK, and the same field
                    // prefills the box the next time the screen opens.
                    DataUtils.searchResult = et_search.getText().toString().trim();
                    setResult(RESULT_OK);
                    finish();// 只是关闭finish()方法本身，如果在它之后还有别的代码，那么方法剩下的代码还是会执行完毕后再关闭活动
                    MyApplication.activityStack.remove(FindCircleByNameActivity.this);
                }
                return flag;
            }
        });
        // 关闭x按钮出现
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box has text.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        // 滑动显示置顶
        lv_searchResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // When scrolling stops, the button appears if the last row is visible and
                    // disappears if the first row is. A short list showing rows 0 to 3 of 4
                    // matches both, and the later check hides it.
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        if (lv_searchResult.getLastVisiblePosition() == (lv_searchResult.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (lv_searchResult.getFirstVisiblePosition() == 0) {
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
                // 判断滚动方向
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(lv_searchResult) >= DensityUtils.getWindowHeight(instance)) {
                    // ListView 有大于一屏的数据
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        // 向下滑动
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        // 向上滑动
                        iv_backtotop.setVisibility(View.GONE);
                    }
                    // Updated only inside this branch, so direction is judged against the last
                    // position seen while dragging a list taller than the window.
                    lastVisibleItemPosition = firstVisibleItem;
                }

            }
        });
        // 列表点击
        lv_searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance,
                        CircleSpaceActivity.class);
                // The group id is passed as a string under "cId", taken from mData at the tapped
                // position.
                intent.putExtra("cId", "" + mData.get(position).getGroupID());
                startActivity(intent);
            }
        });

    }

    private void search(String search) {
        // An empty stored id is sent as "0".
        if (userid.equals("")) {
            userid = "0";
        }
        String url = StringUtils.CIRCLESEARCH + "?searchText=" + search + "&userID=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                CircleFindModel circleFindResultModel = gson.fromJson(response, CircleFindModel.class);
                // Status 200 replaces mData and attaches a new adapter; any other status hides the
                // list and shows the error panel.
                if (circleFindResultModel.getStatus() == 200) {
                    mData = circleFindResultModel.getItems();
                    setupView();
                } else {
                    lv_searchResult.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                }
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden after either outcome, once the response has been handled.
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            }
        });
    }

    /**
     * Builds a fresh adapter over mData each time, passing the join listener so row buttons call
     * back into this activity.
     */
    private void setupView() {
        adapter = new CircleFindAdapter(instance, mData,
                listener);
        lv_searchResult.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.activityStack.remove(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy removes the entry as well, so exits that skip the back, cancel and search
        // paths still drop it.
        MyApplication.activityStack.remove(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Clearing the text also hides the clear button through the text watcher, and
                // dropping the adapter makes old results vanish.
                et_search.setText("");
                lv_searchResult.setAdapter(null);
                break;

            case R.id.tv_cancel:
                // Closes without calling setResult, so the caller receives RESULT_CANCELED, unlike
                // the keyboard search path.
                finish();
                MyApplication.activityStack.remove(this);
                break;
            case R.id.iv_backtotop:
                // Once the scroll settles at the top, the idle handler hides the button again.
                lv_searchResult.smoothScrollToPosition(0);
                break;
        }
    }
}
