/*
 * Response envelope for one introduction record: an integer status, a message and a single
 * ItemsBean rather than a list. The bean holds eight String fields and a nested list of
 * ItemsTupBean entries, each with one picture path string. Nothing here validates or parses
 * values; callers read them through the getters.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * 体验基地简介
 */

public class ExpJiDiIntroModel {

    private int status;
    private String msg;
    /**
     * A single object, so an empty result shows up as null rather than as an empty list.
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

    /**
     * Every scalar field is a String, and nothing here converts or checks them.
     */
    public static class ItemsBean {

        private String JD_address;
        private String jd_jxname;
        private String JD_chengli_time;
        private String JD_guimou;
        private String JD_glrydw;
        private String JD_ptss;
        private String JD_content;
        private String JD_kf_time;
        /**
         * Null until setItems_tup runs, so callers that iterate it must allow for that.
         */
        private List<ItemsTupBean> items_tup;

        public String getJD_chengli_time() {
            return JD_chengli_time;
        }

        public void setJD_chengli_time(String JD_chengli_time) {
            this.JD_chengli_time = JD_chengli_time;
        }

        public String getJD_guimou() {
            return JD_guimou;
        }

        public void setJD_guimou(String JD_guimou) {
            this.JD_guimou = JD_guimou;
        }

        public String getJD_content() {
            return JD_content;
        }

        public void setJD_content(String JD_content) {
            this.JD_content = JD_content;
        }

        public String getJD_address() {
            return JD_address;
        }

        public void setJD_address(String JD_address) {
            this.JD_address = JD_address;
        }

        public String getJd_jxname() {
            return jd_jxname;
        }

        public void setJd_jxname(String jd_jxname) {
            this.jd_jxname = jd_jxname;
        }

        public String getJD_glrydw() {
            return JD_glrydw;
        }

        public void setJD_glrydw(String JD_glrydw) {
            this.JD_glrydw = JD_glrydw;
        }

        public String getJD_ptss() {
            return JD_ptss;
        }

        public void setJD_ptss(String JD_ptss) {
            this.JD_ptss = JD_ptss;
        }

        public String getJD_kf_time() {
            return JD_kf_time;
        }

        public void setJD_kf_time(String JD_kf_time) {
            this.JD_kf_time = JD_kf_time;
        }

        public List<ItemsTupBean> getItems_tup() {
            return items_tup;
        }

        public void setItems_tup(List<ItemsTupBean> items_tup) {
            this.items_tup = items_tup;
        }

        /**
         * Holds one string, tiyan_pic_ptah, per picture entry.
         */
        public static class ItemsTupBean {

            private String tiyan_pic_ptah;

            public String getTiyan_pic_ptah() {
                return tiyan_pic_ptah;
            }

            public void setTiyan_pic_ptah(String tiyan_pic_ptah) {
                this.tiyan_pic_ptah = tiyan_pic_ptah;
            }
        }
    }
}
