/*
 * Detail screen for a single team order. onCreate binds the views, reads the "dd_id" int extra and
 * starts an asynchronous GET. Gson parses the JSON reply into MyOrderTeamDetailModel, and on
 * success the callback copies the order item's fields into the header image, the title and total,
 * and the detail and info text views. A failed request reaches an empty onError, so the screen
 * keeps its inflated content.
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
import com.example.admin.flycenterpro.model.MyOrderTeamDetailModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

public class MyOrderTeamDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;

    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_totle)
    TextView tv_totle;

    @Bind(R.id.tv_detail1)
    TextView tv_detail1;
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
    @Bind(R.id.tv_info6)
    TextView tv_info6;

    Intent intent;
    /**
     * Order id from the "dd_id" extra. It is 0 when the extra is absent, and that 0 is still sent
     * in the request.
     */
    int id;
    /**
     * Holds the last parsed order item; it is assigned only inside the success branch of the
     * response callback.
     */
    MyOrderTeamDetailModel.FxtitemsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_team_detail);
        ButterKnife.bind(this);
        intent = getIntent();
        id = intent.getIntExtra("dd_id", 0);
        // initData only starts the request; the views its callback writes to were already bound
        // two lines above.
        initData();
        initView();
    }

    private void initView() {
        ll_leftback.setOnClickListener(this);
        ll_title.setOnClickListener(this);
    }

    private void initData() {
        // Example: with id 57 the string appended to StringUtils.ORDERDETAIL is
        // "?type=Flyfeixingtuan&zx_id=57".
        String url = StringUtils.ORDERDETAIL + "?type=Flyfeixingtuan&zx_id=" + id;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                MyOrderTeamDetailModel orderExpDetailModel = gson.fromJson(response, MyOrderTeamDetailModel.class);
                // Views are filled only on status 200, and only while the screen is not yet
                // destroyed (Glide refuses a destroyed activity). Any other status leaves the
                // layout as inflated.
                if (orderExpDetailModel.getStatus() == 200 && !MyOrderTeamDetailActivity.this.isDestroyed()) {
                    bean = orderExpDetailModel.getFxtitems();
                    // The picture loads asynchronously into iv_image, while the text fields below
                    // are set at once without waiting for it.
                    Glide.with(MyOrderTeamDetailActivity.this).load(bean.getPicpath()).into(iv_image);
                    tv_title.setText(bean.getTitle());
                    // The total appears three times: here with a prefix, and without one in
                    // tv_detail4 and tv_info4.
                    tv_totle.setText("总价 : " + bean.getTotal());
                    tv_detail1.setText(bean.getTitle());
                    tv_detail2.setText(bean.getUnit_Price());
                    // Appending "" turns the number into a String. If getNumber returns an int,
                    // this keeps setText from taking the overload that treats an int as a string
                    // resource id.
                    tv_detail3.setText(bean.getNumber() + "");
                    tv_detail4.setText(bean.getTotal());
                    tv_detail5.setText(bean.getBm_name());
                    tv_detail6.setText(bean.getBm_sex());
                    tv_detail7.setText(bean.getBm_age());
                    tv_detail8.setText(bean.getBm_phone());
                    tv_detail9.setText(bean.getBm_email());
                    tv_info1.setText(bean.getOrder_number());
                    tv_info2.setText(bean.getBm_time());
                    tv_info3.setText(bean.getFxt_syqx());
                    tv_info4.setText(bean.getTotal());
                    tv_info5.setText(bean.getPre_data());
                    // The payment label is not read from the model; it is always set to this fixed
                    // text.
                    tv_info6.setText("线下支付");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ll_title also reaches this method but matches no case, so a tap on it does nothing.
            case R.id.ll_leftback:
                finish();
                break;

        }
    }
}
