/*
 * Shows insurance items in list rows, using the list, inflater and context that BaseListAdapter
 * holds. getView reuses a LinearLayout convertView with its tagged holder, or else inflates the
 * row layout and binds a new holder through ButterKnife. It then loads the picture with Glide and
 * sets the title and price text.
 */
package com.example.admin.flycenterpro.adapter.mallhomeadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.raldetix.mall.model.MallHomeShowModel;

import java.util.List;

public class MallFlyInsuranceAdapter extends BaseListAdapter<MallHomeShowModel.MallInsuranceBean> {



    public MallFlyInsuranceAdapter(Context context, List<MallHomeShowModel.MallInsuranceBean> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A convertView that is not a LinearLayout is never reused, so recycling only happens when
        // the row layout's root is a LinearLayout.
        if (view!=null && view instanceof LinearLayout){
            viewHolder= (ViewHolder) view.getTag();
        }else {
            view=mInflater.inflate(R.layout.listitem_luntan_shouye,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // getItem comes from BaseListAdapter and already returns the bean type, so no cast is
        // needed here.
        final MallHomeShowModel.MallInsuranceBean entity=getItem(i);
        Glide.with(mContext).load(entity.getInsurancePic()).into(viewHolder.iv_mallsalepic);
        viewHolder.tv_mallname.setText(entity.getInsuranceTitle());
        viewHolder.tv_mallprice.setText(entity.getInsurancePrice());
        return view;
    }

    static class ViewHolder {//自定义控件集合
        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;

        @Bind(R.id.tv_mallname)
        TextView tv_mallname;

        @Bind(R.id.tv_mallprice)
        TextView tv_mallprice;

        @Bind(R.id.tv_zhidaoprice)
        TextView tv_zhidaoprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
