/*
 * Response envelope made of an integer status, a message and a list of ItemsBean entries, each
 * holding six String fields. The class only carries data and performs no checks.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * 体验 咨询回答
 */

public class ExpZiXunWenDaModel {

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
     * Has no constructor that takes values, so each field stays null until its own setter runs.
     */
    public static class ItemsBean {

        private String yonghtoux;
        private String yonghname;
        private String liu_time;
        private String ly_content;
        private String hui_liutime;
        private String answercontent;

        public String getYonghtoux() {
            return yonghtoux;
        }

        public void setYonghtoux(String yonghtoux) {
            this.yonghtoux = yonghtoux;
        }

        public String getYonghname() {
            return yonghname;
        }

        public void setYonghname(String yonghname) {
            this.yonghname = yonghname;
        }

        public String getLiu_time() {
            return liu_time;
        }

        public void setLiu_time(String liu_time) {
            this.liu_time = liu_time;
        }

        public String getLy_content() {
            return ly_content;
        }

        public void setLy_content(String ly_content) {
            this.ly_content = ly_content;
        }

        public String getHui_liutime() {
            return hui_liutime;
        }

        public void setHui_liutime(String hui_liutime) {
            this.hui_liutime = hui_liutime;
        }

        public String getAnswercontent() {
            return answercontent;
        }

        public void setAnswercontent(String answercontent) {
            this.answercontent = answercontent;
        }
    }
}
