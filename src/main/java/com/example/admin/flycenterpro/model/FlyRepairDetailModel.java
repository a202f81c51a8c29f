/*
 * Holds a response of int status, String message and a single ItemsBean rather than a list, which
 * is why no java.util import is needed. ItemsBean stores repair listing data as String fields, a
 * picture path, a publish time kept as text, an int view count and a company id and name. Every
 * member is a plain getter or setter with no checks. Unset Strings and the items object read null,
 * and unset ints read 0.
 */
package com.example.admin.flycenterpro.model;

public class FlyRepairDetailModel {


    private int status;
    private String msg;
    /**
     * One object, not a list; it stays null until setItems is called, so callers must check it
     * before reading any field.
     */
    private ItemsBean items;


    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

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


    public static class ItemsBean {

        private String wx_company_name;
        private String wx_contact_people;
        private String wx_contact_telephoe;
        private String wx_address;
        private String wx_email;
        private String wx_content;
        /**
         * A single path string, unlike the leasing detail model, which keeps its pictures in a
         * list.
         */
        private String wx_pic_path;
        private String wx_server;
        /**
         * Kept as a String, so this class does no date parsing or ordering.
         */
        private String wx_fubutime;
        /**
         * An int that reads 0 when never set; nothing in this class increments it.
         */
        private int liulan_count;
        /**
         * Same companyid and companyname pair as FlyLeasingDetailModel.ItemsBean, but in a
         * separate type with no shared parent.
         */
        private int companyid;
        private String companyname;

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getWx_company_name() {
            return wx_company_name;
        }

        public void setWx_company_name(String wx_company_name) {
            this.wx_company_name = wx_company_name;
        }

        public String getWx_contact_people() {
            return wx_contact_people;
        }

        public void setWx_contact_people(String wx_contact_people) {
            this.wx_contact_people = wx_contact_people;
        }

        public String getWx_contact_telephoe() {
            return wx_contact_telephoe;
        }

        public void setWx_contact_telephoe(String wx_contact_telephoe) {
            this.wx_contact_telephoe = wx_contact_telephoe;
        }

        public String getWx_address() {
            return wx_address;
        }

        public void setWx_address(String wx_address) {
            this.wx_address = wx_address;
        }

        public String getWx_email() {
            return wx_email;
        }

        public void setWx_email(String wx_email) {
            this.wx_email = wx_email;
        }

        public String getWx_content() {
            return wx_content;
        }

        public void setWx_content(String wx_content) {
            this.wx_content = wx_content;
        }

        public String getWx_pic_path() {
            return wx_pic_path;
        }

        public void setWx_pic_path(String wx_pic_path) {
            this.wx_pic_path = wx_pic_path;
        }

        public String getWx_server() {
            return wx_server;
        }

        public void setWx_server(String wx_server) {
            this.wx_server = wx_server;
        }

        public String getWx_fubutime() {
            return wx_fubutime;
        }

        public void setWx_fubutime(String wx_fubutime) {
            this.wx_fubutime = wx_fubutime;
        }

        public int getLiulan_count() {
            return liulan_count;
        }

        public void setLiulan_count(int liulan_count) {
            this.liulan_count = liulan_count;
        }
    }
}
