/*
 * Lists hosting detail entries, each row showing brand, model, a stack of images and a text body.
 * getView rebuilds the image stack on every call: it sizes the image container from the image
 * count and adds one Glide-loaded ImageView per picture. On a recycled row it first removes the
 * images of the earlier item. RefershData swaps the list and notifies, while setmData only swaps
 * the reference.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.HostingDetailInfoModel;

import java.util.List;

public class HostingIntroAdapter extends BaseAdapter {

    private List<HostingDetailInfoModel.ItemsBean.ItemsJxBean> mData;
    private Context mContent;
    private LayoutInflater layoutInflater;
    public HostingIntroAdapter(Context context,List<HostingDetailInfoModel.ItemsBean.ItemsJxBean> data) {
        this.mContent = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mData = data;

    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the list shows it only after a
     * later redraw or notify call.
     */
    public void setmData(List<HostingDetailInfoModel.ItemsBean.ItemsJxBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.listitem_hosting, null);
            viewHolder.tv_brand=(TextView)convertView.findViewById(R.id.tv_brand);
            viewHolder.tv_xinghao=(TextView)convertView.findViewById(R.id.tv_xinghao);
            viewHolder.linear_image = (LinearLayout)convertView.findViewById(R.id.linear_image);
            viewHolder.tv_content=(TextView)convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row still holds the ImageViews added for its previous item. Removing them
            // here keeps images from piling up across binds.
            viewHolder.linear_image.removeAllViews();
        }

        HostingDetailInfoModel.ItemsBean.ItemsJxBean entity= mData.get(position);
        viewHolder.tv_brand.setText(entity.getPinpai());
        viewHolder.tv_xinghao.setText(entity.getXinghao());

        //imagelist 信息
        List<HostingDetailInfoModel.ItemsBean.ItemsJxBean.ItemsTupBean> listtup=entity.getItems_tup();
        // getItems_tup must return a non-null list, because size() is called on it before the
        // loop.
        viewHolder.linear_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (listtup.size() * 800)));
        for (int i = 0; i < listtup.size(); i++) {
            // Sets the height to 800 pixels per image, e.g. 3 images give 2400. It is reset to the
            // same value on every pass. With no images, the height set before the loop is 0.
            viewHolder.linear_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (listtup.size() * 800)));
            // Each image, and the container below, is made non-clickable and non-focusable, so
            // these child views do not take clicks or focus from the list row.
            ImageView imageView = new ImageView(mContent);

            imageView.setClickable(false);//一定要设为false
            imageView.setFocusable(false);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 12 on the left, right and bottom, and none on top.
            lparams.setMargins(12, 0, 12, 12);
            lparams.weight = 1;
            imageView.setLayoutParams(lparams);
            Glide.with(mContent).load(listtup.get(i).getTginfo_picpath()).into(imageView);
            viewHolder.linear_image.addView(imageView);
            viewHolder.linear_image.setClickable(false);
            viewHolder.linear_image.setFocusable(false);
        }

        String content=entity.getJx_content();
        // Skips the replacement for a null or empty body. Otherwise each tab becomes four tabs,
        // e.g. "a\tb" is shown as "a\t\t\t\tb".
        if(!TextUtils.isEmpty(content)){
            content=content.replace("\t","\t\t\t\t");
        }

        viewHolder.tv_content.setText(content);
        return convertView;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so the ListView rebinds its rows.
     */
    public void RefershData(List<HostingDetailInfoModel.ItemsBean.ItemsJxBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    class ViewHolder {

        private LinearLayout linear_image;
        private TextView tv_brand,tv_xinghao,tv_content;

    }
}
