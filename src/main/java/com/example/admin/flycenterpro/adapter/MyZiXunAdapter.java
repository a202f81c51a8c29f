/*
 * Shows one of two news lists, chosen by the isAuto flag. setData and setAutoData each replace
 * their own list, set the flag and redraw. getCount, getItem and getView all branch on the same
 * flag, so they always read the same list. The list not chosen is kept but stays hidden until its
 * setter is called again. getView copies the four shown fields from whichever bean type is current
 * into locals and binds them with shared code. It also gives the type label a click listener that
 * reports the row position to the OnJoinGroupListener passed at construction.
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
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.model.HomePagerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页资讯: the news of the home page, either the hand-picked list (setData) or the automatic one
 * (setAutoData); the list set last is shown. Each row shows picture, title, time and the news
 * type; a tap on the type goes to the listener with the row position, which indexes the list on
 * screen.
 */
public class MyZiXunAdapter extends BaseAdapter {
    private Context mContent;
    private LayoutInflater layoutInflater;
    private OnJoinGroupListener listener;
    /**
     * Both lists start empty, so the adapter shows no rows until a setter is called.
     */
    private List<HomePagerModel.ItemsBean.NewsFxzxBean> mData = new ArrayList<>();
    private List<HomePagerModel.ItemsBean.AutomaticNewsFxzxBean> mAutoData = new ArrayList<>();
    /**
     * true while the automatic list is the one on screen.
     */
    private boolean isAuto = false;

    public MyZiXunAdapter(Context context, OnJoinGroupListener listener) {
        this.mContent = context;
        this.listener = listener;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Shows the hand-picked news. A null list shows no rows.
     */
    public void setData(List<HomePagerModel.ItemsBean.NewsFxzxBean> data) {
        this.mData = data == null ? new ArrayList<HomePagerModel.ItemsBean.NewsFxzxBean>() : data;
        // The flag is set before notifying, so the redraw that follows already counts and reads
        // the new list. For example, setData with 3 items after setAutoData with 5 makes getCount
        // return 3.
        this.isAuto = false;
        notifyDataSetChanged();
    }

    /**
     * Shows the automatic news. A null list shows no rows.
     */
    public void setAutoData(List<HomePagerModel.ItemsBean.AutomaticNewsFxzxBean> autoData) {
        this.mAutoData = autoData == null ? new ArrayList<HomePagerModel.ItemsBean.AutomaticNewsFxzxBean>() : autoData;
        this.isAuto = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // This must branch on the same flag as getItem and getView, or a position could index the
        // other, shorter list.
        return isAuto ? mAutoData.size() : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return isAuto ? mAutoData.get(position) : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_my_zi_xun_adapter, null);
            holder.iv_zixunPic = (ImageView) convertView.findViewById(R.id.iv_zixunPic);
            holder.tv_zixunTitle = (TextView) convertView.findViewById(R.id.tv_zixunTitle);
            holder.tv_zixunTime = (TextView) convertView.findViewById(R.id.tv_zixunTime);
            holder.tv_zixunType = (TextView) convertView.findViewById(R.id.tv_zixunType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The two bean types offer the same four getters but are used here as separate types.
        // Their values are copied into these locals so that one block of code binds both.
        String name;
        String picpath;
        String time;
        String typeName;
        if (isAuto) {
            HomePagerModel.ItemsBean.AutomaticNewsFxzxBean bean = mAutoData.get(position);
            name = bean.getName();
            picpath = bean.getPicpath();
            time = bean.getTime();
            typeName = bean.getTypeName();
        } else {
            HomePagerModel.ItemsBean.NewsFxzxBean bean = mData.get(position);
            name = bean.getName();
            picpath = bean.getPicpath();
            time = bean.getTime();
            typeName = bean.getTypeName();
        }
        holder.tv_zixunTitle.setText(name);
        holder.tv_zixunTime.setText(time);
        holder.tv_zixunType.setText(typeName);
        Glide.with(mContent).load(picpath)
                .apply(new RequestOptions().placeholder(R.drawable.default_error).error(R.drawable.default_error))
                .into(holder.iv_zixunPic);
        // The listener is replaced on every bind because the row may be recycled. The final
        // position captured here replaces the one from the row's previous item, so a tap reports
        // the row as it is now shown.
        holder.tv_zixunType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap on the type label does nothing.
                if (listener != null) {
                    listener.onItemJoinClick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_zixunPic;//资讯图片
        private TextView tv_zixunTitle;//资讯标题
        private TextView tv_zixunTime;//发布时间
        private TextView tv_zixunType;//资讯类型
    }
}
