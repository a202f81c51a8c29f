/*
 * Shows pending messages, each with a sender's nickname, avatar, time and text, plus up to two
 * action images whose look and meaning depend on the item's state and type. getView picks the
 * action layout and attaches a MyListen to each clickable view, carrying the position and a type
 * code. MyListen maps that code to the OnPendingClickListener given to the constructor, so the
 * caller decides what each action does. setList only replaces the list, so the caller has to
 * notify the widget afterwards.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.PendingThingsModel;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;

import java.util.List;

public class PendingThingsAdapter extends BaseAdapter {

    /**
     * Indexed by position in getView. Its size is what getCount reports.
     */
    List<PendingThingsModel.ItemsBean> list;
    /**
     * Receives every action click through MyListen. It must be non-null if any action can be
     * tapped.
     */
    OnPendingClickListener listener;
    Context context;
    public PendingThingsAdapter(Context context, List<PendingThingsModel.ItemsBean> list, OnPendingClickListener listener){
        this.context=context;
        this.list=list;
        this.listener=listener;
    }
    public void setList(List<PendingThingsModel.ItemsBean> lists){
        list=lists;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_pending_things,null);
            holder=new ViewHolder();
            holder.tv_username=convertView.findViewById(R.id.tv_username);
            holder.tv_time=convertView.findViewById(R.id.tv_time);
            holder.iv_headimage=convertView.findViewById(R.id.iv_headimage);
            holder.iv_first=convertView.findViewById(R.id.iv_first);
            holder.iv_second=convertView.findViewById(R.id.iv_second);
            // The first action image's drawable from the layout is saved when the row is inflated.
            // Later binds replace it with other images, and the apply case restores it on a
            // recycled row.
            holder.iv_first_default=holder.iv_first.getDrawable();
            holder.tv_pinglunContent=convertView.findViewById(R.id.tv_pinglunContent);
            holder.ll_personalinfo=convertView.findViewById(R.id.ll_personalinfo);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // All binding happens inside this check. For a negative position the row would be returned
        // unchanged.
        if(position>=0) {
            holder.tv_username.setText(list.get(position).getUsernicheng());
            Glide.with(context).load(list.get(position).getUsertx()).into(holder.iv_headimage);
            holder.tv_time.setText(list.get(position).getMsgtime());
            holder.tv_pinglunContent.setText(list.get(position).getMsgcontent());
            // Code 4 marks a tap on the sender's info area, set on every bind.
            holder.ll_personalinfo.setOnClickListener(new MyListen(position,4));
            // The processed state is checked first, so a processed item shows only the processed
            // image with code 0, whatever its message type. The comparison ignores case, so "YES"
            // matches too. getClState and getMsgtype must return non-null, because toLowerCase is
            // called on them.
            if (list.get(position).getClState().toLowerCase().equals("yes")) {
                holder.iv_first.setVisibility(View.VISIBLE);
                holder.iv_second.setVisibility(View.GONE);
                holder.iv_first.setImageResource(R.mipmap.kongjian_anniu_yichuli);
                holder.iv_first.setOnClickListener(new MyListen(position,0));
            }else if(list.get(position).getMsgtype().toLowerCase().equals("apply")){
                holder.iv_first.setVisibility(View.VISIBLE);
                holder.iv_second.setVisibility(View.VISIBLE);
                holder.iv_first.setImageDrawable(holder.iv_first_default);
                holder.iv_first.setOnClickListener(new MyListen(position,1));
                holder.iv_second.setOnClickListener(new MyListen(position,2));
            }else if(list.get(position).getMsgtype().toLowerCase().equals("invitation")){
                holder.iv_first.setVisibility(View.VISIBLE);
                holder.iv_second.setVisibility(View.GONE);
                holder.iv_first.setImageResource(R.mipmap.kongjian_anniu_sqjr);
                holder.iv_first.setOnClickListener(new MyListen(position,3));
            }else {
                holder.iv_first.setVisibility(View.GONE);
                holder.iv_second.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    private class ViewHolder{
        TextView tv_username;
        TextView tv_time;
        ImageView iv_headimage;
         ImageView iv_first;
         ImageView iv_second;
        Drawable iv_first_default;
        TextView tv_pinglunContent;
        LinearLayout ll_personalinfo;
    }
    /**
     * Ties one position and action code to a click. A new instance is made on every bind and
     * replaces the listener a recycled view had.
     */
    private class MyListen implements View.OnClickListener{
        int position,type;

        public MyListen(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Codes 0, 1, 3 and 4 all go to onItemOneClick with the code, so the receiver can tell
            // them apart. Only code 2 goes to onItemTwoClick, which gets just the position. Any
            // other code does nothing.
            switch (type){
                case 0:
                    listener.onItemOneClick(position, type);
                    break;
                case 1:
                    listener.onItemOneClick(position, type);
                    break;
                case 2:
                    listener.onItemTwoClick(position);
                    break;
                case 3:
                    listener.onItemOneClick(position, type);
                    break;
                case 4:
                    listener.onItemOneClick(position,type);
                    break;

            }
        }
    }
}
