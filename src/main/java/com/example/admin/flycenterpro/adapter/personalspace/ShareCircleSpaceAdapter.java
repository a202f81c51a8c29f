/*
 * Lists share targets from ShareSpaceCircleModel with a name, a picture and a checkbox, in either
 * a normal or a select-all mode. A row's state is the isSelection flag, flipped for any position
 * listed in cancel, so toggling a row just adds or removes its position there. A checkbox click
 * also writes the row's ID and name into the static lists of ShareToInfoModel and
 * CreateGroupModel; drawing rows only sets the boxes. When share is false, row 0 shows
 * iv_defaultChecked in place of its checkbox.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.personalspace.ShareSpaceCircleModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareCircleSpaceAdapter extends BaseAdapter {

  boolean isSelection = false;//是否是全选状态
  private Context context;
  private List<ShareSpaceCircleModel.ItemsBean> allCities;
  /**
   * Positions, as decimal strings, whose state is the opposite of isSelection. Each position
   * appears at most once, because a click removes it when it is already present.
   */
  public  List<String> cancel = new ArrayList<>();//选中状态与全选状态相反的位置
  public  List<String> cancel1 = new ArrayList<>();
  private LayoutInflater inflater;

  /**
   * When false, row 0 has its checkbox hidden, so that row cannot be toggled from this list.
   */
  boolean share;
  public ShareCircleSpaceAdapter(Context context, List<ShareSpaceCircleModel.ItemsBean> allCities, boolean share) {
    this.context = context;
    this.allCities = allCities;
    this.share = share;
    inflater = LayoutInflater.from(this.context);
  }

  /**
   * Only stores the flag, so visible rows change when getView runs again. cancel is kept as it is,
   * so earlier toggles now act as exceptions to the new mode.
   */
  public void setIs_checkAll(boolean isSele) {
    this.isSelection = isSele;
  }

  @Override
  public int getCount() {
    return allCities.size();
  }

  @Override
  public Object getItem(int position) {
    return allCities.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public View getView(final int position, View convertView, ViewGroup parent) {
    final Holder holder;
    if(convertView == null) {
      convertView = inflater.inflate(R.layout.item_sharecircle_list, null);
      holder = new Holder();
      holder.letter = (TextView) convertView.findViewById(R.id.tv_letter);
      holder.name = (TextView) convertView.findViewById(R.id.tv_name);
      holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
      holder.cb_isChecked = (CheckBox) convertView.findViewById(R.id.cb_isChecked);
      holder.iv_identy = (ImageView) convertView.findViewById(R.id.iv_identy);
      holder.iv_defaultChecked = (ImageView) convertView.findViewById(R.id.iv_defaultChecked);
      convertView.setTag(holder);
    }else {
      holder = (Holder) convertView.getTag();
    }

    if (position>=0){
      holder.name.setText(allCities.get(position).getName());
      Glide.with(context).load(allCities.get(position).getPicpath()).into(holder.iv_headimage);

      if (position==0&&share==false){
        holder.iv_defaultChecked.setVisibility(View.VISIBLE);
        holder.cb_isChecked.setVisibility(View.GONE);
      }else {
        holder.iv_defaultChecked.setVisibility(View.GONE);
        holder.cb_isChecked.setVisibility(View.VISIBLE);
      }
      MethodUtils.expandViewTouchDelegate(holder.cb_isChecked, 20, 20, 100, 100);
      holder.cb_isChecked.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // A CheckBox toggles itself before its click listener runs, so isChecked below already
          // holds the new state. Example: with isSelection false, tapping row 3 puts "3" in cancel
          // and the box reads checked. A second tap removes "3" and the box reads unchecked.
          if(!cancel.contains(position+"")) {
            cancel.add(position+"");
          }else{
            cancel.remove(position+"");
          }

          int id = allCities.get(position).getID();
          if (holder.cb_isChecked.isChecked()) {
            if (position==0){
              if (allCities.get(position).getName().equals("个人空间")){
                ShareToInfoModel.userSpaceId = id+"";
              }else {
                ShareToInfoModel.useridarray.add(id + "");
              }
            }else {
              ShareToInfoModel.useridarray.add(id + "");
            }
            ShareToInfoModel.usernamearray.add(allCities.get(position).getName());
            // CreateGroupModel receives the ID for every row, even row 0 named "个人空间", whose ID
            // ShareToInfoModel keeps in userSpaceId instead.
            CreateGroupModel.useridarray.add(id+"");

          } else {
            if (position==0){
              if (allCities.get(position).getName().equals("个人空间")){
                ShareToInfoModel.userSpaceId = "";
              }else {
                ShareToInfoModel.useridarray.remove(id + "");
              }
            }else {
              ShareToInfoModel.useridarray.remove(id + "");
            }
            ShareToInfoModel.usernamearray.remove(allCities.get(position).getName());
            CreateGroupModel.useridarray.remove(id+"");
          }
        }
      });

      // setChecked does not fire the click listener, so this restore changes only what the box
      // shows. In select-all mode, drawing rows adds nothing to the static lists.
      if (isSelection){
        holder.cb_isChecked.setChecked(true);
        for (int i = 0;i<cancel.size();i++){
          if (Integer.parseInt(cancel.get(i))==position){
            holder.cb_isChecked.setChecked(false);
          }
        }
      }else {
        holder.cb_isChecked.setChecked(false);
        for (int i = 0;i<cancel.size();i++){
          if (Integer.parseInt(cancel.get(i))==position){
            holder.cb_isChecked.setChecked(true);
          }
        }
      }
    }

    return convertView;
  }

  class Holder{
    TextView letter;
    TextView name;
    ImageView iv_headimage, iv_identy, iv_defaultChecked;
    CheckBox cb_isChecked;
  }
}
