/*
 * Shows a company's circles as list rows. getView inflates a row or reuses a recycled one, caches
 * its picture and two text views in a ViewHolder stored in the view tag, and fills them from the
 * item at the same position. getCount treats a null list as empty, so the list can be set up
 * before any circles arrive.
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
import com.example.admin.flycenterpro.model.CompanySpaceInfoModel;

import java.util.List;

/**
 * The circles of a company, listed in the company circle dialog: picture, name and notice per row.
 * A row position indexes the owner's list, which opens the tapped circle by qunid.
 */
public class MyCompanyCircleAdapter extends BaseAdapter {
    private Context mContent;
    private List<CompanySpaceInfoModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference. Later changes to it show up after notifyDataSetChanged on
     * this adapter.
     */
    public MyCompanyCircleAdapter(Context context, List<CompanySpaceInfoModel.ItemsBean> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For a null list this gives 0, so the list asks for no rows and getView never indexes the
        // missing list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not a circle id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has no view to recycle.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_my_company_circle_adapter, null);
            holder.iv_circleImage = (ImageView) convertView.findViewById(R.id.iv_circleImage);
            holder.tv_circleName = (TextView) convertView.findViewById(R.id.tv_circleName);
            holder.tv_circleContent = (TextView) convertView.findViewById(R.id.tv_circleContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CompanySpaceInfoModel.ItemsBean item = mData.get(position);
        // Name and notice are set on every call, overwriting what a recycled row showed for its
        // previous circle.
        holder.tv_circleName.setText(item.getQun_name());
        holder.tv_circleContent.setText(item.getQun_notice());
        // The picture loads asynchronously, with default_error shown while loading and on failure.
        Glide.with(mContent).load(item.getQun_pic())
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_circleImage);
        return convertView;
    }

    /**
     * Caches the three child views found when the row was first inflated.
     */
    class ViewHolder {
        private ImageView iv_circleImage;//圈子图片
        private TextView tv_circleName;//圈子名称
        private TextView tv_circleContent;//圈子公告
    }
}
