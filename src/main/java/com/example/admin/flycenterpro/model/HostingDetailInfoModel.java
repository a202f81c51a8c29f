/*
 * Models a hosting-detail response as three nested levels. The top holds status, msg and a list of
 * ItemsBean; each ItemsBean holds a list of ItemsJxBean, and each ItemsJxBean holds a list of
 * ItemsTupBean that each carry one picture path. Reaching a picture means walking items, then
 * items_jx, then items_tup, and any of these lists may be null when not set.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class HostingDetailInfoModel {

    private int status;
    private String msg;
    /**
     * Stored by reference; null until setItems runs.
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

        private int tg_info_id;
        private String tginfo_title;
        /**
         * Held as text; nothing here parses or checks its format.
         */
        private String tginfo_fabutime;
        /**
         * An int that reads 0 when unset. No range is enforced, so a negative value is stored as
         * given.
         */
        private int liulan_count;
        private String jx_name;
        /**
         * Null until setItems_jx runs; check before iterating.
         */
        private List<ItemsJxBean> items_jx;

        public int getTg_info_id() {
            return tg_info_id;
        }

        public void setTg_info_id(int tg_info_id) {
            this.tg_info_id = tg_info_id;
        }

        public String getTginfo_title() {
            return tginfo_title;
        }

        public void setTginfo_title(String tginfo_title) {
            this.tginfo_title = tginfo_title;
        }

        public String getTginfo_fabutime() {
            return tginfo_fabutime;
        }

        public void setTginfo_fabutime(String tginfo_fabutime) {
            this.tginfo_fabutime = tginfo_fabutime;
        }

        public int getLiulan_count() {
            return liulan_count;
        }

        public void setLiulan_count(int liulan_count) {
            this.liulan_count = liulan_count;
        }

        public String getJx_name() {
            return jx_name;
        }

        public void setJx_name(String jx_name) {
            this.jx_name = jx_name;
        }

        public List<ItemsJxBean> getItems_jx() {
            return items_jx;
        }

        public void setItems_jx(List<ItemsJxBean> items_jx) {
            this.items_jx = items_jx;
        }

        /**
         * Middle level: text fields plus the items_tup picture list, with no reference back to the
         * enclosing ItemsBean.
         */
        public static class ItemsJxBean {

            private String pinpai;
            private String xinghao;
            private String jx_content;
            /**
             * The getter below returns this same list reference, so changes made through it affect
             * this object.
             */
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
             * Innermost level: one picture path string per element. The path is stored as given,
             * with no check that it is non-empty.
             */
            public static class ItemsTupBean {

                private String tginfo_picpath;

                public String getTginfo_picpath() {
                    return tginfo_picpath;
                }

                public void setTginfo_picpath(String tginfo_picpath) {
                    this.tginfo_picpath = tginfo_picpath;
                }
            }
        }
    }
}
