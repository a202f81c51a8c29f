/*
 * Wires the three view fields of TopicSquareListAdapter.ViewHolder to views found by id in a
 * source view, and unbind sets them back to null.
 */
package com.example.admin.flycenterpro.adapter.personalspace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class TopicSquareListAdapter$ViewHolder$$ViewBinder<T extends TopicSquareListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when an id is absent, and castView
    // casts to the field's type. The source layout must therefore hold all three ids with matching
    // view types.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_topicname, "field 'tv_topicname'");
    target.tv_topicname = finder.castView(view, R.id.tv_topicname, "field 'tv_topicname'");
    view = finder.findRequiredView(source, R.id.tv_topicintro, "field 'tv_topicintro'");
    target.tv_topicintro = finder.castView(view, R.id.tv_topicintro, "field 'tv_topicintro'");
  }

  @Override
  public void unbind(T target) {
    target.iv_icon = null;
    target.tv_topicname = null;
    target.tv_topicintro = null;
  }
}
