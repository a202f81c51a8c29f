package com.example.admin.flycenterpro.adapter.personalspace;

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
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceDetailModel;

import java.util.List;

/**
 * Everyone who liked a post: round head picture and name per row. A row position indexes the
 * given list, which the owner also uses to open the tapped user's space.
 */
public class DianZanListAdapter extends BaseAdapter {
    private Context mContent;
    private List<PersonalSpaceDetailModel.ItemsBean.DianzanitemsBean> mData;
    private LayoutInflater layoutInflater;
    private String type;

    /**
     * type names the list kind ("dianzan"); it is kept for the owner and does not change the rows.
     * A null list shows no rows.
     */
    public DianZanListAdapter(Context context, List<PersonalSpaceDetailModel.ItemsBean.DianzanitemsBean> list, String type) {
        this.mContent = context;
        this.mData = list;
        this.type = type;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_dian_zan_list_adapter, null);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PersonalSpaceDetailModel.ItemsBean.DianzanitemsBean item = mData.get(position);
        holder.tv_name.setText(item.getName());
        Glide.with(mContent).load(item.getPicpath())
                .apply(new RequestOptions().placeholder(R.drawable.mine_login).error(R.drawable.mine_login).circleCrop())
                .into(holder.iv_headimage);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_headimage;
        TextView tv_name;
    }
}
