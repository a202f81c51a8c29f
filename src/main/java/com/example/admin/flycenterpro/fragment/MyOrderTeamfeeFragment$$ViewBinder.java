/*
 * Looks up the six views that the team-fee order fragment needs in its layout and assigns them to
 * its fields, then clears those fields again on unbind; it is the ButterKnife binder for that
 * fragment's @Bind fields.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;

public class MyOrderTeamfeeFragment$$ViewBinder<T extends com.example.admin.flycenterpro.fragment.MyOrderTeamfeeFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each field is found by id with findRequiredView, which fails with the quoted field name if the
   * view is absent. castView then casts the view to the field's type and names the field again if
   * the cast fails.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mSwipeRefreshLayout = ((RefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'"));
    target.listview = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.flyzixunListview, "field 'listview'"), R.id.flyzixunListview, "field 'listview'"));
    target.relative_error = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'"), R.id.relative_error, "field 'relative_error'"));
    target.iv_error = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_error, "field 'iv_error'"), R.id.iv_error, "field 'iv_error'"));
    target.tv_error = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'"));
    target.iv_backtotop = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_backtotop, "field 'iv_backtotop'"), R.id.iv_backtotop, "field 'iv_backtotop'"));
  }
  
  /**
   * Nulling every field drops the fragment's references to views from a layout it no longer uses.
   */
  public void unbind(T target)
  {
    target.mSwipeRefreshLayout = null;
    target.listview = null;
    target.relative_error = null;
    target.iv_error = null;
    target.tv_error = null;
    target.iv_backtotop = null;
  }
}
