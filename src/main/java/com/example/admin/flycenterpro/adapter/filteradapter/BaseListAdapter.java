package com.example.admin.flycenterpro.adapter.filteradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of T. Subclasses write getView with mInflater and mContext and read rows
 * through getItem(position).
 * <p>
 * The adapter keeps its own list: the constructor copies the given one, so a subclass's
 * setmData(list) can call clearAll() and then addALL(list) with the very list it was built from
 * without emptying it. A null list counts as empty.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private final List<T> mData = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public BaseListAdapter(Context context, List<T> data) {
        this(context);
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * The adapter's own list, in row order.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Appends the items of list (null adds nothing) and redraws.
     */
    public void addALL(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every row and redraws.
     */
    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
