/*
 * Shows the user's advice entries in a ListView with the question, title, time, reply and reply
 * time. When type is 1, each row also gets a button that expands or collapses the reply block and
 * swaps its icon to match. For any other type the button is hidden. Rows reuse inflated views
 * through a ViewHolder kept in each view's tag.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.MyAdviceModel;

import java.util.List;

public class MyAdviceAdapter extends BaseAdapter {

    private Context mContent;
    private List<MyAdviceModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    /**
     * Shared by all rows, so it records only the most recent toggle made in any row.
     */
    boolean isColl=false;
    private int type;//为1时显示查看回复按钮

    public MyAdviceAdapter(Context context, List<MyAdviceModel.ItemsBean> mData, int type){
        this.mContent=context;
        this.mData=mData;
        layoutInflater=LayoutInflater.from(context);
        this.type=type;

    }

    /**
     * Replaces the list reference only; the ListView redraws only after a notify call.
     */
    public void setmData(List<MyAdviceModel.ItemsBean> mData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The layout and its child views are resolved once per new row and cached in the tag
        // holder.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.listitem_advice,null);
            holder.iv_seeRepeat= (ImageView) convertView.findViewById(R.id.iv_seeRepeat);
            holder.tv_zixunContent=(TextView)convertView.findViewById(R.id.tv_zixunContent);
            holder.tv_zixunTitle=(TextView)convertView.findViewById(R.id.tv_zixunTitle);
            holder.tv_zixunTime=(TextView)convertView.findViewById(R.id.tv_zixunTime);
            holder.rl_repeat=(RelativeLayout)convertView.findViewById(R.id.rl_repeat);
            holder.tv_repeatContent=(TextView)convertView.findViewById(R.id.tv_repeatContent);
            holder.tv_repeatTime=(TextView)convertView.findViewById(R.id.tv_repeatTime);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        MyAdviceModel.ItemsBean item=mData.get(position);
        holder.tv_zixunContent.setText(item.getZx_content());
        holder.tv_zixunTitle.setText(item.getTitle());
        holder.tv_zixunTime.setText(item.getZx_time());
        // The reply text is bound on every row. For type 1 it is collapsed on bind and then
        // changes through the toggle button.
        holder.tv_repeatContent.setText(item.getZx_answer());
        holder.tv_repeatTime.setText(item.getHf_time());

        if(type==1){
            holder.iv_seeRepeat.setVisibility(View.VISIBLE);
            holder.iv_seeRepeat.setImageResource(R.mipmap.grzx_wdzx_ckhf);
            // Every type 1 bind collapses the reply and resets the icon, so a recycled row never
            // shows a former row's expanded state. An expanded reply is therefore not kept when
            // its row scrolls away.
            holder.rl_repeat.setVisibility(View.GONE);
            final ViewHolder finalHolder = holder;
            holder.iv_seeRepeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's visibility itself holds the toggle state. Anything other than
                    // VISIBLE expands the reply and switches to the collapse icon, while VISIBLE
                    // collapses it and restores the see-reply icon.
                    if(finalHolder.rl_repeat.getVisibility()!=View.VISIBLE){
                        finalHolder.iv_seeRepeat.setImageResource(R.mipmap.grzx_wdzx_sq);
                        finalHolder.rl_repeat.setVisibility(View.VISIBLE);
                        isColl=true;
                    }else{
                        finalHolder.iv_seeRepeat.setImageResource(R.mipmap.grzx_wdzx_ckhf);
                        finalHolder.rl_repeat.setVisibility(View.GONE);
                        isColl=false;
                    }
                }
            });

        }else{
            // For other types only the button is hidden; the reply block keeps whatever visibility
            // the layout gives it.
            holder.iv_seeRepeat.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        private ImageView iv_seeRepeat;
        private TextView tv_zixunContent;
        private TextView tv_zixunTitle;
        private TextView tv_zixunTime;
        private RelativeLayout rl_repeat;
        private TextView tv_repeatContent;
        private TextView tv_repeatTime;

    }

}
