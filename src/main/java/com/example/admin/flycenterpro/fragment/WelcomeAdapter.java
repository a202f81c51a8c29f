package com.example.admin.flycenterpro.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the first-run welcome pager: one fragment per page, in list order.
 */
public class WelcomeAdapter extends FragmentPagerAdapter {

    private List<Fragment> list = new ArrayList<Fragment>();

    public WelcomeAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Sets the pages. A null list leaves the pager empty.
     */
    public void setList(List<Fragment> list) {
        this.list = list == null ? new ArrayList<Fragment>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
