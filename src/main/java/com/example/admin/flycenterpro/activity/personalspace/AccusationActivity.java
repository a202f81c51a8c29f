/*
 * Report screen. It loads the list of report reasons from the server into a ListView and submits
 * the selected reason ids, with optional explanation text, as a GET request. The selection lives
 * in the static CreateGroupModel.useridarray, which this screen reads and resets on entry, on
 * either back action and on leaving. On submit the ids are joined into CreateGroupModel.useridstr
 * and sent as a goods report when a type extra is present, otherwise as a user or item report. The
 * submit listener is detached during a request and restored through toast whenever it fails.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.AccustionAdapter;
import com.example.admin.flycenterpro.model.AccusationModel;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 举报理由
 */
public class AccusationActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.lv_accussation)
    ListView lv_accussation;
    @Bind(R.id.et_extra)
    EditText et_extra;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    AccustionAdapter adapter;
    /**
     * Starts empty and is replaced by the server's list when the reasons load with status 200.
     */
    List<AccusationModel.ItemsBean> itemBean;

    String xxid;//动态id
    String tauserId;//被举报人ID
    String myuserId;//操作人ID
    /**
     * Overwritten in initView by the type extra, which can be null; TextUtils.isEmpty treats null
     * and "" alike when choosing the submit path.
     */
    String type="";
    /**
     * Static reference to the current screen, cleared when it is destroyed.
     */
    public static AccusationActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accusation);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        myuserId = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        // Missing extras come back as null; submit uses an empty xxId to choose a user report.
        xxid = getIntent().getStringExtra("xxId");
        tauserId = getIntent().getStringExtra("tauserId");
        type =  getIntent().getStringExtra("type");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setText("提交");
        tv_title.setText("举报");
        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        // Each visit starts with no reasons selected, so ids left in the shared model by earlier
        // use are never submitted.
        CreateGroupModel.useridarray = new ArrayList<>();
        CreateGroupModel.useridstr = new StringBuilder();
    }

    private void initData() {
        // The loading overlay stays visible until the offline check or the request finishes.
        rl_loading.setVisibility(View.VISIBLE);
        itemBean = new ArrayList<>();
        String url = StringUtils.ACCUSATIONREPORT + "?type=ReportType";
        // When offline, no request is made; a toast is shown and the overlay hidden.
        if (!NetWorkUtils.isConnected(instance)) {
            ToastUtils.showToast(instance, "您的网络不畅通哦");
            rl_loading.setVisibility(View.GONE);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    try {
                        // A parse failure or a null result is swallowed by the empty catch, and
                        // then no adapter is set.
                        AccusationModel itemsBeanList = gson.fromJson(response, AccusationModel.class);
                        if (itemsBeanList.getStatus() == 200) {
                            itemBean = itemsBeanList.getItems();
                            adapter = new AccustionAdapter(AccusationActivity.this, itemBean);
                            lv_accussation.setAdapter(adapter);
                            MethodUtils.setListViewHeightBasedOnChildren(lv_accussation);
                        }
                    } catch (Exception e) {

                    }
                    // Runs on every response path, including non-200 status and parse failure, so
                    // the overlay never stays up after a reply.
                    rl_loading.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                CreateGroupModel.useridarray = new ArrayList<>();
                CreateGroupModel.useridstr = new StringBuilder();
                finish();
                break;
            case R.id.tv_manage:
                // Goes ahead only when TimerUtils.isFastClick returns true; otherwise the tap is
                // ignored.
                if (TimerUtils.isFastClick()) {
                    // Detached before anything else, so more taps do nothing until toast
                    // reattaches it on a failure or an empty selection.
                    tv_manage.setOnClickListener(null);
                    if (CreateGroupModel.useridarray.size() > 0) {
                        // The builder is cleared first, so a second submit after a failure does
                        // not append the ids twice.
                        CreateGroupModel.useridstr.setLength(0);
                        for (int i = 0; i < CreateGroupModel.useridarray.size(); i++) {
                            CreateGroupModel.useridstr.append(CreateGroupModel.useridarray.get(i));
                            CreateGroupModel.useridstr.append(",");
                        }
                        // Removes the trailing comma: selected ids 3 and 7 build "3,7," and become
                        // "3,7". The size check above ensures there is a comma to remove.
                        CreateGroupModel.useridstr.replace(CreateGroupModel.useridstr.length() - 1, CreateGroupModel.useridstr.length(), "");
                        if(!TextUtils.isEmpty(type)){
                            submitShopGoods(CreateGroupModel.useridstr.toString());
                        }else{
                            submit(CreateGroupModel.useridstr.toString());
                        }
                    } else {
                        toast("请选择举报原因");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商品举报
     */
    private void submitShopGoods(String reason) {
        // The explanation is URI-encoded, but the reason list, xxid and type are appended as they
        // are.
        String url = StringUtils.ACCUSATIONREPORTSHOPGOODS+"?LoginUserID=" +myuserId + "&ReportReasonID=" + reason + "&ShuoMingContent=" + Uri.encode(et_extra.getText().toString())+"&xxid="+xxid+"&type="+type;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("接口异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        // A status of 200 shows a one-button alert, and confirming it closes the
                        // screen.
                        DialogUIUtils.showAlert(AccusationActivity.this, "提示", "提交成功，工作人员会尽快处理", "", "", "好的", null, true, true, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                finish();
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
                    } else {
                        // Both failure paths go through toast, which also reattaches the submit
                        // listener.
                        toast("举报失败");
                    }
                } catch (Exception e) {
                    toast("举报失败");
                }
            }
        });
    }

    private void submit(String reason) {
        String url = StringUtils.ACCUSATIONREASON + "?LoginUserID=" + myuserId + "&ReportReasonID=" + reason + "&ShuoMingContent=" + Uri.encode(et_extra.getText().toString());
        // With no xxid the report targets the user in tauserId with type ReportUser and an empty
        // xxid; otherwise type ReportDt reports the item xxid.
        if(TextUtils.isEmpty(xxid)){
            url+="&xxid=&DoUserID="+tauserId+"&type=ReportUser";
        }else{
            url+="&xxid="+xxid+"&type=ReportDt";
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request also goes through toast, so the user can submit again.
                toast("接口异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        DialogUIUtils.showAlert(AccusationActivity.this, "提示", "提交成功，工作人员会尽快处理", "", "", "好的", null, true, true, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                finish();
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
                    } else {
                        toast("举报失败");
                    }
                } catch (Exception e) {
                    toast("举报失败");
                }
            }
        });
    }

    /**
     * The single place that reattaches the submit listener; every failure and validation message
     * calls it.
     */
    private void toast(String str) {
        ToastUtils.showToast(this, str);
        tv_manage.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The system back key clears the shared selection the same way the on-screen back button
        // does.
        CreateGroupModel.useridarray = new ArrayList<>();
        CreateGroupModel.useridstr = new StringBuilder();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points here, so a newer screen created before
        // this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
