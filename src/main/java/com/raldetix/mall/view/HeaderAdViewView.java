/*
 * Builds a list header that shows one company shop: banner, logo, name, contact, address, a
 * favorite toggle, and buttons for map, phone and QR code. fillView from the base class calls
 * getView, which inflates and binds the layout, adds it to the ListView, registers the clicks and
 * reads the user id. dealWithTheView then fills the views from an ItemsBean and must run before
 * any click that reads itemsBean. The favorite state lives in isCollection and flips only when the
 * server confirms. Phone and image-save requests are posted as CompanyShopPermissionEvent on
 * EventBus instead of being handled here.
 */
package com.raldetix.mall.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.admin.flycenterpro.AMap.AMapLocationActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.CompanyShopPermissionEvent;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.ShowQRCodeDialog;
import com.raldetix.mall.model.CompanyShopInfoModel;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HeaderAdViewView extends HeaderViewInterface<Object> implements View.OnClickListener, OnJoinGroupListener {
    @Bind(R.id.iv_companyback)
    ImageView iv_companyback;
    @Bind(R.id.iv_companylogo)
    ImageView iv_companylogo;
    @Bind(R.id.iv_collection)
    ImageView iv_collection;
    @Bind(R.id.tv_companyname)
    TextView tv_companyname;
    @Bind(R.id.tv_contactname)
    TextView tv_contactname;
    @Bind(R.id.iv_tel)
    ImageView iv_tel;
    @Bind(R.id.tv_addressname)
    TextView tv_addressname;
    @Bind(R.id.iv_address)
    ImageView iv_address;
    @Bind(R.id.iv_erweima)
    ImageView iv_erweima;
    /**
     * QR bitmap from the latest Glide load; null until the first load in the QR click finishes,
     * then kept for later saves.
     */
    Bitmap bitmap;
    /**
     * "0" is the default when no id is stored, and "" or "0" is treated as not logged in.
     */
    String userId;
    /**
     * Chooses which response key and which failure text apply in changeCollectionData.
     */
    boolean isCollection = false;
    private CompanyShopInfoModel.ItemsBean itemsBean;
    /**
     * Sent as xxID in the favorite request.
     */
    int companyId;


    public HeaderAdViewView(Activity context,int companyId) {
        super(context);
        this.companyId=companyId;
    }

    @Override
    protected void getView(Object list, ListView listView) {
        // attachToRoot is false because addHeaderView attaches the view to the list itself.
        View view = mInflate.inflate(R.layout.header_ad_layout, listView, false);
        ButterKnife.bind(this,view);
        listView.addHeaderView(view);
        iv_address.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_tel.setOnClickListener(this);
        iv_erweima.setOnClickListener(this);
        iv_companyback.setOnClickListener(this);
        refreshUserId();
    }

    /**
     * Public so the id can be read again, for example after a login, without rebuilding the
     * header.
     */
    public void refreshUserId(){
        userId = SharePreferenceUtils.getParam(mContext, "userid", "0").toString();
    }
    public void dealWithTheView(CompanyShopInfoModel.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
        Glide.with(mContext).load(itemsBean.getCompany_BannerPath())
                .apply(new RequestOptions().placeholder(R.drawable.lanmu_banner_zhanwei))
                .into(iv_companyback);
        Glide.with(mContext).load(itemsBean.getCompany_LogoPath())
                .apply(new RequestOptions().placeholder(R.drawable.zahnwiet_tiezi))
                .into(iv_companylogo);
        tv_companyname.setText(itemsBean.getCompany_name());
        tv_addressname.setText(itemsBean.getComtact_address());
        tv_contactname.setText(itemsBean.getContacts_people());
        // Only "yes", in any letter case, marks the shop as favorited; any other value leaves the
        // flag and the icon as they already are.
        if(itemsBean.getSC_State().toLowerCase().equals("yes")){
            iv_collection.setImageResource(R.mipmap.icon_yishoucangxq);
            isCollection=true;
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collection:
                // Not logged in: shows the login prompt instead of sending the favorite request.
                if (userId.equals("") || userId.equals("0")) {
                    MethodUtils.loginTipForResult(mContext);
                } else {
                    changeCollectionData();
                }
                break;
            case R.id.iv_address:
                // Either coordinate empty gives the invalid-location toast; Company_X goes out as
                // latitude and Company_Y as longitude.
                if(itemsBean.getCompany_X().equals("") || itemsBean.getCompany_Y().equals("")){
                    ToastUtils.showToast(mContext,"无效的地理位置");
                }else{
                    Intent intent=new Intent(mContext, AMapLocationActivity.class);
                    String latitude = itemsBean.getCompany_X();
                    String longitude = itemsBean.getCompany_Y();
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    mContext.startActivity(intent);
                }

                break;
            case R.id.iv_tel:
                telephone();
                break;
                case R.id.iv_companyback:
                    // The banner opens a browser only when it has a link URL.
                    if(!itemsBean.getCompany_BannerPathUrl().equals("")){
                        MethodUtils.jumpBrowser(mContext, itemsBean.getCompany_BannerPathUrl());
                    }

                    break;
            // The QR dialog opens at once while the image loads in the background.
            case  R.id.iv_erweima:
                // The load runs while the dialog is already showing. A save requested before the
                // bitmap arrives is posted once it loads.
                Glide.with(mContext).load(itemsBean.getShareEWMpicpath()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource,Transition<? super Drawable> transition) {
                        // The drawable is cast to BitmapDrawable so the raw bitmap can be posted
                        // for saving.
                        bitmap = ((BitmapDrawable)resource).getBitmap();
                        // Runs a save the user asked for before the image arrived, once, then
                        // clears the flag.
                        if (downloadPending) {
                            downloadPending = false;
                            longClick();
                        }
                    }
                });
                // This header is handed to the dialog as its listener, and onItemJoinClick is the
                // callback that leads to a save.
                ShowQRCodeDialog qrCodeDialog =new ShowQRCodeDialog(mContext,itemsBean.getShareEWMpicpath(),
                        itemsBean.getEnterpriseName(),itemsBean.getCompany_LogoPath()
                ,itemsBean.getEWMpicpath(),this);
                qrCodeDialog.show();
                break;
        }
    }

    /*
    收藏操作数据请求，有成功还是收藏，成功发布还是未收藏
     */
    public void changeCollectionData() {
        // The same URL both adds and removes the favorite, so which key is read from the reply
        // depends on isCollection.
        String url = StringUtils.MALLSALECOLLECTION + "?xxID=" + companyId + "&userID=" + userId + "&ModuleType=ShopDianpu";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The error text matches the action the user tried: removing when already
                // favorited, adding otherwise.
                ToastUtils.showToast(mContext, isCollection ? "取消收藏失败" : "收藏失败");
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Replies whose status is not 200 are dropped silently, and the state and icon
                    // stay unchanged.
                    if (jsonObject.getInt("status") == 200) {
                        if (isCollection) {
                            // A missing key makes getInt throw JSONException, which is only
                            // printed, so the state is left as it was.
                            int QuxiaoSC = jsonObject.getInt("QuxiaoSC");
                            if (QuxiaoSC == 1) {
                                iv_collection.setImageResource(R.mipmap.icon_weishoucangxq);
                                // Same as isCollection = !isCollection; it sets false here because
                                // this branch runs only when isCollection was true.
                                isCollection = isCollection ? false : true;
                            } else {
                                ToastUtils.showToast(mContext, "取消收藏失败");
                            }
                        } else {
                            int ShouCang = jsonObject.getInt("ShouCang");
                            if (ShouCang == 1) {
                                iv_collection.setImageResource(R.mipmap.icon_yishoucangxq);
                                isCollection = isCollection ? false : true;
                            } else {
                                ToastUtils.showToast(mContext, "收藏失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void telephone() {
        // Same login test as the favorite click, but TextUtils.isEmpty also covers a null id.
        if (TextUtils.isEmpty(userId) || userId.equals("0")) {
            MethodUtils.loginTipForResult(mContext);
            return;
        } else {
            if (itemsBean.getContact_phone().equals("")){
                ToastUtils.showToast(mContext,"该商家没有录入联系方式");
            }else{
                // The number is not dialed here; it is posted with the tag "tel" for the event's
                // subscriber to handle.
                EventBus.getDefault().post(new CompanyShopPermissionEvent(itemsBean.getContact_phone(),"tel"));
            }

        }
    }

    @Override
    public void onItemJoinClick(int position) {
        longClick();
    }

    /**
     * Set when a save is asked for before the bitmap exists, and cleared in onResourceReady.
     */
    boolean downloadPending;
    /**
     * Example: the user taps save before the load ends, so bitmap is null, the flag is set and the
     * method returns; when the load ends, bitmap is set, the flag is cleared, and this method runs
     * again and posts the event. A bitmap kept from an earlier QR click makes a save post at once.
     */
    private void longClick() {
        if (bitmap == null) {
            downloadPending = true;
            return;
        }
        EventBus.getDefault().post(new CompanyShopPermissionEvent(bitmap,"download"));
    }
}
