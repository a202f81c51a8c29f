/*
 * Builds a drop-down menu of five rows, each of which opens a screen or helper for the user named
 * by userid and then closes the menu. The constructor inflates the layout and sets up the
 * PopupWindow as focusable and outside-touchable, with a transparent background and an animation.
 * It then attaches one click listener to each row, and showPopupWindow toggles the menu under an
 * anchor view. Every row except the circle-search one treats an empty or "0" userid as signed out
 * and calls MethodUtils.loginTip instead of navigating. Two rows also raise the shared static flag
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
import com.example.admin.flycenterpro.activity.addresslist.MyCircleActivity;
import com.example.admin.flycenterpro.activity.addresslist.MyCircleFindActivity;
import com.example.admin.flycenterpro.activity.personalspace.FriendsCircleActivity;
import com.example.admin.flycenterpro.utils.MethodUtils;

public class MorePopWindow extends PopupWindow {

	@SuppressLint("InflateParams")
	public MorePopWindow(final Activity context, final String userid) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent, so the root's own layout params are ignored and the
		// WRAP_CONTENT size set on the window applies.
		View view = inflater.inflate(R.layout.popupwindow_add, null);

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

		RelativeLayout re_mycircle = (RelativeLayout) view
				.findViewById(R.id.re_mycircle);// 我的圈子添加页面
		RelativeLayout re_addfriends = (RelativeLayout) view
				.findViewById(R.id.re_addfriends);// 添加好友
		RelativeLayout re_chatroom = (RelativeLayout) view
				.findViewById(R.id.re_chatroom);// 发起群聊
		RelativeLayout re_moreCircle = (RelativeLayout) view
				.findViewById(R.id.re_moreCircle);// 添加页面--查找圈圈
		RelativeLayout re_friendscircle= (RelativeLayout) view
				.findViewById(R.id.re_friendscircle);//朋友圈
	
		
		re_friendscircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				/*
				 * 朋友圈
				 */
				if (!userid.equals("") && !userid.equals("0")) {
					Intent intent = new Intent(context, FriendsCircleActivity.class);
					context.startActivity(intent);
				} else {
					MethodUtils.loginTip(context);
				}
				// Runs on both branches, so the menu closes whether the user navigated or was
				// asked to sign in.
				dismiss();
			}
		});
				
		re_mycircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 我创建的圈子页面
				if (!userid.equals("") && !userid.equals("0")) {
					Intent intent = new Intent(context, MyCircleActivity.class);
					context.startActivity(intent);
				} else {
					MethodUtils.loginTip(context);
				}
				dismiss();
			}
		});
		re_addfriends.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 添加好友
				if (!userid.equals("") && !userid.equals("0")) {
					// A signed-in id is handed to MethodUtils.checkStatus rather than used to
					// start a screen here.
					MethodUtils.checkStatus(context,userid);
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
					Intent intent = new Intent(context, CreateGroupActivity.class);
					context.startActivity(intent);
					// Raised only after the activity is started, so the flag is never set by a
					// signed-out tap on this row.
					MethodUtils.isRefresh = true;
				} else {
					MethodUtils.loginTip(context);
				}
				dismiss();
			}
		});

		// No sign-in check here: the search screen opens for any userid, and isRefresh is set
		// after dismiss() runs.
		re_moreCircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 查找圈圈
				Intent intent = new Intent(context, MyCircleFindActivity.class);
				context.startActivity(intent);
				dismiss();
				MethodUtils.isRefresh = true;
			}
		});
	}

	/**
	 * Toggles the menu: a call while hidden shows it directly below parent with zero offset, and a
	 * call while showing closes it.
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
