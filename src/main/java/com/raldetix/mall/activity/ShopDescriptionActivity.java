/*
 * Shows one shop's details, loaded from a server by company id and user id. onCreate binds the
 * views and then calls initView, which reads the company id from the intent and the stored user id
 * and wires the click listeners. It then calls initData, which makes an asynchronous GET and fills
 * the views from the first returned item. That item is kept in itemsBean, which the click handlers
 * read: the address row opens a map screen with the shop's coordinates, and the contact row checks
 * login and the phone number and then requests permissions through EasyPermissions, which dials
 * once they are granted. The static instance field points at the live activity and is reset in
 * onDestroy only if it still refers to this one.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.AMap.AMapLocationActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.ShopDescriptionModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity implements PermissionCallbacks so that EasyPermissions can hand permission results
 * to onPermissionsGranted and onPermissionsDenied.
 */
public class ShopDescriptionActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.iv_companylogo)
    ImageView iv_companylogo;
    @Bind(R.id.iv_collection)
    ImageView iv_collection;
    @Bind(R.id.tv_shopname)
    TextView tv_shopname;
    @Bind(R.id.tv_companyname)
    TextView tv_companyname;
    @Bind(R.id.tv_biaoshi)
    TextView tv_biaoshi;
    @Bind(R.id.tv_contactname)
    TextView tv_contactname;
    @Bind(R.id.iv_tel)
    ImageView iv_tel;
    @Bind(R.id.tv_addressname)
    TextView tv_addressname;
    @Bind(R.id.iv_address)
    ImageView iv_address;
    @Bind(R.id.tv_open_time)
    TextView tv_open_time;
    @Bind(R.id.tv_salegoods_count)
    TextView tv_salegoods_count;
    @Bind(R.id.iv_scanner)
    ImageView iv_scanner;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.rl_contact_info)
    RelativeLayout rl_contact_info;

    @Bind(R.id.rl_address)
    RelativeLayout rl_address;

    /**
     * This field is set in initView and used as the Context in callbacks and dialogs.
     */
    public static ShopDescriptionActivity instance = null;
    Intent intent;
    String companyId;
    String userid;
    /**
     * itemsBean stays null until a response with status 200 arrives, which is why both click paths
     * check it for null.
     */
    ShopDescriptionModel.ItemsBean itemsBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_description);
        // Binding has to happen before initView, which uses the bound fields right away.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a newer ShopDescriptionActivity has already replaced instance, destroying an older
        // one leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        instance = this;
        tv_title.setText("店铺详情");
        companyId = getIntent().getStringExtra("companyId");
        // When no user id is stored the value is "0", and telephone() treats "0" as not logged in.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        iv_leftback.setOnClickListener(this);
        iv_search.setVisibility(View.GONE);
        iv_share.setOnClickListener(this);
        rl_contact_info.setOnClickListener(this);
        rl_address.setOnClickListener(this);

    }

    private void initData() {
        // The values are joined without URL encoding. For example, companyId "12" and userid "0"
        // give SHOPDESCRIPTION + "?CompanyID=12&UserID=0".
        String url1 = StringUtils.SHOPDESCRIPTION + "?CompanyID=" + companyId +
                "&UserID=" + userid;

        // onError does nothing, so after a failed request the views keep their layout defaults and
        // itemsBean stays null.
        OkHttpClientManager.getAsyn(url1, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                ShopDescriptionModel shopDescriptionModel = gson.fromJson(response, ShopDescriptionModel.class);
                // Only status 200 updates the screen, and only the first element of the items list
                // is used.
                if (shopDescriptionModel.getStatus() == 200) {
                    itemsBean = shopDescriptionModel.getItems().get(0);

                    Glide.with(instance)
                            .load(itemsBean.getCompany_LogoPath())
                            .into(iv_companylogo);
                    // The two parts are joined with no separator: "A" and "B" show as "AB".
                    tv_biaoshi.setText(itemsBean.getPingtaiComName() + itemsBean.getDianpuCityName());
                    tv_companyname.setText(itemsBean.getCompany_name());
                    tv_shopname.setText(itemsBean.getDianpuName());

                    // The font tag makes only the count red. A count of 5 renders as "在售商品 5 个 "
                    // with the 5 in red.
                    String highlighted =  "<font color=\'#ff0000\'>" +itemsBean.getGoodsCount() + "</font>";
                    tv_salegoods_count.setText(Html.fromHtml("在售商品 "+ highlighted+" 个 "));
                    tv_open_time.setText(itemsBean.getOpentime());
                    tv_contactname.setText(itemsBean.getContacts_people());
                    tv_addressname.setText(itemsBean.getComtact_address());
                    // The placeholder drawable is shown in iv_scanner until the image at
                    // getEWMpicpath has loaded.
                    RequestOptions myOptions = new RequestOptions()
                            .placeholder(R.drawable.shouye_lunboda);
                    Glide.with(instance)
                            .load(itemsBean.getEWMpicpath())
                            .apply(myOptions)
                            .into(iv_scanner);

                    // Only the "yes" state changes the icon. Any other value keeps whatever image
                    // the layout gives iv_collection.
                    if (itemsBean.getSC_State().equals("yes")){// 已收藏
                        iv_collection.setImageResource(R.mipmap.icon_yichoucang);
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                ShopDescriptionActivity.this.finish();
                break;
            case R.id.rl_contact_info:
                telephone();
                break;
            case R.id.rl_address:
                // Because of short-circuiting, the null check runs before either coordinate is
                // read. An empty X or Y shows the invalid-location toast instead of opening the
                // map.
                if (itemsBean == null || itemsBean.getCompany_X().equals("") || itemsBean.getCompany_Y().equals("")) {
                    ToastUtils.showToast(instance, "无效的地理位置");
                } else {
                    Intent intent = new Intent(instance, AMapLocationActivity.class);
                    // Company_X is passed as "latitude" and Company_Y as "longitude", both as
                    // strings.
                    String latitude = itemsBean.getCompany_X();
                    String longitude = itemsBean.getCompany_Y();
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }

    }


    /**
     * Has three outcomes: a login prompt when the user is not logged in, a toast when there is no
     * phone number, and otherwise a permission request that leads to the call.
     */
    private void telephone() {
        // An empty user id or the default "0" both count as not logged in.
        if (TextUtils.isEmpty(userid) || userid.equals("0")) {
            MethodUtils.loginTipForResult(instance);
        } else {
            if (itemsBean == null || itemsBean.getContact_phone().equals("")) {
                ToastUtils.showToast(instance, "该商家没有录入联系方式");

            } else {
                // Request code 100 is the only permission request in this class. EasyPermissions
                // shows the rationale string if it needs to, and if the permissions are already
                // held it reports them as granted, which reaches onPermissionsGranted.
                EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE5);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to EasyPermissions so it can sort it into the granted and denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * requestCode is not checked. The only request comes from telephone(), which has already made
     * sure itemsBean is non-null and the phone number is non-empty.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //权限被授予了
        MethodUtils.call(instance, itemsBean.getContact_phone());

    }

    /**
     * Only a permanent denial opens the app settings dialog. A plain denial does nothing further.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //权限被拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
