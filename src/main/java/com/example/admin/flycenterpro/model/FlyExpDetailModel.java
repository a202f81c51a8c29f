/*
 * Holds one ItemsBean rather than a list, next to the status and msg values; that ItemsBean in
 * turn carries a list of ItemsTupBean records, each wrapping one String. Everything is plain
 * accessor state: nothing is computed, validated or copied, so nested objects and lists are shared
 * with whoever set them.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyExpDetailModel {

    /**
     * A single object, not a list as in FlyExperienceModel, so it is null rather than empty when
     * absent.
     */
    private ItemsBean items;
    private int status;
    private String msg;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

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

    public static class ItemsBean {

        private int companyid;
        private String companyname;
        private String tiyan_name;
        private String ty_pirce;
        private String ty_dd;
        private String tiyan_content;
        private String tiyan_fabu_time;
        /**
         * An int that reads 0 until set.
         */
        private int tiyan_liulancount;
        /**
         * Pirce_YNshow and ty_pirce are both kept as Strings, so no numeric or boolean reading of
         * them happens here.
         */
        private String Pirce_YNshow;
        private String tiyan_jx_name;
        private String tiyan_jd_name;
        private List<ItemsTupBean> items_tup;

        public String getPirce_YNshow() {
            return Pirce_YNshow;
        }

        /**
         * The parameter pirce_YNshow differs from the field only in the case of its first letter,
         * which is why the unqualified assignment sets the field; giving both the same name would
         * leave the field unset.
         */
        public void setPirce_YNshow(String pirce_YNshow) {
            Pirce_YNshow = pirce_YNshow;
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

        public String getTiyan_name() {
            return tiyan_name;
        }

        public void setTiyan_name(String tiyan_name) {
            this.tiyan_name = tiyan_name;
        }

        public String getTy_pirce() {
            return ty_pirce;
        }

        public void setTy_pirce(String ty_pirce) {
            this.ty_pirce = ty_pirce;
        }

        public String getTy_dd() {
            return ty_dd;
        }

        public void setTy_dd(String ty_dd) {
            this.ty_dd = ty_dd;
        }

        public String getTiyan_jx_name() {
            return tiyan_jx_name;
        }

        public void setTiyan_jx_name(String tiyan_jx_name) {
            this.tiyan_jx_name = tiyan_jx_name;
        }

        public String getTiyan_jd_name() {
            return tiyan_jd_name;
        }

        public void setTiyan_jd_name(String tiyan_jd_name) {
            this.tiyan_jd_name = tiyan_jd_name;
        }


        public String getTiyan_content() {
            return tiyan_content;
        }

        public void setTiyan_content(String tiyan_content) {
            this.tiyan_content = tiyan_content;
        }

        public String getTiyan_fabu_time() {
            return tiyan_fabu_time;
        }

        public void setTiyan_fabu_time(String tiyan_fabu_time) {
            this.tiyan_fabu_time = tiyan_fabu_time;
        }

        public int getTiyan_liulancount() {
            return tiyan_liulancount;
        }

        public void setTiyan_liulancount(int tiyan_liulancount) {
            this.tiyan_liulancount = tiyan_liulancount;
        }

        public List<ItemsTupBean> getItems_tup() {
            return items_tup;
        }

        public void setItems_tup(List<ItemsTupBean> items_tup) {
            this.items_tup = items_tup;
        }

        /**
         * Static and nested inside ItemsBean, so it is referred to as
         * FlyExpDetailModel.ItemsBean.ItemsTupBean. Its single tiyan_pic_ptah field is spelled the
         * same way as in FlyExperienceModel.ItemsBean.
         */
        public static class ItemsTupBean {

            private String tiyan_pic_ptah;

            public String getTiyan_pic_ptah() {
                return tiyan_pic_ptah;
            }

            public void setTiyan_pic_ptah(String tiyan_pic_ptah) {
                this.tiyan_pic_ptah = tiyan_pic_ptah;
            }
        }
    }
}
