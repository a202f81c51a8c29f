/*
 * Binds a list of post items into a RecyclerView, with an optional single header view at adapter
 * position 0. Items enter mData through updateData or appendData. onBindViewHolder turns an
 * adapter position into a data index and fills the row's text, pictures, video cover or
 * forwarded-post preview. It then attaches MyListen handlers that carry that index and a mark
 * code. Most marks are forwarded to the OnCircleSpaceListener, but like and follow send an HTTP
 * request here whose response edits mData and redraws the list. The holder, headViewHolder and
 * itemsBean fields are shared scratch state that every bind overwrites.
 */
package com.example.admin.flycenterpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.TopicDetailActivity;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GlideRoundTransform;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view set by addHeadView. When it is non-null, adapter position 0 is the header and
     * each data index is the position minus one.
     */
    private View ViewHead;
    private Activity context;
    /**
     * View type of the header. It is kept apart from TYPE_GROUP (1) and TYPE_CHILD (2), which both
     * get the item layout in onCreateViewHolder.
     */
    private static final int HEADVIEW = 3;
    private LayoutInflater mInflater;
    // 将要被操作的数据集合
    private List<PersonalSpaceModel.ItemsBean> mData = new ArrayList<>();
    boolean isMine;
    // HeadView的数量
    private int headViewSize = 0;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_GROUP = 1;
    /**
     * Current user id, sent with like and follow requests. When it equals "0", like and follow
     * clicks show MethodUtils.loginTip instead. When it equals a post's user id as text, that
     * post's follow icon is hidden.
     */
    private String userid;
    OnCircleSpaceListener listener;
    boolean isCircle;

    /**
     * Only stores its arguments. mInflater is derived from context and later inflates every
     * non-header row.
     */
    public RCAdapter(Activity context, boolean isMine, String userid, OnCircleSpaceListener listener,boolean isCircle) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.isMine = isMine;
        this.userid = userid;
        this.listener = listener;
        this.isCircle=isCircle;
    }

    /**
     * Replaces every item and redraws the whole list; the header is left in place.
     */
    public void updateData(List<PersonalSpaceModel.ItemsBean> list) {
        this.mData.clear();
        this.mData.addAll(list);
        this.notifyDataSetChanged();
    }

    public void appendData(List<PersonalSpaceModel.ItemsBean> list) {
        // The size before appending, which is the data index of the first new item. Its adapter
        // position is one later when a header is set.
        int index = this.mData.size();
        this.mData.addAll(list);
        // Example: with a header and 10 items, appending 5 notifies adapter positions 11 to 15.
        this.notifyItemRangeInserted(index + headViewSize, list.size());
    }

    /*当ViewHolder创建的时候执行*/
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局转化为view,得到一个View
        RecyclerView.ViewHolder holder = null;
        // Only HEADVIEW gets the header. TYPE_GROUP and TYPE_CHILD both fall to default, so every
        // data row uses the same layout.
        switch (viewType) {
            case HEADVIEW:
                // Wraps the ViewHead set by addHeadView. This branch is reached only when
                // getItemViewType found a non-null header at position 0.
                return holder = new HeadViewHolder(ViewHead);
            default:
                // Inflated with parent for its layout params but not attached, because
                // RecyclerView attaches it itself. The result is also kept in the view field.
                view = mInflater.inflate(R.layout.item_pesonalspace, parent, false);
                // 将view转为ViewHolder
                holder = new RecyclerViewHolder(view);
                return holder;
        }
    }

    /**
     * Scratch fields rewritten by each onBindViewHolder call. Code that runs later, such as
     * image-load callbacks, must capture its own copy instead of reading these fields.
     */
    RecyclerViewHolder holder = null;
    HeadViewHolder headViewHolder = null;
    PersonalSpaceModel.ItemsBean itemsBean;

    /*设置数据给recylcerView*/
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
       // Turns the adapter position into a data index. With a header, position 1 becomes index 0,
       // and the header's own position 0 becomes -1.
       if(ViewHead!=null){
           position-=1;
        }
        // For the header holder, holder is set to null so the return below skips all row binding.
        // The header view keeps whatever content it already has.
        if (holders instanceof HeadViewHolder) {
            headViewHolder = (HeadViewHolder) holders;
            holder = null;
        } else {
            holder = (RecyclerViewHolder) holders;
        }
        if (headViewHolder != null) {
        }
        if (holder == null) {
            return;
        }
        // Listeners are created on each bind with the current index, so a recycled row reports the
        // item it now shows. Mark 13 opens the item and mark 0 goes to onDeleteClick.
        holder.itemView.setOnClickListener(new MyListen(position, 13));
        holder.tv_transfer_title.getPaint().setFakeBoldText(true);
        holder.iv_operate.setOnClickListener(new MyListen(position, 0));

        // Stops the header's -1 index. For a data row the index is at least 0.
        if (position >= 0) {
            itemsBean = mData.get(position);
            // The strategy card is shown only when an entry of module "板块" has a name containing
            // "攻略", and is hidden first so a recycled row keeps no card of another post. The
            // break keeps the first match so later entries cannot hide it again.
            // getQuanitems() must be non-null here, before the null check further down.
            holder.rl_strategy.setVisibility(View.GONE);
            for (int i = 0; i < itemsBean.getQuanitems().size(); i++) {
                if (itemsBean.getQuanitems().get(i).getCircleModule().equals("板块")) {
                    if (itemsBean.getQuanitems().get(i).getQun_name().contains("攻略")) {
                        holder.rl_strategy.setVisibility(View.VISIBLE);
                        holder.tv_strategy.setText(itemsBean.getTitle());
                        Glide.with(context)
                                .load(itemsBean.getRichTextFMPicUrl())
                                .into(holder.iv_strategy);
                        break;
                    } else {
                        holder.rl_strategy.setVisibility(View.GONE);
                    }
                }else{
                    holder.rl_strategy.setVisibility(View.GONE);
                }
            }

            /***
             * 头像
             *
             */
            Glide.with(context).load(itemsBean.getUser_touxing())
                    .into(holder.iv_headimage);
            // The badge depends on the state being "生效中" and the type being "入门级会员" or "专业级会员".
            // Both getters must return non-null here, or equals throws.
            if(itemsBean.getOpenMemberState().equals("生效中")){
                if(itemsBean.getOpenMemberType().equals("入门级会员")){
                    holder.iv_memebership.setVisibility(View.VISIBLE);
                    holder.iv_memebership.setImageResource(R.mipmap.icon_touxiangtubiao_rumen_xq);
                }else if(itemsBean.getOpenMemberType().equals("专业级会员")){
                    holder.iv_memebership.setVisibility(View.VISIBLE);
                    holder.iv_memebership.setImageResource(R.mipmap.icon_touxiangtubiao_zhuanye_xq);
                }
            }else{
                holder.iv_memebership.setVisibility(View.GONE);
            }
            holder.tv_username.setText(itemsBean.getUserName());
            holder.tv_time.setText(itemsBean.getTime());
            /***
             * 评论，赞数，
             *
             */

            if (itemsBean.getPinglunCount() > 99)
                holder.tv_pinglunCount.setText("99+");
            else if (itemsBean.getPinglunCount() > 0) {
                // Counts from 1 to 99 show the exact number, e.g. 7 gives "7". Counts above 99
                // take the branch before, which writes "99+". A count of 0 or less hides the view.
                holder.tv_pinglunCount.setVisibility(View.VISIBLE);
                holder.tv_pinglunCount.setText(itemsBean.getPinglunCount() + "");
            }else{
                holder.tv_pinglunCount.setVisibility(View.GONE);
            }
            // The like count follows the same rule. After a successful request, dianzan changes
            // this count by one, and the redraw shows it here.
            if (itemsBean.getDianzanCount() > 99)
                holder.tv_dianzanCount.setText("99+");
            else if (itemsBean.getDianzanCount() > 0) {
                holder.tv_dianzanCount.setVisibility(View.VISIBLE);
                holder.tv_dianzanCount.setText(itemsBean.getDianzanCount() + "");
            }else{
                holder.tv_dianzanCount.setVisibility(View.GONE);
            }


            /***
             * 转发
             *
             */
            if (itemsBean.getYN_zhuanfa().toLowerCase().equals("no")) {
                // A post whose getYN_zhuanfa is "no", in any letter case, shows its own text and
                // media. Any other value takes the forwarded-preview branch below.
                holder.ll_transfer.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(itemsBean.getXXcontent());
                // An empty video URL means picture content. The picture layout is then chosen by
                // the size of getYuanPicItems.
                if (itemsBean.getVideoUrl().equals("")) {
                    holder.rl_jcvideo.setVisibility(View.GONE);
                    if (itemsBean.getYuanPicItems() == null
                            || itemsBean.getYuanPicItems().size() == 0) {
                        holder.layout_image.setVisibility(View.GONE);
                    } else {
                        holder.layout_image.setVisibility(View.VISIBLE);
                        // One picture loads into both iv_oneImage and iv_oneImage1. The bitmap
                        // callback below then leaves only one of them visible.
                        if (itemsBean.getYuanPicItems().size() == 1) {
                            holder.ll_oneImage.setVisibility(View.VISIBLE);
                            holder.ll_twoImage.setVisibility(View.GONE);
                            holder.ll_threeImage.setVisibility(View.GONE);
                            Glide.with(context)
                                    .load(itemsBean.getYuanPicItems().get(0))
                                    .into(holder.iv_oneImage);
                            Glide.with(context)
                                    .load(itemsBean.getYuanPicItems().get(0))
                                    .into(holder.iv_oneImage1);
                            // 图片加载完成时按宽高比选择横图或竖图控件
                            final RecyclerViewHolder imageHolder = holder;
                            // The callback uses imageHolder, captured at bind time, because the
                            // shared holder field is overwritten by every later bind before the
                            // image arrives. The picture is loaded as a bitmap, so an animated one
                            // gives its first frame.
                            Glide.with(context)
                                    .asBitmap()
                                    .load(itemsBean.getYuanPicItems().get(0))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            Bitmap bmp = resource;
                                            // Example: a 1200x800 picture keeps iv_oneImage. An
                                            // 800x800 or 600x900 picture keeps iv_oneImage1, so
                                            // squares count as upright.
                                            if (bmp.getWidth() > bmp.getHeight()) {
                                                imageHolder.iv_oneImage1.setVisibility(View.GONE);
                                                imageHolder.iv_oneImage.setVisibility(View.VISIBLE);
                                            } else {
                                                imageHolder.iv_oneImage1.setVisibility(View.VISIBLE);
                                                imageHolder.iv_oneImage.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                        } else if (itemsBean.getYuanPicItems().size() == 2) {
                            holder.ll_oneImage.setVisibility(View.GONE);
                            holder.ll_twoImage.setVisibility(View.VISIBLE);
                            holder.ll_threeImage.setVisibility(View.GONE);
                            Glide.with(context)
                                    .load(itemsBean.getYuanPicItems().get(0))
                                    .into(holder.iv_twoImage1);
                            Glide.with(context)
                                    .load(itemsBean.getYuanPicItems().get(1))
                                    .into(holder.iv_twoImage2);
                        } else {
                            // Three or more pictures fill the three slots with the first three;
                            // any further pictures are only counted.
                            holder.ll_oneImage.setVisibility(View.GONE);
                            holder.ll_twoImage.setVisibility(View.GONE);
                            holder.ll_threeImage.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(itemsBean.getYuanPicItems().get(0))
                                    .into(holder.iv_threeImage1);
                            Glide.with(context)
                                    .load(itemsBean.getYuanPicItems().get(1))
                                    .into(holder.iv_threeImage2);
                            Glide.with(context)
                                    .load(itemsBean.getYuanPicItems().get(2))
                                    .into(holder.iv_threeImage3);
                            // Example: five pictures show "5图", while exactly three hides the
                            // count.
                            if (itemsBean.getYuanPicItems().size() > 3) {
                                holder.tv_imageCount.setVisibility(View.VISIBLE);
                                holder.tv_imageCount.setText(itemsBean.getYuanPicItems().size() + "图");
                            } else {
                                holder.tv_imageCount.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    // A non-empty video URL hides the picture area and shows the cover, rounded by
                    // GlideRoundTransform. The duration text appears only when it is non-empty.
                    holder.layout_image.setVisibility(View.GONE);
                    holder.rl_jcvideo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(itemsBean.getVideoDuration())) {
                        holder.tv_seconds.setVisibility(View.VISIBLE);
                        holder.tv_seconds.setText(itemsBean.getVideoDuration());
                    } else {
                        holder.tv_seconds.setVisibility(View.GONE);
                    }
                    Glide.with(context)
                            .load(itemsBean.getVideoPicUrl())
                            .apply(new RequestOptions().transform(new GlideRoundTransform(context)))
                            .into(holder.iv_video_thumb);
                }
            } else {
                // A forwarded post hides its own media. tv_content shows the share remark only
                // when it is non-null and non-empty, and NoData fills the preview box.
                holder.rl_jcvideo.setVisibility(View.GONE);
                holder.layout_image.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.VISIBLE);
                if(itemsBean.getShareGanyan()!=null&&!itemsBean.getShareGanyan().equals("")){
                    holder.tv_content.setVisibility(View.VISIBLE);
                    holder.tv_content.setText(itemsBean.getShareGanyan());
                }else{
                    holder.tv_content.setVisibility(View.GONE);
                }

                NoData(itemsBean, holder);
                // Mark 2 sends taps on the preview box to onHrefClick.
                holder.ll_transfer.setOnClickListener(new MyListen(position, 2));
            }

            // Any like state other than "no", in any letter case, shows the liked icon.
            if(itemsBean.getDZChushiState()!=null){
                if(itemsBean.getDZChushiState().toLowerCase().equals("no")){
                    holder.iv_dianzan.setImageResource(R.mipmap.icon_wdzxq);
                }else{
                    holder.iv_dianzan.setImageResource(R.mipmap.icon_ydzxq);
                }
            }

            /***
             *
             * 话题
             *
             */
            if (itemsBean.getQuanitems() == null || itemsBean.getQuanitems().size() == 0) {
                holder.ll_shareto.setVisibility(View.GONE);
                holder.ll_topic.setVisibility(View.GONE);
            } else {
                // Hidden first so a recycled row drops an earlier topic. Only the first entry with
                // module "话题" is shown, and its qunid reaches TopicDetailActivity through mark 14.
                holder.ll_topic.setVisibility(View.GONE);
                List<PersonalSpaceModel.ItemsBean.QuanitemsBean> quanitems = itemsBean.getQuanitems();
                if (quanitems.size() > 0) {
                    for (int i = 0; i < quanitems.size(); i++) {
                        if(quanitems.get(i).getCircleModule().equals("话题")){
                            holder.ll_topic.setVisibility(View.VISIBLE);
                            holder.tv_topicname.setText(quanitems.get(i).getQun_name());
                            holder.ll_topic.setOnClickListener(new MyListen(position, 14,quanitems.get(i).getQunid()));
                            break;
                        }
                    }
                }
            }

            /***
             *
             *点赞
             *
             *
             */
            MyListen listen = new MyListen(position, 1);
            // isCancel is true when the item is already liked, so the next click sends an unlike.
            // dianzan uses the same URL both ways and reads a different response key depending on
            // isCancel.
            String dianzanState = itemsBean.getDZChushiState();
            if (dianzanState != null) {
                if (dianzanState.toLowerCase().equals("no")) {
                    listen.isCancel(false);
                } else {
                    listen.isCancel(true);
                }
                holder.rl_dianzan.setOnClickListener(listen);
            }

            /***
             *
             *查看贴子详情
             *
             *
             */
            holder.tv_content.setOnClickListener(new MyListen(position, 13));
            /***
             *
             *收藏
             *
             *
             */
            holder.rl_collection.setOnClickListener(new MyListen(position, 7));
            /***
             *
             *头像
             *
             *
             */
            holder.iv_headimage.setOnClickListener(new MyListen(position, 6));

            /***
             *
             *查看图片
             *
             *
             */
            holder.iv_oneImage.setOnClickListener(new MyListen(position, 10));
            // Marks 10, 11 and 12 pass the tapped picture's slot (first, second or third) to
            // onImageClick. iv_oneImage and iv_oneImage1 both use 10.
            holder.iv_oneImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_twoImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_twoImage2.setOnClickListener(new MyListen(position, 11));
            holder.iv_threeImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_threeImage2.setOnClickListener(new MyListen(position, 11));
            holder.iv_threeImage3.setOnClickListener(new MyListen(position, 12));

            // Replaces the collection listener set just above with one that carries isCancel. When
            // the state is null, the earlier listener stays, with isCancel false.
            String shoucangState = itemsBean.getSCChushiState();
            if (shoucangState != null) {
                listen = new MyListen(position, 7);
                if (shoucangState.toLowerCase().equals("no")) {
                    listen.isCancel(false);
                } else {
                    listen.isCancel(true);
                }
                holder.rl_collection.setOnClickListener(listen);
            }
            /***
             *
             *点击视频
             *
             *
             */
            holder.iv_video_thumb.setOnClickListener(new MyListen(position, 8));

            // The ids are compared as text, e.g. userid "42" matches getUser_id() 42. "YesGZ" and
            // "HXGZ" both show the followed icon.
            if (userid.equals("" + itemsBean.getUser_id())) {
                holder.iv_guanzhu.setVisibility(View.GONE);
            } else {
                holder.iv_guanzhu.setVisibility(View.VISIBLE);
                if(itemsBean.getConcernState().equals("YesGZ")||itemsBean.getConcernState().equals("HXGZ")){
                    holder.iv_guanzhu.setImageResource(R.mipmap.icon_ygzxq);
                }else{
                    holder.iv_guanzhu.setImageResource(R.mipmap.icon_gzxq);
                }
            }
            // Mark 9 calls followCancel unless userid is "0".
            holder.iv_guanzhu.setOnClickListener(new MyListen(position, 9));
        } else {
            return;
        }

    }

    //关注取消
    public void followCancel(final int position) {
        // Sends a GET with the post author's id and the current user's id. On status 200, the
        // returned GZstate is applied to every item by that author. Errors and other statuses
        // change nothing.
        String url = StringUtils.FOLLOWCANCELPERSON + "?userId=" + mData.get(position).getUser_id()
               + "&userId_admin=" + userid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any status other than 200 is ignored. A body that is not JSON, or that lacks
                    // these keys, is only logged.
                    if (jsonObject.getInt("status") == 200) {
                        refreshFollowData(position, jsonObject.getString("GZstate").toLowerCase(), true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新同一用户所有条目的关注状态并刷新列表
     */
    public void refreshFollowData(int position, String state, boolean operate) {
        // With operate false, position and state are ignored and only a full redraw happens;
        // dianzan relies on this. With true, every item whose user id equals that of
        // mData[position] gets "YesGZ" for "yesgz", "HXGZ" for "hxgz", or "NoGZ" for anything
        // else. position must be a valid index in that case.
        if (operate) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(position).getUser_id() == mData.get(i).getUser_id()) {
                    state = state.toLowerCase();
                    if (state.equals("yesgz")) {
                        mData.get(i).setConcernState("YesGZ");
                    } else if (state.equals("hxgz")) {
                        mData.get(i).setConcernState("HXGZ");
                    } else {
                        mData.get(i).setConcernState("NoGZ");
                    }
                }
            }
        }
        // A full redraw rebinds every visible row, so the follow icons on all posts by one author
        // update together.
        notifyDataSetChanged();
    }

    //填充转发内容
    private void NoData(PersonalSpaceModel.ItemsBean itemsBean, RecyclerViewHolder holder) {
        // The title uses Title, then XXcontent, then "[视频]" when a video URL exists, else "[图片]".
        // Content longer than 50 characters is cut to its first 49; for example, 60 characters
        // become 49, while exactly 50 are kept whole.
        if (itemsBean.getTitle() != null && !itemsBean.getTitle().equals("")) {
            holder.tv_transfer_title.setText(itemsBean.getTitle());
        } else if (itemsBean.getXXcontent() != null && !itemsBean.getXXcontent().equals("")) {
            if (itemsBean.getXXcontent().length() <= 50) {
                holder.tv_transfer_title.setText(itemsBean.getXXcontent());
            } else {
                holder.tv_transfer_content.setText(itemsBean.getXXcontent().substring(0, 49));
                holder.tv_transfer_title.setText(itemsBean.getXXcontent().substring(0, 49));
            }
        } else if (itemsBean.getVideoUrl() != null && !itemsBean.getVideoUrl().equals("")) {
            holder.tv_transfer_title.setText("[视频]");
        } else {
            holder.tv_transfer_title.setText("[图片]");
        }

        // The content line uses the same rules without the Title step, so with no title both lines
        // show the same text.
        if (itemsBean.getXXcontent() != null && !itemsBean.getXXcontent().equals("")) {
            if (itemsBean.getXXcontent().length() <= 50) {
                holder.tv_transfer_content.setText(itemsBean.getXXcontent());
            } else {
                holder.tv_transfer_content.setText(itemsBean.getXXcontent().substring(0, 49));
            }
        } else if (itemsBean.getVideoUrl() != null && !itemsBean.getVideoUrl().equals("")) {
            holder.tv_transfer_content.setText("[视频]");
        } else {
            holder.tv_transfer_content.setText("[图片]");
        }

        // The preview image is the video cover first, then the first picture, else the
        // placeholder.
        if (itemsBean.getVideoPicUrl() != null && !itemsBean.getVideoPicUrl().equals("")) {
            // The preview image is loaded with Picasso, which shows grkj_tupian_mor until the
            // image arrives.
            Picasso.with(context).load(itemsBean.getVideoPicUrl())
                    .placeholder(R.mipmap.grkj_tupian_mor)
                    .into(holder.iv_transfer_image);
        } else if (itemsBean.getYuanPicItems() != null && itemsBean.getYuanPicItems().size() != 0) {
            Picasso.with(context).load(itemsBean.getYuanPicItems().get(0))
                    .placeholder(R.mipmap.grkj_tupian_mor)
                    .into(holder.iv_transfer_image);
        } else {
            holder.iv_transfer_image.setImageResource(R.mipmap.grkj_tupian_mor);
        }
    }

    View view;

    /**
     * 点赞或取消点赞
     */
    private void dianzan(final int position, final boolean isCancel) {
        // Builds the request from the current user and the item's xxid. fxid is appended only when
        // it is non-zero.
        String url = StringUtils.PERSONALSPACEDIANZAN + "?userId=" + userid
                + "&xxid=" + mData.get(position).getXxid();
        if (mData.get(position).getFxid() != 0) {
            url = url + "&fxid=" + mData.get(position).getFxid();
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // isCancel chooses the response key: "QuxiaoDz" for an unlike, "DianZan" for a
                    // like. A value of 0 shows a failure toast. Otherwise the state and count
                    // change by one; for example, a count of 5 becomes 6 with state "Yes".
                    if (isCancel) {
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                        if (QuxiaoDz == 0)
                            ToastUtils.showToast(context, "取消点赞失败");
                        else {
                            mData.get(position).setDZChushiState("No");
                            mData.get(position).setDianzanCount(mData.get(position).getDianzanCount() - 1);
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan == 0)
                            ToastUtils.showToast(context, "点赞失败");
                        else {
                            mData.get(position).setDZChushiState("Yes");
                            mData.get(position).setDianzanCount(mData.get(position).getDianzanCount() + 1);
                        }
                    }
                    // Runs even after a failure toast, so the list redraws with unchanged data.
                    refreshFollowData(0, "", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Click handler that holds the data index from bind time and a mark that selects the action.
     * topicId is used only by mark 14, and isCancel only by marks 1 and 7.
     */
    private class MyListen implements View.OnClickListener {
        int position;
        int mark;
        int topicId;

        public MyListen(int position, int mark) {
            this.position = position;
            this.mark = mark;
        }
        public MyListen(int position, int mark,int topicId) {
            this.position = position;
            this.mark = mark;
            this.topicId=topicId;
        }

        /**
         * Sets isCancel at construction. onBindViewHolder instead uses the two-argument
         * constructor and then the isCancel setter.
         */
        public MyListen(int position, int mark, boolean isCancel) {
            this.position = position;
            this.mark = mark;
            this.isCancel = isCancel;
        }

        boolean isCancel;

        public void isCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }

        @Override
        public void onClick(View v) {
            // Marks 1, 9 and 14 are handled inside the adapter: like request, follow request and
            // topic page. The other marks from 0 to 13 go to the listener, and any unknown mark
            // does nothing.
            if (mark == 0) {
                listener.onDeleteClick(position);
            } else if (mark == 1) {
                if (userid.equals("0"))
                    MethodUtils.loginTip(context);
                else dianzan(position, isCancel);
            } else if (mark == 2) {
                listener.onHrefClick(position);
            } else if (mark == 3) {
                listener.onHrefClick(position);
            } else if (mark == 4) {
                listener.onCommenClick(position);
            } else if (mark == 5) {
                listener.onCircleNameClick(position);
            } else if (mark == 6) {
                listener.onHeadImageClick(position);
            } else if (mark == 7) {
                listener.onCollectionClick(position, isCancel);
            } else if (mark == 8) {
                listener.onVideoClick(position);
            } else if (mark == 9) {
                if (userid.equals("0"))
                    MethodUtils.loginTip(context);
                else
                    followCancel(position);
            } else if (mark == 10 || mark == 11 || mark == 12) {
                listener.onImageClick(position, mark, v);
            } else if (mark == 13) {
                listener.onItemClick(position);
            }else if(mark==14){//话题
                    Intent intent=new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("topicId",topicId);
                    context.startActivity(intent);
                }

        }
    }

    /*返回数据的总个数*/
    @Override
    public int getItemCount() {
        // One extra position when a header is set, e.g. 10 items with a header give 11.
        return mData.size() + headViewSize;
    }

    public boolean isAddHeadView(int position) {
        if (ViewHead != null && position == 0)
            return true;
        else
            return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with no header and 3 items: position 0 gives TYPE_GROUP, and positions 1 and 2
        // give TYPE_CHILD. With a header, position 0 gives HEADVIEW.
        return isAddHeadView(position) ? HEADVIEW : position > 0 && position < mData.size() + headViewSize ? TYPE_CHILD : TYPE_GROUP;
    }

    /**
     * 设置头部为view
     */
    public void addHeadView(View headView) {
        // Only sets the fields. getItemCount, getItemViewType and onBindViewHolder read them on
        // their next call.
        this.ViewHead = headView;
        headViewSize = 1;
    }

    //移除头部view
    public void removeHeadView() {
        // Data indexes then equal adapter positions again.
        this.ViewHead = null;
        headViewSize = 0;
    }

    /**
     * Its fields are filled by RCAdapter$RecyclerViewHolder$$ViewBinder when the constructor calls
     * ButterKnife.bind. Field names and types must match that binder.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_pinglun)
        RelativeLayout rl_pinglun;
        @Bind(R.id.rl_dianzan)
        RelativeLayout rl_dianzan;
        @Bind(R.id.rl_collection)
        RelativeLayout rl_collection;
        @Bind(R.id.rl_jcvideo)
        CardView rl_jcvideo;
        @Bind(R.id.ll_personalinfo)
        LinearLayout ll_personalinfo;
        @Bind(R.id.ll_shareto)
        LinearLayout ll_shareto;
        @Bind(R.id.ll_transfer)
        LinearLayout ll_transfer;
        @Bind(R.id.tv_username)
        TextView tv_username;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_quanzi)
        TextView tv_quanzi;//圈子

        @Bind(R.id.tv_transfer_title)
        TextView tv_transfer_title;//转发标题
        @Bind(R.id.tv_transfer_content)
        TextView tv_transfer_content;//转发内容

        @Bind(R.id.tv_pinglunCount)
        TextView tv_pinglunCount;//评论数
        @Bind(R.id.tv_dianzanCount)
        TextView tv_dianzanCount;//点赞数

        @Bind(R.id.iv_headimage)
        ImageView iv_headimage;//头像
        @Bind(R.id.iv_memebership)
        ImageView iv_memebership;//会员标识
        @Bind(R.id.iv_pinglun)
        ImageView iv_pinglun;
        @Bind(R.id.iv_transfer_image)
        ImageView iv_transfer_image;//转发图片
        @Bind(R.id.iv_delete)
        ImageView iv_delete;//删除
        @Bind(R.id.iv_dianzan)
        ImageView iv_dianzan;//点赞
        @Bind(R.id.iv_shoucang)
        ImageView iv_shoucang;//收藏
        @Bind(R.id.iv_operate)
        ImageView iv_operate;//操作
        @Bind(R.id.iv_totopicon)
        ImageView iv_totopicon;
        @Bind(R.id.iv_video_thumb)
        ImageView iv_video_thumb;//视频
        @Bind(R.id.iv_guanzhu)
        ImageView iv_guanzhu;//关注图标

        @Bind(R.id.ll_oneImage)
        LinearLayout ll_oneImage;
        @Bind(R.id.iv_oneImage)
        ImageView iv_oneImage;
        @Bind(R.id.iv_oneImage1)
        ImageView iv_oneImage1;
        @Bind(R.id.ll_twoImage)
        LinearLayout ll_twoImage;
        @Bind(R.id.iv_twoImage1)
        ImageView iv_twoImage1;
        @Bind(R.id.iv_twoImage2)
        ImageView iv_twoImage2;
        @Bind(R.id.ll_threeImage)
        LinearLayout ll_threeImage;
        @Bind(R.id.iv_threeImage1)
        ImageView iv_threeImage1;
        @Bind(R.id.iv_threeImage2)
        ImageView iv_threeImage2;
        @Bind(R.id.iv_threeImage3)
        ImageView iv_threeImage3;
        @Bind(R.id.tv_imageCount)
        TextView tv_imageCount;
        @Bind(R.id.ll_topic)
        LinearLayout ll_topic;
        @Bind(R.id.tv_topicname)
        TextView tv_topicname;
        @Bind(R.id.rl_strategy)
        CardView rl_strategy;
        @Bind(R.id.iv_strategy)
        ImageView iv_strategy;
        @Bind(R.id.tv_strategy)
        TextView tv_strategy;
        @Bind(R.id.tv_seconds)
        TextView tv_seconds;
        @Bind(R.id.layout_image)
        View layout_image;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            // Runs after super, so itemView is set. It fills every @Bind field, or fails if an id
            // is missing from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only wraps the header view; onBindViewHolder never fills it.
         */
        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
