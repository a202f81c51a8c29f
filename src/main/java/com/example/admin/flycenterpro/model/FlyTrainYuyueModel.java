/*
 * A plain holder for one reply: an int status, a String message and one ItemsBean carrying three
 * id-and-name pairs. Each getter returns what its setter last stored. A field that was never set
 * reads as the Java default, 0 for ints and null for objects.
 */
package com.example.admin.flycenterpro.model;

public class FlyTrainYuyueModel {

    private int status;

    /**
     * A single ItemsBean, not a list; it stays null until setItems is called, so callers must
     * check it before reading the nested ids or names.
     */
    private ItemsBean items;
    private String msg;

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

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * Each int id is paired with a String name, three pairs in all; each half is set separately,
     * so nothing here keeps an id and its name consistent.
     */
    public static class ItemsBean {
        private int suhool_id;
        private String suhool_name;
        private int jx_id;
        private String jx_name;
        private int to_jigou_id;
        private String jigou_name;

        public int getSuhool_id() {
            return suhool_id;
        }

        public void setSuhool_id(int suhool_id) {
            this.suhool_id = suhool_id;
        }

        public String getSuhool_name() {
            return suhool_name;
        }

        public void setSuhool_name(String suhool_name) {
            this.suhool_name = suhool_name;
        }

        public int getJx_id() {
            return jx_id;
        }

        public void setJx_id(int jx_id) {
            this.jx_id = jx_id;
        }

        public String getJx_name() {
            return jx_name;
        }

        public void setJx_name(String jx_name) {
            this.jx_name = jx_name;
        }

        public int getTo_jigou_id() {
            return to_jigou_id;
        }

        public void setTo_jigou_id(int to_jigou_id) {
            this.to_jigou_id = to_jigou_id;
        }

        public String getJigou_name() {
            return jigou_name;
        }

        public void setJigou_name(String jigou_name) {
            this.jigou_name = jigou_name;
        }
    }
}
