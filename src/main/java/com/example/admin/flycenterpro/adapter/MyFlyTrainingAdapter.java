/*
 * Feeds a list view with training listings, one row each with a school name, an institution name,
 * an address, a price line and a picture loaded by Glide. getCount, getItem and getView read one
 * list reference by position. setmData swaps that list silently, while RefershData swaps it and
 * asks the list view to redraw. Rows are recycled through a ViewHolder kept on the view's tag, and
 * every bind writes all four text fields, so no text is carried over from a previous row.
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
import com.example.admin.flycenterpro.model.FlyTrainingModel;

import java.util.List;

public class MyFlyTrainingAdapter extends BaseAdapter {

    //数据
    private List<FlyTrainingModel.ItemsBean> mData;
    //上下文
    private Context mContent;
    private LayoutInflater layoutInflater;


    public MyFlyTrainingAdapter(Context context, List<FlyTrainingModel.ItemsBean> flyTrainings) {
        mContent = context;
        mData = flyTrainings;
        layoutInflater = LayoutInflater.from(context);
    }

    //返回数据的个数
    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Swaps the list without notifying the list view; the caller must trigger a redraw or use
     * RefershData instead.
     */
    public void setmData(List<FlyTrainingModel.ItemsBean> mData) {
        this.mData = mData;
    }

    //返回集合对应下标的数据
    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }


    //返回对应数据的id
    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so ids shift when items move.
        return i;
    }

    //返回对应的条目的View,参数一:就是对应的条目的下标，参数二：为重用的ConvertView，参数三：为孩子
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        //判断有没有重用的View
        if (view == null) {
            // First use of a row: inflate it and cache its five child views in the holder.
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.list_item_training, null);
            //view控件的查找
            viewHolder.iv_flyingBasePic = (ImageView) view.findViewById(R.id.iv_flyingBasePic);
            viewHolder.tv_FlyBaseName = (TextView) view.findViewById(R.id.tv_FlyBaseName);
            viewHolder.tv_jidiname = (TextView) view.findViewById(R.id.tv_jidiname);
            viewHolder.tv_tiyanaddress = (TextView) view.findViewById(R.id.tv_tiyanaddress);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //具体数据的绑定
        FlyTrainingModel.ItemsBean flyTraining = mData.get(position);
        viewHolder.tv_FlyBaseName.setText(flyTraining.getSuhool_name());
        // Chooses the price text. The show flag is lower-cased before the test, so 'no', 'No' and
        // 'NO' all replace the price with the fixed 线下询价 text, while any other value, such as
        // 'yes', shows getPx_price as it is.
        if (flyTraining.getPrice_YNshow().toLowerCase().equals("no")) {
            viewHolder.tv_price.setText("线下询价");
        } else {
            viewHolder.tv_price.setText(flyTraining.getPx_price());
        }
        viewHolder.tv_jidiname.setText(flyTraining.getJigou_name());
        viewHolder.tv_tiyanaddress.setText(flyTraining.getAddress());
        // Glide ties the load to this ImageView, so rebinding a recycled row replaces the load
        // started for its earlier item.
        Glide.with(mContent).load(flyTraining.getSuhool_pic_path()).into(viewHolder.iv_flyingBasePic);
        return view;
    }

    class ViewHolder {
        //具体view的名称
        private ImageView iv_flyingBasePic;//图片
        private TextView tv_FlyBaseName;//学校名称
        private TextView tv_jidiname;//机构名称
        private TextView tv_tiyanaddress;//体验地址
        private TextView tv_price;//价格
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the list view recounts rows and rebinds
     * the visible ones.
     */
    public void RefershData(List<FlyTrainingModel.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
