/*
 * Shows circle entries from PersonalSpaceModel as item_circlepop rows with name, notice,
 * Glide-loaded picture and a join-state image picked from YN_AddState. Views are recycled through
 * a ViewHolder stored in the row's tag, and every bind refills all fields and replaces the click
 * listener so nothing from a previous entry remains. The join-state image acts as a button. With a
 * usable userid it either opens CircleApplyToActivity for a circle not yet joined or shows a toast
 * saying it is already joined; otherwise it calls MethodUtils.loginTip.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCirclePopitemAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<PersonalSpaceModel.ItemsBean.QuanitemsBean> addressList;
    private Activity context;
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Stores the list reference, not a copy, so edits to it appear on the next redraw. userid must
     * be non-null, because onClick calls equals on it directly.
     */
    public SelectCirclePopitemAdapter(Activity context, List<PersonalSpaceModel.ItemsBean.QuanitemsBean> addressList, String userid) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.addressList = addressList;
        this.userid=userid;
    }

    @Override
    public int getCount() {
        return addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id depends on where it sits in the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.item_circlepop,null);
            viewHolder.tv_circleName = (TextView) convertView.findViewById(R.id.tv_circleName);
            viewHolder.iv_circleImage = (ImageView) convertView.findViewById(R.id.iv_circleImage);
            viewHolder.tv_circleContent = (TextView) convertView.findViewById(R.id.tv_circleContent);
            viewHolder.isJiaru = (ImageView) convertView.findViewById(R.id.isJiaru);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_circleName.setText(addressList.get(position).getQun_name());
        viewHolder.tv_circleContent.setText(addressList.get(position).getQun_notice());

        if (!TextUtils.isEmpty(addressList.get(position).getQun_pic())){


        }

        // Runs on every bind, so a reused ImageView gets a fresh request for this entry's picture
        // instead of keeping the previous one.
        Glide.with(context).load(addressList.get(position).getQun_pic()).into(viewHolder.iv_circleImage);

        // Only a YN_AddState equal to "no", ignoring case, shows the join image; every other value
        // shows the joined image. A null state would fail at toLowerCase.
        if (addressList.get(position).getYN_AddState().toLowerCase().equals("no")){
            viewHolder.isJiaru.setImageResource(R.mipmap.faixan_anniu_jiaru);
        }else {
            viewHolder.isJiaru.setImageResource(R.mipmap.anniu_yijiaru);
        }

        viewHolder.isJiaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The userid test runs before the join state is looked at, so an empty or "0"
                // userid always leads to MethodUtils.loginTip.
                if (!userid.equals("") && !userid.equals("0")){
                    if (addressList.get(position).getYN_AddState().toLowerCase().equals("no")) {
                        //没有加入
                        Intent intent = new Intent(context, CircleApplyToActivity.class);
                        intent.putExtra("status",1);
                        // The id goes over as text built by concatenation, with status fixed at 1.
                        intent.putExtra("groupId",addressList.get(position).getQunid()+"");
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToast(context, "您已经加入该圈子了");
                    }
                }else {
                    MethodUtils.loginTip(context);
                }

            }
        });
        return convertView;
    }
    class ViewHolder {
        TextView tv_circleName,tv_circleContent;
        ImageView iv_circleImage,isJiaru;
    }
    public interface Callback {
        void callbackDelete(int position);
    }
    private String userid;
}
