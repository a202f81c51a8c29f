/*
 * Fills one list row per shop item: a Glide-loaded picture, the title, the address and the price,
 * plus two label lines whose wording depends on the shop type string given at construction.
 * getView reuses a LinearLayout convertView together with its tagged ViewHolder; otherwise it
 * inflates the row layout and binds a new holder through ButterKnife. The list can be replaced
 * with setmData, which does not notify the list, or with RefershData, which calls
 * notifyDataSetChanged so the rows are drawn again.
 */
package com.example.admin.flycenterpro.adapter.mallhomeadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.raldetix.mall.model.FlyMallShopModel;

import java.util.List;

public class FlyTryingAdapter extends  BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContent;
    private List<FlyMallShopModel.ItemsBean> mData;
    /**
     * Selects which label set getView writes. It is fixed for the adapter's life and is compared
     * with equals, so it must not be null.
     */
    String shopType;

    public FlyTryingAdapter(Context context, List<FlyMallShopModel.ItemsBean> list, String Type){
        mContent=context;
        mData=list;
        layoutInflater=LayoutInflater.from(context);
        shopType =Type;

    }


    /**
     * Replaces the list without notifying, so the caller must trigger a redraw or use RefershData
     * instead.
     */
    public void setmData(List<FlyMallShopModel.ItemsBean> items) {
        mData=items;
    }

    @Override
    public int getCount() {
        return mData.size();
    }
    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change meaning whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Only a LinearLayout convertView is taken to carry a ViewHolder tag. Any other view,
        // including null, gets a fresh row inflated without a parent, and the new holder is stored
        // as its tag so later reuse skips the ButterKnife lookup.
        if (view!=null && view instanceof LinearLayout){
            viewHolder= (ViewHolder) view.getTag();
        }else {
            view=layoutInflater.inflate(R.layout.flytry_mall_type,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }
        final FlyMallShopModel.ItemsBean entity=mData.get(i);
        Glide.with(mContent).load(entity.getShangjFMpic()).into(viewHolder.iv_mallsalepic);
        viewHolder.tv_mallname.setText(entity.getShangjTitle());
        viewHolder.tv_address.setText("地区:"+entity.getGoodsAddress());
        // Drops the first character of the sale price string, so a seven-character value shows its
        // last six characters. The string must not be empty.
        viewHolder.tv_mallprice.setText(entity.getShouMai_Price().substring(1));
        // An empty shop type, or a type that matches none of the branches, leaves both label lines
        // with whatever text the row already holds.
        if (!shopType.equals("")) {
              if (shopType.equals("GoodsFjxiaoshou")) {  //飞机销售
                viewHolder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                viewHolder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
              } else if (shopType.equals("GoodsFjzulin")) {  //飞机租赁
                viewHolder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                viewHolder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
              } else if (shopType.equals("GoodsFxtiyan")) {  //飞行体验
                viewHolder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                viewHolder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
              } else if (shopType.equals("GoodsFxpeixun")) { //飞行培训
                viewHolder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                viewHolder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
                  // text_qi is made visible only for this shop type.
                  viewHolder.text_qi.setVisibility(View.VISIBLE);
              } else if (shopType.equals("GoodsDKlvyou")) { //低空旅游
                // This type puts a different field into the brand view and the trip time into the
                // second line, with a fallback label when the time is null or empty.
                viewHolder.tv_mallbrand.setText("机型:" + entity.getJixingName());
                if (!TextUtils.isEmpty(entity.getTripTime())) {
                    viewHolder.tv_mallxinghao.setText("行程:" + entity.getTripTime());  //tripTime
                } else {
                    viewHolder.tv_mallxinghao.setText("行程:无");
                }
            } else if (shopType.equals("GoodsKJyouxuan")) {  //空间优选
                viewHolder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                // TextUtils.isEmpty treats null and the empty string alike, so a missing value
                // prints the fallback label instead of the word null.
                if (!TextUtils.isEmpty(entity.getXinghaoName())) {  //型号
                    viewHolder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
                } else {
                    viewHolder.tv_mallxinghao.setText("型号:无");
                }
              } else if (shopType.equals("GoodsFxzhoubian")) {  //飞行周边
                viewHolder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                if (!TextUtils.isEmpty(entity.getXinghaoName())) {  //型号
                    viewHolder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());
                } else {
                    viewHolder.tv_mallxinghao.setText("型号:无");
                }
              }
          }
        return view;
    }

    static class ViewHolder {//自定义控件集合
        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;

        @Bind(R.id.tv_mallname)
        TextView tv_mallname;

        @Bind(R.id.tv_mallbrand)
        TextView tv_mallbrand;

        @Bind(R.id.tv_mallxinghao)
        TextView tv_mallxinghao;

        @Bind(R.id.tv_mallprice)
        TextView tv_mallprice;

        @Bind(R.id.tv_address)
        TextView tv_address; //地区

        @Bind(R.id.text_qi)
        TextView text_qi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Swaps in the new list and notifies the list view, so every visible row is bound again
     * through getView.
     */
    public void RefershData(List<FlyMallShopModel.ItemsBean> list) {
        mData=list;
        notifyDataSetChanged();
    }

}
