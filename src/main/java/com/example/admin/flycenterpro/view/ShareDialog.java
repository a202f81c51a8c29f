/*
 * Builds the bottom share sheet, picking one of two layouts by whether the model names a share
 * module, and cleans the share text before any target sees it. Every target tap either hands the
 * model to an in-app screen, passes it to an external platform or copies its link, then dismisses.
 * The logged-in check uses a user id read once in initView, so logging in while the sheet is open
 * does not change the result until the sheet is created again. The chat target gets the model as
 * an intent extra, while the circle target gets it through static fields of ShareToInfoModel.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.SelectCircleShareNActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ForwardActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.ClipBoardUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

/**
 * Bottom share sheet. In-app targets need a logged-in user and pass the ShareModel on; external
 * platforms go through MethodUtils.showShare. onCreate reads the ShareModel right away, so the
 * constructor taking one must be given a non-null one; the other shares an empty one.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private TextView tv_cancel;
    /**
     * Activity context, used to start screens and passed to the share, login and clipboard
     * helpers.
     */
    private Activity mContent;
    private ImageView iv_rongchat;
    private ImageView iv_flycircle;
    private ImageView iv_wcchat;
    private ImageView iv_wcfriends;
    private ImageView iv_wccollection;
    private ImageView iv_zhifubao;
    private ImageView iv_qqchat;
    private ImageView iv_qqspace;
    private ImageView iv_sina;
    private ImageView iv_copy;
    View view;
    private LinearLayout ll_conversation_space;
    ShareModel shareModel;

    /**
     * Runs from onCreate after setContentView, since every lookup goes through the inflated view.
     */
    private void initView() {
        // Defaults to "0" when no id is stored; onClick treats "0" and the empty string as logged
        // out.
        userId = SharePreferenceUtils.getParam(mContent, "userid", "0").toString();
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ll_conversation_space=(LinearLayout)view.findViewById(R.id.ll_conversation_space);

        tv_cancel.setOnClickListener(this);

        iv_wcchat = (ImageView) view.findViewById(R.id.iv_wcchat);
        iv_wcchat.setOnClickListener(this);

        iv_wcfriends = (ImageView) view.findViewById(R.id.iv_wcfriends);
        iv_wcfriends.setOnClickListener(this);

        iv_wccollection = (ImageView) view.findViewById(R.id.iv_wccollection);
        iv_wccollection.setOnClickListener(this);

        iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        iv_zhifubao.setOnClickListener(this);

        iv_qqchat = (ImageView) view.findViewById(R.id.iv_qqchat);
        iv_qqchat.setOnClickListener(this);

        iv_qqspace = (ImageView) view.findViewById(R.id.iv_qqspace);
        iv_qqspace.setOnClickListener(this);

        iv_sina = (ImageView) view.findViewById(R.id.iv_sina);
        iv_sina.setOnClickListener(this);

        iv_copy = (ImageView) view.findViewById(R.id.iv_copy);
        iv_copy.setOnClickListener(this);

        iv_rongchat = (ImageView) view.findViewById(R.id.iv_rongchat);
        iv_rongchat.setOnClickListener(this);

        iv_flycircle = (ImageView) view.findViewById(R.id.iv_flycircle);
        iv_flycircle.setOnClickListener(this);

        /**
         * 去除制表符和换行，内容最多保留50个字符
         */
        if (!TextUtils.isEmpty(shareModel.getContent())) {
            // The replacements run on the model object itself, so every target below gets the
            // cleaned text.
            shareModel.setContent(shareModel.getContent().replace("\t",""));
            shareModel.setContent(shareModel.getContent().replace("\n",""));
            shareModel.setContent(shareModel.getContent().replace("\r",""));
            // Example: 60 characters with two newlines and one tab drop to 57 after the
            // replacements, and substring then keeps the first 50; a 40-character text stays at
            // 40.
            if (shareModel.getContent().length() > 50) {
                shareModel.setContent(shareModel.getContent().substring(0, 50));
            } else {
                shareModel.setContent(shareModel.getContent());
            }
        }
    }

    public ShareDialog(@NonNull Activity context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.shareModel = new ShareModel();
    }

    public ShareDialog(@NonNull Activity context, ShareModel shareDialog) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.shareModel = shareDialog;
    }

    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null or empty share module selects a_dialogshare_item1, and any other value selects
        // a_dialogshare_item. initView looks up the same ids whichever is chosen and sets
        // listeners on them, so both layouts need every one of those ids.
        if(TextUtils.isEmpty(shareModel.getShareModule())){
            view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogshare_item1, null);
        }else{
            view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogshare_item, null);
        }

        // Measured without limits so the window height below can be taken from the layout's
        // natural height.
        view.measure(0, 0);

        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);//取消内边距
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);//DailogView的位置
        win.setWindowAnimations(R.style.AnimBottom);//自定义的进出动画
        setContentView(view);
        initView();
        // Outside touches do not dismiss the sheet; the cancel text or a target tap does.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rongchat://转载融云聊天界面
                // A logged-out user gets the login prompt, and the sheet stays open.
                if(userId.equals("")||userId.equals("0")){//未登录状态
                    MethodUtils.loginTip(mContent);
                }else{//已登录状态
                    intent = new Intent(mContent, ForwardActivity.class);
                    intent.putExtra("ISSEND", true);
                    // putExtra with a model object compiles only for Serializable or Parcelable
                    // types, so ShareModel must stay one of them.
                    intent.putExtra("SHAREMODEL", shareModel);
                    mContent.startActivity(intent);
                    this.dismiss();
                }
                break;
            case R.id.iv_flycircle://转载飞行社交
                if(userId.equals("")||userId.equals("0")){//未登录状态
                    MethodUtils.loginTip(mContent);
                }else{//已登录状态
                    // These static fields outlive the dialog and are overwritten by the next
                    // share. The intent carries only the share flag, so the share data travels
                    // through these fields.
                    ShareToInfoModel.title=shareModel.getTitle();
                    ShareToInfoModel.content=shareModel.getContent();
                    ShareToInfoModel.picpath=shareModel.getPicpath();
                    ShareToInfoModel.xxId=shareModel.getId();
                    ShareToInfoModel.ShareUrl = shareModel.getUrl();
                    ShareToInfoModel.ShareModel = shareModel.getShareModule();
                    intent = new Intent(mContent, SelectCircleShareNActivity.class);
                    intent.putExtra("share", true);
                    mContent.startActivity(intent);
                    this.dismiss();
                }
                break;
            case R.id.iv_wcchat://微信好友
                // The external targets differ only in the platform name; the false argument and
                // shareModel are passed the same way to MethodUtils.showShare each time.
                MethodUtils.showShare(mContent, Wechat.NAME, false,shareModel);
                this.dismiss();
                break;
            case R.id.iv_wcfriends://朋友圈
                MethodUtils.showShare(mContent, WechatMoments.NAME, false,shareModel);
                this.dismiss();
                break;
            case R.id.iv_wccollection://微信收藏
                MethodUtils.showShare(mContent, WechatFavorite.NAME, false,shareModel);
                this.dismiss();
                break;
            case R.id.iv_zhifubao://支付宝好友
                MethodUtils.showShare(mContent, Alipay.NAME, false,shareModel);
                this.dismiss();
                break;
            case R.id.iv_qqchat://QQ好友
                MethodUtils.showShare(mContent, QQ.NAME, false,shareModel);
                this.dismiss();
                break;
            case R.id.iv_qqspace://qq空间
                MethodUtils.showShare(mContent, QZone.NAME, false,shareModel);
                this.dismiss();
                break;
            case R.id.iv_sina://新浪微博
                MethodUtils.showShare(mContent, SinaWeibo.NAME, false,shareModel);
                this.dismiss();
                break;
            case R.id.iv_copy://复制
                // Only the URL is copied; the title and content are not.
                ClipBoardUtils.copyText(shareModel.getUrl(), mContent);
                ToastUtils.showToast(mContent, "已复制");
                this.dismiss();
                break;
            case R.id.tv_cancel://取消
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both in-app branches, and it keeps the last intent started.
     */
    Intent intent;
}
