/*
 * Event holding one FlyMallShopModel in the public field itemsBean.
 */
package com.example.admin.flycenterpro.eventbus;

import com.raldetix.mall.model.FlyMallShopModel;

public class RcViewFlyTrain {
    public RcViewFlyTrain(FlyMallShopModel itemsBeans) {
        this.itemsBean = itemsBeans;
    }
    public FlyMallShopModel itemsBean;
}
