/*
 * Wraps a status code and message around a list of ItemsBean records, each a flat set of ids, text
 * and a count, with no logic beyond field access. The list is null until setItems runs and is
 * stored by the reference given, not copied.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MyAdviceModel {


    private int status;
    private String msg;
    /**
     * May be null or empty, so callers iterating it must check both.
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
     * Both ids are ints and read 0 when unset, while every time value is held as an unparsed
     * string.
     */
    public static class ItemsBean {

        private int XX_id;
        private int Ty_jx_pirce_id;
        private String title;
        private String zx_answer;
        private String hf_time;
        private String zx_time;
        private String zx_content;
        /**
         * count sits on each item rather than on the wrapper, so every element carries its own
         * value and nothing here keeps them equal.
         */
        private int count;

        public int getXX_id() {
            return XX_id;
        }

        public void setXX_id(int XX_id) {
            this.XX_id = XX_id;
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

        public String getZx_answer() {
            return zx_answer;
        }

        public void setZx_answer(String zx_answer) {
            this.zx_answer = zx_answer;
        }

        public String getHf_time() {
            return hf_time;
        }

        public void setHf_time(String hf_time) {
            this.hf_time = hf_time;
        }

        public String getZx_time() {
            return zx_time;
        }

        public void setZx_time(String zx_time) {
            this.zx_time = zx_time;
        }

        public String getZx_content() {
            return zx_content;
        }

        public void setZx_content(String zx_content) {
            this.zx_content = zx_content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
