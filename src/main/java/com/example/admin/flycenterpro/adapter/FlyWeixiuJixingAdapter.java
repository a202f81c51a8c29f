package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.JiXing;

import java.util.List;

/**
 * Aircraft type grid of the repair list: one button per type. The first cell starts highlighted;
 * the owner moves the highlight on taps by restyling tv_jixing of the tapped cell and of cell 0.
 */
public class FlyWeixiuJixingAdapter extends BaseAdapter {
    private Context mContent;
    private List<JiXing> mData;
    private LayoutInflater layoutInflater;

    public FlyWeixiuJixingAdapter(Context context, List<JiXing> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_fly_weixiu_jixing_adapter, null);
            holder.tv_jixing = (TextView) convertView.findViewById(R.id.tv_jixing);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_jixing.setText(mData.get(position).getFly_BigclassName());
        // The same two looks the owner switches between on a tap.
        if (position == 0) {
            holder.tv_jixing.setBackgroundResource(R.mipmap.anniu_t);
            holder.tv_jixing.setTextColor(mContent.getResources().getColor(R.color.white));
        } else {
            holder.tv_jixing.setBackgroundResource(R.mipmap.anniu);
            holder.tv_jixing.setTextColor(mContent.getResources().getColor(R.color.button_text_color_normal));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv_jixing;//机型名称
    }
}
