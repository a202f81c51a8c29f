/*
 * Shows a list of ReasonModle reasons with a single-choice tick, tracked by row position rather
 * than by object. setSelectPosition stores the position and redraws, and getView ticks and reddens
 * the row at that position. getSelectReason turns the stored position back into a reason, or null.
 * The caller's list is kept, not copied, so changing its contents without resetting the position
 * leaves the tick on whatever now sits at that index.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.ReasonModle;

import java.util.List;

/**
 * List of order reasons (refund, cancel). Each row shows the reason text; the row at the selected
 * position carries a tick.
 */
public class OrderReasonAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReasonModle> mData;
    private LayoutInflater layoutInflater;
    /**
     * -1 means nothing is picked yet.
     */
    private int selectPosition = -1;

    public OrderReasonAdapter(Context context, List<ReasonModle> list) {
        this.mContext = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Moves the tick to the given row and redraws.
     */
    public void setSelectPosition(int position) {
        // No range check is made here; an out-of-range value simply ticks no row, since no drawn
        // position equals it.
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The picked reason, or null while nothing is picked.
     */
    public ReasonModle getSelectReason() {
        // For example, with two reasons, a stored position of 3 or the initial -1 both return null
        // instead of throwing.
        if (selectPosition < 0 || selectPosition >= getCount()) {
            return null;
        }
        return mData.get(selectPosition);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
            convertView = layoutInflater.inflate(R.layout.item_order_reason_adapter, null);
            holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_reason.setText(mData.get(position).getReasonContent());
        // Both branches set the visibility and the colour, since a recycled row may still carry
        // the previous tick.
        if (position == selectPosition) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_reason.setTextColor(mContext.getResources().getColor(R.color.red_b1001a));
        } else {
            // INVISIBLE keeps the tick's space in the layout, so the reason text sits the same way
            // in ticked and unticked rows.
            holder.iv_check.setVisibility(View.INVISIBLE);
            holder.tv_reason.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_reason;
        ImageView iv_check;
    }
}
