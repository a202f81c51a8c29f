/*
 * Adds nothing to XrecyclerAdapter: its constructor passes the context, the mall item list and the
 * item click callback straight to the parent.
 */
package com.example.admin.flycenterpro.activity.myshelf;

import android.content.Context;

import com.example.admin.flycenterpro.flymall.XrecyclerAdapter;
import com.raldetix.mall.model.FlyMallShopModel;

import java.util.List;

public class MyInsuranceAdaper extends XrecyclerAdapter {

    public MyInsuranceAdaper(Context context, List<FlyMallShopModel.ItemsBean> datas, XrecyclerAdapter.setOnItemClick mCallback) {
        super(context, datas, mCallback);
    }

}
