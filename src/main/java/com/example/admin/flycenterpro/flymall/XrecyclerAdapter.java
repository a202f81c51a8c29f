/*
 * Binds a list of mall shop items to rows of goods_item_layout, showing brand, model, cover
 * picture, title and price for each. The list passed to the constructor is the one displayed, so
 * the owner must call the notify methods after changing it. Row taps are forwarded through the
 * setOnItemClick callback with the row position and the item's ShangJiaID.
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

public class XrecyclerAdapter extends RecyclerView.Adapter<XrecyclerAdapter.ViewHolder> {
    private Context context;
    private List<FlyMallShopModel.ItemsBean> list;
    public setOnItemClick setOnItemClick;


    public XrecyclerAdapter(Context context, List<FlyMallShopModel.ItemsBean> list, setOnItemClick setOnItemClick) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so getItemCount and binding always
        // read its current contents.
        this.list = list;
        this.setOnItemClick = setOnItemClick;
    }

    @Override
    public XrecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XrecyclerAdapter.ViewHolder holder, final int position) {
        holder.tv_mallbrand.setText("品牌:" + list.get(position).getPinpaiName());
        holder.tv_mallxinghao.setText("型号:" + list.get(position).getXinghaoName());
        // Glide loads the cover picture URL into the row's image view, tied to the adapter's
        // context.
        Glide.with(context).load(list.get(position).getShangjFMpic()).into(holder.iv_mallsalepic);
        holder.tv_mallname.setText(list.get(position).getShangjTitle());
        // substring(1) drops the first character of the price string, so for "X1200" the row shows
        // "1200"; the price must be non-empty or this throws.
        holder.tv_mallprice.setText(list.get(position).getShouMai_Price().substring(1));
        // A new listener is set on each bind, replacing the one from the row's previous use, so a
        // recycled row reports its new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time together with that item's ShangJiaID.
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


        public ViewHolder(View itemView) {
            super(itemView);
            // Only five of the declared views are looked up here; the rest stay null and are not
            // read in onBindViewHolder.
            iv_mallsalepic = (ImageView) itemView.findViewById(R.id.iv_mallsalepic);
            tv_mallname = (TextView) itemView.findViewById(R.id.tv_mallname);
            tv_mallbrand = (TextView) itemView.findViewById(R.id.tv_mallbrand);
            tv_mallxinghao = (TextView) itemView.findViewById(R.id.tv_mallxinghao);
            tv_mallprice = (TextView) itemView.findViewById(R.id.tv_mallprice);

        }
    }

    /**
     * Callback the owning screen implements to react to a row tap, receiving the row position and
     * the item's ShangJiaID.
     */
    public interface setOnItemClick {
        void onItemClick(int position,int id);
    }
}
