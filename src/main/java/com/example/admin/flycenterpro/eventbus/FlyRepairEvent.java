/*
 * Event wrapping one FlyRepairDetailModel.ItemsBean, set at construction and replaceable through
 * the setter.
 */
package com.example.admin.flycenterpro.eventbus;

import com.example.admin.flycenterpro.model.FlyRepairDetailModel;

public class FlyRepairEvent {
    private FlyRepairDetailModel.ItemsBean item;

    public FlyRepairEvent(FlyRepairDetailModel.ItemsBean item) {
        this.item = item;
    }

    public FlyRepairDetailModel.ItemsBean getItem() {
        return item;
    }

    public void setItem(FlyRepairDetailModel.ItemsBean item) {
        this.item = item;
    }
}
