/*
 * Binds a list of mall shop items to rows of goods_item_layout, showing brand, model, cover
 * picture, title and price. It is the same as XrecyclerAdapter except that it also looks up tv_qi
 * and hides it on every row. The caller's list is shown directly, so the owner must notify the
 * adapter after changing it. Row taps go to the setOnItemClick callback with the position and the
 * item's ShangJiaID.
 */
package com.example.admin.flycenterpro.flymall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.FlyMallShopModel;

import java.util.List;

public class XrecyclerotherAdapter extends RecyclerView.Adapter<XrecyclerotherAdapter.ViewHolder> {
    private Context context;
    private List<FlyMallShopModel.ItemsBean> list;
    public setOnItemClick setOnItemClick;


    public XrecyclerotherAdapter(Context context, List<FlyMallShopModel.ItemsBean> list, setOnItemClick setOnItemClick) {
        this.context = context;
        // Kept by reference, so changes the owner makes to this list show after the next notify
        // call.
        this.list = list;
        this.setOnItemClick = setOnItemClick;
    }

    @Override
    public XrecyclerotherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XrecyclerotherAdapter.ViewHolder holder, final int position) {
        holder.tv_mallbrand.setText("品牌:" + list.get(position).getPinpaiName());
        holder.tv_mallxinghao.setText("型号:" + list.get(position).getXinghaoName());
        Glide.with(context).load(list.get(position).getShangjFMpic()).into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(list.get(position).getShangjTitle());
        // tv_qi is set to GONE on each bind; because nothing here makes it visible again, it stays
        // hidden on recycled rows as well.
        holder.tv_qi.setVisibility(View.GONE);
        // The first character of the price is dropped, e.g. "X350" shows as "350"; an empty price
        // string would throw here.
        holder.tv_mallprice.setText(list.get(position).getShouMai_Price().substring(1));
        // Each bind installs a fresh listener, so a recycled row reports the item it now shows
        // rather than its earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick.onItemClick(position,list.get(position).getShangJiaID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_mallsalepic;
        private TextView tv_mallname;
        private TextView tv_mallcompany;
        private TextView tv_mallbrand;
        private TextView tv_mallxinghao;
        private TextView tv_mallprice;
        private TextView tv_zhidaoprice;
        private TextView tv_address;
        private TextView tv_qi;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_mallsalepic = (ImageView) itemView.findViewById(R.id.iv_mallsalepic);
            tv_mallname = (TextView) itemView.findViewById(R.id.tv_mallname);
            tv_mallbrand = (TextView) itemView.findViewById(R.id.tv_mallbrand);
            tv_mallxinghao = (TextView) itemView.findViewById(R.id.tv_mallxinghao);
            tv_mallprice = (TextView) itemView.findViewById(R.id.tv_mallprice);
            // tv_qi must exist in goods_item_layout; if findViewById returned null, the
            // setVisibility call in onBindViewHolder would throw.
            tv_qi = (TextView) itemView.findViewById(R.id.tv_qi);

        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped position and the item's
     * ShangJiaID.
     */
    public interface setOnItemClick {
        void onItemClick(int position,int id);
    }
}
