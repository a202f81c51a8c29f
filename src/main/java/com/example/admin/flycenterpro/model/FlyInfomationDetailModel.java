/*
 * Holds a response of status, message and a list of ItemsBean, where each item carries text and
 * int counts plus three nested parts. The first is a list of ContentItemsBean, each a text field
 * with two lists of PicItemsBean that hold one path string apiece. The other two are single
 * ShangpItemsBean and XiapItemsBean objects, each with an int id and a title. Every member is a
 * plain getter or setter with no checks. Lists and nested objects stay null until set, so a caller
 * walking from items down to pic_path meets a NullPointerException at the first level that was
 * never filled.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyInfomationDetailModel {

    private int status;
    private String msg;
    /**
     * Null until setItems is called; the getter returns the same reference, not a copy.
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

        private String fxzx_title;
        private String fb_company;
        private String edit_company;
        private String fxzx_fabu_time;
        private String fxzx_pic_path;
        private int fxzx_pushcount;
        private int comCount;
        /**
         * These counts are ints, so they read 0 when never set and an unset count looks the same
         * as a real zero; the paired DianzanState and ShoucangState fields are Strings and read
         * null instead.
         */
        private int DianzanCount;
        private int ShoucangCount;
        private String DianzanState;
        private String ShoucangState;
        /**
         * Each element adds its own text and two picture lists; the list is null, not empty, until
         * set.
         */
        private List<ContentItemsBean> content_items;
        /**
         * Despite the _items suffix, this field and shangp_items below hold one object each, not a
         * list.
         */
        private XiapItemsBean xiap_items;
        private ShangpItemsBean shangp_items;
        private String Yuan_pic_path;
        private String DetailUrl;

        public String getDetailUrl() {
            return DetailUrl;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment targets the field DetailUrl without needing this.
         */
        public void setDetailUrl(String detailUrl) {
            DetailUrl = detailUrl;
        }

        public String getYuan_pic_path() {
            return Yuan_pic_path;
        }

        /**
         * Same pattern as setDetailUrl: the lowercase parameter name leaves the capitalised field
         * name free for a bare assignment.
         */
        public void setYuan_pic_path(String yuan_pic_path) {
            Yuan_pic_path = yuan_pic_path;
        }

        public ShangpItemsBean getShangp_items() {
            return shangp_items;
        }

        public void setShangp_items(ShangpItemsBean shangp_items) {
            this.shangp_items = shangp_items;
        }

        public XiapItemsBean getXiap_items() {
            return xiap_items;
        }

        public void setXiap_items(XiapItemsBean xiap_items) {
            this.xiap_items = xiap_items;
        }

        public String getFxzx_title() {
            return fxzx_title;
        }

        public void setFxzx_title(String fxzx_title) {
            this.fxzx_title = fxzx_title;
        }

        public String getFb_company() {
            return fb_company;
        }

        public void setFb_company(String fb_company) {
            this.fb_company = fb_company;
        }

        public String getEdit_company() {
            return edit_company;
        }

        public void setEdit_company(String edit_company) {
            this.edit_company = edit_company;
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

        public int getFxzx_pushcount() {
            return fxzx_pushcount;
        }

        public void setFxzx_pushcount(int fxzx_pushcount) {
            this.fxzx_pushcount = fxzx_pushcount;
        }

        public int getComCount() {
            return comCount;
        }

        public void setComCount(int comCount) {
            this.comCount = comCount;
        }

        public int getDianzanCount() {
            return DianzanCount;
        }

        public void setDianzanCount(int DianzanCount) {
            this.DianzanCount = DianzanCount;
        }

        public int getShoucangCount() {
            return ShoucangCount;
        }

        public void setShoucangCount(int ShoucangCount) {
            this.ShoucangCount = ShoucangCount;
        }

        public String getDianzanState() {
            return DianzanState;
        }

        public void setDianzanState(String DianzanState) {
            this.DianzanState = DianzanState;
        }

        public String getShoucangState() {
            return ShoucangState;
        }

        public void setShoucangState(String ShoucangState) {
            this.ShoucangState = ShoucangState;
        }

        public List<ContentItemsBean> getContent_items() {
            return content_items;
        }

        public void setContent_items(List<ContentItemsBean> content_items) {
            this.content_items = content_items;
        }

        /**
         * Static nested inside ItemsBean, so it is written ItemsBean.ContentItemsBean from outside
         * and is reached at runtime through getContent_items.
         */
        public static class ContentItemsBean {

            private String dt_content;
            private List<PicItemsBean> pic_items;
            /**
             * Uses the same PicItemsBean element type as pic_items, so both lists hold entries
             * with a single pic_path string.
             */
            private List<PicItemsBean> YuanPicItems;

            public List<PicItemsBean> getYuanPicItems() {
                return YuanPicItems;
            }

            /**
             * The parameter is lowercase and the field starts with a capital, so the bare
             * assignment writes the field.
             */
            public void setYuanPicItems(List<PicItemsBean> yuanPicItems) {
                YuanPicItems = yuanPicItems;
            }

            public String getDt_content() {
                return dt_content;
            }

            public void setDt_content(String dt_content) {
                this.dt_content = dt_content;
            }

            public List<PicItemsBean> getPic_items() {
                return pic_items;
            }

            public void setPic_items(List<PicItemsBean> pic_items) {
                this.pic_items = pic_items;
            }

            /**
             * Wraps one String; a list of these is a list of path strings, each of which can be
             * null if never set.
             */
            public static class PicItemsBean {

                private String pic_path;

                public String getPic_path() {
                    return pic_path;
                }

                public void setPic_path(String pic_path) {
                    this.pic_path = pic_path;
                }
            }
        }


        /**
         * Has exactly the same fields as XiapItemsBean but is a separate type, so an instance of
         * one cannot be passed to the other's setter.
         */
        public static class ShangpItemsBean {
            private int fxzx_id;
            private String fxzx_title;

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
        }

        /**
         * Same shape as ShangpItemsBean: an int id that reads 0 and a title that reads null until
         * set.
         */
        public static class XiapItemsBean {

            private int fxzx_id;
            private String fxzx_title;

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
        }
    }


}
