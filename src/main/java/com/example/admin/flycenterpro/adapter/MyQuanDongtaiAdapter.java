/*
 * Shows circle posts from the home page model as list rows with a title, a user name, a time, a
 * rounded picture and a round avatar, and reports taps on two areas of a row to an
 * OnPendingClickListener. The list is not passed to the constructor, and getCount, getItem and
 * getView all read that field, so setData must run before the list view asks for a count. Each
 * row's views are found once and cached in a ViewHolder on the tag. Every bind then sets the
 * texts, attaches new click listeners that capture the current position, loads the picture with
 * Glide and loads the avatar with Picasso.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;
import com.example.admin.flycenterpro.model.HomePagerModel;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.example.admin.flycenterpro.view.GlideRoundTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyQuanDongtaiAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    //数据源
    private List<HomePagerModel.ItemsBean.CircleDynamicsBean> data;
    /**
     * Gets the row position on taps; onItemOneClick also gets a second argument, which is 0 here.
     */
    private OnPendingClickListener listener;
    public MyQuanDongtaiAdapter(Context context, OnPendingClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Replaces the list reference without notifying the list view; the caller has to trigger a
     * redraw.
     */
    public void setData(List<HomePagerModel.ItemsBean.CircleDynamicsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            //1.首次去布局找控件
            convertView = inflater.inflate(R.layout.listitem_luntan_shouye, null);
            //存储布局中的控件
            viewHolder = new ViewHolder();
            viewHolder.iv_luntan = (ImageView) convertView.findViewById(R.id.iv_luntan);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.iv_touxiang = (CircleImageView) convertView.findViewById(R.id.iv_touxiang);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
            viewHolder.ll_personalinfo = (LinearLayout) convertView.findViewById(R.id.ll_personalinfo);
            viewHolder.ll_model = (LinearLayout) convertView.findViewById(R.id.ll_model);
            //2.存入tag
            convertView.setTag(viewHolder);
        } else {
            //3.取出
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //4. 给控件具体数据
        HomePagerModel.ItemsBean.CircleDynamicsBean topicdynamics = data.get(position);
        // New listeners on each bind replace those of the row's earlier position, so the position
        // they capture is the one the row now shows.
        viewHolder.ll_personalinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemOneClick(position,0);
            }
        });

        viewHolder.ll_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemTwoClick(position);
            }
        });


        viewHolder.tv_title.setText(topicdynamics.getTitle());
        viewHolder.tv_type.setText(topicdynamics.getUserName());

        viewHolder.tv_time.setText(topicdynamics.getTime());
        // The picture is passed through GlideRoundTransform, and the shouye_lunbo drawable is
        // shown until it loads.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context)).placeholder(R.drawable.shouye_lunbo);
        Glide.with(context).load(topicdynamics.getUser_touxing()).apply(options).into(viewHolder.iv_luntan);
        // With a non-empty URL, Picasso loads the avatar. With an empty one, the row cancels any
        // Picasso request still pending on that avatar view from its earlier position and clears
        // the image, so a recycled row shows no old avatar and no late load lands on it.
        if(!topicdynamics.getUser_touxing().equals(""))Picasso.with(context).load(topicdynamics.getUser_touxing()).into(viewHolder.iv_touxiang);
        else { Picasso.with(context).cancelRequest(viewHolder.iv_touxiang); viewHolder.iv_touxiang.setImageDrawable(null); }

        return convertView;
    }


    class ViewHolder {
        private ImageView iv_luntan;//论坛图片
        private TextView tv_title, tv_type, tv_time, tv_pinglun;
        private LinearLayout ll_personalinfo,ll_model;
        private ImageView iv_touxiang;//头像
    }
}
