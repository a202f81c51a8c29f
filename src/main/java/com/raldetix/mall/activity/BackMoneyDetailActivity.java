/*
 * Shows the detail of one refund request and lets the user act on it. onCreate binds the views and
 * reads the order and refund ids from the launching intent, plus the user id and token from shared
 * preferences. initData then posts them as JSON to the detail endpoint, and its success callback
 * fills the screen from the first returned item, choosing visible panels by the refund state
 * string and, for one state, starting a countdown kept in countDownCounters. onResume and a
 * successful cancelBackMoney both call initData again, and itemsBean from the latest load is
 * shared with the click handlers and the phone-permission callback.
 */
package com.raldetix.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.BackMoneyDetailModel;
import com.google.gson.Gson;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BackMoneyDetailActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Timers are keyed by the hash code of the view they update; only tv_time is used as a key, so
     * at most one timer is kept, and a reload cancels the previous one before storing another.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Set to this in onCreate and used as the Context or activity inside anonymous callbacks and
     * the inner adapter.
     */
    public BackMoneyDetailActivity instance=null;
    /**
     * Both default to 0 when the intent lacks the extra; they go unchanged into every request and
     * into the screens started from onClick.
     */
    int backMoneyId = 0, orderId = 0;
    /**
     * Read from preferences in onCreate with defaults, and sent with both the detail and cancel
     * requests.
     */
    String userid, userToken;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;

    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_backmoney_state)
    TextView tv_backmoney_state;

    @Bind(R.id.tv_time)
    TextView tv_time;

    @Bind(R.id.rl_apply_again)
    RelativeLayout rl_apply_again;

    @Bind(R.id.tv_apply_again)
    TextView tv_apply_again;

    @Bind(R.id.tv_backmoneysay)
    TextView tv_backmoneysay;

    /**
     * Shared by the navigation cases in onClick; each case overwrites it before starting its
     * screen.
     */
    Intent intent;

    @Bind(R.id.iv_goods_image)
    ImageView iv_goods_image;

    @Bind(R.id.tv_goodsname)
    TextView tv_goodsname;

    @Bind(R.id.tv_goodsguige)
    TextView tv_goodsguige;

    @Bind(R.id.tv_goodsprice)
    TextView tv_goodsprice;

    @Bind(R.id.tv_goodscount)
    TextView tv_goodscount;

    @Bind(R.id.tv_apply_time)
    TextView tv_apply_time;

    @Bind(R.id.tv_backmoney_number)
    TextView tv_backmoney_number;

    @Bind(R.id.tv_backmoney_reason)
    TextView tv_backmoney_reason;

    @Bind(R.id.tv_backmoney_price)
    TextView tv_backmoney_price;

    @Bind(R.id.tv_backmoney_message)
    TextView tv_backmoney_message;

    @Bind(R.id.gv_contentImage)
    NineGridImageView gv_contentImage;

    @Bind(R.id.rl_contactshop)
    RelativeLayout rl_contactshop;

    @Bind(R.id.rl_call_phone)
    RelativeLayout rl_call_phone;

    @Bind(R.id.rl_bottom_operate)
    RelativeLayout rl_bottom_operate;

    @Bind(R.id.tv_cancel_backmoney)
    TextView tv_cancel_backmoney;

    @Bind(R.id.tv_voucher)
    TextView tv_voucher;

    @Bind(R.id.ll_backmoney_voucher)
    LinearLayout ll_backmoney_voucher;

    @Bind(R.id.ll_backmoney_message)
    LinearLayout ll_backmoney_message;

    @Bind(R.id.ll_goods)
    LinearLayout ll_goods;

    @Bind(R.id.rl_money)
    RelativeLayout rl_money;

    @Bind(R.id.tv_summoney)
    TextView tv_summoney;

    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    /**
     * Holds the first item of the latest successful response, or null until one arrives; onClick
     * and onPermissionsGranted check it before use.
     */
    BackMoneyDetailModel.ItemsBean itemsBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money_detail);
        // Fields must be bound before anything below touches a view, including initData showing
        // rl_loading.
        ButterKnife.bind(this);
        instance = this;
        // Created before the first request so the success callback can look up and store a timer.
        countDownCounters=new SparseArray<>();
        backMoneyId = getIntent().getIntExtra("bId", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        iv_rightmenu.setVisibility(View.GONE);
        tv_title.setText("退款详情");
        initData();
    }

    private void initData() {
        // The overlay stays up until onFinished hides it, which xUtils calls after success, error
        // or cancel alike.
        rl_loading.setVisibility(View.VISIBLE);
        String url = StringUtils.BACKMONEYDETAIL;
        RequestParams params = new RequestParams(url);
        // The map below is serialised by org.json into this JSON body, with the ids as numbers and
        // the credentials as strings.
        params.setAsJsonContent(true);
        Map map = new HashMap();
        map.put("OrderID", orderId);
        map.put("RefundRecordID", backMoneyId);
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        params.setBodyContent(new JSONObject(map).toString());
        // xUtils delivers these callbacks on the main thread, which is why they can update views
        // directly.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BackMoneyDetailModel backMoneyDetailModel = gson.fromJson(result, BackMoneyDetailModel.class);
                // Any status other than 200 leaves the views as they were; only the loading
                // overlay is hidden, by onFinished.
                if (backMoneyDetailModel.getStatus() == 200) {
                    // Only the first item is used, and every view below is filled from it.
                    itemsBean = backMoneyDetailModel.getItems().get(0);
                    tv_backmoney_state.setText(itemsBean.getRefundState());
                    tv_time.setText(itemsBean.getRefuseEndTime());
                    // Four state strings pick which panels show. A state matching none of them
                    // leaves visibility as the layout or the previous load set it, while the goods
                    // and refund fields below are still filled.
                    if (itemsBean.getRefundState().equals("请等待商家处理")) {
                        tv_backmoneysay.setVisibility(View.VISIBLE);
                        rl_apply_again.setVisibility(View.GONE);
                        rl_money.setVisibility(View.GONE);
                        long sec = 0;
                        // A time string containing '-' is parsed by TimerUtils with mode 1, and
                        // any other string with mode 0.
                        if (itemsBean.getRefuseEndTime().contains("-")) {
                            sec = TimerUtils.timeStrToSecond(itemsBean.getRefuseEndTime(), 1);
                        } else {
                            sec = TimerUtils.timeStrToSecond(itemsBean.getRefuseEndTime(), 0);
                        }
                        // The difference is the countdown length in milliseconds; for example,
                        // 90000 gives about 90 ticks one second apart before onFinish.
                        long timer = sec - System.currentTimeMillis();
                        // A timer from an earlier load is cancelled first, so reloading from
                        // onResume or after a cancel does not leave two timers writing to tv_time.
                        CountDownTimer cdt = countDownCounters.get(tv_time.hashCode());
                        if(cdt!=null){
                            cdt.cancel();
                        }
                        // A deadline already reached (timer zero or negative) skips the countdown
                        // and shows zero time at once.
                        if(timer>0){
                            cdt = new CountDownTimer(timer, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tv_time.setText("还剩 "+TimerUtils.formatBackDuring(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                 tv_time.setText("00:00:00");
                                }
                            }.start();
                            // Stored so the next load and onDestroy can cancel it.
                            countDownCounters.put(tv_time.hashCode(),cdt);
                        }else{
                            tv_time.setText("00:00:00");
                        }
                        tv_backmoneysay.setText("● 如商家拒绝，您可以再次提交申请，商家会重新处理。\n● 如商家超时未处理，退货申请将默认同意退款。");
                    } else if (itemsBean.getRefundState().equals("已取消退款")) {
                        tv_backmoneysay.setVisibility(View.GONE);
                        rl_apply_again.setVisibility(View.GONE);
                        rl_bottom_operate.setVisibility(View.GONE);
                        rl_money.setVisibility(View.VISIBLE);
                    } else if (itemsBean.getRefundState().equals("退款成功")) {
                        tv_backmoneysay.setVisibility(View.GONE);
                        rl_apply_again.setVisibility(View.GONE);
                        rl_bottom_operate.setVisibility(View.GONE);
                        rl_money.setVisibility(View.VISIBLE);
                    } else if (itemsBean.getRefundState().equals("商家已拒绝")) {
                        tv_backmoneysay.setVisibility(View.VISIBLE);
                        rl_apply_again.setVisibility(View.VISIBLE);
                        rl_bottom_operate.setVisibility(View.GONE);
                        rl_money.setVisibility(View.GONE);
                        tv_backmoneysay.setText("● 拒绝原因: " + itemsBean.getRefundReason() + "\n● 拒绝说明: " + itemsBean.getRefundExplain() + "\n● 您可以再次提交申请，商家会重新处理。");
                    }
                    // Glide is tied to this activity, so the image load stops if the activity is
                    // destroyed.
                    Glide.with(instance)
                            .load(itemsBean.getShangjiaFMpic())
                            .into(iv_goods_image);
                    tv_goodsname.setText(itemsBean.getShangjiaTitle());
                    tv_goodsguige.setText(itemsBean.getGuigeName());
                    // The unit is appended only when present; for example, price "12" with unit
                    // "kg" shows "12/kg", and with no unit just "12".
                    if (!TextUtils.isEmpty(itemsBean.getMarketZDPriceDW())) {
                        tv_goodsprice.setText(itemsBean.getUnitPrice() + "/" + itemsBean.getMarketZDPriceDW());
                    } else {
                        tv_goodsprice.setText(itemsBean.getUnitPrice());
                    }
                    tv_goodscount.setText("X" + itemsBean.getGoodsOrderCount());
                    tv_apply_time.setText("申请时间: " + itemsBean.getRefundTime());
                    tv_backmoney_number.setText("退款编号: " + itemsBean.getRefundNumber());
                    tv_backmoney_reason.setText("退款原因: " + itemsBean.getRefundReason());
                    // Only the amount is wrapped in a coloured font tag; Html.fromHtml turns the
                    // whole label into styled text.
                    String totalPrice = "<font color='#ee252b'>" + itemsBean.getRefundAmount() + "</font>";
                    tv_backmoney_price.setText(Html.fromHtml("退款金额: " + totalPrice));
                    tv_summoney.setText(itemsBean.getRefundAmount());
                    if (!TextUtils.isEmpty(itemsBean.getRefundExplain())) {
                        ll_backmoney_message.setVisibility(View.VISIBLE);
                        tv_backmoney_message.setText(itemsBean.getRefundExplain());
                    } else   ll_backmoney_message.setVisibility(View.GONE);
                    // The grid displays thumbnails from ListPicItems, while the adapter keeps
                    // YuanPicItems for the full-size viewer; both lists come from the same item.
                    if (itemsBean.getListPicItems() != null && itemsBean.getListPicItems().size() != 0) {
                        ll_backmoney_voucher.setVisibility(View.VISIBLE);
                        gv_contentImage.setAdapter(new MyNineGridImageViewAdapter(itemsBean.getYuanPicItems()));
                        gv_contentImage.setImagesData(itemsBean.getListPicItems());
                    } else {
                        ll_backmoney_voucher.setVisibility(View.GONE);
                    }
                }
            }

            // Nothing is shown on failure; onFinished still hides the loading overlay.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                rl_loading.setVisibility(View.GONE);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer stored under tv_time's key so it stops updating the view once the
        // activity is gone.
        CountDownTimer cdt = countDownCounters.get(tv_time.hashCode());
        if (cdt != null) {
            cdt.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reached after the call-phone request. The phone number comes from the loaded item, so a
     * grant before any load has succeeded only shows a toast.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (itemsBean == null) {
            ToastUtils.showToast(instance, "获取电话失败");
        } else {
            MethodUtils.call(instance, itemsBean.getSellerPhone());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only for permissions the user has blocked from being asked
        // again; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @OnClick({R.id.iv_leftback, R.id.tv_apply_again, R.id.tv_voucher, R.id.ll_goods, R.id.rl_contactshop, R.id.tv_cancel_backmoney, R.id.rl_call_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_cancel_backmoney:
                // cancelBackMoney runs only from the positive button; the negative handler does
                // nothing.
                DialogUIUtils.showAlert(instance, "提示", "确定要取消退款吗？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        cancelBackMoney();
                    }

                    @Override
                    public void onNegative() {
                    }
                }).show();
                break;
            case R.id.tv_voucher:
                // Both ids are passed so the voucher screen refers to this same order and refund.
                intent = new Intent(instance, AddRefundVoucherActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("bId", backMoneyId);
                startActivity(intent);
                break;
            case R.id.tv_apply_again:
                // Only orderId is forwarded here, not the refund id.
                intent = new Intent(instance, ApplyBackMoneyActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.ll_goods:
                // Without loaded data there is no seller id to open, so the tap is ignored.
                if (itemsBean == null) {
                    break;
                }
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                intent.putExtra("sale_id", itemsBean.getShangjiaID());
                startActivity(intent);
                break;
            case R.id.rl_contactshop:
                // This tap only shows a toast.
                ToastUtils.showToast(instance, "联系卖家");
                break;
            case R.id.rl_call_phone:
                // Uses request code 100 and the permissions in MethodUtils.PERMS_WRITE5. The call
                // itself happens in onPermissionsGranted, which EasyPermissions also calls
                // directly when the permissions are already held.
                EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE5);
                break;
        }
    }

    /**
     * Posts the same ids and credentials as initData plus a Type field, then reloads the detail on
     * status 200 so the screen shows the new state.
     */
    private void cancelBackMoney() {
        String url = StringUtils.CANCELBACKMONEY;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        Map map = new HashMap();
        map.put("Type", "CancelRefund");
        map.put("OrderID", orderId);
        map.put("RefundRecordID", backMoneyId);
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A body that is not JSON, or that lacks status, throws JSONException, which
                    // is only printed, so no toast appears in that case.
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        initData();
                        ToastUtils.showToast(instance, "取消退款成功");
                    } else {
                        ToastUtils.showToast(instance, "取消退款失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or server failure shows the same failure toast as a non-200 status.
                ToastUtils.showToast(instance, "取消退款失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, for example after returning from the
        // voucher or reapply screens.
        initData();
    }

    /**
     * Adapter for the evidence grid: each grid cell loads its thumbnail path, while the list
     * passed to the constructor supplies the paths handed to the viewer on tap.
     */
    class MyNineGridImageViewAdapter extends NineGridImageViewAdapter<BackMoneyDetailModel.ItemsBean.ListPicItemsBean> {
        private List<BackMoneyDetailModel.ItemsBean.YuanPicItemsBean> YuanItemsBean;
        public MyNineGridImageViewAdapter(List<BackMoneyDetailModel.ItemsBean.YuanPicItemsBean> yuanItemsBean) {
            this.YuanItemsBean = yuanItemsBean;
        }
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, BackMoneyDetailModel.ItemsBean.ListPicItemsBean picitemsBean) {
            // One drawable serves both as placeholder while loading and as fallback when the load
            // fails.
            Picasso.with(context).load(picitemsBean.getPicpath()).placeholder(R.drawable.zahnwiet_tiezi).error(R.drawable.zahnwiet_tiezi).into(imageView);

        }

        @Override
        protected ImageView generateImageView(Context context) {
            // Keeps the default image view; only the picture loaded into it is customised.
            return super.generateImageView(context);
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<BackMoneyDetailModel.ItemsBean.ListPicItemsBean> list) {
            // Paths come from the YuanPicItems list, not the thumbnail list, so the viewer opens
            // the full-size images.
            ArrayList<String> picList=new ArrayList<>();
            List<BackMoneyDetailModel.ItemsBean.YuanPicItemsBean> shown = YuanItemsBean;
            int start = 0;
            // the viewer shows at most six original pictures
            if(YuanItemsBean.size()>6){
                // A six-entry window that contains the tapped picture is shown. The field keeps
                // the full list.
                start = Math.min(Math.max(index - 5, 0), YuanItemsBean.size() - 6);
                // For example, with 9 entries and index 7, start is min(max(2,0),3)=2, so entries
                // 2 to 7 are shown and Index becomes 5. With index 1, start is 0 and Index stays
                // 1.
                shown = YuanItemsBean.subList(start, start + 6);
            }
            // With six or fewer entries the whole list is used and start stays 0, so Index equals
            // the tapped index.
            for (int i=0;i<shown.size();i++){
                picList.add(shown.get(i).getPicpath());
            }
            Intent intent=new Intent(instance, PhotoViewMineActivity.class);
            // PhotoList carries the path strings in window order.
            intent.putExtra("PhotoList",picList);
            // The tapped position, relative to the shown window, is passed as the start index into
            // the original-picture list.
            intent.putExtra("Index",index - start);
            startActivity(intent);
        }
    }
}
