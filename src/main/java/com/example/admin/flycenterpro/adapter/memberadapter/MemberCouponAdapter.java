/*
 * Lists coupons in a RecyclerView, one row per coupon item. onCreateViewHolder inflates the row
 * with the parent's layout params but does not attach it, and MyViewHolder looks up the four text
 * views once. onBindViewHolder then splits each coupon name into a leading part and its last five
 * characters, and fills in the amount, the two name parts and the count.
 */
package com.example.admin.flycenterpro.adapter.memberadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.memberbean.OpenMemberBean;

import java.util.List;

public class MemberCouponAdapter extends RecyclerView.Adapter<MemberCouponAdapter.MyViewHolder> {

    private Context context;
    private List<OpenMemberBean.ItemsBean.CouponItemsBean> couponBeanList;

    public MemberCouponAdapter(Context context,  List<OpenMemberBean.ItemsBean.CouponItemsBean> couponBeanList){
      this.context=context;
        this.couponBeanList=couponBeanList;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.member_couponitem_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String couponName=couponBeanList.get(position).getUserMCouponName();
        // Concatenating with "" turns the amount into a String, so the CharSequence overload of
        // setText is used whatever type the getter returns.
        holder.coupon_money_text.setText(couponBeanList.get(position).getUserMCouponMoney()+"");
        // The name must have at least five characters, or substring throws. For example, a
        // nine-character name puts its first four characters here and its last five into
        // coupon_content.
        holder.coupon_name.setText(couponName.substring(0,couponName.length()-5));
        holder.coupon_content.setText(couponName.substring(couponName.length()-5,couponName.length()));
        // The coupon count is shown with a fixed suffix appended.
        holder.coupon_cont.setText(couponBeanList.get(position).getCouponNumber()+"张");

    }

    @Override
    public int getItemCount() {
        return couponBeanList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView coupon_money_text;
        private TextView coupon_name;
        private TextView coupon_content;
        private TextView coupon_cont;

        public MyViewHolder(View itemView) {
            super(itemView);
            coupon_money_text=(TextView)itemView.findViewById(R.id.coupon_money_text);
            coupon_name=(TextView)itemView.findViewById(R.id.coupon_name);
            coupon_content=(TextView)itemView.findViewById(R.id.coupon_content);
            coupon_cont=(TextView)itemView.findViewById(R.id.coupon_cont);
        }
    }
}
