/*
 * Bottom-sheet dialog that reuses the cancel-order layout to offer a choice of extension options,
 * one radio button per ReasonModle. initView retitles the sheet, relabels its button and gives
 * each button its list index as id. On submit, that id maps the checked button back to its
 * ReasonModle, whose number, text and the tag "extend" go to the listener before the dialog
 * dismisses. The close icon only dismisses.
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

public class ShowExtendsTimeDialog extends Dialog implements View.OnClickListener {
    ImageView iv_close;
    OnCancelOrderListener onJoinGroupListener;
    Intent intent;
    View view;
    private Activity mContent;
    String userId;
    TextView tv_cancel_order,tv_tip,tv_title;
    List<ReasonModle> modle;
    RadioGroup rg_reason;
    /**
     * The title and button text are set in code because the layout is the one the cancel dialog
     * also inflates.
     */
    private void initView() {
        userId = SharePreferenceUtils.getParam(mContent, "userid", "0").toString();
        tv_cancel_order = (TextView) view.findViewById(R.id.tv_cancel_order);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        iv_close.setOnClickListener(this);
        tv_cancel_order.setText("提交");
        tv_title.setText("延长收货");
        tv_cancel_order.setOnClickListener(this);
        rg_reason = (RadioGroup) view.findViewById(R.id.rg_reason);
        // An empty modle leaves nothing to check, so submit can only show the prompt toast.
        for (int i = 0; i < modle.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContent).inflate(R.layout.tabmenu_radiobutton, null);
            radioButton.setPadding(30,40,30,40);
            radioButton.setText(modle.get(i).getReasonContent());
            // the id is the index into modle, read back on submit
            radioButton.setId(i);
            rg_reason.addView(radioButton);
        }
    }

    /**
     * Only stores the activity, listener and options; ids and views are created later in onCreate
     * through initView.
     */
    public ShowExtendsTimeDialog(@NonNull Activity context, OnCancelOrderListener listener,List<ReasonModle> modle) {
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
                // With no button checked the id is -1, the lookup returns null and the toast asks
                // the user to pick a time.
                RadioButton rb = (RadioButton) findViewById(rg_reason.getCheckedRadioButtonId());
                if (rb==null){
                    ToastUtils.showToast(mContent, "请选择延长收货的时间");
                }else {
                    String str = rb.getText().toString();
                    // rb.getId() is the list index set in initView. For example, the third option
                    // has id 2, so modle.get(2).getNumber() becomes the listener's first argument.
                    int id = modle.get(rb.getId()).getNumber();
                    onJoinGroupListener.onItemCancelClick(id,str,"extend");
                   dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }
}
