/*
 * Fills the five view fields of MyMeetingAdapter.ViewHolder from a row view and clears them again.
 * bind looks up each field's id in the source view as a required view, casts it to the field's
 * type and assigns it, and the description string names the field in any lookup or cast error.
 * unbind sets the same five fields back to null.
 */
package com.example.admin.flycenterpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyMeetingAdapter$ViewHolder$$ViewBinder<T extends MyMeetingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each field takes two steps: find the view by id, then cast it to ImageView or TextView,
		// passing the same id and field name for error messages.
		view = (View) finder.findRequiredView(source, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
		target.iv_mallsalepic = (ImageView) finder.castView(view, R.id.iv_mallsalepic, "field 'iv_mallsalepic'");
		view = (View) finder.findRequiredView(source, R.id.tv_mallname, "field 'tv_mallname'");
		target.tv_mallname = (TextView) finder.castView(view, R.id.tv_mallname, "field 'tv_mallname'");
		view = (View) finder.findRequiredView(source, R.id.tv_mallprice, "field 'tv_mallprice'");
		target.tv_mallprice = (TextView) finder.castView(view, R.id.tv_mallprice, "field 'tv_mallprice'");
		view = (View) finder.findRequiredView(source, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
		target.tv_zhidaoprice = (TextView) finder.castView(view, R.id.tv_zhidaoprice, "field 'tv_zhidaoprice'");
		view = (View) finder.findRequiredView(source, R.id.icon_rmb, "field 'icon_rmb'");
		target.icon_rmb = (TextView) finder.castView(view, R.id.icon_rmb, "field 'icon_rmb'");
	}

	@Override
	public void unbind(T target) {
		target.iv_mallsalepic = null;
		target.tv_mallname = null;
		target.tv_mallprice = null;
		target.tv_zhidaoprice = null;
		target.icon_rmb = null;
	}
}
