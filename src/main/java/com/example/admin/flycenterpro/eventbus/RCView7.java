/*
 * Event holding one MallTrainingDetailModel.SPItemsBean in a public field assigned by the
 * constructor.
 */
package com.example.admin.flycenterpro.eventbus;

import com.raldetix.mall.model.MallTrainingDetailModel;

public class RCView7 {
    public RCView7(MallTrainingDetailModel.SPItemsBean itemsBeans) {
        this.itemsBean = itemsBeans;
    }
    public MallTrainingDetailModel.SPItemsBean itemsBean;
}
