/*
 * Gathers five int status fields, a message string and six lists into one mutable bean, each list
 * typed by a nested static class. Every accessor reads or writes its private field directly, with
 * no checks, copies or derived values, so the ints are 0 and the Strings and Lists null until set.
 * Four of the nested item classes declare the same eleven fields and accessors but share no
 * supertype; TuijianDpItemsBean carries a five-field subset of them and BannerPic just two
 * Strings. Nothing ties a status field to its list, so callers decide how the two are combined.
 */
package com.raldetix.mall.model;

import java.util.List;

/**
 * 文件描述：商城首页数据列表
 */
public class MallHomeListModel {

    /**
     * Each of these five ints matches one list below by prefix (FjxsStatus with Fjxsitems,
     * TjDpStatus with TuijianDpItems); all start at 0, and no setter checks or updates the
     * matching list.
     */
    private int FjxsStatus;
    private int FxtyStatus;
    private int FxpxStatus;
    private int FjzlStatus;
    private int TjDpStatus;
    /**
     * Shared by the whole object rather than by any one section; nothing here derives it from the
     * status fields.
     */
    private String msg;
    /**
     * Getters return these references exactly as stored and they stay null until a setter runs, so
     * code that iterates them must null-check each list separately.
     */
    private List<FjxsitemsBean> Fjxsitems;
    private List<FxtyitemsBean> Fxtyitems;
    private List<FxpxitemsBean> Fxpxitems;
    private List<FjzlitemsBean> Fjzlitems;
    private List<TuijianDpItemsBean> TuijianDpItems;
    /**
     * Lowercase, and the only list without a status field beside it; it is stored by reference
     * like the others, so editing the returned list edits this model.
     */
    private List<BannerPic> bannerPic;

    public int getFjxsStatus() {
        return FjxsStatus;
    }

    public void setFjxsStatus(int FjxsStatus) {
        this.FjxsStatus = FjxsStatus;
    }

    public int getFxtyStatus() {
        return FxtyStatus;
    }

    public void setFxtyStatus(int FxtyStatus) {
        this.FxtyStatus = FxtyStatus;
    }

    public int getFxpxStatus() {
        return FxpxStatus;
    }

    public void setFxpxStatus(int FxpxStatus) {
        this.FxpxStatus = FxpxStatus;
    }

    public int getFjzlStatus() {
        return FjzlStatus;
    }

    public void setFjzlStatus(int FjzlStatus) {
        this.FjzlStatus = FjzlStatus;
    }

    public int getTjDpStatus() {
        return TjDpStatus;
    }

