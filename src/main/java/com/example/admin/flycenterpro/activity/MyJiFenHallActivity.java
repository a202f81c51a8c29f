/*
 * Shows the points mall layout, with one behaviour: the bound back button closes the screen.
 * ButterKnife.bind must run before the listener is set, because it fills ll_leftback.
 */
package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/*
积分商城
* */
public class MyJiFenHallActivity extends AppCompatActivity {

    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ji_fen_hall);
        ButterKnife.bind(this);
        ll_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
