/*
 * Entry screen of the order section, with a back row and two rows that each open an order-list
 * screen. onCreate inflates the layout, binds the views and then attaches one shared click
 * handler. In that handler the back row finishes the activity, and each of the other rows starts
 * its own activity with a fixed "type" string extra.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyOrderHomeActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.relative_experience)
    RelativeLayout relative_experience;
    @Bind(R.id.relative_team)
    RelativeLayout relative_team;


    /**
     * Static handle to the latest instance, set in onCreate and used as the Context when the
     * intents are built.
     */
    public static MyOrderHomeActivity instance = null;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_home);
        instance = this;
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // dereferences the bound fields to attach listeners.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ll_leftback.setOnClickListener(this);
        relative_experience.setOnClickListener(this);
        relative_team.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_leftback:
                finish();
                break;
            case R.id.relative_experience:
                // Each click builds a fresh Intent into the shared field, so no extra from an
                // earlier click carries over.
                intent = new Intent(instance, MyOrderExperienceActivity.class);
                intent.putExtra("type", "Flytiyan");
                startActivity(intent);
                break;
            case R.id.relative_team:
                intent = new Intent(instance, MyOrderTeamActivity.class);
                // The same "Flyfeixingtuan" string is sent as the type query parameter by
                // MyOrderTeamDetailActivity when it fetches an order.
                intent.putExtra("type", "Flyfeixingtuan");
                startActivity(intent);
                break;
        }
    }
}
