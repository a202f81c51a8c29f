/*
 * Fills sale listing rows in a ListView from a list of FlyMallShopModel.ItemsBean. getView
 * inflates mallsale_item_layout, or reuses a recycled row, and binds it through ViewHolder. It
 * then loads the picture with Glide and writes the title, the price and two detail lines. Which
 * detail lines are written depends on shopType, which is fixed at construction. RefershData swaps
 * the list and redraws, while setmData only swaps the reference.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.FlyMallShopModel;

import java.util.List;

public class FlySaleAdapter extends BaseAdapter {
    /**
     * Backing list read by getCount, getItem and getView. It must be non-null, because getCount
     * calls size() on it directly.
     */
    private List<FlyMallShopModel.ItemsBean> mData;
    private Context mContent;
    private LayoutInflater layoutInflater;
    /**
     * Category key chosen in the constructor. getView calls equals on it, so it must be non-null.
     */
    String shopType;

    /**
     * Replaces the list without calling notifyDataSetChanged, so rows already shown keep their old
     * content until the next redraw or notify call.
     */
    public void setmData(List<FlyMallShopModel.ItemsBean> mData) {
        this.mData = mData;
    }

    public FlySaleAdapter(Context context, List<FlyMallShopModel.ItemsBean> data,String type) {
        this.mContent = context;
        this.mData = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.shopType=type;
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
        // A recycled view is reused only when it is a LinearLayout. Any other view is dropped and
        // a fresh row is inflated, with its holder stored as the tag so later reuse can skip
        // binding.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            convertView = layoutInflater.inflate(R.layout.mallsale_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlyMallShopModel.ItemsBean entity= mData.get(position);

        Glide.with(mContent).load(entity.getShangjFMpic()).into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(entity.getShangjTitle());

        // Shows the price without its first character, e.g. "x250" becomes "250". A null or empty
        // price string makes this call throw.
        holder.tv_mallprice.setText(entity.getShouMai_Price().substring(1));

        // For an empty shopType, or one matching none of the seven keys below, the brand and model
        // labels are not written in this call. The four keys from GoodsFjxiaoshou to GoodsFxpeixun
        // show brand and model as they are. GoodsDKlvyou shows the aircraft type and trip time.
        // The last two keys show "无" when the model is empty.
        if(!shopType.equals("")){
            if(shopType.equals("GoodsFjxiaoshou")){
                holder.tv_mallbrand.setText("品牌:"+entity.getPinpaiName());
                holder.tv_mallxinghao.setText("型号:"+entity.getXinghaoName());
            }
            else if (shopType.equals("GoodsFjzulin")) {
                holder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                holder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
            } else if (shopType.equals("GoodsFxtiyan")) {
                holder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                holder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
            } else if (shopType.equals("GoodsFxpeixun")) {
                holder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                holder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
            } else if (shopType.equals("GoodsDKlvyou")) {
                holder.tv_mallbrand.setText("机型:" + entity.getJixingName());
                if (!TextUtils.isEmpty(entity.getTripTime())) {
                    holder.tv_mallxinghao.setText("行程:" + entity.getTripTime());
                } else {
                    holder.tv_mallxinghao.setText("行程:无");
                }
            } else if (shopType.equals("GoodsKJyouxuan")) {
                holder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                if (!TextUtils.isEmpty(entity.getXinghaoName())) {
                    holder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
                } else {
                    holder.tv_mallxinghao.setText("型号:无");
                }
            }
            else if (shopType.equals("GoodsFxzhoubian")) {
                holder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                if (!TextUtils.isEmpty(entity.getXinghaoName())) {
                    holder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
                } else {
                    holder.tv_mallxinghao.setText("型号:无");
                }
            }
        }

        return convertView;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so the ListView requests its rows
     * again.
     */
    public void RefershData(List<FlyMallShopModel.ItemsBean> list)
    {
        this.mData=list;
        notifyDataSetChanged();
    }

    /**
     * Holds the five row views. ButterKnife.bind fills them once per inflated row, so getView
     * skips the id lookups when a row is reused.
     */
    static class ViewHolder {

        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;
        @Bind(R.id.tv_mallname)
        TextView tv_mallname;
        @Bind(R.id.tv_mallbrand)
        TextView tv_mallbrand;
        @Bind(R.id.tv_mallxinghao)
        TextView tv_mallxinghao;
        @Bind(R.id.tv_mallprice)
        TextView tv_mallprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
