/*
 * Connects StrategyDetailActivity's view fields to its inflated layout. bind finds each of the
 * eleven views by id in source, casts it and assigns it to the target field with the same name.
 * unbind sets the same eleven fields back to null, so bind must run before the activity touches
 * any of them.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class StrategyDetailActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.StrategyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity routes here. source is the object whose views are
   * searched, and finder decides how a lookup by id is done on it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. findRequiredView fails, with the quoted field
    // description, when an id is not found, so a layout missing one of these ids stops binding at
    // that field and leaves the later fields unset.
    View view;
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    // castView converts the found View to the declared field type. For example, wv_content must
    // really be a WebView in the layout, or the cast fails and its description names the field.
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'");
    target.tv_collection = finder.castView(view, R.id.tv_collection, "field 'tv_collection'");
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'rl_collection'");
    target.rl_collection = finder.castView(view, R.id.rl_collection, "field 'rl_collection'");
    view = finder.findRequiredView(source, R.id.tv_shoucangCount, "field 'tv_shoucangCount'");
    target.tv_shoucangCount = finder.castView(view, R.id.tv_shoucangCount, "field 'tv_shoucangCount'");
    view = finder.findRequiredView(source, R.id.rl_dianzan, "field 'rl_dianzan'");
    target.rl_dianzan = finder.castView(view, R.id.rl_dianzan, "field 'rl_dianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzanCount, "field 'tv_dianzanCount'");
    target.tv_dianzanCount = finder.castView(view, R.id.tv_dianzanCount, "field 'tv_dianzanCount'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan'");
    target.tv_dianzan = finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
  }

  /**
   * Clears every field bind assigned, so the target no longer holds the views after unbinding.
   * Code reading a field after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.iv_leftback = null;
    target.iv_rightmenu = null;
    target.rl_loading = null;
    target.wv_content = null;
    target.tv_title = null;
    target.tv_collection = null;
    target.rl_collection = null;
    target.tv_shoucangCount = null;
    target.rl_dianzan = null;
    target.tv_dianzanCount = null;
    target.tv_dianzan = null;
  }
}
