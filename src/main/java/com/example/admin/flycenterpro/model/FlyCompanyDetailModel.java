/*
 * Models one company detail result as a tree of plain data holders. The top level carries status,
 * msg, fenxiang_yn, a list of ItemsBean, a list of BannerItemBean and a list of bare Strings in
 * YuanPicItems. Each ItemsBean holds the company's scalar text fields plus five lists, each of its
 * own nested record type. There is no behaviour beyond accessors: values are stored and returned
 * by reference, so lists handed in are the lists handed back, and nothing is checked or defaulted.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyCompanyDetailModel {

    private int status;
    private String msg;
    /**
     * Kept as a String rather than a boolean, so any yes/no reading of fenxiang_yn is left to
     * callers; it is null until set.
     */
    private String fenxiang_yn;
    /**
     * Unlike FlyExpDetailModel and FlyHostingDetailModel, items here is a list even though it
     * holds company detail, so a caller wanting one record has to check for null and for size
     * before taking an element.
     */
    private List<ItemsBean> items;
    private List<BannerItemBean> bannerItem;
    /**
     * Unlike the other lists here, it holds bare Strings rather than a nested record type. The
     * field starts with a capital letter while its accessors are getYuanPicItems and
     * setYuanPicItems, so anything that finds it by field name must use YuanPicItems exactly.
     */
    private List<String> YuanPicItems;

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

    public String getFenxiang_yn() {
        return fenxiang_yn;
    }

    public void setFenxiang_yn(String fenxiang_yn) {
        this.fenxiang_yn = fenxiang_yn;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<BannerItemBean> getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(List<BannerItemBean> bannerItem) {
        this.bannerItem = bannerItem;
    }

    public List<String> getYuanPicItems() {
        return YuanPicItems;
    }

    public void setYuanPicItems(List<String> YuanPicItems) {
        this.YuanPicItems = YuanPicItems;
    }


    /**
     * Each company record shares the simple name ItemsBean with nested classes in the other
     * models, so references from outside must go through FlyCompanyDetailModel.ItemsBean.
     */
    public static class ItemsBean {

        private int company_id;
        private String company_name;
        private String company_picpath;
        private String company_content;
        private String company_manager_name;
        private String telephone;
        private String company_email;
        private String company_address;
        /**
         * company_X and company_Y are Strings, not numbers, so any arithmetic on them needs
         * parsing by the caller and must handle null and non-numeric text.
         */
        private String company_X;
        private String company_Y;
        private String company_BusinessModel;
        private String shareTitle;
        private String shareContent;
        private String sharePicpath;
        private String shareUrl;
        private String EWMpicpath;
        private String ShareEWMpicpath;
        /**
         * All five lists below start as null, not empty, and stay that way unless their setter is
         * called; iterate only after a null check.
         */
        private List<YewuItemsBean> yewuItems;
        private List<ShopGoodsItemsBean> ShopGoodsItems;
        private List<CompanyJidiItemsBean> CompanyJidiItems;
        private List<ServiceYewuItemsBean> ServiceYewuItems;
        private List<CompanyQuandtItemsBean> CompanyQuandtItems;

        public String getShareEWMpicpath() {
            return ShareEWMpicpath;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment writes the field. Renaming the parameter to ShareEWMpicpath would make the
         * line assign the parameter to itself, and the field would stay null.
         */
        public void setShareEWMpicpath(String shareEWMpicpath) {
            ShareEWMpicpath = shareEWMpicpath;
        }

        public String getEWMpicpath() {
            return EWMpicpath;
        }

        public void setEWMpicpath(String EWMpicpath) {
            this.EWMpicpath = EWMpicpath;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_picpath() {
            return company_picpath;
        }

        public void setCompany_picpath(String company_picpath) {
            this.company_picpath = company_picpath;
        }

        public String getCompany_content() {
            return company_content;
        }

        public void setCompany_content(String company_content) {
            this.company_content = company_content;
        }

        public String getCompany_manager_name() {
            return company_manager_name;
        }

        public void setCompany_manager_name(String company_manager_name) {
            this.company_manager_name = company_manager_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCompany_email() {
            return company_email;
        }

        public void setCompany_email(String company_email) {
            this.company_email = company_email;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public String getCompany_X() {
            return company_X;
        }

        public void setCompany_X(String company_X) {
            this.company_X = company_X;
        }

        public String getCompany_Y() {
            return company_Y;
        }

        public void setCompany_Y(String company_Y) {
            this.company_Y = company_Y;
        }

        public String getCompany_BusinessModel() {
            return company_BusinessModel;
        }

        public void setCompany_BusinessModel(String company_BusinessModel) {
            this.company_BusinessModel = company_BusinessModel;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getSharePicpath() {
            return sharePicpath;
        }

        public void setSharePicpath(String sharePicpath) {
            this.sharePicpath = sharePicpath;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public List<YewuItemsBean> getYewuItems() {
            return yewuItems;
        }

        public void setYewuItems(List<YewuItemsBean> yewuItems) {
            this.yewuItems = yewuItems;
        }

        public List<ShopGoodsItemsBean> getShopGoodsItems() {
            return ShopGoodsItems;
        }

        public void setShopGoodsItems(List<ShopGoodsItemsBean> ShopGoodsItems) {
            this.ShopGoodsItems = ShopGoodsItems;
        }

        public List<CompanyJidiItemsBean> getCompanyJidiItems() {
            return CompanyJidiItems;
        }

        public void setCompanyJidiItems(List<CompanyJidiItemsBean> CompanyJidiItems) {
            this.CompanyJidiItems = CompanyJidiItems;
        }

        public List<ServiceYewuItemsBean> getServiceYewuItems() {
            return ServiceYewuItems;
        }

        public void setServiceYewuItems(List<ServiceYewuItemsBean> ServiceYewuItems) {
            this.ServiceYewuItems = ServiceYewuItems;
        }

        public List<CompanyQuandtItemsBean> getCompanyQuandtItems() {
            return CompanyQuandtItems;
        }

        public void setCompanyQuandtItems(List<CompanyQuandtItemsBean> CompanyQuandtItems) {
            this.CompanyQuandtItems = CompanyQuandtItems;
        }

        /**
         * Has the same shape as ServiceYewuItemsBean, a type and typeName pair, but is a separate
         * class, so a list of one cannot be stored in the other's field without converting each
         * element.
         */
        public static class YewuItemsBean {

            private String type;
            private String typeName;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        public static class ShopGoodsItemsBean {
            /**
             * ShouMaiID and ShangpinID are ints, so an unset id reads as 0.
             */
            private int ShouMaiID;
            /**
             * Price and SCzhidao_price are Strings, so they are not summed or compared as numbers
             * here; YN_PriceShow is a String as well, not a boolean.
             */
            private String Price;
            private String SCzhidao_price;
            private String YN_PriceShow;
            private String TitleName;
            private int ShangpinID;
            private String Picpath;
            private String ModuleType;

            public int getShouMaiID() {
                return ShouMaiID;
            }

            /**
             * As in setShareEWMpicpath, the lower-case parameter and the capitalised field differ
             * only in case, which is what lets the unqualified assignment reach the field; the
             * same holds for setTitleName and setPrice.
             */
            public void setShouMaiID(int shouMaiID) {
                ShouMaiID = shouMaiID;
            }

            public String getTitleName() {
                return TitleName;
            }

            public void setTitleName(String titleName) {
                TitleName = titleName;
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

            public void setShangpinID(int ShangpinID) {
                this.ShangpinID = ShangpinID;
            }

            public String getPicpath() {
                return Picpath;
            }

            public void setPicpath(String Picpath) {
                this.Picpath = Picpath;
            }

            public String getModuleType() {
                return ModuleType;
            }

            public void setModuleType(String ModuleType) {
                this.ModuleType = ModuleType;
            }
        }

        /**
         * Carries JD_name, JD_pic_path, JD_address and jidi_ID like FlyBaseModelNew.ItemsBean,
         * plus CompanyName, but it is an unrelated type, so an instance of one cannot be passed
         * where the other is expected; note CompanyID is capitalised here but not there.
         */
        public static class CompanyJidiItemsBean {

            private String JD_name;
            private String JD_pic_path;
            private String JD_address;
            private String CompanyName;
            private int CompanyID;
            private int jidi_ID;

            public int getJidi_ID() {
                return jidi_ID;
            }

            public void setJidi_ID(int jidi_ID) {
                this.jidi_ID = jidi_ID;
            }

            public String getJD_name() {
                return JD_name;
            }

            public void setJD_name(String JD_name) {
                this.JD_name = JD_name;
            }

            public String getJD_pic_path() {
                return JD_pic_path;
            }

            public void setJD_pic_path(String JD_pic_path) {
                this.JD_pic_path = JD_pic_path;
            }

            public String getJD_address() {
                return JD_address;
            }

            public void setJD_address(String JD_address) {
                this.JD_address = JD_address;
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
         * Although its fields match YewuItemsBean exactly, it is a distinct type, which keeps
         * ServiceYewuItems and yewuItems from being assigned to each other at compile time.
         */
        public static class ServiceYewuItemsBean {

            private String type;
            private String typeName;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * Each entry holds fxid, user_id, xxid and pinglunCount as ints and title, time, path,
         * userName and user_touxing as Strings. Because time is a String, ordering entries by it
         * is a text comparison unless the caller parses it.
         */
        public static class CompanyQuandtItemsBean {

            private int fxid;
            private String title;
            private String time;
            /**
             * Reads 0 until set, the same as a genuine count of zero.
             */
            private int pinglunCount;
            private String path;
            private int user_id;
            private String userName;
            private String user_touxing;
            private int xxid;

            public int getXxid() {
                return xxid;
            }

            public void setXxid(int xxid) {
                this.xxid = xxid;
            }

            public int getFxid() {
                return fxid;
            }

            public void setFxid(int fxid) {
                this.fxid = fxid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPinglunCount() {
                return pinglunCount;
            }

            public void setPinglunCount(int pinglunCount) {
                this.pinglunCount = pinglunCount;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUser_touxing() {
                return user_touxing;
            }

            public void setUser_touxing(String user_touxing) {
                this.user_touxing = user_touxing;
            }
        }

    }

    /**
     * Nested directly in FlyCompanyDetailModel rather than in ItemsBean, so banners belong to the
     * whole result, not to a single company record.
     */
    public static class BannerItemBean {

        private String zbts_pic;
        /**
         * Unlike the int ids elsewhere in this model, zbts_id is a String, so comparing it with
         * those ids needs a conversion.
         */
        private String zbts_id;

        public String getZbts_pic() {
            return zbts_pic;
        }

        public void setZbts_pic(String zbts_pic) {
            this.zbts_pic = zbts_pic;
        }

        public String getZbts_id() {
            return zbts_id;
        }

        public void setZbts_id(String zbts_id) {
            this.zbts_id = zbts_id;
        }
    }
}
