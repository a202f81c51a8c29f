/*
 * Shows the details of one experience order. onCreate reads the order id from the "dd_id" intent
 * extra, sends an asynchronous GET with type Flytiyan and that id, and then registers click
 * handlers. When the response has status 200 and the activity still exists, the parsed item loads
 * an image and fills seventeen text views. Only the back button's click does anything, and it
 * closes the screen.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.MyOrderExpDetailModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

public class MyOrderExpDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_totle)
    TextView tv_totle;
    @Bind(R.id.tv_detail1)
    TextView tv_detail1;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.tv_detail2)
    TextView tv_detail2;
    @Bind(R.id.tv_detail3)
    TextView tv_detail3;
    @Bind(R.id.tv_detail4)
    TextView tv_detail4;
    @Bind(R.id.tv_detail5)
    TextView tv_detail5;
    @Bind(R.id.tv_detail6)
    TextView tv_detail6;
    @Bind(R.id.tv_detail7)
    TextView tv_detail7;
    @Bind(R.id.tv_detail8)
    TextView tv_detail8;
    @Bind(R.id.tv_detail9)
    TextView tv_detail9;
    @Bind(R.id.tv_detail10)
    TextView tv_detail10;
    @Bind(R.id.tv_info1)
    TextView tv_info1;
    @Bind(R.id.tv_info2)
    TextView tv_info2;
    @Bind(R.id.tv_info3)
    TextView tv_info3;
    @Bind(R.id.tv_info4)
    TextView tv_info4;
    @Bind(R.id.tv_info5)
    TextView tv_info5;
    Intent intent;
    /**
     * Defaults to 0 when the extra is missing, and the request then asks for zx_id=0.
     */
    int id;
    /**
     * Holds the parsed item. It stays null until a response with status 200 arrives.
     */
    MyOrderExpDetailModel.TyitemsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_exp_detail);
        ButterKnife.bind(this);
        // initIntent must run before initData, because the URL reads id; in the reverse order
        // every request would use id 0.
        initIntent();
        initData();
        // The request is asynchronous, so the listeners are in place well before any response
        // arrives.
        initView();
    }

    private void initView() {
        ll_leftback.setOnClickListener(MyOrderExpDetailActivity.this);
        ll_title.setOnClickListener(MyOrderExpDetailActivity.this);
    }

    private void initData() {
        // For example, with id 42 this appends "?type=Flytiyan&zx_id=42" to ORDERDETAIL.
        String url = StringUtils.ORDERDETAIL + "?type=Flytiyan&zx_id=" + id;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            // A failed request shows the user nothing, and the views stay as they were inflated.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                MyOrderExpDetailModel orderExpDetailModel = gson.fromJson(response, MyOrderExpDetailModel.class);
                // The views are filled only on status 200, and only while the screen is not yet
                // destroyed (Glide refuses a destroyed activity). Any other status leaves the
                // layout's default text.
                if (orderExpDetailModel.getStatus() == 200 && !MyOrderExpDetailActivity.this.isDestroyed()) {
                    bean = orderExpDetailModel.getTyitems();
                    Glide.with(MyOrderExpDetailActivity.this).load(bean.getPicpath()).into(iv_image);
                    tv_title.setText(bean.getTitle());
                    // Here the total gets the "总价 : " prefix, while tv_info3 below shows the same
                    // total without it.
                    tv_totle.setText("总价 : " + bean.getTotal());
                    tv_detail1.setText(bean.getJx_name());
                    tv_detail2.setText(bean.getTitle());
                    tv_detail3.setText(bean.getJd_name());
                    tv_detail4.setText(bean.getTiyan_timeduan());
                    tv_detail5.setText(bean.getUnit_Price());
                    tv_detail6.setText(bean.getTyyanrens());
                    tv_detail7.setText(bean.getZx_name());
                    tv_detail8.setText(bean.getZx_sex());
                    tv_detail9.setText(bean.getZx_phone());
                    tv_detail10.setText(bean.getZx_email());
                    tv_info1.setText(bean.getOrder_number());
                    tv_info2.setText(bean.getZx_time());
                    tv_info3.setText(bean.getTotal());
                    tv_info4.setText(bean.getPre_data());
                    // The payment method is fixed text, not a value from the response.
                    tv_info5.setText("线下支付");
                }
            }
        });
    }

    private void initIntent() {
        intent = getIntent();
        id = intent.getIntExtra("dd_id", 0);
    }

    @Override
    public void onClick(View v) {
        // ll_title also routes its clicks here, but it has no case, so taps on it are ignored.
        switch (v.getId()) {
            case R.id.ll_leftback:
                finish();
                break;
        }
    }
}
