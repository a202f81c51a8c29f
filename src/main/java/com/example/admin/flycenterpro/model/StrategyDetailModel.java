/*
 * Models a response with an int status, a String msg, three int counters and a list of entries.
 * Each entry (ItemsBean) carries text fields, three int counters, user fields, URL strings and
 * four nested lists. Two of those lists hold typed beans, GoodsItemsBean and PicItemsBean, while
 * BaseItems and CompanyItems are wildcard lists whose elements can only be read as Object. Values
 * enter only through setters and leave only through getters, and no method computes, validates or
 * copies anything, so every list getter hands back the same list object its setter received.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * Each field is 0 or null until set; reading getItems() before setItems has run yields null, not
 * an empty list.
 */
public class StrategyDetailModel {

    private int status;
    private String msg;
    /**
     * count, CurrentPage and PageCount are stored independently; no code here derives PageCount
     * from count or checks CurrentPage against it.
     */
    private int count;
    private int CurrentPage;
    private int PageCount;
    /**
     * Shared with the caller: the setter keeps the passed reference and the getter returns it, so
     * a change made through either side is visible through the other.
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Declared static, so an entry can be created and filled on its own without an enclosing
     * StrategyDetailModel.
     */
    public static class ItemsBean {

        private String StrategyTitle;
        private String StrategyContent;
        /**
         * StrategyState, YNDianzState and YNCollection are free-form Strings; the class accepts
         * any text, including null or empty, and gives no meaning to any value.
         */
        private String StrategyState;
        private int UserID;
        private String UserTouxiang;
        private String UserNickname;
        /**
         * The three counters are plain ints with no lower bound, so a negative value is stored as
         * given, and nothing past Integer.MAX_VALUE can be held.
         */
        private int StraReadCount;
        private int StraDianzanCount;
        private int StraCollectionCount;
        /**
         * Kept as raw text that nothing parses, so any format or an empty string is accepted;
         * ordering entries by release time means parsing this value first.
         */
        private String StraReleasedTime;
        private String YNDianzState;
        private String YNCollection;
        /**
         * DetailUrl and ShareUrl are Strings, not URL objects, so no syntax check runs when they
         * are set.
         */
        private String DetailUrl;
        private String ShareUrl;
        private String ShareContent;
        private List<PicItemsBean> picItems;
        private List<GoodsItemsBean> GoodsItems;
        /**
         * Declared as List<?>: the getter yields elements only as Object, and the setter accepts a
         * list of any element type, so readers must check and cast each element themselves.
         */
        private List<?> BaseItems;
        private List<?> CompanyItems;

        public String getStrategyTitle() {
            return StrategyTitle;
        }

        public void setStrategyTitle(String StrategyTitle) {
            this.StrategyTitle = StrategyTitle;
        }

        public String getStrategyContent() {
            return StrategyContent;
        }

        public void setStrategyContent(String StrategyContent) {
            this.StrategyContent = StrategyContent;
        }

        public int getStraReadCount() {
            return StraReadCount;
        }

        public void setStraReadCount(int StraReadCount) {
            this.StraReadCount = StraReadCount;
        }

        public int getStraDianzanCount() {
            return StraDianzanCount;
        }

        public void setStraDianzanCount(int StraDianzanCount) {
            this.StraDianzanCount = StraDianzanCount;
        }

        public int getStraCollectionCount() {
            return StraCollectionCount;
        }

        public void setStraCollectionCount(int StraCollectionCount) {
            this.StraCollectionCount = StraCollectionCount;
        }

        public String getStrategyState() {
            return StrategyState;
        }

