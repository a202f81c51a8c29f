/*
 * Binds a list of insurance entries to RecyclerView rows and reports row taps to the listener
 * passed in. Each row shows a title, a ¥-prefixed price and a company logo that Glide loads. The
 * adapter keeps a reference to the caller's list, not a copy, so changes to that list show only
 * after the caller notifies the adapter.
 */
package com.example.admin.flycenterpro.homepaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.HomePagerModel;

import java.util.List;

public class InsuranceRecyclerAdapter extends RecyclerView.Adapter<InsuranceRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<HomePagerModel.ItemsBean.InsuranceBean> data;
    public setOnItemClick setOnItemClick;

    public InsuranceRecyclerAdapter(Context context, List<HomePagerModel.ItemsBean.InsuranceBean> data, setOnItemClick setOnItemClick) {
        this.context = context;
        this.data = data;
        this.setOnItemClick = setOnItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homepager_insurance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(data.get(position).getInsuranceTitle());
        // The price is concatenated as given, with no formatting or rounding. For example, a price
        // of 1200 shows as ¥1200.
        holder.tv_price.setText("¥" + data.get(position).getInsurancePrice());
        Glide.with(context).load(data.get(position).getInsurancePic()).into(holder.iv_companylogo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound. The listener must be
                // non-null, because it is called directly on each click.
                setOnItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null, since its size is read without a check.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_companylogo;
        private TextView tv_title, tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_companylogo = (ImageView) itemView.findViewById(R.id.iv_companylogo);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * 定义点击接口
     */
    public interface setOnItemClick {
        void onItemClick(int position);
    }
}
