package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * The choices of the aircraft data filter bar: categories (types with their brands), sort orders
 * and brands.
 */
public class FilterData {

    private List<JiXingAndBrand> category;
    private List<FilterEntity> sorts;
    private List<BrandModelNew> filters;

    public void setCategory(List<JiXingAndBrand> category) {
        this.category = category;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public void setFilters(List<BrandModelNew> filters) {
        this.filters = filters;
    }

    public List<JiXingAndBrand> getCategory() {
        return category;
    }

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public List<BrandModelNew> getFilters() {
        return filters;
    }
}
