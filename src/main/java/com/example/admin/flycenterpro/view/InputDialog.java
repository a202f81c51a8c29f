/*
 * Shows a full-width text-entry dialog at the bottom of the screen and posts its text as a
 * comment. The constructor stores the ids, hint and listener. init inflates the layout and reads
 * the stored user id. onClick checks that the user is logged in and that the text is not empty,
 * then submitSuccess sends a GET request with the URL-encoded text. A status of 200 calls the
 * listener, posts a "commonAdd" DetailOperateEvent carrying the caller's state and position, and
 * closes the dialog. Any other status, or a network error, shows a failure toast.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InputDialog extends Dialog implements View.OnClickListener {

    public View mRootView;
    public Activity mContext;
    TextView tv_submitcontent;
    int positionCome;
    EditText et_inputText;
    String userid;
    /**
     * xxId and fxId go straight into the comment URL. An fxId of 0 is sent as an empty fxid value.
     */
    int xxId, fxId;
    OnCheckRestrictionListener listener;
    String hintText;
    /**
     * hfId is the id of the comment being replied to, as text. "0" means a top-level comment.
     */
    String hfId, state;

    public InputDialog(@NonNull Context context, Activity activity, int xxId, int fxId, OnCheckRestrictionListener listener, String hintet, String huifuId,
                       String state, int positionComeFrom) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mContext = activity;
        this.xxId = xxId;
        this.fxId = fxId;
        this.listener = listener;
        hintText = hintet;
        hfId = huifuId;
        this.state = state;
        positionCome = positionComeFrom;
        // Called last so that mContext and hintText are already set when init reads preferences
        // and applies the hint.
        init(context);
    }

    public void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(mRootView);

        // Falls back to "0" when no user id is stored. onClick treats both "" and "0" as logged
        // out.
        userid = SharePreferenceUtils.getParam(mContext, "userid", "0").toString();
        tv_submitcontent = (TextView) mRootView.findViewById(R.id.tv_submitcontent);
        tv_submitcontent.setOnClickListener(this);
        et_inputText = (EditText) mRootView.findViewById(R.id.et_inputText);
        if (!TextUtils.isEmpty(hintText)) {
            et_inputText.setHint(hintText);
        }

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        window.setAttributes(layoutParams);
        // A MATCH_PARENT width together with bottom gravity pins the dialog as a full-width strip
        // along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submitcontent:
                // The login check runs before the empty-text check, so a logged-out user gets the
                // login prompt even when the text box is empty.
                if (!userid.equals("") && !userid.equals("0")) {
                    if (et_inputText.getText().toString().equals("")) {
                        ToastUtils.showToast(mContext, "评论内容不能为空");
                    } else {
                        submitSuccess();
                    }
                } else {
                    MethodUtils.loginTip(mContext);
                }
                break;
        }
    }

    /**
     * 提交评论
     */
    private void submitSuccess() {
        // A reply id of "0" is sent as an empty Beihf_hfid. The field itself is overwritten, so
        // any later submit from this dialog also sends it empty.
        if (hfId.equals("0")) {
            hfId = "";
        }
        String content;
        try {
            // Encoding keeps spaces, ampersands and non-ASCII text from breaking the query string.
            // For example, "a b&c" becomes "a+b%26c".
            content = URLEncoder.encode(et_inputText.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            content = et_inputText.getText().toString();
        }
        String url = StringUtils.PERSONALSPACEPINGLUN + "?xxid=" + xxId + "&Beihf_hfid=" + hfId + "&hfcontent=" +
                content + "&user_id=" + userid;
        // fxId 0 gives "&fxid=" and 12 gives "&fxid=12".
        if (fxId == 0) {
            url = url + "&fxid=";
        } else {
            url = url + "&fxid=" + fxId;
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(mContext, "评论失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // In the list sheet, this callback clears the loaded comments and reloads
                        // them from offset 0, so the new comment appears.
                        listener.onItemCheckClick("评论成功");
                        // Broadcast over EventBus so that other subscribers learn a comment was
                        // added for this state and position.
                        EventBus.getDefault().post(new DetailOperateEvent(state, "commonAdd", positionCome));
                        dismisss();
                    } else {
                        ToastUtils.showToast(mContext, "评论失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON only prints a stack trace. No toast is
                    // shown and the dialog stays open.
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Closes the dialog. The success branch of the network callback calls it.
     */
    public void dismisss() {
        dismiss();
    }

}
