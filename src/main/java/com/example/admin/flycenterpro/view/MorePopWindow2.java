/*
 * Builds the options menu for one item and decides which rows are visible from the caller's flags
 * before any click handler is attached. The visibility rules only hide rows and no branch sets
 * VISIBLE, so a row hidden by any one rule stays hidden. The report and circle-share rows need a
 * signed-in userid, meaning one that is neither empty nor "0". The external-share row passes the
 * static ShareToInfoModel.shareData to MethodUtils.showShare. Report and circle-share both forward
 * xxId to the screens they open.
 */
package com.example.admin.flycenterpro.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.AccusationActivity;
import com.example.admin.flycenterpro.activity.personalspace.SelectCircleShareActivity;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;

public class MorePopWindow2 extends PopupWindow {

	@SuppressLint("InflateParams")
	public MorePopWindow2(final Activity context, final String userid,
			final String listuserid, final String xxId,String state,final String yfTransfer,final boolean transfer,String zhidingState) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.popupwindow_add2, null);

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

		LinearLayout ll_wechatqq = (LinearLayout) view
				.findViewById(R.id.ll_wechatqq);// 微信QQ分享
		LinearLayout ll_circle = (LinearLayout) view
				.findViewById(R.id.ll_circle);// 粉丝圈分享
		LinearLayout ll_share = (LinearLayout) view
				.findViewById(R.id.ll_share);// 分享到朋友圈
		LinearLayout ll_totop= (LinearLayout) view
				.findViewById(R.id.ll_totop);//置顶
		TextView tv_totop= (TextView) view
				.findViewById(R.id.tv_totop);//置顶
		LinearLayout ll_delete= (LinearLayout) view
				.findViewById(R.id.ll_delete);//删除
		LinearLayout ll_jubao= (LinearLayout) view
				.findViewById(R.id.ll_jubao);//举报
		
		// Only the exact string "1" switches the row to the unpin icon and label; any other value
		// shows the pin state.
		if(zhidingState.equals("1")){
			Drawable img =context.getDrawable(R.mipmap.kongjian_icon_qxzd);
			// setCompoundDrawables draws nothing until bounds are set, so the drawable's minimum
			// size is applied first.
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight()); 
			tv_totop.setCompoundDrawables(img, null, null,null);
			tv_totop.setText("取消置顶");
		}else{
			Drawable img =context.getDrawable(R.mipmap.kongjian_icon_annzhiding);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight()); 
			tv_totop.setCompoundDrawables(img, null, null,null);
			tv_totop.setText("置顶");
		}
		
		// Compared in lower case, so "YES" or "Yes" also hides both share rows.
		if(yfTransfer.toLowerCase().equals("yes")) {
			ll_circle.setVisibility(View.GONE);
			ll_wechatqq.setVisibility(View.GONE);
		}
		
		// A true transfer flag hides both the pin row and the delete row, whatever the later rules
		// decide.
		if(transfer){
			ll_totop.setVisibility(View.GONE);
			ll_delete.setVisibility(View.GONE);
		}
		
		// Exactly one of report and delete is hidden here: a matching userid loses report, and
		// anything else loses delete. Example: userid "5", listuserid "5", transfer false and
		// state "friendsSpace" hide report here and delete below, so neither row is visible.
		if (userid.equals(listuserid)) {
			ll_jubao.setVisibility(View.GONE);
		}else{
			ll_delete.setVisibility(View.GONE);
		}
		
		
		// A null or empty state skips the space-specific rules; "circleSpace" matches but changes
		// nothing.
		if(state==null||state.equals("")){
		}else{
			if (state.equals("QuanSpace")) {
				ll_totop.setVisibility(View.GONE);
			}else if (state.equals("friendsSpace")) {
				ll_delete.setVisibility(View.GONE);
			}else if (state.equals("circleSpace")) {
			}
		}
		
		ll_totop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {//置顶
			}
		});
		
		
		ll_delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {//删除
			}
		});
		
		
		ll_jubao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {//举报
				if (!userid.equals("") && !userid.equals("0")) {
					Intent intent = new Intent(context, AccusationActivity.class);
					intent.putExtra("xxId", xxId);
					context.startActivity(intent);
				} else {
					MethodUtils.loginTip(context);
				}
				dismiss();
			}
		});
		
		ll_wechatqq.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No sign-in check: sharing through the external share dialog is open to any
				// userid.
				MethodUtils.showShare(context, null, true, ShareToInfoModel.shareData);
				dismiss();
			}
		});
		
		ll_circle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!userid.equals("")&&!userid.equals("0")) {
				Intent intent = new Intent(context,SelectCircleShareActivity.class);
				intent.putExtra("xxId",xxId);
				intent.putExtra("share",true);
				intent.putExtra("status","infoPageShare");
				// Started for result with request code 100, so the hosting activity's
				// onActivityResult gets the outcome of the circle share.
				context.startActivityForResult(intent,100);
				} else {
					MethodUtils.loginTip(context);
				}
				dismiss();
			}
		});
	}

	/**
	 * Toggles the window: it is shown under parent at zero offset, or closed if it is already
	 * showing.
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
