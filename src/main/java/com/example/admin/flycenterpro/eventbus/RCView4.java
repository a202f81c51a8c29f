/*
 * Event holding one MallSaleDetailModel.ItemsBean in a public field set by the constructor.
 */
package com.example.admin.flycenterpro.eventbus;

import com.raldetix.mall.model.MallSaleDetailModel;

public class RCView4 {
    public RCView4(MallSaleDetailModel.ItemsBean itemsBeans) {
        this.itemsBean = itemsBeans;
    }
    public MallSaleDetailModel.ItemsBean itemsBean;
}
