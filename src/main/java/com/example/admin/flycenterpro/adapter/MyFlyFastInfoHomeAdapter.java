/*
 * Supplies rows for a list of GoodlistBean goods taken from the home page model's FlightPlayBean.
 * The constructor sets no data, so setData must be called before the list is shown. setData itself
 * does not notify the list. Each row reuses listitem_luntan_shouye through a ViewHolder. Binding
 * sets the title and ShouMai_Price, hides the currency label, and loads the ShangjFMpic image with
 * a round transform and a placeholder.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.HomePagerModel;
import com.example.admin.flycenterpro.view.GlideRoundTransform;

import java.util.List;

/**
 * 飞行宝典下的装备快讯中的商品信息
 */

public class MyFlyFastInfoHomeAdapter extends BaseAdapter {

    /**
     * Null until setData runs; getCount and getView read it directly.
     */
    private List<HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean> data;
    private LayoutInflater inflater;
    private Context context;

    public MyFlyFastInfoHomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setData(List<HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // The row count equals the list size, so an empty list gives no rows.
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
        ViewHolder holder = null;
        // A new row is inflated and its views looked up only when no recycled view is passed in.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listitem_luntan_shouye, null);
            // The holder field names differ from the ids they hold. The image view goes into
            // iv_companylogo and tv_mallname into tv_title.
            holder.iv_companylogo = (ImageView) convertView.findViewById(R.id.iv_mallsalepic);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_mallname);
            holder.tv_mallprice = (TextView) convertView.findViewById(R.id.tv_mallprice);
            holder.icon_rmb = (TextView) convertView.findViewById(R.id.icon_rmb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean bean = data.get(position);
        holder.tv_title.setText(bean.getShangjiaTitle());
        holder.tv_mallprice.setText(bean.getShouMai_Price());
        // Hidden on every bind, so the price shows without the separate unit label.
        holder.icon_rmb.setVisibility(View.GONE);
        // The GlideRoundTransform is applied to the loaded image, and the placeholder shows while
        // the load runs.
        Glide.with(context).load(bean.getShangjFMpic())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(context))
                        .placeholder(R.drawable.shouye_lunbo))
                .into(holder.iv_companylogo);

        return convertView;
    }

    /**
     * Holds one row's views; created with the row and stored in its tag.
     */
    class ViewHolder {
        private ImageView iv_companylogo;//商品logo
        private TextView tv_title;//商品名称
        private TextView icon_rmb;//价格单位
        private TextView tv_mallprice;//商品价格

    }
}
