/*
 * Builds a drop-down menu popup with three rows: apply to contact a company, share it, and show
 * its QR code. Each row's click handler does its work and then dismisses the popup. The QR row
 * starts an asynchronous Glide load of the share QR image into the bitmap field and opens a
 * ShowQRCodeDialog wired to listener. A join click from that dialog calls longClick, which posts
 * the bitmap on EventBus for download; if the image has not arrived yet, it sets downloadPending
 * so onResourceReady posts it once loaded.
 */
package com.example.admin.flycenterpro.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.admin.flycenterpro.activity.ApplyContactActivity;
import com.example.admin.flycenterpro.eventbus.CompanyShopPermissionEvent;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;

import org.greenrobot.eventbus.EventBus;

public class MorePopWindow5 extends PopupWindow {

    /**
     * Stored for the popup's own use; the click handlers in the constructor capture the parameter
     * of the same name instead of this field.
     */
    Activity context;
    /**
     * Last QR image delivered by Glide; null until the first load started from the report row
     * completes, and replaced on each later load.
     */
    Bitmap bitmap;
    @SuppressLint("InflateParams")
    public MorePopWindow5(final Activity context, final String userid, final ShareModel shareModel,final String shareQRCode,final String qrCode) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own params are ignored and the popup
        // size comes from the WRAP_CONTENT calls below.
        final View contentView = inflater.inflate(com.example.admin.flycenterpro.R.layout.popwindow_add6, null);
        this.context=context;
        setContentView(contentView);
        // 设置SelectPicPopupWindow的View
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with the non-null background set below, this lets a tap outside the popup
        // dismiss it.
        this.setOutsideTouchable(true);
        this.update();

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(com.example.admin.flycenterpro.R.style.AnimationPreview);

        RelativeLayout re_apply_contact = (RelativeLayout) contentView.findViewById(com.example.admin.flycenterpro.R.id.re_apply_contact);
        RelativeLayout re_share = (RelativeLayout) contentView.findViewById(com.example.admin.flycenterpro.R.id.re_share);
        RelativeLayout re_accusation = (RelativeLayout)contentView.findViewById(com.example.admin.flycenterpro.R.id.re_accusation);

        re_apply_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id or "0" counts as logged out, so for example userid "0" goes to the
                // login prompt and never reaches ApplyContactActivity.
                if(TextUtils.isEmpty(userid)||userid.equals("0")){
                    MethodUtils.loginTipForResult(context);
                }else {
                    Intent intent=new Intent(context,ApplyContactActivity.class);
                    // The company id and title come from the shared model and are passed to the
                    // target activity under these keys.
                    intent.putExtra("companyId",shareModel.getId());
                    intent.putExtra("companyName",shareModel.getTitle());
                    context.startActivity(intent);
                }
                // Runs in both branches, so the menu closes whether or not the user was logged in.
                dismiss();
            }
        });
        re_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet is built as not cancellable by back or outside touch, so it has
                // to be closed from its own controls.
                ShareSheetDialog shareDialog = new ShareSheetDialog(context, context).builder()
                        .setTitle("")
                        .setShareModel(shareModel)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                shareDialog.show();
                dismiss();
            }
        });
        re_accusation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The load runs asynchronously, so the dialog below opens before bitmap is
                // assigned; a download requested before the image arrives is posted once it loads.
                Glide.with(context)
                        .load(shareQRCode)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // The cast assumes the QR URL decodes to a plain bitmap image.
                                BitmapDrawable bd = (BitmapDrawable) resource;
                                Bitmap bitmap = bd.getBitmap();
                                // Stored on the outer instance so that longClick, called later
                                // through the dialog's listener, can reach it.
                                MorePopWindow5.this.bitmap=bitmap;
                                // True only when a join click came before this load finished; it
                                // is cleared first so the bitmap is posted once.
                                if (downloadPending) {
                                    downloadPending = false;
                                    longClick();
                                }
                            }
                        });

                // Passing listener routes the dialog's join click back to longClick here, and that
                // still works after this popup is dismissed on the next line.
                ShowQRCodeDialog dialog=new ShowQRCodeDialog(context,shareQRCode,shareModel.getTitle(),shareModel.getPicpath(),qrCode,listener);
                dialog.show();
                dismiss();
            }
        });
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle: calling it while the popup is shown closes it instead.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }
    /**
     * The QR dialog reports a join click back here, which posts the bitmap for download, or
     * once it has loaded.
     */
    OnJoinGroupListener listener=new OnJoinGroupListener() {
        @Override
        public void onItemJoinClick(int position) {
            // The position argument is ignored; any join click triggers the same download request.
            longClick();
        }
    };
    /**
     * Set by longClick when no bitmap has loaded yet, and consumed in onResourceReady.
     */
    boolean downloadPending;
    private void longClick() {
        if (bitmap == null) {
            downloadPending = true;
            return;
        }
        // Subscribers receive the bitmap together with the action tag "download"; this class does
        // not save the image itself.
        EventBus.getDefault().post(new CompanyShopPermissionEvent(bitmap, "download"));
    }

}
