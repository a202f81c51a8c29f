package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.MyJifenRuleModel;

import java.util.List;

/**
 * 积分规则: one row per rule, with the action and the points it earns.
 */
public class MyJiFenRuleAdapter extends BaseAdapter {
    private Context mContent;
    private List<MyJifenRuleModel.ItemsBean> mData;
    private LayoutInflater layoutInflater;

    /**
     * No list is taken here; until setmData is called the list shows no rows.
     */
    public MyJiFenRuleAdapter(Context context) {
        this.mContent = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify; the owner sets the adapter on its list after this call.
     */
    public void setmData(List<MyJifenRuleModel.ItemsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_my_ji_fen_rule_adapter, null);
            holder.tv_ruleName = (TextView) view.findViewById(R.id.tv_ruleName);
            holder.tv_ruleJifen = (TextView) view.findViewById(R.id.tv_ruleJifen);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyJifenRuleModel.ItemsBean bean = mData.get(i);
        holder.tv_ruleName.setText(bean.getJifen_name());
        holder.tv_ruleJifen.setText(String.valueOf(bean.getJifen_num()));
        return view;
    }

    class ViewHolder {
        private TextView tv_ruleName;//规则
        private TextView tv_ruleJifen;//积分
    }
}
