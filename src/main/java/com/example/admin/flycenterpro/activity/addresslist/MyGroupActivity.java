/*
 * Shows a single page listing the group chats the user created or joined, with a header button
 * that starts group creation by inviting friends. onCreate binds the views, builds the single
 * MyCircleJoinFragment page with type "Qunlist" and attaches the clicks. The shared
 * MethodUtils.isfirstCome flag decides whether onResume tells that fragment to reload.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CreateInvateFriendActivity;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.fragment.MyCircleJoinFragment;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate and used as the Intent context in onClick. Cleared on destroy only if no
     * newer instance has replaced it.
     */
    public static MyGroupActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;

    Intent intent;
    List<SelectItem> lists;
    MyCircleJoinFragment fragment1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        instance = this;
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void initData() {
        // Set to true so the onResume that follows creation does not reload the page.
        MethodUtils.isfirstCome = true;
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_title.setText("群聊列表");
        tv_manage.setText("创建");
        lists = new ArrayList<>();
        fragment1 = new MyCircleJoinFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type","Qunlist");
        fragment1.setArguments(bundle);

        // The adapter gets one page and there is no tab strip, so the pager stays on page 0.
        lists.add(new SelectItem(fragment1,"我创建和加入的群聊"));
        MyViewPagerAdapter adapter=new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setSelects(lists);
        pager.setAdapter(adapter);
    }

    private void initListener() {
        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after the shared flag was cleared elsewhere, then sets it back so one clear
        // gives one reload.
        if (!MethodUtils.isfirstCome){
            fragment1.queryFlyBaseInfo("Qunlist");
            MethodUtils.isfirstCome = true;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage:
                intent = new Intent(instance, CreateInvateFriendActivity.class);
                // Opens the friend-invite screen with the boolean extra createGroup set to true.
                intent.putExtra("createGroup",true);
                startActivity(intent);
                break;
                }
    }
}
