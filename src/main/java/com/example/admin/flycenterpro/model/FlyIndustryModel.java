/*
 * Holds a response made of an int status, a String message and a list of ItemsBean entries, each
 * with an int id, five String fields and an int count. Values go in and come out only through
 * plain getters and setters, with no checks or conversion. An int that is never set reads 0, and a
 * String or list that is never set reads null.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyIndustryModel {

    private int status;
    private String msg;
    /**
     * Stays null until setItems is called; getItems hands back this same list reference, so a
     * caller that adds or removes entries through it changes this object.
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

    /**
     * Declared static so it can be created on its own, without an enclosing FlyIndustryModel
     * instance.
     */
    public static class ItemsBean {

        private int cyy_id;
        private String cyy_name;
        private String cyy_ren;
        private String cyy_phone;
        private String cyy_address;
        private String cyy_pic_path;
        /**
         * An int, so it reads 0 when never set; nothing in this class ties it to the size of the
         * outer items list.
         */
        private int count;

        public int getCyy_id() {
            return cyy_id;
        }

        public void setCyy_id(int cyy_id) {
            this.cyy_id = cyy_id;
        }

        public String getCyy_name() {
            return cyy_name;
        }

        public void setCyy_name(String cyy_name) {
            this.cyy_name = cyy_name;
        }

        public String getCyy_ren() {
            return cyy_ren;
        }

        public void setCyy_ren(String cyy_ren) {
            this.cyy_ren = cyy_ren;
        }

        public String getCyy_phone() {
            return cyy_phone;
        }

        public void setCyy_phone(String cyy_phone) {
            this.cyy_phone = cyy_phone;
        }

        public String getCyy_address() {
            return cyy_address;
        }

        public void setCyy_address(String cyy_address) {
            this.cyy_address = cyy_address;
        }

        public String getCyy_pic_path() {
            return cyy_pic_path;
        }

        public void setCyy_pic_path(String cyy_pic_path) {
            this.cyy_pic_path = cyy_pic_path;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
