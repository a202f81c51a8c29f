/*
 * Serves one of three item lists to a list widget, chosen once by the typeId passed to the
 * constructor. A typeId of 1 selects the trainer list, 2 the pilot list, and any other value the
 * other list. getCount, getItem and getView all branch on typeId the same way, so only the
 * matching list has to be set through its setter before the adapter is attached. Each row shows an
 * icon loaded with Glide and a type-and-grade text.
 */
package com.example.admin.flycenterpro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.PLEXManagerModel;

import java.util.List;

public class PLEXManagerAdapter extends BaseAdapter {

    private Activity context;
    private LayoutInflater layoutInflater = this.layoutInflater;
    private List<PLEXManagerModel.OtherItemsBean> otherItemsBeans;
    private List<PLEXManagerModel.TrainerItemsBean> trainerItemsBeans;
    private List<PLEXManagerModel.PilotItemsBean> pilotItemsBeans;
    /**
     * Fixed for the adapter's lifetime. For example, both 0 and 3 fall through to otherItemsBeans.
     */
    private int typeId;

    public PLEXManagerAdapter(Activity context,int typeId) {
        // The inflater is created from the Activity, which also serves as Glide's context in
        // getView.
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.typeId=typeId;
    }

    public void setTrainerItemsBeans(List<PLEXManagerModel.TrainerItemsBean> trainerItemsBeans){
        this.trainerItemsBeans = trainerItemsBeans;
    }

    public void setPilotItemsBeans(List<PLEXManagerModel.PilotItemsBean> pilotItemsBeans) {
        this.pilotItemsBeans = pilotItemsBeans;
    }

    public void setOtherItemsBeans(List<PLEXManagerModel.OtherItemsBean> otherItemsBeans) {
        this.otherItemsBeans = otherItemsBeans;
    }

    @Override
    public int getCount() {
        // A typeId of 1 gives the trainer size, 2 the pilot size, and anything else the other
        // size. The lists that are not selected are never read here, so they may stay null.
        return typeId==1?trainerItemsBeans.size():typeId==2?pilotItemsBeans.size():otherItemsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Uses the same three-way choice as getCount, so a position is valid for the returned
        // list.
        return typeId==1?trainerItemsBeans.get(position):typeId==2?pilotItemsBeans.get(position):otherItemsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only new rows are inflated and get their two child views cached in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_list_plex_manager, null);
            viewHolder.iv_jixing_icon = (ImageView) convertView.findViewById(R.id.iv_jixing_icon);
            viewHolder.tv_circleName = (TextView) convertView.findViewById(R.id.tv_circleName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The same branching as getCount means the position always indexes the list whose size was
        // reported. The icon and the text come from the same item.
        if (typeId==1){
            Glide.with(context).load(trainerItemsBeans.get(position).getIcon()).into(viewHolder.iv_jixing_icon);
            viewHolder.tv_circleName.setText(trainerItemsBeans.get(position).getTypeAndGrade());
        }else if (typeId==2){
            Glide.with(context).load(pilotItemsBeans.get(position).getIcon()).into(viewHolder.iv_jixing_icon);
            viewHolder.tv_circleName.setText(pilotItemsBeans.get(position).getTypeAndGrade());
        }else {
            Glide.with(context).load(otherItemsBeans.get(position).getIcon()).into(viewHolder.iv_jixing_icon);
            viewHolder.tv_circleName.setText(otherItemsBeans.get(position).getTypeAndGrade());
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_jixing_icon;
        TextView tv_circleName;
    }

    public interface Callback{
        void callbackDelete(int position);
    }
}
