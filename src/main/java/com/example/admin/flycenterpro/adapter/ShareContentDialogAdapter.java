package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;

import java.util.List;

/**
 * Head pictures of the chosen forward targets in the share dialog. Each entry is written by the
 * forward screen as "kind.url.id" (kind is "group" or "private"); the picture url is the part
 * between the first and the last dot. An empty entry shows the default head.
 */
public class ShareContentDialogAdapter extends BaseAdapter {
    private Context mContent;
    private List<String> mData;
    private LayoutInflater layoutInflater;

    public ShareContentDialogAdapter(Context context, List<String> list) {
        this.mContent = context;
        this.mData = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_share_content_dialog_adapter, parent, false);
            holder.iv_headimage = (ImageView) convertView.findViewById(R.id.iv_headimage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContent).load(headUrl(mData.get(position)))
                .apply(new RequestOptions().placeholder(R.drawable.mine_login).error(R.drawable.mine_login).circleCrop())
                .into(holder.iv_headimage);
        return convertView;
    }

    /**
     * "private.http://a.b/c.png.12" gives "http://a.b/c.png". An entry without two dots is taken as
     * the url itself; an empty entry gives null.
     */
    private String headUrl(String entry) {
        if (TextUtils.isEmpty(entry)) {
            return null;
        }
        int first = entry.indexOf(".");
        int last = entry.lastIndexOf(".");
        if (first < 0 || last <= first) {
            return entry;
        }
        return entry.substring(first + 1, last);
    }

    class ViewHolder {
        ImageView iv_headimage;
    }
}
