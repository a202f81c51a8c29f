/*
 * Lists the user's fans in a ListView with an alphabet side bar for jumping, and opens a person's
 * space when a row is tapped. onCreate binds the views, reads the user id, starts the fan request,
 * adds a floating letter overlay to the window and attaches the row click listener. Touching a
 * letter scrolls to the row stored for it in letterIndex and shows that letter in the overlay for
 * one second. onDestroy takes the overlay out of the window and cancels its pending hide.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.adapter.letteradapter.FriendsRelationListAdapter;
import com.example.admin.flycenterpro.model.City;
import com.example.admin.flycenterpro.model.FriendsRelationModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.letterview.LetterListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MyFansActivity extends AppCompatActivity implements View.OnClickListener, LetterListView.OnTouchingLetterChangedListener, AbsListView.OnScrollListener {

    /**
     * Set in onCreate before initViews and initOverlay, which use it as their Context. Cleared on
     * destroy only if it still points here.
     */
    public static MyFansActivity instance = null;
    @Bind(R.id.city_container)
    ListView city_container;
    @Bind(R.id.letter_container)
    LetterListView letter_container;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    private Handler handler;
    private OverlayThread overlayThread;
    /**
     * initCity replaces this with a new empty list on each load, and every adapter built
     * afterwards is given that list.
     */
    private List<FriendsRelationModel.ItemsBean> allCities = new ArrayList<FriendsRelationModel.ItemsBean>();
    private List<City> hotCities = new ArrayList<City>();
    /**
     * Maps each letter to a row position and is shared with each adapter; onTouchingLetterChanged
     * ignores letters that have no entry.
     */
    private Map<String, Integer> letterIndex = new HashMap<String, Integer>();
    private FriendsRelationListAdapter cityListAdapter;
    private TextView letterOverlay;
    private boolean isScroll;
    private boolean isOverlayReady;
    Intent intent;
    String userid;
    /**
     * Starts true so the onResume right after onCreate does not request the list a second time. A
     * row click sets it to false, and from then on every onResume reloads.
     */
    public boolean isFirstCome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        instance = this;
        ButterKnife.bind(this);
        handler = new Handler();
        initViews();
        initCity("FenSi");
        initOverlay();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstCome) initCity("FenSi");
    }

    @Override
    protected void onDestroy() {
        // The overlay was added straight to the WindowManager, so it has to be removed here or its
        // window outlives the activity. The pending hide is cancelled first so it cannot touch the
        // removed view.
        handler.removeCallbacks(overlayThread);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(letterOverlay);
        if (instance == this) instance = null;
        super.onDestroy();
    }

    private void initViews() {
        intent = getIntent();
        // Falls back to "0" when no user id is stored; the value goes into the request URL
        // unchanged.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        iv_leftback.setOnClickListener(this);
        tv_title.setText("粉丝");
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);
    }

    private void initCity(String type) {
        // cities and allCities are one list, so filling cities in the callback fills what the
        // adapter shows.
        final List<FriendsRelationModel.ItemsBean> cities = new ArrayList<>();
        allCities = cities;
        //获取粉丝列表
        final String url = StringUtils.FRIENDSRELATION + "?userId=" + userid + "&Type=" + type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(MyFansActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FriendsRelationModel friendList = gson.fromJson(response, FriendsRelationModel.class);
                // 200 fills the list and rebuilds the view, and 400 shows the error view. Any
                // other status, or a failed request (a toast only), leaves the empty state set
                // up at the end of initCity.
                if (friendList.getStatus() == 200) {
                    cities.addAll(friendList.getItems());
                    setupView();
                } else if (friendList.getStatus() == 400) {
                    relative_error.setVisibility(View.VISIBLE);
                    letter_container.setVisibility(View.GONE);
                    cityListAdapter = new FriendsRelationListAdapter(MyFansActivity.this, allCities, letterIndex);
                    city_container.setAdapter(cityListAdapter);
                }
            }
        });
        // Runs before any response arrives, so the empty list first shows the error view with the
        // letter bar hidden. A 200 response then calls setupView again with the filled list.
        setupView();
    }

    private void setupView() {
        if (allCities.size()==0){
            relative_error.setVisibility(View.VISIBLE);
            letter_container.setVisibility(View.GONE);
        }else {
            relative_error.setVisibility(View.GONE);
            letter_container.setVisibility(View.VISIBLE);
        }
        // A new adapter is built each time rather than notifying the old one, so it always wraps
        // the current allCities object.
        cityListAdapter = new FriendsRelationListAdapter(MyFansActivity.this, allCities, letterIndex);
        city_container.setAdapter(cityListAdapter);
    }

    private void initListener() {
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance, PersonalSpaceActivity.class);
                // The tapped row's user id is passed to the profile screen as the string extra
                // tauserId.
                intent.putExtra("tauserId",allCities.get(position).getUserid()+"");
                isFirstCome =false;
                startActivity(intent);
            }
        });
    }

    private void initOverlay() {
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        letterOverlay = (TextView) LayoutInflater.from(instance).inflate(R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        // The overlay is a 65 dp square converted to pixels. It is neither focusable nor
        // touchable, so touches pass through to the list below.
        int width = DensityUtils.dp2px(instance, 65);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, width,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A finger drag or a fling marks the list as user-scrolled; touching the letter bar clears
        // the mark.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isScroll) {
            return;
        }
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        isScroll = false;
        // A letter with no stored row is ignored and leaves the overlay as it is.
        if (letterIndex.get(letter) == null) return;
        int position = letterIndex.get(letter);
        city_container.setSelection(position);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        // A letters-only label such as "B" is drawn at size 40, and any label with another
        // character at size 20.
        if (p.matcher(letter).matches()) {
            letterOverlay.setTextSize(40f);
        } else {
            letterOverlay.setTextSize(20f);
        }
        letterOverlay.setText(letter);
        letterOverlay.setVisibility(View.VISIBLE);
        // Removing the pending hide restarts the one-second timer. If B is touched and then C half
        // a second later, C stays visible until a full second after the C touch.
        handler.removeCallbacks(overlayThread);
        // 延迟一秒后执行，让overlay为不可见
        handler.postDelayed(overlayThread, 1000);
    }

    /**
     * Runs on the handler created in onCreate, not on a thread of its own.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
        }
    }
}
