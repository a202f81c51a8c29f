/*
 * Binds search results of personal-space posts into list rows showing a title, the author name, a
 * time, a cover image and an avatar. Taps on the author area and on the post area go to the
 * supplied OnPendingClickListener, together with the row position. Rows are recycled through a
 * ViewHolder stored in the view tag, so every bind resets both images and rebinds both listeners.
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
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.example.admin.flycenterpro.view.GlideRoundTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FlyCircleSearchAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalSpaceModel.ItemsBean> data;
    private LayoutInflater inflater;
    /**
     * Receives onItemOneClick for the author area and onItemTwoClick for the post area; it must be
     * non-null before any row is clicked.
     */
    private OnPendingClickListener listener;

    public FlyCircleSearchAdapter(Context context, List<PersonalSpaceModel.ItemsBean> data, OnPendingClickListener mListener) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.listener = mListener;
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the caller must do
     * that for the list to redraw.
     */
    public void setData(List<PersonalSpaceModel.ItemsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listitem_circle_search, null);
            holder.iv_luntan = (ImageView) convertView.findViewById(R.id.iv_luntan);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.iv_touxiang = (CircleImageView) convertView.findViewById(R.id.iv_touxiang);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
            holder.ll_personalinfo = (LinearLayout) convertView.findViewById(R.id.ll_personalinfo);
            holder.ll_model = (LinearLayout) convertView.findViewById(R.id.ll_model);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PersonalSpaceModel.ItemsBean itemsBean = data.get(position);
        holder.tv_title.setText(itemsBean.getTitle());
        holder.tv_type.setText(itemsBean.getUserName());
        holder.tv_time.setText(itemsBean.getTime());

        // A null or empty picture list falls back to the fixed default image; otherwise only the
        // first picture is shown, rounded, with a placeholder until it loads.
        if (itemsBean.getPicitems() == null || itemsBean.getPicitems().size() == 0) {
            // 没有图片时显示默认图
            Glide.with(context).load(StringUtils.HOMECIRCLENOPICSHOW).into(holder.iv_luntan);

        } else {
            Glide.with(context).load(itemsBean.getPicitems().get(0).getPath()).apply(new RequestOptions().transform(new GlideRoundTransform(context)).placeholder(R.drawable.shouye_lunbo)).into(holder.iv_luntan);
        }
        // An empty avatar URL cancels any Picasso request still pending for this recycled view and
        // clears its drawable, so an earlier row's avatar cannot appear here or arrive late.
        if (!itemsBean.getUser_touxing().equals("")) {
            Picasso.with(context).load(itemsBean.getUser_touxing()).into(holder.iv_touxiang);
        } else {
            Picasso.with(context).cancelRequest(holder.iv_touxiang);
            holder.iv_touxiang.setImageDrawable(null);
        }
        // Listeners are replaced on each bind so they report the position of the row shown now,
        // not the row the view was first created for.
        holder.ll_personalinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemOneClick(position, 0);
            }
        });
        holder.ll_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemTwoClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_luntan;
        private ImageView iv_touxiang;
        private TextView tv_pinglun;
        private LinearLayout ll_personalinfo, ll_model;
        private TextView tv_type, tv_title;
        private TextView tv_time;
    }
}
