/*
 * Lets the user edit an address made of a free-text detail line and a region chosen from province,
 * city and county lists, then sends both to the server. onCreate inflates the layout, binds the
 * views, prepares the filter data, fills the form from the incoming intent and then wires the
 * listeners. Picking a region rewrites selectAddressStr, the three numeric ids and addressIds,
 * which the save button reads. Save is refused while the region string is empty. Otherwise
 * saveInfo issues an asynchronous GET and, on status 200, returns RESULT_OK to the caller and
 * closes.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.view.FlyMallShopListView;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 修改商城地址
 */
public class UpdateAddressActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.et_inputText)
    EditText et_inputText;

    @Bind(R.id.tv_mark)
    TextView tv_mark;

    //-------地址选择view-----start-------
    @Bind(R.id.fv_top_filter)
    FlyMallShopListView fvTopFilter;
    private Context mContext; //上下文
    private Activity mActivity; //上下文
    private int mScreenHeight;//屏幕高度
    /**
     * Created in initSpinnerView and handed to the filter view in initView, so that method must
     * run first.
     */
    private FilterMallShopData filterData;
    //-------地址选择view-----end-------

    Intent intent;
    String area;
    String address;
    /**
     * Zero means no level is chosen. All three start at zero, and the region listener resets the
     * lower levels to zero when a higher level has no children.
     */
    int provinceID = 0;
    int cityID = 0;
    int countyID = 0;
    /**
     * Stays empty until a region is picked or the intent carries a real address; the save button
     * checks it for emptiness.
     */
    String selectAddressStr = ""; //选中的地址
    /**
     * Holds the province, city and county ids joined by pipes, e.g. 11|0|0. It stays empty unless
     * the region listener fires, so saving a prefilled address without picking a region sends an
     * empty id parameter.
     */
    String addressIds = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_address);
        // Binding must come before the init methods, which all dereference the bound view fields.
        ButterKnife.bind(this);
        // Runs before initView because it sets mActivity and filterData, which initView passes to
        // the filter view.
        initSpinnerView();
        initView();
        setListener();
    }
    /**
     * 初始化下拉框view
     */
    public void initSpinnerView(){
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(this); //筛选框需要屏幕高度
        filterData = new FilterMallShopData();
        FlyMallModelUtil.getAddressData();
    }

    private void setListener(){
        et_inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text. Clearing through iv_close
                // also triggers this watcher.
                if (TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.GONE);
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                }
            }
        });
        fvTopFilter.setOnFilterClickListener(new FlyMallShopListView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                fvTopFilter.showFilterLayout(position);
            }
        });
        fvTopFilter.setOnItemAddressClickListener(new FlyMallShopListView.OnItemAddressClickListener() {
            @Override
            public void onItemFilterClick(AddressEntry.Province selectedProvinceEntity, AddressEntry.Province.City selectedCityEntity, AddressEntry.Province.City.Country selectedCountryEntity) {

                // Ids arrive as strings and are parsed. A province id of 0 stands for the whole
                // country, so every id and the filter view's lower selections are cleared.
                if(Integer.parseInt(selectedProvinceEntity.getId()) == 0){ //全国
                    selectAddressStr = "中国";
                    provinceID = 0; cityID = 0; countyID =0;
                    fvTopFilter.selectedCityEntity = null;
                    fvTopFilter.selectedCountryEntity = null;
                }else if(Integer.parseInt(selectedCityEntity.getId()) == 0){ //无下级的省份
                    selectAddressStr = selectedProvinceEntity.getProvinceName();
                    provinceID = Integer.parseInt(selectedProvinceEntity.getId());
                    cityID = 0; countyID =0;
                    fvTopFilter.selectedCountryEntity = null;
                }else{ //有下级的城市
                    // With a county id of 0 the text is the province plus the city, collapsing to
                    // the city alone when both names are equal.
                    if(Integer.parseInt(selectedCountryEntity.getId()) == 0){
                        if(!selectedProvinceEntity.getProvinceName().equals(selectedCityEntity.getCityName())){
                            selectAddressStr = selectedProvinceEntity.getProvinceName() + selectedCityEntity.getCityName();
                        }else{
                            selectAddressStr = selectedCityEntity.getCityName() ;
                        }
                    }else{
                        if(!selectedProvinceEntity.getProvinceName().equals(selectedCityEntity.getCityName())) {
                            selectAddressStr = selectedProvinceEntity.getProvinceName() + selectedCityEntity.getCityName();
                        } else{
                            selectAddressStr = selectedCityEntity.getCityName();
                        }
                        // These checks decide the final text and overwrite the value set just
                        // above, dropping any repeated name. Province A, city A, county B gives
                        // AB. Province A, city C, county C gives AC. Three distinct names P, C, D
                        // give PCD.
                        if(selectedProvinceEntity.getProvinceName().equals(selectedCityEntity.getCityName())){ //省-市相同
                            if(selectedCityEntity.getCityName().equals(selectedCountryEntity.getCountyName())){ //上级市-区相同
                                selectAddressStr = selectedCountryEntity.getCountyName();
                            }else{
                                selectAddressStr = selectedCityEntity.getCityName() + selectedCountryEntity.getCountyName();
                            }
                        }else{ //省-市不同
                            if(selectedCityEntity.getCityName().equals(selectedCountryEntity.getCountyName())){ //上级市-区相同
                                selectAddressStr = selectedProvinceEntity.getProvinceName() + selectedCityEntity.getCityName();
                            }else{
                                selectAddressStr = selectedProvinceEntity.getProvinceName() + selectedCityEntity.getCityName() + selectedCountryEntity.getCountyName();
                            }
                        }
                    }
                    provinceID = Integer.parseInt(selectedProvinceEntity.getId());
                    cityID = Integer.parseInt(selectedCityEntity.getId());
                    countyID = Integer.parseInt(selectedCountryEntity.getId());
                }
                // Built in every branch, so it always matches the last selection; the text goes to
                // the filter view's label.
                addressIds = provinceID+"|"+cityID+"|"+countyID;
                fvTopFilter.setAddressArea(selectAddressStr); //显示店铺地址

            }
        });
    }

    public void initView() {
        intent = getIntent();

        fvTopFilter.setFilterData(mActivity, filterData);
        fvTopFilter.hideShop();
        //获取原来的个人信息
        address = intent.getStringExtra("address");
        area = intent.getStringExtra("area");

        // The caller sends the placeholder 待输入 for an empty field, and it is shown here as blank
        // text instead.
        if(area.equals("待输入")){
            et_inputText.setText("");
        }else{
            et_inputText.setText(area);
        }
        // For a real address the label shows it and selectAddressStr is seeded, so saving works
        // without picking a region. With the placeholder, the label reads 请选择 and save stays
        // blocked.
        if(address.equals("待输入")){
            fvTopFilter.setAddressArea("请选择");
        }else{
            fvTopFilter.setAddressArea(address);
            selectAddressStr = address;
        }
        iv_leftback.setOnClickListener(this);
        tv_title.setText("编辑地址");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("保存");

        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                iv_close.setVisibility(View.GONE);
                et_inputText.setText("");
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage: //保存
                // Only the region string is checked; an empty detail line is still sent.
                if(selectAddressStr.equals("")){
                    ToastUtils.showToast(this, "请选择区域");
                    return;
                }
                saveInfo();
                break;

        }
    }
    /**
     * 保存个人信息
     */
    private void saveInfo() {
        String addressNew = et_inputText.getText().toString().trim();

        // 地址作为查询参数传递，需进行 URL 编码
        String encodedAddress;
        try {
            encodedAddress = URLEncoder.encode(addressNew, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // text is not expected to run.
            encodedAddress = addressNew;
        }
        // The ids string is appended without encoding by this code. The user id and DTM values
        // come from MethodUtils.
        String url = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID
                + "&DTM=" + MethodUtils.DMT +  "&address=" + encodedAddress
                + "&ProvineCityCountyID=" + addressIds;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(), "修改失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    int status = result.getInt("status");
                    // Only status 200 counts as success: RESULT_OK is returned with an empty
                    // intent and the screen closes.
                    if (status == 200) {
                        ToastUtils.showToast(getApplicationContext(), "修改成功");
                        intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
