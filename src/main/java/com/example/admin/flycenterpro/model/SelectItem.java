/*
 * Groups a support-library Fragment with a text and an int id in public mutable fields; each
 * constructor fills only the arguments it takes, leaving the rest null or 0.
 */
package com.example.admin.flycenterpro.model;

import android.support.v4.app.Fragment;

public class SelectItem {
    /*用于标识Fragment*/
    public Fragment fragment;
    /*用于标识其显示文字*/
    public String desc;
    /*用于标识其id*/
    public int id;

    public SelectItem() {
    }

    public SelectItem(Fragment fragment) {
        this.fragment = fragment;
    }

    public SelectItem(Fragment fragment, String desc) {
        this.fragment = fragment;
        this.desc = desc;
    }

    public SelectItem(Fragment fragment, String desc, int id) {
        this.fragment = fragment;
        this.desc = desc;
        this.id = id;
    }
}
