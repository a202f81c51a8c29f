/*
 * Binds membership privileges, a list of OpenMemberBean.ItemsBean.MembPrivilegesItemsBean, to rows
 * showing an icon and a title. Row views are recycled through a ViewHolder kept in the tag. Each
 * bind sets the title and starts a Glide load of the icon.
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
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.memberbean.OpenMemberBean;

import java.util.List;

/**
 * 会员权益: one row per membership privilege, with its icon and title.
 */
public class MemberShipPowerAdapter extends BaseAdapter {
    private Context mContent;
    private List<OpenMemberBean.ItemsBean.MembPrivilegesItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference and may be null, which the check in getCount below allows for.
     */
    public MemberShipPowerAdapter(Context context, List<OpenMemberBean.ItemsBean.MembPrivilegesItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * A response without privileges leaves the list null; the list then shows no rows.
     */
    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The layout is inflated only when nothing is recycled; both child views are looked up
        // once and stored in the holder.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_member_ship_power_adapter, null);
            holder.iv_power_icon = (ImageView) view.findViewById(R.id.iv_power_icon);
            holder.tv_power_title = (TextView) view.findViewById(R.id.tv_power_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OpenMemberBean.ItemsBean.MembPrivilegesItemsBean bean = mData.get(i);
        holder.tv_power_title.setText(bean.getMembPrivilegesTitle());
        // The icon is loaded with no RequestOptions, so there is no placeholder, no error image
        // and no crop, unlike the other lists, while a new icon loads into a reused row.
        Glide.with(mContent).load(bean.getMembPrivilegesIcon()).into(holder.iv_power_icon);
        return view;
    }

    class ViewHolder {
        private ImageView iv_power_icon;//权益图标
        private TextView tv_power_title;//权益名称
    }
}
