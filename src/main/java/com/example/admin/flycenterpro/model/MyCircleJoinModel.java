/*
 * Carries a status code and a list of items, each with id, name, name_pinyin and picpath. Unlike
 * the other list beans, each item has setters, so code can edit it after it is filled in.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MyCircleJoinModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        public String getPicpath() {
            return picpath;
        }

        public String getName_pinyin() {
            return name_pinyin;
        }


        /**
         * All four fields are Strings. The getters for picpath and name_pinyin are declared above
         * the fields and read the same values the setters below write.
         */
        private String id;
        private String name;
        private String name_pinyin;
        private String picpath;

        public String getId() {
            return id;
        }

        /**
         * A setter replaces the value outright. A later getter returns exactly what was last set.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_pinyin(String name_pinyin) {
            this.name_pinyin = name_pinyin;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }
    }
}
