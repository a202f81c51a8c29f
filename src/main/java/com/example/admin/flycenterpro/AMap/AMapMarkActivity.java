/*
 * Shows fly bases or fly companies as labelled markers on an AMap map, and opens a detail screen
 * when a marker is tapped. The isBase launch extra picks which kind the whole screen serves. The
 * filters (keyword, type id, province) live in static DataUtils fields, which each path writes
 * before calling initMarkData. initMarkData fetches the markers over HTTP, parses them with Gson
 * and draws them. A location fix, a long press, a region pick, the search box and the
 * SearchActivity result all end in initMarkData, either directly or through an async geocode
 * callback. The clickNo flag switches between two modes: a normal mode, where each load clears the
 * map, and an accumulating mode, where loads append and panning loads each newly reached province
 * once.
 */
package com.example.admin.flycenterpro.AMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyBaseActivity;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCompanyActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.homepaper.SearchActivity;
import com.example.admin.flycenterpro.model.AMapMarkerModel;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
import com.example.admin.flycenterpro.model.data.FlyCompanyModelUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.MyBitmapUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AMapMarkActivity extends AppCompatActivity implements LocationSource, AMapLocationListener,
        AMap.OnMarkerClickListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLoadedListener
        , AMap.OnCameraChangeListener, EasyPermissions.PermissionCallbacks {
    /**
     * Taken from mapView in inits and replaced each time inits runs. Every marker, camera and
     * listener call goes through it.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_list)
    TextView tv_list;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_dingwei)
    ImageView iv_dingwei;
    @Bind(R.id.fv_top_filter)
    FlyCompanyFilterView fvTopFilter;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.tv_qiyemap)
    ImageView tv_qiyemap;
    @Bind(R.id.tv_jidimap)
    ImageView tv_jidimap;
    @Bind(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_searchResult)
    TextView tv_searchResult;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.image_map)
    ImageView image_map;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    private int titleViewHeight = 50;
    private int filterPosition = -1;
    private int adViewHeight = 180;
    private int filterViewPosition = 4;
    /**
     * Positions of all zongData items in the same order, rebuilt on every load. Company_Y is used
     * as the latitude and Company_X as the longitude.
     */
    List<LatLng> mLocationList;
    /**
     * mData holds only the latest response's items. zongData holds every item currently drawn.
     * Index i in zongData, mLocationList and mMarkerList describes the same place as long as
     * markers are added in order.
     */
    List<AMapMarkerModel.ItemsBean> mData, zongData;

    /**
     * Markers in the order they were added. onMarkerClick uses the index found here to read
     * zongData.
     */
    List<Marker> mMarkerList;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient = null;
    Marker marker;
    private int adViewTopSpace;
    private int filterViewTopSpace;
    FlyBaseClubFilterData filterData;
    String location;
    /**
     * True means accumulating mode: loads append to zongData, the map is not cleared, and camera
     * stops trigger reverse geocoding. False means each load replaces everything.
     */
    boolean clickNo = false;
    /**
     * Holds the launch intent once inits runs, and is later reused for outgoing intents. isBase is
     * therefore read from it in initView, before any click can overwrite it.
     */
    Intent intent;
    boolean isBase = false;
    /**
     * Provinces already loaded in accumulating mode. onLocationChanged and onRegeocodeSearched add
     * to it, so one province is not fetched twice. Nothing here clears it.
     */
    List<String> map = new ArrayList<>();
    /**
     * Set in onCreate. Used here as the Context for toasts, inflation and intents.
     */
    public static AMapMarkActivity instance = null;
    GeocodeSearch geocoderSearch;
    /**
     * Count of zongData items already drawn in accumulating mode. drawMarkers1 starts from it, and
     * inits resets it to 0.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the views are bound first, then inits sets intent and aMap, and
        // initView reads both. setListener then wires the filter and search views, and location
        // asks for the permission last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_amap);
        // Fills the @Bind fields through AMapMarkActivity$$ViewBinder before any of them is
        // touched.
        ButterKnife.bind(this);
        instance = this;
        // The MapView needs its own onCreate with the saved state before inits asks it for the
        // map.
        mapView.onCreate(savedInstanceState);
        inits();
        initView();
        setListener();
        location();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do here, because inits has already started the location client.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showToast(instance, "拒绝位置权限后不能正常使用环球低空，请到设置界面开启");
        // When the user chose not to be asked again, no request dialog can appear, so the app
        // settings dialog is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private void location() {
        try {
            // Requests the permissions in MethodUtils.PERMS_WRITE4 under request code 100, showing
            // the rationale string when EasyPermissions needs one.
            EasyPermissions.requestPermissions(
                    this, getString(R.string.rationale_location), 100, MethodUtils.PERMS_WRITE4);
        } catch (SecurityException e) {
            ToastUtils.showToast(instance, "异常");
        }
    }

    private void setListener() {
        fvTopFilter.setOnFilterClickListener(new FlyCompanyFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Remembers which tab was opened, then shows that tab's option list.
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                if (titleViewHeight - 3 <= filterViewTopSpace && filterViewTopSpace > titleViewHeight + 3) {

                }
            }
        });
        fvTopFilter.setOnItemSortClickListener(new FlyCompanyFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(Address entity) {
                // Type filter: shows the chosen name, drops the keyword, and reloads with the
                // current province and the new type id.
                fvTopFilter.setTvSort(entity.getBigclassName());
                mData = new ArrayList<>();
                mLocationList = new ArrayList<>();
                // 000 is an octal literal equal to 0. It marks the "any type" entry, which clears
                // the type id. Any other id is sent as its decimal text, so 12 becomes "12".
                if (entity.getBigclassID() == 000) {
                    DataUtils.jixingId = "";
                } else {
                    DataUtils.jixingId = entity.getBigclassID() + "";
                }
                DataUtils.searchResult = "";
                initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
            }
        });
        fvTopFilter.setOnItemFilterClickListener(new FlyCompanyFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(Address entity) {
                // Region filter. A real province (id not 0) leaves accumulating mode and starts a
                // forward geocode, whose result moves the camera in onGeocodeSearched. It also
                // reloads markers for that province at once, without waiting for the geocode.
                fvTopFilter.setTvFilter(entity.getBigclassName());
                mLocationList = new ArrayList<>();
                mData = new ArrayList<>();
                if (entity.getBigclassID() != 000) {
                    clickNo = false;
                    DataUtils.provinceName = entity.getBigclassName();
                    GeocodeQuery query = new GeocodeQuery(DataUtils.provinceName, "");
                    geocoderSearch.getFromLocationNameAsyn(query);
                    DataUtils.searchResult = "";
                    initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
                } else {
                    // The id 0 entry toggles accumulating mode. The first press empties the marker
                    // list and restarts location through inits, and the resulting fix calls
                    // initMarkData in append mode. The next press leaves the mode, and reloads
                    // only when a keyword was set, clearing keyword and province first.
                    if (!clickNo) {
                        mMarkerList = new ArrayList<>();
                        clickNo = true;
                        inits();
                    } else {
                        clickNo = false;
                        if (!DataUtils.searchResult.equals("")) {
                            DataUtils.provinceName = "";
                            DataUtils.searchResult = "";
                            initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
                        }
                    }

                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search key on the soft keyboard: the keyword replaces the type and region
                // filters, which are reset both in DataUtils and on the filter view. Returning
                // true consumes the action. Any other action returns false so default handling
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DataUtils.searchResult = et_search.getText().toString().trim();
                    DataUtils.jixingId = "";
                    DataUtils.provinceName = "";
                    fvTopFilter.setTvSort("不限");
                    fvTopFilter.setTvFilter("不限");
                    fvTopFilter.addressChina = null;
                    fvTopFilter.addressForeign = null;
                    // An empty keyword goes back to accumulating mode from the device location, as
                    // the id 0 region entry does. The label then shows the last fix's province.
                    if (DataUtils.searchResult.equals("")) { //没有关键字搜索
                        mMarkerList = new ArrayList<>();
                        clickNo = true;
                        inits();
                        fvTopFilter.setTvFilter(location);
                    } else {
                        clickNo = false;
                        initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
                    }
                    // Zoom 4 shows a wide area right away. A successful load later zooms to 9 on
                    // its first result.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });

    }


    private void initView() {
        tv_title.setText("飞行地图");
        iv_search.setOnClickListener(this);
        iv_share.setVisibility(View.GONE);
        image_map.setVisibility(View.VISIBLE);
        image_map.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        // Resets the shared static filters, so values left in DataUtils by an earlier visit don't
        // filter this screen.
        DataUtils.searchResult = "";
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
        // Needs the intent field, which inits (run first in onCreate) sets from getIntent().
        isBase = intent.getBooleanExtra("isBase", false);
        filterData = new FlyBaseClubFilterData();
        filterData.setAddressChinaList(FlyCompanyModelUtil.getAddressChinaData());
        filterData.setAddressForeignList(FlyCompanyModelUtil.getAddressForeignData());
        fvTopFilter.setFilterData(instance, filterData);
        // One GeocodeSearch serves both directions: forward results arrive in onGeocodeSearched,
        // reverse ones in onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // Long press selects the province under the finger through a reverse geocode
                // within 200 m of the point, in AMap coordinates. onRegeocodeSearched does the
                // reload. Keyword and type are cleared and normal mode is set first, so that load
                // replaces the map.
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
                DataUtils.searchResult = "";
                DataUtils.jixingId = "";
                et_search.setText("");
                fvTopFilter.setTvSort("不限");
                clickNo = false;
                zongData = new ArrayList<>();
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        });
        tv_qiyemap.setOnClickListener(this);
        tv_jidimap.setOnClickListener(this);
        tv_list.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_dingwei.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // The toggle icon depends on which kind this screen shows. onClick's tv_qiyemap case sets
        // the same two resources.
        if (isBase) {
            tv_qiyemap.setImageResource(R.mipmap.icon_ditu_kjd_xq);
        } else {
            tv_qiyemap.setImageResource(R.mipmap.icon_ditu_kqy_xq);
        }
    }


    /**
     * 初始化
     */
    private void inits() {
        // Also called from the filter, search and locate paths, and each call restarts location
        // from scratch.
        intent = getIntent();
        // Stops and destroys any earlier client, so only one client delivers fixes to
        // onLocationChanged.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener((AMapLocationListener) this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//低功耗
        // 999999999 ms is about 11.6 days, so each client gives roughly one fix. Each fix triggers
        // a full reload in onLocationChanged.
        mLocationOption.setInterval(999999999);
        mlocationClient.setLocationOption(mLocationOption);
        mLocationOption.setNeedAddress(true);
        aMap = mapView.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);
        // The fix arrives asynchronously in onLocationChanged.
        mlocationClient.startLocation();
        // Starts a fresh accumulation: zongData is emptied and position goes back to 0, so
        // drawMarkers1 draws from the first item.
        zongData = new ArrayList<>();
        position = 0;
    }

    /**
     * Fetches markers for keyword, province and type id, then draws them inside
     * OkHttpClientManager's callback.
     */
    private void initMarkData(String companyName, String provinceName, String jxid) {
        // Stays visible until the first marker is added, or until a failure path hides it.
        rl_loading.setVisibility(View.VISIBLE);
        // The label shows "不限" for an empty province and in accumulating mode. Otherwise it shows
        // the province name.
        if (provinceName.equals("")) {
            fvTopFilter.setTvFilter("不限");
        } else {
            if (clickNo) {
                fvTopFilter.setTvFilter("不限");
            } else {
                fvTopFilter.setTvFilter(provinceName);
            }
        }
        mLocationList = new ArrayList<>();
        // Only normal mode clears the map and the marker list. Accumulating mode keeps earlier
        // markers and draws only the new tail.
        if (!clickNo) {
            mMarkerList = new ArrayList<>();
            aMap.clear();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        String url;
        if (isBase) {
            url = StringUtils.FLYBASEMARKER;
        } else {
            url = StringUtils.FLYCOMPANYMARKER;
        }
        // Each value is URL-encoded, and a null value ends up as the text "null". The server
        // parameter is spelled privenceName.
        url = url + "?companyName=" + encodeParam(companyName) + "&privenceName=" + encodeParam(provinceName)
                + "&jxid=" + encodeParam(jxid);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
                ToastUtils.showToast(instance, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    AMapMarkerModel aMapMarkerModel = gson.fromJson(response, AMapMarkerModel.class);
                    // Success is the status field in the JSON body, not the HTTP status.
                    if (aMapMarkerModel.getStatus() == 200) {
                        mData = aMapMarkerModel.getItems();
                        // Normal mode replaces zongData with this response, while accumulating
                        // mode appends. For example, 3 items already drawn plus 2 new ones give 5.
                        if (!clickNo) {
                            zongData = mData;
                        } else {
                            zongData.addAll(mData);
                        }
                        // Rebuilt from all of zongData, so its size always equals zongData's.
                        // parseDouble throws on a bad coordinate, which lands in the catch below.
                        for (int i = 0; i < zongData.size(); i++) {
                            mLocationList.add(new LatLng(Double.parseDouble(zongData.get(i).getCompany_Y()), Double.parseDouble(zongData.get(i).getCompany_X())));
                        }
                        // drawMarkers1 draws only the items from position onward. drawMarkers
                        // draws them all.
                        if (clickNo) {
                            drawMarkers1();
                        } else {
                            drawMarkers();
                        }
                        if (!DataUtils.searchResult.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            // The banner reads keyword, comma, total count, e.g. "abc,5条" for five
                            // places.
                            tv_searchResult.setText(DataUtils.searchResult + "," + mLocationList.size() + "条");
                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        if (mLocationList.size() == 0) {
                            relative_error.setVisibility(View.VISIBLE);
                        } else {
                            relative_error.setVisibility(View.GONE);
                        }
                        // Centres on the first item of this response (not of zongData) at zoom 9.
                        // An empty items list throws at get(0) and ends in the catch, which shows
                        // the no-data toast.
                        LatLng latLng = new LatLng(Double.parseDouble(mData.get(0).getCompany_Y()), Double.parseDouble(mData.get(0).getCompany_X()));
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(9));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    } else {
                        if (!DataUtils.searchResult.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(DataUtils.searchResult + ",0条");
                        } else {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        ToastUtils.showToast(instance, "暂无数据");
                        rl_loading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any parsing or drawing exception shows the no-data toast and hides the
                    // loading view.
                    ToastUtils.showToast(instance, "暂无数据");
                    rl_loading.setVisibility(View.GONE);
                }
            }
        });
    }

    // 查询参数编码，避免特殊字符破坏请求地址
    private static String encodeParam(String value) {
        // Null passes through as null.
        if (value == null) {
            return null;
        }
        try {
            // Form encoding, so "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch returns the raw value only in
            // theory.
            return value;
        }
    }

    /**
     * Draws one marker for every entry from index 0. Each label is the view_maker layout, with a
     * background chosen by isBase and the company name, rendered to a bitmap.
     */
    private void drawMarkers() {
        try {
            // Index i of mLocationList and zongData is the same item, so each label matches its
            // position.
            for (int i = 0; i < mLocationList.size(); i++) {
                View view = View.inflate(instance, R.layout.view_maker, null);
                TextView tv_location = (TextView) view.findViewById(R.id.tv_location);
                RelativeLayout rl_backgroud = (RelativeLayout) view.findViewById(R.id.rl_backgroud);
                if (isBase) {
                    rl_backgroud.setBackgroundResource(R.mipmap.icon_ditu_jdgs_xq);
                } else {
                    rl_backgroud.setBackgroundResource(R.mipmap.icon_ditu_qygs_xq);
                }
                tv_location.setText(zongData.get(i).getCompany_name());
                Bitmap bitmap = convertViewToBitmap(view);
                Bitmap bitmap1 = MyBitmapUtils.compressImage(bitmap);
                drawMarkerOnMap(mLocationList.get(i), bitmap1, zongData.get(i).getCompany_id() + "");
            }
        } catch (Exception e) {
            // An exception stops drawing at the failing item. Markers already added stay.
            rl_loading.setVisibility(View.GONE);
        }
    }

    //画标记
    private void drawMarkers1() {
        try {
            // Starting at position skips items drawn by earlier loads. With position 3 and 5
            // entries, only indexes 3 and 4 are drawn, and position becomes 5.
            for (int i = position; i < mLocationList.size(); i++) {
                View view = View.inflate(instance, R.layout.view_maker, null);
                TextView tv_location = (TextView) view.findViewById(R.id.tv_location);
                RelativeLayout rl_backgroud = (RelativeLayout) view.findViewById(R.id.rl_backgroud);
                if (isBase) {
                    rl_backgroud.setBackgroundResource(R.mipmap.icon_ditu_jdgs_xq);
                } else {
                    rl_backgroud.setBackgroundResource(R.mipmap.icon_ditu_qygs_xq);
                }
                tv_location.setText(zongData.get(i).getCompany_name());
                Bitmap bitmap = convertViewToBitmap(view);
                Bitmap bitmap1 = MyBitmapUtils.compressImage(bitmap);
                drawMarkerOnMap(mLocationList.get(i), bitmap1, zongData.get(i).getCompany_id() + "");
            }
            // position moves to the new total only after a full run. After an exception it stays,
            // and the next load redraws from the same point.
            position = mLocationList.size();
        } catch (Exception e) {
            rl_loading.setVisibility(View.GONE);
        }
    }

    private Marker drawMarkerOnMap(LatLng latLng, Bitmap bitmap, String marker_id) {
        if (aMap != null && latLng != null) {
            // Anchor (0.5, 1) puts the bitmap's bottom centre on the coordinate, so the label sits
            // above the place.
            marker = aMap.addMarker(new MarkerOptions().
                    anchor(0.5f, 1)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(bitmap)));
            // Appending here keeps mMarkerList in zongData order, which onMarkerClick relies on.
            mMarkerList.add(marker);
            rl_loading.setVisibility(View.GONE);
            return marker;
        } else {
            return null;
        }
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the detached view take its natural size. layout then places it at 0,0
        // with that size so it can draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The result is the view's drawing cache. The callers compress it before giving it to the
        // map.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    /**
     * Left empty: fixes come from mlocationClient's listener, not through LocationSource.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means the fix succeeded.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // The fix's province becomes both the label value in location and the province
                // filter.
                location = amapLocation.getProvince();
                DataUtils.provinceName = location;
                // In accumulating mode the home province is recorded, so panning back into it does
                // not load it again.
                if (clickNo && !map.contains(location)) {
                    map.add(location);
                }
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                DataUtils.searchResult = "";
                initMarkData(DataUtils.searchResult, location, DataUtils.jixingId);
            } else {
                // A failed or missing fix falls back to the fixed province name 北京市.
                DataUtils.searchResult = "";
                initMarkData(DataUtils.searchResult, "北京市", DataUtils.jixingId);
            }
        } else {
            DataUtils.searchResult = "";
            initMarkData(DataUtils.searchResult, "北京市", DataUtils.jixingId);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // Releases the client created by the last inits call.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 监听amap地图加载成功事件回调
     */
    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Finds the tapped marker's index and opens the detail screen with the id at the same
        // zongData index. Base and company screens take different extra names. Returning false
        // lets the map still run its default marker handling.
        for (int i = 0; i < mMarkerList.size(); i++) {
            if (marker.equals(mMarkerList.get(i))) {
                if (aMap != null) {
                    if (isBase) {
                        intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                        intent.putExtra("fly_base_id", zongData.get(i).getCompany_id());
                    } else {
                        intent = new Intent(instance, FlyCompanyDetailActivity.class);
                        intent.putExtra("companyId", zongData.get(i).getCompany_id());
                    }
                    startActivity(intent);
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared filters on leaving, so the next screen that reads DataUtils starts
        // unfiltered.
        DataUtils.searchResult = "";
        DataUtils.provinceName = "";
        DataUtils.jixingId = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Clears the box and the keyword without reloading, so the drawn markers stay.
                et_search.setText("");
                DataUtils.searchResult = "";
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_search: {
                Intent intent = new Intent(instance, SearchActivity.class);
                // SearchActivity's answer comes back in onActivityResult under request code 100.
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Drops every filter and reloads. The current clickNo mode is kept.
                ll_searchResult.setVisibility(View.GONE);
                DataUtils.searchResult = "";
                DataUtils.provinceName = "";
                DataUtils.jixingId = "";
                initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
                break;
            case R.id.tv_list:
                if (isBase) {
                    this.intent = new Intent(instance, FlyBaseActivity.class);
                } else {
                    this.intent = new Intent(instance, FlyCompanyActivity.class);
                }
                startActivity(this.intent);
                break;
            // Returns to normal mode and restarts location, and the new fix reloads the current
            // province. The label shows the last known province right away.
            case R.id.iv_dingwei:
                clickNo = false;
                inits();
                fvTopFilter.addressForeign = null;
                fvTopFilter.setTvFilter(location);
                break;
            case R.id.tv_qiyemap:
                // Relaunches this activity with the opposite isBase and finishes this one, so all
                // state is rebuilt in onCreate.
                if (!isBase) {
                    intent = new Intent(instance, AMapMarkActivity.class);
                    intent.putExtra("isBase", true);
                    startActivity(intent);
                    finish();
                    tv_qiyemap.setImageResource(R.mipmap.icon_ditu_kjd_xq);
                } else {
                    intent = new Intent(instance, AMapMarkActivity.class);
                    intent.putExtra("isBase", false);
                    startActivity(intent);
                    finish();
                    tv_qiyemap.setImageResource(R.mipmap.icon_ditu_kqy_xq);
                }
                break;
            case R.id.tv_jidimap:
                // Only switches from companies to bases. On the base map it just shows a toast.
                if (!isBase) {
                    intent = new Intent(instance, AMapMarkActivity.class);
                    intent.putExtra("isBase", true);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(instance, "这已经是基地地图啦");
                }
                break;
            case R.id.image_map:
                // Opens the list screen for the current kind and closes the map.
                if (isBase) {
                    this.intent = new Intent(instance, FlyBaseActivity.class);
                } else {
                    this.intent = new Intent(instance, FlyCompanyActivity.class);
                }
                startActivity(this.intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the keyword in the "result" extra. The steps match the search-key
        // handler in setListener.
        if (requestCode == 100 && resultCode == 1) {
            DataUtils.searchResult = data.getStringExtra("result");
            DataUtils.jixingId = "";
            DataUtils.provinceName = "";
            fvTopFilter.setTvSort("不限");
            fvTopFilter.setTvFilter("不限");
            fvTopFilter.addressChina = null;
            fvTopFilter.addressForeign = null;
            if (DataUtils.searchResult.equals("")) { //没有关键字搜索
                mMarkerList = new ArrayList<>();
                clickNo = true;
                inits();
                fvTopFilter.setTvFilter(location);
            } else {
                clickNo = false;
                initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
            }
            aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A missing result or province gives an empty province name.
        RegeocodeAddress address = regeocodeResult == null ? null : regeocodeResult.getRegeocodeAddress();
        DataUtils.provinceName = (address == null || address.getProvince() == null) ? "" : address.getProvince();
        // An empty province in normal mode shows a toast and clears the map. In accumulating mode
        // it is ignored without a message.
        if (DataUtils.provinceName.equals("")) {
            if (!clickNo) {
                ToastUtils.showToast(instance, "无效的地理位置");
                aMap.clear();
            }
        } else {
            // Accumulating mode loads a province only the first time it appears in map. Normal
            // mode reloads on every result.
            if (clickNo) {
                if (!map.contains(DataUtils.provinceName)) {
                    map.add(DataUtils.provinceName);
                    initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
                }
            } else {
                initMarkData(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only the first match is used. Without a match the camera stays where it is.
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint point = address.getLatLonPoint();  // 地理坐标
        double startlatitude = point.getLatitude();
        double startlongitude = point.getLongitude();
        // changeLatLng moves only the centre, so the current zoom is kept.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(startlatitude, startlongitude)));
    }

    /**
     * Zoom level at the previous camera stop in accumulating mode. It starts at 0.
     */
    private float zoom = 0;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        // Only accumulating mode reacts. A stop at the same zoom as the last one counts as a pan
        // and reverse-geocodes the map centre, while a zoom change only records the new level. For
        // example, a stop at 9 followed by a pan at 9 queries, but zooming to 10 just stores 10.
        if (clickNo) {
            if (zoom == cameraPosition.zoom) {
                // getFromLocationAsyn is itself asynchronous. Its answer arrives in
                // onRegeocodeSearched, which decides whether to load.
                new Thread() {
                    @Override
                    public void run() {
                        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        geocoderSearch.getFromLocationAsyn(query);
                    }
                }.start();
            }
            zoom = cameraPosition.zoom;
        }


    }
}
