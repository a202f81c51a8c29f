/*
 * Groups two contracts: Model, which adds nothing to IModel, and View, which adds getBannerImage
 * to IBaseView.
 */
package com.example.admin.flycenterpro.flight_service;

import com.example.admin.flycenterpro.mvpbase.IBaseView;

public interface StrategyContract {

     interface Model extends IModel{

     }
    interface View extends  IBaseView{

        void getBannerImage();
    }
}
