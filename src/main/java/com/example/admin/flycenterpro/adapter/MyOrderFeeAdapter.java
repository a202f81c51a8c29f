/*
 * Lists the user's orders, one row each with a title, the order time, the total and a picture,
 * plus two text buttons whose taps go back to the screen through an OnOrderClickListener. Rows are
 * recycled with a ViewHolder kept on the tag, and each bind rewrites the texts and attaches fresh
 * click listeners. Each of the two inner listener classes stores the row position it was made for
 * and forwards it: one to onItemOneClick for the see-order button, the other to onItemTwoClick for
 * the review button. The list is read by position and can be swapped with setmData.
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
import com.example.admin.flycenterpro.interfaces.OnOrderClickListener;
import com.example.admin.flycenterpro.model.MyOrderTeamModel;

import java.util.List;

public class MyOrderFeeAdapter extends BaseAdapter {
    private List<MyOrderTeamModel.ItemsBean> mData;
    private Context mContent;
    private LayoutInflater layoutInflater;
    /**
     * Receives both button taps with the tapped row's position; the listener classes call it
     * directly, so it has to be non-null.
     */
    private OnOrderClickListener listener;
    boolean isColl = false;


    public MyOrderFeeAdapter(Context context, List<MyOrderTeamModel.ItemsBean> myOrders, OnOrderClickListener listener) {
        mContent = context;
        mData = myOrders;
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Swaps the list without notifying the list view; the caller has to trigger a redraw.
     */
    public void setmData(List<MyOrderTeamModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.listitem_order_fee, null);
            viewHolder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_zixunTitle = (TextView) view.findViewById(R.id.tv_zixunTitle);
            viewHolder.tv_zixunTime = (TextView) view.findViewById(R.id.tv_zixunTime);
            viewHolder.tv_seeOrder = (TextView) view.findViewById(R.id.tv_seeOrder);
            viewHolder.tv_pingjia = (TextView) view.findViewById(R.id.tv_pingjia);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //具体数据的绑定
        MyOrderTeamModel.ItemsBean order = mData.get(position);
        viewHolder.tv_title.setText(order.getTitle());
        // Labels are written in code: an order time of 10:00 shows as 下单时间 : 10:00, and a total of
        // 200 shows as 总价 : 200.
        viewHolder.tv_zixunTitle.setText("下单时间 : "+order.getZx_time());
        viewHolder.tv_zixunTime.setText("总价 : "+ order.getTotal());
        Glide.with(mContent).load(order.getPicpath()).into(viewHolder.iv_image);

        // Only the exact lowercase string yes counts as already reviewed and gives 查看评价; any other
        // value, such as Yes or no, gives 去评价.
        if(order.getYNpingl().equals("yes")){
            viewHolder.tv_pingjia.setText("查看评价");
        }else{
            viewHolder.tv_pingjia.setText("去评价");
        }


        //通过适配器的自定义点击事件回调给界面
        viewHolder.tv_seeOrder.setOnClickListener(new MyOneListener(position));

        // A new listener is set on every bind and replaces the one from the row's earlier
        // position, so a recycled row reports the position it now shows.
        viewHolder.tv_pingjia.setOnClickListener(new MyTwoListener(position));
        return view;
    }

    /**
     * Forwards the position fixed at bind time to onItemTwoClick.
     */
    private class MyTwoListener implements View.OnClickListener{
        int position;

        public MyTwoListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            listener.onItemTwoClick(position);
        }
    }

    /**
     * Forwards the position fixed at bind time to onItemOneClick.
     */
    private class MyOneListener implements View.OnClickListener {
        int position;
        public MyOneListener(int currentPosition) {
            position = currentPosition;
        }

        //采用自定义接口回调点击事件
        @Override
        public void onClick(View view) {
            listener.onItemOneClick(position);
        }
    }


    class ViewHolder {
        //具体view的名称
        private ImageView iv_image;//图片
        private TextView tv_title;//标题
        private TextView tv_zixunTitle;//下单时间
        private TextView tv_zixunTime;//总价
        private TextView tv_seeOrder;//查看订单
        private TextView tv_pingjia;//评价

    }


}
