/*
 * Centered dialog that shows a link, opens it in FlyCircleShareActivity as a web link, and clears
 * the clipboard's primary clip when either of its buttons is used. onCreate sets the content view
 * before initView, so the views are looked up once the content is attached. Touches outside do not
 * dismiss it, so the close and jump buttons are the in-dialog ways out, and both clear the clip.
 */
package com.example.admin.flycenterpro.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;

public class ShowLinkDialog extends Dialog implements View.OnClickListener {
    private ImageView iv_close;
    private ImageView iv_jump;
    View view;
    private Context mContent;
    private TextView tv_link;
    String linkContent;

    private void initView() {
            tv_link = (TextView) view.findViewById(R.id.tv_link);

            iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        iv_jump = (ImageView) view.findViewById(R.id.iv_jump);
        iv_jump.setOnClickListener(this);

        // Shows the link string exactly as given to the constructor.
        tv_link.setText(linkContent);
        }

    public ShowLinkDialog(@NonNull Context context, String link) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
       this.mContent = context;
        this.linkContent=link;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogshowlink_item, null);
        view.measure(0, 0);
        Window win = this.getWindow();
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);    //AnimCenter 这个是自定义的动画效果
        win.setWindowAnimations(R.style.AnimCenter);
        // setLayout replaces the height just taken from the measured view with WRAP_CONTENT, so
        // the window ends up wrapping its content at full width.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        initView();

        this.setCanceledOnTouchOutside(false);

    }



    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                // dismiss runs first; clearClip still works afterwards because it goes through the
                // stored context, not the dialog window.
                clearClip();
                break;
            case R.id.iv_jump:
                // The activity receives "weblink" set to true and the link under "url".
                intent = new Intent(mContent, FlyCircleShareActivity.class);
                intent.putExtra("weblink",true);
                intent.putExtra("url",linkContent);
                mContent.startActivity(intent);
                dismiss();
                clearClip();
                break;
        }
    }
    /**
     * Replaces the primary clip with an empty plain-text clip with a null label, so the link text
     * no longer sits on the clipboard after the dialog closes.
     */
    private void clearClip() {
        ClipboardManager cmb = (ClipboardManager) mContent.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, ""));
        if (cmb.hasPrimaryClip()) {
            cmb.getPrimaryClip().getItemAt(0).getText();
        }
    }
}
