/* Stand-in for MNDialog's BaseFragmentDialog (com.maning.mndialoglibrary, not served by Maven Central): a
 * support DialogFragment without a title that fills the window with the subclass's view (initView) on a
 * transparent background and plays the subclass's window animation (initAnimations, 0 for none). */
package com.maning.mndialoglibrary.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseFragmentDialog extends DialogFragment {

    public BaseFragmentDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int animations = initAnimations();
        if (animations != 0) {
            window.setWindowAnimations(animations);
        }
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract int initAnimations();
}
