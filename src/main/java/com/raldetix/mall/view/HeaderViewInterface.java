/*
 * Base for list headers: keeps the activity, an inflater from it and the shown entity. fillView
 * skips a null value or an empty List, otherwise stores the value and lets the subclass's getView
 * build the header, returning whether it was built.
 */
package com.raldetix.mall.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

public abstract class HeaderViewInterface<T> {
    protected Activity mContext;
    protected T mEntity;
    protected LayoutInflater mInflate;

    public HeaderViewInterface(Activity context) {
        mContext = context;
        mInflate = LayoutInflater.from(context);
    }
    /**
     * Example: an empty ArrayList returns false without calling getView and keeps the old mEntity;
     * a non-List object is always shown.
     */
    public boolean fillView(T t, ListView listView) {
        boolean result = false;
        if (t == null) {
            return false;
        }
        if (t instanceof List) {
            List list = (List) t;
            if (list.size() == 0) {
                result = false;
            } else {
                result = true;
                mEntity = t;
                getView(t,listView);
            }
        } else {
            result = true;
            mEntity = t;
            getView(t,listView);
        }
        return result;
    }

    protected abstract void getView(T entity,ListView listView);
}
