/*
 * Wraps a single TyitemsBean record, not a list, with a status code and message. The record is a
 * flat set of text fields plus two int ids, each read or written directly by its accessor with no
 * parsing or checks. The record stays null until setTyitems runs, and unset fields read as 0 or
 * null.
 */
package com.example.admin.flycenterpro.model;

public class MyOrderExpDetailModel {



    /**
     * getTyitems() returns null when no record was set, so callers must check it before reading
     * fields.
     */
    private TyitemsBean Tyitems;
    private int status;
    private String msg;

    public TyitemsBean getTyitems() {
        return Tyitems;
    }

    public void setTyitems(TyitemsBean Tyitems) {
        this.Tyitems = Tyitems;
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
     * Every money and time value here is a string. Unit_Price and Total are stored independently
     * and never combined or checked against each other, so Total need not follow from Unit_Price.
     */
    public static class TyitemsBean {

        private int Ty_jx_pirce_id;
        private String title;
        private String picpath;
        private String jx_name;
        private String jd_name;
        private String Unit_Price;
        private String tyyanrens;
        private String tiyan_timeduan;
        private String zx_name;
        /**
         * The zx_ contact fields are free text, with no format check on the phone or email values
         * here.
         */
        private String zx_sex;
        private String zx_phone;
        private String zx_email;
        /**
         * Order_number is text, so leading zeros or letters survive as given, and matching order
         * numbers is a string comparison, not a numeric one.
         */
        private String Order_number;
        private String zx_time;
        private String Total;
        /**
         * pre_data is held as an unparsed string, like the other time fields.
         */
        private String pre_data;
        /**
         * tiyan_id is a separate int from Ty_jx_pirce_id and is declared last, though its
         * accessors come first. Both read 0 when absent.
         */
        private int tiyan_id;

        public int getTiyan_id() {
            return tiyan_id;
        }

        public void setTiyan_id(int tiyan_id) {
            this.tiyan_id = tiyan_id;
        }

        public int getTy_jx_pirce_id() {
            return Ty_jx_pirce_id;
        }

        public void setTy_jx_pirce_id(int Ty_jx_pirce_id) {
            this.Ty_jx_pirce_id = Ty_jx_pirce_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getJx_name() {
            return jx_name;
        }

        public void setJx_name(String jx_name) {
            this.jx_name = jx_name;
        }

        public String getJd_name() {
            return jd_name;
        }

        public void setJd_name(String jd_name) {
            this.jd_name = jd_name;
        }

        public String getUnit_Price() {
            return Unit_Price;
        }

        public void setUnit_Price(String Unit_Price) {
            this.Unit_Price = Unit_Price;
        }

        public String getTyyanrens() {
            return tyyanrens;
        }

        public void setTyyanrens(String tyyanrens) {
            this.tyyanrens = tyyanrens;
        }

        public String getTiyan_timeduan() {
            return tiyan_timeduan;
        }

        public void setTiyan_timeduan(String tiyan_timeduan) {
            this.tiyan_timeduan = tiyan_timeduan;
        }

        public String getZx_name() {
            return zx_name;
        }

        public void setZx_name(String zx_name) {
            this.zx_name = zx_name;
        }

        public String getZx_sex() {
            return zx_sex;
        }

        public void setZx_sex(String zx_sex) {
            this.zx_sex = zx_sex;
        }

        public String getZx_phone() {
            return zx_phone;
        }

        public void setZx_phone(String zx_phone) {
            this.zx_phone = zx_phone;
        }

        public String getZx_email() {
            return zx_email;
        }

        public void setZx_email(String zx_email) {
            this.zx_email = zx_email;
        }

        public String getOrder_number() {
            return Order_number;
        }

        public void setOrder_number(String Order_number) {
            this.Order_number = Order_number;
        }

        public String getZx_time() {
            return zx_time;
        }

        public void setZx_time(String zx_time) {
            this.zx_time = zx_time;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public String getPre_data() {
            return pre_data;
        }

        public void setPre_data(String pre_data) {
            this.pre_data = pre_data;
        }
    }
}
