/*
 * Shows a bottom-anchored payment picker where the user marks one of three payment rows and then
 * confirms. onCreate inflates and sizes the layout, and initView then finds the views, makes this
 * class the click handler for every control, and renders paymoney as HTML. onClick keeps the
 * choice in selectPay and toggles the check images so only the chosen one shows. It reports the
 * choice through the OnPayWayClickListener on confirm, or reports an empty string when the close
 * icon is pressed.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnPayWayClickListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

public class SelectPayWayDialog extends Dialog implements View.OnClickListener {
    View view;
    private Activity mContent;
    String userId;
    Intent intent;
    ShareModel shareModel;
    String paymoney;

    private ImageView iv_close;
    private ImageView rb_ailpay;
    private ImageView rb_wechat;
    private ImageView rb_xianxia;
    private RelativeLayout rl_ailpay;
    private RelativeLayout rl_wechat;
    private RelativeLayout rl_xianxia;
    private TextView tv_paymoney;
    private TextView tv_confirm;
    /**
     * Empty means nothing has been chosen yet, and confirm refuses to go on while it stays empty;
     * otherwise it holds the label of the chosen method.
     */
    String selectPay = "";
    /**
     * Receives the chosen label on confirm and "" on close; it is supplied by the three-argument
     * constructor.
     */
    OnPayWayClickListener listener;
    private void initView() {
        userId = SharePreferenceUtils.getParam(mContent,"userid","0").toString();
        tv_paymoney = (TextView) view.findViewById(R.id.tv_paymoney);

        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        rl_ailpay = (RelativeLayout) view.findViewById(R.id.rl_ailpay);
        rl_ailpay.setOnClickListener(this);

        rl_wechat = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        rl_wechat.setOnClickListener(this);

        rl_xianxia = (RelativeLayout) view.findViewById(R.id.rl_xianxia);
        rl_xianxia.setOnClickListener(this);

       rb_ailpay = (ImageView) view.findViewById(R.id.rb_ailpay);
        rb_wechat = (ImageView) view.findViewById(R.id.rb_wechat);
        rb_xianxia = (ImageView) view.findViewById(R.id.rb_xianxia);

        // The amount text is interpreted as HTML, so any markup in it is rendered rather than
        // shown literally.
        tv_paymoney.setText(Html.fromHtml(paymoney));
    }
    /**
     * This constructor supplies both the amount text and the listener that onClick reports to.
     */
    public  SelectPayWayDialog (@NonNull  Activity context,String paymoney,OnPayWayClickListener listener) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
       this.paymoney=paymoney;
        this.listener=listener;
    }
    public  SelectPayWayDialog (@NonNull  Activity context,ShareModel shareDialog) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.shareModel = shareDialog;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so it can be measured on its own before it becomes the content
        // view.
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogselectpayway_item, null);


        // Zero specs mean UNSPECIFIED, so the view reports its natural height, which becomes the
        // window height below.
        view.measure(0,0);
        Window win = this.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width run from one screen edge to the
        // other.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.AnimBottom);
        setContentView(view);
        // initView looks up children of view, so it has to run after the inflation above.
        initView();
        setCanceledOnTouchOutside(false);


    }
    /**
     * An empty override makes the back key do nothing; with outside touches also disabled, the
     * dialog closes only through the close icon, confirm, or the bank-card row.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_close:
                // An empty string tells the listener that the user backed out without choosing.
                listener.onItemPayClick("");
                dismiss();
                break;

            case R.id.rl_ailpay:
                // Each row hides the other two check images and shows its own, so only the latest
                // pick is marked.
                rb_xianxia.setVisibility(View.INVISIBLE);
                rb_wechat.setVisibility(View.INVISIBLE);
                rb_ailpay.setVisibility(View.VISIBLE);
                selectPay = "支付宝";
                break;
            case R.id.rl_wechat:
               rb_xianxia.setVisibility(View.INVISIBLE);
               rb_wechat.setVisibility(View.VISIBLE);
               rb_ailpay.setVisibility(View.INVISIBLE);
               selectPay = "微信";
               break;
            case R.id.rl_xianxia:
               rb_xianxia.setVisibility(View.VISIBLE);
               rb_wechat.setVisibility(View.INVISIBLE);
               rb_ailpay.setVisibility(View.INVISIBLE);
               selectPay = "银行卡";
               // This row also closes the dialog at once, without reaching the confirm step or
               // calling the listener.
               dismiss();
               break;
            case R.id.tv_confirm:
                // For example, pressing confirm before touching any row shows a toast and leaves
                // the dialog open.
                if (selectPay.equals("")) {
                    ToastUtils.showToast(mContent,"请选择支付方式");
                    return;
                }
                listener.onItemPayClick(selectPay);

                dismiss();
                break;

        }

    }

}
