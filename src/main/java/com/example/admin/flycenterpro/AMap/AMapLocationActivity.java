/*
 * Shows one point, passed in as two string extras, on an AMap map with a marker and a
 * reverse-geocoded address, plus buttons to re-centre or hand off to an installed map app.
 * onCreate binds the views, starts the MapView and calls init, which parses the extras into
 * latitude, longitude and latLng, requests the address asynchronously, sets the camera and draws
 * the marker. The address arrives in onRegeocodeSearched and is kept in formatAddress for the
 * navigation dialog. Camera changes rotate the pointer image, and the MapView follows the
 * activity's lifecycle callbacks.
 */
package com.example.admin.flycenterpro.AMap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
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
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShowMapDialog;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older copy leaves a newer one in place; onClick uses it as the Context.
     */
    public static AMapLocationActivity instance = null;

    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.iv_daohang)
    ImageView iv_daohang;   //导航键
    @Bind(R.id.tv_address)
    TextView tv_address;   //显示地址
    @Bind(R.id.iv_zhizhen)
    ImageView iv_zhizhen;       //指针
    @Bind(R.id.iv_back)
    ImageView iv_back;

    private AMap aMap;

    private UiSettings mUiSettings;//定义一个UiSettings对象

    LatLng latLng;

    GeocodeSearch geocodeSearch;

    private CameraUpdate mUpdata;

    Marker marker;
    Intent intent;
    String formatAddress;
    List<String> mapList;
    Double longitude;
    Double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_amap);
        ButterKnife.bind(this);
        instance = this;
        // Must run before init, since init reads the map through mapView.getMap.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        iv_daohang.setOnClickListener(this);
        iv_zhizhen.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        init();

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result or address leaves the text and formatAddress unchanged; the result code i
        // is not checked.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        formatAddress = regeocodeAddress.getFormatAddress();
        tv_address.setText(formatAddress);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The guard makes the setup run once per activity object.
        if (aMap == null) {
            intent = getIntent();
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            // Both extras must be present as numeric strings; a missing one hands parseDouble a
            // null and throws, which aborts onCreate.
            latitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
            longitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
            // Callers put the X value (the longitude) under "latitude" and Y under "longitude",
            // as ShowMapDialog also reads them, so LatLng takes them the other way round.
            latLng = new LatLng(longitude, latitude);
            getAddressByLatlng(latLng);
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(true);
            mUiSettings.setCompassEnabled(false);//不显示指南针

            // Zoom 15, tilt 0 and bearing 0 centre the view on the point with north up.
            mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
            aMap.moveCamera(mUpdata);
            // Each later camera change reaches onCameraChange, which turns the pointer.
            aMap.setOnCameraChangeListener(this); //设置镜头变换监听

            drawMarkers();
        }
    }

    /**
     * Adds one draggable pin in the default marker style with hue 210 at the parsed point. It
     * rebuilds the LatLng from the fields rather than reading latLng, and each call adds another
     * marker.
     */
    public void drawMarkers() {

        LatLng latLng = new LatLng(longitude, latitude);

        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .defaultMarker(210.0F))
                .draggable(true));
        marker.showInfoWindow();

    }

    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(LatLng latLng) {
        // Keeps the LatLng's order, so the query targets the same point as the camera and the
        // marker.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 500 metres using AMap coordinates; the reply comes later in
        // onRegeocodeSearched, so formatAddress stays null until then.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override forwards to the MapView after the super call so the map keeps
        // pace with the activity's state.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                mapView.onDestroy();
                break;

            case R.id.iv_daohang:
                mapList = new ArrayList<>();
                // Collects a tag for each of three map app packages for which
                // MethodUtils.isAvilible returns true; the list order is what the dialog receives.
                if (MethodUtils.isAvilible(instance, "com.baidu.BaiduMap"))//传入指定应用包名
                {
                    mapList.add("baidu");
                }
                if (MethodUtils.isAvilible(instance, "com.autonavi.minimap"))//传入指定应用包名
                {
                    mapList.add("gaode");
                }

                if (MethodUtils.isAvilible(instance, "com.tencent.map"))//传入指定应用包名
                {
                    mapList.add("tencent");
                }

                // With no app found, a toast is shown and no dialog opens.
                if (mapList.size() == 0) {
                    ToastUtils.showToast(instance, "请在手机安装地图应用");
                    break;
                } else {
                    // Passes the raw latitude and longitude fields and the address, which is still
                    // null if the reverse-geocode reply has not arrived.
                    ShowMapDialog dialog = new ShowMapDialog(instance, mapList, latitude, longitude, formatAddress);
                    dialog.show();
                }
                break;

            case R.id.iv_zhizhen:
                // Returns the map to the start point at zoom 15 with bearing 0, north up.
                mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
                aMap.moveCamera(mUpdata);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

        float bearing = cameraPosition.bearing;

        // Turns the pointer against the map's bearing so it follows the map's north; a bearing of
        // 30 rotates it to -30 degrees.
        iv_zhizhen.animate().rotation(-bearing);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }
}
