/*
 * Lets the user pick people from a server-loaded list, filter it by name, and then, depending on
 * intent flags, invite them to a group, remove group members, or create a circle or a group chat.
 * onCreate binds the views, reads the flags and user id in initView, and loads the list in
 * getData. initFriends and setupView then rebuild the adapter from the full list or from a search
 * result. Selected ids are read from the static CreateGroupModel.useridarray, and a FriendEvent
 * posted through EventBus updates the count shown on the action button. Tapping that button joins
 * the ids and dispatches to one of three request methods. The button's listener is detached until
 * failure reattaches it.
 */
package com.example.admin.flycenterpro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.example.admin.flycenterpro.adapter.letteradapter.FriendListAdapter;
import com.example.admin.flycenterpro.eventbus.FriendEvent;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.Friend;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
 * Description：选择关注的人进行邀请
 */
public class CreateInvateFriendActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * List currently handed to the adapter; initFriends replaces it with a fresh copy on every
     * rebuild.
     */
    private List<Friend.ItemsBean> allFriends = new ArrayList<>();
    @Bind(R.id.city_container)
    ListView city_container;

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.et_search)
    EditText et_search;

    String userid;
    private FriendListAdapter cityListAdapter;
    /**
     * Static handle to the live screen. jumpOrConfirm uses it as the dialog context, and onDestroy
     * clears it only while it still points here.
     */
    public static CreateInvateFriendActivity instance = null;
    /**
     * Full list from the server, which search filters into searchData.
     */
    private List<Friend.ItemsBean> FriendsData;
    private List<Friend.ItemsBean> searchData;


    private boolean isCheck = false;
    /**
     * Group id from the intent; it is only put into URLs in the add and remove modes.
     */
    private String groupId = null;
    private boolean isAdd = false;
    private boolean isRemove = false;
    //是否是创建圈子过来的邀请
    private boolean createGroup = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invate_friend);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so FriendEvent updates reach only a
        // living screen.
        instance = this;
        EventBus.getDefault().register(this);
        initView();
        getData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A newer instance may already have replaced the static handle, and clearing it
        // unconditionally would lose that one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 显示邀请选择多少人
     * @param count
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendEvent count) {
        // With nothing selected, the plain invite flow shows the skip label, while the add, remove
        // and create-group modes still show a zero count. Any other count gives, for example,
        // "确定(3)" for three people.
        if(count.getCount()==0){
            if(isAdd){
                tv_manage.setText("确定("+count.getCount()+")");
            }else if(isRemove){
                tv_manage.setText("确定("+count.getCount()+")");
            }else if(createGroup){
                tv_manage.setText("确定("+count.getCount()+")");
            }else{
                tv_manage.setText("跳过");
            }


        }else{
            tv_manage.setText("确定("+count.getCount()+")");
        }

    }
    //监听输入框的改变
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
                // The clear icon stays in the layout while hidden (INVISIBLE, not GONE), so the
                // row does not shift as text comes and goes.
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.INVISIBLE);
                }
                // Every edit reruns the search on the trimmed text, so "  ab " searches "ab".
                // Empty text matches every name and shows the whole list again.
                search(et_search.getText().toString().trim());
            }
        });
    }

    /**
     * 初始化好友列表
     * @param type 0为好友列表，1为搜索结果
     */
    private void initFriends(int type){
        // A new list each time, so the new adapter never shares a list with the previous one.
        allFriends=new ArrayList<>();
        if(type==0){
            allFriends.addAll(FriendsData);
        }else{
            allFriends.addAll(searchData);
        }

        setupView();
    }

    private void initView() {
        // Resets the static id builder so ids from an earlier use of this screen are not sent.
        CreateGroupModel.useridstr=new StringBuilder();
        // Falls back to "0" when no user id has been stored.
        userid = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        groupId=getIntent().getStringExtra("groupId");

        //判断是增加成员还是移除成员
        isAdd=getIntent().getBooleanExtra("isAddGroupMember",false);
        isRemove=getIntent().getBooleanExtra("isDeleteGroupMember",false);
        createGroup=getIntent().getBooleanExtra("createGroup",false);
        iv_close.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        // Default label and title, overridden per mode below. Create-group mode keeps the skip
        // label until the first FriendEvent arrives.
        tv_manage.setText("跳过");
        tv_title.setText("邀请关注的人");
        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        if(isAdd){
            tv_manage.setText("确定(0)");
            tv_title.setText("邀请关注的人");
        }else if(isRemove){
            tv_manage.setText("确定(0)");
            tv_title.setText("移除成员");
        }else{
            tv_title.setText("邀请关注的人");
        }
    }

    /**
     * 进行搜索
     *
     * @param searchText
     */
    private void search(String searchText) {
        searchData = new ArrayList<>();
        // Pattern.quote makes the input literal, so "." or "(" match only themselves.
        // CASE_INSENSITIVE and find() let "ab" match anywhere in "XAbc".
        Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < FriendsData.size(); i++) {
            Matcher matcher = pattern.matcher(FriendsData.get(i).getName());
            if (matcher.find()) {
                searchData.add(FriendsData.get(i));
            }
        }
        initFriends(1);
    }
    //获取好友列表
    private void getData() {
        // Emptied before the request; onResponse appends to it.
        FriendsData=new ArrayList<>();
        String url="";
        // The add and remove modes load the group's candidate or member list, and the default mode
        // loads the followed list with an empty search term.
        if(isAdd){
            url = StringUtils.ADDMEMBERLIST + "?userID=" + userid+"&GroupID="+groupId;
        }else if(isRemove){
            url = StringUtils.REMOVEMEMBERLIST + "?userID=" + userid+"&GroupID="+groupId;
        }else{
            url = StringUtils.GETFRIENDSLIST + "?userId=" + userid+"&searchText=";
        }

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                ToastUtils.showToast(CreateInvateFriendActivity.this, "获取列表失败");
            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();

                Friend friendList = gson.fromJson(response,Friend.class);
                // Any status other than 200 leaves the list empty and shows no message.
                if (friendList.getStatus() == 200) {
                    FriendsData.addAll(friendList.getItems());
                    initFriends(0);
                }


            }
        });
    }

    private void setupView() {
        // Each rebuild, including every search keystroke, starts from an empty selection.
        CreateGroupModel.useridarray=new ArrayList<>();

        cityListAdapter = new FriendListAdapter(this, allFriends);
        city_container.setAdapter(cityListAdapter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Setting empty text already triggers a full-list search through the watcher;
            // initFriends(0) then rebuilds once more from FriendsData.
            case R.id.iv_close:
                et_search.setText("");
                initFriends(0);
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage:
                // Proceeds only when TimerUtils.isFastClick returns true. Detaching the listener
                // blocks repeat taps until failure or a dialog reattaches it.
                if(TimerUtils.isFastClick()){
                    tv_manage.setOnClickListener(null);
                    CreateGroupModel.useridstr=new StringBuilder();
                    //拼接邀请人的id
                    if (CreateGroupModel.useridarray.size() != 0) {
                        for (int i = 0; i < CreateGroupModel.useridarray.size(); i++) {
                            CreateGroupModel.useridstr.append(CreateGroupModel.useridarray.get(i));
                            CreateGroupModel.useridstr.append(",");
                        }
                        CreateGroupModel.useridstr.replace(CreateGroupModel.useridstr.length() - 1, CreateGroupModel.useridstr.length(), "");
                    }else{
                        isCheck=false;
                    }
                    if(isAdd){
                        //邀请好友
                        invateFriends();
                    }else if(isRemove){//删除好友
                        removeFriends();
                    }else{
                        jumpOrConfirm();
                    }

                }

                break;
        }
    }
    //邀请好友
    private void invateFriends(){
        // Sends the joined ids as invitation_Userid for the group.
        String url = StringUtils.ADDMEMBERINTERFACE+ "?GroupID="+groupId+"&userID="+userid+"&invitation_Userid="+CreateGroupModel.useridstr.toString();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                failure("邀请失败");
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);


                    // From circle creation, the screen returns RESULT_OK at once. Otherwise it
                    // waits for the alert's confirm button and returns -2.
                    if (jsonObject.getInt("status") == 200) {
                        if(createGroup){//创建圈子
                            CreateInvateFriendActivity.this.setResult(RESULT_OK);
                            finish();
                        }else{//圈子里面邀请新的人
                            DialogUIUtils.showAlert(CreateInvateFriendActivity.this, "提示", "邀请已发送，等待对方接受", "", "", "我知道了", null, true, false, true, new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                    CreateInvateFriendActivity.this.setResult(-2);//返回标记
                                    finish();
                                }
                                @Override
                                public void onNegative() {

                                }
                            }).show();
                        }

                    }else{
                        failure("邀请失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Shows the message and reattaches the button listener so the user can retry.
     */
    private void failure(String content){
       ToastUtils.showToast(this,content);
        tv_manage.setOnClickListener(this);
    }
    /**
     * 删除成员
     */
    private void removeFriends(){
        // Removal sends the current user as adminID along with the joined ids.
        String url = StringUtils.REMOVEMEMBERINTERFACE+ "?GroupID="+groupId+"&adminID="+userid+"&UseridStr="+CreateGroupModel.useridstr.toString();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                failure("移除失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);


                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showToast(getApplicationContext(),"移除成功");
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        failure("移除失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    //创建圈子或群聊
    private void jumpOrConfirm() {
        // Without createGroup it builds a circle request (QQType=Quan) from the CreateGroupModel
        // form fields. With it, it builds a group chat (QQType=Qun) whose circle fields are empty.
        String url = StringUtils.CREATECIRCLE + "?userId=" + userid;
        //创建圈子
        if(!createGroup){
            StringBuilder TypeStr = new StringBuilder();
            StringBuilder zdyTypeLab = new StringBuilder();
            //类别id
            if(CreateGroupModel.classid.size()!=0){
                for (int i = 0; i < CreateGroupModel.classid.size(); i++) {
                    TypeStr.append(CreateGroupModel.classid.get(i));
                    TypeStr.append(",");
                }
                TypeStr.replace(TypeStr.length() - 1, TypeStr.length(), "");
            }
            //自定义类别
            if(CreateGroupModel.classname.size()!=0){
                for (int s = 0; s < CreateGroupModel.classname.size(); s++) {
                    zdyTypeLab.append(CreateGroupModel.classname.get(s));
                    zdyTypeLab.append(",");
                }
                zdyTypeLab.replace(zdyTypeLab.length() - 1, zdyTypeLab.length(), "");
            }

              /* 创建圈子 */
            String privateState;
            // The privacy flag is sent as the literal YPrivate or NPrivate.
            if (CreateGroupModel.isPrivate) { // 是否私密
                privateState = "YPrivate";
            } else {
                privateState = "NPrivate";
            }

            // Name, notice and custom labels go through encodeParam, so spaces, "&" or Chinese
            // text stay inside their own parameter.
            url = url + "&Type=" + TypeStr.toString() + "&ClassId=" + CreateGroupModel.type + "&GroupName=" + encodeParam(CreateGroupModel.groupName) + "&GroupNotice=" + encodeParam(CreateGroupModel.groupNotice) + "&userIdStr=" + CreateGroupModel.useridstr.toString() + "&QQType=Quan&zdyTypeLab=" + encodeParam(zdyTypeLab.toString()) + "&YNPrivate=" + privateState;

        }else{
            //创建群聊
            url = url + "&Type=&ClassId=&GroupName=&GroupNotice=&userIdStr=" + CreateGroupModel.useridstr.toString() + "&QQType=Qun&zdyTypeLab=" ;
            // A group chat needs at least one followed person and one selected id. Both checks run
            // before any request. The first dialog closes the screen, and the second reattaches
            // the button so the user can select and retry.
            if(FriendsData.size()<=0){
                DialogUIUtils.showAlert(instance, "提示", "你还没有关注任何人，不能创建群组", "", "", "我知道了", null, true, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        finish();
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                return;
            }
            if(CreateGroupModel.useridstr.toString().length()<=0){
                DialogUIUtils.showAlert(instance, "提示", "你还没有邀请任何人，不能创建群组", "", "", "我知道了", null, true, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        tv_manage.setOnClickListener(CreateInvateFriendActivity.this);
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                return;
            }
        }



        /* 请求创建圈子或群聊 */
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                failure("创建失败");

            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);


                    if (jsonObject.getInt("status") == 200) {
                        // The circle path titles the conversation with the locally entered name,
                        // and the group-chat path uses the GroupName returned by the server.
                        int groupId = jsonObject.getInt("GroupID");
                        String groupName = jsonObject.getString("GroupName");
                        DataUtils.isCreateCome = true;
                        //创建圈子或者群聊
                        if(!createGroup){
                            RongIM.getInstance().startConversation(CreateInvateFriendActivity.this, Conversation.ConversationType.GROUP, groupId + "", CreateGroupModel.groupName);
                            //进入聊天界面后，将上面两个界面杀死
                            if (CreateGroupActivity.instance != null) {
                                CreateGroupActivity.instance.finish();
                            }
                        }else{
                            RongIM.getInstance().startConversation(CreateInvateFriendActivity.this, Conversation.ConversationType.GROUP, groupId + "", groupName);
                        }

                        finish();
                    }else{
                        failure("创建失败");
                    }

                } catch (JSONException e) {
                    ToastUtils.showToast(CreateInvateFriendActivity.this,"服务器出问题了");
                }
            }
        });
    }

    /**
     * Percent-encodes in UTF-8, so "a b&c" becomes "a+b%26c". Null passes through. Every Java
     * platform must support UTF-8, so the raw-value fallback only covers the checked exception.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

}
