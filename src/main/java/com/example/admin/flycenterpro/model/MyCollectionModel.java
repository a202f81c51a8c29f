/*
 * Wraps a status, a message and a list of ItemsBean records, each mixing several int ids with text
 * fields for titles, images, prices, company and user details. Every accessor reads or writes one
 * field directly. Ints default to 0, strings and the list to null, and nothing cross-checks the
 * ids against one another.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MyCollectionModel {


    private int status;
    private String msg;
    /**
     * Held by the reference passed in and null until set.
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
     * Several id fields coexist (SC_id, Ty_jx_pirce_id, fxid, XXid, CompanyID, userid), and a
     * record may fill only some of them. An unset id reads as 0, which this class cannot tell from
     * a real 0.
     */
    public static class ItemsBean {

        private int SC_id;
        private int Ty_jx_pirce_id;
        private int fxid;
        private String title;
        private String picpath;
        private int count;
        private int XXid;
        private String type_name;
        private int CompanyID;
        private String CompanyName;
        /**
         * Pirce keeps this spelling in the field and its accessors, so code looking for a Price
         * getter will not find one here. The value is a string, so numeric use needs parsing.
         */
        private String Pirce;
        /**
         * Price_YNshow is a string rather than a boolean, and nothing here reads it.
         */
        private String Price_YNshow;
        private String address;
        private String FormalClass;
        private int userid;
        private String userNicheng;
        private String userTouxiang;
        private String SC_time;

        public String getFormalClass() {
            return FormalClass;
        }

        /**
         * The lower-case parameter versus the capitalised field is what lets the bare assignment
         * reach the field. setPrice_YNshow, setPirce, setCompanyID and setCompanyName use the same
         * pattern, and renaming any of those parameters to match its field would make that setter
         * do nothing.
         */
        public void setFormalClass(String formalClass) {
            FormalClass = formalClass;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPrice_YNshow() {
            return Price_YNshow;
        }

        public void setPrice_YNshow(String price_YNshow) {
            Price_YNshow = price_YNshow;
        }

        public String getPirce() {
            return Pirce;
        }

        public void setPirce(String pirce) {
            Pirce = pirce;
        }

        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int companyID) {
            CompanyID = companyID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getXXid() {
            return XXid;
        }

        public void setXXid(int XXid) {
            this.XXid = XXid;
        }

        public int getSC_id() {
            return SC_id;
        }

        public void setSC_id(int SC_id) {
            this.SC_id = SC_id;
        }

        public int getTy_jx_pirce_id() {
            return Ty_jx_pirce_id;
        }

        public void setTy_jx_pirce_id(int Ty_jx_pirce_id) {
            this.Ty_jx_pirce_id = Ty_jx_pirce_id;
        }

        public int getFxid() {
            return fxid;
        }

        public void setFxid(int fxid) {
            this.fxid = fxid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUserNicheng() {
            return userNicheng;
        }

        public void setUserNicheng(String userNicheng) {
            this.userNicheng = userNicheng;
        }

        public String getUserTouxiang() {
            return userTouxiang;
        }

        public void setUserTouxiang(String userTouxiang) {
            this.userTouxiang = userTouxiang;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSC_time() {
            return SC_time;
        }

        public void setSC_time(String SC_time) {
            this.SC_time = SC_time;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
