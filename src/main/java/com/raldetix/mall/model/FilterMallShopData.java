/*
 * Bundles the filter choices for a mall listing into one Serializable object: goods-type items,
 * home-type and sort entries, JiXingAndBrand categories and Province filters. Each list is stored
 * and returned by reference, never copied, and stays null until its setter runs.
 */
package com.raldetix.mall.model;

import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.JiXingAndBrand;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing succeeds only when every list and every element in it is serializable; otherwise a
 * NotSerializableException is thrown at write time. The stream version id is computed from the
 * class shape, so changing fields breaks reading older copies.
 */
public class FilterMallShopData implements Serializable {
    //商品标签类别
    private List<GoodsTypeFilterModel.ClassOneItemsBean> goodsTypeList;
    //首页筛选过滤条件
    private List<FilterEntity> mallhometypes;
    //排序类型
    private List<FilterEntity> sorts;
    //搜索飞行器过滤器
    private List<JiXingAndBrand> category;
    //产地过滤器
    private List<AddressEntry.Province> filters;

    public List<GoodsTypeFilterModel.ClassOneItemsBean> getGoodsTypeList() {
        return goodsTypeList;
    }

    public void setGoodsTypeList(List<GoodsTypeFilterModel.ClassOneItemsBean> goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
    }

    public List<FilterEntity> getMallhometypes() {
        return mallhometypes;
    }

    public void setMallhometypes(List<FilterEntity> mallhometypes) {
        this.mallhometypes = mallhometypes;
    }

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public List<JiXingAndBrand> getCategory() {
        return category;
    }

    public void setCategory(List<JiXingAndBrand> category) {
        this.category = category;
    }

    public List<AddressEntry.Province> getFilters() {
        return filters;
    }

    public void setFilters(List<AddressEntry.Province> filters) {
        this.filters = filters;
    }
}
