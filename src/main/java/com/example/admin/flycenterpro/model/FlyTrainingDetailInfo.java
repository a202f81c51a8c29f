/*
 * Holds the detail reply for one item: an int status, a String message and one ItemsBean whose
 * plain fields and four nested lists are filled through setters and read back unchanged. Three of
 * the four list element types wrap a single path String each; the fourth holds a path, a name and
 * a content text. No value is derived from another. For example, px_price and Price_YNshow are
 * stored side by side, and any decision about showing the price is left to whatever reads this
 * object.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyTrainingDetailInfo {

    private int status;

    /**
     * Stays null until setItems runs; a reader must check it before reaching any nested field or
     * list.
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
     * Groups the plain fields and four lists of one detail record. Fields the setters never touch
     * keep Java defaults: null for Strings and Lists, 0 for ints and 0.0 for the two doubles.
     */
    public static class ItemsBean {
        private String suhool_name;
        private int jigou_id;
        private String Price_YNshow;
        private int companyid;
        private String companyname;
        /**
         * Kept as a String, not a date type, so nothing here parses it or checks its format.
         */
        private String suhool_fabutime;
        private int suhool_push;
        private String jigou_name;
        private String address;
        /**
         * Stored as a double; an unset value reads as 0.0, which the getter cannot tell apart from
         * a real 0.0.
         */
        private double X_zb;
        private double Y_zb;
        private String jigou_content;
        private String jigou_content_pic;
        private String jx_name;
        /**
         * The price and Price_YNshow are both Strings; nothing parses them into numbers, so
         * whatever text was set comes back unchanged.
         */
        private String px_price;
        private String peixun_jixing;
        private String bmtj;
        private String kecheng_jieshao;
        private String suhool_pic_path;
        /**
         * Each of the four lists is null until set and may also be set to an empty list, so code
         * that walks them has to handle both cases.
         */
        private List<PxjxPicItemsBean> pxjx_pic_items;
        private List<BmtjPicItemsBean> bmtj_pic_items;
        private List<KcjsPicItemsBean> kcjs_pic_items;
        private List<JiaoyuanItemsBean> jiaoyuan_items;

        public String getSuhool_name() {
            return suhool_name;
        }

        public void setSuhool_name(String suhool_name) {
            this.suhool_name = suhool_name;
        }

        public int getJigou_id() {
            return jigou_id;
        }

        public void setJigou_id(int jigou_id) {
            this.jigou_id = jigou_id;
        }

        public String getPrice_YNshow() {
            return Price_YNshow;
        }

        public void setPrice_YNshow(String Price_YNshow) {
            this.Price_YNshow = Price_YNshow;
        }

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getSuhool_fabutime() {
            return suhool_fabutime;
        }

        public void setSuhool_fabutime(String suhool_fabutime) {
            this.suhool_fabutime = suhool_fabutime;
        }

        public int getSuhool_push() {
            return suhool_push;
        }

        public void setSuhool_push(int suhool_push) {
            this.suhool_push = suhool_push;
        }

        public String getJigou_name() {
            return jigou_name;
        }

        public void setJigou_name(String jigou_name) {
            this.jigou_name = jigou_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the raw stored double with no rounding or range check.
         */
        public double getX_zb() {
            return X_zb;
        }

        public void setX_zb(double X_zb) {
            this.X_zb = X_zb;
        }

        public double getY_zb() {
            return Y_zb;
        }

        public void setY_zb(double Y_zb) {
            this.Y_zb = Y_zb;
        }

        public String getJigou_content() {
            return jigou_content;
        }

        public void setJigou_content(String jigou_content) {
            this.jigou_content = jigou_content;
        }

        public String getJigou_content_pic() {
            return jigou_content_pic;
        }

        public void setJigou_content_pic(String jigou_content_pic) {
            this.jigou_content_pic = jigou_content_pic;
        }

        public String getJx_name() {
            return jx_name;
        }

        public void setJx_name(String jx_name) {
            this.jx_name = jx_name;
        }

        public String getPx_price() {
            return px_price;
        }

        public void setPx_price(String px_price) {
            this.px_price = px_price;
        }

        public String getPeixun_jixing() {
            return peixun_jixing;
        }

        public void setPeixun_jixing(String peixun_jixing) {
            this.peixun_jixing = peixun_jixing;
        }

        public String getBmtj() {
            return bmtj;
        }

        public void setBmtj(String bmtj) {
            this.bmtj = bmtj;
        }

        public String getKecheng_jieshao() {
            return kecheng_jieshao;
        }

        public void setKecheng_jieshao(String kecheng_jieshao) {
            this.kecheng_jieshao = kecheng_jieshao;
        }

        public String getSuhool_pic_path() {
            return suhool_pic_path;
        }

        public void setSuhool_pic_path(String suhool_pic_path) {
            this.suhool_pic_path = suhool_pic_path;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * are seen by every later caller of this getter.
         */
        public List<PxjxPicItemsBean> getPxjx_pic_items() {
            return pxjx_pic_items;
        }

        /**
         * Keeps the reference it is given, so later changes to the caller's list show up here too;
         * passing null makes the getter return null.
         */
        public void setPxjx_pic_items(List<PxjxPicItemsBean> pxjx_pic_items) {
            this.pxjx_pic_items = pxjx_pic_items;
        }

        public List<BmtjPicItemsBean> getBmtj_pic_items() {
            return bmtj_pic_items;
        }

        public void setBmtj_pic_items(List<BmtjPicItemsBean> bmtj_pic_items) {
            this.bmtj_pic_items = bmtj_pic_items;
        }

        public List<KcjsPicItemsBean> getKcjs_pic_items() {
            return kcjs_pic_items;
        }

        public void setKcjs_pic_items(List<KcjsPicItemsBean> kcjs_pic_items) {
            this.kcjs_pic_items = kcjs_pic_items;
        }

        public List<JiaoyuanItemsBean> getJiaoyuan_items() {
            return jiaoyuan_items;
        }

        public void setJiaoyuan_items(List<JiaoyuanItemsBean> jiaoyuan_items) {
            this.jiaoyuan_items = jiaoyuan_items;
        }

        /**
         * Wraps a single path String; an element whose setter was never called holds null.
         */
        public static class PxjxPicItemsBean {

            private String pxjx_picpath;

            public String getPxjx_picpath() {
                return pxjx_picpath;
            }

            public void setPxjx_picpath(String pxjx_picpath) {
                this.pxjx_picpath = pxjx_picpath;
            }
        }

        /**
         * Has the same shape as PxjxPicItemsBean, one path String, but is a distinct type used as
         * the element type of bmtj_pic_items.
         */
        public static class BmtjPicItemsBean {

            private String bmtj_picpath;

            public String getBmtj_picpath() {
                return bmtj_picpath;
            }

            public void setBmtj_picpath(String bmtj_picpath) {
                this.bmtj_picpath = bmtj_picpath;
            }
        }

        /**
         * Another single-path wrapper, used here only as the element type of kcjs_pic_items.
         */
        public static class KcjsPicItemsBean {

            private String kcjs_picpath;

            public String getKcjs_picpath() {
                return kcjs_picpath;
            }

            public void setKcjs_picpath(String kcjs_picpath) {
                this.kcjs_picpath = kcjs_picpath;
            }
        }

        /**
         * Unlike the three picture wrappers, each element carries three Strings: a path, a name
         * and a content text. Each is set on its own and is null until set.
         */
        public static class JiaoyuanItemsBean {

            private String pic_path;
            private String pic_name;
            private String pic_content;

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public String getPic_name() {
                return pic_name;
            }

            public void setPic_name(String pic_name) {
                this.pic_name = pic_name;
            }

            public String getPic_content() {
                return pic_content;
            }

            public void setPic_content(String pic_content) {
                this.pic_content = pic_content;
            }
        }
    }
}
