/*
 * Event wrapping one FlyLeasingDetailModel.ItemsBean, set at construction and replaceable through
 * the setter.
 */
package com.example.admin.flycenterpro.eventbus;

import com.example.admin.flycenterpro.model.FlyLeasingDetailModel;

public class FlyLeasingEvent {
    private FlyLeasingDetailModel.ItemsBean item;

    public FlyLeasingEvent(FlyLeasingDetailModel.ItemsBean item) {
        this.item = item;
    }

    public FlyLeasingDetailModel.ItemsBean getItem() {
        return item;
    }

    public void setItem(FlyLeasingDetailModel.ItemsBean item) {
        this.item = item;
    }
}
