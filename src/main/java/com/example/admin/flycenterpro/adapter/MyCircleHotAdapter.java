/*
 * Feeds a ListView with up to six circle posts of a company. Each row shows a cover image, title,
 * author name, time, comment count and author avatar. setData has to be called before the list
 * asks for its count, because the list starts unset and getCount reads its size. Images load
 * through Picasso into the cached row views. A tap on a row's personal info area reports the row
 * position to the OnJoinGroupListener.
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

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.model.FlyCompanyDetailModel;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCircleHotAdapter extends BaseAdapter{
    private List<FlyCompanyDetailModel.ItemsBean.CompanyQuandtItemsBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnJoinGroupListener listener;
    /**
     * The data list is not taken here; it arrives later through setData.
     */
    public MyCircleHotAdapter(Context context,OnJoinGroupListener listener){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.listener=listener;
    }

    public void setData(List<FlyCompanyDetailModel.ItemsBean.CompanyQuandtItemsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Caps the row count at six: with 10 posts it returns 6, and with 4 posts it returns 4.
        return data.size()<6?data.size():6;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.listitem_luntan_shouye1,null);
            holder.iv_luntan= (ImageView)convertView.findViewById(R.id.iv_luntan);
            holder.tv_title= (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_type= (TextView) convertView.findViewById(R.id.tv_type);
            holder.iv_touxiang= (CircleImageView) convertView.findViewById(R.id.iv_touxiang);
            holder.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_pinglun= (TextView) convertView.findViewById(R.id.tv_pinglun);
            holder.ll_personalinfo=(LinearLayout)convertView.findViewById(R.id.ll_personalinfo);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        FlyCompanyDetailModel.ItemsBean.CompanyQuandtItemsBean bean=data.get(position);
        // A new listener on each bind keeps the reported position matched to the row that a
        // recycled view now shows.
        holder.ll_personalinfo.setOnClickListener(new MyListen(position));
        holder.tv_title.setText(bean.getTitle());
        holder.tv_type.setText(bean.getUserName());
        holder.tv_time.setText(bean.getTime());
        //圈子相关
        holder.tv_pinglun.setText(bean.getPinglunCount()+"评论");
        // Picasso replaces any earlier request on the same recycled ImageView, so an old cover
        // cannot land on a reused row.
        Picasso.with(context).load(bean.getPath()).into(holder.iv_luntan);
        // The avatar load is skipped for an empty path, since Picasso rejects an empty path; the avatar view is cleared instead.
        if(!bean.getUser_touxing().equals("")) Picasso.with(context).load(bean.getUser_touxing()).into(holder.iv_touxiang);
        else { Picasso.with(context).cancelRequest(holder.iv_touxiang); holder.iv_touxiang.setImageDrawable(null); }

        return convertView;
    }
    class ViewHolder{
        private ImageView iv_luntan;
        private TextView tv_title;
        private TextView tv_type;
        private ImageView iv_touxiang;
        private TextView tv_time;
        private TextView tv_pinglun;
        private LinearLayout ll_personalinfo;
    }

    private class MyListen implements View.OnClickListener{

        int position;

        public MyListen(int position){
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            listener.onItemJoinClick(position);
        }
    }
}
