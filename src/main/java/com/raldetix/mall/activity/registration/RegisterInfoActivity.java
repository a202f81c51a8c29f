/*
 * Shows one user's submitted registration for an event, fetched from the server by the id passed
 * in the launching Intent, and lets the user cancel it. onCreate binds the views, initView reads
 * the stored user id and the id extra, and initData then requests the record asynchronously. On a
 * good reply the first item becomes itemsBean, and initGridView fills the text fields, sets the
 * submit button through dealStatus and sets up the photo grid. Only the "CancelBM" state gives the
 * submit button a listener, which confirms and calls cancelRegister. Tapping the event title opens
 * RegistrationShowActivity, and an OK result from it closes this screen with OK too.
 */
package com.raldetix.mall.activity.registration;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.raldetix.mall.adapter.ImageRegisterAdapter;
import com.raldetix.mall.model.registration.RegisterInfoModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInfoActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_submit)
    ImageView iv_submit;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_bigtitle)
    TextView tv_bigtitle;
    @Bind(R.id.rl_bigtitle)
    RelativeLayout rl_bigtitle;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.et_name)
    TextView et_name;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.et_contactphone)
    TextView et_contactphone;
    @Bind(R.id.et_email)
    TextView et_email;

    @Bind(R.id.et_identifynumber)
    TextView et_identifynumber;
    @Bind(R.id.et_identityaddress)
    TextView et_identityaddress;
    @Bind(R.id.et_postnumber)
    TextView et_postnumber;
    @Bind(R.id.et_zhizhaonumber)
    TextView et_zhizhaonumber;
    @Bind(R.id.et_safenumber)
    TextView et_safenumber;
    @Bind(R.id.tv_safetime)
    TextView tv_safetime;
    @Bind(R.id.et_workcompany)
    TextView et_workcompany;

    @Bind(R.id.et_workcontent)
    TextView et_workcontent;
    @Bind(R.id.gv_image)
    GridViewForScroll mGridView;
    @Bind(R.id.tv_pictip)
    TextView tv_pictip;
    /**
     * Holds the launching Intent at first, then is overwritten by each Intent this screen starts.
     */
    Intent intent;
    /**
     * Falls back to 0 when the extra is missing, and is sent as the BM_ID query parameter.
     */
    int activityId;
    /**
     * Set in onCreate and cleared in onDestroy. Callbacks and listeners here use the enclosing
     * activity as their Context.
     */
    public static RegisterInfoActivity instance = null;
    /**
     * Is "0" when nothing is stored; onClick treats "0" or an empty string as not logged in.
     */
    String userId;
    ImageRegisterAdapter adapter;

    private void initData() {
        // For example, with activityId 42 the request goes to REGISTERINFOURL followed by
        // "?BM_ID=42".
        String url = StringUtils.REGISTERINFOURL + "?BM_ID=" + activityId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            // On error the fields keep their layout values and itemsBean stays null.
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(RegisterInfoActivity.this, "查询失败");
            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                RegisterInfoModel registerInfoModel = gson.fromJson(response, RegisterInfoModel.class);
                // Only the first item is used. If the status is not 200 or the list is empty, a
                // failure toast shows and itemsBean stays null.
                if (registerInfoModel.getStatus() == 200 && !registerInfoModel.getItems().isEmpty()) {
                    itemsBean = registerInfoModel.getItems().get(0);
                    initGridView();
                } else {
                    ToastUtils.showToast(RegisterInfoActivity.this, "查询失败");
                }

            }
        });

    }

    /**
     * Shared by the click handlers, dealStatus and initGridView. It is null until initData
     * succeeds.
     */
    RegisterInfoModel.ItemsBean itemsBean;
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);
        // Assigned here and cleared in onDestroy.
        instance = this;
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // precede initView, which uses tv_title.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, because the URL is built from the activityId that initView reads.
        initData();

    }

    private void initView() {
        intent = getIntent();
        // getParam returns an Object, so toString turns it into the id string that the click and
        // cancel code compare and send.
        userId = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        activityId = intent.getIntExtra("activityId", 0);
        tv_title.setText("报名");
        iv_leftback.setOnClickListener(this);
        rl_bigtitle.setOnClickListener(this);

    }

    /**
     * Picks the button image and click behaviour from the detail state. For a state other than
     * these three, the button keeps its layout image and gets no listener here.
     */
    private void dealStatus() {
        if (itemsBean.getDetailState().equals("CancelBM")) {
            iv_submit.setOnClickListener(this);
            iv_submit.setImageResource(R.mipmap.saishi_anniu_ybmqxbm);
        } else if (itemsBean.getDetailState().equals("End")) {
            iv_submit.setOnClickListener(null);
            iv_submit.setImageResource(R.mipmap.saishi_anniu_huodongyjs);
        } else if (itemsBean.getDetailState().equals("Close")) {
            iv_submit.setOnClickListener(null);
            iv_submit.setImageResource(R.mipmap.saishi_anniu_hdyjs);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_submit:
                // A user id of "" or "0" means no one is logged in, so a login prompt shows
                // instead of the cancel flow.
                if (userId.equals("") || userId.equals("0")) {

                    //提示未登录，需要登录操作
                    MethodUtils.loginTip(RegisterInfoActivity.this);

                } else {
                    if (itemsBean.getDetailState().equals("CancelBM")) {
                        // Only the positive button acts, calling cancelRegister; the negative
                        // button just closes the dialog.
                        DialogUIUtils.showAlert(RegisterInfoActivity.this, "提示", "确定取消报名吗?", "", "", "确定", "取消", false, false, true, new DialogUIListener() {

                            @Override
                            public void onPositive() {
                                cancelRegister();

                            }

                            @Override
                            public void onNegative() {

                            }

                        }).show();
                    } else if (itemsBean.getDetailState().equals("End")) {

                    } else if (itemsBean.getDetailState().equals("Close")) {

                    }
                }
                break;
            case R.id.rl_bigtitle:
                // The title row is clickable from initView onward, before the fetch may have
                // finished, so a tap is ignored until itemsBean is set.
                if (itemsBean == null) {
                    break;
                }
                intent = new Intent(RegisterInfoActivity.this, RegistrationShowActivity.class);
                intent.putExtra("activityId", itemsBean.getHD_Id());
                intent.putExtra("isBack", true);
                // Request code 100 is the one onActivityResult looks for to close this screen.
                startActivityForResult(intent, 100);
                break;

        }
    }

    private void cancelRegister() {
        // For example, with HD_Id 7 and user id 15 the query is "?HD_Id=7&userID=15".
        String url = StringUtils.CANCELREGISTERURL + "?HD_Id=" + itemsBean.getHD_Id() + "&userID=" + userId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(RegisterInfoActivity.this, "取消失败");
            }

            @Override
            public void onResponse(String response) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        ToastUtils.showToast(RegisterInfoActivity.this, "取消成功");
                        // RESULT_OK tells the launching screen that the registration changed
                        // before this one closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(RegisterInfoActivity.this, "取消失败");
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged; no toast is shown.
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 100 is handled: it is passed up with setResult and this
        // screen closes. Any other result leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this activity, so a newer instance set by a
        // later onCreate is kept.
        if (instance == this) {
            instance = null;
        }
    }

    public void initGridView() {
        // Runs first so the submit button matches the loaded state before the text fields are
        // filled.
        dealStatus();
        tv_pictip.setText(itemsBean.getZJpicTitle());
        et_name.setText(itemsBean.getBM_userZSname());
        tv_sex.setText(itemsBean.getBM_UserSex());
        et_contactphone.setText(itemsBean.getBM_ContactPhone());
        et_identifynumber.setText(itemsBean.getBM_ID_number());
        et_workcompany.setText(itemsBean.getBM_szCompanyName());
        et_workcontent.setText(itemsBean.getBM_UserPost());
        et_email.setText(itemsBean.getBM_UserEmail());
        et_zhizhaonumber.setText(itemsBean.getLicense_Number());
        et_safenumber.setText(itemsBean.getPolicy_No());
        tv_safetime.setText(itemsBean.getPolicy_YXtime());
        et_identityaddress.setText(itemsBean.getBM_ID_Adress());
        et_postnumber.setText(itemsBean.getPostal_Code());

        tv_bigtitle.setText(itemsBean.getHD_title());
        tv_time.setText(itemsBean.getHD_StartTime_EndTime());

        // The grid shows picItems; the viewer opened on tap may receive a different list.
        adapter = new ImageRegisterAdapter(RegisterInfoActivity.this, itemsBean.getPicItems());
        mGridView.setAdapter(adapter);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(RegisterInfoActivity.this, PhotoViewMineActivity.class);
                // Uses picYuanItems when it is present and non-empty; otherwise it sends the
                // picItems paths. For example, with three picItems and no picYuanItems, tapping
                // the second cell sends three paths with Index 1.
                if (itemsBean.getPicYuanItems() == null || itemsBean.getPicYuanItems().size() == 0) {
                    ArrayList<String> imagelist = new ArrayList<>();
                    for (int i = 0; i < itemsBean.getPicItems().size(); i++) {
                        imagelist.add(itemsBean.getPicItems().get(i).getPicpath());
                    }
                    intent.putExtra("PhotoList", imagelist);
                } else {
                    intent.putExtra("PhotoList", (ArrayList) itemsBean.getPicYuanItems());
                }
                intent.putExtra("Index", position);
                startActivity(intent);
            }
        });

    }
}
