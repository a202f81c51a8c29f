/*
 * Binds the person-info screen's views into the activity's fields, and clears them again. bind
 * looks up each view by its resource id in the given source, casts it to the field's declared type
 * and stores it on the target. unbind sets the same fields back to null. Both methods cover the
 * same 29 fields in the same order. Any @Bind field added to or removed from PersonInfoActivity
 * must be added to or removed from both methods, or the field stays unset or keeps a stale
 * reference.
 */
package com.example.admin.flycenterpro.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The bound type is generic, so the same binder also serves any subclass of PersonInfoActivity.
 * The subclass inherits these package-visible fields, so the direct field assignments still
 * compile.
 */
public class PersonInfoActivity$$ViewBinder<T extends com.example.admin.flycenterpro.activity.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called once per binding, here from ButterKnife.bind(this) in onCreate after setContentView.
   * That call makes the activity both the target and the source. The single local view is reused
   * for every lookup, and each field is assigned before the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the inflated layout. The quoted
    // description is used only to name the field in that failure message, so the screen never
    // opens with a null field.
    view = finder.findRequiredView(source, R.id.relative_yonghuming, "field 'relative_yonghuming'");
    // castView converts the found View to the field's type, RelativeLayout here. If the layout
    // uses a different widget class for this id, binding fails at this point rather than later at
    // a click.
    target.relative_yonghuming = finder.castView(view, R.id.relative_yonghuming, "field 'relative_yonghuming'");
    view = finder.findRequiredView(source, R.id.relative_touxiang, "field 'relative_touxiang'");
    target.relative_touxiang = finder.castView(view, R.id.relative_touxiang, "field 'relative_touxiang'");
    view = finder.findRequiredView(source, R.id.relative_nicheng, "field 'relative_nicheng'");
    target.relative_nicheng = finder.castView(view, R.id.relative_nicheng, "field 'relative_nicheng'");
    view = finder.findRequiredView(source, R.id.relative_sex, "field 'relative_sex'");
    target.relative_sex = finder.castView(view, R.id.relative_sex, "field 'relative_sex'");
    view = finder.findRequiredView(source, R.id.relative_birthday, "field 'relative_birthday'");
    target.relative_birthday = finder.castView(view, R.id.relative_birthday, "field 'relative_birthday'");
    view = finder.findRequiredView(source, R.id.relative_address, "field 'relative_address'");
    target.relative_address = finder.castView(view, R.id.relative_address, "field 'relative_address'");
    view = finder.findRequiredView(source, R.id.relative_phonenum, "field 'relative_phonenum'");
    target.relative_phonenum = finder.castView(view, R.id.relative_phonenum, "field 'relative_phonenum'");
    view = finder.findRequiredView(source, R.id.relative_email, "field 'relative_email'");
    target.relative_email = finder.castView(view, R.id.relative_email, "field 'relative_email'");
    view = finder.findRequiredView(source, R.id.relative_updatepass, "field 'relative_updatepass'");
    target.relative_updatepass = finder.castView(view, R.id.relative_updatepass, "field 'relative_updatepass'");
    view = finder.findRequiredView(source, R.id.relative_shoppingaddress, "field 'relative_shoppingaddress'");
    target.relative_shoppingaddress = finder.castView(view, R.id.relative_shoppingaddress, "field 'relative_shoppingaddress'");
    view = finder.findRequiredView(source, R.id.relative_contactenterprise, "field 'relative_contactenterprise'");
    target.relative_contactenterprise = finder.castView(view, R.id.relative_contactenterprise, "field 'relative_contactenterprise'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tv_birth'");
    target.tv_birth = finder.castView(view, R.id.tv_birth, "field 'tv_birth'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_updatepass, "field 'tv_updatepass'");
    target.tv_updatepass = finder.castView(view, R.id.tv_updatepass, "field 'tv_updatepass'");
    view = finder.findRequiredView(source, R.id.iv_passicon, "field 'iv_passicon'");
    target.iv_passicon = finder.castView(view, R.id.iv_passicon, "field 'iv_passicon'");
    view = finder.findRequiredView(source, R.id.iv_headicon, "field 'iv_headicon'");
    target.iv_headicon = finder.castView(view, R.id.iv_headicon, "field 'iv_headicon'");
    view = finder.findRequiredView(source, R.id.iv_nickicon, "field 'iv_nickicon'");
    target.iv_nickicon = finder.castView(view, R.id.iv_nickicon, "field 'iv_nickicon'");
    view = finder.findRequiredView(source, R.id.iv_sexicon, "field 'iv_sexicon'");
    target.iv_sexicon = finder.castView(view, R.id.iv_sexicon, "field 'iv_sexicon'");
    view = finder.findRequiredView(source, R.id.iv_birthicon, "field 'iv_birthicon'");
    target.iv_birthicon = finder.castView(view, R.id.iv_birthicon, "field 'iv_birthicon'");
    view = finder.findRequiredView(source, R.id.iv_shoppingicon, "field 'iv_shoppingicon'");
    target.iv_shoppingicon = finder.castView(view, R.id.iv_shoppingicon, "field 'iv_shoppingicon'");
    view = finder.findRequiredView(source, R.id.iv_contacticon, "field 'iv_contacticon'");
    target.iv_contacticon = finder.castView(view, R.id.iv_contacticon, "field 'iv_contacticon'");
    // The field is declared as a LinearLayout, so the element with this id must be a LinearLayout
    // despite the field's prefix. Changing it to an ImageView in the layout would make this cast
    // fail.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Clears every bound reference so the target no longer holds the view tree. Any code that reads
   * these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.relative_yonghuming = null;
    target.relative_touxiang = null;
    target.relative_nicheng = null;
    target.relative_sex = null;
    target.relative_birthday = null;
    target.relative_address = null;
    target.relative_phonenum = null;
    target.relative_email = null;
    target.relative_updatepass = null;
    target.relative_shoppingaddress = null;
    target.relative_contactenterprise = null;
    target.tv_username = null;
    target.iv_headimage = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_updatepass = null;
    target.iv_passicon = null;
    target.iv_headicon = null;
    target.iv_nickicon = null;
    target.iv_sexicon = null;
    target.iv_birthicon = null;
    target.iv_shoppingicon = null;
    target.iv_contacticon = null;
    target.iv_leftback = null;
    target.tv_title = null;
  }
}
