/*
 * Lists the CompanyJidiItemsBean entries of a FlyCompanyDetailModel item in a ListView, one row
 * per entry. Rows come from list_item_base and are recycled through a ViewHolder kept in the row
 * tag. Each bind sets the JD name and address, forces the company line visible with the company
 * name, and starts a Glide load of JD_pic_path. setmData only replaces the list reference, so the
 * caller has to refresh the ListView itself.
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
import com.example.admin.flycenterpro.model.FlyCompanyDetailModel;

import java.util.List;

public class MyCompanyBaseAdapter extends BaseAdapter{
    private Context mContent;
    private List<FlyCompanyDetailModel.ItemsBean.CompanyJidiItemsBean> mData;
    private LayoutInflater layoutInflater;

    public MyCompanyBaseAdapter(Context mContent, List<FlyCompanyDetailModel.ItemsBean.CompanyJidiItemsBean> mData) {
        this.mContent = mContent;
        this.mData = mData;
        this.layoutInflater = LayoutInflater.from(mContent);
    }

    public void setmData(List<FlyCompanyDetailModel.ItemsBean.CompanyJidiItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Reads the current list directly; an empty list gives an empty ListView.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions and change meaning whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row needs inflating and a holder. A recycled row already carries its holder
        // in the tag.
        if(view == null){
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.list_item_base,null);
            holder.iv_flyingBasePic = (ImageView) view.findViewById(R.id.iv_flyingBasePic);
            holder.tv_FlyBaseName = (TextView) view.findViewById(R.id.tv_FlyBaseName);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.tv_company = (TextView) view.findViewById(R.id.tv_company);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        FlyCompanyDetailModel.ItemsBean.CompanyJidiItemsBean bean = mData.get(i);
        holder.tv_FlyBaseName.setText(bean.getJD_name());
        holder.tv_address.setText(bean.getJD_address());
        // Made visible on every bind, so the company line shows whatever the layout's default
        // visibility is.
        holder.tv_company.setVisibility(View.VISIBLE);
        // The empty-string prefix makes any company name value into text, with null shown as the
        // word null.
        holder.tv_company.setText(""+bean.getCompanyName());
        // The placeholder drawable shows until the image arrives. thumbnail(0.1f) first loads the
        // same image at a tenth of its size, so a low-resolution version can appear sooner.
        Glide.with(mContent).load(bean.getJD_pic_path())
                .apply(new RequestOptions().placeholder(R.drawable.shouye_lunboda))
                .thumbnail(0.1f)
                .into(holder.iv_flyingBasePic);
        return view;
    }

    /**
     * One holder per inflated row, created with it and reached again through getTag.
     */
    class ViewHolder{
        private ImageView iv_flyingBasePic;
        private TextView tv_company; //公司名称
        private TextView tv_FlyBaseName;//基地名称
        private TextView tv_address;//地址
    }
}
