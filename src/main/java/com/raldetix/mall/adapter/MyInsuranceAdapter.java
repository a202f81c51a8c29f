/*
 * Adapter for the user's insurance orders, holding its items in the inherited list. setmData
 * replaces the items through clearAll and addALL. getView binds each row through a ButterKnife
 * ViewHolder and fills in the product name, premium, summary and coverage period. It also sets a
 * state label whose background colour depends on the state text, then loads a rounded main picture
 * with a placeholder.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.example.admin.flycenterpro.view.GlideRoundTransform;
import com.raldetix.mall.model.MyInsuranceModel;

import java.util.List;

public class MyInsuranceAdapter extends BaseListAdapter<MyInsuranceModel.DataBean.ListDateBean> {
    private List<MyInsuranceModel.DataBean.ListDateBean> allCities;
    public MyInsuranceAdapter(Context context, List<MyInsuranceModel.DataBean.ListDateBean> mData) {
        super(context, mData);
    }
    /**
     * Clears and then adds the new items; whether the list redraws depends on those inherited
     * methods.
     */
    public void setmData(List<MyInsuranceModel.DataBean.ListDateBean> mData) {
        this.clearAll();
        this.addALL(mData);
    }

    class ViewHolder {
        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @Bind(R.id.iv_mainpic)
        ImageView iv_mainpic;//图片
        @Bind(io.rong.imkit.R.id.tv_title)
        TextView tv_title;//标题
        @Bind(R.id.tv_content)
        TextView tv_content;//简介
        @Bind(R.id.tv_price)
        TextView tv_price;//保费
        @Bind(R.id.tv_term)
        TextView tv_term;//保险期限
        @Bind(R.id.tv_state)
        TextView tv_state;//保险状态
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when nothing is recycled. A recycled row is assumed to carry
        // the holder set as its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listitem_insurance_my, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_title.setText(getItem(position).getIO_InsuranceProductName());
        viewHolder.tv_price.setText(getItem(position).getInsuranceOrderTotalPrice());
        // The background is set for every row. An empty state gets the gray background.
        if(!TextUtils.isEmpty(getItem(position).getOrderState())){
            // Orders pending effect get red and orders under coverage get blue; any other
            // non-empty state falls back to gray.
            if(getItem(position).getOrderState().equals("待生效")){
                viewHolder.tv_state.setBackgroundColor(mContext.getResources().getColor(R.color.back_red2));
            }else if(getItem(position).getOrderState().equals("保障中")){
                viewHolder.tv_state.setBackgroundColor(mContext.getResources().getColor(R.color.back_blue2));
            }else{
                viewHolder.tv_state.setBackgroundColor(mContext.getResources().getColor(R.color.gray_back7));
            }
        }else{
            viewHolder.tv_state.setBackgroundColor(mContext.getResources().getColor(R.color.gray_back7));
        }
        // The state text is set after the colour, so a null or empty state shows a blank gray
        // label.
        viewHolder.tv_state.setText(getItem(position).getOrderState());
        viewHolder.tv_content.setText(getItem(position).getIO_Insuran_ShortIntroduce());
        // Builds the period as a label plus start, 至 and end, e.g. start A and end B give "保障期限:
        // A至B".
        viewHolder.tv_term.setText("保障期限: " +getItem(position).getInsuranceStartTime()+"至"+getItem(position).getInsuranceEndTime());
        // Loads the main picture with rounded corners from GlideRoundTransform, showing the
        // placeholder until the image arrives.
        Glide.with(mContext)
                .load(getItem(position).getMainpic())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.shouye_lunboda))
                .into(viewHolder.iv_mainpic);
        return convertView;
    }
}
