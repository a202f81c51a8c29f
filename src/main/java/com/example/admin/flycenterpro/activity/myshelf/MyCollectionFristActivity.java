/*
 * Entry screen for the user's collections. It finds the back button and five collection rows by id
 * and makes itself the click listener for all of them. Each row opens a listing screen and passes
 * a type extra that names the category. Goods open MyCollectionGoodsActivity, three categories
 * share MyCollectionListActivity and differ only in their type value, and the last one opens
 * MyCollectionBaseActivity. The back button closes the screen.
 */
package com.example.admin.flycenterpro.activity.myshelf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.MyCollectionBaseActivity;
import com.example.admin.flycenterpro.activity.MyCollectionGoodsActivity;
import com.example.admin.flycenterpro.activity.MyCollectionListActivity;

/**
 * 我的收藏首页
 */
public class MyCollectionFristActivity extends AppCompatActivity implements View.OnClickListener{
    private LinearLayout iv_leftback;
    private TextView tv_title;
    private LinearLayout collection_goods,collection_message,collection_jxbk,collection_fxdt,collection_fxjd;
    /**
     * Reused for every click; it only ever holds the intent that was launched last.
     */
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_frist2);
        // These lookups need setContentView to have run first, and each cast assumes the layout
        // declares that id as a LinearLayout.
        collection_goods = (LinearLayout) findViewById(R.id.collection_goods);
        collection_message = (LinearLayout) findViewById(R.id.collection_message);
        collection_jxbk = (LinearLayout) findViewById(R.id.collection_jxbk);
        collection_fxdt = (LinearLayout) findViewById(R.id.collection_fxdt);
        collection_fxjd = (LinearLayout) findViewById(R.id.collection_fxjd);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的收藏");
        iv_leftback = (LinearLayout) findViewById(R.id.iv_leftback);
        // All six views share this one listener, so onClick tells them apart by view id.
        iv_leftback.setOnClickListener(this);
        collection_goods.setOnClickListener(this);
        collection_message.setOnClickListener(this);
        collection_jxbk.setOnClickListener(this);
        collection_fxdt.setOnClickListener(this);
        collection_fxjd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.collection_goods:
                intent = new Intent(MyCollectionFristActivity.this, MyCollectionGoodsActivity.class);
                // The type extra is the only data handed to the next screen; its value must match
                // what that screen expects.
                intent.putExtra("type", "goods");
                startActivity(intent);
                break;
            case R.id.collection_message:
                // This branch and the next two open the same screen and differ only in the type
                // string.
                intent = new Intent(MyCollectionFristActivity.this, MyCollectionListActivity.class);
                intent.putExtra("type", "Flyzixun");
                startActivity(intent);
                break;
            case R.id.collection_jxbk:
                intent = new Intent(MyCollectionFristActivity.this, MyCollectionListActivity.class);
                intent.putExtra("type", "Fjxs");
                startActivity(intent);
                break;
            case R.id.collection_fxdt:
                intent = new Intent(MyCollectionFristActivity.this, MyCollectionListActivity.class);
                intent.putExtra("type", "Fxqspace");
                startActivity(intent);
                break;
            case R.id.collection_fxjd:
                // This is the one category that opens MyCollectionBaseActivity instead of the
                // shared list screen.
                intent = new Intent(MyCollectionFristActivity.this, MyCollectionBaseActivity.class);
                intent.putExtra("type", "Fxjd");
                startActivity(intent);
                break;
        }
    }
}
