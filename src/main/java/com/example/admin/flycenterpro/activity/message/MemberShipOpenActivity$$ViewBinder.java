/*
 * Connects each view in the membership screen's layout to the matching field of the activity and
 * routes clicks on seven of those views to the activity's onClick. bind() fills the fields in one
 * pass over the root, and unbind() sets every one of the 23 fields back to null. Each listener is
 * debounced, so a quick double tap reaches onClick only once.
 */
package com.example.admin.flycenterpro.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.view.ListViewForScroll;

public class MemberShipOpenActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.message.MemberShipOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view found just
    // before it, and the order of statements matters.
    View view;
    // The description string is only for the error that findRequiredView raises when the id is
    // missing from the layout. It names both the field and the onClick method that depend on this
    // view.
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu' and method 'onClick'");
    // castView checks the view against the field's type. A mismatch, such as a layout that
    // declares this id as another widget, fails here and names the field.
    target.iv_rightmenu = (RelativeLayout) finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap starts only one share dialog, pay dialog or page change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the single onClick(View), which switches on the view's id to
        // pick the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback' and method 'onClick'");
    target.iv_leftback = (LinearLayout) finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler in the activity are only looked up, cast and stored.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_member_what, "field 'tv_member_what'");
    target.tv_member_what = (TextView) finder.castView(view, R.id.tv_member_what, "field 'tv_member_what'");
    view = finder.findRequiredView(source, R.id.tv_member_description, "field 'tv_member_description'");
    target.tv_member_description = (TextView) finder.castView(view, R.id.tv_member_description, "field 'tv_member_description'");
    // The three tier rows forward to onClick, which calls switchState with 0, 1 or 2 for rows
    // normal, recommend and trainer.
    view = finder.findRequiredView(source, R.id.rl_member_normal, "field 'rl_member_normal' and method 'onClick'");
    target.rl_member_normal = (RelativeLayout) finder.castView(view, R.id.rl_member_normal, "field 'rl_member_normal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year_normal, "field 'tv_year_normal'");
    target.tv_year_normal = (TextView) finder.castView(view, R.id.tv_year_normal, "field 'tv_year_normal'");
    view = finder.findRequiredView(source, R.id.tv_price_normal, "field 'tv_price_normal'");
    target.tv_price_normal = (TextView) finder.castView(view, R.id.tv_price_normal, "field 'tv_price_normal'");
    view = finder.findRequiredView(source, R.id.tv_time_normal, "field 'tv_time_normal'");
    target.tv_time_normal = (TextView) finder.castView(view, R.id.tv_time_normal, "field 'tv_time_normal'");
    view = finder.findRequiredView(source, R.id.rl_member_recommend, "field 'rl_member_recommend' and method 'onClick'");
    target.rl_member_recommend = (RelativeLayout) finder.castView(view, R.id.rl_member_recommend, "field 'rl_member_recommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year_recommend, "field 'tv_year_recommend'");
    target.tv_year_recommend = (TextView) finder.castView(view, R.id.tv_year_recommend, "field 'tv_year_recommend'");
    view = finder.findRequiredView(source, R.id.tv_price_recommend, "field 'tv_price_recommend'");
    target.tv_price_recommend = (TextView) finder.castView(view, R.id.tv_price_recommend, "field 'tv_price_recommend'");
    view = finder.findRequiredView(source, R.id.tv_time_recommend, "field 'tv_time_recommend'");
    target.tv_time_recommend = (TextView) finder.castView(view, R.id.tv_time_recommend, "field 'tv_time_recommend'");
    view = finder.findRequiredView(source, R.id.rl_member_trainer, "field 'rl_member_trainer' and method 'onClick'");
    target.rl_member_trainer = (RelativeLayout) finder.castView(view, R.id.rl_member_trainer, "field 'rl_member_trainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year_trainer, "field 'tv_year_trainer'");
    target.tv_year_trainer = (TextView) finder.castView(view, R.id.tv_year_trainer, "field 'tv_year_trainer'");
    view = finder.findRequiredView(source, R.id.tv_price_trainer, "field 'tv_price_trainer'");
    target.tv_price_trainer = (TextView) finder.castView(view, R.id.tv_price_trainer, "field 'tv_price_trainer'");
    view = finder.findRequiredView(source, R.id.tv_time_trainer, "field 'tv_time_trainer'");
    target.tv_time_trainer = (TextView) finder.castView(view, R.id.tv_time_trainer, "field 'tv_time_trainer'");
    // The join image is clickable. The agreement checkbox below is not, and the activity only
    // reads its checked state when the join button is pressed.
    view = finder.findRequiredView(source, R.id.iv_join_member, "field 'iv_join_member' and method 'onClick'");
    target.iv_join_member = (ImageView) finder.castView(view, R.id.iv_join_member, "field 'iv_join_member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'");
    target.cb_agreement = (CheckBox) finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_condition, "field 'tv_join_condition'");
    target.tv_join_condition = (TextView) finder.castView(view, R.id.tv_join_condition, "field 'tv_join_condition'");
    // The cast has to match the layout's custom ListViewForScroll, not a plain ListView, or
    // castView fails.
    view = finder.findRequiredView(source, R.id.lv_member_power, "field 'lv_member_power'");
    target.lv_member_power = (ListViewForScroll) finder.castView(view, R.id.lv_member_power, "field 'lv_member_power'");
    view = finder.findRequiredView(source, R.id.lv_member_goods, "field 'lv_member_goods'");
    target.lv_member_goods = (RecyclerView) finder.castView(view, R.id.lv_member_goods, "field 'lv_member_goods'");
  }

  /**
   * Clearing the fields stops the target from reaching views of a layout that is no longer bound.
   * The listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.iv_rightmenu = null;
    target.iv_leftback = null;
    target.tv_title = null;
    target.tv_member_what = null;
    target.tv_member_description = null;
    target.rl_member_normal = null;
    target.tv_year_normal = null;
    target.tv_price_normal = null;
    target.tv_time_normal = null;
    target.rl_member_recommend = null;
    target.tv_year_recommend = null;
    target.tv_price_recommend = null;
    target.tv_time_recommend = null;
    target.rl_member_trainer = null;
    target.tv_year_trainer = null;
    target.tv_price_trainer = null;
    target.tv_time_trainer = null;
    target.iv_join_member = null;
    target.cb_agreement = null;
    target.tv_agreement = null;
    target.tv_join_condition = null;
    target.lv_member_power = null;
    target.lv_member_goods = null;
  }
}
