/*
 * Lists the signed-in user's shipping addresses. Depending on the boolean extra confirmCome it
 * either lets the user manage them (add, edit, delete, set default) or lets the user pick one and
 * hand it back to the caller. queryFlyTrainingInfo fetches the list, replaces lists on success,
 * and posts code 1, 2 or 3 to the handler h, which switches between the list and the error panel.
 * Edit, delete and set-default arrive from the adapter through listener. Delete updates the local
 * list, while set-default and any RESULT_OK return from a child screen reload everything from the
 * server. In pick mode the load runs from onResume instead of initSwipeRefresh, so it repeats each
 * time the screen comes back.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MyAddressManagerAdapter;
import com.example.admin.flycenterpro.interfaces.OnOrderClickListener;
import com.example.admin.flycenterpro.model.ShoppingAddressManagerModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.RefreshLayout;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShoppingAddressManagerActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.swipe_refresh_widget)
    RefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.shoppingaddressListview)
    ListView listview;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.rl_add_new_address)
    RelativeLayout rl_add_new_address;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    private List<ShoppingAddressManagerModel.ItemsBean> lists;//地址实体类
    /**
     * Static handle used as the Context for toasts, dialogs and intents. Because tv_manage can
     * open a second copy of this activity, it is reassigned in onResume and cleared in onDestroy
     * only when it still points to the destroyed copy.
     */
    public static ShoppingAddressManagerActivity instance = null;
    private MyAddressManagerAdapter adapter;
    Intent intent;
    String userid;
    /**
     * isFirstCome makes only the very first load show the full-screen rl_loading overlay.
     * confirmCome, read in initView, selects pick mode and must be set before initSwipeRefresh and
     * setListener read it.
     */
    boolean isFirstCome = true, confirmCome;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    private int companyId;

    /**
     * Order matters: setContentView must run before ButterKnife.bind so the ids exist. instance is
     * set before initView because initView passes it as the Context for reading the stored userid.
     * initView sets confirmCome, which the next two calls read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_address_manager_activity);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initSwipeRefresh();
        setListener();
    }

    public void initView() {
        confirmCome = getIntent().getBooleanExtra("confirmCome", false);
        // Falls back to "0" when no userid is stored, so the request still goes out with UserID=0.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        companyId = getIntent().getIntExtra("companyId", 0);
        iv_rightmenu.setVisibility(View.INVISIBLE);
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        rl_add_new_address.setOnClickListener(this);
        // In pick mode, adding is hidden and tv_manage instead opens a management copy of this
        // screen.
        if (confirmCome) {
            rl_add_new_address.setVisibility(View.GONE);
            tv_manage.setVisibility(View.VISIBLE);
            tv_manage.setOnClickListener(this);
            tv_title.setText("选择收货地址");
        } else {
            rl_add_new_address.setVisibility(View.VISIBLE);
            tv_title.setText("管理收货地址");
        }
        // Starting with an empty list makes item clicks before the first load hit the size guard
        // instead of failing.
        lists = new ArrayList<>();
    }

    public void setListener() {
        // Controls the back-to-top button from the scroll state: onScroll toggles it only while a
        // finger drags the list, and the idle state settles it at the ends.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // If both checks hold, the hide below wins. For example, with 3 rows that
                        // all fit on screen, the last visible position is 2 == count-1, so the
                        // button is shown, but the first visible position is 0, so it is hidden
                        // again.
                        if (listview.getLastVisiblePosition() == listview.getCount() - 1) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        if (listview.getFirstVisiblePosition() == 0) {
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
                // Only a finger drag counts; a fling sets scrollFlag to false, so onScroll ignores
                // flings.
                if (scrollFlag) {// 滑动
                    // 只有列表底部超出屏幕高度时才切换回到顶部按钮
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                        // firstVisibleItem is compared with the row recorded at the previous
                        // change: a larger index means the list moved toward its end, so the
                        // button is shown, and a smaller index means it moved back, so the button
                        // is hidden.
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            // 上滑
                            iv_backtotop.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < lastVisibleItemPosition) {
                            // 下滑
                            iv_backtotop.setVisibility(View.GONE);
                        } else {
                            // If the first row has not changed, nothing is recorded, so the next
                            // call still compares against the same earlier row.
                            return;
                        }

                        lastVisibleItemPosition = firstVisibleItem;
                    }

                }
            }
        });
        // Selecting a row by tapping it is wired only in pick mode; in management mode, rows react
        // only through the adapter's callbacks.
        if (confirmCome) {
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions beyond the loaded data are ignored, including any tap made while
                    // lists is still empty.
                    if (position >= lists.size()) {
                        return;
                    }
                    // Reuses the intent that launched this screen as the result, so the caller
                    // gets its own extras back together with itemsBean.
                    intent = getIntent();
                    // Rewrites the stored item's receiveAddress into a full address, province,
                    // city, county and street joined by single spaces, for example "P C D street".
                    // Only the instance sent back is changed; the screen finishes right after.
                    lists.get(position).setReceiveAddress(lists.get(position).getProvinceName() + " " + lists.get(position).getCityName() + " " + lists.get(position).getCountyName() + " " + lists.get(position).getReceiveAddress());
                    // The cast requires ItemsBean to implement Serializable; otherwise it throws
                    // ClassCastException here.
                    intent.putExtra("itemsBean", (Serializable) lists.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
        // In pick mode, the first load is left to onResume, which always follows onCreate, so the
        // list is not fetched twice.
        if (!confirmCome) {
            queryFlyTrainingInfo();
        }
    }

    /**
     * Callers reset lists before calling. The list is replaced only when the server answers with
     * status 200, and every outcome ends in exactly one message to h.
     */
    public void queryFlyTrainingInfo() {

        // Later refreshes rely on the swipe spinner instead of the overlay.
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        String url = StringUtils.MYADDRESSLIST + "?UserID=" + userid;
        // When offline, no request is made and code 3 shows the offline variant of the error
        // panel.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            Message m = Message.obtain(h, 3);
            h.sendMessage(m);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    ShoppingAddressManagerModel flyinfoList = gson.fromJson(response, ShoppingAddressManagerModel.class);
                    // Any status other than 200 is handled like a transport error, with code 2.
                    if (flyinfoList.getStatus() == 200) {
                        lists = flyinfoList.getItems();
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

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and can touch views whatever thread posts to it.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // A new adapter is built on each successful load, because lists now points to
                    // a different object from the server.
                    adapter = new MyAddressManagerAdapter(getApplicationContext(), lists, listener,confirmCome);
                    listview.setAdapter(adapter);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case 2:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Runs for every code, so the overlay and the refresh spinner stop on success, error
            // and offline alike.
            rl_loading.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * Adapter callbacks; each position indexes into lists as it stood when the row was shown.
     */
    OnOrderClickListener listener = new OnOrderClickListener() {
        @Override
        public void onItemOneClick(int position) {
            // Opens the editor on the chosen address with request code 200, so a RESULT_OK return
            // reloads the list.
            intent = new Intent(ShoppingAddressManagerActivity.instance, AddNewAddressActivity.class);
            intent.putExtra("model", (Serializable) lists.get(position));
            startActivityForResult(intent, 200);


        }

        @Override
        public void onItemTwoClick(final int position) {
            // Deletes only after the user confirms in the dialog; a cancel does nothing.
            DialogUIUtils.showAlert(ShoppingAddressManagerActivity.instance, "提示", "确定删除该地址吗?", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    delete(position);
                }

                @Override
                public void onNegative() {
                }
            }).show();
        }

        @Override
        public void onItemThreeClick(int position) {
            setDefault(position);
        }
    };

    /**
     * Posts a JSON body built by string concatenation, with userid and the address id both sent as
     * JSON strings. On status 200 it reloads the whole list instead of editing rows locally.
     */
    private void setDefault(final int position) {
        String type = "UpdateDefault";
        RequestParams params = new RequestParams(StringUtils.OPERATEMYADDRESS);
        params.setAsJsonContent(true);
        String jsonData = "{\"UserID\":" + "\"" + userid + "\"" + "," + "\"OperationType\":" + "\"" + type + "\"" + "," + "\"ReceiveAddressID\":" + "\"" + lists.get(position).getReceiveAddressID() + "\"}";
        params.setBodyContent(jsonData);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showToast(instance, "设置默认地址成功");
                        lists=new ArrayList<>();
                        queryFlyTrainingInfo();
                    } else {
                        ToastUtils.showToast(instance, "设置默认地址失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "设置默认地址失败");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the same body as setDefault but with OperationType DeleteAddress. On success it
     * removes the row locally without reloading.
     */
    private void delete(final int position) {
        String type = "DeleteAddress";
        RequestParams params = new RequestParams(StringUtils.OPERATEMYADDRESS);
        params.setAsJsonContent(true);
        String jsonData = "{\"UserID\":" + "\"" + userid + "\"" + "," + "\"OperationType\":" + "\"" + type + "\"" + "," + "\"ReceiveAddressID\":" + "\"" + lists.get(position).getReceiveAddressID() + "\"}";
        params.setBodyContent(jsonData);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showToast(instance, "删除成功");
                        // position was captured when the dialog opened, and the same index is
                        // removed from lists and then handed back to the adapter.
                        lists.remove(position);
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        // Deleting the last row switches to the error panel, just as an empty load
                        // would hide the list.
                        if (lists.size() == 0) {
                            listview.setVisibility(View.GONE);
                            relative_error.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(instance, "删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "删除失败");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Pull-to-refresh clears lists and then reloads it through the shared query path.
     */
    @Override
    public void onRefresh() {
        lists = new ArrayList<>();
        queryFlyTrainingInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_leftback is the id bound to the field ll_leftback.
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.rl_add_new_address:
                intent = new Intent(instance, AddNewAddressActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_manage:
                // Opens this same screen without confirmCome, so the copy runs in management mode.
                // On return, the pick screen's onResume reloads the list whatever the result code.
                intent = new Intent(instance, ShoppingAddressManagerActivity.class);
                startActivityForResult(intent, 200);
                break;
        }
    }

    /**
     * Request codes 100 (add) and 200 (edit or manage) both reload from the server, but only when
     * the child reports RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                lists=new ArrayList<>();
                queryFlyTrainingInfo();
            } else if (requestCode == 200) {
                lists=new ArrayList<>();
                queryFlyTrainingInfo();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes back the static handle from a management copy opened through tv_manage, which had
        // replaced it with itself.
        instance = this;
        // Pick mode reloads on every resume, including the first one right after onCreate, so
        // changes made in child screens appear.
        if (confirmCome) {
            lists = new ArrayList<>();
            queryFlyTrainingInfo();
        }
        MobclickAgent.onResume(this);         //友盟统计
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A copy that is destroyed after another screen has taken the handle must not clear that
        // screen's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }
}
