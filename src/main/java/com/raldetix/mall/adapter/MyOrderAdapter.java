/*
 * Binds a list of order items to rows of the listitem_order_mine layout and turns each row's
 * buttons into calls on an OnOrderListClickListener. getView reuses a ViewHolder kept as the row's
 * tag and fills the row's text from the item. It then sets labels and visibility in two passes:
 * first by the order state string, then by whether the goods class is "PinTuanGoods", so the
 * second pass can override the first. Each bound button gets a new MyListener carrying the row
 * position and a mark code, and MyListener.onClick maps that code to one listener method. The list
 * is replaced through setmData or RefershData, and only RefershData tells the list view to redraw.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnOrderListClickListener;
import com.raldetix.mall.model.MyOrderModel;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter {
    private Context mContent;
    private List<MyOrderModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    private String type;

    /**
     * The context serves both the inflater and every Glide load. MyListener calls the listener
     * without a null check, so any click needs a non-null listener here.
     */
    public MyOrderAdapter(Context mContent, List<MyOrderModel.ItemsBean> mData, String type, OnOrderListClickListener listClickListener) {
        this.mContent = mContent;
        this.mData = mData;
        layoutInflater = LayoutInflater.from(mContent);
        this.type = type;
        this.listClickListener = listClickListener;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the list view only sees the
     * new list on its next layout or after RefershData.
     */
    public void setmData(List<MyOrderModel.ItemsBean> mData) {
        this.mData = mData;
    }


    @Override
    public int getCount() {
        // mData must be non-null; an empty list gives zero rows.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than an order, and it
        // changes when the list is replaced.
        return position;
    }

    /**
     * Shared by all MyListener instances, which are inner classes and read this field at click
     * time rather than at bind time.
     */
    OnOrderListClickListener listClickListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once. A recycled row gets its
        // ViewHolder back from the tag set below, so findViewById does not run again while
        // scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.listitem_order_mine, null);
            holder.iv_flyingBasePic = (ImageView) convertView.findViewById(R.id.iv_flyingBasePic);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_extends_goods = (TextView) convertView.findViewById(R.id.tv_extends_goods);
            holder.tv_order_state = (TextView) convertView.findViewById(R.id.tv_order_state);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_companyName = (TextView) convertView.findViewById(R.id.tv_companyName);
            holder.tv_goods_count = (TextView) convertView.findViewById(R.id.tv_goods_count);
            holder.tv_pay_allmoney = (TextView) convertView.findViewById(R.id.tv_pay_allmoney);
            holder.tv_extends_goods = (TextView) convertView.findViewById(R.id.tv_extends_goods);
            holder.tv_cancel_order = (TextView) convertView.findViewById(R.id.tv_cancel_order);
            holder.tv_topay = (TextView) convertView.findViewById(R.id.tv_topay);
            // Each button's layout text is saved as its tag before any binding. The "待付款" branch
            // restores these texts after a recycled row was relabeled "查看物流" and "确认收货" for a
            // "已发货" order.
            holder.tv_cancel_order.setTag(holder.tv_cancel_order.getText());
            holder.tv_topay.setTag(holder.tv_topay.getText());
            holder.tv_pintuan = (TextView) convertView.findViewById(R.id.tv_pintuan);
            holder.tv_person_count = (TextView) convertView.findViewById(R.id.tv_person_count);
            holder.rl_operate = (RelativeLayout) convertView.findViewById(R.id.rl_operate);
            holder.tv_refund_state = (TextView) convertView.findViewById(R.id.tv_refund_state);
            holder.ll_goods_detail = (LinearLayout) convertView.findViewById(R.id.ll_goods_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderModel.ItemsBean item = mData.get(position);
        holder.tv_companyName.setText(item.getCompanyName());
        holder.tv_goodsName.setText(item.getShangjiaTitle());
        // With an order count of 3 this shows "X3" here and "共3件" on the next line.
        holder.tv_count.setText("X" + item.getGoodsOrderCount());
        holder.tv_goods_count.setText("共" + item.getGoodsOrderCount()+"件");
        holder.tv_guige.setText(item.getGuigeName());
        holder.tv_refund_state.setText(item.getRefundState());
        holder.tv_pay_allmoney.setText(item.getGoodsPrice());
        // The raw state is set first, so a state that matches none of the branches below is shown
        // as received; each branch replaces it with its own wording.
        holder.tv_order_state.setText(item.getOrderState());
        // "待付款" restores both buttons' layout texts and shows the operate bar without
        // tv_extends_goods. "已发货" shows all three controls with the logistics and receipt labels.
        // The other three states hide the whole bar.
        if(item.getOrderState().equals("待付款")){
            holder.tv_order_state.setText("等待买家付款");
            holder.tv_cancel_order.setText((CharSequence) holder.tv_cancel_order.getTag());
            holder.tv_topay.setText((CharSequence) holder.tv_topay.getTag());
            holder.rl_operate.setVisibility(View.VISIBLE);
            holder.tv_extends_goods.setVisibility(View.GONE);
            holder.tv_cancel_order.setVisibility(View.VISIBLE);
            holder.tv_topay.setVisibility(View.VISIBLE);
        }else if(item.getOrderState().equals("已发货")){
            holder.tv_order_state.setText("卖家已发货");
            holder.rl_operate.setVisibility(View.VISIBLE);
            holder.tv_extends_goods.setVisibility(View.VISIBLE);
            holder.tv_cancel_order.setVisibility(View.VISIBLE);
            holder.tv_topay.setVisibility(View.VISIBLE);
            holder.tv_cancel_order.setText("查看物流");
            holder.tv_topay.setText("确认收货");
        }else if(item.getOrderState().equals("待发货")){
            holder.tv_order_state.setText("买家已付款");
            holder.rl_operate.setVisibility(View.GONE);
            holder.tv_extends_goods.setVisibility(View.GONE);
            holder.tv_cancel_order.setVisibility(View.GONE);
            holder.tv_topay.setVisibility(View.GONE);
        }else if(item.getOrderState().equals("交易成功")){
            holder.tv_order_state.setText("交易成功");
            holder.rl_operate.setVisibility(View.GONE);//隐藏操作
            holder.tv_extends_goods.setVisibility(View.GONE);
            holder.tv_cancel_order.setVisibility(View.GONE);
            holder.tv_topay.setVisibility(View.GONE);
        }else if(item.getOrderState().equals("交易关闭")){
            holder.tv_order_state.setText("交易关闭");
            holder.rl_operate.setVisibility(View.GONE);
            holder.tv_extends_goods.setVisibility(View.GONE);
            holder.tv_cancel_order.setVisibility(View.GONE);
            holder.tv_topay.setVisibility(View.GONE);
        }
        // Runs after the state branch and can override it. For a group order in any state other
        // than "待付款", such as "交易成功", rl_operate becomes visible again along with tv_pintuan,
        // although the state branch had hidden it.
        if(item.getGoodsClass().equals("PinTuanGoods")){
            if(item.getOrderState().equals("待付款")){
                holder.tv_pintuan.setVisibility(View.GONE);
            }else{
                holder.rl_operate.setVisibility(View.VISIBLE);
                holder.tv_pintuan.setVisibility(View.VISIBLE);
            }
            holder.tv_person_count.setVisibility(View.VISIBLE);
            holder.tv_person_count.setText(item.getGroupNumber());
            // With a group price of 99 and a unit of "kg" the price reads "99/kg".
            // TextUtils.isEmpty also treats null as empty, so an empty or null unit leaves just
            // "99".
            if (!TextUtils.isEmpty(item.getMarketZDPriceDW())) {
                holder.tv_price.setText(item.getPintuan_Price() + "/" + item.getMarketZDPriceDW());
            } else {
                holder.tv_price.setText("" + item.getPintuan_Price());
            }
        }else{
            // Other orders hide the member count and tv_pintuan, and they use the ShouMai price
            // with the same unit rule.
            holder.tv_person_count.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getMarketZDPriceDW())) {
                holder.tv_price.setText(item.getShouMai_Price() + "/" + item.getMarketZDPriceDW());
            } else {
                holder.tv_price.setText("" + item.getShouMai_Price());
            }
            holder.tv_pintuan.setVisibility(View.GONE);
        }
        // Glide shows the placeholder until the cover arrives and draws a thumbnail at a tenth of
        // full size first. Loading into the same ImageView replaces the request left from the
        // row's previous item.
        Glide.with(mContent)
                .load(item.getShangjiaFMpic())
                .apply(new RequestOptions().placeholder(R.drawable.shouye_lunboda))
                .thumbnail(0.1f)
                .into(holder.iv_flyingBasePic);
        // Listeners are created again on every bind, so each one carries the current position
        // rather than the position the recycled row was first built for.
        holder.tv_pintuan.setOnClickListener(new MyListener(position,3));
        holder.tv_extends_goods.setOnClickListener(new MyListener(position,4));
        // The left button cancels a "待付款" order (mark 1) or opens logistics for a "已发货" one (mark
        // 5). On the right, tv_topay pays (2) or confirms receipt (6).
        if(item.getOrderState().equals("待付款")){
            holder.tv_cancel_order.setOnClickListener(new MyListener(position,1));
        }else if(item.getOrderState().equals("已发货")){
            holder.tv_cancel_order.setOnClickListener(new MyListener(position,5));
        }
        if(item.getOrderState().equals("待付款")){
            holder.tv_topay.setOnClickListener(new MyListener(position,2));
        }else if(item.getOrderState().equals("已发货")){
            holder.tv_topay.setOnClickListener(new MyListener(position,6));
        }
        // Tapping the company name reports mark 7, the shop callback.
        holder.tv_companyName.setOnClickListener(new MyListener(position,7));
        return convertView;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the list view asks getCount and getView
     * again.
     */
    public void RefershData(List<MyOrderModel.ItemsBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views. One holder is created per inflated row and stays on the row as
     * its tag.
     */
    class ViewHolder {
        private ImageView iv_flyingBasePic;
        private TextView tv_goodsName,tv_companyName,tv_pay_allmoney,
                tv_guige,tv_count,tv_goods_count,tv_price,tv_extends_goods,tv_order_state,tv_cancel_order,tv_topay,tv_pintuan,tv_person_count,tv_refund_state;
        private RelativeLayout rl_operate;
        private LinearLayout ll_goods_detail;
    }

    /**
     * Carries the row position and a mark code chosen in getView. onClick uses the code to pick
     * which listClickListener method to call.
     */
    class MyListener implements View.OnClickListener{
        int mark;
        int position;
        public MyListener(int position,int mark){
            this.mark = mark;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Codes: 1 cancel order, 2 pay, 3 group detail, 4 extend time, 5 logistics, 6 confirm
            // receipt, 7 shop, 8 goods. Any other value does nothing.
            if(mark==1){
                listClickListener.onCancelOrderClick(position);
            }else if(mark==2){
                listClickListener.onGoPayClick(position);
            }else if(mark==3){
                listClickListener.onFightDetailClick(position);
            }else if(mark==4){
                listClickListener.onExtendsTimeClick(position);
            }else if(mark==5){
                listClickListener.onLogisticsClick(position);
            }else if(mark==6){
                listClickListener.onConfirmGoodsClick(position);
            }else if(mark==7){
                listClickListener.onShopClickListener(position);
            }else if(mark==8){
                listClickListener.onGoodsClickListener(position);
            }
        }
    }

}
