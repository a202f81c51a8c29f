package com.example.admin.flycenterpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments. context is the host Activity, set when the fragment is attached, so
 * it can be used from initView on. onCreateView returns what initView builds; initData runs once
 * the host Activity has been created.
 * <p>
 * Subclasses keep their root in view and inflate it only while it is null, so the same root comes
 * back when a pager attaches the fragment again; it is taken off its old parent first.
 */
public abstract class BaseFragment extends Fragment {

    public Activity context;
    public View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = initView(inflater);
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusBar();
        initData();
    }

    /**
     * Runs before initData each time the view is set up. The base leaves the status bar as the
     * theme draws it; a page that needs another look overrides this.
     */
    protected void setStatusBar() {
    }

    /**
     * 初始化布局：returns the fragment's root view.
     */
    public abstract View initView(LayoutInflater inflater);

    /**
     * 初始化数据：runs after initView, when the host Activity exists.
     */
    public abstract void initData();
}
