/*
 * Bottom-sheet dialog that lists cancellation reasons as radio buttons and passes the chosen
 * reason's text to an OnCancelOrderListener. The constructor only stores the activity, listener
 * and reason list. onCreate inflates the layout, and initView binds the views and adds one radio
 * button per ReasonModle before the view is measured, so the window height includes every reason
 * row. On submit, the checked button's text goes to the listener with code 0 and the tag "cancel";
 * the close icon only dismisses.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.model.ReasonModle;

import java.util.List;

public class ShowCancelOrderDialog extends Dialog implements View.OnClickListener {
    ImageView iv_close;
    OnCancelOrderListener onJoinGroupListener;
    Intent intent;
    View view;
    private Activity mContent;
    String userId;
    TextView tv_cancel_order,tv_tip;
    List<ReasonModle> modle;
    RadioGroup rg_reason;
    /**
     * Adds one inflated radio button per reason, in list order. modle must be non-null, and an
     * empty list leaves the group with no choices, so submit can only show the prompt toast.
     */
    private void initView() {
        userId = SharePreferenceUtils.getParam(mContent, "userid", "0").toString();
        tv_cancel_order = (TextView) view.findViewById(R.id.tv_cancel_order);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        iv_close.setOnClickListener(this);
        tv_cancel_order.setOnClickListener(this);
        rg_reason = (RadioGroup) view.findViewById(R.id.rg_reason);
        for (int i = 0; i < modle.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContent).inflate(R.layout.tabmenu_radiobutton, null);
            radioButton.setPadding(30,40,30,40);
            radioButton.setText(modle.get(i).getReasonContent());
            rg_reason.addView(radioButton);
        }
    }

    /**
     * Keeps references to the caller's activity, listener and reason list; nothing is inflated
     * until onCreate runs.
     */
    public ShowCancelOrderDialog(@NonNull Activity context, OnCancelOrderListener listener,List<ReasonModle> modle) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.onJoinGroupListener = listener;
        this.modle=modle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogcancelorder_item, null);
        initView();
        // measure(0, 0) measures with UNSPECIFIED specs, so the measured height is the content's
        // natural height with all reason rows, and that becomes the window height below.
        view.measure(0, 0);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);    //AnimBottom 这个是自定义的动画效果
        win.setWindowAnimations(R.style.AnimBottom);
        setContentView(view);
        this.setCanceledOnTouchOutside(true);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_order:
                // getCheckedRadioButtonId returns -1 when nothing is checked, and looking up -1
                // yields null. The user then gets a toast instead of a listener call.
                RadioButton rb = (RadioButton) findViewById(rg_reason.getCheckedRadioButtonId());
                if (rb==null){
                    ToastUtils.showToast(mContent, "选择取消订单的原因");
                }else {
                    String str = rb.getText().toString();
                    // The first argument is fixed at 0 here, while the extend-time dialog sends a
                    // ReasonModle number with the tag "extend", so the listener tells the two
                    // apart by the third argument.
                    onJoinGroupListener.onItemCancelClick(0,str,"cancel");
                   dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }
}
