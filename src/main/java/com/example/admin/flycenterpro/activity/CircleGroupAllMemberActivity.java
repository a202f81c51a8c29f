/*
 * Shows a group's members in a list loaded once from the server by group id, with a live name
 * filter above it. The full response is kept in FriendsData. Searching and the clear button
 * rebuild allFriends from FriendsData or searchData and install a fresh adapter, so list positions
 * always index allFriends. A tap hands the member to the chat mention manager and closes when the
 * launching intent set isAt; otherwise it opens that member's personal space. jumpOrConfirm builds
 * a create-group request from static fields on CreateGroupModel and changes them.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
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

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.adapter.letteradapter.AllMemberListAdapter;
import com.example.admin.flycenterpro.model.AllGroupMemberModel;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部成员
 */
public class CircleGroupAllMemberActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.city_container)
    ListView city_container;
    Intent intent;
    String groupId,userid;
    boolean isAt;//是否为@成员
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.et_search)
    EditText et_search;
    /**
     * Backing list of the adapter. initFriends replaces it with a new list each time, and item
     * clicks index it by position, so it must be the same list the adapter was last built from.
     */
    private List<AllGroupMemberModel.ItemsBean> allFriends = new ArrayList<>();//当前显示的成员
    /**
     * Full member list from the server. getData creates it empty and fills it only when the
     * response status is 200, so a search before then matches nothing.
     */
    private List<AllGroupMemberModel.ItemsBean> FriendsData;
    /**
     * Filtered subset of FriendsData, rebuilt from scratch on every text change; null until the
     * first search.
     */
    private List<AllGroupMemberModel.ItemsBean> searchData;//搜索后结果
    private AllMemberListAdapter cityListAdapter;
    /**
     * Set just before jumpOrConfirm runs; jumpOrConfirm appends the selected ids only when it is
     * true.
     */
    private boolean isCheck = false;
    /**
     * Static reference set in onCreate and cleared in onDestroy. It is used as the Context for the
     * profile intent.
     */
    public static CircleGroupAllMemberActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_group_all_member);
        // Binding has to come before initView and initListener, because both use the bound views
        // immediately.
        ButterKnife.bind(this);
        instance =this;
        initView();
        // The request is asynchronous, so the list stays empty until the response arrives; the
        // listeners are attached at once and work on the empty lists meanwhile.
        getData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    private void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text. Every change reruns the search
                // on the trimmed text, including the change made by the clear button.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else iv_close.setVisibility(View.INVISIBLE);
                search(et_search.getText().toString().trim());
            }
        });
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isAt) {
                    // In mention mode the tapped member becomes an IM UserInfo built from its id
                    // as a string, its name and its avatar URI, which is passed to the mention
                    // manager before the screen closes.
                    UserInfo userInfo = new UserInfo("" + allFriends.get(position).getUserid(), allFriends.get(position).getUser_Name(), Uri.parse(allFriends.get(position).getUser_Picpath()));
                    RongMentionManager.getInstance().mentionMember(userInfo);
                    finish();
                }else {
                    intent = new Intent(CircleGroupAllMemberActivity.instance, PersonalSpaceActivity.class);
                    intent.putExtra("tauserId",""+allFriends.get(position).getUserid());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * type 0 copies the full list and any other value copies searchData. The copy goes into a new
     * list, so the adapter never shares either source list.
     */
    private void initFriends(int type) {
        allFriends = new ArrayList<>();
        if (type == 0) {
            allFriends.addAll(FriendsData);
        } else allFriends.addAll(searchData);
        setupView();
    }

    private void initView() {
        intent =getIntent();
        groupId =intent.getStringExtra("groupId");
        isAt =intent.getBooleanExtra("isAt",false);
        userid = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        iv_close.setOnClickListener(this);
        tv_title.setText("全部成员");
        iv_leftback.setOnClickListener(this);
    }

    //搜索列表
    private void search(String str) {
        searchData = new ArrayList<>();
        // Pattern.quote makes the text match literally, so '.' or '*' lose their regex meaning.
        // With CASE_INSENSITIVE and find() this is a substring test: "li" matches "Alice" and
        // "LILY". An empty string matches every name, so clearing the box restores the whole list.
        Pattern pattern = Pattern.compile(Pattern.quote(str), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < FriendsData.size(); i++) {
            Matcher matcher = pattern.matcher(FriendsData.get(i).getUser_Name());
            if (matcher.find()) {
                searchData.add(FriendsData.get(i));
            }
        }
        initFriends(1);
    }
    private void getData() {
        FriendsData = new ArrayList<>();
        String url =StringUtils.GETGROUPMEMBERSBYID+"?GroupID="+groupId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    AllGroupMemberModel friendList = gson.fromJson(response, AllGroupMemberModel.class);
                    // Only status 200 fills the list. Any other status, a parse failure or a
                    // network error leaves it empty and shows no message.
                    if (friendList.getStatus()==200){
                        FriendsData.addAll(friendList.getItems());
                        initFriends(0);
                        setupView();
                    }
                } catch (Exception e) {
                }

            }
        });
    }
    private void setupView() {
        // A new adapter is built over the current allFriends each time, because initFriends
        // replaces that list object and the old adapter would still hold the previous one.
        cityListAdapter = new AllMemberListAdapter(this, allFriends);
        city_container.setAdapter(cityListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_close:
                et_search.setText("");
                // Clearing the text already reruns the search through the watcher; initFriends(0)
                // then resets the list to the full server data.
                initFriends(0);
                break;
            case R.id.iv_rightmenu:
                // The request goes ahead only when TimerUtils.isFastClick() returns true, and
                // isCheck is true only if CreateGroupModel.useridarray has entries.
                if (TimerUtils.isFastClick()) {
                    if (CreateGroupModel.useridarray.size() != 0) {
                        isCheck = true;
                    } else isCheck = false;
                    jumpOrConfirm();
                }
                break;
        }
    }

    private void jumpOrConfirm() {
                if (isCheck) {
                    // Each selected id is appended with a trailing comma, then the last character
                    // is removed: ids 3 and 7 give "3,7," and then "3,7". The ids are added to
                    // whatever useridstr already holds.
                    for (int i=0;i<CreateGroupModel.useridarray.size();i++){
                        CreateGroupModel.useridstr.append(CreateGroupModel.useridarray.get(i));
                        CreateGroupModel.useridstr.append(",");
                    }
                    CreateGroupModel.useridstr.replace(CreateGroupModel.useridstr.length() - 1, CreateGroupModel.useridstr.length(), "");
                }
                // Every create-group parameter comes from static fields on CreateGroupModel. When
                // isCheck is false, the existing useridstr is sent unchanged.
                String url =StringUtils.CREATECIRCLE+"?userId="+userid+"&Type="+CreateGroupModel.type+"&ClassId="+CreateGroupModel.classid
                        +"&GroupName="+CreateGroupModel.groupName+"&GroupNotice="+CreateGroupModel.groupNotice+"&userIdStr="+CreateGroupModel.useridstr.toString();
                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On status 200 the returned GroupID opens a group conversation titled
                            // with CreateGroupModel.groupName. Then this screen and the one
                            // reached through CreateGroupActivity.instance are both closed.
                            if (jsonObject.getInt("status")==200){
                                int groupId = jsonObject.getInt("GroupID");
                                RongIM.getInstance().startConversation(CircleGroupAllMemberActivity.this, Conversation.ConversationType.GROUP, "" +groupId, CreateGroupModel.groupName);
                                finish();
                                CreateGroupActivity.instance.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
