/*
 * Holds a list reply: an int status, a String message and a List of ItemsBean, one entry per
 * record. Each entry is a flat set of ids, names, an address, price text, a picture path and a
 * count. Values go in through setters and come back unchanged; nothing here sorts, filters or
 * totals the entries.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyTrainingModel {

    private int status;
    private String msg;

    /**
     * Null until set and possibly empty; the getter returns the stored list itself, so callers
     * that change it change this object's contents.
     */
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int suhool_id;
        private int jigou_id;
        private String jigou_name;
        private String suhool_name;
        private String address;
        /**
         * The price and Price_YNshow are separate plain Strings; this class never uses one to
         * decide whether the other is shown.
         */
        private String px_price;
        private String Price_YNshow;
        private String suhool_pic_path;
        /**
         * A per-entry int that defaults to 0 when unset; nothing here keeps it in step with the
         * size of any list.
         */
        private int count;

        public int getSuhool_id() {
            return suhool_id;
        }

        public void setSuhool_id(int suhool_id) {
            this.suhool_id = suhool_id;
        }

        public int getJigou_id() {
            return jigou_id;
        }

        public void setJigou_id(int jigou_id) {
            this.jigou_id = jigou_id;
        }

        public String getJigou_name() {
            return jigou_name;
        }

        public void setJigou_name(String jigou_name) {
            this.jigou_name = jigou_name;
        }

        public String getSuhool_name() {
            return suhool_name;
        }

        public void setSuhool_name(String suhool_name) {
            this.suhool_name = suhool_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPx_price() {
            return px_price;
        }

        public void setPx_price(String px_price) {
            this.px_price = px_price;
        }

        public String getPrice_YNshow() {
            return Price_YNshow;
        }

        public void setPrice_YNshow(String Price_YNshow) {
            this.Price_YNshow = Price_YNshow;
        }

        public String getSuhool_pic_path() {
            return suhool_pic_path;
        }

        public void setSuhool_pic_path(String suhool_pic_path) {
            this.suhool_pic_path = suhool_pic_path;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
