package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.model.JiXingAndBrand;

import java.util.List;

/**
 * Left column of the mall category filter: one row per aircraft category. The picked category is
 * drawn highlighted; its brands go to MallFilterRightAdapter.
 */
public class MallFilterLeftAdapter extends BaseListAdapter<JiXingAndBrand> {

    private JiXingAndBrand selectedEntity;

    public MallFilterLeftAdapter(Context context) {
        super(context);
    }

    public MallFilterLeftAdapter(Context context, List<JiXingAndBrand> list) {
        super(context, list);
    }

    /**
     * Categories are matched by Fly_BigclassID. A null argument clears the highlight.
     */
    public void setSelectedEntity(JiXingAndBrand filterEntity) {
        this.selectedEntity = filterEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mall_filter_left_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JiXingAndBrand entity = getItem(position);
        holder.tv_title.setText(entity.getFly_BigclassName());

        // Both branches set the colours, because a recycled row may still carry the previous
        // row's look.
        if (selectedEntity != null && entity.getFly_BigclassID() == selectedEntity.getFly_BigclassID()) {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.hui_eeeeee));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
        } else {
            holder.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_layout;
        TextView tv_title;

        ViewHolder(View v) {
            ll_layout = (LinearLayout) v.findViewById(R.id.ll_layout);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
        }
    }
}
