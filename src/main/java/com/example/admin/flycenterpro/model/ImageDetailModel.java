/*
 * Holds an image-detail response: status, msg and a list of ItemsBean rows, each a flat set of
 * text and int fields for one picture. There is no nesting below ItemsBean and no logic beyond
 * getters and setters. Unset ints read 0 and unset Strings read null.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class ImageDetailModel {

    private int status;
    private String msg;
    /**
     * Null until setItems is called.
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

        private String pic_name;
        /**
         * Kept as text; not parsed into a date here.
         */
        private String pic_fabutime;
        private String user_name;
        /**
         * The three count fields are ints, so an unset count and a real zero cannot be told apart.
         */
        private int pic_shoucang_count;
        private int pic_pushcount;
        /**
         * The getter and setter repeat this exact field spelling, so a rename has to touch all
         * three names together.
         */
        private int pic_xiazhai_coun50t;
        /**
         * Stored as given; nothing here checks that it is non-null or non-empty.
         */
        private String pic_path;
        private String pic_content;

        public String getPic_name() {
            return pic_name;
        }

        public void setPic_name(String pic_name) {
            this.pic_name = pic_name;
        }

        public String getPic_fabutime() {
            return pic_fabutime;
        }

        public void setPic_fabutime(String pic_fabutime) {
            this.pic_fabutime = pic_fabutime;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getPic_shoucang_count() {
            return pic_shoucang_count;
        }

        public void setPic_shoucang_count(int pic_shoucang_count) {
            this.pic_shoucang_count = pic_shoucang_count;
        }

        public int getPic_pushcount() {
            return pic_pushcount;
        }

        public void setPic_pushcount(int pic_pushcount) {
            this.pic_pushcount = pic_pushcount;
        }

        public int getPic_xiazhai_coun50t() {
            return pic_xiazhai_coun50t;
        }

        public void setPic_xiazhai_coun50t(int pic_xiazhai_coun50t) {
            this.pic_xiazhai_coun50t = pic_xiazhai_coun50t;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getPic_content() {
            return pic_content;
        }

        public void setPic_content(String pic_content) {
            this.pic_content = pic_content;
        }
    }
}
