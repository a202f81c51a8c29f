/*
 * Shows goods entries from the home page model as list rows with a picture, a title and a price
 * line. It builds on BaseListAdapter, from which it inherits the inflater, the context and the
 * typed getItem. Each row's views are found once by ButterKnife through the ViewHolder constructor
 * and kept on the view's tag. getView then loads the picture with Glide, hides the currency mark
 * and formats the price from the entry's module type and unit.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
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
import com.example.admin.flycenterpro.model.HomePagerModel;

import java.util.List;

public class MyMeetingAdapter extends BaseListAdapter<HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean> {
    /** 1屏幕显示多少条目 */
    public static final int ONE_SCREEN_COUNT = 8;
    /** 一次请求数据 */
    public static final int ONE_REQUEST_COUNT = 10;

    public MyMeetingAdapter(Context context) {
        super(context);
    }

    public MyMeetingAdapter(Context context, List<HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //1.有没有孩子
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            //没有孩子,自己创建孩子
            convertView = mInflater.inflate(R.layout.listitem_luntan_shouye, null);
            //View控件的查找,得到容器
            holder = new ViewHolder(convertView);
            //3.重新赋值新的容器
            convertView.setTag(holder);
        } else {
            //有孩子,重用
            holder = (ViewHolder) convertView.getTag();
        }

        //4.根据具体的postion数据,对convertView进行赋值
        HomePagerModel.ItemsBean.FlightPlayBean.GoodlistBean entity = getItem(position);
        Glide.with(mContext).load(entity.getShangjFMpic()).into(holder.iv_mallsalepic);

        holder.tv_mallname.setText(entity.getShangjiaTitle());

        // Hidden on every bind, so a recycled row never shows the mark either.
        holder.icon_rmb.setVisibility(View.GONE);
        // Price line: for module type GoodsFxpeixun or GoodsFjxiaoshou the price gets a 起 suffix
        // (100 becomes 100起). Otherwise a non-empty unit is appended after a slash (100 with unit
        // 小时 becomes 100/小时), and an empty or null unit leaves the bare price.
        if (entity.getModuleType().equals("GoodsFxpeixun")||entity.getModuleType().equals("GoodsFjxiaoshou"))
        {
            holder.tv_mallprice.setText(entity.getShouMai_Price()+"起");
        }
        else
        {
            if(!TextUtils.isEmpty(entity.getMarketZDPriceDW()))
            {
                holder.tv_mallprice.setText(entity.getShouMai_Price()+"/"+entity.getMarketZDPriceDW());
            }
            else
            {
                holder.tv_mallprice.setText(entity.getShouMai_Price());
            }
        }
        return convertView;
    }

    /* 容器 */
    static class ViewHolder {

        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;
        @Bind(R.id.tv_mallname)
        TextView tv_mallname;
        @Bind(R.id.tv_mallprice)
        TextView tv_mallprice;
        @Bind(R.id.tv_zhidaoprice)
        TextView tv_zhidaoprice;
        @Bind(R.id.icon_rmb)
        TextView icon_rmb;

        /**
         * Binding here runs the view binder for this holder class, which fills all five fields
         * from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
