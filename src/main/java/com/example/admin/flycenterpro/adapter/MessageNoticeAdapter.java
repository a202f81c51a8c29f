/*
 * Feeds a ListView with message notices, one row per list element. getView inflates the row layout
 * only when there is no view to recycle and caches the child views in a ViewHolder stored as the
 * view's tag. It then fills the sender name, avatar, time, title and optional content. The sender
 * area is clickable only when the item allows it, and a click passes the row position to the
 * OnPendingClickListener.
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
import com.example.admin.flycenterpro.eventbus.MessageNoticeModel;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;

import java.util.List;

public class MessageNoticeAdapter extends BaseAdapter {

    Context context;
    List<MessageNoticeModel.ItemsBean> list;
    OnPendingClickListener listener;

    public MessageNoticeAdapter(Context context,List<MessageNoticeModel.ItemsBean> list,OnPendingClickListener listener){
        this.context=context;
        this.list=list;
        this.listener=listener;
    }

    /**
     * Replaces the list reference without notifying. Callers call notifyDataSetChanged themselves
     * so that getCount and getView read the new list.
     */
    public void setList(List<MessageNoticeModel.ItemsBean> list){
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once. Recycled rows reuse the holder from the tag and skip these
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_notice, null);
            holder = new ViewHolder();

            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            holder.tv_pinglunContent = (TextView) convertView.findViewById(R.id.tv_pinglunContent);
            holder.tv_refuseReason = (TextView) convertView.findViewById(R.id.tv_refuseReason);
            holder.ll_personalinfo= (LinearLayout) convertView.findViewById(R.id.ll_personalinfo);
            // Padding is set once per inflated row, and recycled rows keep it without resetting.
            holder.tv_pinglunContent.setPadding(0,0,10,30);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(position>=0){

            holder.tv_username.setText(list.get(position).getNicheng());
            Glide.with(context).load(list.get(position).getTouxiang()).into(holder.iv_headimage);
            holder.tv_time.setText(list.get(position).getMsgTime());
            holder.tv_pinglunContent.setText(list.get(position).getMsgTitle());
            // The content line shows only for non-empty text. Both branches set visibility because
            // a recycled row may still hold the previous row's state.
            if(!TextUtils.isEmpty(list.get(position).getMsgContent())){
                holder.tv_refuseReason.setVisibility(View.VISIBLE);
                holder.tv_refuseReason.setText(list.get(position).getMsgContent());
            }else{
                holder.tv_refuseReason.setVisibility(View.GONE);
            }
            // The flag matches "yes" in any letter case. For other values the old listener is
            // removed and clicks are disabled, because a recycled row could otherwise keep a
            // listener bound to another position.
            if(list.get(position).getTxYNClickable().toLowerCase().equals("yes")){
                holder.ll_personalinfo.setOnClickListener(new MyListen(position,0));
            }else{
                holder.ll_personalinfo.setOnClickListener(null);
                holder.ll_personalinfo.setClickable(false);
            }
        }

        return convertView;
    }

    private class ViewHolder{
        TextView tv_username;
        TextView tv_time;
        ImageView iv_headimage;
        TextView tv_pinglunContent;
        TextView tv_refuseReason;
        LinearLayout ll_personalinfo;
    }

    private class MyListen implements View.OnClickListener{
        int position;
        int type;
        public MyListen(int position,int type){
            this.position=position;
            this.type=type;
        }
        @Override
        public void onClick(View v) {
            // Both type values forward the same call and pass the type along, so the receiver
            // tells them apart; any other type does nothing. getView only creates listeners of
            // type 0.
            switch (type){
                case 0:
                    listener.onItemOneClick(position,type);
                    break;
                case 1:
                    listener.onItemOneClick(position,type);
                    break;

            }
        }
    }

}
