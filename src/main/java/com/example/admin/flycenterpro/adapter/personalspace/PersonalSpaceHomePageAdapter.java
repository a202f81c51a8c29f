/*
 * Binds a list of circle posts into RecyclerView rows. Each row shows the poster's avatar, name,
 * time and optional text, then either a video thumbnail or a grid of one, two or three pictures. A
 * post may also get a strategy card and a topic chip, both derived from its circle entries.
 * onBindViewHolder sets the visibility of every section on each bind: holders are recycled, and a
 * section left untouched would keep an earlier post's state. Clicks go through MyListen, whose
 * mark code picks a callback on the OnCircleSpaceListener passed to the constructor; topic clicks
 * instead start TopicDetailActivity directly.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.TopicDetailActivity;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.model.HomePagerModel;
import com.example.admin.flycenterpro.view.GlideRoundTransform;

import java.util.List;

public class PersonalSpaceHomePageAdapter extends
        RecyclerView.Adapter<PersonalSpaceHomePageAdapter.ViewHolder> implements ExpandableTextView.OnExpandListener {
    private Activity context;
    /**
     * Kept by reference, not copied: getItemCount and every bind read this list, so a caller that
     * changes it must notify the adapter before the rows match.
     */
    private List<HomePagerModel.ItemsBean.CircleDynamicsBean> mData;
    private LayoutInflater inflater;
    OnCircleSpaceListener listener;
    private int etvWidth;

    /**
     * Keys are the Integer tag found on an ExpandableTextView, and values are that view's
     * getExpandState() at its last expand or shrink.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();//用于记录哪些Item处于收缩状态,哪些Item处于扩张状态

    public PersonalSpaceHomePageAdapter(
            Activity context, List<HomePagerModel.ItemsBean.CircleDynamicsBean> mData, OnCircleSpaceListener listener) {
        this.context = context;
        this.mData = mData;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    ViewHolder holder;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets layout params from the RecyclerView while the
        // RecyclerView itself decides when to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_personal_space_homepage, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Overwritten at the start of each bind and read only within that same call; listeners capture
     * the position, not this bean.
     */
    HomePagerModel.ItemsBean.CircleDynamicsBean itemsBean;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (position >= 0) {
            itemsBean = mData.get(position);
            // Cancels the single-image load left on this recycled holder, so a bitmap still
            // arriving for the previous post cannot land in this row's image views.
            Glide.with(context).clear(holder.oneImageTarget);
            Glide.with(context).load(itemsBean.getUser_touxing()).into(holder.iv_headimage);
            holder.tv_username.setText(itemsBean.getUserName());
            holder.tv_time.setText(itemsBean.getTime());
            // Empty or null text collapses the text view entirely rather than leaving a blank
            // line.
            if (!TextUtils.isEmpty(itemsBean.getXXcontent())) {
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(itemsBean.getXXcontent());
            } else {
                holder.tv_content.setVisibility(View.GONE);
            }

            // An empty video URL means a picture post; any other value switches the row to the
            // video layout and hides the image grid instead.
            if (itemsBean.getVideoUrl().equals("")) {
                holder.rl_jcvideo.setVisibility(View.GONE);
                // A null or empty picture list hides the whole grid, so only posts with at least
                // one picture reach the one/two/three-layout choice below.
                if (itemsBean.getYuanPicItems() != null && itemsBean.getYuanPicItems().size() != 0) {
                    holder.layout_image.setVisibility(View.VISIBLE);
                    if (itemsBean.getYuanPicItems().size() == 1) {
                        holder.ll_oneImage.setVisibility(View.VISIBLE);
                        holder.ll_twoImage.setVisibility(View.GONE);
                        holder.ll_threeImage.setVisibility(View.GONE);
                        // The bitmap is loaded into a custom target rather than an ImageView
                        // because the target view can only be chosen once the picture's size is
                        // known; the target is stored on the holder so the next bind can clear it.
                        holder.oneImageTarget = Glide.with(context).asBitmap().load(itemsBean.getYuanPicItems().get(0)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap bmp = resource;
                                // Orientation picks the view: 800×600 is wider than tall and goes
                                // to iv_oneImage, while 600×800 or a square 600×600 goes to
                                // iv_oneImage1.
                                if (bmp.getWidth() > bmp.getHeight()) {
                                    holder.iv_oneImage1.setVisibility(View.GONE);
                                    holder.iv_oneImage.setVisibility(View.VISIBLE);
                                    holder.iv_oneImage.setImageBitmap(bmp);
                                } else {
                                    holder.iv_oneImage1.setVisibility(View.VISIBLE);
                                    holder.iv_oneImage.setVisibility(View.GONE);
                                    holder.iv_oneImage1.setImageBitmap(bmp);
                                }
                            }
                        });
                    } else if (itemsBean.getYuanPicItems().size() == 2) {
                        holder.ll_oneImage.setVisibility(View.GONE);
                        holder.ll_twoImage.setVisibility(View.VISIBLE);
                        holder.ll_threeImage.setVisibility(View.GONE);
                        Glide.with(context).load(itemsBean.getYuanPicItems().get(0)).into(holder.iv_twoImage1);
                        Glide.with(context).load(itemsBean.getYuanPicItems().get(1)).into(holder.iv_twoImage2);
                    } else {
                        holder.ll_oneImage.setVisibility(View.GONE);
                        holder.ll_twoImage.setVisibility(View.GONE);
                        holder.ll_threeImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(itemsBean.getYuanPicItems().get(0)).into(holder.iv_threeImage1);
                        Glide.with(context).load(itemsBean.getYuanPicItems().get(1)).into(holder.iv_threeImage2);
                        Glide.with(context).load(itemsBean.getYuanPicItems().get(2)).into(holder.iv_threeImage3);
                        if (itemsBean.getYuanPicItems().size() > 3) {
                            holder.tv_imageCount.setVisibility(View.VISIBLE);
                            holder.tv_imageCount.setText(itemsBean.getYuanPicItems().size() + "图");
                        } else {
                            holder.tv_imageCount.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.layout_image.setVisibility(View.GONE);
                }
            } else {
                holder.layout_image.setVisibility(View.GONE);
                holder.rl_jcvideo.setVisibility(View.VISIBLE);
                // The duration label is shown only when the post supplies a non-empty duration
                // string.
                if (!TextUtils.isEmpty(itemsBean.getVideoDuration())) {
                    holder.tv_seconds.setVisibility(View.VISIBLE);
                    holder.tv_seconds.setText(itemsBean.getVideoDuration());
                } else {
                    holder.tv_seconds.setVisibility(View.GONE);
                }
                // The thumbnail is loaded through GlideRoundTransform, unlike the grid pictures,
                // which load untransformed.
                Glide.with(context).load(itemsBean.getVideoPicUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(context))).into(holder.iv_video_thumb);
            }

            // Reset first so a recycled row that showed a strategy card loses it unless this post
            // qualifies again.
            holder.rl_strategy.setVisibility(View.GONE);
            // The null check sits in the loop condition, so a post without circle entries skips
            // the loop and keeps the card hidden. A matching entry must have module "板块" and a
            // name containing "攻略".
            for (int i = 0; itemsBean.getQuanitems() != null && i < itemsBean.getQuanitems().size(); i++) {
                if (itemsBean.getQuanitems().get(i).getCircleModule().equals("板块")) {
                    if (itemsBean.getQuanitems().get(i).getQun_name().contains("攻略")) {
                        holder.rl_strategy.setVisibility(View.VISIBLE);
                        // This block must run after the image block: a strategy post hides the
                        // image grid that the block above may have just shown. The break keeps
                        // the first match so later entries cannot hide the strategy card again.
                        holder.layout_image.setVisibility(View.GONE);
                        holder.tv_strategy.setText(itemsBean.getTitle());
                        Glide.with(context).load(itemsBean.getRichTextFMPicUrl()).into(holder.iv_strategy);
                        break;
                    } else {
                        holder.rl_strategy.setVisibility(View.GONE);
                    }
                } else {
                    holder.rl_strategy.setVisibility(View.GONE);
                }
            }

            if (itemsBean.getQuanitems() != null && itemsBean.getQuanitems().size() != 0) {
                // Hidden before the search so a recycled row drops an earlier topic chip when this
                // post has no "话题" entry.
                holder.ll_topic.setVisibility(View.GONE);
                List<HomePagerModel.ItemsBean.CircleDynamicsBean.QuanitemsBean> quanitems = itemsBean.getQuanitems();
                // The first entry whose module is "话题" supplies the name and the topicId that the
                // click opens, also when it is the post's only circle entry.
                if (quanitems.size() > 0) {
                    for (int i = 0; i < quanitems.size(); i++) {
                        if (quanitems.get(i).getCircleModule().equals("话题")) {
                            holder.ll_topic.setVisibility(View.VISIBLE);
                            holder.tv_topicname.setText(quanitems.get(i).getQun_name());
                            holder.ll_topic.setOnClickListener(new MyListen(position, 14, quanitems.get(i).getQunid()));
                            break;
                        }
                    }
                }
            } else {
                holder.ll_topic.setVisibility(View.GONE);
            }

            // Mark codes tell MyListen which element was tapped: 6 avatar, 8 video, 7 the whole
            // row. The picture marks 10, 11 and 12 give the slot index within the visible grid.
            holder.iv_headimage.setOnClickListener(new MyListen(position, 6));
            // Both single-image views use mark 10 because only one of them is visible, depending
            // on the picture's orientation.
            holder.iv_oneImage.setOnClickListener(new MyListen(position, 10));
            holder.iv_oneImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_twoImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_twoImage2.setOnClickListener(new MyListen(position, 11));
            holder.iv_threeImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_threeImage2.setOnClickListener(new MyListen(position, 11));
            holder.iv_threeImage3.setOnClickListener(new MyListen(position, 12));
            holder.iv_video_thumb.setOnClickListener(new MyListen(position, 8));
            // The row's tag is refreshed to the current position on every bind because the holder
            // may have shown another position before.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new MyListen(position, 7));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //---------------------------我的监听--------------------------------------//
    private class MyListen implements View.OnClickListener {
        /**
         * Selects the branch in onClick. The values 0–12 dispatch to listener callbacks, 14 opens
         * a topic, and any value not matched falls back to onItemClick.
         */
        int mark;
        int position;
        /**
         * Only set by the three-argument int constructor, which the bind uses for mark 14; other
         * listeners leave it at 0.
         */
        int topicId;
        boolean isCancel; // 是否点击的取消

        public MyListen(int position, int mark) {
            this.position = position;
            this.mark = mark;
        }

        public MyListen(int position, int mark, int topicId) {
            this.position = position;
            this.mark = mark;
            this.topicId = topicId;
        }

        public MyListen(int position, int mark, boolean isCancel) {
            this.position = position;
            this.mark = mark;
            this.isCancel = isCancel;
        }

        public void isCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }

        /**
         * Position is the one captured at bind time, so callbacks receive the row's adapter
         * position as it was when the listener was created.
         */
        @Override
        public void onClick(View v) {
            if (mark == 0) { // 删除
                listener.onDeleteClick(position);
            } else if (mark == 1) { // 不处理
            } else if (mark == 2) {
                listener.onHrefClick(position);
            } else if (mark == 3) {
                listener.onHrefClick(position);
            } else if (mark == 4) {
                listener.onCommenClick(position);
            } else if (mark == 5) { // 跳转圈名
                listener.onCircleNameClick(position);
            } else if (mark == 6) {
                listener.onHeadImageClick(position);
            } else if (mark == 7) {
                listener.onItemClick(position);
            } else if (mark == 8) {
                listener.onVideoClick(position);
            } else if (mark == 9) { // 不处理
            } else if (mark == 10 || mark == 11 || mark == 12) {
                // The tapped view is passed along with the mark so the receiver knows both which
                // slot was hit and which on-screen view to use.
                listener.onImageClick(position, mark, v);
            } else if (mark == 14) {
                // Topic clicks bypass the listener and start the detail screen from the adapter's
                // Activity, passing the circle entry's qunid as "topicId".
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("topicId", topicId);
                context.startActivity(intent);
            } else {
                listener.onItemClick(position);
            }
        }
    }
    //---------------------------我的监听--------------------------------------//

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_personalinfo;
        ImageView iv_headimage, iv_video_thumb, iv_strategy;
        TextView tv_username, tv_time, tv_content, tv_quanzi;
        View layout_image;
        TextView tv_seconds, tv_strategy, tv_imageCount;
        CardView rl_jcvideo, rl_strategy;

        LinearLayout ll_oneImage, ll_twoImage, ll_threeImage;
        ImageView iv_oneImage, iv_oneImage1, iv_twoImage1, iv_twoImage2, iv_threeImage1, iv_threeImage2, iv_threeImage3;

        TextView tv_topicname;
        LinearLayout ll_topic;
        /**
         * Not assigned in the constructor; it stays null until the first single-picture bind for
         * this holder stores its load target.
         */
        SimpleTarget<Bitmap> oneImageTarget;

        /**
         * Looks up every child view once per holder, so binds only set values and visibility.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            iv_video_thumb = (ImageView) convertView.findViewById(R.id.iv_video_thumb);
            ll_personalinfo = (LinearLayout) convertView.findViewById(R.id.ll_personalinfo);
            tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            tv_quanzi = (TextView) convertView.findViewById(R.id.tv_quanzi);
            iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            rl_jcvideo = (CardView) convertView.findViewById(R.id.rl_jcvideo);
            rl_strategy = (CardView) convertView.findViewById(R.id.rl_strategy);
            tv_strategy = (TextView) convertView.findViewById(R.id.tv_strategy);
            iv_strategy = (ImageView) convertView.findViewById(R.id.iv_strategy);

            tv_seconds = (TextView) convertView.findViewById(R.id.tv_seconds);
            ll_oneImage = (LinearLayout) convertView.findViewById(R.id.ll_oneImage);
            iv_oneImage = (ImageView) convertView.findViewById(R.id.iv_oneImage);
            iv_oneImage1 = (ImageView) convertView.findViewById(R.id.iv_oneImage1);

            ll_twoImage = (LinearLayout) convertView.findViewById(R.id.ll_twoImage);
            iv_twoImage1 = (ImageView) convertView.findViewById(R.id.iv_twoImage1);
            iv_twoImage2 = (ImageView) convertView.findViewById(R.id.iv_twoImage2);

            ll_threeImage = (LinearLayout) convertView.findViewById(R.id.ll_threeImage);
            iv_threeImage1 = (ImageView) convertView.findViewById(R.id.iv_threeImage1);
            iv_threeImage2 = (ImageView) convertView.findViewById(R.id.iv_threeImage2);
            iv_threeImage3 = (ImageView) convertView.findViewById(R.id.iv_threeImage3);

            layout_image = convertView.findViewById(R.id.layout_image);
            tv_imageCount = (TextView) convertView.findViewById(R.id.tv_imageCount);
            tv_topicname = (TextView) convertView.findViewById(R.id.tv_topicname);
            ll_topic = (LinearLayout) convertView.findViewById(R.id.ll_topic);
        }
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        // Views without an Integer tag are ignored, so only tagged text views get an entry in the
        // state map.
        final Object object = view.getTag(); // 获取Tag
        if (object != null && object instanceof Integer) {
            // Put replaces any earlier state for the same key, so the map holds only the latest
            // expand or shrink per position.
            mPositionsAndStates.put((Integer) object, view.getExpandState());//记录View处于展开状态
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        final Object object = view.getTag(); // 获取Tag
        if (object != null && object instanceof Integer) {
            mPositionsAndStates.put((Integer) object, view.getExpandState());//记录View处于收缩状态
        }
    }
}
