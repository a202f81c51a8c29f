/*
 * Binds the twenty views of MyOrderTeamDetailActivity from a layout source: the back and title
 * rows, the header image, the title and total text, nine detail text views and six info text
 * views. Each lookup goes through findRequiredView and then castView to the field's declared type,
 * so a single missing id or mismatched view class stops the bind. unbind nulls all twenty fields
 * in the same order.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class MyOrderTeamDetailActivity$$ViewBinder<T extends MyOrderTeamDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; its value only matters between a find and the cast
    // that follows it.
    View view;

    // The string passed with each id describes the field in the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_leftback, "field 'll_leftback'");
    target.ll_leftback = (LinearLayout) finder.castView(view, R.id.ll_leftback, "field 'll_leftback'");

    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'll_title'");

    // iv_image is the target the activity later hands to Glide for the order picture.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = (ImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");

    // The field is bound under the spelling tv_totle, so the id and field names must match the
    // layout and the activity exactly as written.
    view = finder.findRequiredView(source, R.id.tv_totle, "field 'tv_totle'");
    target.tv_totle = (TextView) finder.castView(view, R.id.tv_totle, "field 'tv_totle'");

    // tv_detail1 through tv_detail9 are bound in numeric order. The activity fills them from the
    // order item's title, unit price, count and total, then from the five registrant fields.
    view = finder.findRequiredView(source, R.id.tv_detail1, "field 'tv_detail1'");
    target.tv_detail1 = (TextView) finder.castView(view, R.id.tv_detail1, "field 'tv_detail1'");

    view = finder.findRequiredView(source, R.id.tv_detail2, "field 'tv_detail2'");
    target.tv_detail2 = (TextView) finder.castView(view, R.id.tv_detail2, "field 'tv_detail2'");

    view = finder.findRequiredView(source, R.id.tv_detail3, "field 'tv_detail3'");
    target.tv_detail3 = (TextView) finder.castView(view, R.id.tv_detail3, "field 'tv_detail3'");

    view = finder.findRequiredView(source, R.id.tv_detail4, "field 'tv_detail4'");
    target.tv_detail4 = (TextView) finder.castView(view, R.id.tv_detail4, "field 'tv_detail4'");

    view = finder.findRequiredView(source, R.id.tv_detail5, "field 'tv_detail5'");
    target.tv_detail5 = (TextView) finder.castView(view, R.id.tv_detail5, "field 'tv_detail5'");

    view = finder.findRequiredView(source, R.id.tv_detail6, "field 'tv_detail6'");
    target.tv_detail6 = (TextView) finder.castView(view, R.id.tv_detail6, "field 'tv_detail6'");

    view = finder.findRequiredView(source, R.id.tv_detail7, "field 'tv_detail7'");
    target.tv_detail7 = (TextView) finder.castView(view, R.id.tv_detail7, "field 'tv_detail7'");

    view = finder.findRequiredView(source, R.id.tv_detail8, "field 'tv_detail8'");
    target.tv_detail8 = (TextView) finder.castView(view, R.id.tv_detail8, "field 'tv_detail8'");

    view = finder.findRequiredView(source, R.id.tv_detail9, "field 'tv_detail9'");
    target.tv_detail9 = (TextView) finder.castView(view, R.id.tv_detail9, "field 'tv_detail9'");

    // tv_info1 through tv_info6 make up the info block that the activity fills after its network
    // response arrives.
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'tv_info1'");
    target.tv_info1 = (TextView) finder.castView(view, R.id.tv_info1, "field 'tv_info1'");

    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tv_info2'");
    target.tv_info2 = (TextView) finder.castView(view, R.id.tv_info2, "field 'tv_info2'");

    view = finder.findRequiredView(source, R.id.tv_info3, "field 'tv_info3'");
    target.tv_info3 = (TextView) finder.castView(view, R.id.tv_info3, "field 'tv_info3'");

    view = finder.findRequiredView(source, R.id.tv_info4, "field 'tv_info4'");
    target.tv_info4 = (TextView) finder.castView(view, R.id.tv_info4, "field 'tv_info4'");

    view = finder.findRequiredView(source, R.id.tv_info5, "field 'tv_info5'");
    target.tv_info5 = (TextView) finder.castView(view, R.id.tv_info5, "field 'tv_info5'");

    view = finder.findRequiredView(source, R.id.tv_info6, "field 'tv_info6'");
    target.tv_info6 = (TextView) finder.castView(view, R.id.tv_info6, "field 'tv_info6'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the target's references into the view tree; any later use of
    // these fields in the activity would hit null.
    target.ll_leftback = null;
    target.ll_title = null;
    target.iv_image = null;
    target.tv_title = null;
    target.tv_totle = null;
    target.tv_detail1 = null;
    target.tv_detail2 = null;
    target.tv_detail3 = null;
    target.tv_detail4 = null;
    target.tv_detail5 = null;
    target.tv_detail6 = null;
    target.tv_detail7 = null;
    target.tv_detail8 = null;
    target.tv_detail9 = null;
    target.tv_info1 = null;
    target.tv_info2 = null;
    target.tv_info3 = null;
    target.tv_info4 = null;
    target.tv_info5 = null;
    target.tv_info6 = null;
  }

}
