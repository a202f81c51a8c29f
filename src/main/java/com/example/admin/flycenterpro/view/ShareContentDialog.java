/*
 * Shows a centered confirmation dialog before forwarding, with a grid of recipient avatars, a
 * preview of what is being shared and a box for an optional note. In share mode the preview is the
 * share model's title; in forward mode it is built from the chat message's content type.
 * Confirming hides the keyboard, hands only the typed note to the caller's listener and closes, so
 * the caller keeps the message or model it passed in.
 */
package com.example.admin.flycenterpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.ShareContentDialogAdapter;
import com.example.admin.flycenterpro.eventbus.ForwardMessageIdModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.view.rongcloudview.CustomizeMessage;
import com.example.admin.flycenterpro.view.rongcloudview.OutShareMessage;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class ShareContentDialog extends Dialog implements View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_confirm;
    private Context mContent;
    private GridViewForScroll gv_headimage;
    private ImageView iv_image;
    private TextView tv_content;
    private EditText et_wantsay;
    View view;
    ShareModel shareModel;
    ShareContentDialogAdapter adapter;
    Message message;
    ConfirmClickListener listener;
    boolean isSend = false;//是直接发送长链接还是进行转发
    private ImageView iv_bofang;
    private RelativeLayout rl_image;

    /**
     * Only the five-argument constructor sets message and listener; the others set isSend, with an
     * empty share model when given none. With isSend false, message must be non-null. Without a
     * listener, confirm only closes the dialog.
     */
    private void initView() {
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        gv_headimage = (GridViewForScroll) view.findViewById(R.id.gv_headimage);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        iv_bofang = (ImageView) view.findViewById(R.id.iv_bofang);
        rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
        // Takes its recipients from the static headimagearray in ForwardMessageIdModel, not from a
        // constructor argument.
        adapter = new ShareContentDialogAdapter(mContent, ForwardMessageIdModel.headimagearray);
        gv_headimage.setAdapter(adapter);

        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setOnClickListener(this);
        et_wantsay = (EditText) view.findViewById(R.id.et_wantsay);

        //普通的链接显示形式
        tv_content.setText("[链接]");

        // isSend picks the preview source: the share model in share mode, the chat message
        // otherwise.
        if (isSend) {
            if (!TextUtils.isEmpty(shareModel.getTitle())) {
                tv_content.setText(shareModel.getTitle());
            }
            tv_confirm.setText("确定");
        } else {
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                tv_content.setText(textMessage.getContent());
            } else if (message.getContent() instanceof ImageMessage) {
                tv_content.setVisibility(View.GONE);
                rl_image.setVisibility(View.VISIBLE);
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                Glide.with(mContent)
                        .load(imageMessage.getRemoteUri().toString())
                        .into(iv_image);
            } else if (message.getContent() instanceof CustomizeMessage) {
                tv_content.setVisibility(View.GONE);
                rl_image.setVisibility(View.VISIBLE);
                iv_bofang.setVisibility(View.VISIBLE);
                CustomizeMessage imageMessage = (CustomizeMessage) message.getContent();
                Glide.with(mContent)
                        .load(imageMessage.getVideoPicPath().toString())
                        .into(iv_image);
            } else if (message.getContent() instanceof FileMessage) {
                // Files and out-of-app links stay as text with a prefix. For example, a file named
                // report.pdf shows as [文件]report.pdf.
                FileMessage imageMessage = (FileMessage) message.getContent();
                tv_content.setText("[文件]" + imageMessage.getName());
            } else if (message.getContent() instanceof OutShareMessage) {
                OutShareMessage imageMessage = (OutShareMessage) message.getContent();
                tv_content.setText("[链接]" + imageMessage.getTitle());
            }
            tv_confirm.setText("发送");
        }
    }

    public ShareContentDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.shareModel = new ShareModel();
        this.isSend = true;
    }

    public ShareContentDialog(@NonNull Context context, ShareModel shareDialog) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.shareModel = shareDialog;
        this.isSend = true;
    }

    public ShareContentDialog(@NonNull Context context, Message message, ShareModel shareDialog, ConfirmClickListener listener, boolean isSend) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.message = message;
        this.shareModel = shareDialog;
        this.listener = listener;
        this.isSend = isSend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogsharecontent_item, null);
        // The measured height set in lp is replaced below: setLayout gives MATCH_PARENT width and
        // WRAP_CONTENT height.
        view.measure(0, 0);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        // Centered, unlike the bottom sheets, with its own enter and exit animation style.
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.AnimCenter);//自定义的进出动画
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        initView();
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Unhooking the button first keeps a quick second tap from calling confirmClick
                // twice before dismiss completes.
                tv_confirm.setOnClickListener(null);//确定了后按钮取消
                //点击发送的时候就把软键盘隐藏了吧
                InputMethodManager imm = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the edit box's window token, which exists only while the dialog is showing.
                imm.hideSoftInputFromWindow(et_wantsay.getWindowToken(), 0);
                if (listener != null) {
                    // An empty string is passed when nothing was typed, so the listener must
                    // already hold whatever it forwards.
                    listener.confirmClick(et_wantsay.getText().toString());//只传递用户输入的数据
                }
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the confirm button; content is the note typed in the dialog, possibly empty.
     */
    public interface ConfirmClickListener {
        void confirmClick(String content);
    }
}
