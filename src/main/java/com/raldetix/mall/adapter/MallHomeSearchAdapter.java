/*
 * Lists mall search results as rows with a picture, a type name, a title, a price line and an
 * optional struck-through market price. The adapter keeps its own list mData, which getCount,
 * getItem and getView all read. setmData swaps the list without notice, while RefershData swaps it
 * and asks the list view to redraw. Each row's views are looked up once, when the row is inflated,
 * and kept in a ViewHolder stored as the row's tag.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.MallHomeSearchModel;

import java.util.List;

public class MallHomeSearchAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContent;
    /**
     * Must be non-null whenever the list view asks for rows, because getCount calls size() on it
     * directly.
     */
    private List<MallHomeSearchModel.ItemsBean> mData;

    public MallHomeSearchAdapter(Context mContent, List<MallHomeSearchModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * There is no notifyDataSetChanged here, so the list view shows the new data only after a
     * later notify or a RefershData call.
     */
    public void setmData(List<MallHomeSearchModel.ItemsBean> mData) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.listitem_mallsearch, null);
            holder.iv_flyingBasePic = (ImageView) convertView.findViewById(R.id.iv_flyingBasePic);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_zdprice = (TextView) convertView.findViewById(R.id.tv_zdprice);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MallHomeSearchModel.ItemsBean item=mData.get(position);
        holder.tv_type.setText(item.getModuleTypeName());
        holder.tv_goodsName.setText(item.getShangjiaTitle());
        Glide.with(mContent).load(item.getShangjFMpic()).into(holder.iv_flyingBasePic);
        // The flag must be non-null and matches "yes" in any letter case. With price 120 and unit
        // "kg" the row shows "120/kg", and with an empty unit just "120". Without the flag, a
        // fixed label replaces the price.
        if(item.getYNShow_ShouMaiPrice().toLowerCase().equals("yes"))
        {
            if(!TextUtils.isEmpty(item.getMarketZDPriceDW())){
                holder.tv_price.setText(item.getShouMai_Price() + "/" + item.getMarketZDPriceDW());
            }else {
                holder.tv_price.setText(item.getShouMai_Price());
            }
        }
        else
        {
            holder.tv_price.setText("线下询价");
        }

        // TextUtils.isEmpty catches a null or empty flag before toLowerCase is reached. The else
        // branch clears the text, so a reused row does not keep the previous item's market price.
        if (!TextUtils.isEmpty(item.getYN_MarketZDPrice()) && item.getYN_MarketZDPrice().toLowerCase().equals("yes")) {
            holder.tv_zdprice.getPaint().setFlags(holder.tv_zdprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_zdprice.setText(item.getMarketZDPrice());
        } else {
            holder.tv_zdprice.setText("");
        }

        return convertView;
    }
    public void RefershData(List<MallHomeSearchModel.ItemsBean> list) {
        mData = list;
        notifyDataSetChanged();
    }
    class ViewHolder {
        private ImageView iv_flyingBasePic;
        private TextView tv_type;
        private TextView tv_goodsName;
        private TextView tv_price;
        private TextView tv_zdprice;
    }
}
