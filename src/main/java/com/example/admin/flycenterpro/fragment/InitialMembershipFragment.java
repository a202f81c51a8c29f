/*
 * Shows a fixed membership layout with no data or listeners: initView inflates it on the first
 * call and returns the same view afterwards.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.example.admin.flycenterpro.R;

public class InitialMembershipFragment extends BaseFragment {
    private View view;
    @Override
    public void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if(view==null){
            view=inflater.inflate(R.layout.initialmembership_fragment,null);

        }

        return view;
    }
}
