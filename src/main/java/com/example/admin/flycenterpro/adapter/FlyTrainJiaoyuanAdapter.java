/*
 * Shows a list of JiaoyuanItemsBean entries as rows of name, text and photo from layout_jiaoyuan4,
 * recycling rows through a tagged holder. setList swaps the backing list without notifying, so the
 * view reflects the new list only on the next redraw or notify call.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.FlyTrainingDetailInfo;

import java.util.List;

public class FlyTrainJiaoyuanAdapter extends BaseAdapter {

    Context context;
    /**
     * Must be non-null, because getCount, getItem and getView all read it directly.
     */
    List<FlyTrainingDetailInfo.ItemsBean.JiaoyuanItemsBean> list;

    public  FlyTrainJiaoyuanAdapter(Context context, List<FlyTrainingDetailInfo.ItemsBean.JiaoyuanItemsBean> list){
        this.context=context;
        this.list=list;
    }

    public void setList(List<FlyTrainingDetailInfo.ItemsBean.JiaoyuanItemsBean> lists){
        this.list=lists;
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

        ViewHolder viewHolder=null;
        // Only a freshly inflated row runs the three findViewById lookups. A recycled row gets its
        // holder back from its tag.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_jiaoyuan4,null);
            viewHolder=new ViewHolder();
            viewHolder.tv_jyname=(TextView)convertView.findViewById(R.id.tv_jyname);
            viewHolder.tv_jyintro=(TextView)convertView.findViewById(R.id.tv_jyintro);
            viewHolder.iv_jyphoto=(ImageView)convertView.findViewById(R.id.iv_jyphoto);

            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        // Every call rewrites all three views, so a recycled row shows nothing left over from its
        // earlier item. Glide loads the picture path into the image view.
        viewHolder.tv_jyname.setText(list.get(position).getPic_name());
        viewHolder.tv_jyintro.setText(list.get(position).getPic_content());
        Glide.with(context).load(list.get(position).getPic_path()).into(viewHolder.iv_jyphoto);

        return convertView;
    }

    private class ViewHolder{
        TextView tv_jyname,tv_jyintro;
        ImageView iv_jyphoto;
    }
}
