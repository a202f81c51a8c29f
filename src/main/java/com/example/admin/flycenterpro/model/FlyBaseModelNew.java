/*
 * Holds a status, a msg and a list of ItemsBean records as plain mutable state with no logic of
 * its own: values go in through setters and come back out unchanged through getters. Nothing is
 * validated or copied, so a list passed to setItems is the same list getItems later returns, and
 * changes made through either reference show up in both.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyBaseModelNew {

    private int status;
    private String msg;
    /**
     * Stays null until setItems is called, so readers must tell a missing list apart from an empty
     * one.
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
     * Declared static, so it can be created without an outer FlyBaseModelNew instance; its simple
     * name ItemsBean is shared with nested classes in the other models here, so outside references
     * need the outer class to pick the right one.
     */
    public static class ItemsBean {

        private String JD_name;
        private String JD_X_ZB;
        private String JD_Y_ZB;
        private String JD_address;
        private String JD_pic_path;
        /**
         * The int fields companyID and jidi_ID read as 0 when never set, which cannot be told
         * apart from a real 0.
         */
        private int companyID;
        private int jidi_ID;
        private String url;
        private String shoucangState;

        public int getJidi_ID() {
            return jidi_ID;
        }

        public void setJidi_ID(int jidi_ID) {
            this.jidi_ID = jidi_ID;
        }

        public String getJD_name() {
            return JD_name;
        }

        public void setJD_name(String JD_name) {
            this.JD_name = JD_name;
        }

        public String getJD_X_ZB() {
            return JD_X_ZB;
        }

        public void setJD_X_ZB(String JD_X_ZB) {
            this.JD_X_ZB = JD_X_ZB;
        }

        public String getJD_Y_ZB() {
            return JD_Y_ZB;
        }

        public void setJD_Y_ZB(String JD_Y_ZB) {
            this.JD_Y_ZB = JD_Y_ZB;
        }

        public String getJD_address() {
            return JD_address;
        }

        public void setJD_address(String JD_address) {
            this.JD_address = JD_address;
        }

        public String getJD_pic_path() {
            return JD_pic_path;
        }

        public void setJD_pic_path(String JD_pic_path) {
            this.JD_pic_path = JD_pic_path;
        }

        public int getCompanyID() {
            return companyID;
        }

        public void setCompanyID(int companyID) {
            this.companyID = companyID;
        }

        public String getShoucangState() {
            return shoucangState;
        }

        public void setShoucangState(String shoucangState) {
            this.shoucangState = shoucangState;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
