/*
 * A page with three tappable rows, of which only rl_sp acts, by opening the video mode selection
 * activity. BasePager's constructor calls initView. initView inflates add_pager, binds the three
 * fields through ButterKnife and then makes this object their click listener. Binding has to come
 * first, because initViews dereferences the bound fields.
 */
package com.example.admin.flycenterpro.pager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.SelectVideoModeActivity;

public class AddPager extends BasePager implements View.OnClickListener {
    Intent intent;
    @Bind(R.id.rl_tz)
    RelativeLayout rl_tz;
    @Bind(R.id.rl_tp)
    RelativeLayout rl_tp;
    @Bind(R.id.rl_sp)
    RelativeLayout rl_sp;

    public AddPager(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View initView() {
        // Inflated with no parent, so the caller decides where the root view is attached.
        view = View.inflate(context, R.layout.add_pager, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        rl_tz.setOnClickListener(this);
        rl_tp.setOnClickListener(this);
        rl_sp.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps on rl_tz and rl_tp reach the default branch and do nothing.
        switch (v.getId()) {
            case R.id.rl_sp:
                intent = new Intent(context, SelectVideoModeActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;

        }
    }
}
