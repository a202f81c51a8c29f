package com.example.admin.flycenterpro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.admin.flycenterpro.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages for a ViewPager with tabs. Each SelectItem gives a page: its fragment is the
 * page, its desc the tab title that TabLayout.setupWithViewPager reads, in list order.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<SelectItem> selects = new ArrayList<SelectItem>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Sets the pages. A null list leaves the pager empty.
     */
    public void setSelects(List<SelectItem> selects) {
        this.selects = selects == null ? new ArrayList<SelectItem>() : selects;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return selects.get(position).fragment;
    }

    @Override
    public int getCount() {
        return selects.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return selects.get(position).desc;
    }
}
