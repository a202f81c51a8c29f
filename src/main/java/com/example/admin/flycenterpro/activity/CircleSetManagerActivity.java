/*
 * Shows a group's administrators, counted against a limit of two, and lets the user add or remove
 * them. onCreate binds the views, reads groupId and the stored userid, and then getData fetches
 * the list. The response fills FriendsData, initFriends copies it into allFriends, and setupView
 * builds an adapter over allFriends that adds a trailing "add" row while there are fewer than two
 * entries. The header button toggles isDelete, and the adapter reads it to show remove icons. A
 * confirmed removal goes through removeManager, and a RESULT_OK return from the add screen
 * (request 100) fetches the list again.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.AllGroupMemberModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class CircleSetManagerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate; the adapter and the network callbacks use it as their Context for inflating
     * rows, Glide, dialogs and intents.
     */
    public static CircleSetManagerActivity instance = null;
    @Bind(R.id.city_container)
    ListView city_container;//ListView
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.tv_letter)
    TextView tv_letter;
    private SetManagerListAdapter cityListAdapter;
    Intent intent;
    /**
     * Edit mode. When true, member rows show their remove icon. onClick toggles it, and setupView
     * forces it back to false when the list becomes empty.
     */
    boolean isDelete = false;
    /**
     * Comes from the "groupId" intent extra and is appended to every request URL this screen
     * sends.
     */
    String groupId;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_set_manager);
        ButterKnife.bind(this);
        instance = this;
        initView();
        getData();
    }

    /**
     * Type 0 copies the fetched FriendsData, and any other value copies searchData. A fresh list
     * is built each time, then setupView wraps it in a new adapter.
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

    /**
     * The adapter holds this same list object, so removing an entry here changes the adapter's
     * data directly until setupView replaces the adapter.
     */
    private List<AllGroupMemberModel.ItemsBean> allFriends = new ArrayList<AllGroupMemberModel.ItemsBean>();//存放所有的好友信息

    private boolean isCheck = false;

    private void initView() {
        intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        userid = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        iv_leftback.setOnClickListener(this);
        tv_title.setText("设置管理员");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setOnClickListener(this);
        tv_manage.setText("编辑");
    }

    private List<AllGroupMemberModel.ItemsBean> FriendsData;

    private List<AllGroupMemberModel.ItemsBean> searchData;

    /**
     * 获取管理员列表
     */
    private void getData() {
        // A new list for each fetch means that re-fetching after an admin is added replaces the
        // previous result instead of appending duplicates.
        FriendsData = new ArrayList<AllGroupMemberModel.ItemsBean>();
        // onError does nothing, so a failed request leaves whatever list is already shown.
        OkHttpClientManager.getAsyn(StringUtils.ADMINMANAGER + "?Type=Returnlist&GroupID=" + groupId, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                AllGroupMemberModel friendList = gson.fromJson(response, AllGroupMemberModel.class);
                if (friendList.getStatus() == 200) {
                    FriendsData.addAll(friendList.getItems());
                    initFriends(0);
                } else if (friendList.getStatus() == 400) {
                    cityListAdapter = new SetManagerListAdapter(allFriends, true);
                    tv_manage.setVisibility(View.GONE);
                    tv_letter.setText("管理员(" + allFriends.size() + "/2)");
                    city_container.setAdapter(cityListAdapter);
                }

            }
        });
    }

    /**
     * With 0 or 1 admins the adapter gets the add row; with 2 or more it does not. For example,
     * one admin gives two rows (the admin and "add"), while two admins give exactly two admin
     * rows.
     */
    private void setupView() {

        if (allFriends.size() >= 2) {
            cityListAdapter = new SetManagerListAdapter(allFriends, false);
        } else {
            cityListAdapter = new SetManagerListAdapter(allFriends, true);
        }
        // An empty list hides the edit button and also leaves edit mode and restores its label, so
        // the next non-empty list starts in view mode.
        if (allFriends.size() != 0) {
            tv_manage.setVisibility(View.VISIBLE);
        } else {
            isDelete = false;
            tv_manage.setText("编辑");
            tv_manage.setVisibility(View.GONE);
        }
        tv_letter.setText("管理员(" + allFriends.size() + "/2)");
        city_container.setAdapter(cityListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_manage:
                // The toggle runs only when TimerUtils.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (TimerUtils.isFastClick()) {
                    if (!isDelete) {
                        isDelete = true;
                        tv_manage.setText("完成");
                    } else {
                        isDelete = false;
                        tv_manage.setText("编辑");
                    }
                    // Redrawing makes getView run again, so every member row shows or hides its
                    // remove icon to match the new isDelete.
                    cityListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    /**
     * 用户列表 Adapter
     */

    public class SetManagerListAdapter extends BaseAdapter {
        /**
         * The adapter lists allCities and, when isCreated is true, adds one extra row at the end
         * for adding an administrator.
         */
        private List<AllGroupMemberModel.ItemsBean> allCities;
        private boolean isCreated = false;

        public SetManagerListAdapter(List<AllGroupMemberModel.ItemsBean> allCities, boolean isCreated) {
            this.allCities = allCities;
            this.isCreated = isCreated;
        }

        @Override
        public int getCount() {
            // For example, one entry with isCreated gives a count of 2: position 0 is the member
            // and position 1 is the add row.
            return isCreated ? allCities.size() + 1 : allCities.size();
        }

        @Override
        public Object getItem(int position) {
            return allCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                // Rows are inflated only when no recycled view is offered; the Holder stored in
                // the tag then saves repeated findViewById calls.
                convertView = LayoutInflater.from(instance).inflate(R.layout.item_friend_list, null);
                holder = new Holder();
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
                holder.iv_identy1 = (ImageView) convertView.findViewById(R.id.iv_identy1);
                holder.rl_addManager = (RelativeLayout) convertView.findViewById(R.id.rl_addManager);
                holder.cb_isChecked = (CheckBox) convertView.findViewById(R.id.cb_isChecked);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // A recycled row may still show the icon from a previous binding, so both optional
            // views are hidden before this row's state is applied.
            holder.iv_identy1.setVisibility(View.GONE);
            holder.cb_isChecked.setVisibility(View.GONE);
            // Only the last position counts as the add row, and only when isCreated is true;
            // otherwise every position maps to an entry of allCities.
            if (position == getCount() - 1 && isCreated) {

                holder.name.setText("添加管理员");
                holder.iv_headimage.setImageResource(R.mipmap.cjzqx_tubiao_yaoqing);
                holder.iv_identy1.setVisibility(View.GONE);
                holder.rl_addManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(instance, AddManagerActivity.class);
                        // "selected" passes the current admin count. The add row sits at position
                        // size, so position - 1 is the last admin; with one admin it reads
                        // allCities.get(0). The check skips this when the list is empty, where the
                        // index would be -1.
                        intent.putExtra("selected", allCities.size());
                        if (allCities.size() != 0) {
                            intent.putExtra("selectedUserid", allCities.get(position - 1).getUserid());
                        }
                        intent.putExtra("groupId", groupId);
                        // Request code 100 is what onActivityResult matches before fetching the
                        // list again.
                        startActivityForResult(intent, 100);

                    }
                });

            } else if (position >= 0) {
                // The remove icon appears only in edit mode; the line above already hid it for
                // view mode.
                if (isDelete) {
                    holder.iv_identy1.setVisibility(View.VISIBLE);
                }

                holder.name.setText(allCities.get(position).getUser_Name());
                Glide.with(instance).load(allCities.get(position).getUser_Picpath()).into(holder.iv_headimage);

                // Tapping the icon asks for confirmation. Only the positive button calls
                // removeManager, with this row's position and that member's user id.
                holder.iv_identy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUIUtils.showAlert(instance, "提示", "确认取消 " + allCities.get(position).getUser_Name() + " 的管理权限？", "", "", "确定", "取消",
                                false, true, true, new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        removeManager(position, allCities.get(position).getUserid());
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches the child views of one inflated row so recycled rows can be rebound without
         * looking them up again.
         */
        class Holder {
            ImageView iv_headimage;
            TextView name;

            ImageView iv_identy1;
            RelativeLayout rl_addManager;
            CheckBox cb_isChecked;
        }
    }

    /**
     * Only a RESULT_OK result for request 100 triggers a refresh; cancelled or other results leave
     * the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    getData();
                    break;

            }
        }
    }

    /**
     * Only status 200 counts as success: the row at position is removed locally, and the header and
     * adapter are rebuilt. Any other status, and onError, leave the list as it is.
     */
    private void removeManager(final int position, int userids) {
        // Type=Cancel together with the group id and the member's user id identifies which
        // administrator right to revoke.
        final String url = StringUtils.ADMINMANAGER + "?Type=Cancel&GroupID=" + groupId + "&userID=" + userids;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (new Gson().fromJson(response, AllGroupMemberModel.class).getStatus() == 200) {
                    ToastUtils.showToast(instance,"移除管理员成功");
                    // Removing by position from the shared list and then rebuilding restores the
                    // add row once the count drops below two. For example, with two admins,
                    // removing one leaves one row plus "add", and the header reads 1/2.
                    allFriends.remove(position);
                    setupView();
                }
            }
        });
    }
}
