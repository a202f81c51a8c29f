/*
 * Models a response envelope of status, message and a list of ItemsBean entries, each a flat
 * record of ids, prices, text and a per-item count. Every member is a plain field read or write
 * with nothing computed, validated or converted. Int fields start at 0 and the rest at null until
 * set.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MyCollectionGoodsModel {



    private int status;
    private String msg;
    /**
     * Stored by the reference passed in; may be null or empty.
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
     * Price, Pintuan_Price and SCzhidao_price are strings while the ids are ints. Sorting or
     * summing prices therefore needs parsing by the caller, which must also cope with null.
     */
    public static class ItemsBean {
        private String Shang_GoodsClass;
        private String Pintuan_Price;
        private int SC_id;
        private String Xinghao;
        private int ShangpinID;
        private String Pinpai;
        private String Picpath;
        private String CompanyName;
        private int CompanyID;
        /**
         * CompanyLogo is typed Object, so its getter can return any type, or null. A caller must
         * test the runtime type before casting, or a ClassCastException results.
         */
        private Object CompanyLogo;
        /**
         * count belongs to each item, not to the envelope, so it can differ between elements.
         */
        private int count;
        private int ShouMaiID;
        private String TitleName;
        private String Price;
        private String SCzhidao_price;
        /**
         * YN_PriceShow is a string flag that no code here reads; any test of it is left to the
         * caller.
         */
        private String YN_PriceShow;
        private String SC_time;
        /**
         * ModuleType is free text; nothing here limits it to a fixed set of values.
         */
        private String ModuleType;

        public String getPintuan_Price() {
            return Pintuan_Price;
        }

        /**
         * The parameter name differs from the field only in first-letter case, which Java treats
         * as distinct, so this unqualified assignment reaches the field. The same holds in
         * setShang_GoodsClass.
         */
        public void setPintuan_Price(String pintuan_Price) {
            Pintuan_Price = pintuan_Price;
        }

        public String getShang_GoodsClass() {
            return Shang_GoodsClass;
        }

        public void setShang_GoodsClass(String shang_GoodsClass) {
            Shang_GoodsClass = shang_GoodsClass;
        }

        public int getSC_id() {
            return SC_id;
        }

        public void setSC_id(int SC_id) {
            this.SC_id = SC_id;
        }

        public String getSC_time() {
            return SC_time;
        }

        public void setSC_time(String SC_time) {
            this.SC_time = SC_time;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public int getShouMaiID() {
            return ShouMaiID;
        }

        public void setShouMaiID(int ShouMaiID) {
            this.ShouMaiID = ShouMaiID;
        }

        public String getTitleName() {
            return TitleName;
        }

        public void setTitleName(String TitleName) {
            this.TitleName = TitleName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getSCzhidao_price() {
            return SCzhidao_price;
        }

        public void setSCzhidao_price(String SCzhidao_price) {
            this.SCzhidao_price = SCzhidao_price;
        }

        public String getYN_PriceShow() {
            return YN_PriceShow;
        }

        public void setYN_PriceShow(String YN_PriceShow) {
            this.YN_PriceShow = YN_PriceShow;
        }

        public int getShangpinID() {
            return ShangpinID;
        }

        public void setShangpinID(int ShangpinID) {
            this.ShangpinID = ShangpinID;
        }

        public String getPinpai() {
            return Pinpai;
        }

        public void setPinpai(String Pinpai) {
            this.Pinpai = Pinpai;
        }

        public String getXinghao() {
            return Xinghao;
        }

        public void setXinghao(String Xinghao) {
            this.Xinghao = Xinghao;
        }

        public String getPicpath() {
            return Picpath;
        }

        public void setPicpath(String Picpath) {
            this.Picpath = Picpath;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public Object getCompanyLogo() {
            return CompanyLogo;
        }

        public void setCompanyLogo(Object CompanyLogo) {
            this.CompanyLogo = CompanyLogo;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
