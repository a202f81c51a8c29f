/*
 * Event wrapping one FlyTrainingDetailInfo.ItemsBean, set at construction and replaceable through
 * the setter.
 */
package com.example.admin.flycenterpro.eventbus;

import com.example.admin.flycenterpro.model.FlyTrainingDetailInfo;

public class FlyTrainingEvent {
    private FlyTrainingDetailInfo.ItemsBean item;

    public FlyTrainingEvent(FlyTrainingDetailInfo.ItemsBean item) {
        this.item = item;
    }

    public FlyTrainingDetailInfo.ItemsBean getItem() {
        return item;
    }

    public void setItem(FlyTrainingDetailInfo.ItemsBean item) {
        this.item = item;
    }
}
