/*
 * Lists person entries from a publish-person model, one row each with a position type, a name, a
 * sex, an age, two further text fields and an avatar loaded by Glide. getCount, getItem and
 * getView read the same list by position, and setmData replaces that list without notifying the
 * list view. Rows are inflated once and recycled, with all seven child views kept in a ViewHolder
 * on the view's tag, so a bind only sets texts and starts the image load.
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
import com.example.admin.flycenterpro.model.PublishPersonModel;

import java.util.List;

public class MyPublishPersonAdapter extends BaseAdapter {
    private List<PublishPersonModel.RckItemsBean> mData;
    private Context mContent;
    private LayoutInflater layoutInflater;


    public MyPublishPersonAdapter(Context context, List<PublishPersonModel.RckItemsBean> publishPerson) {
        mContent = context;
        mData = publishPerson;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list without notifying the list view; the caller has to trigger a redraw.
     */
    public void setmData(List<PublishPersonModel.RckItemsBean> mData) {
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
        // Position doubles as the id, so ids shift when items move.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // First use of a row: inflate it and cache its seven child views in the holder.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.list_item_publish_person, null);
            viewHolder.iv_flyingBasePic = (ImageView) view.findViewById(R.id.iv_flyingBasePic);
            viewHolder.tv_zhiweitype = (TextView) view.findViewById(R.id.tv_zhiweitype);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_sex = (TextView) view.findViewById(R.id.tv_sex);
            viewHolder.tv_age = (TextView) view.findViewById(R.id.tv_age);
            viewHolder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            viewHolder.tv_hour = (TextView) view.findViewById(R.id.tv_hour);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //具体数据的绑定
        PublishPersonModel.RckItemsBean publishPerson = mData.get(position);
        viewHolder.tv_zhiweitype.setText(publishPerson.getRc_typename());
        viewHolder.tv_name.setText(publishPerson.getRc_name());
        viewHolder.tv_sex.setText(publishPerson.getRc_sex());
        viewHolder.tv_age.setText(publishPerson.getRc_older_nianling());
        // Every text field is written on every bind, so a recycled row never keeps an earlier
        // person's text.
        viewHolder.tv_type.setText( publishPerson.getLast_one());
        viewHolder.tv_hour.setText(publishPerson.getLast_two());
        // Glide ties the load to this ImageView, so a new load on a recycled row replaces the one
        // started for its previous person.
        Glide.with(mContent).load(publishPerson.getRc_touxiang()).into(viewHolder.iv_flyingBasePic);
        return view;
    }

    class ViewHolder {
        //具体view的名称
        private ImageView iv_flyingBasePic;//图片
        private TextView tv_zhiweitype;//职位分类
        private TextView tv_name;
        private TextView tv_sex;
        private TextView tv_age;
        private TextView tv_type;
        private TextView tv_hour;

    }


}
