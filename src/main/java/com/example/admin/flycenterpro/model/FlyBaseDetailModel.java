/*
 * Response envelope for one detail record: an integer status, a message and a single ItemsBean.
 * The bean carries twenty fields, two ints and eighteen Strings, each read and written through a
 * matching getter and setter. Nothing here parses, validates or formats values, so callers must
 * handle nulls and any conversion themselves.
 */
package com.example.admin.flycenterpro.model;

/**
 * 飞行基地详情
 */

public class FlyBaseDetailModel {

    /**
     * Defaults to 0 until set; this class never compares it to any code.
     */
    private int status;
    private String msg;
    /**
     * A single object, not a list, and null until setItems runs.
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
     * Has only the implicit no-argument constructor, so every String starts null and both ints
     * start at 0.
     */
    public static class ItemsBean {

        /**
         * An unset id reads as 0, which cannot be told apart from a real id of 0.
         */
        private int companyid;
        private String companyname;
        private String JD_name;
        private String JD_address;
        private String JD_ren;
        private String JD_phone;
        private String JD_email;
        private String JD_content;
        private String JD_guimou;
        /**
         * Lower-case, unlike its neighbours; its accessors, getJd_jxname and setJd_jxname, follow
         * this spelling.
         */
        private String jd_jxname;
        private String JD_glrydw;
        private String JD_ptss;
        private String JD_kf_time;
        private String SERVER_changpin;
        private String SERVER_sfbz;
        private String SERVER_dqfwsp;
        /**
         * JD_X_ZB and JD_Y_ZB are kept as Strings, and nothing here converts them to another type.
         */
        private String JD_X_ZB;
        private String JD_Y_ZB;
        private String JD_fabu_time;
        /**
         * Defaults to 0 when never set, and the setter accepts any int, including negatives.
         */
        private int liulan_count;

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

        public String getJD_name() {
            return JD_name;
        }

        public void setJD_name(String JD_name) {
            this.JD_name = JD_name;
        }

        public String getJD_address() {
            return JD_address;
        }

        public void setJD_address(String JD_address) {
            this.JD_address = JD_address;
        }

        public String getJD_ren() {
            return JD_ren;
        }

        public void setJD_ren(String JD_ren) {
            this.JD_ren = JD_ren;
        }

        public String getJD_phone() {
            return JD_phone;
        }

        public void setJD_phone(String JD_phone) {
            this.JD_phone = JD_phone;
        }

        public String getJD_email() {
            return JD_email;
        }

        public void setJD_email(String JD_email) {
            this.JD_email = JD_email;
        }

        public String getJD_content() {
            return JD_content;
        }

        public void setJD_content(String JD_content) {
            this.JD_content = JD_content;
        }

        public String getJD_guimou() {
            return JD_guimou;
        }

        public void setJD_guimou(String JD_guimou) {
            this.JD_guimou = JD_guimou;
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

        public String getSERVER_changpin() {
            return SERVER_changpin;
        }

        public void setSERVER_changpin(String SERVER_changpin) {
            this.SERVER_changpin = SERVER_changpin;
        }

        public String getSERVER_sfbz() {
            return SERVER_sfbz;
        }

        public void setSERVER_sfbz(String SERVER_sfbz) {
            this.SERVER_sfbz = SERVER_sfbz;
        }

        public String getSERVER_dqfwsp() {
            return SERVER_dqfwsp;
        }

        public void setSERVER_dqfwsp(String SERVER_dqfwsp) {
            this.SERVER_dqfwsp = SERVER_dqfwsp;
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

        public String getJD_fabu_time() {
            return JD_fabu_time;
        }

        /**
         * Stores the value exactly as given; no format is checked.
         */
        public void setJD_fabu_time(String JD_fabu_time) {
            this.JD_fabu_time = JD_fabu_time;
        }

        /**
         * Returns the stored count unchanged; nothing in this class ever increments it.
         */
        public int getLiulan_count() {
            return liulan_count;
        }

        public void setLiulan_count(int liulan_count) {
            this.liulan_count = liulan_count;
        }
    }
}
