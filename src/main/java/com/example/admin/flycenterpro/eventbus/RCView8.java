/*
 * Event holding one MallExpeDetailModel.SPItemsBean in a public field set by the constructor.
 */
package com.example.admin.flycenterpro.eventbus;

import com.raldetix.mall.model.MallExpeDetailModel;

public class RCView8 {
    public RCView8(MallExpeDetailModel.SPItemsBean itemsBeans) {
        this.itemsBean = itemsBeans;
    }
    public MallExpeDetailModel.SPItemsBean itemsBean;
}
