/*
 * Abstract page base that keeps the activity in a static field shared by every pager and builds
 * its root view eagerly.
 */
package com.example.admin.flycenterpro.pager;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

public abstract class BasePager extends Fragment {

    public static Activity context;
    public View view;
    public TextView txt_title;
    public BasePager(Activity context) {
        this.context = context;
        // initView runs before subclass constructor bodies, so it may only rely on context and on
        // subclass fields that have no initializers.
        view = initView();

    }


    /**
     * 一般用作 findViewById
     */
    abstract public View initView();


    /**
     * 一般用作数据的初始化
     */
    abstract public void initData();

    /**
     * 获取RootView
     *
     * @return RootView
     */
    public View getRootView() {
        return view;
    }
}
