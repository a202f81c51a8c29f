/*
 * Shows one refund entry per BackMoneyListModel.ItemsBean, with title, spec, price, quantity,
 * company, refund state and a cover image loaded by Glide. Rows are reused through ViewHolder, and
 * setmData swaps the whole list at once.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.BackMoneyListModel;

import java.util.List;

public class BackMoneyListAdapter extends BaseListAdapter<BackMoneyListModel.ItemsBean> {
    /**
     * The initial list goes to the base adapter as given.
     */
    public BackMoneyListAdapter(Context mContent, List<BackMoneyListModel.ItemsBean> mData) {
        super(mContent, mData);
    }

    /**
     * Replaces all items: clears first, then appends the new list in order.
     */
    public void setmData(List<BackMoneyListModel.ItemsBean> mData) {
        clearAll();
        addALL(mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_backmoney, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BackMoneyListModel.ItemsBean itemsBean = getItem(position);
        viewHolder.tv_goodsName.setText(itemsBean.getShangjiaTitle());
        viewHolder.tv_guige.setText(itemsBean.getGuigeName());
        // The unit is appended only when it is non-empty, e.g. price 12.5 with unit "kg" shows
        // "12.5/kg", and with an empty or null unit shows "12.5".
        if (!TextUtils.isEmpty(itemsBean.getMarketZDPriceDW())) {
            viewHolder.tv_price.setText(itemsBean.getUnitPrice() + "/" + itemsBean.getMarketZDPriceDW());
        } else {
            viewHolder.tv_price.setText(itemsBean.getUnitPrice() + "");
        }
        // Quantity is prefixed with "X", so 3 reads "X3".
        viewHolder.tv_count.setText("X" + itemsBean.getGoodsOrderCount());
        viewHolder.tv_companyName.setText(itemsBean.getCompanyName());
        //退货状态
        viewHolder.tv_backmoney_state.setText(itemsBean.getRefundState());
        // Shows the placeholder until the image loads, with a tenth-size thumbnail requested
        // first; the tv_seedetail view bound above gets no text here.
        Glide.with(mContext).load(itemsBean.getShangjiaFMpic())
                .apply(new RequestOptions().placeholder(R.drawable.shouye_lunboda))
                .thumbnail(0.1f)
                .into(viewHolder.iv_flyingBasePic);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_flyingBasePic)
        ImageView iv_flyingBasePic;
        @Bind(R.id.tv_goodsName)
        TextView tv_goodsName;
        @Bind(R.id.tv_seedetail)
        TextView tv_seedetail;
        @Bind(R.id.tv_backmoney_state)
        TextView tv_backmoney_state;
        @Bind(R.id.tv_guige)
        TextView tv_guige;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_count)
        TextView tv_count;
        @Bind(R.id.tv_companyName)
        TextView tv_companyName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
