/*
 * Event holding one MallLeasingDetailModel.SPItemsBean in a public field assigned by the
 * constructor.
 */
package com.example.admin.flycenterpro.eventbus;

import com.raldetix.mall.model.MallLeasingDetailModel;

public class RCView6 {
    public RCView6(MallLeasingDetailModel.SPItemsBean itemsBeans) {
        this.itemsBean = itemsBeans;
    }
    public MallLeasingDetailModel.SPItemsBean itemsBean;
}
