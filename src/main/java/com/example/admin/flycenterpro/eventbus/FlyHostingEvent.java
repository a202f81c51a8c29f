/*
 * Event wrapping one FlyHostingDetailModel.ItemsBean, set at construction and replaceable through
 * the setter.
 */
package com.example.admin.flycenterpro.eventbus;

import com.example.admin.flycenterpro.model.FlyHostingDetailModel;

public class FlyHostingEvent {
    private FlyHostingDetailModel.ItemsBean item;

    public FlyHostingEvent(FlyHostingDetailModel.ItemsBean item) {
        this.item = item;
    }

    public FlyHostingDetailModel.ItemsBean getItem() {
        return item;
    }

    public void setItem(FlyHostingDetailModel.ItemsBean item) {
        this.item = item;
    }
}