    public void setTjDpStatus(int TjDpStatus) {
        this.TjDpStatus = TjDpStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BannerPic> getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(List<BannerPic> bannerPic) {
        this.bannerPic = bannerPic;
    }

    public List<FjxsitemsBean> getFjxsitems() {
        return Fjxsitems;
    }

    public void setFjxsitems(List<FjxsitemsBean> Fjxsitems) {
        this.Fjxsitems = Fjxsitems;
    }

    public List<FxtyitemsBean> getFxtyitems() {
        return Fxtyitems;
    }

    public void setFxtyitems(List<FxtyitemsBean> Fxtyitems) {
        this.Fxtyitems = Fxtyitems;
    }

    public List<FxpxitemsBean> getFxpxitems() {
        return Fxpxitems;
    }

    public void setFxpxitems(List<FxpxitemsBean> Fxpxitems) {
        this.Fxpxitems = Fxpxitems;
    }

    public List<FjzlitemsBean> getFjzlitems() {
        return Fjzlitems;
    }

    public void setFjzlitems(List<FjzlitemsBean> Fjzlitems) {
        this.Fjzlitems = Fjzlitems;
    }

    public List<TuijianDpItemsBean> getTuijianDpItems() {
        return TuijianDpItems;
    }

    public void setTuijianDpItems(List<TuijianDpItemsBean> TuijianDpItems) {
        this.TuijianDpItems = TuijianDpItems;
    }

    /**
     * Item type for Fjxsitems; its fields and accessors match FxtyitemsBean, FxpxitemsBean and
     * FjzlitemsBean one for one, and with no shared superclass to carry them, a field added or
     * renamed here has to be repeated by hand in the other three for them to stay alike.
     */
    public static class FjxsitemsBean {

        private String TitleName;
        private String Pinpai;
        private String Xinghao;
        /**
         * Price and SCzhidao_price are Strings, so nothing here compares or totals them; any
         * arithmetic needs parsing by the caller, which must handle null and non-numeric text.
         */
        private String Price;
        private String SCzhidao_price;
        /**
         * A String rather than a boolean; no getter here consults it, so getPrice returns the
         * stored text regardless of this value.
         */
        private String  YN_PriceShow;
        private String Picpath;
        private String CompanyName;
        /**
         * The three ids are ints, so an id that was never set reads as 0, indistinguishable here
         * from a real 0.
         */
        private int CompanyID;


        private int ShangpinID;
        private int ShouMaiID;

        public int getShouMaiID() {
            return ShouMaiID;
        }

        /**
         * The parameter shouMaiID differs from the field ShouMaiID only in its first letter's
         * case, which lets the unqualified assignment set the field; giving the parameter the
         * field's exact name would make it assign to itself and leave ShouMaiID at 0.
         */
        public void setShouMaiID(int shouMaiID) {
            ShouMaiID = shouMaiID;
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

        /**
         * Same case-only difference as setShouMaiID: the field is Price and the parameter is
         * price, so the bare assignment updates the field.
         */
        public void setPrice(String price) {
            Price = price;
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

        public void setShangpinID(int shangpinID) {
            ShangpinID = shangpinID;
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
    }

    /**
     * Item type for Fxtyitems; it has the same fields as FjxsitemsBean but is a separate class, so
     * a List<FjxsitemsBean> cannot be passed where this list is expected.
     */
    public static class FxtyitemsBean {

        private String TitleName;
        private String Pinpai;
        private String Xinghao;
        private String Price;
        private String SCzhidao_price;
        private String  YN_PriceShow;
        private String Picpath;
        private String CompanyName;
        private int CompanyID;

        private int ShangpinID;
        private int ShouMaiID;

        public int getShouMaiID() {
            return ShouMaiID;
        }

        public void setShouMaiID(int shouMaiID) {
            ShouMaiID = shouMaiID;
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

        public void setPrice(String price) {
            Price = price;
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

        public void setShangpinID(int shangpinID) {
            ShangpinID = shangpinID;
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
    }

    /**
     * Item type for Fxpxitems, field for field identical to the other three item beans, including
     * the case-only parameter naming in its setters.
     */
    public static class FxpxitemsBean {

        private String TitleName;
        private String Pinpai;
        private String Xinghao;
        private String Price;
        private String SCzhidao_price;
        private String  YN_PriceShow;
        private String Picpath;
        private String CompanyName;
        private int CompanyID;
        private int ShangpinID;
        private int ShouMaiID;

        public int getShouMaiID() {
            return ShouMaiID;
        }

        public void setShouMaiID(int shouMaiID) {
            ShouMaiID = shouMaiID;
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

        public void setPrice(String price) {
            Price = price;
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

        public void setShangpinID(int shangpinID) {
            ShangpinID = shangpinID;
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
    }

    /**
     * Item type for Fjzlitems, again with the same eleven fields and accessors.
     */
    public static class FjzlitemsBean {

        private String TitleName;
        private String Pinpai;
        private String Xinghao;
        private String Price;
        private String SCzhidao_price;
        private String  YN_PriceShow;
        private String Picpath;
        private String CompanyName;
        private int CompanyID;
        private int ShangpinID;

        private int ShouMaiID;

        public int getShouMaiID() {
            return ShouMaiID;
        }

        public void setShouMaiID(int shouMaiID) {
            ShouMaiID = shouMaiID;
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

        public void setPrice(String price) {
            Price = price;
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

        public void setShangpinID(int shangpinID) {
            ShangpinID = shangpinID;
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
    }

    /**
     * Item type for TuijianDpItems: keeps Picpath, CompanyName and the three ids of the other item
     * beans but has no title, price or display-flag fields, so code written against those beans
     * cannot read titles or prices from here.
     */
    public static class TuijianDpItemsBean {

        private String Picpath;
        private String CompanyName;
        private int CompanyID;

        /**
         * Separate ints with no link between them; both default to 0, and neither is derived from
         * the other.
         */
        private int ShangpinID;
        private int ShouMaiID;

        public int getShouMaiID() {
            return ShouMaiID;
        }

        public void setShouMaiID(int shouMaiID) {
            ShouMaiID = shouMaiID;
        }

        public int getShangpinID() {
            return ShangpinID;
        }

        public void setShangpinID(int shangpinID) {
            ShangpinID = shangpinID;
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
    }

    /**
     * Element of bannerPic holding two Strings; nothing links path to tsurl, and either may be
     * null.
     */
    public static class BannerPic{

        private String path;
        private String tsurl;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTsurl() {
            return tsurl;
        }

        public void setTsurl(String tsurl) {
            this.tsurl = tsurl;
        }
    }

}
