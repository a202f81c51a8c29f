/*
 * Shows the offline remittance screen. It binds the payment, bank and upload views, sets the
 * title, and handles only the back button, which closes the activity.
 */
package com.raldetix.mall.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.GridViewForScroll;

public class UnderlinePayActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_paymoney)
    TextView tv_paymoney;
    @Bind(R.id.tv_paymoneytips)
    TextView tv_paymoneytips;
    @Bind(R.id.tv_companyname)
    TextView tv_companyname;
    @Bind(R.id.tv_openbank)
    TextView tv_openbank;
    @Bind(R.id.tv_banknumber)
    TextView tv_banknumber;
    @Bind(R.id.tv_copy)
    TextView tv_copy;
    @Bind(R.id.tv_uploadtip)
    TextView tv_uploadtip;
    @Bind(R.id.gv_image)
    GridViewForScroll gv_image;

    /**
     * This field is assigned in initView.
     */
    public static UnderlinePayActivity instance = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underline_pay);
        // Binding has to come before initView, which uses tv_title and iv_leftback.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        instance = this;
        tv_title.setText("线下汇款");
        iv_leftback.setOnClickListener(this);
    }


    /**
     * iv_leftback is the only view that gets this listener, so it is the only case that can arrive
     * here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;

            default:
                break;
        }

    }
}
