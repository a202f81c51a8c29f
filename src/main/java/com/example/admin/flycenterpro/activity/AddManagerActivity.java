/*
 * Lists a group's ordinary members fetched from the server, filters them by name as the user
 * types, and then either submits a comma-joined set of user ids as managers or transfers group
 * ownership to a tapped member. FriendsData holds the fetched members, searchData the filtered
 * subset, and allFriends whichever of the two is on screen. Every change builds a new adapter over
 * allFriends. Selected ids live in the static CreateGroupModel.useridarray, which initView resets.
 * FriendEvent posts, delivered on the main thread, update the count shown on the confirm label.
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
import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.rongcloud.ChatConversationActivity;
import com.example.admin.flycenterpro.adapter.letteradapter.AddManagerListAdapter;
import com.example.admin.flycenterpro.eventbus.FriendEvent;
import com.example.admin.flycenterpro.model.AllGroupMemberModel;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈组添加管理员页面
 */
public class AddManagerActivity extends AppCompatActivity implements View.OnClickListener{
    Intent intent;
    String userid, groupId;
    /**
     * Count shown in the confirm label until a FriendEvent replaces it; it is 0 when the intent
     * lacks "selected".
     */
    int selected;
    /**
     * User id passed in by the caller; 0 means none, and any other value is placed into
     * useridarray on start.
     */
    int selectedUserid;

    /**
     * Always the list currently shown, so a ListView position indexes into it directly when a row
     * is tapped.
     */
    private List<AllGroupMemberModel.ItemsBean> allFriends = new ArrayList<>();//包含所有群成员的集合
    /**
     * Members returned by the server; search always filters this list, never the filtered one.
     */
    private List<AllGroupMemberModel.ItemsBean> FriendsData;
    private List<AllGroupMemberModel.ItemsBean> searchData;//用户搜索群成员
    private AddManagerListAdapter cityListAdapter;

