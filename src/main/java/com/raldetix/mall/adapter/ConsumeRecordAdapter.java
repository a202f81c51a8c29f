/*
 * Backs a list of the consumption entries from an order detail, turning each entry into a row that
 * shows its count, company name and time. The constructor stores the list and a LayoutInflater.
 * setmData swaps in a new list, and getCount, getItem and getView then read whichever list is
 * current. Rows are inflated once and then reused through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first created.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.MyOrderDetailModel;

import java.util.List;

/**
 * 消费记录  适配器
 */
public class ConsumeRecordAdapter extends BaseAdapter{

    private List<MyOrderDetailModel.ItmesBean.ConsumptionItemsBean> mData;

    private LayoutInflater layoutInflater;
    private Context mContent;
    public ConsumeRecordAdapter(Context context, List<MyOrderDetailModel.ItmesBean.ConsumptionItemsBean> data) {
        mContent=context;
        mData = data;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only the list reference changes; this method does not call notifyDataSetChanged, so the list
     * redraws only when that is triggered elsewhere.
     */
    public void setmData(List<MyOrderDetailModel.ItmesBean.ConsumptionItemsBean> mData) {
        this.mData = mData;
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
        // The position doubles as the id, so an id follows the slot rather than the entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_item_consumerecord, null);
            viewHolder.tv_consume_count = (TextView) convertView.findViewById(R.id.tv_consume_count);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_clubname = (TextView) convertView.findViewById(R.id.tv_clubname);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyOrderDetailModel.ItmesBean.ConsumptionItemsBean  item= mData.get(position);

        viewHolder.tv_consume_count.setText("消费数量:" + item.getConsumCount());
       // The empty-string prefix turns any value type into text; a null reference would show as
       // the literal text null instead of throwing.
       viewHolder. tv_clubname.setText(""+item.getCompanyName());
        viewHolder. tv_time.setText(""+item.getConsumTime());

        return convertView;
    }
  class ViewHolder {
      private TextView  tv_consume_count;
      private TextView  tv_time;
      private TextView  tv_clubname;
  }

    }
