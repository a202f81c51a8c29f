/*
 * Holds a shop list response: a status and items, each with a company id, name, picture path and
 * an int count.
 */
package com.raldetix.mall.model;

import java.util.List;

public class ShopListModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * Company ids are ints here, as SP_CompanyID is in MallLeasingDetailModel.
         */
        private int company_id;
        private String company_name;
        private String company_picpath;
        private int count;

        public int getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_picpath() {
            return company_picpath;
        }

        public int getCount() {
            return count;
        }
    }
}
