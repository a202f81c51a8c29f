/*
 * Holds an int status, a String msg and a list of ItemsBean entries, each made of two int ids and
 * five Strings, behind plain getters and setters that neither check nor copy values.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * Unlike the paged models beside it, this class has no count or page fields, so the list size is
 * the only measure of how many entries it holds.
 */
public class TopViewPagerModel {

    private int status;
    private String msg;
    /**
     * Null until setItems is called; the getter returns the stored list itself, not a copy.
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

        private int HD_Id;
        private String zbts_pic;
        private int zbts_id;
        private String zbts_name;
        private String zbts_fabu_time;
        /**
         * Kept as a String rather than a boolean, so any text is accepted, and a reader must
         * compare it against whatever values it expects.
         */
        private String YN_clickState;
        private String tsurl;

        public int getHD_Id() {
            return HD_Id;
        }

        public void setHD_Id(int HD_Id) {
            this.HD_Id = HD_Id;
        }

        public String getZbts_pic() {
            return zbts_pic;
        }

        public void setZbts_pic(String zbts_pic) {
            this.zbts_pic = zbts_pic;
        }

        public int getZbts_id() {
            return zbts_id;
        }

        public void setZbts_id(int zbts_id) {
            this.zbts_id = zbts_id;
        }

        public String getZbts_name() {
            return zbts_name;
        }

        public void setZbts_name(String zbts_name) {
            this.zbts_name = zbts_name;
        }

        public String getZbts_fabu_time() {
            return zbts_fabu_time;
        }

        public void setZbts_fabu_time(String zbts_fabu_time) {
            this.zbts_fabu_time = zbts_fabu_time;
        }

        public String getYN_clickState() {
            return YN_clickState;
        }

        public void setYN_clickState(String YN_clickState) {
            this.YN_clickState = YN_clickState;
        }

        public String getTsurl() {
            return tsurl;
        }

        public void setTsurl(String tsurl) {
            this.tsurl = tsurl;
        }
    }
}
