/*
 * Lists all members of a group, filters them by name as the user types, and hands group ownership
 * to a chosen member. onCreate binds the views, reads groupId and the stored userid, starts
 * getData and then attaches listeners. Both the full list and the search results pass through
 * initFriends into allFriends, which setupView wraps in a new AllMemberListAdapter. Tapping a row
 * asks for confirmation, and then exitGroup sends the transfer. On status 200 and the user's
 * acknowledgement, the activity returns RESULT_OK and closes.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.letteradapter.AllMemberListAdapter;
import com.example.admin.flycenterpro.model.AllGroupMemberModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleTransferActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate and used as the Context for dialogs. onDestroy clears it only while it still
     * points to this activity, so destroying an older instance does not clear a newer one.
     */
    public static CircleTransferActivity instance = null;
    @Bind(R.id.city_container)
    ListView city_container;//ListView
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private AllMemberListAdapter cityListAdapter;
    Intent intent;
    String groupId;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_transfer);
        ButterKnife.bind(this);
        instance = this;
        initView();
        // getData runs first because it creates FriendsData, which search reads whenever the text
        // watcher fires.
        getData();
        initListener();
    }

    private void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 搜索
             */
            @Override
            public void afterTextChanged(Editable s) {
                // On every edit the clear icon is shown only for non-empty text, and the trimmed
                // text is searched.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.INVISIBLE);
                }
                search(et_search.getText().toString().trim());
            }
        });

        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes allFriends, which is the currently shown list, filtered or not,
                // so the name matches the tapped row; the font tag turns the name blue once passed
                // through Html.fromHtml.
                final String highlighted="<font color='#00b4ff'>" + allFriends.get(position).getUser_Name() + "</font>";
                DialogUIUtils.showAlert(instance, "提示", Html.fromHtml( "确定将权限转交给 "+highlighted), "", "", "确定", "取消",
                        false, true, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                exitGroup(position);
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
            }
        });
    }

    private void exitGroup(int position) {
        // Sends the group, the current user as QunzhuID and the chosen member's userid as
        // New_QunzhuID, all read when the dialog is confirmed.
        String url = StringUtils.CIRCLETRANSFERID + "?GroupID=" + groupId + "&QunzhuID=" + userid + "&New_QunzhuID=" + allFriends.get(position).getUserid() + "";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(CircleTransferActivity.this, "转交失败");
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Only status 200 shows the success dialog. Other statuses give no feedback,
                    // and a response that is not valid JSON is only printed.
                    if (jsonObject.getInt("status") == 200) {
                        DialogUIUtils.showAlert(instance, "提示", "转交成功 ", "", "", "好的", null, true, true, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // The result is set before finishing so the calling screen
                                // receives RESULT_OK.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Type 0 shows all members and any other value shows searchData; either way, a new list
     * replaces allFriends before the adapter is rebuilt.
     */
    private void initFriends(int type) {
        allFriends = new ArrayList<AllGroupMemberModel.ItemsBean>();
        if (type == 0) {
            allFriends.addAll(FriendsData);
        } else {
            allFriends.addAll(searchData);
        }
        setupView();
    }

    private List<AllGroupMemberModel.ItemsBean> allFriends = new ArrayList<AllGroupMemberModel.ItemsBean>();//存放所有的好友信息

    private boolean isCheck = false;

    private void initView() {
        intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        userid = SharePreferenceUtils.getParam(this, "userid", "0").toString();
         iv_close.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        tv_title.setText("全部成员");
    }

    private void search(String searchText) {
        searchData = new ArrayList<AllGroupMemberModel.ItemsBean>();
        // match the typed text literally, ignoring case
        Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < FriendsData.size(); i++) {
            // find() matches the typed text anywhere in the name, so "li" or "LI" both match
            // "Alice". Empty text matches every name, which makes clearing the field show the full
            // list again.
            Matcher matcher = pattern.matcher(FriendsData.get(i).getUser_Name());

            if (matcher.find()) {
                searchData.add(FriendsData.get(i));
            }
        }
        initFriends(1);
    }

    private List<AllGroupMemberModel.ItemsBean> FriendsData;

    private List<AllGroupMemberModel.ItemsBean> searchData;

    /**
     * 获取所有群成员
     */
    private void getData() {

        // Recreated on each fetch so results never pile up; failures show a toast and successes
        // with another status show nothing.
        FriendsData = new ArrayList<AllGroupMemberModel.ItemsBean>();
        OkHttpClientManager.getAsyn(StringUtils.CIRCLETRANSFER + "?GroupID=" + groupId, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(CircleTransferActivity.this, "获取成员失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                AllGroupMemberModel friendList = gson.fromJson(response, AllGroupMemberModel.class);
                if (friendList.getStatus() == 200) {
                    FriendsData.addAll(friendList.getItems());
                    initFriends(0);
                    setupView();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void setupView() {
        // Each call makes a new adapter over the current allFriends instead of updating the old
        // one.
        cityListAdapter = new AllMemberListAdapter(this, allFriends);
        city_container.setAdapter(cityListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_close:
                // Clearing the text also fires the watcher, which hides the clear icon;
                // initFriends(0) then shows the full FriendsData list.
                et_search.setText("");
                initFriends(0);
                break;
            case R.id.iv_leftback:
                finish();
                break;
        }
    }

}
