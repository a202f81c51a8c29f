/*
 * Adapter that turns a list of trip items into list rows showing a cover picture, a title, a sale
 * price and a struck-through guide price. getView reuses a recycled row only when it is a
 * LinearLayout carrying a ViewHolder in its tag; otherwise it inflates a new row and binds its
 * views through ButterKnife. Items come from the inherited list through getItem.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.MallHomeShowModel;

import java.util.List;

public class MallHomeTripAdapter extends BaseListAdapter<MallHomeShowModel.DKlvyouItemsBean>{

    public static final int ONE_SCREEN_COUNT = 8; //一屏大小
    public static final int ONE_REQUEST_COUNT = 10;//一次请求的大小

    public MallHomeTripAdapter(Context context) {
        super(context);
    }

    public MallHomeTripAdapter(Context context, List<MallHomeShowModel.DKlvyouItemsBean> data) {
        super(context, data);
    }


    static class ViewHolder{
        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;
        @Bind(R.id.tv_mallname)
        TextView tv_mallname;
        @Bind(R.id.tv_mallprice)
        TextView tv_mallprice;
        @Bind(R.id.tv_zhidaoprice)
        TextView tv_zhidaoprice;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row is reused only when it is a LinearLayout. Any other view is replaced by a
        // freshly inflated row, whose holder is stored as the tag for later reuse.
        if(convertView != null && convertView instanceof LinearLayout){
            viewHolder = (ViewHolder) convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.listitem_mallhome,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        MallHomeShowModel.DKlvyouItemsBean entity = getItem(position);
        Glide.with(mContext)
              .load(entity.getShangjFMpic())
              .into(viewHolder.iv_mallsalepic);
        viewHolder.tv_mallname.setText(entity.getShangjiaTitle());
        // The sale price shows only when the flag reads "yes" in any letter case. With a unit it
        // becomes price/unit, e.g. 1200 and day give "1200/day"; without a unit only the price
        // shows.
        if(!TextUtils.isEmpty(entity.getYNShow_ShouMaiPrice()) && entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")){//判断旅游建议价格是否显示
            if(!TextUtils.isEmpty(entity.getMarketZDPriceDW())){
                viewHolder.tv_mallprice.setText(entity.getShouMai_Price() + "/" +entity.getMarketZDPriceDW());
            }else{
                viewHolder.tv_mallprice.setText(entity.getShouMai_Price());
            }
        }else{
            // A missing flag, or any value other than "yes", shows the offline-enquiry text
            // instead of a price.
            viewHolder.tv_mallprice.setText("线下询价");
        }
        if(!TextUtils.isEmpty(entity.getYN_MarketZDPrice()) && entity.getYN_MarketZDPrice().toLowerCase().equals("yes")){
            // ORs the strike-through bit into the existing paint flags, so the other paint flags
            // stay set.
            viewHolder.tv_zhidaoprice.getPaint().setFlags(viewHolder.tv_zhidaoprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tv_zhidaoprice.setText(entity.getMarketZDPrice());
        }else{
            // Blanks the text so a recycled row shows no guide price from an earlier item.
            viewHolder.tv_zhidaoprice.setText("");
        }
        return convertView;
    }
}
