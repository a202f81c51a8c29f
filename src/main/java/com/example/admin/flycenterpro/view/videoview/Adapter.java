package com.example.admin.flycenterpro.view.videoview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

/**
 * Horizontal strip of the clip editor: one thumbnail per second of the video, read from
 * parentPath + Data.getImageName(). A thumbnail whose file is not written yet stays blank until
 * the host calls notifyItemRangeChanged for it. Every item is imagWidth wide and as tall as the
 * strip, and its picture is turned by the video's rotation.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    private Context mContext;
    private List<Data> dataList;
    private String parentPath = "";
    /**
     * 0 until setImagWidth; items are then laid out that wide.
     */
    private int imagWidth = 0;
    private float rotation = 0;

    public Adapter(Context context, List<Data> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * The thumbnail folder, ending with a separator.
     */
    public void setParentPath(String parentPath) {
        this.parentPath = parentPath == null ? "" : parentPath;
        notifyDataSetChanged();
    }

    public void setImagWidth(int imagWidth) {
        this.imagWidth = imagWidth;
        notifyDataSetChanged();
    }

    /**
     * Degrees each thumbnail is turned by, as the video's metadata gives them.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = imagWidth > 0 ? imagWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.imageView.setLayoutParams(params);
        holder.imageView.setRotation(rotation);

        File file = new File(parentPath + dataList.get(position).getImageName());
        if (file.exists()) {
            // The folder is new for every editing session, so the files need no cache.
            Glide.with(mContext).load(file)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(holder.imageView);
        } else {
            Glide.with(mContext).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
