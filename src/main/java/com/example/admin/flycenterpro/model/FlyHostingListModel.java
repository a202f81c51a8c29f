/*
 * Holds a list of ItemsBean summary records with status and msg. It is the list form beside
 * FlyHostingDetailModel's single record and shares the field names tginfo_title, tggs_name and
 * tggs_address with it, but not its type. It has plain accessors only, with no checks or copies.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyHostingListModel {

    private int status;
    private String msg;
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

        /**
         * An int that reads 0 until set; FlyHostingDetailModel.ItemsBean has no matching id field.
         */
        private int tg_info_id;
        /**
         * The picture field here is tginfo_picpath, while the detail model uses tggs_picptah;
         * these are two different names, not a shared one.
         */
        private String tginfo_picpath;
        private String tginfo_title;
        private String tggs_name;
        private String tggs_address;
        private int count;

        public int getTg_info_id() {
            return tg_info_id;
        }

        public void setTg_info_id(int tg_info_id) {
            this.tg_info_id = tg_info_id;
        }

        public String getTginfo_picpath() {
            return tginfo_picpath;
        }

        public void setTginfo_picpath(String tginfo_picpath) {
            this.tginfo_picpath = tginfo_picpath;
        }

        public String getTginfo_title() {
            return tginfo_title;
        }

        public void setTginfo_title(String tginfo_title) {
            this.tginfo_title = tginfo_title;
        }

        public String getTggs_name() {
            return tggs_name;
        }

        public void setTggs_name(String tggs_name) {
            this.tggs_name = tggs_name;
        }

        public String getTggs_address() {
            return tggs_address;
        }

        public void setTggs_address(String tggs_address) {
            this.tggs_address = tggs_address;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
