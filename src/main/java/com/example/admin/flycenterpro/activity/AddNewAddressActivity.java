/*
 * Screen for creating a shipping address or editing an existing one, then sending it to the server
 * as a JSON POST through xUtils. onCreate binds the views and builds the filter data before
 * initView hands that data to the region picker; if the intent carries a "model" item, the form is
 * prefilled and a save calls updateAddress instead of addAddress. Picking a region in
 * FlyMallShopListView writes provinceId, cityId, countyId and the addressAll label, and both
 * request methods send those fields. The save button unhooks its own listener during a request and
 * hooks it back on any failure, so a second submit cannot start while one is in flight.
 */
package com.example.admin.flycenterpro.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.ShoppingAddressManagerModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;
import com.raldetix.mall.view.FlyMallShopListView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddNewAddressActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy only if it still
     * points at this instance; initView and the request methods use it as their Context.
     */
    public static AddNewAddressActivity instance = null;
    @Bind(R.id.fv_top_filter)
    FlyMallShopListView fvTopFilter;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phonenumber)
    EditText et_phonenumber;
    @Bind(R.id.et_detail)
    EditText et_detail;
    @Bind(R.id.rb_setdefault)
    CheckBox rb_setdefault;
    @Bind(R.id.tv_title)
    TextView tv_title;
    String userid;
    String name, phone, detailAddress;
    ProgressDialog pd;
    ShoppingAddressManagerModel.ItemsBean itemsBean;
    /**
     * Region ids sent with every request; 0 means no region was chosen at that level, and each
     * stays 0 until the picker or an edited item sets it.
     */
    int provinceId = 0;
    int cityId = 0;
    int countyId = 0;
    Intent intent;
    /**
     * Read from the "confirmCome" intent extra; when true, a successful add returns the new
     * address to the caller in the result intent.
     */
    boolean confirmCome = false;
    /**
     * Region label built by the picker callback; it stays empty when editing until the user picks
     * a new region.
     */
    String addressAll = "";

    /**
     * The order matters: views must be bound before initSpinnerView attaches listeners to them,
     * and initSpinnerView must create filterData before initView passes it to the picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        ButterKnife.bind(this);
        instance = this;
        initSpinnerView();
        initView();
    }

    private void initView() {
        intent = getIntent();
        confirmCome = intent.getBooleanExtra("confirmCome", false);
        iv_leftback.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
        fvTopFilter.setAddAddress();
        fvTopFilter.setFilterData(instance, filterData);
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();

        // An item in the "model" extra switches the screen to edit mode: it fills the title,
        // fields and region ids, and makes onClick call updateAddress.
        itemsBean = (ShoppingAddressManagerModel.ItemsBean) getIntent().getSerializableExtra("model");
        if (itemsBean != null) {
            tv_title.setText("修改地址");
            et_name.setText(itemsBean.getReceiveUserName());
            fvTopFilter.setAddAddress(itemsBean.getProvinceName() + " " + itemsBean.getCityName() + " " + itemsBean.getCountyName());
            et_phonenumber.setText(itemsBean.getReceiveUserPhone());
            et_detail.setText(itemsBean.getReceiveAddress());
            provinceId = itemsBean.getProvinceID();
            cityId = itemsBean.getCityID();
            countyId = itemsBean.getCountyID();
        }
    }

    private FilterMallShopData filterData;
    private int mScreenHeight;

    /**
     * Creates the picker's data and wires the listeners; focusing the name or phone field closes
     * the picker, and opening a picker tab hides the keyboard tied to et_detail's window.
     */
    public void initSpinnerView() {
        mScreenHeight = DensityUtils.getWindowHeight(this);
        filterData = new FilterMallShopData();
        //地址管理获取地址
        FlyMallModelUtil.getAddressNBXData();
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                fvTopFilter.hide();
            }
        });
        et_phonenumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                fvTopFilter.hide();
            }
        });
        fvTopFilter.setOnFilterClickListener(new FlyMallShopListView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_detail.getWindowToken(), 0);
            }
        });
        // A region id of "0" means "any" at that level. For example province "11" with city "0"
        // gives provinceId 11, cityId 0, countyId 0 and the province name as the label. When all
        // three levels are non-zero, all three ids are taken, and a county of "0" only shortens
        // the label to province and city.
        fvTopFilter.setOnItemAddressClickListener(new FlyMallShopListView.OnItemAddressClickListener() {
            @Override
            public void onItemFilterClick(AddressEntry.Province mProvinceEntity, AddressEntry.Province.City mCityEntity, AddressEntry.Province.City.Country mCountryEntity) {
                //"0"默认为不限
                if (Integer.parseInt(mProvinceEntity.getId()) == 0) {
                    addressAll = "地区不限";
                    provinceId = 0;
                    cityId = 0;
                    countyId = 0;
                    // Clearing the picker's lower-level selections keeps it from showing a city or
                    // county under the "any region" choice.
                    fvTopFilter.selectedCityEntity = null;
                    fvTopFilter.selectedCountryEntity = null;
                } else if (Integer.parseInt(mCityEntity.getId()) == 0) {
                    addressAll = mProvinceEntity.getProvinceName();
                    provinceId = Integer.parseInt(mProvinceEntity.getId());
                    cityId = 0;
                    countyId = 0;
                    fvTopFilter.selectedCountryEntity = null;
                } else {
                    if (Integer.parseInt(mCountryEntity.getId()) == 0) {
                        addressAll = mProvinceEntity.getProvinceName() + " " + mCityEntity.getCityName();
                    } else {
                        addressAll = mProvinceEntity.getProvinceName() + " " + mCityEntity.getCityName() + " " + mCountryEntity.getCountyName();
                    }
                    provinceId = Integer.parseInt(mProvinceEntity.getId());
                    cityId = Integer.parseInt(mCityEntity.getId());
                    countyId = Integer.parseInt(mCountryEntity.getId());
                }
                // Shows the chosen label on the picker; this label is not the field sent to the
                // server, since only the ids go in the request.
                fvTopFilter.setAddAddress(addressAll);
            }
        });
    }

    private int filterPosition = -1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            // The listener is removed before validation and put back whenever the submit stops
            // early or fails; on success the activity finishes, so it stays removed.
            case R.id.iv_rightmenu://添加
                iv_rightmenu.setOnClickListener(null);
                name = et_name.getText().toString().trim();
                phone = et_phonenumber.getText().toString().trim();
                detailAddress = et_detail.getText().toString().trim();
                // Values are trimmed first, so input made only of spaces counts as empty; no
                // request is sent until all three fields hold text.
                if (name.equals("") || phone.equals("") || detailAddress.equals("")) {
                    iv_rightmenu.setOnClickListener(this);
                    ToastUtils.showToast(instance, "所填内容不能为空");
                    return;
                }
                if (itemsBean != null) {
                    updateAddress();
                } else {
                    addAddress();
                }
                break;
        }
    }

    /**
     * Sends an "UpdateDetail" operation for the item that was passed in. A body "status" of 200
     * returns RESULT_OK and closes the screen; any other status, an unparseable body or a network
     * error re-enables the save button and shows a failure toast.
     */
    private void updateAddress() {
        pd = new ProgressDialog(instance);
        pd.setMessage("正在修改中，请稍后...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        String type = "UpdateDetail";
        RequestParams requestParams = new RequestParams(StringUtils.OPERATEMYADDRESS);
        requestParams.setAsJsonContent(true);
        // Text fields go through JSONObject.quote so quotes and backslashes are escaped; the ids
        // are ints written as JSON strings, e.g. provinceId 11 becomes "ProvinceID":"11".
        String jsonData = "{\"UserID\":" + JSONObject.quote(userid) + ",\"ConsigneeName\":" + JSONObject.quote(name) + ",\"ContactPhone\":" + JSONObject.quote(phone)
                + ",\"DetailedAddress\":" + JSONObject.quote(detailAddress) + ",\"OperationType\":\"" + type + "\",\"ReceiveAddressID\":\""
                + itemsBean.getReceiveAddressID() + "\",\"ProvinceID\":\"" + provinceId + "\",\"CityID\":\"" + cityId + "\",\"CountyID\":\"" + countyId + "\"" + "}";
        requestParams.setBodyContent(jsonData);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        ToastUtils.showToast(AddNewAddressActivity.this, "修改成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        iv_rightmenu.setOnClickListener(AddNewAddressActivity.this);
                        ToastUtils.showToast(AddNewAddressActivity.this, "修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iv_rightmenu.setOnClickListener(AddNewAddressActivity.this);
                    ToastUtils.showToast(AddNewAddressActivity.this, "修改失败");
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                iv_rightmenu.setOnClickListener(AddNewAddressActivity.this);
                ToastUtils.showToast(AddNewAddressActivity.this, "修改失败");
            }

            @Override
            public void onCancelled(CancelledException e) {
                pd.dismiss();
            }

            // The dialog is dismissed here and in onCancelled, not in the success or error paths.
            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }

    /**
     * Posts a new address and treats a body "status" of 200 as success; on failure the save button
     * is re-enabled and a toast is shown.
     */
    private void addAddress() {
        pd = new ProgressDialog(instance);
        pd.setMessage("正在上传中，请稍后...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        RequestParams requestParams = new RequestParams(StringUtils.ADDMYADDRESS);
        requestParams.setAsJsonContent(true);
        String jsonData = "{\"UserID\":" + JSONObject.quote(userid) + ",\"ConsigneeName\":" + JSONObject.quote(name) + ",\"ContactPhone\":" + JSONObject.quote(phone) +
                ",\"DetailedAddress\":" + JSONObject.quote(detailAddress) + ",\"ProvinceID\":\"" + provinceId + "\",\"CityID\":\"" + cityId +
                "\",\"CountyID\":\"" + countyId + "\"" + "}";
        requestParams.setBodyContent(jsonData);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        ToastUtils.showToast(AddNewAddressActivity.this, "添加收货地址成功");
                        // For a caller that set confirmCome, a new item is built from the server's
                        // "ReceiveAddressID" and the form values and returned in the original
                        // intent; if that id is missing, getInt throws and the catch block reports
                        // a failure instead.
                        if (confirmCome) {
                            itemsBean = new ShoppingAddressManagerModel.ItemsBean();
                            int receiveAddressID = jsonObject.getInt("ReceiveAddressID");
                            itemsBean.setReceiveAddressID(receiveAddressID);
                            itemsBean.setReceiveUserName(et_name.getText().toString());
                            itemsBean.setReceiveUserPhone(et_phonenumber.getText().toString());
                            // The address returned to the caller joins the region label and the
                            // detail text with a space.
                            itemsBean.setReceiveAddress(addressAll + " " + et_detail.getText().toString());
                            intent.putExtra("itemsBean", itemsBean);
                            setResult(RESULT_OK, intent);
                        } else {
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else {
                        iv_rightmenu.setOnClickListener(AddNewAddressActivity.this);
                        ToastUtils.showToast(AddNewAddressActivity.this, "添加失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iv_rightmenu.setOnClickListener(AddNewAddressActivity.this);
                    ToastUtils.showToast(AddNewAddressActivity.this, "添加失败");
                }
                pd.dismiss();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                iv_rightmenu.setOnClickListener(AddNewAddressActivity.this);
                ToastUtils.showToast(AddNewAddressActivity.this, "添加失败");
                // cancel is used on error while the other paths call dismiss; onFinished dismisses
                // again afterwards.
                pd.cancel();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points at this activity, so a newer instance
        // already stored there is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