    @Bind(R.id.city_container) ListView city_container;
    @Bind(R.id.iv_leftback) LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu) LinearLayout iv_rightmenu;
    @Bind(R.id.tv_manage) TextView tv_manage;
    @Bind(R.id.tv_title) TextView tv_title;
    @Bind(R.id.iv_close) ImageView iv_close;//删除关键字
    @Bind(R.id.et_search) EditText et_search;

    /**
     * Static handle to the live screen, used as the context for the dialogs shown from listener
     * callbacks.
     */
    public static AddManagerActivity instance=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manager);
        // Views must be bound before initView and initListener touch them.
        ButterKnife.bind(this);
        instance=this;

        // Registration here is paired with unregister in onDestroy, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this);

        // initView reads groupId from the intent, and getData builds its URL from it, so it has to
        // run first.
        initView();
        getData(); //网络请求，获取群成员列表
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendEvent count) {
        if(count.getCount()==0){
            tv_manage.setText("确定("+count.getCount()+"/2)");
        }else{
            tv_manage.setText("确定("+count.getCount()+"/2)");
        }
    }

    private void initListener(){
        //搜索栏添加文字监听器
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(editable)){
                    iv_close.setVisibility(View.VISIBLE);
                }else{
                    iv_close.setVisibility(View.INVISIBLE);
                }
                // Every edit refilters from the full member list. An empty box yields all members,
                // because an empty literal pattern is found in any name.
                search(et_search.getText().toString().trim());
            }
        });
        //点击转交权限
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Reads from allFriends, the list now shown, so a tap after filtering picks the
                // filtered member at that row. The name is wrapped in a colour tag for
                // Html.fromHtml.
                String highlighted = "<font color='#00b4ff'>"+ allFriends.get(position).getUser_Name()+"</font>";
                DialogUIUtils.showAlert(instance, "提示", Html.fromHtml("确定将权限转交给 "+highlighted), "", "", "确定", "取消", false, true, true,
                        new DialogUIListener() {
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

    /**
     * 把群主转让给用户（position）
     */
    private void exitGroup(final int position){
        // Sends the group id, the current user's id read from preferences and the tapped member's
        // id as the new owner.
        String url = StringUtils.CIRCLETRANSFERID+"?GroupID="+groupId+"&QunzhuID="+userid+"&New_QunzhuID="+allFriends.get(position).getUserid();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only status 200 leads on. Any other status, or a body that is not JSON,
                    // leaves the screen unchanged.
                    if(object.getInt("status")==200){
                        // The alert has no negative button, so the user can only go on to the main
                        // screen.
                        DialogUIUtils.showAlert(instance, "提示", "转交成功，期待您再加入", "", "", "好的", null, false, true, false,
                                new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        //回到主页面
                                        intent = new Intent(instance, MainActivity.class);
                                        intent.putExtra("groupId",groupId);
                                        // Starts MainActivity with the group id and a true
                                        // "qunzhutransfer" flag, then finishes this screen and the
                                        // activities held in the static instance fields of
                                        // CircleGroupInfoActivity and ChatConversationActivity.
                                        intent.putExtra("qunzhutransfer",true);
                                        startActivity(intent);
                                        //关闭自己
                                        finish();
                                        //关闭圈组信息页面
                                        CircleGroupInfoActivity.instance.finish();
                                        //关闭聊天记录页面
                                        ChatConversationActivity.instance.finish();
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
     * 成员列表，或者搜索后列表
     */
    private void initFriends(int type) {
        // A new list is made instead of clearing the old one, so the previous adapter keeps its
        // own list untouched. Type 0 shows all members and any other type shows the search
        // results.
        allFriends = new ArrayList<>();
        if(type==0){
            allFriends.addAll(FriendsData);
        }else{
            allFriends.addAll(searchData);
        }
        setupView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        intent =getIntent();
        groupId = intent.getStringExtra("groupId");
        selected = intent.getIntExtra("selected",0);
        // The current user's id comes from shared preferences, with "0" as the default when none
        // is stored.
        userid = SharePreferenceUtils.getParam(this,"userid","0").toString();
        selectedUserid = intent.getIntExtra("selectedUserid",0);
        // Resets the static selection on every start, so ids from an earlier visit are not carried
        // over.
        CreateGroupModel.useridarray = new ArrayList<String>();
        if(selectedUserid!=0){
            // Stores the id as a string, for example 57 becomes "57", ready for joining in
            // onClick.
            CreateGroupModel.useridarray.add(""+selectedUserid);
        }

        //添加清除搜索数据监听
        iv_close.setOnClickListener(this);

        iv_leftback.setOnClickListener(this);
        tv_title.setText("添加管理员");
        //隐藏右上角菜单
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("确定("+selected+"/2)");
    }


    /**
     * 从成员列表中按关键字搜索
     * @param keywords
     */
    private void search(String keywords) {
        searchData = new ArrayList<>();
        //生成一个Pattern,按字面匹配关键字,同时指定为忽略大小写
        Pattern pattern = Pattern.compile(Pattern.quote(keywords),Pattern.CASE_INSENSITIVE);
        for(int i =0;i< FriendsData.size();i++){
            //生成一个Matcher matcher对象
            Matcher matcher = pattern.matcher(FriendsData.get(i).getUser_Name());
            if(matcher.find()){
                searchData.add(FriendsData.get(i));
            }
        }
       initFriends(1);
    }

    private void getData() {
        // Starts as an empty list before the request returns, so a search typed before the
        // response filters nothing and shows an empty list.
        FriendsData = new ArrayList<>();
        //网络请求，获取群普通成员
        String url = StringUtils.ADMINMANAGER+"?Type=CommonUserlist&GroupID="+groupId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final String response) {
                Gson gson = new Gson();
                // The whole body is parsed with Gson into AllGroupMemberModel. Items are added
                // only when the status is 200.
                AllGroupMemberModel friendList = gson.fromJson(response, AllGroupMemberModel.class);
                if(friendList.getStatus()==200){
                    FriendsData.addAll(friendList.getItems());
                    // initFriends(0) already rebuilds the adapter, and setupView then builds it a
                    // second time over the same list.
                    initFriends(0);
                    setupView();
                }
            }
        });
    }

    /**
     * 确定，将管理员加入圈组
     */
    private void setManager(String useridstr){
        String url = StringUtils.ADMINMANAGER+"?Type=Setup&GroupID="+groupId;
        // When no ids are given, the UseridStr parameter is left out of the URL entirely.
        if(!useridstr.equals("")){
            url = url + "&UseridStr="+useridstr;
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // On status 200 the caller gets RESULT_OK and this screen closes. Other
                    // statuses and errors keep the screen open without a message.
                    if(object.getInt("status")==200){
                        setResult(RESULT_OK);
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 用当前列表刷新适配器
     */
    private void setupView() {
        // A new adapter is created over allFriends on each call instead of the existing one being
        // notified.
        cityListAdapter = new AddManagerListAdapter(this,allFriends);
        city_container.setAdapter(cityListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                // Clearing the text also triggers afterTextChanged, which hides iv_close and shows
                // every member. initFriends(0) then shows the full list once more.
                et_search.setText("");
                initFriends(0);
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage:
                // The request is built only when TimerUtils.isFastClick() returns true.
                if(TimerUtils.isFastClick()){
                    // When no id is selected, an empty CreateGroupModel.useridstr is sent.
                    CreateGroupModel.useridstr = new StringBuilder();
                    if(CreateGroupModel.useridarray.size()!=0){
                        for(int i = 0;i<CreateGroupModel.useridarray.size();i++){
                            // Appends each id followed by a comma. For example ["12","34"] gives
                            // "12,34,".
                            CreateGroupModel.useridstr = CreateGroupModel.useridstr.append(CreateGroupModel.useridarray.get(i));
                            CreateGroupModel.useridstr = CreateGroupModel.useridstr.append(",");
                        }
                        // Removes the trailing comma, so "12,34," becomes "12,34". This runs only
                        // when at least one id was appended, so length-1 is never negative.
                        CreateGroupModel.useridstr = CreateGroupModel.useridstr.replace(CreateGroupModel.useridstr.length()-1,CreateGroupModel.useridstr.length(),"");
                    }
                    setManager(CreateGroupModel.useridstr.toString());
                }
                break;
        }
    }
}
