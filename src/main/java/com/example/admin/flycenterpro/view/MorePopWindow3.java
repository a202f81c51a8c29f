/*
 * Builds the menu shown on another user's space, with report, share and blacklist rows. A status
 * of "no" means the other user is not blacklisted yet, and it picks both the row label and the
 * action. Blacklisting asks for confirmation in a DialogUIUtils alert, while unblocking does not.
 * The blacklist path builds a request URL into the url field and passes it to addorremove. On a
 * 200 reply, that method calls RongIM to change the IM blacklist and then updates the hosting
 * PersonalSpaceActivity's data. The report and blacklist rows treat an empty or "0" myuserid as
 * signed out.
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
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.AccusationActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

public class MorePopWindow3 extends PopupWindow {
	/**
	 * Rebuilt on every blacklist tap before the alert appears, so a confirmation always sends the
	 * URL from the latest tap.
	 */
	String url;
	@SuppressLint("InflateParams")
	public MorePopWindow3(final Activity context, final String myuserid,final String tauserid,final String status,final ShareModel shareData) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popupwindow_add3, null);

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

		RelativeLayout re_blacklist = (RelativeLayout) view
				.findViewById(R.id.re_blacklist);//加入黑名单
		RelativeLayout re_jubao = (RelativeLayout) view
				.findViewById(R.id.re_jubao);// 举报
		RelativeLayout re_share = (RelativeLayout) view
				.findViewById(R.id.re_share);// 分享
		TextView tv_blacklist= (TextView) view
				.findViewById(R.id.tv_blacklist);
		// Any status other than "no", including null-free values like "yes", is treated as already
		// blacklisted and shows the remove label.
		if(status.equals("no")){
			tv_blacklist.setText("加入黑名单");
		}else{
			tv_blacklist.setText("移出黑名单");
		}
		
		re_jubao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {//举报
				if (!myuserid.equals("") && !myuserid.equals("0")) {
					Intent intent = new Intent(context, AccusationActivity.class);
					intent.putExtra("tauserId", tauserid);
					context.startActivity(intent);
				} else {
					MethodUtils.loginTip(context);
				}
				dismiss();
			}
		});
		
		re_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {//分享
				// Leaves the menu open after the share dialog starts, since unlike the other rows
				// this one calls no dismiss().
				MethodUtils.showShare(context, null, true,
						shareData);
			}
		});
		
		re_blacklist.setOnClickListener(new OnClickListener() {//加入黑名单，移除黑名单
			@Override
			public void onClick(View v) {
				if (!myuserid.equals("") && !myuserid.equals("0")) {
					// The same endpoint is called with empty xxid, ReportReasonID and
					// ShuoMingContent, and the appended type picks the action. Example: myuserid
					// "12", tauserid "34" and status "no" give ACCUSATIONREASON +
					// "?xxid=&LoginUserID=12&DoUserID=34&ReportReasonID=&ShuoMingContent=&type=DefriendUser".
					url = StringUtils.ACCUSATIONREASON
							+ "?xxid=&LoginUserID=" + myuserid
							+ "&DoUserID=" + tauserid
							+ "&ReportReasonID=&ShuoMingContent=";
					if(status.equals("no")){
						url=url+"&type=DefriendUser";
					}
					else{
						url=url+"&type=CancelDefriendUser";
					}
					
					if(status.equals("no")){
						// Only adding asks for confirmation; onPositive sends the request that the
						// url field holds at that moment.
						DialogUIUtils.showAlert(context, "提示", "加入黑名单后，你将不再收到对方的聊天信息，也看不到对方的空间动态","", "", "确定", "取消", false, false, true, new DialogUIListener() {
							@Override
							public void onPositive() {
								addorremove(status, url, tauserid, context);
							}
							@Override
							public void onNegative() {
								dismiss();
							}
						}).show();
					}else{
						// Removal skips the dialog and sends the request at once.
						addorremove(status, url, tauserid, context);
					}
				}else {
					MethodUtils.loginTip(context);
				}
				// Runs right after the alert is shown and before the user answers, so the popup
				// closes while the dialog stays on screen.
				dismiss();
			}
		});
	}

	/**
	 * Calls the server first, then the Rong IM blacklist. Local state and the toast change only
	 * when both succeed. Network errors, IM errors and parse errors show a failure toast; a non-200
	 * status produces no message.
	 */
	private void addorremove(final String status,String url,final String tauserid,final Context context) {
		// The response arrives after this method returns, so status, tauserid and context are
		// captured as finals for the callbacks.
		OkHttpClientManager
		.getAsyn(
				url,
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						ToastUtils.showToast(context,"网络错误，操作失败");
					}

					@Override
					public void onResponse(String response) {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(
									response);
							// getInt throws when status is missing or not numeric; that lands in
							// the catch and shows the generic failure toast.
							int status1 = jsonObject.getInt("status");
							if (status1 == 200) {
								if (status.equals("no")) {// 添加到黑名单
									RongIM.getInstance().addToBlacklist(tauserid,new RongIMClient.OperationCallback() {
										@Override
										public void onSuccess() {
											// Updates the first entry of the mData of the
											// PersonalSpaceActivity that opened this window, which
											// must be non-empty at this point.
											((PersonalSpaceActivity) context).mData.get(0).setDefriendState("yes");
											ToastUtils.showToast(context,"加入黑名单");
										}
										
										@Override
										public void onError(RongIMClient.ErrorCode errorCode) {
											ToastUtils.showToast(context,"加入黑名单失败");
										}
									});
									
								}else {
									RongIM.getInstance().removeFromBlacklist(tauserid,new RongIMClient.OperationCallback() {
										@Override
										public void onSuccess() {
											((PersonalSpaceActivity) context).mData.get(0).setDefriendState("no");
											ToastUtils.showToast(context,"移出黑名单");
										}
										
										@Override
										public void onError(RongIMClient.ErrorCode errorCode) {
											ToastUtils.showToast(context,"移出黑名单失败");
										}
									});
								}
								// Set as soon as the server answers 200, before the asynchronous
								// RongIM call finishes, so it is raised even if that call later
								// fails.
								MethodUtils.isRefreshBlackList=true;
							}
						} catch (Exception e) {
							ToastUtils.showToast(context,"操作失败");
						}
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
