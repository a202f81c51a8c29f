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
import com.example.admin.flycenterpro.model.FlyCompanyDetailModel;

import java.util.List;

/**
 * Goods of a company's shop on the company page: picture, title and price per cell. The price
 * shows only when YN_PriceShow is "yes" (any case); otherwise "线下询价".
 */
public class MyCompanyShopAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyCompanyDetailModel.ItemsBean.ShopGoodsItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * No list is taken here; until setData is called the grid shows no cells.
     */
    public MyCompanyShopAdapter(Context context) {
        this.mContent = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<FlyCompanyDetailModel.ItemsBean.ShopGoodsItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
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
            convertView = layoutInflater.inflate(R.layout.item_my_company_shop_adapter, null);
            holder.iv_goodsPic = (ImageView) convertView.findViewById(R.id.iv_goodsPic);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tv_goodsPrice = (TextView) convertView.findViewById(R.id.tv_goodsPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlyCompanyDetailModel.ItemsBean.ShopGoodsItemsBean item = mData.get(position);
        holder.tv_goodsName.setText(item.getTitleName());
        // YN_PriceShow may be null, so the flag is compared from the literal side.
        if ("yes".equalsIgnoreCase(item.getYN_PriceShow())) {
            holder.tv_goodsPrice.setText(item.getPrice());
        } else {
            holder.tv_goodsPrice.setText("线下询价");
        }
        Glide.with(mContent).load(item.getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_goodsPic);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_goodsPic;//商品图片
        private TextView tv_goodsName;//商品名称
        private TextView tv_goodsPrice;//商品价格
    }
}
