/*
 * Event holding a whole MallSaleDetailModel in the public field itemsBean.
 */
package com.example.admin.flycenterpro.eventbus;

import com.raldetix.mall.model.MallSaleDetailModel;

public class RCView5 {
    public RCView5(MallSaleDetailModel itemsBeans) {
        this.itemsBean = itemsBeans;
    }
    public MallSaleDetailModel itemsBean;
}
