package com.example.admin.flycenterpro.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.admin.flycenterpro.fragment.BaseFragment;

/**
 * A BaseFragment that loads lazily. Inside a ViewPager only the page the user sees is marked
 * visible, so onFragmentFirstVisible runs once, the first time this page is on screen with its
 * view built, and the pages next to it do not fetch anything until they are shown. Outside a
 * pager a fragment counts as visible as soon as it is created and not hidden.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isFirstVisible = true;
    private boolean isViewReady = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        if (getUserVisibleHint() && !isHidden()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewReady && !isHidden()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isViewReady && getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewReady = false;
    }

    private void dispatchFirstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * Runs once, the first time the page is visible, after initData. Pages that fetch their first
     * page of data here override it.
     */
    protected void onFragmentFirstVisible() {
    }
}
