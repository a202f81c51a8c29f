/*
 * Shows one group-buy record. onCreate binds the views, reads recordId and orderId from the
 * launching intent, and calls initData, which fetches the record asynchronously, parses it with
 * Gson and fills the views. While the record is still open, a CountDownTimer counts down to its
 * end time and then calls initData again to reload. The timer is kept in countDownCounters so that
 * a reload or onDestroy can cancel it. The destroyed flag and the static instance are the state
 * shared between the lifecycle methods and the async callbacks, and onClick acts only on back and
 * share until a record has loaded.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.FightGroupDetailModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * Implementing View.OnClickListener lets the one onClick serve as the target of every listener
 * that the binder attaches.
 */
public class FightGroupDetailActivity extends AppCompatActivity implements View.OnClickListener{
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_headimage)
    ImageView iv_headimage;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.tv_group_count)
    TextView tv_group_count;
    @Bind(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @Bind(R.id.tv_goodsname)
    TextView tv_goodsname;
    @Bind(R.id.tv_goodsguige)
    TextView tv_goodsguige;
    @Bind(R.id.tv_pinPrice)
    TextView tv_pinPrice;
    @Bind(R.id.tv_goodsprice)
    TextView tv_goodsprice;
    @Bind(R.id.tv_goodscount)
    TextView tv_goodscount;
    @Bind(R.id.tv_need_count)
    TextView tv_need_count;
    @Bind(R.id.tv_operate)
    TextView tv_operate;
    @Bind(R.id.tv_godetail)
    TextView tv_godetail;
    @Bind(R.id.tv_guizedetail)
    TextView tv_guizedetail;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_need_day)
    TextView tv_need_day;
    @Bind(R.id.tv_need_hour)
    TextView tv_need_hour;
    @Bind(R.id.tv_need_minutes)
    TextView tv_need_minutes;
    @Bind(R.id.tv_need_seconds)
    TextView tv_need_seconds;
    @Bind(R.id.ll_time)
    LinearLayout ll_time;
    @Bind(R.id.tv_fight_state)
    TextView tv_fight_state;
    /**
     * Shared by both intent-starting cases in onClick; each click overwrites it before calling
     * startActivity.
     */
    Intent intent;
    /**
     * Set in onCreate and onResume, cleared in onDestroy, and used as the Context for toasts,
     * Glide and intents, including from network and timer callbacks.
     */
    public static FightGroupDetailActivity instance=null;
    /**
     * Appended directly to the request URL, so a missing extra becomes the text "null" in the
     * query.
     */
    String recordId;
    /**
     * Defaults to 0 when the launching intent carries no orderId.
     */
    int orderId;
    /**
     * Keyed by tv_need_count.hashCode(), so it holds at most one timer for this screen.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    /**
     * First item of the last response whose status was 200; it stays null until then, which is
     * what onClick checks.
     */
    FightGroupDetailModel.ItemsBean itemsBean;
    /**
     * Set in onDestroy; both network callbacks check it first so they return before touching
     * views.
     */
    private boolean destroyed;
    String sb;
    @Bind(R.id.ll_goods)
    LinearLayout ll_goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fight_group_detail);
        ButterKnife.bind(this);
        // Set before initData so the callbacks have a non-null context to pass to ToastUtils and
        // Glide.
        instance=this;
        // Must exist before initData, which reads it and stores a timer in it.
        countDownCounters=new SparseArray<CountDownTimer>();
        tv_title.setText("拼团详情");
        iv_search.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        recordId=getIntent().getStringExtra("recordId");
        orderId=getIntent().getIntExtra("orderId",0);
        initData();
    }

    private void initData() {
        // Shown until either callback hides it; onResponse hides it even when the status is not
        // 200.
        rl_loading.setVisibility(View.VISIBLE);
        // For example, recordId "12" and orderId 5 give FIGHRGROUPDETAIL +
        // "?PintuanRecordID=12&OrderID=5"; neither value is URL-encoded.
        String url=StringUtils.FIGHRGROUPDETAIL+"?PintuanRecordID="+recordId+"&OrderID="+orderId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (destroyed) return;
                ToastUtils.showToast(instance,"网络异常");
                rl_loading.setVisibility(View.GONE);
            }


            @Override
            public void onResponse(String response) {
                if (destroyed) return;
                Gson gson=new Gson();
                final FightGroupDetailModel fightGroupDetailModel = gson.fromJson(response, FightGroupDetailModel.class);
                // Only status 200 fills the views; any other status leaves them unchanged and just
                // hides the loader. Items must hold at least one entry, because get(0) throws on
                // an empty list.
                if (fightGroupDetailModel.getStatus()==200){
                    itemsBean = fightGroupDetailModel.getItems().get(0);
                    tv_goodsname.setText(itemsBean.getShangjiaTitle());
                    tv_goodscount.setText("X"+itemsBean.getOrderCount());
                    tv_goodsguige.setText(itemsBean.getGuigeName());
                    tv_goodsprice.setText("单买价"+itemsBean.getShouMaiPrice());
                    tv_pinPrice.setText("拼团价"+itemsBean.getPintuanPrice());
                    tv_username.setText(itemsBean.getHeadUserName());
                    tv_group_count.setText("发起了"+itemsBean.getPintuanRS()+"人团");
                    Glide.with(instance).load(itemsBean.getShangjFMpic()).into(iv_goods_image);
                    Glide.with(instance).load(itemsBean.getHeadUserToux()).into(iv_headimage);
                    tv_guizedetail.setText(itemsBean.getPT_StepHint());
                    //状态
                    if (!TextUtils.isEmpty(itemsBean.getPintuanState())){
                        if (itemsBean.getPintuanState().equals("拼团中")){
                            ll_time.setVisibility(View.VISIBLE);
                            tv_fight_state.setVisibility(View.GONE);
                            iv_status.setImageResource(R.mipmap.icon_pintuanzhongxq);
                            tv_operate.setText("邀请好友参团");
                            // The result is subtracted from System.currentTimeMillis(), so
                            // remaining is a duration in milliseconds; an end time 90,000 ms ahead
                            // gives a 90-second countdown.
                            long time = TimerUtils.timeStrToSecond(itemsBean.getPintuanEndTime(), 0);
                            long remaining=time-System.currentTimeMillis();
                            tv_need_count.setText(Html.fromHtml("还差"+itemsBean.getPintuanSYRS()+"人拼团成功，剩余时间"));
                            // Cancels the timer from an earlier load, including the reload that
                            // onFinish triggers, so two timers never write to the same four views.
                            CountDownTimer countDownTimer = countDownCounters.get(tv_need_count.hashCode());
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // If the end time has already passed, no timer starts and the four
                            // fields keep whatever they last showed.
                            if (remaining>0) {
                                // Ticks every 1000 ms; each tick turns the remaining milliseconds
                                // into four strings, read by index 0 to 3 as day, hour, minute and
                                // second.
                                countDownTimer = new CountDownTimer(remaining, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        List<String> dates = TimerUtils.formatBackDuringPin(millisUntilFinished);
                                        tv_need_day.setText(dates.get(0));
                                        tv_need_hour.setText(dates.get(1));
                                        tv_need_minutes.setText(dates.get(2));
                                        tv_need_seconds.setText(dates.get(3));

                                    }

                                    @Override
                                    public void onFinish() {
                                        // At zero the record is fetched again, so the screen shows
                                        // the state the server now reports; if it is still open
                                        // with time left, a new timer starts.
                                        initData();
                                    }
                                }.start();
                                // Stored under the same key that the cancel above and onDestroy
                                // read.
                                countDownCounters.put(tv_need_count.hashCode(), countDownTimer);
                            }
                        }else if (itemsBean.getPintuanState().equals("拼团成功")){
                            iv_status.setImageResource(R.mipmap.icon_pintuanchenggongxq);
                            tv_operate.setText("查看更多拼团");
                            tv_fight_state.setVisibility(View.VISIBLE);
                            tv_fight_state.setText("拼团成功");
                            ll_time.setVisibility(View.GONE);
                        }else{
                            iv_status.setImageResource(R.mipmap.icon_pintuanshibaixq);
                            tv_operate.setText("查看更多拼团");
                            tv_fight_state.setVisibility(View.VISIBLE);
                            tv_fight_state.setText("拼团失败");
                            ll_time.setVisibility(View.GONE);
                        }
                    }
                }
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the static reference back at this activity whenever it returns to the foreground,
        // in case another instance replaced it.
        instance=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set first so that network callbacks still in flight return early.
        destroyed=true;
        // Cleared only while it still points here, so a newer instance that set it in its own
        // onCreate or onResume keeps it.
        if (instance==this) instance=null;
        // Cancels the running countdown so that its onFinish cannot call initData after
        // destruction.
        CountDownTimer countDownTimer = countDownCounters.get(tv_need_count.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.iv_leftback,R.id.tv_operate,R.id.tv_godetail,R.id.iv_share,R.id.ll_goods})
    @Override
    public void onClick(View v) {
        // Until a record has loaded, only back and share respond; every other case reads itemsBean
        // and would throw on null.
        if (itemsBean==null && v.getId()!=R.id.iv_leftback && v.getId()!=R.id.iv_share) return;
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_operate:
                // Each of the three states only shows a toast, and a null or empty state does
                // nothing.
                if (!TextUtils.isEmpty(itemsBean.getPintuanState())){
                    if (itemsBean.getPintuanState().equals("拼团中")){
                        //邀请好友参团
                        ToastUtils.showToast(instance,"邀请好友参团");
                    }else if (itemsBean.getPintuanState().equals("拼团成功")){
                        //拼团成功
                        ToastUtils.showToast(instance,"查看更多拼团");
                    }else{
                        //拼团失败
                        ToastUtils.showToast(instance,"查看更多拼团");
                    }
                }
                break;
            case R.id.iv_share:
                //分享
                ToastUtils.showToast(instance,"分享");
                break;
            case R.id.tv_godetail:
                //查看拼团规则详情
                intent = new Intent(instance, FlyCircleShareActivity.class);
                intent.putExtra("title","拼团规则");
                intent.putExtra("url",itemsBean.getPT_DetailRulesUrl());
                startActivity(intent);
                break;
            case R.id.ll_goods:
                //跳转商品详情
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                // Passes the record's ShangjiaID as "sale_id" and marks the visit with type
                // "pintuan" for the product detail screen.
                intent.putExtra("sale_id", itemsBean.getShangjiaID());
                intent.putExtra("type", "pintuan");
                startActivity(intent);
                break;
        }
    }
}