        public void setStrategyState(String StrategyState) {
            this.StrategyState = StrategyState;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserTouxiang() {
            return UserTouxiang;
        }

        public void setUserTouxiang(String UserTouxiang) {
            this.UserTouxiang = UserTouxiang;
        }

        public String getUserNickname() {
            return UserNickname;
        }

        public void setUserNickname(String UserNickname) {
            this.UserNickname = UserNickname;
        }

        public String getStraReleasedTime() {
            return StraReleasedTime;
        }

        public void setStraReleasedTime(String StraReleasedTime) {
            this.StraReleasedTime = StraReleasedTime;
        }

        public String getYNDianzState() {
            return YNDianzState;
        }

        public void setYNDianzState(String YNDianzState) {
            this.YNDianzState = YNDianzState;
        }

        public String getYNCollection() {
            return YNCollection;
        }

        public void setYNCollection(String YNCollection) {
            this.YNCollection = YNCollection;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String DetailUrl) {
            this.DetailUrl = DetailUrl;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String ShareContent) {
            this.ShareContent = ShareContent;
        }

        /**
         * Returns the stored reference, null until setPicItems runs; changing the returned list
         * changes this entry.
         */
        public List<PicItemsBean> getPicItems() {
            return picItems;
        }

        public void setPicItems(List<PicItemsBean> picItems) {
            this.picItems = picItems;
        }

        public List<GoodsItemsBean> getGoodsItems() {
            return GoodsItems;
        }

        public void setGoodsItems(List<GoodsItemsBean> GoodsItems) {
            this.GoodsItems = GoodsItems;
        }

        public List<?> getBaseItems() {
            return BaseItems;
        }

        public void setBaseItems(List<?> BaseItems) {
            this.BaseItems = BaseItems;
        }

        public List<?> getCompanyItems() {
            return CompanyItems;
        }

        public void setCompanyItems(List<?> CompanyItems) {
            this.CompanyItems = CompanyItems;
        }

        /**
         * Declared static and nested two levels deep, so it can be created without an ItemsBean.
         * It holds one goods record made of twelve Strings and one int.
         */
        public static class GoodsItemsBean {

            /**
             * Prices are held as Strings, so arithmetic on them needs parsing first, and a
             * non-numeric or empty value is stored without complaint.
             */
            private String ShouMai_Price;
            private String YNShow_ShouMaiPrice;
            private String MarketZDPrice;
            private String MarketZDPriceDW;
            private String YN_MarketZDPrice;
            /**
             * company_id is a String while ShangjiaID is an int; the two id fields are not
             * interchangeable, and nothing here links them.
             */
            private String company_id;
            private String DianpuName;
            private String ModuleType;
            private String ModuleTypeName;
            private String Shang_GoodsClass;
            private int ShangjiaID;
            private String ShangjiaTitle;
            private String ShangjFMpic;

            public int getShangjiaID() {
                return ShangjiaID;
            }

            public void setShangjiaID(int ShangjiaID) {
                this.ShangjiaID = ShangjiaID;
            }

            public String getShangjiaTitle() {
                return ShangjiaTitle;
            }

            public void setShangjiaTitle(String ShangjiaTitle) {
                this.ShangjiaTitle = ShangjiaTitle;
            }

            public String getShangjFMpic() {
                return ShangjFMpic;
            }

            public void setShangjFMpic(String ShangjFMpic) {
                this.ShangjFMpic = ShangjFMpic;
            }

            public String getModuleType() {
                return ModuleType;
            }

            public void setModuleType(String ModuleType) {
                this.ModuleType = ModuleType;
            }

            public String getModuleTypeName() {
                return ModuleTypeName;
            }

            public void setModuleTypeName(String ModuleTypeName) {
                this.ModuleTypeName = ModuleTypeName;
            }

            public String getShouMai_Price() {
                return ShouMai_Price;
            }

            public void setShouMai_Price(String ShouMai_Price) {
                this.ShouMai_Price = ShouMai_Price;
            }

            public String getYNShow_ShouMaiPrice() {
                return YNShow_ShouMaiPrice;
            }

            public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
                this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
            }

            public String getMarketZDPrice() {
                return MarketZDPrice;
            }

            public void setMarketZDPrice(String MarketZDPrice) {
                this.MarketZDPrice = MarketZDPrice;
            }

            public String getMarketZDPriceDW() {
                return MarketZDPriceDW;
            }

            public void setMarketZDPriceDW(String MarketZDPriceDW) {
                this.MarketZDPriceDW = MarketZDPriceDW;
            }

            public String getYN_MarketZDPrice() {
                return YN_MarketZDPrice;
            }

            public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
                this.YN_MarketZDPrice = YN_MarketZDPrice;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getDianpuName() {
                return DianpuName;
            }

            public void setDianpuName(String DianpuName) {
                this.DianpuName = DianpuName;
            }

            public String getShang_GoodsClass() {
                return Shang_GoodsClass;
            }

            public void setShang_GoodsClass(String Shang_GoodsClass) {
                this.Shang_GoodsClass = Shang_GoodsClass;
            }
        }

        /**
         * Pairs an int Id with a String picpathStr. WatchPLEXModel's LicensePictureBean has the
         * same two fields, but the classes are unrelated types.
         */
        public static class PicItemsBean {

            private int Id;
            private String picpathStr;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getPicpathStr() {
                return picpathStr;
            }

            public void setPicpathStr(String picpathStr) {
                this.picpathStr = picpathStr;
            }
        }
    }
}
