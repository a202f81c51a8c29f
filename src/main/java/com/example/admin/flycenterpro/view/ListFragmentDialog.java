/*
 * Fragment dialog with a background area and a save button. Each reports to the caller's listener
 * and then closes the dialog: the background sends 0 and the button sends 1.
 */
package com.example.admin.flycenterpro.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.admin.flycenterpro.R;
import com.maning.mndialoglibrary.base.BaseFragmentDialog;

@SuppressLint("ValidFragment")
public class ListFragmentDialog extends BaseFragmentDialog implements View.OnClickListener {
    private RelativeLayout rl_bg;
    private Button save_btn;

    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
                dismiss();
                break;
        }
    }

    @SuppressLint("ValidFragment")
    public ListFragmentDialog(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_list, null);
        save_btn = (Button) view.findViewById(R.id.save_btn);
        rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        rl_bg.setOnClickListener(this);
        // Replaces the listener set on the line above, so background taps run this code rather
        // than onClick.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap still closes the dialog.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(0);
                }
                dismiss();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(1);
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected int initAnimations() {
        return 0;
    }

    /**
     * Receives 0 for a background tap and 1 for the save button.
     */
    public interface OnItemClickListener {
        void onClick(int value);
    }
}
