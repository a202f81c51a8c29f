/*
 * Lets the user pick the circles a post is shared to. On create it resets the shared selection
 * lists in ShareToInfoModel and ForwardMessageIdModel, fetches the circle list for the logged-in
 * user, and shows it with ChooseShareCircleSpaceAdapter. Selections come back as ChooseCircleEvent
 * through EventBus, which redraws a row of small avatars and the send count. Tapping an avatar
 * removes that entry from the static lists. The send button opens PersonalShareDetailActivity, and
 * when that returns OK this screen also finishes with OK; the static lists are cleared on entry
 * and when leaving with back or the left-back button.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.personalspace.ChooseShareCircleSpaceAdapter;
import com.example.admin.flycenterpro.eventbus.ChooseCircleEvent;
import com.example.admin.flycenterpro.eventbus.ForwardMessageIdModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalReleaseModel;
import com.example.admin.flycenterpro.model.personalspace.ShareSpaceCircleModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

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
 * 作用：转发到哪些圈子
 */

public class SelectCircleShareNActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.city_container)
    ListView city_container;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.luntan_listitem_photo_list)
    LinearLayout luntan_listitem_photo_list;
    /**
     * Static handle set in onCreate and used as the Context for avatars, Picasso and toasts.
     */
    public static SelectCircleShareNActivity instance = null;
    private ChooseShareCircleSpaceAdapter cityListAdapter;

    /**
     * The list the adapter normally shows; it starts empty from the constructor, so a search
     * before the fetch returns finds nothing.
     */
    private List<ShareSpaceCircleModel.ItemsBean> allFriends;
    /**
     * Holds the result of the last search; it is only shown and never replaces allFriends.
     */
    private List<ShareSpaceCircleModel.ItemsBean> searchData;
    /**
     * Circles returned by the server, copied into allFriends by initFriends(0).
     */
    private List<ShareSpaceCircleModel.ItemsBean> FriendsData;
    /**
     * Read from the "share" extra; when true the fetch sends an empty xxid.
     */
    boolean share;
    Intent intent;
    ShareModel shareModel;
    String xxId;
    String userid;
    /**
     * Holds the "status" extra, which submit sends as the type parameter.
     */
    String fabuOrShare="";

    /**
     * Number of selected entries; the send button does nothing but show a toast while it is 0 or
     * less.
     */
    int countAll = 0;

    public SelectCircleShareNActivity() {
        this.allFriends = new ArrayList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle_share_n);
        instance=this;
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        getData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views. The count comes from the static
     * ForwardMessageIdModel.headimagearray and stays 0 when the event has no useridarray, while
     * the avatars are drawn from the event's own list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseCircleEvent count) {
        countAll=0;
        if (count.getUseridarray() != null) {//被@人数的添加、删减
            countAll= ForwardMessageIdModel.headimagearray.size();
        }
        showHeadImage(count.getHeadimagearray());
        tv_send.setText("发送("+countAll+")");
    }

    private void showHeadImage(final List<String> headimagearray) {
        luntan_listitem_photo_list.removeAllViews();
        for (int i = 0; i < headimagearray.size(); i++) {
            CircleImageView imageView = new CircleImageView(instance);
            // Avatars are 25dp squares with 5dp padding and a 10px right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(instance, 25), DensityUtils.dp2px(instance, 25));
            params.setMargins(0, 0, 10, 0);
            imageView.setLayoutParams(params);
            int id = DensityUtils.dp2px(instance, 5);
            imageView.setPadding(id, id, id, id);
            if (!headimagearray.get(i).equals("")){
                String sub=headimagearray.get(i).substring(headimagearray.get(i).indexOf(".")+1,headimagearray.get(i).lastIndexOf("."));
                Picasso.with(instance).load(sub).resize(200, 200).centerInside().placeholder(R.drawable.mine_login).error(R.drawable.mine_login).into(imageView);
            }
            luntan_listitem_photo_list.addView(imageView);
            // The index is copied into a final local so the click handler removes the entry shown
            // at this position.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {//点击图像取消选择
                @Override
                public void onClick(View v) {
                    // Any exception here, such as an entry without a dot that makes substring
                    // throw, goes to the catch. The catch only clears userSpaceId, so the avatar
                    // entry is not removed.
                    try{
                        if (!headimagearray.get(finalI).equals("")){
                            String subStart=headimagearray.get(finalI).substring(0,headimagearray.get(finalI).indexOf("."));
                            String subEnd=headimagearray.get(finalI).substring(headimagearray.get(finalI).lastIndexOf(".")+1);
                            // An id of "-1" stands for the user's own space, which is held in
                            // userSpaceId rather than in useridarray.
                            if (subStart!=null&&!subStart.equals(""))
                                if (subStart.equals("-1"))
                                    ShareToInfoModel.userSpaceId="";
                                else
                                    ShareToInfoModel.useridarray.remove(subStart);
                            if (subEnd!=null&&!subEnd.equals(""))
                                ShareToInfoModel.usernamearray.remove(subEnd);
                        }
                        ForwardMessageIdModel.headimagearray.remove(finalI);
                    }catch (Exception e){
                        ShareToInfoModel.userSpaceId="";
                    }
                    // The row is redrawn from the static list, not from the event's list, so later
                    // indices match the list that was just changed.
                    showHeadImage(ForwardMessageIdModel.headimagearray);
                    countAll= ForwardMessageIdModel.headimagearray.size();
                    tv_send.setText("发送("+countAll+")");
                    // Builds a new adapter over allFriends so every row is redrawn after the
                    // selection changes; this also drops any search filter that was on screen.
                    cityListAdapter = new ChooseShareCircleSpaceAdapter(instance, allFriends, share);
                    city_container.setAdapter(cityListAdapter);
                }
            });
        }
    }


    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The search runs only on the keyboard's search action, which also hides the
                // keyboard. Returning false for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(et_search.getText().toString());
                    InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * The match is a case-insensitive substring test on each name. An empty query matches every
     * circle, and a query with no match shows an empty list.
     */
    public void search(String search) {
        searchData = new ArrayList<>();
        // search text is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);

        for (int i = 0; i < allFriends.size(); ++i) {
            Matcher matcher = pattern.matcher(allFriends.get(i).getName());
            if (matcher.find() || matcher.matches()) {
                searchData.add(allFriends.get(i));
            }
        }
        cityListAdapter = new ChooseShareCircleSpaceAdapter(this, searchData, share);
        city_container.setAdapter(cityListAdapter);
    }

    /**
     * Builds a new allFriends list from the server data when i is 0, otherwise from the last
     * search result, and then shows it.
     */
    private void initFriends(int i) {
        allFriends = new ArrayList<>();
        if (i == 0) {
            allFriends.addAll(FriendsData);
        } else {
            allFriends.addAll(searchData);
        }
        setupView();
    }

    /**
     * The logged-in id comes from preferences and defaults to "0". clearList runs here so
     * selections left over from an earlier visit are not shown or counted.
     */
    private void initView() {
        intent=getIntent();
        tv_title.setText("选择");
        xxId = intent.getStringExtra("xxId");
        share=getIntent().getBooleanExtra("share",false);
        fabuOrShare=intent.getStringExtra("status");
        userid= SharePreferenceUtils.getParam(this, "userid", "0").toString();//当前登录id
        iv_leftback.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        clearList();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the shared lists are cleared afterwards.
        super.onBackPressed();
        clearList();
    }

    private void clearList() {
        ShareToInfoModel.userSpaceId = "";
        ShareToInfoModel.usernamearray = new ArrayList<>();
        ShareToInfoModel.useridarray = new ArrayList<>();
        ForwardMessageIdModel.headimagearray = new ArrayList<>();//头像

    }

    /**
     * Appends the user id and an xxid, which is empty when sharing and the "xxId" extra otherwise.
     * A network error is ignored and leaves the list empty.
     */
    private void getData() {
        FriendsData = new ArrayList<>();
        String url = StringUtils.RELEASESHARESPACE+"?userID="+userid;
        if (share) {
            url += "&xxid=";
        } else {
            url += "&xxid=" + xxId;
        }
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        ShareSpaceCircleModel friendList = gson.fromJson(response, ShareSpaceCircleModel.class);
                        if (friendList.getStatus() == 200) {
                            try {
                                // Any exception, for example from null items, is swallowed and
                                // leaves the list as it was. initFriends(0) already calls
                                // setupView, so the adapter is set twice on success.
                                SelectCircleShareNActivity.this.FriendsData.addAll(friendList.getItems());
                                initFriends(0);
                                setupView();
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    private void setupView() {
            cityListAdapter = new ChooseShareCircleSpaceAdapter(this, allFriends, share);
            city_container.setAdapter(cityListAdapter);
    }

    private void failure(String content) {
        ToastUtils.showToast(instance, content);
        tv_send.setOnClickListener( this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                clearList();
                finish();
                break;
            case R.id.iv_backtotop:
                city_container.smoothScrollToPosition(0);
                break;
            case R.id.tv_send:
                // countAll changes only through the event handler and avatar clicks, so the user
                // must select something before the detail screen opens.
                if (countAll<=0){
                    ToastUtils.showToast(instance,"您还没有选择要分享的对象");
                    return;
                }
                // Request code 100 is the one onActivityResult checks.
                intent = new Intent(instance, PersonalShareDetailActivity.class);
                startActivityForResult(intent,100);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 100 closes this screen with OK; any other result keeps it
        // open so the selection can be changed.
        if (resultCode==RESULT_OK&&requestCode==100){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Despite its name it shows a success toast, sets RESULT_OK and finishes. The error paths of
     * submit call it.
     */
    private void getShareInfoFailure() {
        ToastUtils.showToast(instance,"发布成功");
        setResult(RESULT_OK);
        finish();
    }

    private void submit(String fenxiangquanid) {
        // The user id is sent both as userID and as userSpaceID. fenxiangquanid is added to the
        // URL as it is, without encoding.
        String url = StringUtils.SHARESPACECIRCLE+"?userID="+userid+"&userSpaceID="+userid+"&xxid="+xxId+"&quanidStr="+fenxiangquanid+"&ShareGanyan=&type="+fabuOrShare;
        if (!fenxiangquanid.equals("")){
            MethodUtils.ISLOGOUT=true;
        }
        OkHttpClientManager.getAsyn(url,
            new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    getShareInfoFailure();
                }
                @Override
                public void onResponse(String response) {
                    JSONObject object;
                    try {
                        object = new JSONObject(response);
                        // On status 200 the response fields go into shareModel. For a non-video
                        // post a YNPicCg of 400 also shows the server's YNCgMsg. Any other status,
                        // or JSON that cannot be read, ends through getShareInfoFailure.
                        if (object.getInt("status")==200){
                            shareModel=new ShareModel();
                            shareModel.setPicpath(object.getString("picpath"));
                            shareModel.setTitle(object.getString("title"));
                            shareModel.setContent(object.getString("content"));
                            shareModel.setUrl(object.getString("url"));
                            if (!PersonalReleaseModel.isVideo){
                                if (object.getInt("YNPicCg")==400){
                                    ToastUtils.showToast(instance,object.getString("YNCgMsg"));
                                }
                                shareModel.setVideo(false);
                            }else {
                                shareModel.setVideo(true);
                            }
                        }else {
                            getShareInfoFailure();
                        }
                    } catch (JSONException e) {
                        getShareInfoFailure();
                        e.printStackTrace();
                    }

                }
            });
    }
}
