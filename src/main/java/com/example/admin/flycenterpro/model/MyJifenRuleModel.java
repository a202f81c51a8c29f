package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * The points rules. The rule items are handed to the rules list adapter as they are.
 */
public class MyJifenRuleModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String jifen_name;

        public String getJifen_name() {
            return jifen_name;
        }

        private String jifen_num;

        public String getJifen_num() {
            return jifen_num;
        }

    }
}
