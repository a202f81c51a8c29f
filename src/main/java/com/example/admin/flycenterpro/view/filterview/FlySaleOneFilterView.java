package com.example.admin.flycenterpro.view.filterview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 飞机数据的筛选框: the same aircraft type, sort and brand tabs as FlySaleFilterView, whose
 * listener types and selectedCategoryEntity it shares (FlySaleOneFilterView.OnFilterClickListener
 * and the others name the same interfaces). The type tab starts as "按机型选". A type pick always
 * carries a brand: type id 0 comes with its "不限" brand.
 */
public class FlySaleOneFilterView extends FlySaleFilterView {

    public FlySaleOneFilterView(Context context) {
        super(context);
    }

    public FlySaleOneFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlySaleOneFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setTvCategory("按机型选");
    }
}
