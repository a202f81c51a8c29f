/*
 * Adapter for the user's group-buy orders, reusing the order list row layout. Each row shows the
 * company, item title, quantity, spec, total price and group state. It also loads a thumbnail with
 * a placeholder, hides the pay text and relabels the two action texts. The data list can be
 * swapped with setmData, which does not refresh the list, or with RefershData, which also notifies
 * the list view.
 */
package com.raldetix.mall.adapter;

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
import com.raldetix.mall.model.MyFightGroupModel;

import java.util.List;

/**
 * 我的拼团
 */
public class MyFightGroupAdapter extends BaseAdapter {
    private Context mContent;
    private List<MyFightGroupModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    private String type;
    public MyFightGroupAdapter(Context mContent, List<MyFightGroupModel.ItemsBean> mData, String type) {
        this.mContent = mContent;
        this.mData = mData ;
        this.layoutInflater = LayoutInflater.from(mContent);
        this.type = type;
    }
    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller must notify the
     * adapter before the rows reflect the new data.
     */
    public void setmData(List<MyFightGroupModel.ItemsBean> mData) {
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
        return position;
    }

    /**
     * Holds the row views found once when the row is inflated, so recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder {
        private TextView tv_companyName;
        private ImageView iv_flyingBasePic;
        private TextView tv_count;
        private TextView tv_goodsName;
        private TextView tv_guige;
        private TextView tv_price;
        private TextView tv_order_state;
        private TextView tv_goods_count;
        private TextView tv_pay_allmoney;
        private TextView tv_extends_goods;
        private TextView tv_cancel_order;
        private TextView tv_topay;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Any non-null convertView is assumed to carry the ViewHolder tag set in this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.listitem_order_mine, null);
            holder.iv_flyingBasePic = (ImageView) convertView.findViewById(R.id.iv_flyingBasePic);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_extends_goods = (TextView) convertView.findViewById(R.id.tv_extends_goods);
            holder.tv_order_state = (TextView) convertView.findViewById(R.id.tv_order_state);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_companyName = (TextView) convertView.findViewById(R.id.tv_companyName);
            holder.tv_goods_count = (TextView) convertView.findViewById(R.id.tv_goods_count);
            holder.tv_pay_allmoney = (TextView) convertView.findViewById(R.id.tv_pay_allmoney);
            holder.tv_extends_goods = (TextView) convertView.findViewById(R.id.tv_extends_goods);
            holder.tv_cancel_order = (TextView) convertView.findViewById(R.id.tv_cancel_order);
            holder.tv_topay = (TextView) convertView.findViewById(R.id.tv_topay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyFightGroupModel.ItemsBean itemsBean=mData.get(position);
        holder.tv_companyName.setText(itemsBean.getCompanyName());
        holder.tv_goodsName.setText(itemsBean.getShangjiaTitle());
        // The quantity is shown twice: an order count of 3 gives "X3" next to the item and the
        // total-count text in the footer.
        holder.tv_count.setText("X"+itemsBean.getOrderCount());
        holder.tv_goods_count.setText("共" + itemsBean.getOrderCount() + "件");
        holder.tv_guige.setText(itemsBean.getGuigeName());
        // Appending an empty string converts the price to text, whatever its type.
        holder.tv_price.setText(itemsBean.getPayTotalPrice() + "");

        holder.tv_pay_allmoney.setText(itemsBean.getPayTotalPrice());

        holder.tv_order_state.setText(itemsBean.getPintuanState());


        // The pay text is hidden on every row, including recycled ones, so group orders show no
        // pay action.
        holder.tv_topay.setVisibility(View.GONE);
        // The two action texts are relabelled as group-buy details and order details for this
        // list.
        holder.tv_extends_goods.setText("拼团详情");
        holder.tv_cancel_order.setText("订单详情");

        // Shows the placeholder while loading and first draws a thumbnail at one tenth of the full
        // size.
        Glide.with(mContent)
                .load(itemsBean.getShangjFMpic())
                .apply(new RequestOptions().placeholder(R.drawable.shouye_lunboda))
                .thumbnail(0.1f)
                .into(holder.iv_flyingBasePic);
        return convertView;
    }

    /**
     * Replaces the list and notifies the adapter so the rows redraw at once.
     */
    public void RefershData(List<MyFightGroupModel.ItemsBean> list){
        mData = list;
        notifyDataSetChanged();
    }
}
