/*
 * Carries a status code, a top-level jifen_sum and a list of items. Each item has jifen_name,
 * jifen_time, jifen_num and an int count.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class JifenDetailsModel {

    private int status;
    /**
     * The sum arrives as a String and is not computed from the items here. Any arithmetic against
     * it needs parsing.
     */
    private String jifen_sum;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public String getJifen_sum() {
        return jifen_sum;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String jifen_name;

        public String getJifen_name() {
            return jifen_name;
        }

        private String jifen_time;

        public String getJifen_time() {
            return jifen_time;
        }

        /**
         * jifen_num is text as well, so adding items up means parsing each one, for example "5"
         * and "10" to get 15.
         */
        private String jifen_num;

        public String getJifen_num() {
            return jifen_num;
        }


        private int count;

        public int getCount() {
            return count;
        }
    }
}
