/*
 * Shows collected goods as rows with an image, title, brand, model and price. The list is supplied
 * at construction or through setmData, and getView reads it by position. ButterKnife finds each
 * row's views once when the holder is built, and the holder is kept in the row's tag for reuse.
 */
package com.example.admin.flycenterpro.adapter;

import android.content.Context;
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
import com.example.admin.flycenterpro.model.MyCollectionGoodsModel;

import java.util.List;

 public class MallGoodsCollectionAdapter extends BaseAdapter {

 private Context mContent;
/**
 * Null if null was passed to the constructor, and getCount then throws.
 */
private List<MyCollectionGoodsModel.ItemsBean> mData;
 private LayoutInflater layoutInflater;

 public MallGoodsCollectionAdapter(Context context, List<MyCollectionGoodsModel.ItemsBean> list) {
 super();
mContent=context;
mData=list;
 layoutInflater = LayoutInflater.from(mContent);
}

 /**
  * Swaps the list without calling notifyDataSetChanged, so the caller must notify for the change
  * to show.
  */
 public void setmData(List<MyCollectionGoodsModel.ItemsBean> mData) {
this.mData = mData;
}



 @Override
 public int getCount() {
 return mData.size();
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
 public View getView(int position, View convertView, ViewGroup arg2) {

 ViewHolder holder;
 if (convertView != null) {
 // A recycled view is reused only when it is a LinearLayout. Any other kind is discarded and a new
 // row is inflated, so the tag cast runs only on LinearLayout rows.
 if (convertView instanceof LinearLayout) {
 holder = (ViewHolder) convertView.getTag();
 } else {
 convertView = layoutInflater.inflate(R.layout.mallsale_item_layout, null);
 holder = new ViewHolder(convertView);
 convertView.setTag(holder);
}
} else {
 convertView = layoutInflater.inflate(R.layout.mallsale_item_layout, null);
 holder = new ViewHolder(convertView);
 convertView.setTag(holder);
}

 MyCollectionGoodsModel.ItemsBean mallGoodsSaleItemsBean= (MyCollectionGoodsModel.ItemsBean) getItem(position);
 Glide.with(mContent).load(mallGoodsSaleItemsBean.getPicpath()).into(holder.iv_mallsalepic);
 holder.tv_mallname.setText(mallGoodsSaleItemsBean.getTitleName());
 // Brand and model are shown after fixed label prefixes.
 holder.tv_mallbrand.setText("品牌:"+mallGoodsSaleItemsBean.getPinpai());
 holder. tv_mallxinghao.setText("型号:"+mallGoodsSaleItemsBean.getXinghao());
 Glide.with(mContent).load(mallGoodsSaleItemsBean.getPicpath()).into(holder.iv_mallsalepic);
 holder.tv_mallname.setText(mallGoodsSaleItemsBean.getTitleName());
 holder.tv_mallbrand.setText("品牌:"+mallGoodsSaleItemsBean.getPinpai());
 holder. tv_mallxinghao.setText("型号:"+mallGoodsSaleItemsBean.getXinghao());
 // Drops the first character of the price, so "X120" shows "120". The price must be non-null and
 // non-empty, or substring throws.
 holder.tv_mallprice.setText(mallGoodsSaleItemsBean.getPrice().substring(1));

 return convertView;

}

 static class ViewHolder{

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

 ViewHolder(View view){
 ButterKnife.bind(this, view);
}
}

}
