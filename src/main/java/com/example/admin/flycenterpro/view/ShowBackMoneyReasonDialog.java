/*
 * Shows a bottom-anchored dialog that lists refund reasons as radio buttons and reports the chosen
 * reason to the caller. The constructor stores the activity, the listener and the reason list.
 * onCreate inflates the layout, fills the radio group through initView, sizes the window to the
 * content's measured height and sets the bottom animation. Confirming without a selection shows a
 * toast, while a selection is passed to the listener and closes the dialog.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.adapter.OrderReasonAdapter;
import com.raldetix.mall.model.ReasonModle;

import java.util.List;

public class ShowBackMoneyReasonDialog extends Dialog implements View.OnClickListener {
    private Activity mContent;
    OrderReasonAdapter adapter;
    View view;
    TextView tv_tip;
    TextView tv_cancel_order;
    ImageView iv_close;
    ListView lv_reason;
    Intent intent;
    List<ReasonModle> modle;
    String userId;
    RadioGroup rg_reason;//退款理由选择
    OnCancelOrderListener onJoinGroupListener;

    private void initView() {
        userId = SharePreferenceUtils.getParam(mContent, "userid", "0").toString();
        tv_cancel_order = (TextView) view.findViewById(R.id.tv_cancel_order);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        iv_close.setOnClickListener(this);
        tv_cancel_order.setOnClickListener(this);
        lv_reason = (ListView) view.findViewById(R.id.lv_reason);
        rg_reason = (RadioGroup) view.findViewById(R.id.rg_reason);
        // modle must be non-null; each reason becomes one radio button in list order, and an empty
        // list leaves the group empty, so confirming only shows the toast.
        for (int i = 0; i < modle.size(); i++) {
            // The buttons get no id of their own; RadioGroup assigns one when a child without an
            // id is added, which getCheckedRadioButtonId relies on.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContent).inflate(R.layout.tabmenu_radiobutton, null);
            radioButton.setPadding(30, 40, 30, 40);
            radioButton.setText(modle.get(i).getReasonContent());
            rg_reason.addView(radioButton);
        }
    }

    public ShowBackMoneyReasonDialog(@NonNull Activity context, OnCancelOrderListener onJoinGroupListener, List<ReasonModle> modle) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.onJoinGroupListener = onJoinGroupListener;
        this.modle = modle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogbackmoney_item, null);
        initView();
        // Measuring before setting the window size lets lp.height match the content instead of
        // filling the screen; UNSPECIFIED yields the content's natural height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.AnimBottom);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel_order:
                // With nothing checked the group returns -1, the lookup then gives null, and the
                // next check catches that.
                RadioButton rb = (RadioButton) findViewById(rg_reason.getCheckedRadioButtonId());
                if (rb == null) {
                    ToastUtils.showToast(mContent, "至少选择一个退款原因");
                } else {
                    String content = rb.getText().toString();
                    // The listener receives a fixed 0 and the tag "backmoney" along with the
                    // chosen reason text.
                    onJoinGroupListener.onItemCancelClick(0, content, "backmoney");
                    dismiss();
                }
                break;
            case R.id.iv_close:

                this.dismiss();
                break;
        }
    }
}
