/*
 * Adapter over a list of cart entries, with three callback interfaces for count changes, checking
 * and group editing, each addressed by group and child positions. getCount and getItem index the
 * list passed to the constructor or to setmData. getView inflates a row and caches its five child
 * views in the tag, and on reuse it returns the row as it is. setmData only swaps the reference,
 * so the widget must be notified separately.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.ShoppingCartModel;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    /**
     * Must be non-null before the adapter is attached, since getCount reads its size.
     */
    private List<ShoppingCartModel.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    public ShoppingCartAdapter(Context context, List<ShoppingCartModel.DataBean> data) {
        this.data=data;
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }
    public void setmData(List<ShoppingCartModel.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and tagged with a holder. A recycled row already carries its
        // holder in the tag.
        if (convertView==null){
            ViewHolder holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.shoppingcar_item,null);
            holder.iv_shoptype=convertView.findViewById(R.id.iv_shoptype);
            holder.iv_goods_image=convertView.findViewById(R.id.iv_goods_image);
            holder.tv_goodsname=convertView.findViewById(R.id.tv_goodsname);
            holder.tv_shopname=convertView.findViewById(R.id.tv_shopname);
            holder.tv_goodsguige=convertView.findViewById(R.id.tv_goodsguige);
            convertView.setTag(holder);
        }else {
            ViewHolder holder=(ViewHolder) convertView.getTag();
        }
        return convertView;
    }
    /**
     * Holds one row's two images and three text views, found once at inflate time.
     */
    class ViewHolder{
        private ImageView iv_shoptype;
        private ImageView iv_goods_image;
        private TextView tv_shopname;
        private TextView tv_goodsname;
        private TextView tv_goodsguige;
    }

    /**
     * The count callbacks receive the group and child positions, the view showing the count, and
     * the current checked state. childDelete needs only the two positions.
     */
    public interface ModifyCountInterface {
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);
        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);
        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * Group checks take only the group position. Child checks take both positions and the new
     * state.
     */
    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * Reports which group was switched into editing.
     */
    public interface GroupEditorListener {
        void groupEditor(int groupPosition);
    }
}
