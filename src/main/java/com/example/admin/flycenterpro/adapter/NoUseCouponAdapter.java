/*
 * Binds coupon entries to a RecyclerView. onCreateViewHolder inflates one card per holder, and
 * onBindViewHolder writes the amount, name, code and validity range. A click on the card's icon is
 * passed to an optional listener together with the row position. The listener must be set before
 * rows are bound, because the click handler is attached only if one exists at bind time.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.CouponBean;

import java.util.List;

public class NoUseCouponAdapter extends RecyclerView.Adapter<NoUseCouponAdapter.MyViewHolder> {
    private Context context;
    /**
     * Indexed directly by position in onBindViewHolder. Its size is what getItemCount reports.
     */
    private List<CouponBean.ItemsBean> couponBeanList;
    private int postion=0;

    public NoUseCouponAdapter(Context context, List<CouponBean.ItemsBean> couponBeanList) {
        this.context = context;
        this.couponBeanList = couponBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated against the parent without attaching it, so the item root gets
        // layout params fitting the RecyclerView while the RecyclerView itself adds the view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.couponitem_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        postion = holder.getAdapterPosition();
        // The tag stores the position of the latest bind. The click handler reads it at click time
        // instead of using a value captured when the handler was created.
        holder.itemView.setTag(position);
        // Prefixing an empty string turns the amount into text before it is passed to setText.
        holder.coupon_money_text.setText(""+couponBeanList.get(position).getUserMCouponMoney());
        holder.coupon_name.setText(couponBeanList.get(position).getUserMCouponName());
        holder.coupon_number.setText("券码:"+couponBeanList.get(position).getUserMCouponCode());
        // The validity line reads as a fixed label, the start time, a fixed separator, then the
        // end time.
        holder.coupon_date.setText("有效期:"+couponBeanList.get(position).getUserMCouponStartTime()+"至"+couponBeanList.get(position).getUserMCouponEndTime());
        // With no listener, no handler is attached. A handler set during an earlier bind stays on
        // the recycled icon, and it still reads the current tag.
        if (onItemClickListener!=null){
            holder.coupon_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds a boxed int, so the cast unboxes it. For example, an item
                    // bound at position 3 reports 3 to the listener.
                    int pos =( int ) holder.itemView.getTag();
                    onItemClickListener.onItemClick(holder.itemView,pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, and an empty list gives 0.
        return couponBeanList.isEmpty()?0:couponBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView coupon_money_text;
        private TextView coupon_name;
        private TextView coupon_number;
        private TextView coupon_date;
        private ImageView coupon_icon;
        private LinearLayout coupon_layout;

        /**
         * Looks up the card's child views once, when the holder is created.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            coupon_money_text = itemView.findViewById(R.id.coupon_money_text);
            coupon_name = itemView.findViewById(R.id.coupon_name);
            coupon_number = itemView.findViewById(R.id.coupon_number);
            coupon_date = itemView.findViewById(R.id.coupon_date);
            coupon_icon = itemView.findViewById(R.id.coupon_icon);

        }
    }
    /**
     * Receives the clicked item view and that item's adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

}
