/*
 * Binds the sixteen views of FlyHostingDetailActivity from a layout and releases them again. bind
 * looks up each id in the given source through the Finder, casts the result to the type of the
 * matching field, and stores it on the target. unbind sets those same fields back to null so the
 * target stops holding the old view tree. bind must run before any code reads these fields, and
 * after unbind every one of them is null again.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FlyHostingDetailActivity$$ViewBinder<T extends FlyHostingDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws an exception naming the field when the id is absent from source,
		// so every id here must exist in the bound layout; the quoted description only feeds that
		// error message.
		view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
		// castView converts to the field's declared type, for example LinearLayout for iv_leftback
		// and top_news_viewpager, so the widget in the layout must be of that type or the cast
		// fails.
		target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
		view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
		target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
		view = finder.findRequiredView(source, R.id.tv_det_person, "field 'tv_det_person'");
		target.tv_det_person = finder.castView(view, R.id.tv_det_person, "field 'tv_det_person'");
		view = finder.findRequiredView(source, R.id.tv_det_tel, "field 'tv_det_tel'");
		target.tv_det_tel = finder.castView(view, R.id.tv_det_tel, "field 'tv_det_tel'");
		view = finder.findRequiredView(source, R.id.tv_det_email, "field 'tv_det_email'");
		target.tv_det_email = finder.castView(view, R.id.tv_det_email, "field 'tv_det_email'");
		view = finder.findRequiredView(source, R.id.tv_det_address, "field 'tv_det_address'");
		target.tv_det_address = finder.castView(view, R.id.tv_det_address, "field 'tv_det_address'");
		view = finder.findRequiredView(source, R.id.tv_peixun_name, "field 'tv_peixun_name'");
		target.tv_peixun_name = finder.castView(view, R.id.tv_peixun_name, "field 'tv_peixun_name'");
		view = finder.findRequiredView(source, R.id.top_news_viewpager, "field 'top_news_viewpager'");
		target.top_news_viewpager = finder.castView(view, R.id.top_news_viewpager, "field 'top_news_viewpager'");
		view = finder.findRequiredView(source, R.id.dots_ll, "field 'dots_ll'");
		target.dots_ll = finder.castView(view, R.id.dots_ll, "field 'dots_ll'");
		view = finder.findRequiredView(source, R.id.top_news_title, "field 'top_news_title'");
		target.top_news_title = finder.castView(view, R.id.top_news_title, "field 'top_news_title'");
		view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
		target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
		view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
		target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
		view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
		target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
		view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
		target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
		view = finder.findRequiredView(source, R.id.iv_company, "field 'iv_company'");
		target.iv_company = finder.castView(view, R.id.iv_company, "field 'iv_company'");
		view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
		target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
	}

	@Override
	public void unbind(T target) {
		target.iv_leftback = null;
		target.tv_company = null;
		target.tv_det_person = null;
		target.tv_det_tel = null;
		target.tv_det_email = null;
		target.tv_det_address = null;
		target.tv_peixun_name = null;
		target.top_news_viewpager = null;
		target.dots_ll = null;
		target.top_news_title = null;
		target.iv_share = null;
		target.iv_daohang = null;
		target.tv_timer = null;
		target.tv_more = null;
		target.iv_company = null;
		target.rl_loading = null;
	}
}
