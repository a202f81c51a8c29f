/*
 * Centered dialog that shows a company name, a logo and a QR image, both images loaded with Glide
 * from the given paths, plus a share action reported through OnJoinGroupListener. onCreate sizes
 * the window, sets the content view and only then runs initView, which binds the views and starts
 * both image loads. Tapping the share text calls onItemJoinClick(1) and dismisses; the close icon
 * only dismisses.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;

public class ShowQRCodeDialog extends Dialog implements View.OnClickListener {
    View view;
    private Activity mContent;
    private ImageView iv_QRCode,iv_companylogo;
    private TextView tv_share_code,tv_companyname;
    String linkContent,title,picpath,qrCode;
    OnJoinGroupListener listener;

    private void initView() {
        tv_companyname = (TextView) view.findViewById(R.id.tv_companyname);
        iv_companylogo = (ImageView) view.findViewById(R.id.iv_companylogo);
        iv_QRCode = (ImageView) view.findViewById(R.id.iv_QRCode);
        tv_share_code = (TextView) view.findViewById(R.id.tv_share_code);
        tv_share_code.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);

        tv_companyname.setText(title);
        // Glide loads asynchronously and is bound to mContent's lifecycle, so the dialog can
        // appear before either image arrives.
        Glide.with(mContent).load(picpath).into(iv_companylogo);
        Glide.with(mContent).load(qrCode).into(iv_QRCode);
    }

    /**
     * Stores everything for initView; no view exists until onCreate inflates the layout.
     */
    public ShowQRCodeDialog(@NonNull Activity context, String link, String title, String picpath, String qrCode, OnJoinGroupListener listener) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
       this.mContent = context;
        this.linkContent=link;
        this.title=title;
        this.picpath=picpath;
        this.qrCode=qrCode;
        this.listener=listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogshowqrcode_item, null);
        view.measure(0, 0);
        Window win = this.getWindow();
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);    //AnimCenter 这个是自定义的动画效果
        win.setWindowAnimations(R.style.AnimCenter);
        // This overrides the measured height set a few lines up, so the window wraps its content
        // at full width.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        initView();


    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();

                break;
            case R.id.tv_share_code:
                // 1 is the only value this dialog reports; listener must be non-null for the share
                // tap to work.
                listener.onItemJoinClick(1);
                dismiss();

                break;
        }
    }

}
