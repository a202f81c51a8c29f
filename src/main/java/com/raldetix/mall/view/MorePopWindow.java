/*
 * A drop-down menu with three rows: shop description, share and report. The constructor inflates
 * popwindow_add5, sizes it to wrap its content and makes it focusable and touchable outside with a
 * transparent background, so a tap outside closes it. It then wires each row to open an activity
 * or a dialog. Every row dismisses the popup after its action, and the report row does so even
 * when it only shows the login prompt. showPopupWindow toggles the menu under an anchor view.
 */
package com.raldetix.mall.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.AccusationActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.activity.ShopDescriptionActivity;

public class MorePopWindow extends PopupWindow {
    /**
     * xxId goes out as "companyId" to the description screen and as "xxId" to the report screen;
     * userid only gates reporting.
     */
    @SuppressLint("InflateParams")
    public MorePopWindow(final Activity context, final String userid, final String xxId, final ShareModel shareModel) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获取LayoutInflater对象
        View view = inflater.inflate(R.layout.popwindow_add5, null);
        //窗口布局
        setContentView(view);
        // Wrap-content size lets the layout decide how large the menu is.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touches and the back key, so back dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // 设置弹出窗体的动画效果
        setAnimationStyle(R.style.AnimationPreview);
        RelativeLayout re_shopdetail = (RelativeLayout) view
                .findViewById(R.id.re_shopdetail);
        RelativeLayout re_share = (RelativeLayout) view
                .findViewById(R.id.re_share);
        RelativeLayout re_accusation = (RelativeLayout) view
                .findViewById(R.id.re_accusation);
        re_shopdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDescriptionActivity.class);
                intent.putExtra("companyId", xxId);
                context.startActivity(intent);
                MorePopWindow.this.dismiss();
            }
        });
        re_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet can't be closed by back or an outside tap; the popup closes
                // right after showing it.
                new ShareSheetDialog(context, context).builder().setTitle("")
                        .setShareModel(shareModel).setCancelable(false)
                        .setCanceledOnTouchOutside(false).show();
                MorePopWindow.this.dismiss();
            }
        });
        re_accusation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "" or "0" counts as not logged in, and shows the login prompt instead of opening
                // the report screen.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTipForResult(context);
                } else {
                Intent intentAccusation = new Intent(context,
                        AccusationActivity.class);
                intentAccusation.putExtra("xxId", xxId);
                // "ReportShop" tells the report screen what kind of item xxId names.
                intentAccusation.putExtra("type", "ReportShop");
                context.startActivity(intentAccusation);
            }
                // Runs on both branches, so the menu always closes after a tap.
                MorePopWindow.this.dismiss();
            }
        });
    }

    /**
     * Toggles the menu: the first call shows it below the anchor at no offset, and a second call
     * while it shows closes it.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(view, 0, 0);
        } else {
            this.dismiss();

        }
    }
}
