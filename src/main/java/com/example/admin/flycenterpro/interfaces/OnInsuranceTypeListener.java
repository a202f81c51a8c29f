/*
 * Callback that hands over a TieBean choice list, a text value, the row's view holder, its model
 * and an index, so the receiver can update that row directly.
 */
package com.example.admin.flycenterpro.interfaces;

import com.dou361.dialogui.bean.TieBean;
import com.raldetix.mall.adapter.AddInsurancePersonAdapter;
import com.raldetix.mall.model.AddInsurancePersonModel;

import java.util.List;

public interface OnInsuranceTypeListener {
    void onItemGetClick(List<TieBean> list, String txt, AddInsurancePersonAdapter.ViewHolder myViewHolder, AddInsurancePersonModel insurancePersonModel, int index);
}
