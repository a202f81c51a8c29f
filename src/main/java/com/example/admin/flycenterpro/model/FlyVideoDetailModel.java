/*
 * Holds the detail reply for a single entry: an int status, a String message and one ItemsBean
 * made of text fields and three int counters. Each getter returns what its setter stored. The
 * counters are plain values: nothing here increments them or checks them against each other.
 */
package com.example.admin.flycenterpro.model;

public class FlyVideoDetailModel {

    /**
     * One ItemsBean, null until setItems is called, so readers of the nested fields must check it
     * first.
     */
    private ItemsBean items;
    private int status;
    private String msg;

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

        private String sp_name;
        private String user_name;
        /**
         * Held as a String; nothing parses the date or checks its format, so whatever text was set
         * is returned.
         */
        private String sp_fabu_time;
        /**
         * The two path fields are plain Strings; nothing here checks or resolves them.
         */
        private String sp_path;
        private String sp_pic_path;
        private String sp_content;
        /**
         * The three counters are ints that default to 0, so a reader cannot tell an unset counter
         * from a real zero. The setters accept any int, negatives included.
         */
        private int sp_pushcount;
        private int sp_bofang_count;
        private int sp_shoucang_count;

        public String getSp_name() {
            return sp_name;
        }

        public void setSp_name(String sp_name) {
            this.sp_name = sp_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getSp_fabu_time() {
            return sp_fabu_time;
        }

        public void setSp_fabu_time(String sp_fabu_time) {
            this.sp_fabu_time = sp_fabu_time;
        }

        public String getSp_path() {
            return sp_path;
        }

        public void setSp_path(String sp_path) {
            this.sp_path = sp_path;
        }

        public String getSp_pic_path() {
            return sp_pic_path;
        }

        public void setSp_pic_path(String sp_pic_path) {
            this.sp_pic_path = sp_pic_path;
        }

        public String getSp_content() {
            return sp_content;
        }

        public void setSp_content(String sp_content) {
            this.sp_content = sp_content;
        }

        public int getSp_pushcount() {
            return sp_pushcount;
        }

        public void setSp_pushcount(int sp_pushcount) {
            this.sp_pushcount = sp_pushcount;
        }

        public int getSp_bofang_count() {
            return sp_bofang_count;
        }

        public void setSp_bofang_count(int sp_bofang_count) {
            this.sp_bofang_count = sp_bofang_count;
        }

        public int getSp_shoucang_count() {
            return sp_shoucang_count;
        }

        public void setSp_shoucang_count(int sp_shoucang_count) {
            this.sp_shoucang_count = sp_shoucang_count;
        }
    }
}
