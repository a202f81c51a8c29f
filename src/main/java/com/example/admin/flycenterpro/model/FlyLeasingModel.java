/*
 * Carries a status code and a list of items. Each item has an int chuzhu_id, a title, the names
 * jxname and gsname, an address, a picture path and an int count. Values come only through
 * getters, so the shown code reads them but never changes them.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyLeasingModel {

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
         * chuzhu_id is the only numeric key of an item. Every other field except count is text.
         */
        private int chuzhu_id;
        private String chuzu_title;
        private String jxname;
        private String gsname;
        private String address;
        private String chuzhu_pic_path;
        /**
         * The count is repeated on each item instead of on the outer object, and it reads 0 when
         * it was never set.
         */
        private int count;

        public int getChuzhu_id() {
            return chuzhu_id;
        }

        public String getChuzu_title() {
            return chuzu_title;
        }

        public String getJxname() {
            return jxname;
        }

        public String getGsname() {
            return gsname;
        }

        public String getAddress() {
            return address;
        }

        public String getChuzhu_pic_path() {
            return chuzhu_pic_path;
        }

        public int getCount() {
            return count;
        }
    }
}
