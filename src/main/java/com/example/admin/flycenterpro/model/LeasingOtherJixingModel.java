/*
 * Models a leasing list response with the same three-level shape as the hosting detail model:
 * ItemsBean rows, each with items_jx entries, each with items_tup picture rows. Its nested classes
 * are distinct types with their own field names, such as chuzhu_pic_path. Code written for one
 * shape cannot take the other without mapping.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class LeasingOtherJixingModel {

    private int status;
    private String msg;
    /**
     * The getter returns this same list reference; null until setItems runs.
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

        /**
         * Getter and setter names follow these field spellings exactly, and chuzhu_id and
         * chuzu_title are spelled differently, so each reference must match its name as written.
         */
        private int chuzhu_id;
        private String chuzu_title;
        private String jx_name;
        /**
         * Kept as text, so any ordering by time would compare strings unless the value is parsed
         * first.
         */
        private String fabu_time;
        /**
         * An int that reads 0 when unset.
         */
        private int liulan_count;
        /**
         * Null until setItems_jx runs. Walk items, then items_jx, then items_tup, null-checking
         * each level.
         */
        private List<ItemsJxBean> items_jx;

        public int getChuzhu_id() {
            return chuzhu_id;
        }

        public void setChuzhu_id(int chuzhu_id) {
            this.chuzhu_id = chuzhu_id;
        }

        public String getChuzu_title() {
            return chuzu_title;
        }

        public void setChuzu_title(String chuzu_title) {
            this.chuzu_title = chuzu_title;
        }

        public String getJx_name() {
            return jx_name;
        }

        public void setJx_name(String jx_name) {
            this.jx_name = jx_name;
        }

        public String getFabu_time() {
            return fabu_time;
        }

        public void setFabu_time(String fabu_time) {
            this.fabu_time = fabu_time;
        }

        public int getLiulan_count() {
            return liulan_count;
        }

        public void setLiulan_count(int liulan_count) {
            this.liulan_count = liulan_count;
        }

        public List<ItemsJxBean> getItems_jx() {
            return items_jx;
        }

        public void setItems_jx(List<ItemsJxBean> items_jx) {
            this.items_jx = items_jx;
        }

        /**
         * Holds text fields and the picture list, with no link back to its parent ItemsBean.
         */
        public static class ItemsJxBean {

            private String pinpai;
            private String xinghao;
            private String jx_content;
            private List<ItemsTupBean> items_tup;

            public String getPinpai() {
                return pinpai;
            }

            public void setPinpai(String pinpai) {
                this.pinpai = pinpai;
            }

            public String getXinghao() {
                return xinghao;
            }

            public void setXinghao(String xinghao) {
                this.xinghao = xinghao;
            }

            public String getJx_content() {
                return jx_content;
            }

            public void setJx_content(String jx_content) {
                this.jx_content = jx_content;
            }

            public List<ItemsTupBean> getItems_tup() {
                return items_tup;
            }

            public void setItems_tup(List<ItemsTupBean> items_tup) {
                this.items_tup = items_tup;
            }

            /**
             * One picture path per element, stored as given.
             */
            public static class ItemsTupBean {

                private String chuzhu_pic_path;

                public String getChuzhu_pic_path() {
                    return chuzhu_pic_path;
                }

                public void setChuzhu_pic_path(String chuzhu_pic_path) {
                    this.chuzhu_pic_path = chuzhu_pic_path;
                }
            }
        }
    }
}
