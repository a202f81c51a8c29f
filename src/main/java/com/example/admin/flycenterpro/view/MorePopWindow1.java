/*
 * Builds a four-row variant of the add menu from its own layout, shown as a drop-down that
 * showPopupWindow toggles. Each click listener closes the window after acting. Three listeners
 * treat an empty or "0" userid as signed out and call MethodUtils.loginTip instead of opening
 * their screen. The circle-search row opens its screen without that check. No row here sets
 * MethodUtils.isRefresh.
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
import com.example.admin.flycenterpro.activity.CreateGroupActivity;
import com.example.admin.flycenterpro.activity.CreateInvateFriendActivity;
import com.example.admin.flycenterpro.activity.addresslist.FindFriendsByUNActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyCircleFindActivity;
import com.example.admin.flycenterpro.utils.MethodUtils;

public class MorePopWindow1 extends PopupWindow {

	@SuppressLint("InflateParams")
	public MorePopWindow1(final Activity context, final String userid) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so only the window's WRAP_CONTENT width and height size it.
		View view = inflater.inflate(R.layout.popupwindow_add1, null);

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

		RelativeLayout re_addfriends = (RelativeLayout) view
				.findViewById(R.id.re_addfriends);// 添加好友
		RelativeLayout re_chatroom = (RelativeLayout) view
				.findViewById(R.id.re_chatroom);// 发起群聊
		RelativeLayout re_moreCircle = (RelativeLayout) view
				.findViewById(R.id.re_moreCircle);// 添加页面--查找圈圈
		RelativeLayout re_createGroup = (RelativeLayout) view
				.findViewById(R.id.re_createGroup);//创建群组
	
		re_createGroup.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			
				if (!userid.equals("") && !userid.equals("0")) {
					Intent intent = new Intent(context, CreateInvateFriendActivity.class);
					// This is the only row that sends an extra: createGroup is set to true for the
					// invite screen to read.
					intent.putExtra("createGroup", true);
					context.startActivity(intent);
				} else {
					MethodUtils.loginTip(context);
				}
				// Closes the menu on both branches, after either starting the screen or showing
				// the sign-in tip.
				dismiss();
			}
		});
		
		re_addfriends.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 添加好友
				if (!userid.equals("") && !userid.equals("0")) {
					// Starts the friend search screen directly, with no extras and no call to
					// MethodUtils.checkStatus.
					Intent intent = new Intent(context, FindFriendsByUNActivity.class);
					context.startActivity(intent);
				} else {
					MethodUtils.loginTip(context);
				}
				dismiss();
			}
		});

		re_chatroom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!userid.equals("") && !userid.equals("0")) {
					// Opens CreateGroupActivity without extras, while the create-group row above
					// opens a different screen with a flag.
					Intent intent = new Intent(context, CreateGroupActivity.class);
					context.startActivity(intent);
				} else {
					MethodUtils.loginTip(context);
				}
				dismiss();
			}
		});

		re_moreCircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 查找圈圈
				Intent intent = new Intent(context, MyCircleFindActivity.class);
				context.startActivity(intent);
				dismiss();

			}
		});
	}

	/**
	 * A call while hidden shows the menu under parent at zero offset; a call while showing closes
	 * it.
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
