/*
 * Wires the detail screen's views into the fields of FlyInformationDetailActivity and releases
 * them again. bind looks up each view id in the given source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same eighteen fields back to null, so
 * the two methods must list the same fields or a reference is left behind.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Generic over T, so the same binder serves subclasses of the activity. It writes the
 * package-private fields directly, so it must stay in the activity's package.
 */
public class FlyInformationDetailActivity$$ViewBinder<T extends FlyInformationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops binding with
   * an error that names the field. castView likewise fails when the found view is not of the
   * field's type. One view variable is reused for each lookup-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = (View) finder.findRequiredView(source, R.id.linear_input, "field 'linear_input'");
    target.linear_input = (LinearLayout) finder.castView(view, R.id.linear_input, "field 'linear_input'");
    // The layout id is et_inputCommen while the field is et_inputcontent. The description string
    // names the field, so an error points at the Java side.
    view = (View) finder.findRequiredView(source, R.id.et_inputCommen, "field 'et_inputcontent'");
    target.et_inputcontent = (EditText) finder.castView(view, R.id.et_inputCommen, "field 'et_inputcontent'");
    view = (View) finder.findRequiredView(source, R.id.iv_pinglun, "field 'iv_pinglun'");
    target.iv_pinglun = (ImageView) finder.castView(view, R.id.iv_pinglun, "field 'iv_pinglun'");
    view = (View) finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun'");
    target.tv_pinglun = (TextView) finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view = (View) finder.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan'");
    target.iv_dianzan = (ImageView) finder.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'");
    view = (View) finder.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan'");
    target.tv_dianzan = (TextView) finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
    view = (View) finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang'");
    target.iv_shoucang = (ImageView) finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
    view = (View) finder.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang'");
    target.tv_shoucang = (TextView) finder.castView(view, R.id.tv_shoucang, "field 'tv_shoucang'");
    view = (View) finder.findRequiredView(source, R.id.iv_submitcontent, "field 'iv_submitcontent'");
    target.iv_submitcontent = (ImageView) finder.castView(view, R.id.iv_submitcontent, "field 'iv_submitcontent'");
    view = (View) finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = (ScrollView) finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    view = (View) finder.findRequiredView(source, R.id.activity_fly_info_common, "field 'activity_fly_info_common'");
    target.activity_fly_info_common = (RelativeLayout) finder.castView(view, R.id.activity_fly_info_common, "field 'activity_fly_info_common'");
    view = (View) finder.findRequiredView(source, R.id.scr_detail_root, "field 'scr_detail_root'");
    target.scr_detail_root = (LinearLayout) finder.castView(view, R.id.scr_detail_root, "field 'scr_detail_root'");
    view = (View) finder.findRequiredView(source, R.id.linear_operate, "field 'linear_operate'");
    target.linear_operate = (LinearLayout) finder.castView(view, R.id.linear_operate, "field 'linear_operate'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = (View) finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = (ImageView) finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    // The cast target is the com.tencent.smtt WebView, so the layout must declare that class
    // rather than the platform WebView.
    view = (View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
  }

  /**
   * Nulls each field bound above so the target keeps no references to views of a layout that is
   * gone. Listeners set elsewhere are left as they are.
   */
  @Override public void unbind(T target) {
    target.iv_leftback = null;
    target.linear_input = null;
    target.et_inputcontent = null;
    target.iv_pinglun = null;
    target.tv_pinglun = null;
    target.iv_dianzan = null;
    target.tv_dianzan = null;
    target.iv_shoucang = null;
    target.tv_shoucang = null;
    target.iv_submitcontent = null;
    target.scroll_container = null;
    target.activity_fly_info_common = null;
    target.scr_detail_root = null;
    target.linear_operate = null;
    target.iv_share = null;
    target.iv_daohang = null;
    target.rl_loading = null;
    target.wv_content = null;
  }
}
