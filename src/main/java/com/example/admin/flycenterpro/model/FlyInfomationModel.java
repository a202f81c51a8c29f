/*
 * Holds a response of status, message and a list of ItemsBean, each with an int id, four String
 * text fields, an int count and a ModuleTypeName string. All members are plain getters and
 * setters, so unset ints read 0 and unset Strings or lists read null.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyInfomationModel {

    private int status;
    private String msg;
    /**
     * Null until setItems is called; getItems returns this same list, so changes made through it
     * show up here.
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

        private int fxzx_id;
        private String fxzx_title;
        private String fxzx_zhaiyao;
        /**
         * Held as a String; no date parsing or formatting happens in this class.
         */
        private String fxzx_fabu_time;
        private String fxzx_pic_path;
        /**
         * Defaults to 0; no code here derives it from any other field.
         */
        private int count;
        /**
         * The only capitalised field in ItemsBean; its accessors are still named getModuleTypeName
         * and setModuleTypeName.
         */
        private String ModuleTypeName;

        public String getModuleTypeName() {
            return ModuleTypeName;
        }

        /**
         * The lowercase parameter name differs from the field only in case, which lets the bare
         * assignment write the field.
         */
        public void setModuleTypeName(String moduleTypeName) {
            ModuleTypeName = moduleTypeName;
        }

        public int getFxzx_id() {
            return fxzx_id;
        }

        public void setFxzx_id(int fxzx_id) {
            this.fxzx_id = fxzx_id;
        }

        public String getFxzx_title() {
            return fxzx_title;
        }

        public void setFxzx_title(String fxzx_title) {
            this.fxzx_title = fxzx_title;
        }

        public String getFxzx_zhaiyao() {
            return fxzx_zhaiyao;
        }

        public void setFxzx_zhaiyao(String fxzx_zhaiyao) {
            this.fxzx_zhaiyao = fxzx_zhaiyao;
        }

        public String getFxzx_fabu_time() {
            return fxzx_fabu_time;
        }

        public void setFxzx_fabu_time(String fxzx_fabu_time) {
            this.fxzx_fabu_time = fxzx_fabu_time;
        }

        public String getFxzx_pic_path() {
            return fxzx_pic_path;
        }

        public void setFxzx_pic_path(String fxzx_pic_path) {
            this.fxzx_pic_path = fxzx_pic_path;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
