/*
 * Binds a list of circle entries from PersonalSpaceDetailModel to rows of the item_circlepop
 * layout, each showing the circle's name, notice, picture and a join-state image. getView reuses
 * row views through a ViewHolder kept in the view tag. It then refills every field and re-attaches
 * the click listener for the current position, because a recycled row may have shown another
 * entry. A click on the join-state image first checks the userid given to the constructor. It then
 * opens CircleApplyToActivity for an entry whose YN_AddState is "no", shows a toast for a joined
 * one, or calls MethodUtils.loginTip.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceDetailModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCirclePopAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<PersonalSpaceDetailModel.ItemsBean.QuanitemsBean> addressList;
    private Activity context;
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * The list reference itself is kept, so later changes to that list show up on the next
     * getView. userid must not be null, since the click handler calls equals on it without a
     * check.
     */
    public SelectCirclePopAdapter(Activity context, List<PersonalSpaceDetailModel.ItemsBean.QuanitemsBean> addressList, String userid) {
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
        // The id is just the position, so an entry's id shifts when items before it are added or
        // removed.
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
        Glide.with(context).load(addressList.get(position).getQun_pic()).into(viewHolder.iv_circleImage);

        // The comparison ignores case, so "No" and "NO" also count as not joined, and any other
        // value shows the joined image. getYN_AddState must not return null here, since
        // toLowerCase is called on it.
        if (addressList.get(position).getYN_AddState().toLowerCase().equals("no")){
            viewHolder.isJiaru.setImageResource(R.mipmap.faixan_anniu_jiaru);
        }else {
            viewHolder.isJiaru.setImageResource(R.mipmap.anniu_yijiaru);
        }

        // A new listener is set on every bind and captures this call's position. It reads the
        // entry again at click time, so the click acts on whatever entry the list holds there at
        // that moment.
        viewHolder.isJiaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!userid.equals("") && !userid.equals("0")){
                    if (addressList.get(position).getYN_AddState().toLowerCase().equals("no")) {
                        //没有加入
                        Intent intent = new Intent(context, CircleApplyToActivity.class);
                        intent.putExtra("status",1);
                        // Qunid is turned into text by string concatenation, so the activity
                        // receives groupId as a String, alongside status 1.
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
