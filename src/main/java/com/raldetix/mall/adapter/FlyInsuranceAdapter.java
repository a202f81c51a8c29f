/*
 * Displays insurance products in a list, one row per entry, with the product's name, price, short
 * introduction and main picture. The data lives in the BaseListAdapter parent, and setmData
 * replaces it through clearAll and addALL. getView inflates listitem_insurance only when no
 * recycled row is given and binds its views into a ViewHolder through ButterKnife. It keeps that
 * holder in the view's tag and loads the picture with Glide into the holder's image view.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.FlyInsuranceModel;

import java.util.List;

/**
 * 保险  适配器
 */
public  class FlyInsuranceAdapter extends  BaseListAdapter<FlyInsuranceModel.DataBean.ListDateBean>{
    private List<FlyInsuranceModel.DataBean.ListDateBean> allCities;


    public FlyInsuranceAdapter(Context context, List<FlyInsuranceModel.DataBean.ListDateBean> data) {
        super(context, data);
    }

    /**
     * Clearing first means the new entries replace the old ones instead of being appended to them.
     */
    public void setmData(List<FlyInsuranceModel.DataBean.ListDateBean> mData) {
        clearAll();
        addALL(mData);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listitem_insurance, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_title.setText(getItem(position).getInsuranceProductName());
        viewHolder.tv_price.setText(getItem(position).getInsuran_Price());
        viewHolder.tv_content.setText(getItem(position).getInsuran_ShortIntroduce());
        // Glide is given the reused image view each time, so the load for this position replaces
        // any earlier request made for that recycled row.
        Glide.with(mContext).load(getItem(position).getMainpic()).into(viewHolder.iv_mainpic);

        return convertView;
    }
     class ViewHolder {
        @Bind(R.id.iv_mainpic)
        ImageView iv_mainpic;
        @Bind(io.rong.imkit.R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_price)
        TextView tv_price;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
