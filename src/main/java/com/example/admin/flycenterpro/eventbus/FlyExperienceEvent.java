/*
 * Event wrapping one FlyExpDetailModel.ItemsBean, set at construction and replaceable through the
 * setter.
 */
package com.example.admin.flycenterpro.eventbus;

import com.example.admin.flycenterpro.model.FlyExpDetailModel;

public class FlyExperienceEvent {
    private FlyExpDetailModel.ItemsBean item;

    public FlyExperienceEvent(FlyExpDetailModel.ItemsBean item) {
        this.item = item;
    }

    public FlyExpDetailModel.ItemsBean getItem() {
        return item;
    }

    public void setItem(FlyExpDetailModel.ItemsBean item) {
        this.item = item;
    }
}
