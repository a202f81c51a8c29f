/*
 * Binds the views of AccustionAdapter.ViewHolder. bind looks up the text view and the checkbox by
 * id in the source and stores them in the holder's fields, and unbind clears both references.
 */
package com.example.admin.flycenterpro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class AccustionAdapter$ViewHolder$$ViewBinder<T extends AccustionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.textView, "field 'tv'");
    target.tv = finder.castView(view, R.id.textView, "field 'tv'");
    view = finder.findRequiredView(source, R.id.cb_isChecked, "field 'cb_isChecked'");
    target.cb_isChecked = finder.castView(view, R.id.cb_isChecked, "field 'cb_isChecked'");
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
    target.cb_isChecked = null;
  }
}
