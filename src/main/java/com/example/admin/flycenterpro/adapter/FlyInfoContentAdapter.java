/*
 * Renders content rows into a list, each a block of text followed by its pictures, which are added
 * as ImageViews built in code inside the row's image container. Tapping a picture opens
 * PhotoViewMineActivity with that one picture. The entry at the same index of getYuanPicItems is
 * preferred when that list is non-empty. The Activity is kept so startActivity can be called from
 * a row.
 */
package com.example.admin.flycenterpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.model.FlyInfomationDetailModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FlyInfoContentAdapter extends BaseAdapter {
    Activity context;
    List<FlyInfomationDetailModel.ItemsBean.ContentItemsBean> list;

    public FlyInfoContentAdapter(Activity context, List<FlyInfomationDetailModel.ItemsBean.ContentItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setList(List<FlyInfomationDetailModel.ItemsBean.ContentItemsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cooper_fly_fragment, null);
            mHolder = new ViewHolder();
            mHolder.tv_cooper_content = (TextView) convertView.findViewById(R.id.tv_cooper_content);
            mHolder.linear_image = (LinearLayout) convertView.findViewById(R.id.linear_image);
            convertView.setTag(mHolder);
        } else {
            mHolder = (FlyInfoContentAdapter.ViewHolder) convertView.getTag();
            // A recycled row still holds the previous row's ImageViews, so they are removed before
            // this row's pictures are added.
            mHolder.linear_image.removeAllViews();
        }
        String v = list.get(position).getDt_content();
        if (v != null && !v.equals("")) {
            // Each tab becomes four tabs to widen indentation, so a leading tab turns into four;
            // null and empty text are passed through unchanged.
            v = v.replace("\t", "\t\t\t\t");
        }
        mHolder.tv_cooper_content.setText(v);

        // The container height is fixed at 800 pixels per picture, because LayoutParams sizes are
        // in pixels: 3 pictures give 2400 px, and no pictures give 0.
        mHolder.linear_image.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                list.get(position).getPic_items().size() * 800));

        for (int i = 0; i < list.get(position).getPic_items().size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setClickable(false);
            imageView.setFocusable(false);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(12, 12, 12, 12);
            lp.weight = 1;
            imageView.setLayoutParams(lp);
            // The loop index is copied into a final local so each click handler keeps its own
            // picture's index.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageList = new ArrayList<>();
                    // The same index is used in getYuanPicItems as in getPic_items, so when the
                    // first list is non-empty it must have at least as many entries as the second.
                    if (list.get(position).getYuanPicItems() != null && list.get(position).getYuanPicItems().size() != 0) {

                        imageList.add(list.get(position).getYuanPicItems().get(finalI).getPic_path());
                    } else {
                        imageList.add(list.get(position).getPic_items().get(finalI).getPic_path());
                    }

                    Intent intent = new Intent(context, PhotoViewMineActivity.class);
                    //将图片的集合传送过去
                    intent.putExtra("PhotoList", imageList);
                    // The index is 0 because the list sent holds only the tapped picture.
                    intent.putExtra("Index", 0);
                    context.startActivity(intent);
                }
            });
            Picasso.with(context).load(list.get(position).getPic_items().get(i).getPic_path()).into(imageView);
            mHolder.linear_image.addView(imageView);
            mHolder.linear_image.setClickable(false);
            mHolder.linear_image.setFocusable(false);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tv_cooper_content;
        LinearLayout linear_image;
    }

}
