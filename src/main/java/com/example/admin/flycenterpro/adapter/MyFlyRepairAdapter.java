/*
 * Shows repair offers as list rows. getView inflates a row or reuses a recycled one through the
 * ViewHolder in its tag, then fills company, services, address and picture from the item at the
 * same position. The list is held by reference and is swapped only through setmData.
 */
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
import com.example.admin.flycenterpro.model.FlyRepairModel;

import java.util.List;

/**
 * 飞机维修: one row per repair offer, with its picture, company name, services and address.
 */
public class MyFlyRepairAdapter extends BaseAdapter {
    private Context mContent;
    private List<FlyRepairModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list must not be null, since getCount calls size on it directly.
     */
    public MyFlyRepairAdapter(Context mContent, List<FlyRepairModel.ItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards.
     */
    public void setmData(List<FlyRepairModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // No null check here; the list given to the constructor or setmData has to exist.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, not repair record ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only when no recycled row is passed in is the layout inflated and its child views looked
        // up.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_fly_repair_adapter, null);
            holder.iv_repairPic = (ImageView) view.findViewById(R.id.iv_repairPic);
            holder.tv_companyName = (TextView) view.findViewById(R.id.tv_companyName);
            holder.tv_server = (TextView) view.findViewById(R.id.tv_server);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FlyRepairModel.ItemsBean bean = mData.get(i);
        // All three texts are written on every call, overwriting the values a recycled row held
        // for its previous offer.
        holder.tv_companyName.setText(bean.getWx_company_name());
        holder.tv_server.setText(bean.getWx_server());
        holder.tv_address.setText(bean.getWx_address());
        // Glide loads asynchronously, showing default_error while loading, on failure and, with no
        // fallback set, for a null path.
        Glide.with(mContent).load(bean.getWx_pic_path())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_repairPic);
        return view;
    }

    /**
     * Holds the row's four child views, found once when the row was inflated.
     */
    class ViewHolder {
        private ImageView iv_repairPic;//维修图片
        private TextView tv_companyName;//维修公司
        private TextView tv_server;//维修服务
        private TextView tv_address;//地址
    }
}
