/*
 * Binds eight views of a FindCircleByNameActivity into the activity's fields: the search box, its
 * clear and cancel controls, the result list, the error panel with its icon and text, and the
 * back-to-top button. bind finds each id in the source with findRequiredView and casts it to the
 * field type with castView. unbind nulls the same eight fields so the activity stops holding them.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class FindCircleByNameActivity$$ViewBinder<T extends FindCircleByNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id absent from the layout makes findRequiredView fail, with the quoted field name in its
   * message; each field name here matches its id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.lv_searchResult, "field 'lv_searchResult'");
    target.lv_searchResult = finder.castView(view, R.id.lv_searchResult, "field 'lv_searchResult'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'");
    target.iv_error = finder.castView(view, R.id.iv_error, "field 'iv_error'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'");
    target.iv_backtotop = finder.castView(view, R.id.iv_backtotop, "field 'iv_backtotop'");
  }

  /**
   * Has to mirror bind: a field added there but not here stays referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.et_search = null;
    target.iv_close = null;
    target.tv_cancel = null;
    target.lv_searchResult = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
  }
}
