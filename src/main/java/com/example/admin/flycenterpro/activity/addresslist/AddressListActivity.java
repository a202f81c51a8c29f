/*
 * Shows the stored user's friend list from the server in a ListView with a three-entry header,
 * plus a letter sidebar that jumps through the list. onCreate binds views, adds the header, wires
 * listeners and starts the first load with initCity. Each RcView1 event on EventBus reloads the
 * list, either refreshing the current adapter or replacing it. Touching a letter looks up its
 * position in letterIndex, selects that row and shows the letter in a floating overlay window,
 * which a delayed Runnable on the main Handler hides again. Tapping a friend opens
 * PersonalSpaceActivity.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.adapter.letteradapter.FriendsRelationListAdapter;
import com.example.admin.flycenterpro.eventbus.RcView1;
import com.example.admin.flycenterpro.model.City;
import com.example.admin.flycenterpro.model.FriendsRelationModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.MorePopWindow1;
import com.example.admin.flycenterpro.view.letterview.LetterListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends AppCompatActivity implements View.OnClickListener, LetterListView.OnTouchingLetterChangedListener,
        AbsListView.OnScrollListener {
    /**
     * Set in onCreate and used as the Context by the helpers below, so it must be assigned before
     * initViews and initOverlay run. onDestroy clears it only while it still points to that
     * activity, so a newer screen's reference survives an older one being destroyed.
     */
    public static AddressListActivity instance = null;

    @Bind(R.id.city_container)
    ListView city_container;
    LinearLayout linear_circle, linear_group, linear_fans;
    private FriendsRelationListAdapter cityListAdapter;
    private boolean isOverlayReady;
    private TextView letterOverlay;
    private OverlayThread overlayThread;
    private Handler handler;
    /**
     * Replaced by a fresh empty list on each initCity call and filled when the response arrives;
     * item clicks index into it.
     */
    private List<FriendsRelationModel.ItemsBean> allCities = new ArrayList<>();
    private List<City> hotCities = new ArrayList<>();
    /**
     * Shared with the list adapter through its constructor; this class only reads it, mapping a
     * sidebar key to a list position.
     */
    private Map<String, Integer> letterIndex = new HashMap<>();
    /**
     * True once the user drags or flings the list, and false again when the letter sidebar is
     * touched.
     */
    private boolean isScroll;
    @Bind(R.id.letter_container)
    LetterListView letter_container;
    Intent intent;
    String userid;

    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        instance = this;
        addHeadView();
        handler = new Handler();
        initViews();
        // false, so the first load creates and attaches a new adapter rather than refreshing one
        // that does not exist yet.
        initCity("GZfriends", false);
        initOverlay();
        initListener();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Besides unregistering, this removes the overlay view that initOverlay added to the
        // window manager, since it lives outside the activity's own view tree.
        EventBus.getDefault().unregister(this);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(letterOverlay);
        if (instance == this) {
            instance = null;
        }
    }

    private void initViews() {
        intent = getIntent();
        // Reads the stored user id, with "0" passed as the default; it goes into the friend-list
        // request and the pop-up menu.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);
        ll_leftback.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        tv_title.setText("通讯录");
        iv_righticon.setImageResource(R.mipmap.dbl_jihao);

    }

    private void addHeadView() {
        View headerView = getLayoutInflater().inflate(R.layout.friendship_top, null);
        linear_circle = (LinearLayout) headerView.findViewById(R.id.linear_circle);
        linear_group = (LinearLayout) headerView.findViewById(R.id.linear_group);
        linear_fans = (LinearLayout) headerView.findViewById(R.id.linear_fans);
        linear_circle.setOnClickListener(this);
        linear_group.setOnClickListener(this);
        linear_fans.setOnClickListener(this);

        city_container.addHeaderView(headerView);
    }

    @SuppressWarnings("static-access")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMessage(RcView1 count) {
        // isRefresh from the event picks the path in setupView: true hands the new list to the
        // existing adapter, false builds a new one.
        initCity("GZfriends", count.isRefresh);
    }

    boolean isFirst = true;

    /**
     * Starts a new empty list, points allCities at it and requests the friends of the given type
     * for userid. The callback fills that same list object, so the adapter built from allCities
     * sees the items once setupView runs again.
     */
    private void initCity(String type, final boolean isRefresh) {
        final List<FriendsRelationModel.ItemsBean> cities = new ArrayList<>();
        allCities = cities;
        String url = StringUtils.FRIENDSRELATION + "?userId=" + userid + "&Type=" + type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(AddressListActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    FriendsRelationModel friendList = gson.fromJson(response, FriendsRelationModel.class);
                    // Only status 200 adds the items; any other status still attaches a new
                    // adapter over allCities, which then holds no new items from this call.
                    if (friendList.getStatus() == 200) {
                        cities.addAll(friendList.getItems());
                        setupView(isRefresh);
                    } else {
                        cityListAdapter = new FriendsRelationListAdapter(AddressListActivity.this, allCities,
                                letterIndex);
                        city_container.setAdapter(cityListAdapter);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Runs straight after the request is issued, without waiting for onResponse, so the list
        // is first bound to the still-empty list. With isRefresh true, this needs cityListAdapter
        // from an earlier non-refresh call.
        setupView(isRefresh);
    }

    private void setupView(boolean isRefresh) {
        if (isRefresh == true) {
            cityListAdapter.setList(allCities);

        } else {
            cityListAdapter = new FriendsRelationListAdapter(AddressListActivity.this, allCities,
                    letterIndex);
            city_container.setAdapter(cityListAdapter);
        }
    }

    private void initListener() {
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position 0 is the header view
                if (position != 0) {
                    intent = new Intent(instance, PersonalSpaceActivity.class);
                    // Subtracting one skips the header: the third row after it arrives as position
                    // 3 and reads allCities index 2.
                    intent.putExtra("tauserId", allCities
                            .get(position - 1).getUserid() + "");
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * Builds the letter overlay as its own 65dp square window of application type that can take
     * neither focus nor touches, so sidebar drags keep reaching the activity. It starts invisible;
     * onTouchingLetterChanged shows it and OverlayThread hides it.
     */
    private void initOverlay() {
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        letterOverlay = (TextView) LayoutInflater.from(instance).inflate(
                R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        int width = DensityUtils.dp2px(instance, 65);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width,
                width, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    /**
     * Posted on the main Handler rather than started as a thread; hiding with GONE undoes the
     * VISIBLE set for the last touched letter.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle is not handled, so isScroll stays true after a scroll ends until the sidebar is
        // touched.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (!isScroll)
            return;

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        isScroll = false;
        // Keys missing from letterIndex are ignored, with no selection and no overlay.
        if (letterIndex.get(s) != null) {
            int position = letterIndex.get(s);
            city_container.setSelection(position);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            // Keys made only of letters get size 40 and anything else gets 20; for example "A"
            // shows at 40 and "#" at 20.
            if (pattern.matcher(s).matches()) {
                letterOverlay.setTextSize(40);
            } else {
                letterOverlay.setTextSize(20);
            }
            letterOverlay.setText(s);
            letterOverlay.setVisibility(View.VISIBLE);
            // Dropping the pending hide first restarts the delay, so while the finger moves from
            // letter to letter the overlay stays up until one second after the last change.
            handler.removeCallbacks(overlayThread);
            // 延迟一秒后执行，让overlay为不可见
            handler.postDelayed(overlayThread, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;

            case R.id.iv_rightmenu:
                MorePopWindow1 popWindow = new MorePopWindow1(instance, userid);
                popWindow.showPopupWindow(iv_rightmenu);
                break;
            case R.id.linear_circle:
                intent = new Intent(instance, MyCircleActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_group:
                intent = new Intent(instance, MyGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_fans:
                intent = new Intent(instance, MyFansActivity.class);
                startActivity(intent);
                break;

        }
    }

}
