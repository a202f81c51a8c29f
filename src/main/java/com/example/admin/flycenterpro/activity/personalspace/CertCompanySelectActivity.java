/*
 * Lets the user search flying companies by name, page through the results, and return the chosen
 * company's id and name to the caller. initView resets the shared query in DataUtils.searchResult,
 * attaches the "more" footer and fetches the first unfiltered page. A search key press restarts
 * from page 0 with the typed text, and the footer fetches the next page. search reports each
 * outcome as a message to handler h, which switches between the list and the error panel; lists,
 * yema, index and news_size carry the paging state between these steps.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyFlyCompanyAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.model.AMapMarkerModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class CertCompanySelectActivity extends AppCompatActivity implements View.OnClickListener{

    String userid;

    public static CertCompanySelectActivity instance = null;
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

    /**
     * index only grows, by 10 on each "more" tap, and is only tested against 0 in the handler to
     * choose between building a new adapter and updating the existing one.
     */
    int index = 0;
    /**
     * news_size holds the total result count reported by the items of the last page received;
     * loadData compares it with lists.size() to decide whether more pages exist.
     */
    int news_size = 0;
    /**
     * yema is the next page number to request; it starts at 0 and goes up by one after each page
     * that arrives with status 200.
     */
    int yema = 0;
    private MyFlyCompanyAdapter adapter;
    private TextView tv_more;
    private ProgressBar pb;
    View footerLayout;
    /**
     * scrollFlag is true only while a finger drags the list, so onScroll changes the back-to-top
     * button for touch scrolls but not for flings.
     */
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;
    private List<AMapMarkerModel.ItemsBean> lists;
    Intent intent;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_company_select);
        // Added to MyApplication.activityStack here and removed again in onDestroy.
        MyApplication.activityStack.add(this);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initListener();

    }

    @Override
    protected void onDestroy() {
        MyApplication.activityStack.remove(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
       // Clearing the shared query makes "more" pages after the initial load follow an empty
       // search, matching search("",0) below.
       DataUtils.searchResult = "";
        intent = getIntent();
        lists = new ArrayList<AMapMarkerModel.ItemsBean>();
        iv_backtotop.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        footerLayout = getLayoutInflater()
                .inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout
                .findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout
                .findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // The footer is attached before any adapter is set; the handler removes it on a failed
        // load and adds it back on the next success.
        lv_searchResult.addFooterView(footerLayout);
        search("",0);

    }

    /**
     * size is sent as the page number. Outcomes go to handler h: 1 for success, 2 for a failed
     * request, a non-200 status or an exception while reading items, 3 for offline.
     */
    private void search(String searchText, int size) {
        // The text is URI-encoded so spaces and non-ASCII characters survive the query string;
        // size goes out as the page number, and the province and jxid filters are left empty.
        String url = StringUtils.FLYCOMPANYHOME+"?companyName="+Uri.encode(searchText)+"&privenceName=&jxid=&yema="+size;
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        }else{
            OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>(){

                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    AMapMarkerModel flyinfoList = gson.fromJson(response, AMapMarkerModel.class);
                    // The try covers only the item loop and the page increment; a status other
                    // than 200 is reported as message 2 by the else branch.
                    if (flyinfoList.getStatus()==200){
                        try{
                            List<AMapMarkerModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (AMapMarkerModel.ItemsBean ziinfo : zixunListx) {
                                // Every item sets news_size in turn, so the last item's count
                                // stays. Items are appended, so lists grows across pages: two
                                // pages of 10 give 20 entries against a count such as 25.
                                news_size = ziinfo.getCount();
                                lists.add(ziinfo);
                            }
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        }catch (Exception e){
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    }else{
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                    // The keyboard is hidden after every response, successful or not, but not on a
                    // network error or when offline.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                }
            });
        }
    }

    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed query is kept in DataUtils.searchResult because loadData reads
                    // it from there for later pages; lists and yema restart so the new results
                    // replace the old ones.
                    DataUtils.searchResult = et_search.getText().toString().trim();
                    lists = new ArrayList<AMapMarkerModel.ItemsBean>();
                    yema = 0;
                    search(DataUtils.searchResult,0);
                    flag = true;
                }
                return flag;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end of the text after every change.
                et_search.setSelection(s.length());
            }
            @Override
            public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        iv_close.setVisibility(View.VISIBLE);
                    } else {
                        iv_close.setVisibility(View.GONE);
                    }
            }
        });

        lv_searchResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // getCount includes the footer, so this tests whether the footer row is on
                        // screen. The first-position test runs after it, so when a short list
                        // shows its first and last rows together, the button ends up hidden.
                        if (lv_searchResult.getLastVisiblePosition() == lv_searchResult
                                .getCount() - 1) {
                            iv_backtotop
                                    .setVisibility(View.VISIBLE);
                        }
                        if (lv_searchResult.getFirstVisiblePosition() == 0) {
                            iv_backtotop
                                    .setVisibility(View.GONE);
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
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                if (scrollFlag) {
                    // Direction only matters once the list's bottom on screen reaches the window
                    // height. Moving down (first visible row grows, e.g. 3 to 5) shows the button
                    // and moving up hides it; an unchanged row returns without updating
                    // lastVisibleItemPosition.
                    if (DensityUtils.getScreenViewBottomHeight(lv_searchResult) >= DensityUtils.getWindowHeight(instance)) {
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            iv_backtotop
                                    .setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            iv_backtotop
                                    .setVisibility(View.GONE);
                        } else {
                            return;
                        }
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });

        lv_searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past lists.size() belong to the footer, which has no company
                // behind it.
                if (position >= lists.size()) {
                    return;
                }
                Intent intent = new Intent(instance, PersonalSpaceActivity.class);
                intent.putExtra("companyId", ""+lists.get(position).getCompany_id());
                intent.putExtra("companyName", lists.get(position).getCompany_name());
                // The id goes back as a string and the name as given, with RESULT_OK, to the
                // activity that started this one.
                setResult(RESULT_OK, intent);
                finish();;
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                    et_search.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                MyApplication.activityStack.remove(this);
                break;
            case R.id.iv_backtotop:
                lv_searchResult.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                loadData();
                break;
        }
    }

    /**
     * Each tap either ends paging or requests the next page. With news_size 25 and 20 items
     * loaded, page yema is fetched while the footer shows its progress bar. Once lists.size()
     * equals news_size, such as 25 of 25 or 0 of 0 after an empty result, the footer text changes
     * and is disabled.
     */
    private void loadData() {
        index += 10;
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            search(DataUtils.searchResult,yema);
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the view changes below run there whatever thread search's callback uses.
     */
    private Handler h = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    lv_searchResult.setVisibility(View.VISIBLE);
                    // Restores the footer that a failed load removed, with its text reset and
                    // tapping enabled again.
                    if (lv_searchResult.getFooterViewsCount() == 0) {
                        lv_searchResult.addFooterView(footerLayout);
                        tv_more.setText("加载更多");
                        tv_more.setEnabled(true);
                    }
                    relative_error.setVisibility(View.GONE);
                    if (index == 0) {

                        adapter = new MyFlyCompanyAdapter(
                                getApplicationContext(), lists);
                        lv_searchResult.setAdapter(adapter);

                    } else {
                        // After any "more" tap, the existing adapter is handed the grown list, and
                        // the progress bar is swapped back for the footer text.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    lv_searchResult.setVisibility(View.GONE);
                    lv_searchResult.removeFooterView(footerLayout);
                    relative_error.setVisibility(View.VISIBLE);
                    // yema is non-zero once a page has loaded, so a failure during paging also
                    // marks the footer finished and disabled; case 1 re-enables it when it is
                    // added back.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                    }
                    break;
                case 3:
                    lv_searchResult.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    // Offline replaces the error panel's image and text and leaves the footer
                    // attached.
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }

        }

    };
}
