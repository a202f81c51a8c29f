/*
 * Shows a list of circles, fans, followed users or users who liked something, for the user named
 * by the "tauserId" extra and the list kind named by the "type" extra. onCreate binds the views,
 * then initView reads the extras and sets the title and caption, which depend on whether the
 * viewed user is the logged-in one. For "DianZanList" the shared MethodUtils.dianzanitems list is
 * shown directly. Any other type is fetched from the server in initData, and noContent swaps the
 * list for the error panel. Tapping an item opens CircleSpaceActivity or PersonalSpaceActivity
 * with that item's ID.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.personalspace.DianZanListAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.MyFriendRelationAdapter;
import com.example.admin.flycenterpro.model.personalspace.FollowFansModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈友关系主页
 */
public class FollowSpaceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Points at the live activity. It is set in onCreate and cleared in onDestroy only while it
     * still points at that same activity.
     */
    public static FollowSpaceActivity instance = null;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;

    /**
     * Holds the launching intent while initView reads extras, then is overwritten with each
     * outgoing intent built on an item click.
     */
    Intent intent;

    @Bind(R.id.tv_text)
    TextView tv_text;

    @Bind(R.id.lv_result)
    ListView lv_result;

    String tauserid, userid, type;
    /**
     * Empty until the server answers, then replaced by the returned items. Click positions for
     * non-DianZanList types index into it.
     */
    List<FollowFansModel.ItemsBean> mData;
    MyFriendRelationAdapter adapter;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_follow_space);
        // Set before initView, which passes instance as the context for reading shared
        // preferences.
        instance = this;
        ButterKnife.bind(this);

        // initView fills type from the intent, so it must run before the branch below reads it.
        initView();
        if (type.equals("DianZanList")) {
            // The DianZanList case needs no request. It shows the static list held by MethodUtils
            // through a local adapter that shadows the field.
            DianZanListAdapter adapter = new DianZanListAdapter(instance, MethodUtils.dianzanitems, "dianzan");
            lv_result.setAdapter(adapter);
        } else {
            initData();
        }
        initListener();
    }

    private void initView() {
        intent = getIntent();
        tauserid = intent.getStringExtra("tauserId");
        type = intent.getStringExtra("type");
        // getParam returns an Object, hence toString. The id falls back to "0" when none is
        // stored.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();

        iv_leftback.setOnClickListener(this);

        // "quanzu", "fensi" and "gzfriends" match in any letter case because type is lowercased
        // first, e.g. "FenSi" becomes "fensi". "DianZanList" matches only with that exact case.
        if (type != null) {
            // When the viewed user is the logged-in user the titles read as "my" lists. Otherwise
            // they read as the other user's, while the captions stay the same.
            if (userid.equals(tauserid)) {
                if (type.toLowerCase().equals("quanzu")) {
                    tv_title.setText("我的圈子");
                    tv_text.setText("圈子");
                } else if (type.toLowerCase().equals("fensi")) {
                    tv_title.setText("粉丝");
                    tv_text.setText("粉丝");
                } else if (type.toLowerCase().equals("gzfriends")) {
                    tv_title.setText("关注");
                    tv_text.setText("关注");
                } else if (type.equals("DianZanList")) {
                    tv_title.setText("Ta们都点了赞");
                    tv_text.setText("赞过的人");
                } else {
                    tv_title.setText("其他");
                    tv_text.setText("其他");
                }
            } else {
                if (type.toLowerCase().equals("quanzu")) {
                    tv_title.setText("Ta加入的圈子");
                    tv_text.setText("圈子");
                } else if (type.toLowerCase().equals("fensi")) {
                    tv_title.setText("Ta的粉丝");
                    tv_text.setText("粉丝");
                } else if (type.toLowerCase().equals("gzfriends")) {
                    tv_title.setText("Ta的关注");
                    tv_text.setText("关注");
                } else if (type.equals("DianZanList")) {
                    tv_title.setText("Ta们都点了赞");
                    tv_text.setText("赞过的人");
                } else {
                    tv_title.setText("其他");
                    tv_text.setText("其他");
                }
            }
        }
    }

    private void initData() {
        mData = new ArrayList<>();
        // For example, userid 5, tauserid 9 and type fensi give SEEFOLLOWFANSCIRCLE followed by
        // "?MyuserID=5&TauserID=9&Type=fensi".
        String url = StringUtils.SEEFOLLOWFANSCIRCLE + "?MyuserID=" + userid + "&TauserID="
                + tauserid + "&Type=" + type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                noContent();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                FollowFansModel ffm = gson.fromJson(response, FollowFansModel.class);
                // Only status 200 with at least one item fills the list. A failed request, any
                // other status or an empty list all end in noContent.
                if (ffm.getStatus() == 200) {
                    // The field is replaced with the server list so that click positions index
                    // into the same list the adapter shows.
                    mData = ffm.getItems();
                    if (mData.size() == 0) {
                        noContent();
                    } else {
                        adapter = new MyFriendRelationAdapter(FollowSpaceActivity.this, mData, type);
                        lv_result.setAdapter(adapter);
                    }
                } else {
                    noContent();
                }
            }
        });
    }


    private void initListener() {
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes into whichever list backs the adapter:
                // MethodUtils.dianzanitems for DianZanList, mData otherwise. Concatenating with ""
                // turns the numeric ID into a String extra.
                if (type.toLowerCase().equals("quanzu")) {
                    intent = new Intent(FollowSpaceActivity.this, CircleSpaceActivity.class);
                    intent.putExtra("cId", "" + mData.get(position).getID());
                } else if (type.equals("DianZanList")) {
                    intent = new Intent(FollowSpaceActivity.this, PersonalSpaceActivity.class);
                    intent.putExtra("tauserId", "" + MethodUtils.dianzanitems.get(position).getID());
                } else {
                    intent = new Intent(FollowSpaceActivity.this, PersonalSpaceActivity.class);
                    intent.putExtra("tauserId", "" + mData.get(position).getID());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Sets a message only for the three known types. Any other type keeps the text tv_error
     * already has, before the list is hidden and the error panel shown.
     */
    private void noContent() {
        if (type.toLowerCase().equals("quanzu")) {
            tv_error.setText("Ta还没有加入任何圈子哦");
        } else if (type.toLowerCase().equals("fensi")) {
            tv_error.setText("Ta还没有粉丝");
        } else if (type.toLowerCase().equals("gzfriends")) {
            tv_error.setText("Ta还没有关注任何人");
        }
        lv_result.setVisibility(View.GONE);
        relative_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener, so its id is the only case
        // handled.
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
        }
    }


}
