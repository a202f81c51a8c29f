/*
 * Connects each row holder of the goods list to the four views of its layout and releases them
 * again. bind looks up every required view by its id in the given source and casts it to the type
 * of the matching holder field; unbind nulls the same four fields so the holder no longer
 * references those views.
 */
package com.example.admin.flycenterpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MemberShipGoodsRCFooterAdapter$RecyclerViewHolder$$ViewBinder<T extends MemberShipGoodsRCFooterAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // all four ids have to exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tv_goods_title'");
    target.tv_goods_title = finder.castView(view, R.id.tv_goods_title, "field 'tv_goods_title'");
    view = finder.findRequiredView(source, R.id.tv_goods_address, "field 'tv_goods_address'");
    target.tv_goods_address = finder.castView(view, R.id.tv_goods_address, "field 'tv_goods_address'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tv_goods_title = null;
    target.tv_goods_address = null;
    target.tv_goods_price = null;
  }
}
