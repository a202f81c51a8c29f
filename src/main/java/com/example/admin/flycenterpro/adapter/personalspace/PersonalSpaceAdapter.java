/*
 * Binds a list of personal-space posts to the rows of a list view and turns taps on a row into
 * callbacks or network calls. getView reuses rows through a Holder kept in each row's tag, and
 * fills the row from one ItemsBean. A row is either an original post with up to three picture
 * slots, or a video cover, or a forwarded-post card. MyListen carries a position and an action
 * code, and its onClick either forwards to the OnCircleSpaceListener or runs followCancel.
 * followCancel posts the follow toggle to the server, and refreshFollowData then copies the new
 * state onto every post by the same author and redraws the list.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.admin.flycenterpro.view.GlideRoundTransform;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSpaceAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Backing list for getCount, getItem and getView. Positions index straight into it, and
     * refreshFollowData edits its items in place.
     */
    private List<PersonalSpaceModel.ItemsBean> mData;
    private LayoutInflater inflater;
    /**
     * Item bound by the latest getView call. It is overwritten on each call, so it only means the
     * current row while that call is running.
     */
    PersonalSpaceModel.ItemsBean itemsBean;
    boolean isMine;
    /**
     * Id of the signed-in user. The value "0" makes like and follow clicks show a login prompt. It
     * is compared with each post's author to hide the follow button, and it is sent as
     * userId_admin in followCancel.
     */
    private String userid;
    /**
     * Receives every click that MyListen does not handle itself, keyed by the row position.
     */
    OnCircleSpaceListener listener;
    /**
     * Holder of the row being bound. Like itemsBean, it is reassigned at the start of every
     * getView.
     */
    Holder holder;
    private RequestOptions mOptions;
    ArrayList<String> picList;
    private int srcWidth;
    private int srcHeight;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 666:
                    if (srcWidth > srcHeight) {
                        holder.iv_oneImage1.setVisibility(View.GONE);
                        holder.iv_oneImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(itemsBean.getYuanPicItems().get(0)).into(holder.iv_oneImage);
                    } else {
                        holder.iv_oneImage1.setVisibility(View.VISIBLE);
                        holder.iv_oneImage.setVisibility(View.GONE);
                        Glide.with(context).load(itemsBean.getYuanPicItems().get(0)).into(holder.iv_oneImage1);
                    }
                    break;
            }
        }
    };

    //下载第一张图片以获取其尺寸，再通知handler选择横图或竖图控件
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(itemsBean.getYuanPicItems().get(0));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap image = BitmapFactory.decodeStream(is);
                srcWidth = image.getWidth();
                srcHeight = image.getHeight();
                handler.sendEmptyMessage(666);
                image.recycle();
                is.close();
                conn.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Takes the LayoutInflater from the given activity so rows inflate with its theme. The flags
     * and user id are only stored here for later binds and clicks.
     */
    public PersonalSpaceAdapter(Activity context, List<PersonalSpaceModel.ItemsBean> mData, boolean isMine, String userid, OnCircleSpaceListener listener, boolean isCircle) {
        this.context = context;
        this.mData = mData;
        inflater = LayoutInflater.from(this.context);
        this.isMine = isMine;
        this.userid = userid;
        this.listener = listener;
        this.isCircle = isCircle;
    }

    /**
     * Only swaps the list reference. The view redraws with the new data only after
     * notifyDataSetChanged is called.
     */
    public void setmData(List<PersonalSpaceModel.ItemsBean> mData) {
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
        // The row id is just the position, so ids are not stable across list changes.
        return position;
    }

    /**
     * Set once by the constructor.
     */
    boolean isCircle;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = null;
        // A fresh row is inflated and all its child views are looked up once into a Holder stored
        // as the tag. A recycled row gets its Holder back from the tag, so every field must be
        // reset below or it keeps the previous post's state.
        if (convertView == null) {
            // Passing a null parent means the layout params of the item's root are not applied
            // from a parent.
            convertView = inflater.inflate(R.layout.item_pesonalspace, null);
            holder = new Holder();
            holder.iv_video_thumb = (ImageView) convertView.findViewById(R.id.iv_video_thumb);
            holder.ll_personalinfo = (LinearLayout) convertView.findViewById(R.id.ll_personalinfo);
            holder.ll_shareto = (LinearLayout) convertView.findViewById(R.id.ll_shareto);
            holder.ll_transfer = (LinearLayout) convertView.findViewById(R.id.ll_transfer);
            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_quanzi = (TextView) convertView.findViewById(R.id.tv_quanzi);
            holder.tv_transfer_title = (TextView) convertView.findViewById(R.id.tv_transfer_title);
            holder.tv_transfer_content = (TextView) convertView.findViewById(R.id.tv_transfer_content);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            holder.iv_memebership = (ImageView) convertView.findViewById(R.id.iv_memebership);
            holder.iv_pinglun = (ImageView) convertView.findViewById(R.id.iv_pinglun);
            holder.iv_transfer_image = (ImageView) convertView.findViewById(R.id.iv_transfer_image);
            holder.iv_dianzan = (ImageView) convertView.findViewById(R.id.iv_dianzan);
            holder.iv_shoucang = (ImageView) convertView.findViewById(R.id.iv_shoucang);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.rl_pinglun = (RelativeLayout) convertView.findViewById(R.id.rl_pinglun);
            holder.rl_dianzan = (RelativeLayout) convertView.findViewById(R.id.rl_dianzan);
            holder.rl_collection = (RelativeLayout) convertView.findViewById(R.id.rl_collection);
            holder.rl_jcvideo = (CardView) convertView.findViewById(R.id.rl_jcvideo);
            holder.rl_strategy = (CardView) convertView.findViewById(R.id.rl_strategy);
            holder.tv_strategy = (TextView) convertView.findViewById(R.id.tv_strategy);
            holder.iv_strategy = (ImageView) convertView.findViewById(R.id.iv_strategy);
            holder.tv_seconds = (TextView) convertView.findViewById(R.id.tv_seconds);
            holder.tv_pinglunCount = (TextView) convertView.findViewById(R.id.tv_pinglunCount);
            holder.tv_dianzanCount = (TextView) convertView.findViewById(R.id.tv_dianzanCount);
            holder.iv_operate = (ImageView) convertView.findViewById(R.id.iv_operate);
            holder.iv_totopicon = (ImageView) convertView.findViewById(R.id.iv_totopicon);
            holder.iv_guanzhu = (ImageView) convertView.findViewById(R.id.iv_guanzhu);
            holder.ll_oneImage = (LinearLayout) convertView.findViewById(R.id.ll_oneImage);
            holder.iv_oneImage = (ImageView) convertView.findViewById(R.id.iv_oneImage);
            holder.iv_oneImage1 = (ImageView) convertView.findViewById(R.id.iv_oneImage1);
            holder.ll_twoImage = (LinearLayout) convertView.findViewById(R.id.ll_twoImage);
            holder.iv_twoImage1 = (ImageView) convertView.findViewById(R.id.iv_twoImage1);
            holder.iv_twoImage2 = (ImageView) convertView.findViewById(R.id.iv_twoImage2);
            holder.ll_threeImage = (LinearLayout) convertView.findViewById(R.id.ll_threeImage);
            holder.iv_threeImage1 = (ImageView) convertView.findViewById(R.id.iv_threeImage1);
            holder.iv_threeImage2 = (ImageView) convertView.findViewById(R.id.iv_threeImage2);
            holder.iv_threeImage3 = (ImageView) convertView.findViewById(R.id.iv_threeImage3);
            holder.layout_image = convertView.findViewById(R.id.layout_image);
            holder.tv_imageCount = (TextView) convertView.findViewById(R.id.tv_imageCount);
            holder.tv_topicname = (TextView) convertView.findViewById(R.id.tv_topicname);
            holder.ll_topic = (LinearLayout) convertView.findViewById(R.id.ll_topic);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv_transfer_title.getPaint().setFakeBoldText(true);
        // The operate icon uses action code 0, which MyListen routes to onDeleteClick.
        holder.iv_operate.setOnClickListener(new MyListen(position, 0));
        if (position >= 0) {
            itemsBean = mData.get(position);
            // The strategy card is hidden first so a recycled row does not keep it. The loop below
            // shows it only when a module entry matches.
            holder.rl_strategy.setVisibility(View.GONE);
            //判断是否存在该动态属于哪个板块
            for (int j = 0; j < itemsBean.getQuanitems().size(); j++) {
                // Only entries whose module equals "板块" are checked. The first one whose name
                // contains "攻略" shows the card with the post title and cover picture, and then
                // stops the loop. Every other entry hides it again.
                if (itemsBean.getQuanitems().get(j).getCircleModule().equals("板块")) {
                    String name = itemsBean.getQuanitems().get(j).getQun_name();
                    if (name.contains("攻略")) {
                        holder.rl_strategy.setVisibility(View.VISIBLE);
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
            //加载头像
            Glide.with(context).load(itemsBean.getUser_touxing()).into(holder.iv_headimage);
            //加载成长会员
            if (itemsBean.getOpenMemberState().equals("生效中")) {
                if (itemsBean.getOpenMemberType().equals("入门级会员")) {
                    holder.iv_memebership.setVisibility(View.VISIBLE);
                    holder.iv_memebership.setImageResource(R.mipmap.icon_kongjianxiao_hyrm_xq);
                } else {
                    holder.iv_memebership.setVisibility(View.VISIBLE);
                    holder.iv_memebership.setImageResource(R.mipmap.icon_fxq_bs_xq);
                }
            } else {
                holder.iv_memebership.setVisibility(View.GONE);
            }
            holder.tv_username.setText(itemsBean.getUserName());
            holder.tv_time.setText(itemsBean.getTime());
            // Comment counts are capped for display. For example, 150 shows "99+", 5 shows "5",
            // and 0 hides the label.
            if (itemsBean.getPinglunCount() > 99) {
                holder.tv_pinglunCount.setVisibility(View.VISIBLE);
                holder.tv_pinglunCount.setText("99+");
            } else {
                if (itemsBean.getPinglunCount() > 0) {
                    holder.tv_pinglunCount.setVisibility(View.VISIBLE);
                    holder.tv_pinglunCount.setText(itemsBean.getPinglunCount() + "");
                } else {
                    holder.tv_pinglunCount.setVisibility(View.GONE);
                }
            }
            // Same capping as comments: above 99 shows "99+", 1 to 99 shows the number, and 0 or
            // less hides it.
            if (itemsBean.getDianzanCount() > 99) {
                holder.tv_dianzanCount.setVisibility(View.VISIBLE);
                holder.tv_dianzanCount.setText("99+");
            } else {
                if (itemsBean.getDianzanCount() > 0) {
                    holder.tv_dianzanCount.setVisibility(View.VISIBLE);
                    holder.tv_dianzanCount.setText(itemsBean.getDianzanCount() + "");
                } else {
                    holder.tv_dianzanCount.setVisibility(View.GONE);
                }
            }
            //动态内容
            if (itemsBean.getYN_zhuanfa().toLowerCase().equals("no")) {
                holder.ll_transfer.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(itemsBean.getXXcontent());
                // An empty video URL selects the picture layout. getVideoUrl must be non-null
                // here, since equals is called on it directly.
                if (itemsBean.getVideoUrl().equals("")) {
                    holder.rl_jcvideo.setVisibility(View.GONE);
                    //然后朋友圈里面的图片
                    if (itemsBean.getYuanPicItems() == null || itemsBean.getYuanPicItems().size() == 0) {
                        //没有图片则隐藏图片布局
                        holder.layout_image.setVisibility(View.GONE);
                    } else {
                        // One of the three picture layouts is picked by count, and the other two
                        // are hidden.
                        holder.layout_image.setVisibility(View.VISIBLE);
                        //根据图片数量选择布局
                        if (itemsBean.getYuanPicItems().size() == 1) {
                            //只有当图片数量为1的时候才会使用到图片尺寸
                            holder.ll_oneImage.setVisibility(View.VISIBLE);
                            holder.ll_twoImage.setVisibility(View.GONE);
                            holder.ll_threeImage.setVisibility(View.GONE);
                            // Holds options that skip Glide's memory cache. They are stored in the
                            // field only.
                            mOptions = new RequestOptions().skipMemoryCache(true);
                            // The holder field is overwritten on every getView call, so the async
                            // callback keeps its own reference to the row that asked for the
                            // image. Without it, a late result would land in whichever row was
                            // bound last. Any load still pending for this row is cleared first,
                            // so a recycled row never receives the previous post's image.
                            final Holder currentHolder = holder;
                            if (currentHolder.oneImageTarget != null) {
                                Glide.with(context).clear(currentHolder.oneImageTarget);
                            }
                            // The image is loaded as a Bitmap into a SimpleTarget rather than an
                            // ImageView, so its size can be read before choosing a view. The
                            // target is kept on the holder so the next bind of this row can clear
                            // it.
                            currentHolder.oneImageTarget = Glide.with(context).asBitmap().load(itemsBean.getYuanPicItems().get(0)).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap bmp = resource;
                                    if (!bmp.equals("")) {
                                        // Only a strictly wider image goes to iv_oneImage. For
                                        // example, 800x600 goes there, while 600x800 or a square
                                        // 500x500 goes to iv_oneImage1.
                                        if (bmp.getWidth() > bmp.getHeight()) {
                                            currentHolder.iv_oneImage1.setVisibility(View.GONE);
                                            currentHolder.iv_oneImage.setVisibility(View.VISIBLE);
                                            currentHolder.iv_oneImage.setImageBitmap(bmp);
                                        } else {
                                            currentHolder.iv_oneImage1.setVisibility(View.VISIBLE);
                                            currentHolder.iv_oneImage.setVisibility(View.GONE);
                                            currentHolder.iv_oneImage1.setImageBitmap(bmp);
                                        }
                                    }
                                }
                            });
                        } else if (itemsBean.getYuanPicItems().size() == 2) {
                            // Exactly two pictures fill the two-slot layout, in list order.
                            holder.ll_oneImage.setVisibility(View.GONE);
                            holder.ll_twoImage.setVisibility(View.VISIBLE);
                            holder.ll_threeImage.setVisibility(View.GONE);
                            Glide.with(context).load(itemsBean.getYuanPicItems().get(0)).into(holder.iv_twoImage1);
                            Glide.with(context).load(itemsBean.getYuanPicItems().get(1)).into(holder.iv_twoImage2);
                        } else {
                            // Three or more pictures use the first three URLs. Any beyond the
                            // third appear only through the count label.
                            holder.ll_oneImage.setVisibility(View.GONE);
                            holder.ll_twoImage.setVisibility(View.GONE);
                            holder.ll_threeImage.setVisibility(View.VISIBLE);
                            Glide.with(context).load(itemsBean.getYuanPicItems().get(0)).into(holder.iv_threeImage1);
                            Glide.with(context).load(itemsBean.getYuanPicItems().get(1)).into(holder.iv_threeImage2);
                            Glide.with(context).load(itemsBean.getYuanPicItems().get(2)).into(holder.iv_threeImage3);
                            // The label shows the total count, for example 5 pictures gives "5图".
                            // With exactly 3 it is hidden.
                            if (itemsBean.getYuanPicItems().size() > 3) {
                                holder.tv_imageCount.setVisibility(View.VISIBLE);
                                holder.tv_imageCount.setText(itemsBean.getYuanPicItems().size() + "图");
                            } else {
                                holder.tv_imageCount.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    //是否有视频
                    holder.layout_image.setVisibility(View.GONE);
                    // The video card replaces the picture block. The duration label shows only for
                    // a non-empty duration string.
                    holder.rl_jcvideo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(itemsBean.getVideoDuration())) {
                        holder.tv_seconds.setVisibility(View.VISIBLE);
                        holder.tv_seconds.setText(itemsBean.getVideoDuration());
                    } else {
                        holder.tv_seconds.setVisibility(View.GONE);
                    }
                    //设置视频预览
                    Glide.with(context)
                            .load(itemsBean.getVideoPicUrl())
                            .apply(new RequestOptions().transform(new GlideRoundTransform(context)))
                            .into(holder.iv_video_thumb);
                }
            } else {
                //转发
                holder.rl_jcvideo.setVisibility(View.GONE);
                // A forwarded post hides both the video card and the picture block, and shows the
                // transfer card.
                holder.layout_image.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.VISIBLE);
                // The forwarder's own remark goes in tv_content, and only when it is non-null and
                // non-empty.
                if ((itemsBean.getShareGanyan() != null) && (!itemsBean.getShareGanyan().equals(""))) {
                    holder.tv_content.setVisibility(View.VISIBLE);
                    holder.tv_content.setText(itemsBean.getShareGanyan());
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }
                // Fills the transfer card's title, summary and thumbnail from the same item.
                NoData(itemsBean, holder);
                //跳转
                holder.ll_transfer.setOnClickListener(new MyListen(position, 2));
            }
            //点赞
            if(itemsBean.getDZChushiState() != null){
                // The like icon reflects the initial state: "no" in any case shows the not-liked
                // icon, and any other value shows the liked icon.
                if (itemsBean.getDZChushiState().toLowerCase().equals("no")) {
                    holder.iv_dianzan.setImageResource(R.mipmap.icon_wdzxq);
                } else {
                    holder.iv_dianzan.setImageResource(R.mipmap.icon_ydzxq);
                }
            }
            // Action code 1 is the like toggle. isCancel tells the listener which way the tap
            // goes.
            MyListen listen = new MyListen(position, 1);
            String dianzanState = itemsBean.getDZChushiState();
            if (dianzanState != null) {
               if (dianzanState.toLowerCase().equals("no")) {
                    // Not yet liked, so the tap adds a like. Any other state marks an existing
                    // like, and the tap passes true to cancel it.
                    listen.isCancel(false);
                } else {
                    listen.isCancel(true);
                }
                holder.rl_dianzan.setOnClickListener(listen);
            }
            // Default collect handler with isCancel false. It is replaced further down when the
            // item has a collect state.
            holder.rl_collection.setOnClickListener(new MyListen(position, 7));

            // Tapping the avatar uses code 6. The picture views use codes 10, 11 and 12 for the
            // first, second and third slot, and both single-image views report 10.
            holder.iv_headimage.setOnClickListener(new MyListen(position, 6));
            holder.iv_oneImage.setOnClickListener(new MyListen(position, 10));
            holder.iv_oneImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_twoImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_twoImage2.setOnClickListener(new MyListen(position, 11));
            holder.iv_threeImage1.setOnClickListener(new MyListen(position, 10));
            holder.iv_threeImage2.setOnClickListener(new MyListen(position, 11));
            holder.iv_threeImage3.setOnClickListener(new MyListen(position, 12));

            //收藏
            String shoucangState = itemsBean.getSCChushiState();
            // Same pattern as likes: "no" in any case means the tap adds to the collection, and
            // any other state means it removes.
            if (shoucangState != null) {
                listen = new MyListen(position, 7);
                if (shoucangState.toLowerCase().equals("no")) {
                    listen.isCancel(false);
                } else {
                    listen.isCancel(true);
                }
                holder.rl_collection.setOnClickListener(listen);
            }
            // Tapping the video cover uses code 8, which routes to onVideoClick.
            holder.iv_video_thumb.setOnClickListener(new MyListen(position, 8));
            //关注取消关注 需要区分是否是本人 如果是本人则隐藏
            if (userid.equals("" + itemsBean.getUser_id())) {
                // The post's author is the signed-in user, so the follow button is hidden for
                // their own posts.
                holder.iv_guanzhu.setVisibility(View.GONE);
            } else {
                holder.iv_guanzhu.setVisibility(View.VISIBLE);
                // Both "YesGZ" and "HXGZ" count as followed and show the followed icon. Every
                // other value shows the follow icon.
                if (itemsBean.getConcernState().equals("YesGZ") || itemsBean.getConcernState().equals("HXGZ")) {
                    holder.iv_guanzhu.setImageResource(R.mipmap.icon_ygzxq);
                } else {
                    holder.iv_guanzhu.setImageResource(R.mipmap.icon_gzxq);
                }
            }
            // Code 9 runs followCancel after the login check in MyListen.
            holder.iv_guanzhu.setOnClickListener(new MyListen(position, 9));
        }
        return convertView;


    }

    /**
     * 关注或取消关注
     */
    public void followCancel(final int position) {
        // Sends the post author's id as userId and the signed-in user as userId_admin. The server
        // decides the resulting follow state.
        String url = StringUtils.FOLLOWCANCELPERSON + "?userId=" + mData.get(position).getUser_id() + "&userId_admin=" + userid;
        // The request runs asynchronously, and the row is updated only from onResponse.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a status of 200 updates local data. The returned GZstate is lowercased
                    // before refreshFollowData compares it.
                    if (jsonObject.getInt("status") == 200) {
                        refreshFollowData(position, jsonObject.getString("GZstate").toLowerCase());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新关注状态
     */
    public void refreshFollowData(int position, String state) {
        //更新同一用户所有动态的关注状态
        for (int i = 0; i < mData.size(); i++) {
            // Every post whose author matches the author at position gets the new state, so all of
            // that user's rows update together.
            if (mData.get(position).getUser_id() == mData.get(i).getUser_id()) {
                // The state is compared in lower case and then stored in the mixed-case form
                // getView checks. For example, "YesGZ" becomes "yesgz" and is stored as "YesGZ",
                // while an unknown value is stored as "NoGZ".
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
        // Redraws all rows so each follow icon reads the updated concern state.
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one row, created once per inflated view and reused through the view
     * tag.
     */
    class Holder {
        LinearLayout ll_personalinfo;
        LinearLayout ll_shareto;
        LinearLayout ll_transfer;
        LinearLayout ll_topic;
        TextView tv_username;
        TextView tv_time;
        TextView tv_content;
        TextView tv_quanzi;
        TextView tv_transfer_title;
        TextView tv_transfer_content;
        TextView tv_seconds;
        TextView tv_pinglunCount;
        TextView tv_dianzanCount;
        TextView tv_strategy;
        TextView tv_topicname;
        TextView tv_imageCount;
        ImageView iv_headimage;
        ImageView iv_pinglun;
        ImageView iv_video_thumb;
        ImageView iv_transfer_image;
        ImageView iv_dianzan;
        ImageView iv_shoucang;
        ImageView iv_delete;
        ImageView iv_memebership;
        ImageView iv_strategy;
        ImageView iv_operate;
        ImageView iv_totopicon;
        ImageView iv_guanzhu;
        CardView rl_jcvideo;
        CardView rl_strategy;
        LinearLayout ll_oneImage;
        LinearLayout ll_twoImage;
        LinearLayout ll_threeImage;

        ImageView iv_oneImage;
        ImageView iv_oneImage1;
        ImageView iv_twoImage1;
        ImageView iv_twoImage2;
        ImageView iv_threeImage1;
        ImageView iv_threeImage2;
        ImageView iv_threeImage3;
        View layout_image;
        /**
         * Pending single-image bitmap load for this row. getView clears it before starting a new
         * load on the same row.
         */
        SimpleTarget<Bitmap> oneImageTarget;

        RelativeLayout rl_pinglun;
        RelativeLayout rl_dianzan;
        RelativeLayout rl_collection;
    }

    //转发内容的标题、内容和图片
    private void NoData(PersonalSpaceModel.ItemsBean itemsBean, Holder holder) {
        //标题
        if ((itemsBean.getTitle() != null) && !itemsBean.getTitle().equals("")) {
            // Title priority is the post title, then the text content, then "[视频]" when a video
            // URL exists, otherwise "[图片]".
            holder.tv_transfer_title.setText(itemsBean.getTitle());
        } else {
            if ((itemsBean.getXXcontent() != null) && (!itemsBean.getXXcontent().equals(""))) {
                // Content up to 50 characters is used whole. Longer content is cut with
                // substring(0, 49), so an 80-character text keeps its first 49 characters.
                if (itemsBean.getXXcontent().length() <= 50) {
                    holder.tv_transfer_title.setText(itemsBean.getXXcontent());
                } else {
                    // This also writes the summary view, but the content section below sets
                    // tv_transfer_content again on every call.
                    holder.tv_transfer_content.setText(itemsBean.getXXcontent().substring(0, 49));
                    holder.tv_transfer_title.setText(itemsBean.getXXcontent().substring(0, 49));
                }
            } else {
                if ((itemsBean.getVideoUrl() != null) && (!itemsBean.getVideoUrl().equals(""))) {
                    holder.tv_transfer_title.setText("[视频]");
                } else {
                    holder.tv_transfer_title.setText("[图片]");
                }
            }
        }
        //内容
        if ((itemsBean.getXXcontent() != null) && (!itemsBean.getXXcontent().equals(""))) {
            // The summary follows the same rules as the title fallback: the text up to 50
            // characters or its first 49, else a video or picture tag.
            if (itemsBean.getXXcontent().length() <= 50) {
                holder.tv_transfer_content.setText(itemsBean.getXXcontent());
            } else {
                holder.tv_transfer_content.setText(itemsBean.getXXcontent().substring(0, 49));
            }
        } else {
            if ((itemsBean.getVideoUrl() != null) && (!itemsBean.getVideoUrl().equals(""))) {
                holder.tv_transfer_content.setText("[视频]");
            } else {
                holder.tv_transfer_content.setText("[图片]");
            }
        }
        //图片
        //首先判断是否是视频
        if ((itemsBean.getVideoPicUrl() != null) && (!itemsBean.getVideoPicUrl().equals(""))) {
            // The thumbnail prefers the video cover, then the first picture, and falls back to the
            // default image. Picasso shows the same default as a placeholder while loading.
            Picasso.with(context).load(itemsBean.getVideoPicUrl())
                    .placeholder(R.mipmap.grkj_tupian_mor)
                    .into(holder.iv_transfer_image);
        } else {
            // A null or empty picture list sets the default image directly, with no network load.
            if ((itemsBean.getYuanPicItems() == null) || (itemsBean.getYuanPicItems().size() == 0)) {
                //没有图片则显示默认图
                holder.iv_transfer_image.setImageResource(R.mipmap.grkj_tupian_mor);
            } else {
                Picasso.with(context).load(itemsBean.getYuanPicItems().get(0))
                        .placeholder(R.mipmap.grkj_tupian_mor)
                        .into(holder.iv_transfer_image);
            }
        }
    }


    /**
     * Click handler for one row element. mark picks the action and position picks the item in
     * mData.
     */
    private class MyListen implements View.OnClickListener {
        /**
         * isCancel is used only by the like and collect codes, and topicId only by code 14.
         */
        int position;
        int mark;
        boolean isCancel;
        View view;
        int topicId;

        /**
         * With this constructor, isCancel stays false until the isCancel setter is called.
         */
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

        /**
         * Lets getView set the toggle direction after choosing the action code.
         */
        public void isCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }

        @Override
        public void onClick(View v) {
            // Codes 2 and 3 both open the link handler. Code 4 is comments, 5 is the circle name,
            // 6 is the avatar, 7 is collect and 8 is video.
            if (mark == 0) {
                listener.onDeleteClick(position);
            } else if (mark == 1) {
                // A user id of "0" means no one is signed in, so a login prompt appears instead of
                // sending the like.
                if (userid.equals("0")) {
                    MethodUtils.loginTip(context);
                } else {
                    listener.onGoodClick(position, isCancel);
                }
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
                if (userid.equals("0")) {
                    MethodUtils.loginTip(context);
                } else {
                    //关注或取消关注
                    followCancel(position);
                }
            } else if (mark == 10 || mark == 11 || mark == 12) {
                // The image callbacks receive the slot code 10, 11 or 12 and the tapped view.
                listener.onImageClick(position, mark, v);
            } else if (mark == 14){
                // Code 14 opens the topic detail screen directly, passing topicId as the "topicId"
                // extra.
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("topicId", topicId);
                context.startActivity(intent);
            }
            else {
                // Any code not matched above falls through to onItemClick.
                listener.onItemClick(position);
            }

        }
    }
}
