/*
 * Message tab page that shows a single conversation tab through a TabLayout and ViewPager, and
 * toggles a not-logged-in overlay from the stored user id. initView inflates flyyard_pager once,
 * binds the fields and caches the overlay in a static field. initData must follow it: it sets up
 * the title bar, may remove a group conversation named by the activity's intent, refreshes the
 * login state and installs the adapter. The right menu opens the address list only when logged in,
 * and the login icon opens the login screen.
 */
package com.example.admin.flycenterpro.pager;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.activity.addresslist.AddressListActivity;
import com.example.admin.flycenterpro.adapter.MyViewPagerAdapter;
import com.example.admin.flycenterpro.fragment.MyCircleTalkFragment;
import com.example.admin.flycenterpro.model.SelectItem;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class ConversationPager extends BasePager implements View.OnClickListener {

    @Bind(R.id.indicator)
    TabLayout indicator;
    @Bind(R.id.pager)
    ViewPager pager;

    List<SelectItem> lists;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.tv_title)
    TextView tv_title;
    String groupId;
    Intent intent;
    /**
     * Static so the static isLogin can write it, which makes it shared by every instance; onClick
     * reads the value from the last isLogin call.
     */
    static String userid;
    @Bind(R.id.iv_gotologin)
    ImageView iv_gotologin;
    /**
     * Static for the same reason, so isLogin affects whichever instance last ran initView.
     */
    static RelativeLayout rl_nologin;

    public ConversationPager(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View initView() {
        // view is still null on the first call from the BasePager constructor. The check stops a
        // later call from inflating and binding again.
        if (view == null) {
            view = View.inflate(context, R.layout.flyyard_pager, null);
            ButterKnife.bind(this, view);
        }
        rl_nologin = (RelativeLayout) view.findViewById(R.id.rl_nologin);
        return view;
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
        ll_leftback.setVisibility(View.GONE);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        iv_gotologin.setOnClickListener(this);

        tv_title.setText("会话");
        iv_righticon.setImageResource(R.mipmap.tubiao_txl);
        intent = context.getIntent();

        // A non-empty groupId extra on the launching intent makes RongIM remove that group
        // conversation before the tabs are built.
        groupId = intent.getStringExtra("groupId");
        if (groupId != null && !groupId.equals("")) {
            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId);
        }
        isLogin();
        MyCircleTalkFragment fragment1 = new MyCircleTalkFragment();
        lists.add(new SelectItem(fragment1, "会话"));
        // The adapter uses the fragment manager held in MainActivity.FM rather than this
        // fragment's own child manager.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(MainActivity.FM);//与上面的ViewPager对应
        adapter.setSelects(lists);
        pager.setAdapter(adapter);


        indicator.setupWithViewPager(pager);//将TabLayout和ViewPager关联起来。

        pager.setCurrentItem(0);

    }

    /**
     * Reads userid from shared preferences, defaulting to "0". Both "0" and the empty string count
     * as logged out, so a missing preference shows the overlay. It requires initView to have set
     * rl_nologin first.
     */
    public static void isLogin() {
        // 判断是否登录
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        if (!userid.equals("") && !userid.equals("0")) {
            rl_nologin.setVisibility(View.GONE);
        } else {
            rl_nologin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rightmenu:
                // Relies on userid cached by the last isLogin call, so a login made since then is
                // only seen after isLogin runs again.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(context);
                } else {
                    Intent intent = new Intent(context, AddressListActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.iv_gotologin:
                // Overwrites the intent field, which until now held the activity intent captured
                // in initData.
                intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
