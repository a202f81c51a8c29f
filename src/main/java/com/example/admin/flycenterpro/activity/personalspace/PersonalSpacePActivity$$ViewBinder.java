/*
 * Fills the view fields of PersonalSpacePActivity from its inflated layout and clears them again.
 * bind looks up each of ten ids through the ButterKnife Finder, casts the found view to the
 * field's declared type and stores it on the target; the quoted field name only appears in the
 * error text when a view is missing or has the wrong type. unbind sets the same ten fields back to
 * null. The activity calls ButterKnife.bind(this) right after setContentView, so the layout is
 * already in place when bind runs.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class PersonalSpacePActivity$$ViewBinder<T extends PersonalSpacePActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws with the field description when the id is absent, so a layout
    // missing any of these ids fails here instead of leaving a null field for later code.
    View view = (View)finder.findRequiredView(source, R.id.flyinfoListview, "field 'listview'");
    // castView checks the found view against the declared field type, here ListView, and throws
    // with the same description on a mismatch.
    target.listview = ((ListView)finder.castView(view, R.id.flyinfoListview, "field 'listview'"));
    view = (View)finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = ((RefreshLayout)finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'"));
    view = (View)finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = ((LinearLayout)finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'"));
    view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = ((TextView)finder.castView(view, R.id.tv_title, "field 'tv_title'"));
    view = (View)finder.findRequiredView(source, R.id.et_inputcontent, "field 'et_inputcontent'");
    target.et_inputcontent = ((EditText)finder.castView(view, R.id.et_inputcontent, "field 'et_inputcontent'"));
    view = (View)finder.findRequiredView(source, R.id.iv_submitcontent, "field 'iv_submitcontent'");
    target.iv_submitcontent = ((ImageView)finder.castView(view, R.id.iv_submitcontent, "field 'iv_submitcontent'"));
    view = (View)finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = ((ScrollView)finder.castView(view, R.id.scroll_container, "field 'scroll_container'"));
    view = (View)finder.findRequiredView(source, R.id.linear_pinglun, "field 'linear_pinglun'");
    target.linear_pinglun = ((RelativeLayout)finder.castView(view, R.id.linear_pinglun, "field 'linear_pinglun'"));
    view = (View)finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = ((LinearLayout)finder.castView(view, R.id.container, "field 'container'"));
    view = (View)finder.findRequiredView(source, R.id.activity_fly_info_common, "field 'activity_fly_info_common'");
    target.activity_fly_info_common = ((RelativeLayout)finder.castView(view, R.id.activity_fly_info_common, "field 'activity_fly_info_common'"));
  }

  /**
   * Drops every reference that bind stored; activity code that reads these fields after unbind
   * sees null.
   */
  @Override
  public void unbind(T target)
  {
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.iv_leftback = null;
    target.tv_title = null;
    target.et_inputcontent = null;
    target.iv_submitcontent = null;
    target.scroll_container = null;
    target.linear_pinglun = null;
    target.container = null;
    target.activity_fly_info_common = null;
  }
}
