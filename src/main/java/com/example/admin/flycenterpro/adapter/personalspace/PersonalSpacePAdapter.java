/*
 * Feeds a ListView of comments on a personal-space post, reusing row views through the Holder kept
 * in each view's tag. Each row shows the commenter's avatar, time and text, plus a delete button
 * when the comment is marked as the viewer's own. The name line is built as HTML: a reply shows
 * "commenter 回复 replied-to user", and an author tag is placed next to whichever side matches the
 * userid given to the constructor. Taps on the row and on delete go to the OnPendingClickListener
 * as onItemOneClick and onItemTwoClick, while avatar taps open PersonalSpaceActivity for that
 * user.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpacePingModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonalSpacePAdapter extends BaseAdapter {

    private List<PersonalSpacePingModel.ItemsBean> allCities;
    private Context context;
    private LayoutInflater inflater;
    OnPendingClickListener listener;
    /**
     * Id compared with each comment's user ids to decide where the author tag goes.
     */
    int userid;


    public PersonalSpacePAdapter(Context context, List<PersonalSpacePingModel.ItemsBean> allCities,
                                 OnPendingClickListener listener, int userId) {
        this.context = context;
        this.allCities = allCities;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        this.userid = userId;
    }

    /**
     * Only swaps the reference; the list redraws after the caller invokes notifyDataSetChanged.
     */
    public void setmData(List<PersonalSpacePingModel.ItemsBean> allCities) {
        this.allCities = allCities;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is built and its views are looked up only when there is no view to reuse; a
        // recycled view brings its Holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spacepinglun_list, null);
            holder = new Holder();
            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_pinglunContent = (TextView) convertView.findViewById(R.id.tv_pinglunContent);
            holder.ll_personalinfo = (LinearLayout) convertView.findViewById(R.id.ll_personalinfo);
            holder.ll_item_city = (LinearLayout) convertView.findViewById(R.id.ll_item_city);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (position >= 0) {
            Picasso.with(context).load(allCities.get(position).getUser_touxiang()).into(holder.iv_headimage);
            holder.tv_time.setText(allCities.get(position).getTime());
            holder.tv_pinglunContent.setText(allCities.get(position).getHfcontent());
            holder.ll_item_city.setOnClickListener(new MyListen(position, 1));
            // The user id is sent as a String extra under "tauserId", built by appending it to an
            // empty string.
            holder.iv_headimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalSpaceActivity.class);
                    intent.putExtra("tauserId", allCities.get(position).getUser_id() + "");
                    context.startActivity(intent);
                }
            });

            // The comparison lowercases the value first, so "No" and "NO" also hide the button;
            // any other value shows it and binds delete as type 0.
            if (allCities.get(position).getYN_MyPinglun().toLowerCase().equals("no")) {
                holder.tv_delete.setVisibility(View.GONE);
            } else { // 有删除按钮
                holder.tv_delete.setVisibility(View.VISIBLE);
                // The listener is attached only in the visible branch; a recycled row that hides
                // the button keeps its old listener, but the button is gone and cannot be tapped.
                holder.tv_delete.setOnClickListener(new MyListen(position, 0));
            }

            // "no" marks a reply to another user, which shows both names; other values mark a
            // top-level comment, which shows only the commenter.
            if (allCities.get(position).getYN_ZhutiePL().toLowerCase().equals("no")) {
                String authorTag = "<font color='#548ade'>    (作者)</font>";
                String replyWord = "<font color='#333333'>            回复    </font>";
                // The checks run in order, so only one side gets the tag. With userid 7: if the
                // commenter's id is 7, the line reads "Name (作者) 回复 Other"; if only the replied-to
                // id is 7, it reads "Name 回复 Other (作者)"; otherwise no tag appears.
                if (userid == allCities.get(position).getUser_id()) {
                    holder.tv_username.setText(Html.fromHtml(allCities.get(position).getUser_name() + authorTag + replyWord + allCities.get(position).getBeihf_userName()));
                } else if (userid == allCities.get(position).getBeihf_userid()) {
                    holder.tv_username.setText(Html.fromHtml(allCities.get(position).getUser_name() + replyWord + allCities.get(position).getBeihf_userName() + authorTag));
                } else {
                    holder.tv_username.setText(Html.fromHtml(allCities.get(position).getUser_name() + replyWord + allCities.get(position).getBeihf_userName()));
                }
            } else {
                // A top-level comment by that user gets the author tag through Html; every other
                // name is set as plain text.
                if (userid == allCities.get(position).getUser_id()) {
                    String authorTag = "<font color='#548ade'>     (作者)</font>";
                    holder.tv_username.setText(Html.fromHtml(allCities.get(position).getUser_name() + authorTag));
                } else {
                    holder.tv_username.setText(allCities.get(position).getUser_name());
                }
            }
        }
        return convertView;
    }

    //---------------------------我的监听--------------------------------------//
    private class MyListen implements View.OnClickListener {

        int type;
        int position;

        public MyListen(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Type 0 is the delete button and type 1 the whole row; the row callback always
            // receives 0 as its second argument.
            if (type == 0) {
                listener.onItemTwoClick(position); // 删除
            } else if (type == 1) {
                listener.onItemOneClick(position, 0);
            }
        }
    }
    //---------------------------我的监听--------------------------------------//

    class Holder {
        TextView tv_time, tv_username, tv_delete, tv_pinglunContent;
        ImageView iv_memebership, iv_headimage;
        LinearLayout ll_personalinfo, ll_item_city;
    }
}
