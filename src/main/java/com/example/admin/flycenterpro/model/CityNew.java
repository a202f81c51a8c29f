/*
 * A response with a status code and a list of cities, each with an int id, a name and that name's
 * pinyin.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class CityNew {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int id;
        private String name;
        private String name_pinyin;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * May be null when not filled; sorting by it must allow for that.
         */
        public String getName_pinyin() {
            return name_pinyin;
        }
    }
}
