/*
 * Shows a letter-indexed, searchable list of either domestic or foreign cities, taken from
 * CityDataModel.list or CityDataModel.flist. Tapping a city writes its id and name into
 * CreateGroupActivity's static fields and finishes with RESULT_OK. The tab clicks, the search box
 * and the clear button all end in initCity or initForeignCity. Those copy citiesData into a fresh
 * allCities and rebuild the adapter, while isChina records which region is showing so that
 * searches filter that region. Touching the letter bar jumps the list through letterIndex and
 * flashes a floating overlay. The overlay is added to the WindowManager in initOverlay and must be
 * removed in onDestroy.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.letteradapter.CityListAdapter;
import com.example.admin.flycenterpro.model.City;
import com.example.admin.flycenterpro.utils.CityDataModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.view.letterview.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityListActivity extends AppCompatActivity implements View.OnClickListener, LetterListView.OnTouchingLetterChangedListener, AbsListView.OnScrollListener {

    @Bind(R.id.city_container)
    ListView city_container;
    @Bind(R.id.letter_container)
    LetterListView letter_container;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_china)
    LinearLayout ll_china;
    @Bind(R.id.tv_china)
    TextView tv_china;
    @Bind(R.id.view_china)
    View view_china;
    @Bind(R.id.ll_foreign)
    LinearLayout ll_foreign;
    @Bind(R.id.tv_foreign)
    TextView tv_foreign;
    @Bind(R.id.view_foreign)
    View view_foreign;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.et_search)
    EditText et_search;

    /**
     * Added straight to the WindowManager rather than to the layout, so it floats over the
     * activity; it is shown on a letter touch and hidden again by overlayThread.
     */
    private TextView letterOverlay;
    /**
     * isScroll is true after a user scroll or fling and false after a letter touch; isOverlayReady
     * guards the single removeView in onDestroy.
     */
    private boolean isScroll, isOverlayReady;
    /**
     * A Runnable posted on handler, not a separate thread, so it runs on the thread that created
     * handler.
     */
    private OverlayThread overlayThread;
    private CityListAdapter cityListAdapter;
    /**
     * Source list for the next initCity/initForeignCity call: either a whole static list, or the
     * matches that initSearch collected.
     */
    private List<City> citiesData;
    /**
     * Item click positions index into this list, so it is always the list the current adapter was
     * built from.
     */
    private List<City> allCities = new ArrayList<City>();//加载城市列表，国内or国外
    private List<City> hotCities = new ArrayList<City>();//加载热点城市
    private List<String> historyCities = new ArrayList<String>();//加载历史选择
    /**
     * Maps a letter-bar label to a list position; it is passed to the adapter and only read in
     * this class.
     */
    private Map<String, Integer> letterIndex = new HashMap<String, Integer>();
    private Handler handler;
    /**
     * Chooses which static list a search filters and which list an emptied search box reloads.
     */
    private boolean isChina;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must come before initView, and handler must exist before any letter touch posts
        // overlayThread; initCity(0) opens on the domestic list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        handler = new Handler();
        initView();
        initCity(0);
        initOverlay();
        initListener();
    }

    /**
     * 加载UI
     */
    private void initView() {
        tv_title.setText("选择区域");
        iv_close.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        ll_china.setOnClickListener(this);
        ll_foreign.setOnClickListener(this);
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);
    }

    /**
     * 加载国内城市
     */
    private void initCity(int type) {
        // isChina is set to true whatever the type. Type 0 reloads the full domestic list, while
        // any other type keeps the citiesData that initSearch just filled. Copying into a new list
        // means the adapter never holds the static list itself.
        isChina = true;
        allCities = new ArrayList<>();
        if (type == 0) {
            citiesData = CityDataModel.list;
        }
        allCities.addAll(citiesData);
        // setupView creates a brand-new adapter rather than notifying the old one, so each reload
        // starts the list again from the top.
        setupView();
    }

    /**
     * 加载国外城市
     */
    private void initForeignCity(int type) {
        isChina = false;
        allCities = new ArrayList<>();
        if (type == 0) {
            citiesData = CityDataModel.flist;
        }
        allCities.addAll(citiesData);
        setupView();
    }

    /**
     * 绑定ListView
     */
    private void setupView() {
        cityListAdapter = new CityListAdapter(this,
                allCities, hotCities, historyCities, letterIndex);
        city_container.setAdapter(cityListAdapter);
    }

    /**
     * Collects every city in the chosen region whose name contains searchText, ignoring case;
     * Pattern.quote makes characters such as "." or "(" match literally.
     */
    private void initSearch(int type, String searchText) {
        citiesData = new ArrayList<City>();
        Matcher matcher;
        // With an empty searchText the quoted pattern finds a match at index 0 of every name, so
        // every city in the region is kept.
        Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);//不区分大小写
        if (type == 0) { //国内
            for (int i = 0; i < CityDataModel.list.size(); i++) {
                matcher = pattern.matcher(CityDataModel.list.get(i).getName());
                if (matcher.find() || matcher.matches()) {
                    citiesData.add(CityDataModel.list.get(i));
                }
            }
            // Type 1 tells initCity to show the filtered citiesData instead of reloading the full
            // list.
            initCity(1);
        } else { //国外
            for (int i = 0; i < CityDataModel.flist.size(); i++) {
                matcher = pattern.matcher(CityDataModel.flist.get(i).getName());
                if (matcher.find() || matcher.matches()) {
                    citiesData.add(CityDataModel.flist.get(i));
                }
            }
            initForeignCity(1);
        }
    }

    /**
     * 加载监听事件
     */
    private void initListener() {
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen id and name go into static fields of CreateGroupActivity, which shows
                // address_name in its onActivityResult for request 100.
                CreateGroupActivity.address_id = allCities.get(position).getId();
                CreateGroupActivity.address_name = allCities.get(position).getName();
                setResult(RESULT_OK);
                finish();
            }
        });

        //搜索监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the current region by the trimmed text. Empty text
                // reloads the full list of that region and hides the clear button.
                if (!TextUtils.isEmpty(s)) {
                    if (isChina) {
                        initSearch(0, et_search.getText().toString().trim());
                    } else {
                        initSearch(1, et_search.getText().toString().trim());
                    }
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    if (isChina) {
                        initCity(0);
                    } else {
                        initForeignCity(0);
                    }
                    iv_close.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 初始化字母浮层
     */
    private void initOverlay() {
        // Builds a window sized 65 dp square (converted to pixels by dp2px). FLAG_NOT_FOCUSABLE
        // and FLAG_NOT_TOUCHABLE let input pass through it to the list underneath.
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(
                R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        int width = DensityUtils.dp2px(this, 65);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                width, width, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // A view added to the WindowManager stays there until removeView is called, which
        // onDestroy does once, guarded by isOverlayReady.
        windowManager.addView(letterOverlay, lp);
    }


    /**
     * 实现ListView滚动监听器
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A letter touch sets isScroll back to false.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (!isScroll) {

        }
    }

    /**
     * 实现字母滚动监听器
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // Labels missing from letterIndex are ignored, leaving both the list position and the
        // overlay unchanged.
        isScroll = false;
        if (letterIndex.get(s) != null) {
            int position = letterIndex.get(s);
            city_container.setSelection(position);

            // Labels made only of Latin letters are drawn at size 40; any other label is drawn at
            // size 20.
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(s).matches()) {
                letterOverlay.setTextSize(40);
            } else {
                letterOverlay.setTextSize(20);
            }
            letterOverlay.setText(s);
            letterOverlay.setVisibility(View.VISIBLE);
            // Removing the pending hide before posting a new one restarts the timer, so the
            // overlay disappears 1000 ms after the last letter touch rather than the first.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1000);
        }
    }

    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            // GONE instead of INVISIBLE; the window itself stays attached until onDestroy.
            letterOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending hide so that overlayThread cannot run against a window that has
        // already been removed.
        handler.removeCallbacks(overlayThread);
        if (isOverlayReady && letterOverlay != null) {
            WindowManager windowManager = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(letterOverlay);
            isOverlayReady = false;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;

            // Switches tabs by swapping the colours and the underline. If the search box held
            // text, clearing it fires afterTextChanged while isChina still names the old region,
            // so that region reloads first; initCity(0) then replaces it with the domestic list.
            case R.id.ll_china:
                tv_china.setTextColor(getResources().getColor(R.color.appBlue));
                tv_foreign.setTextColor(getResources().getColor(R.color.back_gray4));
                view_china.setVisibility(View.VISIBLE);
                view_foreign.setVisibility(View.INVISIBLE);
                et_search.setText("");
                initCity(0);
                break;

            // Same as the domestic tab, but with the roles reversed, ending in initForeignCity(0),
            // which sets isChina to false.
            case R.id.ll_foreign:
                tv_foreign.setTextColor(getResources().getColor(R.color.appBlue));
                tv_china.setTextColor(getResources().getColor(R.color.back_gray4));
                view_foreign.setVisibility(View.VISIBLE);
                view_china.setVisibility(View.INVISIBLE);
                et_search.setText("");
                initForeignCity(0);
                break;

            // initSearch with "" keeps every city of the current region, and clearing the text
            // then triggers the watcher's reload of the full list.
            case R.id.iv_close:
                if (isChina) {
                    initSearch(0, "");
                } else {
                    initSearch(1, "");
                }
                et_search.setText("");
                break;
        }
    }
}
