/*
 * Lists items that each show a name and two prices. The first price is either the item's own value
 * or a fixed text, chosen by a global flag in DataUtils. The second price is drawn with a
 * strike-through. The constructor takes no list, so setData must be called before the adapter is
 * attached, because getCount reads the list's size. setData only replaces the reference.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.OtherJiXingModel;
import com.example.admin.flycenterpro.utils.DataUtils;

import java.util.List;

public class OtherJiXingAdapter extends BaseAdapter {

    /**
     * Null until setData is called. getCount, getItem and getView all read it.
     */
    private List<OtherJiXingModel.ItemsBean> data;
    private LayoutInflater inflater;

    /**
     * Keeps only the inflater. The data comes later through setData.
     */
    public OtherJiXingAdapter(Context context) {
        inflater=LayoutInflater.from(context);
    }

    public void setData(List<OtherJiXingModel.ItemsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // New rows are inflated and tagged with their holder. Reused rows take the holder back
        // from the tag.
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.other_jixing_layout,null);
            holder.tv_peixun_jixing=(TextView)convertView.findViewById(R.id.tv_peixun_jixing);
            holder.tv_peixun_money=(TextView)convertView.findViewById(R.id.tv_peixun_money);
            holder.tv_formal_money=(TextView)convertView.findViewById(R.id.tv_formal_money);
            // Set once when the row is inflated, so reused rows keep the strike-through and only
            // their text changes. The strike-through is added to the paint's existing flags.
            holder.tv_formal_money.getPaint().setFlags(holder.tv_formal_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }

        // The name and both prices are written on every bind, so reused rows show the current
        // item.
        OtherJiXingModel.ItemsBean bean=data.get(position);
        holder.tv_peixun_jixing.setText(bean.getJx_name());
        // The flag is read on each bind. Rows bound after it changes follow the new value, while
        // rows already on screen keep the old text until they are bound again.
        if (DataUtils.ISSHOWPRICE){
            holder.tv_peixun_money.setText(bean.getPx_price());
        }else {
            holder.tv_peixun_money.setText("线下询价");
        }

        // The struck-through price is always shown, whatever the flag says.
        holder.tv_formal_money.setText(bean.getZhidao_price());
        return convertView;
    }
    class ViewHolder{
        private TextView tv_peixun_jixing;//机型名称
        private TextView tv_peixun_money;//培训价格
        private TextView tv_formal_money;//培训老师带飞正式带飞价格
    }

}
