/*
 * Fetches the user's friend relations from the server and shows them in a list with a letter bar
 * at the side, plus a search that filters by user name. initCity fills allCities. setupView puts a
 * list on screen with a new adapter and records it as shownList for item clicks, or shows the
 * error panel when the list is empty. Touching a letter jumps to the row letterIndex gives for it
 * and shows the letter in a floating window overlay, which handler hides after one second.
 * onDestroyView removes that window.
 */
package com.example.admin.flycenterpro.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.addresslist.MyCircleActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyFansActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyGroupActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.adapter.FriendsListChooseAdapter;
import com.example.admin.flycenterpro.model.FriendsRelationModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.letterview.LetterListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的圈子以及通讯录界面
 */
public class MyCircleAddressListFragment extends BaseFragment implements View.OnClickListener, LetterListView.OnTouchingLetterChangedListener,
        AbsListView.OnScrollListener {
    private FriendsListChooseAdapter cityListAdapter;
    /**
     * Full list from the last request. search and refreshAdapter read it and never change it.
     */
    private List<FriendsRelationModel.ItemsBean> allCities = new ArrayList<FriendsRelationModel.ItemsBean>();
    /**
     * Letter-to-row map handed to every adapter. The fragment itself only reads it, in
     * onTouchingLetterChanged.
     */
    private Map<String, Integer> letterIndex = new HashMap<String, Integer>();
    String userid;
    @Bind(R.id.city_container)//滑动通讯录
            ListView city_container;
    @Bind(R.id.letter_container)//右边导航条
            LetterListView letter_container;
    private Handler handler;
    private boolean isOverlayReady;
    private boolean isScroll;
    private TextView letterOverlay;
    List<FriendsRelationModel.ItemsBean> searchList;
    /**
     * List behind the adapter currently on screen, so clicked row positions index into it.
     */
    private List<FriendsRelationModel.ItemsBean> shownList;
    Intent intent;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;


    @Override
    public void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Only the first call inflates and binds. Later calls reuse the view but still rerun the
        // setup and the request below.
        if (view == null) {
            view = inflater.inflate(R.layout.circle_addresslist_fragment, null);
            ButterKnife.bind(this, view);
        }
        // handler must exist before initOverlay, whose removeOverlay cancels pending hides through
        // it.
        handler = new Handler();
        // initViews sets userid, which initCity then puts into the request URL.
        initViews();
        initCity("GZfriends");
        initOverlay();
        initListener();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private OverlayThread overlayThread;


    public void refreshAdapter() {
        setupView(allCities);
    }

    public void search(String searchText) {
        // A new list on each search, so a shownList left by an earlier search is not changed.
        searchList = new ArrayList<FriendsRelationModel.ItemsBean>();
        // 按字面匹配用户名，不区分大小写
        Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < allCities.size(); i++) {
            Matcher matcher = pattern.matcher(allCities.get(i).getUser_Name());
            // find already succeeds when the text appears anywhere in the name, e.g. "an" in "Dan"
            // or "ANNA".
            if (matcher.find() || matcher.matches()) {
                searchList.add(allCities.get(i));
            }
        }
        setupView(searchList);
    }

    private void initViews() {
        intent = context.getIntent();
        // Saved user id, or "0" when none is stored.
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);
    }

    private void initCity(String type) {
        // Replaced before the request, so this call's results append to an empty list.
        allCities = new ArrayList<FriendsRelationModel.ItemsBean>();
        String url = StringUtils.FRIENDSRELATION + "?userId=" + userid + "&Type=" + type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure or any non-200 status, the still-empty list goes to setupView, which
                // shows the error panel.
                setupView(allCities);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FriendsRelationModel friendList = gson.fromJson(response, FriendsRelationModel.class);
                if (friendList.getStatus() == 200) {
                    allCities.addAll(friendList.getItems());
                    setupView(allCities);
                } else {
                    setupView(allCities);
                }
            }
        });
    }

    private void setupView(List<FriendsRelationModel.ItemsBean> list) {
        // An empty list returns early and leaves the previous adapter and shownList as they were,
        // e.g. after a search with no match.
        if (list == null || list.size() == 0) {
            relative_error.setVisibility(View.VISIBLE);
            return;
        }
        relative_error.setVisibility(View.GONE);
        // A new adapter for each list, all sharing the same letterIndex.
        cityListAdapter = new FriendsListChooseAdapter(context, list, letterIndex);
        city_container.setAdapter(cityListAdapter);
        shownList = list;
    }

    private void initListener() {
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The list has no header row: row n opens the profile of entry n of the shown list.
                intent = new Intent(context, PersonalSpaceActivity.class);
                intent.putExtra("tauserId", shownList.get(position).getUserid() + "");
                startActivity(intent);
            }

        });
    }

    private void initOverlay() {
        // Drops any overlay left by an earlier initView call, so repeated setup does not add a
        // second window.
        removeOverlay();
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        letterOverlay = (TextView) LayoutInflater.from(context).inflate(R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        // A 65 dp square, converted to pixels for the window size.
        int width = DensityUtils.dp2px(context, 65);
        // Not focusable and not touchable, so touches pass through to the window underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, width, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    private void removeOverlay() {
        if (letterOverlay != null) {
            // The pending hide must be cancelled first: once letterOverlay is null, a late
            // OverlayThread run would dereference null.
            handler.removeCallbacks(overlayThread);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(letterOverlay);
            letterOverlay = null;
        }
    }

    @Override
    public void onDestroyView() {
        removeOverlay();
        super.onDestroyView();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL
                || scrollState == SCROLL_STATE_FLING) {
            isScroll = true;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        isScroll = false;
        // Letters missing from letterIndex are ignored: there is no jump and no overlay.
        if (letterIndex.get(s) != null) {
            int position = letterIndex.get(s);
            city_container.setSelection(position);
            // 设置显示字体大小
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            // Strings made only of ASCII letters get 40 sp text; anything else gets 20 sp.
            if (pattern.matcher(s).matches()) {
                letterOverlay.setTextSize(40);
            } else {
                letterOverlay.setTextSize(20);
            }
            letterOverlay.setText(s);
            letterOverlay.setVisibility(View.VISIBLE);
            // Restarts the timer, so the overlay hides one second after the latest letter and
            // sliding across the bar keeps it visible.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1000);
        }
    }

    /**
     * Posted to handler and run on its thread rather than as a separate thread; it hides the
     * overlay letter.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the three row ids opens its own activity; other ids are ignored.
        switch (v.getId()) {
            case R.id.linear_circle:
                intent = new Intent(context, MyCircleActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_group:
                intent = new Intent(context, MyGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_fans:
                intent = new Intent(context, MyFansActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
