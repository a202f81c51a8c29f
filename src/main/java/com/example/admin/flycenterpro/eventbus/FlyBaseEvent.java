/*
 * Event wrapping one FlyBaseDetailModel.ItemsBean, set at construction and replaceable through the
 * setter.
 */
package com.example.admin.flycenterpro.eventbus;

import com.example.admin.flycenterpro.model.FlyBaseDetailModel;

public class FlyBaseEvent {
    private FlyBaseDetailModel.ItemsBean item;

    public FlyBaseEvent(FlyBaseDetailModel.ItemsBean item) {
        this.item = item;
    }

    public FlyBaseDetailModel.ItemsBean getItem() {
        return item;
    }

    public void setItem(FlyBaseDetailModel.ItemsBean item) {
        this.item = item;
    }
}
