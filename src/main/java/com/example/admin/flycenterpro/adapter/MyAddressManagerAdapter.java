/*
 * Lists shipping addresses in a ListView in one of two modes, chosen by confirmCome at
 * construction. In the order-confirm mode the operation row is hidden, and the default address
 * gets a red HTML prefix before the joined address. Otherwise the plain address shows with the
 * edit and delete buttons and a default toggle. The toggle's icon, text, colour and click action
 * depend on whether the item is the default. Each button click reaches the OnOrderClickListener as
 * edit, delete or set-default, together with the row position.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnOrderClickListener;
import com.example.admin.flycenterpro.model.ShoppingAddressManagerModel;

import java.util.List;

public class MyAddressManagerAdapter extends BaseAdapter {

    private Context mContent;
    private List<ShoppingAddressManagerModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;
    private OnOrderClickListener listener;
    /**
     * Fixed for the adapter's lifetime; getView checks it on every row to pick between the two
     * display modes.
     */
    boolean confirmCome;

    public MyAddressManagerAdapter(Context context, List<ShoppingAddressManagerModel.ItemsBean> mData, OnOrderClickListener listener,boolean confirmCome){
        this.mContent=context;
        this.mData=mData;
        layoutInflater=LayoutInflater.from(context);
        this.listener=listener;
        this.confirmCome=confirmCome;//判断是否是订单确认界面过来
    }

    public List<ShoppingAddressManagerModel.ItemsBean> getmData() {
        return mData;
    }

    /**
     * Swaps the list without notifying. RefershData does the same and also calls
     * notifyDataSetChanged.
     */
    public void setmData(List<ShoppingAddressManagerModel.ItemsBean> mData) {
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
        // Views are looked up only when a fresh row is inflated; recycled rows take the cached
        // holder from the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.list_item_addressmanager,null,false);
            holder.tv_edit= (TextView) convertView.findViewById(R.id.tv_edit);
            holder.tv_delete= (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_address=(TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_phonenumber=(TextView) convertView.findViewById(R.id.tv_phonenumber);
            holder.rb_setdefault=(TextView)convertView.findViewById(R.id.rb_setdefault);
            holder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
            holder.ll_operate=(LinearLayout)convertView.findViewById(R.id.ll_operate);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        ShoppingAddressManagerModel.ItemsBean item=mData.get(position);
        holder.tv_name.setText(item.getReceiveUserName());
        holder.tv_phonenumber.setText(item.getReceiveUserPhone());
        final ViewHolder finalHolder = holder;
        if(confirmCome){//订单确认界面
            holder.ll_operate.setVisibility(View.GONE);
            // A value of "1" marks the default address. The address joins province, city, county
            // and street with single spaces, and Html.fromHtml renders the font tag so that only
            // the prefix turns red.
            if(item.getYNSetDefault().toLowerCase().equals("1")){//是否默认地址
                String highlighted="<font color='#ee252b'>[默认地址]</font>";
                holder.tv_address.setText(Html.fromHtml(highlighted+item.getProvinceName()+" "+item.getCityName()+" "+item.getCountyName()+" "+item.getReceiveAddress()));
            }else{
                holder.tv_address.setText(item.getProvinceName()+" "+item.getCityName()+" "+item.getCountyName()+" "+item.getReceiveAddress());
            }
        }else{
            holder.tv_address.setText(item.getProvinceName()+" "+item.getCityName()+" "+item.getCountyName()+" "+item.getReceiveAddress());
            holder.ll_operate.setVisibility(View.VISIBLE);
            if(item.getYNSetDefault().toLowerCase().equals("1")){//是否默认地址
                Drawable img = mContent.getResources().getDrawable(R.mipmap.icon_morendizhixq);
                // setCompoundDrawables draws nothing without bounds, so the drawable is first
                // sized to its minimum width and height.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                holder.rb_setdefault.setText("默认地址");
                holder.rb_setdefault.setCompoundDrawables(img, null, null, null);
                // Clearing the listener matters because a recycled row may still carry a
                // set-default listener for another position. With it cleared, tapping the current
                // default does nothing.
                holder.rb_setdefault.setOnClickListener(null);
                finalHolder.rb_setdefault.setTextColor(mContent.getResources().getColor(R.color.buy_red));
            }else{
                Drawable img = mContent.getResources().getDrawable(R.mipmap.icon_sheweimorenxq);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                holder.rb_setdefault.setCompoundDrawables(img, null, null, null);
                holder.rb_setdefault.setText("设为默认");
                // Only non-default rows get a set-default action, bound to this row's position.
                holder.rb_setdefault.setOnClickListener(new MyOneListener(position,"setDefault"));
                finalHolder.rb_setdefault.setTextColor(mContent.getResources().getColor(R.color.main_font_black));
            }
            // Listeners are created anew on each bind in this mode, so the captured position
            // always matches the row being shown.
            holder.tv_edit.setOnClickListener(new MyOneListener(position,"edit"));
            holder.tv_delete.setOnClickListener(new MyOneListener(position,"delete"));
        }

        return convertView;
    }

    /**
     * Replaces the list and asks the ListView to redraw, both in one call.
     */
    public void RefershData(List<ShoppingAddressManagerModel.ItemsBean> list){
        mData=list;
        this.notifyDataSetChanged();
    }

    class ViewHolder{
        private TextView tv_edit;
        private TextView tv_delete;
        private TextView tv_address;
        private TextView tv_phonenumber;
        private TextView rb_setdefault;
        private TextView tv_name;
        private LinearLayout ll_operate;
    }

    private class MyOneListener implements View.OnClickListener {
        int position;
        String type;
        public MyOneListener(int position,String type){
            this.position=position;
            this.type=type;
        }
        @Override
        public void onClick(View v) {
            // The type string picks which callback receives the position: edit goes to the first,
            // delete to the second and setDefault to the third. Any other string is ignored.
            if(type.equals("edit")){
                listener.onItemOneClick(position);
            }else if(type.equals("delete")){
                listener.onItemTwoClick(position);
            }else if(type.equals("setDefault")){
                listener.onItemThreeClick(position);
            }
        }
    }
}
