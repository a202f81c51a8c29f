/*
 * Shows coupons in a RecyclerView. Each row is inflated from coupon_alreadyfailure_item_layout and
 * filled with the coupon's amount, name, code and validity period, taken from the list given to
 * the constructor.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.CouponBean;

import java.util.List;

public class AlreadyFailureCouponAdapter extends RecyclerView.Adapter<AlreadyFailureCouponAdapter.MyViewHolder> {

    private Context context;
    private List<CouponBean.ItemsBean> couponBeanList;
    private int postion;


    public AlreadyFailureCouponAdapter(Context context, List<CouponBean.ItemsBean> couponBeanList) {
        this.context = context;
        this.couponBeanList = couponBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_alreadyfailure_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The row's position is stored as the item view's tag and is replaced on each rebind.
        holder.itemView.setTag(position);
        // Appending an empty string turns the amount into a String before it reaches setText.
        holder.coupon_money_text.setText(couponBeanList.get(position).getUserMCouponMoney() + "");
        holder.coupon_name.setText(couponBeanList.get(position).getUserMCouponName());
        // The code gets a fixed text label. The date line adds a label and joins the start and end
        // times with a fixed separator.
        holder.coupon_number.setText("券码:" + couponBeanList.get(position).getUserMCouponCode());
        holder.coupon_date.setText("有效期:" + couponBeanList.get(position).getUserMCouponStartTime() +
                "至" + couponBeanList.get(position).getUserMCouponEndTime());

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read without a check.
        return couponBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView coupon_money_text, coupon_name, coupon_number, coupon_date;
        private ImageView coupon_icon;

        /**
         * Looks up the four text views by id once, so binding only has to set text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            coupon_money_text = itemView.findViewById(R.id.coupon_money_text);
            coupon_name = itemView.findViewById(R.id.coupon_name);
            coupon_number = itemView.findViewById(R.id.coupon_number);
            coupon_date = itemView.findViewById(R.id.coupon_date);

        }
    }
}
