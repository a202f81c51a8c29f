/*
 * Copies each view that the insured-person row needs out of the inflated layout into the matching
 * ViewHolder field, and clears those fields again. bind looks up every id with findRequiredView,
 * which throws if the row lacks that view, then casts the result to the field's declared type;
 * unbind nulls the same nine fields so the holder stops referencing the row's views.
 */
package com.raldetix.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

public class AddInsurancePersonAdapter$ViewHolder$$ViewBinder<T extends AddInsurancePersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view by id and then casts
    // it into its field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_add_person_count, "field 'tv_add_person_count'");
    target.tv_add_person_count = finder.castView(view, R.id.tv_add_person_count, "field 'tv_add_person_count'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tv_relation'");
    target.tv_relation = finder.castView(view, R.id.tv_relation, "field 'tv_relation'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'et_sex'");
    target.et_sex = finder.castView(view, R.id.et_sex, "field 'et_sex'");
    view = finder.findRequiredView(source, R.id.tv_certificate_type, "field 'tv_certificate_type'");
    target.tv_certificate_type = finder.castView(view, R.id.tv_certificate_type, "field 'tv_certificate_type'");
    view = finder.findRequiredView(source, R.id.et_identify_number, "field 'et_identify_number'");
    target.et_identify_number = finder.castView(view, R.id.et_identify_number, "field 'et_identify_number'");
    view = finder.findRequiredView(source, R.id.et_birth_date, "field 'et_birth_date'");
    target.et_birth_date = finder.castView(view, R.id.et_birth_date, "field 'et_birth_date'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
    target.et_phone_number = finder.castView(view, R.id.et_phone_number, "field 'et_phone_number'");
    // The delete icon is looked up by the id constant from com.yalantis.ucrop.R, the same constant
    // the holder's annotation names, so both must stay in step.
    view = finder.findRequiredView(source, com.yalantis.ucrop.R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, com.yalantis.ucrop.R.id.iv_delete, "field 'iv_delete'");
  }

  @Override
  public void unbind(T target) {
    // Nulled in the same order they were bound; after this the holder's fields must not be read
    // until bind runs again.
    target.tv_add_person_count = null;
    target.tv_relation = null;
    target.et_name = null;
    target.et_sex = null;
    target.tv_certificate_type = null;
    target.et_identify_number = null;
    target.et_birth_date = null;
    target.et_phone_number = null;
    target.iv_delete = null;
  }
}
