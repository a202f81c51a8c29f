/*
 * Response envelope for a group's member list, made of an integer status, a message and a list of
 * ItemsBean members. Each member has an id, a name, a picture path and two further strings. The
 * class only holds data; nothing here checks status or fills the list.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * 所有群组成员
 */

public class AllGroupMemberModel {

    /**
     * Stays 0 until setStatus runs, so an unset status cannot be told apart from an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setItems runs; an empty list and a missing list are different states.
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
     * One member entry. It declares no no-argument constructor, so code that creates it must
     * supply the three values.
     */
    public static class ItemsBean {

        private int userid;
        private String user_Name;
        private String user_Picpath;
        private String userNamePinyin;
        /**
         * Held as a String; nothing here converts it to a boolean or checks its value.
         */
        private String YN_admin;

        /**
         * Sets three of the five fields; userNamePinyin and YN_admin stay null until their setters
         * run.
         */
        public ItemsBean(int userid, String user_Name, String user_Picpath) {
            this.userid = userid;
            this.user_Name = user_Name;
            this.user_Picpath = user_Picpath;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUser_Name() {
            return user_Name;
        }

        public void setUser_Name(String user_Name) {
            this.user_Name = user_Name;
        }

        public String getUser_Picpath() {
            return user_Picpath;
        }

        public void setUser_Picpath(String user_Picpath) {
            this.user_Picpath = user_Picpath;
        }

        public String getUserNamePinyin() {
            return userNamePinyin;
        }

        public void setUserNamePinyin(String userNamePinyin) {
            this.userNamePinyin = userNamePinyin;
        }

        public String getYN_admin() {
            return YN_admin;
        }

        public void setYN_admin(String YN_admin) {
            this.YN_admin = YN_admin;
        }
    }
}
