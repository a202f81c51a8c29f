package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;

import java.util.ArrayList;

/**
 * Full-screen photo pager: one page per picture url. A long press on a page is passed to the
 * owner's listener with the page position (the owners use it to save the picture).
 */
public class PhotoViewAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> photoList;
    private OnItemLongClickLinstener linstener;
    private LayoutInflater layoutInflater;

    public PhotoViewAdapter(Context context, ArrayList<String> photoList, OnItemLongClickLinstener linstener) {
        this.mContext = context;
        this.photoList = photoList;
        this.linstener = linstener;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return photoList == null ? 0 : photoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = layoutInflater.inflate(R.layout.item_photo_view_adapter, container, false);
        ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        // fitCenter keeps the whole picture on screen whatever its aspect ratio.
        Glide.with(mContext).load(photoList.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error).fitCenter())
                .into(iv_photo);
        iv_photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (linstener != null) {
                    linstener.OnItemLongClick(v, position);
                }
                return true;
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Long press on a page; position is the page index in the photo list.
     */
    public interface OnItemLongClickLinstener {
        void OnItemLongClick(View view, int position);
    }
}
