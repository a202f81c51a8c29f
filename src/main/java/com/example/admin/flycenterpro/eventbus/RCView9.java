/*
 * Event pairing one GuigeItemsBean of a sale item with a count kept as a String; both public
 * fields are set at construction.
 */
package com.example.admin.flycenterpro.eventbus;

import com.raldetix.mall.model.MallSaleDetailModel;

public class RCView9 {
    public RCView9(MallSaleDetailModel.ItemsBean.GuigeItemsBean itemsBeans,String count) {
        this.itemsBean = itemsBeans;
        this.count = count;
    }
    public MallSaleDetailModel.ItemsBean.GuigeItemsBean itemsBean;
    public String count;
}
