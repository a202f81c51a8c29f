/*
 * Shares the status, message, count and four-slot shape, but here rck_items is the only typed
 * list, while bbs_items, pic_items and sp_items are plain Object values. The nested records hold
 * an int id and seven strings, stored and returned unchanged. Nothing links count to the list size
 * or validates any field.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class PublishPersonModel {

    private int status;
    private String msg;
    private int count;
    /**
     * Untyped slots: reading them needs a cast or instanceof check, and a mismatched cast fails
     * only at the caller with a ClassCastException.
     */
    private Object bbs_items;
    private Object pic_items;
    private Object sp_items;
    private List<RckItemsBean> rck_items;

    public Object getBbs_items() {
        return bbs_items;
    }

    public void setBbs_items(Object bbs_items) {
        this.bbs_items = bbs_items;
    }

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

    /**
     * Returns the stored list itself; it is null until setRck_items runs, and edits through it
     * change this model.
     */
    public List<RckItemsBean> getRck_items() {
        return rck_items;
    }

    public void setRck_items(List<RckItemsBean> rck_items) {
        this.rck_items = rck_items;
    }

    public static class RckItemsBean {
        private int rc_id;
        private String rc_name;
        private String rc_sex;
        /**
         * Kept as a String, not a number, so comparing or sorting these values needs parsing; as
         * text, "9" sorts after "10".
         */
        private String rc_older_nianling;
        private String rc_touxiang;
        /**
         * last_one and last_two are plain independent strings; the class sets no relation between
         * them.
         */
        private String last_one;
        private String last_two;
        private String rc_typename;

        /**
         * rc_id defaults to 0 when unset.
         */
        public int getRc_id() {
            return rc_id;
        }

        public void setRc_id(int rc_id) {
            this.rc_id = rc_id;
        }

        public String getRc_name() {
            return rc_name;
        }

        public void setRc_name(String rc_name) {
            this.rc_name = rc_name;
        }

        public String getRc_sex() {
            return rc_sex;
        }

        public void setRc_sex(String rc_sex) {
            this.rc_sex = rc_sex;
        }

        public String getRc_older_nianling() {
            return rc_older_nianling;
        }

        public void setRc_older_nianling(String rc_older_nianling) {
            this.rc_older_nianling = rc_older_nianling;
        }

        public String getRc_touxiang() {
            return rc_touxiang;
        }

        public void setRc_touxiang(String rc_touxiang) {
            this.rc_touxiang = rc_touxiang;
        }

        public String getLast_one() {
            return last_one;
        }

        public void setLast_one(String last_one) {
            this.last_one = last_one;
        }

        public String getLast_two() {
            return last_two;
        }

        public void setLast_two(String last_two) {
            this.last_two = last_two;
        }

        public String getRc_typename() {
            return rc_typename;
        }

        public void setRc_typename(String rc_typename) {
            this.rc_typename = rc_typename;
        }
    }
}
