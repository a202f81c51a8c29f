/*
 * Builds a one-row menu that opens the report screen for item xxId with type "ReportGoods" once
 * the user is signed in. The menu closes itself after the tap. The constructor sets up the window
 * like the other menus, and showPopupWindow toggles it as a drop-down under an anchor view.
 */
package com.example.admin.flycenterpro.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.AccusationActivity;
import com.example.admin.flycenterpro.utils.MethodUtils;

public class MorePopWindow4 extends PopupWindow {

	@SuppressLint("InflateParams")
	public MorePopWindow4(final Activity context, final String userid,
			final String xxId) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.popupwindow_add4, null);

		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimationPreview);
		
		RelativeLayout re_jubao = (RelativeLayout) view
				.findViewById(R.id.re_jubao);// 举报

		re_jubao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {//举报
				if (!userid.equals("") && !userid.equals("0")) {
					Intent intent = new Intent(context, AccusationActivity.class);
					intent.putExtra("xxId", xxId);
					// The report screen gets both the item id and the fixed type "ReportGoods".
					intent.putExtra("type", "ReportGoods");
					context.startActivity(intent);
				} else {
					// A signed-out user, meaning an empty or "0" userid, gets
					// MethodUtils.loginTipForResult rather than loginTip.
					MethodUtils.loginTipForResult(context);
				}
				dismiss();
			}
		});
	}

	/**
	 * A second call while the menu is shown closes it instead of showing it again.
	 */
	public void showPopupWindow(View parent) {

		if (!this.isShowing()) {
			// 以下拉方式显示popupwindow
			this.showAsDropDown(parent, 0, 0);
		} else {
			this.dismiss();
		}
	}
}
