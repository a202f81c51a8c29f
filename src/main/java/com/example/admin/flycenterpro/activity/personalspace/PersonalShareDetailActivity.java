/*
 * Shows a share page with a remark box and a preview built from the static ShareToInfoModel
 * fields, then sends the share to the circles whose ids are in ShareToInfoModel.useridarray.
 * onCreate binds the views, stores the instance and fills the header and preview. Tapping the send
 * text joins the ids into a comma string and routes on ShareModel: "PostModule" goes to a GET
 * request through OkHttpClientManager, and anything else goes to a JSON POST through xUtils. On
 * status 200 a dialog appears, and confirming it sets RESULT_OK, closes the page, posts a circle
 * refresh event when ids were sent and clears the model. Both the back key and the back view ask
 * for confirmation before discarding the share.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.eventbus.RefreshFlyCircleEvent;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PersonalShareDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.et_share)
    EditText et_share;//分享言论
    @Bind(R.id.ll_transfer)
    LinearLayout ll_transfer;//中转区域
    @Bind(R.id.iv_transfer_image)
    ImageView iv_transfer_image;//中转区域图片
    @Bind(R.id.tv_transfer_title)
    TextView tv_transfer_title;//中转区域标题
    @Bind(R.id.tv_transfer_content)
    TextView tv_transfer_content;//中转区域内容

    @Bind(R.id.ll_shareto)
    LinearLayout ll_shareto;//分享到 区域
    @Bind(R.id.tv_quanzi)
    TextView tv_quanzi;//分享到 圈子


    /**
     * Read from preferences in initView, with "0" when nothing is stored, and sent as userID by
     * both submit paths.
     */
    String userid;
    /**
     * Holds the most recently created instance until it is destroyed. It is used as the Context
     * for preferences, Glide, dialogs and toasts.
     */
    public static PersonalShareDetailActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_share_detail);
        MyApplication.activityStack.add(this);
        // Must follow setContentView, because the bound views are looked up in the content view it
        // installs.
        ButterKnife.bind(this);
        // Set before initView, since initView and setTranfer pass instance as the Context for
        // preferences and Glide.
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points here, so destroying an older page does not wipe
        // a newer page's reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        // The right menu is replaced by a text button reading "发送" (Send), and onClick treats
        // tv_manage as the send action.
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setText("发送");
        tv_title.setText("分享");

        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);

        setTranfer();
    }

    /**
     * 设置中转区域的布局
     */
    private void setTranfer() {
        ll_transfer.setOnClickListener(this);
        // ShareToInfoModel.title and picpath are dereferenced here, so both must be non-null when
        // this page opens.
        if (ShareToInfoModel.title.equals("")) {
            tv_transfer_title.setVisibility(View.GONE);
        } else {
            tv_transfer_title.setText(ShareToInfoModel.title);
        }

        // An empty path shows the placeholder mipmap; otherwise Glide loads the path into the
        // preview image.
        if (ShareToInfoModel.picpath.equals("")) {
            iv_transfer_image.setImageResource(R.mipmap.grkj_tupian_mor);
        } else {
            Glide.with(instance).load(ShareToInfoModel.picpath).into(iv_transfer_image);
        }
        tv_transfer_content.setText(ShareToInfoModel.content);

        // Example: names ["A","B"] build "A,B,", the last comma is dropped to give "A,B", and the
        // gray "分享到了" prefix comes before the names, which keep the TextView's own colour. With no
        // names, the whole share-to row is hidden.
        if (ShareToInfoModel.usernamearray.size() != 0) {
            StringBuilder namearray = new StringBuilder();
            //拼接名字
            for (int i = 0; i < ShareToInfoModel.usernamearray.size(); i++) {
                namearray.append(ShareToInfoModel.usernamearray.get(i));
                namearray.append(",");
            }
            //去掉最后一个逗号
            namearray.replace(namearray.length() - 1, namearray.length(), "");
            //html字体格式设置
            String highlighted = "<font color='#333333'>分享到了</font>";
            tv_quanzi.setText(Html.fromHtml(highlighted + namearray.toString()));
        } else {
            ll_shareto.setVisibility(View.GONE);
        }
    }

    private void giveup() {
        // Confirm sets the result, closes the page and clears the model; cancel keeps the page and
        // the model untouched.
        DialogUIUtils.showAlert(instance, "提示", "要放弃分享吗？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
            @Override
            public void onPositive() {
                setResult(RESULT_OK);
                finish();
                // finish() only schedules closing, so this line still runs and clears the shared
                // model after the page is told to close.
                ShareToInfoModel.clearData();
            }

            @Override
            public void onNegative() {

            }

        }).show();
    }

    @Override
    public void onBackPressed() {
        giveup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                giveup();
                break;
            case R.id.tv_manage:
                // Rebuilds the id string from useridarray on every send, for example [3,7] gives
                // "3,7". When the array is empty, useridstr is not rebuilt and keeps whatever the
                // model holds.
                if (ShareToInfoModel.useridarray.size() != 0) {
                    ShareToInfoModel.useridstr = new StringBuilder();
                    //拼接ID
                    for (int i = 0; i < ShareToInfoModel.useridarray.size(); i++) {
                        ShareToInfoModel.useridstr.append(ShareToInfoModel.useridarray.get(i));
                        ShareToInfoModel.useridstr.append(",");
                    }
                    //去掉最后一个逗号
                    ShareToInfoModel.useridstr.replace(ShareToInfoModel.useridstr.length() - 1, ShareToInfoModel.useridstr.length(), "");
                }
                /**
                 * PostModule 走资讯分享接口，其余模块走统一接口
                 */
                if (ShareToInfoModel.ShareModel != null && ShareToInfoModel.ShareModel.equals("PostModule")) {
                    submit(ShareToInfoModel.useridstr.toString());
                } else {
                    submitNew(ShareToInfoModel.useridstr.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 除 PostModule 外，其余模块都统一用这个接口
     * @param quanIdStr
     */
    private void submitNew(String quanIdStr){
        // Posts a JSON body to the unified share address, and setAsJsonContent marks the body as
        // JSON.
        RequestParams params = new RequestParams(StringUtils.SHAREOTHERMODULE);
        params.setAsJsonContent(true);
        JSONObject json = new JSONObject();
        try {
            // String.valueOf turns a null model field into the text "null" rather than leaving the
            // key out.
            json.put("userID", String.valueOf(userid));
            json.put("ShareTitle", String.valueOf(ShareToInfoModel.title));
            json.put("ShareModule", String.valueOf(ShareToInfoModel.ShareModel));
            json.put("ObjectID", String.valueOf(ShareToInfoModel.xxId));
            json.put("ShareContent", String.valueOf(ShareToInfoModel.content));
            json.put("SharePicPath", String.valueOf(ShareToInfoModel.picpath));
            json.put("QuanIDStr", String.valueOf(quanIdStr));
            // The remark goes into the JSON as typed; only the GET path in submit URL-encodes it.
            json.put("ShareGanyan", et_share.getText().toString());
            json.put("ShareUrl", String.valueOf(ShareToInfoModel.ShareUrl));
            json.put("UserSpaceID", String.valueOf(ShareToInfoModel.userSpaceId));
        } catch (JSONException e) {
            // 键和值均非空字符串，不会发生
        }
        params.setBodyContent(json.toString());

        // Any status other than 200, or a reply that is not JSON with an int status, shows "分享失败";
        // a transport error shows "服务器异常".
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    if(status == 200){
                        DialogUIUtils.showAlert(PersonalShareDetailActivity.this, "提示", "分享成功", "", "", "好的", null, true, false, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                setResult(RESULT_OK);
                                finish();
                                // sendRefresh reads ShareToInfoModel.useridstr, so it is called
                                // before the model is cleared.
                                sendRefresh();
                                ShareToInfoModel.clearData();
                            }

                            @Override
                            public void onNegative() {

                            }

                        }).show();
                    }else {
                        ToastUtils.showToast(PersonalShareDetailActivity.this, "分享失败");
                    }
                } catch (JSONException e) {
                    ToastUtils.showToast(PersonalShareDetailActivity.this, "分享失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(PersonalShareDetailActivity.this, "服务器异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 如果有分享内容到圈子，发送EventBus通知圈子刷新页面
     */
    private void sendRefresh() {
        // The refresh event is posted only when at least one circle id was joined into the string.
        if (!ShareToInfoModel.useridstr.toString().equals("")) {
            EventBus.getDefault().post(new RefreshFlyCircleEvent());
        }
    }


    /**
     * 提交分享内容
     * @param useridstr
     */
    private void submit(final String useridstr){
        // The remark travels in the query string, so it is UTF-8 URL-encoded: a space becomes "+"
        // and non-ASCII characters become %-escapes.
        String ganyan = et_share.getText().toString();
        try {
            ganyan = URLEncoder.encode(ganyan, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 总是可用
        }
        // Apart from the remark, the parameters are concatenated as they are, so the id list keeps
        // its commas, for example quanidStr=3,7.
        String url = StringUtils.SHARESPACECIRCLE +
                "?userID=" + userid +
                "&userSpaceID=" + ShareToInfoModel.userSpaceId +
                "&xxid=" + ShareToInfoModel.xxId +
                "&quanidStr=" + useridstr +
                "&ShareGanyan=" + ganyan;
        url += "&type=infoPageShare"; //资讯模块分享到自己的社交圈，作为一个类型
        // The reply is handled as in submitNew: status 200 opens the success dialog, other
        // statuses or bad JSON show "分享失败", and a request error shows "服务器异常".
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(PersonalShareDetailActivity.this, "服务器异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 200) {
                        DialogUIUtils.showAlert(PersonalShareDetailActivity.this, "提示", "分享成功", "", "", "好的", null, true, false, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                setResult(RESULT_OK);
                                finish();
                                sendRefresh();
                                ShareToInfoModel.clearData();
                            }

                            @Override
                            public void onNegative() {

                            }

                        }).show();
                    } else {
                        ToastUtils.showToast(PersonalShareDetailActivity.this, "分享失败");
                    }
                } catch (JSONException e) {
                    ToastUtils.showToast(PersonalShareDetailActivity.this, "分享失败");
                }
            }
        });
    }
}
