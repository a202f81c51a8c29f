/*
 * A response with a status code and a list whose items each hold only an area code string.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class CountryNumModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String areacode;

        public String getAreacode() {
            return areacode;
        }
    }
}
