/*
 * Fragment with an empty initData whose initView returns null, so it supplies no layout.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.LayoutInflater;
import android.view.View;

public class ProfeMembershipFragment extends BaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }
}
