/*
 * Search screen that lists mall goods in place. The keyboard search key stores the trimmed query
 * in searchText and in the static FlySaleFilterModel.SearchText, then queryFlyInfo fetches page 0
 * from the MALLHOMESHOP endpoint with the module type fixed to GoodsFxzhoubian. Each successful
 * response is parsed with Gson, posted on EventBus and merged into the list the adapter shows:
 * page 0 replaces the list and later pages append to it. Every response also clears the static
 * query, so pull-to-refresh and load-more copy searchText back before requesting. Tapping an item
 * opens FlyDetailActivity.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.RcViewFlyTrain;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.flymall.XrecyclerotherAdapter;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.FlyMallShopModel;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultNewActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.et_search)
    EditText et_search;

    public static SearchResultNewActivity instance = null;

    @Bind(R.id.iv_close)
    ImageView iv_close;

    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    Intent intent;

    private XRecyclerView xRecyclerView;
    private XrecyclerotherAdapter xrecyclerotherAdapter;
    /**
     * The same list object is handed to the adapter, so it is changed in place and the adapter is
     * then notified.
     */
    private List<FlyMallShopModel.ItemsBean> zixunListx = new ArrayList<>();
    /**
     * Page index sent as yema. A new search or a refresh resets it to 0, load-more raises it, and
     * it is lowered again when that page's request fails.
     */
    private int currentPage = 0;
    /**
     * Last text submitted from the keyboard, or null before any search.
     */
    private String searchText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        instance = this;
        ButterKnife.bind(this);

        initView();

        initListener();
    }

    private void initView() {
        intent = getIntent();


        // The box starts empty, and because the TextWatcher is not yet attached, the check below
        // hides the clear icon.
        et_search.setText("");
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerotherAdapter = new XrecyclerotherAdapter(this, zixunListx, new XrecyclerotherAdapter.setOnItemClick() {
            @Override
            public void onItemClick(int position, int flyId) {
                // A new local Intent; the intent field keeps the launching one.
                Intent intent = new Intent(instance, FlyDetailActivity.class);
                intent.putExtra("flyId", flyId);
                intent.putExtra("pos", position);
                intent.putExtra("shopType", "GoodsFxzhoubian");
                startActivity(intent);
            }
        });
        xRecyclerView.setAdapter(xrecyclerotherAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                // Before any search the static query is left as it is, so a refresh sends whatever
                // is stored there.
                if (searchText != null) {
                    FlySaleFilterModel.SearchText = searchText;
                }
                queryFlyInfo(0);
                // queryFlyInfo only queues an asynchronous request, so the refresh indicator stops
                // before the response arrives.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                if (searchText != null) {
                    FlySaleFilterModel.SearchText = searchText;
                }
                queryFlyInfo(currentPage);
                xRecyclerView.loadMoreComplete();
            }
        });

        if (!et_search.getText().toString().equals("")) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.GONE);
        }
        //光标移至文字末尾
        et_search.setSelection(et_search.getText().toString().length());

        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    //输入键盘回车事件
    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // handled is never set true, so after the query starts the search action is also
                // passed on to default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//输入键盘上的搜索键
                    // Kept separately because each response clears the static field that
                    // queryFlyInfo reads.
                    searchText = et_search.getText().toString().trim();
                    FlySaleFilterModel.SearchText = searchText;
                    // A new search starts again from the first page.
                    currentPage = 0;
                    queryFlyInfo(0);
                }
                return handled;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                iv_close.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Created on the main thread with the default constructor, so message 888 runs
     * notifyDataSetChanged on that thread's Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 888:
                    xrecyclerotherAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    //按页码查询商品列表
    public void queryFlyInfo(int currentPage) {
        // String.valueOf turns a null static query into the text "null". After encoding, "red
        // kite" becomes "red+kite".
        String searchTitle = String.valueOf(FlySaleFilterModel.SearchText);
        try {
            searchTitle = URLEncoder.encode(searchTitle, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Only the page and the search title vary; every other filter is sent as 0 or left empty.
        String url = StringUtils.MALLHOMESHOP + "?ModuleType=GoodsFxzhoubian&yema=" + currentPage
                + "&SortType=&RelationTo_jxID=0&PinpaiID=0&SearchTitle=" + searchTitle
                + "&GoodsProvinceID=0&GoodsCityID=0&GoodsCountyID=0&ClassOneID=0&ClassTwoID=0&ClassThreeID=0&ShopProvinceID=0&ShopCityID=0&ShopCountyID=0";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(), "网络请求失败");
                // Compares the request's own page (the parameter) with the field. If a load-more
                // of page 3 fails while the field is still 3, the field drops to 2 and the next
                // load-more asks for page 3 again. Page 0 and requests the field has moved past
                // are left alone.
                if (currentPage > 0 && SearchResultNewActivity.this.currentPage == currentPage) {
                    SearchResultNewActivity.this.currentPage--;
                }
            }

            @Override
            public void onResponse(String response) {
                // Cleared on every response before parsing. Refresh and load-more restore the last
                // submitted search before querying.
                FlySaleFilterModel.SearchText = "";
                try {
                    Gson gson = new Gson();
                    FlyMallShopModel flyinfoList = gson.fromJson(response, FlyMallShopModel.class);
                    // Only status 200 changes the list. Other statuses, and any parse or null
                    // error caught below, leave it as it was.
                    if (flyinfoList.getStatus() == 200) {
                        // Subscribers get the whole parsed model for every 200 response, whether
                        // or not it has items.
                        EventBus.getDefault().post(new RcViewFlyTrain(flyinfoList));
                        // An empty page stops further loading, and on page 0 also clears the list.
                        if (flyinfoList.getItems().isEmpty()) {
                            xRecyclerView.setNoMore(true);
                            // Here the request's page decides whether to clear, while the
                            // non-empty branch tests the field. The two differ only when another
                            // request has moved the field in between.
                            if (currentPage == 0) {
                                zixunListx.clear();
                            }
                            xrecyclerotherAdapter.notifyDataSetChanged();
                        } else {
                            if (SearchResultNewActivity.this.currentPage == 0) {
                                zixunListx.clear();
                            }
                            for (int i = 0; i < flyinfoList.getItems().size(); i++) {
                                // Items are appended in response order after any existing ones.
                                zixunListx.add(flyinfoList.getItems().get(i));
                            }
                            // The non-empty path notifies through the handler, while the empty
                            // path notifies directly.
                            handler.sendEmptyMessage(888);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://一键清空输入框
                // Clearing fires afterTextChanged, which hides the icon. The list and the stored
                // query stay until the next search.
                et_search.setText("");
                break;
            case R.id.tv_cancel://取消搜索
                finish();
                break;
        }
    }
}
