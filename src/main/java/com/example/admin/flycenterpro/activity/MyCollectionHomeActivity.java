/*
 * A screen titled 我的收藏 with a back control and six clickable rows, the activity itself acting as
 * the one click listener for all of them. Each row starts one of four activities and passes a
 * "type" string extra that tells them apart. The back control only finishes the screen. onCreate
 * must run its steps in order: inflate the layout, bind the fields, then attach listeners. A
 * static field exposes the live activity to other code.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyCollectionHomeActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.relative_information)
    RelativeLayout relative_information;
    @Bind(R.id.relative_goods)
    RelativeLayout relative_goods;
    @Bind(R.id.relative_shop)
    RelativeLayout relative_shop;
    @Bind(R.id.relative_sale)
    RelativeLayout relative_sale;
    @Bind(R.id.relative_base)
    RelativeLayout relative_base;
    @Bind(R.id.relative_space)
    RelativeLayout relative_space;
    /**
     * Reused for each click; it holds only the most recently launched Intent.
     */
    Intent intent;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance has been
     * created or the last one has been destroyed.
     */
    public static MyCollectionHomeActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the required-view lookups find
        // nothing and fail.
        setContentView(R.layout.activity_my_collection_home);
        instance = this;
        ButterKnife.bind(this);
        // Runs after binding because initView dereferences every bound field.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static field in its own onCreate.
        // Destroying the older one must not null the newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        ll_leftback.setOnClickListener(this);
        tv_title.setText("我的收藏");
        relative_information.setOnClickListener(this);
        relative_goods.setOnClickListener(this);
        relative_shop.setOnClickListener(this);
        relative_sale.setOnClickListener(this);
        relative_base.setOnClickListener(this);
        relative_space.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not matched here fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.iv_leftback://返回
                finish();
                break;
            // The information, sale and space rows all open MyCollectionListActivity and differ
            // only by the type extra: "Flyzixun", "Fjxs" or "Fxqspace".
            case R.id.relative_information:
                // The Context is the static instance, which is this activity unless a later
                // instance has since overwritten it.
                intent = new Intent(instance,MyCollectionListActivity.class);
                intent.putExtra("type","Flyzixun");
                startActivity(intent);
                break;
            case R.id.relative_sale:
                intent = new Intent(instance,MyCollectionListActivity.class);
                intent.putExtra("type","Fjxs");
                startActivity(intent);
                break;
            // The base, goods and shop rows each open their own activity, with type "Fxjd",
            // "goods" or "shop".
            case R.id.relative_base:
                intent = new Intent(instance,MyCollectionBaseActivity.class);
                intent.putExtra("type","Fxjd");
                startActivity(intent);
                break;
            case R.id.relative_space:
                intent = new Intent(instance,MyCollectionListActivity.class);
                intent.putExtra("type","Fxqspace");
                startActivity(intent);
                break;
            case R.id.relative_goods:
                intent = new Intent(instance,MyCollectionGoodsActivity.class);
                intent.putExtra("type","goods");
                startActivity(intent);
                break;
            case R.id.relative_shop:
                intent = new Intent(instance,MyCollectionShopActivity.class);
                intent.putExtra("type","shop");
                startActivity(intent);
                break;
        }
    }
}
