/*
 * Connects CircleGroupInfoActivity's view fields to the views of its inflated layout, and later
 * disconnects them. bind walks a fixed list of layout ids. For each id it looks the view up in
 * source through the ButterKnife finder, casts it to the declared type of the matching field and
 * stores it on the target. unbind sets the same fields back to null. The two methods cover the
 * same 27 fields, so a field added to one needs its matching line in the other.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Typed on T so the binder also accepts subclasses of the activity. Every field it writes is a
 * package-visible field declared on CircleGroupInfoActivity, so these assignments depend on those
 * fields staying reachable from this package.
 */
public class CircleGroupInfoActivity$$ViewBinder<T extends CircleGroupInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's content view is set, because each lookup searches source for an
   * id from that layout. A missing id makes findRequiredView fail at once, with the quoted field
   * description in its message, instead of leaving a null field to fail later. A view of the wrong
   * type fails in castView the same way. The lookups run in a single pass, so the first failure
   * stops all the ones after it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup; only the cast result reaches the target field.
    view = finder.findRequiredView(source, R.id.gv_groupmember, "field 'gv_groupmember'");
    target.gv_groupmember = finder.castView(view, R.id.gv_groupmember, "field 'gv_groupmember'");
    view = finder.findRequiredView(source, R.id.linear_allGroupMembers, "field 'linear_allGroupMembers'");
    target.linear_allGroupMembers = finder.castView(view, R.id.linear_allGroupMembers, "field 'linear_allGroupMembers'");
    view = finder.findRequiredView(source, R.id.tv_allGroupMembers, "field 'tv_allGroupMembers'");
    target.tv_allGroupMembers = finder.castView(view, R.id.tv_allGroupMembers, "field 'tv_allGroupMembers'");
    view = finder.findRequiredView(source, R.id.linear_setManager, "field 'linear_setManager'");
    target.linear_setManager = finder.castView(view, R.id.linear_setManager, "field 'linear_setManager'");
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.linear_groupImage, "field 'linear_groupImage'");
    target.linear_groupImage = finder.castView(view, R.id.linear_groupImage, "field 'linear_groupImage'");
    view = finder.findRequiredView(source, R.id.iv_groupImage, "field 'iv_groupImage'");
    target.iv_groupImage = finder.castView(view, R.id.iv_groupImage, "field 'iv_groupImage'");
    view = finder.findRequiredView(source, R.id.iv_groupImagex, "field 'iv_groupImagex'");
    target.iv_groupImagex = finder.castView(view, R.id.iv_groupImagex, "field 'iv_groupImagex'");
    view = finder.findRequiredView(source, R.id.linear_groupName, "field 'linear_groupName'");
    target.linear_groupName = finder.castView(view, R.id.linear_groupName, "field 'linear_groupName'");
    view = finder.findRequiredView(source, R.id.tv_groupName, "field 'tv_groupName'");
    target.tv_groupName = finder.castView(view, R.id.tv_groupName, "field 'tv_groupName'");
    view = finder.findRequiredView(source, R.id.iv_groupNamex, "field 'iv_groupNamex'");
    target.iv_groupNamex = finder.castView(view, R.id.iv_groupNamex, "field 'iv_groupNamex'");
    view = finder.findRequiredView(source, R.id.linear_groupIntro, "field 'linear_groupIntro'");
    target.linear_groupIntro = finder.castView(view, R.id.linear_groupIntro, "field 'linear_groupIntro'");
    view = finder.findRequiredView(source, R.id.iv_groupIntrox, "field 'iv_groupIntrox'");
    target.iv_groupIntrox = finder.castView(view, R.id.iv_groupIntrox, "field 'iv_groupIntrox'");
    view = finder.findRequiredView(source, R.id.linear_bottom_tourist, "field 'linear_bottom_tourist'");
    target.linear_bottom_tourist = finder.castView(view, R.id.linear_bottom_tourist, "field 'linear_bottom_tourist'");
    view = finder.findRequiredView(source, R.id.cb_messageNo, "field 'cb_messageNo'");
    target.cb_messageNo = finder.castView(view, R.id.cb_messageNo, "field 'cb_messageNo'");
    view = finder.findRequiredView(source, R.id.cb_conversationTop, "field 'cb_conversationTop'");
    target.cb_conversationTop = finder.castView(view, R.id.cb_conversationTop, "field 'cb_conversationTop'");
    view = finder.findRequiredView(source, R.id.linear_clearRecord, "field 'linear_clearRecord'");
    target.linear_clearRecord = finder.castView(view, R.id.linear_clearRecord, "field 'linear_clearRecord'");
    view = finder.findRequiredView(source, R.id.tv_deleteAndExit, "field 'tv_deleteAndExit'");
    target.tv_deleteAndExit = finder.castView(view, R.id.tv_deleteAndExit, "field 'tv_deleteAndExit'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_headimage, "field 'tv_headimage'");
    target.tv_headimage = finder.castView(view, R.id.tv_headimage, "field 'tv_headimage'");
    // relative_error, ll_info and rl_loading are the error, content and loading panels the
    // activity switches between. All three must exist in the layout even while hidden, or binding
    // fails here.
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.ll_info = finder.castView(view, R.id.ll_info, "field 'll_info'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.linear_privateCircle, "field 'linear_privateCircle'");
    target.linear_privateCircle = finder.castView(view, R.id.linear_privateCircle, "field 'linear_privateCircle'");
    view = finder.findRequiredView(source, R.id.cb_privateCircle, "field 'cb_privateCircle'");
    target.cb_privateCircle = finder.castView(view, R.id.cb_privateCircle, "field 'cb_privateCircle'");
  }

  /**
   * Clears all 27 references that bind set, so the target no longer holds the views. Any code that
   * touches these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.gv_groupmember = null;
    target.linear_allGroupMembers = null;
    target.tv_allGroupMembers = null;
    target.linear_setManager = null;
    target.iv_leftback = null;
    target.linear_groupImage = null;
    target.iv_groupImage = null;
    target.iv_groupImagex = null;
    target.linear_groupName = null;
    target.tv_groupName = null;
    target.iv_groupNamex = null;
    target.linear_groupIntro = null;
    target.iv_groupIntrox = null;
    target.linear_bottom_tourist = null;
    target.cb_messageNo = null;
    target.cb_conversationTop = null;
    target.linear_clearRecord = null;
    target.tv_deleteAndExit = null;
    target.tv_username = null;
    target.tv_headimage = null;
    target.relative_error = null;
    target.ll_info = null;
    target.rl_loading = null;
    target.tv_error = null;
    target.tv_title = null;
    target.linear_privateCircle = null;
    target.cb_privateCircle = null;
  }
}
