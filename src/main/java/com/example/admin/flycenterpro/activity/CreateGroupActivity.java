/*
 * First step of creating a group: it collects a region, an interest tag, a name, an intro and a
 * private flag, then checks with the server whether the name is taken. The region comes from
 * CityListActivity (request 100), which writes the static address_id and address_name. For the tag
 * (request 200), onActivityResult shows the static tag. Once validation in onClick passes,
 * checkGroupName's callback copies the values into CreateGroupModel's static fields and opens
 * CreateInvateFriendActivity. onCreate starts loading both city lists through CityDataModel before
 * the city picker can be opened.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.TagViewActivity;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.InterestModel;
import com.example.admin.flycenterpro.utils.CityDataModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建圈子
 */

public class CreateGroupActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.relative_selectCity)
    RelativeLayout relative_selectCity;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;
    @Bind(R.id.relative_selectInterest)
    RelativeLayout relative_selectInterest;
    @Bind(R.id.tv_select_interest)
    TextView tv_select_interest;
    @Bind(R.id.et_groupName)
    EditText et_groupName;
    @Bind(R.id.et_groupIntro)
    EditText et_groupIntro;
    @Bind(R.id.cb_private)
    CheckBox cb_private;

    /**
     * Set in onCreate; onDestroy clears it only while it still points at this activity, so
     * destroying an older instance cannot null out a newer one.
     */
    public static CreateGroupActivity instance = null;
    /**
     * 0 means no region chosen, which onClick rejects; as a static field it keeps its value across
     * instances for the life of the process.
     */
    public static int address_id; //所选择地区的ID
    public static String address_name;
    /**
     * strings and interestList are filled in step by step: strings.get(i) is the name of
     * interestList.get(i).
     */
    List<String> strings;
    List<InterestModel> interestList;
    /**
     * Sent to TagViewActivity as "first", and set to false after the first successful tag pick.
     */
    boolean isFirst = true;
    public static int type_id;
    public static String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        instance = this;
        CityDataModel.getCityList(); //获取国内城市列表
        CityDataModel.getForeignCityList(); //获取国外城市列表
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 获取该圈子兴趣类型的ID及标签
     */
    private void initData() {
        // The lists are created before the request starts, so the async callback appends into
        // these instances.
        strings = new ArrayList<>();
        interestList = new ArrayList<>();
        OkHttpClientManager.getAsyn(StringUtils.INTERESTGROUP + "?ClassId=2", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("items");
                    int length = jsonArray.length();
                    // Each entry of "items" needs an int "Id" and a string "Name". A parse failure
                    // ends the loop silently and keeps only the entries added before it.
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        InterestModel jixing = new InterestModel(jsonObject.getInt("Id"), jsonObject.getString("Name"));
                        interestList.add(jixing);
                        strings.add(jixing.getName());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave both labels as they were; 100 is the city picker and
        // 200 the tag picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Switches the city label to black, replacing its initial colour.
                tv_select_city.setTextColor(getResources().getColor(R.color.black_ui));
                tv_select_city.setText(address_name);
            } else if (requestCode == 200) {
                tv_select_interest.setText(tag);
                isFirst = false;
            }
        }
    }

    private void initView() {
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setText("下一步");
        tv_title.setText("创建圈子");
        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        relative_selectCity.setOnClickListener(this);
        relative_selectInterest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;

            //选择区域
            case R.id.relative_selectCity:
                Intent intent = new Intent(getApplicationContext(), CityListActivity.class);
                startActivityForResult(intent, 100);
                break;

            //选择兴趣标签,跳转，结果用startActivityForResult
            case R.id.relative_selectInterest:
                Intent intent1 = new Intent(instance.getApplicationContext(), TagViewActivity.class);
                intent1.putExtra("first", isFirst);
                startActivityForResult(intent1, 200);
                break;

            case R.id.tv_manage:
                String groupName = et_groupName.getText().toString().trim();
                String groupIntro = et_groupIntro.getText().toString().trim();
                // Checks run in order (region, tag, name, intro), and the first one that fails
                // shows its toast and stops. The tag check fails only when both
                // CreateGroupModel.classid and classname are empty.
                if (address_id == 0) {
                    ToastUtils.showToast(getApplicationContext(), "请选择区域");
                    break;
                } else if (CreateGroupModel.classid.size() == 0 && CreateGroupModel.classname.size() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "请选择标签");
                    break;
                } else if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.showToast(getApplicationContext(), "圈子名称不能为空");
                    break;
                } else if (TextUtils.isEmpty(groupIntro)) {
                    ToastUtils.showToast(getApplicationContext(), "圈子简介不能为空");
                    break;
                } else {
                    checkGroupName(groupName);
                }
                break;
        }
    }

    /**
     * 下一步，需要判断填写的圈子名称是否已存在
     */
    private void checkGroupName(String groupName) {
        String encodedName;
        try {
            // Encoding as UTF-8 keeps spaces, "&" and non-ASCII characters from breaking the query
            // string; if the encoding is unavailable, the raw name is sent.
            encodedName = URLEncoder.encode(groupName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedName = groupName;
        }
        OkHttpClientManager.getAsyn(StringUtils.GROUPNAMEISEXISTS + "?GroupName=" + encodedName, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(), "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Any status other than 200 does nothing and shows no message.
                    if (status == 200) {
                        // The comparison ignores case, so "YES" and "yes" both mean the name is
                        // taken.
                        boolean is = jsonObject.getString("YES_NO").toLowerCase().equals("yes"); //返回true为已被使用
                        if (is) {
                            ToastUtils.showToast(getApplicationContext(), "该圈子名称已使用，请更换");
                        } else {
                            //封装参数，并跳转
                            CreateGroupModel.type = address_id;
                            // Name and intro are read again when the response arrives, so any edit
                            // made while the request was pending is what gets stored.
                            CreateGroupModel.groupName = et_groupName.getText().toString().trim();
                            CreateGroupModel.groupNotice = et_groupIntro.getText().toString().trim();
                            if (cb_private.isChecked()) {
                                CreateGroupModel.isPrivate = true;
                            } else {
                                CreateGroupModel.isPrivate = false;
                            }
                            Intent intent = new Intent(getApplicationContext(), CreateInvateFriendActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
