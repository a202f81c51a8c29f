/*
 * Holds a status, a message, a count and four item slots, of which only bbs_items has a concrete
 * element type; the other three are plain Object values. Callers reading pic_items, sp_items or
 * rck_items must cast or type-check them, while bbs_items yields a typed list. The class stores
 * and returns values without validation or derivation.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class PublishBBSModel {

    private int status;
    private String msg;
    /**
     * count is stored independently of the lists, so nothing keeps it equal to bbs_items.size();
     * for example it can read 5 while the list holds 2 entries.
     */
    private int count;
    private List<BbsItemsBean> bbs_items;
    /**
     * These slots hold any reference given; with no element type, a wrong cast shows up only as a
     * ClassCastException where the value is read.
     */
    private Object pic_items;
    private Object sp_items;
    private Object rck_items;

    public Object getPic_items() {
        return pic_items;
    }

    public void setPic_items(Object pic_items) {
        this.pic_items = pic_items;
    }

    public Object getSp_items() {
        return sp_items;
    }

    public void setSp_items(Object sp_items) {
        this.sp_items = sp_items;
    }

    public Object getRck_items() {
        return rck_items;
    }

    public void setRck_items(Object rck_items) {
        this.rck_items = rck_items;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BbsItemsBean> getBbs_items() {
        return bbs_items;
    }

    public void setBbs_items(List<BbsItemsBean> bbs_items) {
        this.bbs_items = bbs_items;
    }


    public static class BbsItemsBean {
        private int zhuti_id;
        private String zhuti_name;
        private int zhuti_tobigclassid;
        private String zhuti_typename;
        /**
         * zhuti_time is kept as a String, so any ordering or date arithmetic needs parsing by the
         * caller.
         */
        private String zhuti_time;

        public int getZhuti_id() {
            return zhuti_id;
        }

        public void setZhuti_id(int zhuti_id) {
            this.zhuti_id = zhuti_id;
        }

        public String getZhuti_name() {
            return zhuti_name;
        }

        public void setZhuti_name(String zhuti_name) {
            this.zhuti_name = zhuti_name;
        }

        public int getZhuti_tobigclassid() {
            return zhuti_tobigclassid;
        }

        public void setZhuti_tobigclassid(int zhuti_tobigclassid) {
            this.zhuti_tobigclassid = zhuti_tobigclassid;
        }

        public String getZhuti_typename() {
            return zhuti_typename;
        }

        public void setZhuti_typename(String zhuti_typename) {
            this.zhuti_typename = zhuti_typename;
        }

        public String getZhuti_time() {
            return zhuti_time;
        }

        public void setZhuti_time(String zhuti_time) {
            this.zhuti_time = zhuti_time;
        }
    }
}
