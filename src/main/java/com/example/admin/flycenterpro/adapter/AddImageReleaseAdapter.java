/*
 * Supplies the grid for images being released: the picked images followed by one add tile, with at
 * most number cells. setData and setItemSize swap in new images or a new square cell size and
 * refresh. getCount and getView decide when the trailing add tile shows. Each image cell loads a
 * remote path with Picasso and a local path with Glide, and sends delete taps to Callback with the
 * image path and position.
 */
package com.example.admin.flycenterpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.Image;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddImageReleaseAdapter extends BaseAdapter {

    private List<Image> mImages = new ArrayList<>();
    /**
     * Cell side in pixels. Until setItemSize runs, cells use the MATCH_PARENT params built in the
     * constructor.
     */
    private int mItemSize = 30;
    private AbsListView.LayoutParams mItemLayoutParams;
    private LayoutInflater mInflater;
    private Callback mCallback;
    private Activity mContext;
    private int number;

    public AddImageReleaseAdapter(Activity context, Callback callback, int number) {
        this.mCallback = callback;
        this.mContext = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT);
        this.number = number;
    }

    /**
     * Stores the caller's list itself. Null or an empty list is replaced by a new empty list, so
     * getCount can always read a size.
     */
    public void setData(List<Image> images) {
        if (images != null && images.size() > 0) {
            mImages = images;
        } else {
            mImages = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setItemSize(int columnWidth) {
        if (mItemSize == columnWidth) {
            return;
        }
        mItemSize = columnWidth;
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts images plus one add tile, never more than number. For example, with number 6, two
        // images give 3 cells and six images give 6.
        return mImages.size() >= number ? number : mImages.size() + 1;
    }

    @Override
    public Image getItem(int i) {
        return mImages.get(i);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Below the cap, the position after the last image is the add tile from
        // grid_item_release_add. Its null tag keeps it from being reused as an image cell: a
        // recycled view without a holder is replaced by a newly inflated image layout.
        if (mImages.size() != number && position >= mImages.size()) {
            convertView = mInflater.inflate(R.layout.grid_item_release_add,parent,false);
            convertView.setTag(null);
        } else {

            Viewholder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.grid_item_release_image, parent,false);
                holder = new Viewholder(convertView);
            } else {
                holder = (Viewholder) convertView.getTag();
                if (holder == null) {
                    convertView = mInflater.inflate(R.layout.grid_item_release_image, parent,false);
                    holder = new Viewholder(convertView);
                }
            }
            if(holder!=null){
                final Image data = getItem(position);
                holder.bindData(data, position);
            }
        }

        // If a cell's height does not match mItemSize, it gets the adapter's shared params, which
        // are square once setItemSize has been called.
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView.getLayoutParams();
        if (lp.height != mItemSize) {
            convertView.setLayoutParams(mItemLayoutParams);
        }
        return convertView;
    }

    class Viewholder {
        ImageView image;
        ImageView indicator;
        Viewholder(View view) {
            image = (ImageView) view.findViewById(R.id.grid_item_image);
            int width = DensityUtils.getWindowWidth(mContext);
            // The image's minimum width is a third of the window width reported by DensityUtils.
            image.setMinimumWidth(width /3);
            indicator = (ImageView) view.findViewById(R.id.grid_item_delete);
            view.setTag(this);
        }

        void bindData(final Image data, final int position) {
            // The image and position are captured when the cell is bound. A tap on the delete icon
            // passes that image's path and position to the callback.
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.callbackDelete(data.path,position);


                }
            });

            if (data != null) {
                if (data.path.startsWith("http://") || data.path.startsWith("https://")){
                    Picasso.with(mContext)
                            .load(data.path)
                            .placeholder(com.example.admin.flycenterpro.R.drawable.default_error)
                            .resize(mItemSize,mItemSize)
                            .centerCrop()
                            .into(image);
                }else {
                    File imageFile = new File(data.path);
                    try {
                        Glide.with(mContext).load("file://"+imageFile).apply(new RequestOptions().placeholder(com.example.admin.flycenterpro.R.drawable.default_error)
                                .error(com.example.admin.flycenterpro.R.drawable.default_error).override(mItemSize,mItemSize)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)).into(new ImageViewTarget<Drawable>(image) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                image.setImageDrawable(resource);
                            }

                        });
                    }catch (Exception e){}

                }
            }
        }
    }

    public interface Callback {
        void callbackDelete(String path, int position);
    }
}
