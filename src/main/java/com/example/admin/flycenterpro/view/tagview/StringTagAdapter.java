package com.example.admin.flycenterpro.view.tagview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;

import java.util.ArrayList;
import java.util.List;

import tagview.interfaces.OnFlexboxSubscribeListener;
import tagview.interfaces.TagWithListener;

/**
 * Tags for a TagFlowLayout: one rounded label per string of sourceData, in order. The strings also
 * in selectItems start out selected (highlighted). The layout passes a tapped tag to onItemSelect,
 * which selects or unselects it and hands the whole current selection, in the order the tags were
 * picked, to the OnFlexboxSubscribeListener; the layout then binds the tag again through getView.
 * With a null selectItems the tags are shown only and taps change nothing.
 * <p>
 * The adapter works on its own copy of selectItems, so the caller's list changes only through the
 * listener.
 */
public class StringTagAdapter extends BaseAdapter implements TagWithListener<String> {

    private final Context mContext;
    private final List<String> sourceData;
    private final List<String> selectItems;
    private final boolean selectable;
    private OnFlexboxSubscribeListener<String> onSubscribeListener;

    public StringTagAdapter(Context context, List<String> sourceData, List<String> selectItems) {
        this.mContext = context;
        this.sourceData = sourceData == null ? new ArrayList<String>() : sourceData;
        this.selectable = selectItems != null;
        this.selectItems = selectItems == null ? new ArrayList<String>() : new ArrayList<String>(selectItems);
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<String> onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }

    @Override
    public int getCount() {
        return sourceData.size();
    }

    @Override
    public String getItem(int position) {
        return sourceData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tagView = convertView instanceof TextView ? (TextView) convertView : createTagView();
        String item = sourceData.get(position);
        tagView.setText(item);
        showSelected(tagView, selectItems.contains(item));
        return tagView;
    }

    /**
     * A tap on the tag item: adds it to the selection or takes it out, then reports the selection.
     */
    @Override
    public void onItemSelect(String item) {
        if (!selectable) {
            return;
        }
        if (selectItems.contains(item)) {
            selectItems.remove(item);
        } else {
            selectItems.add(item);
        }
        if (onSubscribeListener != null) {
            onSubscribeListener.onSubscribe(new ArrayList<String>(selectItems));
        }
    }

    private TextView createTagView() {
        Resources res = mContext.getResources();
        TextView tagView = new TextView(mContext);
        tagView.setGravity(Gravity.CENTER);
        tagView.setSingleLine(true);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.tag_text_size));
        int padH = res.getDimensionPixelSize(R.dimen.tag_padding_horizontal);
        int padV = res.getDimensionPixelSize(R.dimen.tag_padding_vertical);
        tagView.setPadding(padH, padV, padH, padV);
        return tagView;
    }

    private void showSelected(TextView tagView, boolean selected) {
        Resources res = mContext.getResources();
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(res.getDimension(R.dimen.tag_corner_radius));
        background.setColor(res.getColor(selected ? R.color.tag_bg_selected : R.color.tag_bg_normal));
        tagView.setBackgroundDrawable(background);
        tagView.setTextColor(res.getColor(selected ? R.color.tag_text_selected : R.color.tag_text_normal));
        tagView.setSelected(selected);
    }
}
