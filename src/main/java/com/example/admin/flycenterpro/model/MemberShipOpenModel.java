/*
 * Holds a status and message envelope around one ItemsBean record, plus count and paging numbers,
 * as plain mutable fields that each accessor reads or writes directly. ItemsBean carries text
 * fields and three lists of nested beans: fee options, privilege entries and goods entries, each a
 * static nested class of its own. Nothing here computes, checks or converts a value. Int fields
 * start at 0, and objects, strings and lists start at null until a setter runs, so readers must
 * handle null at every level. Setters keep the exact reference passed in, so a caller that later
 * changes a list it handed over changes the model too.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MemberShipOpenModel {


    /**
     * status defaults to 0 when never set, so this class alone cannot tell a 0 sent as a value
     * from a missing one.
     */
    private int status;
    private String msg;
    /**
     * Unlike the list-valued items in the other response models alongside it, this holds a single
     * ItemsBean. It stays null if never set, so getItems().getX() needs a null check first.
     */
    private ItemsBean items;
    /**
     * count, CurrentPage and PageCount are stored independently. Nothing here keeps CurrentPage
     * within 1..PageCount or ties count to the size of any list.
     */
    private int count;
    private int CurrentPage;
    private int PageCount;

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

    /**
     * Being static nested, it can be created without an outer MemberShipOpenModel instance. Every
     * field is text except the three lists, including those whose names read like times or states,
     * so any parsing or comparison is left to the caller.
     */
    public static class ItemsBean {

        /**
         * MaturityTime is kept as text with no date parsing, so formatting or comparing it is the
         * caller's job.
         */
        private String MaturityTime;
        private String OpenMembershipType;
        private String LicenseUserIdentity;
        private String OpenMemberState;
        private String MembershipNotesTitle;
        private String MembershipNotesContent;
        private String JoinCondition;
        private String shareTitle;
        private String shareContent;
        private String sharePicpath;
        private String shareUrl;
        private String user_touxing;
        private String UserNickname;
        private String UserProtocolUrl;

        public String getUserProtocolUrl() {
            return UserProtocolUrl;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, which Java
         * treats as a different name, so the bare assignment reaches the field. Renaming the
         * parameter to UserProtocolUrl would turn this into a self-assignment that leaves the
         * field unchanged.
         */
        public void setUserProtocolUrl(String userProtocolUrl) {
            UserProtocolUrl = userProtocolUrl;
        }

        public String getUserNickname() {
            return UserNickname;
        }

        public void setUserNickname(String UserNickname) {
            this.UserNickname = UserNickname;
        }

        public String getUser_touxing() {
            return user_touxing;
        }

        public void setUser_touxing(String user_touxing) {
            this.user_touxing = user_touxing;
        }

        /**
         * The three lists behave like every other field even though they are declared after some
         * accessors: null until set, stored by reference, and possibly empty. Loops over them need
         * both a null check and a size check.
         */
        private List<MembershipFeeItemsBean> MembershipFeeItems;
        private List<MembPrivilegesItemsBean> MembPrivilegesItems;
        private List<MembershipGoodsItemsBean> MembershipGoodsItems;

        public String getMaturityTime() {
            return MaturityTime;
        }

        public void setMaturityTime(String MaturityTime) {
            this.MaturityTime = MaturityTime;
        }

        public String getOpenMembershipType() {
            return OpenMembershipType;
        }

        public void setOpenMembershipType(String OpenMembershipType) {
            this.OpenMembershipType = OpenMembershipType;
        }

        public String getLicenseUserIdentity() {
            return LicenseUserIdentity;
        }

        public void setLicenseUserIdentity(String LicenseUserIdentity) {
            this.LicenseUserIdentity = LicenseUserIdentity;
        }

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        public void setOpenMemberState(String OpenMemberState) {
            this.OpenMemberState = OpenMemberState;
        }

        public String getMembershipNotesTitle() {
            return MembershipNotesTitle;
        }

        public void setMembershipNotesTitle(String MembershipNotesTitle) {
            this.MembershipNotesTitle = MembershipNotesTitle;
        }

        public String getMembershipNotesContent() {
            return MembershipNotesContent;
        }

        public void setMembershipNotesContent(String MembershipNotesContent) {
            this.MembershipNotesContent = MembershipNotesContent;
        }

        public String getJoinCondition() {
            return JoinCondition;
        }

        public void setJoinCondition(String JoinCondition) {
            this.JoinCondition = JoinCondition;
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

        public List<MembershipFeeItemsBean> getMembershipFeeItems() {
            return MembershipFeeItems;
        }

        public void setMembershipFeeItems(List<MembershipFeeItemsBean> MembershipFeeItems) {
            this.MembershipFeeItems = MembershipFeeItems;
        }

        public List<MembPrivilegesItemsBean> getMembPrivilegesItems() {
            return MembPrivilegesItems;
        }

        public void setMembPrivilegesItems(List<MembPrivilegesItemsBean> MembPrivilegesItems) {
            this.MembPrivilegesItems = MembPrivilegesItems;
        }

        public List<MembershipGoodsItemsBean> getMembershipGoodsItems() {
            return MembershipGoodsItems;
        }

        public void setMembershipGoodsItems(List<MembershipGoodsItemsBean> MembershipGoodsItems) {
            this.MembershipGoodsItems = MembershipGoodsItems;
        }

        /**
         * Each fee option holds years, money and a daily fee as separate strings with no
         * arithmetic between them. The daily figure is not derived from the other two here.
         */
        public static class MembershipFeeItemsBean {

            private String MembershipFeeYears;
            private String MembershipFeeMoney;
            private String DailyMembershipFee;
            /**
             * FeeMoney is the only numeric amount in this bean and is kept apart from the string
             * MembershipFeeMoney. Setting one never updates the other, so the two can disagree.
             */
            private int FeeMoney;

            public int getFeeMoney() {
                return FeeMoney;
            }

            /**
             * As in setUserProtocolUrl, the lower-case parameter name is what lets the unqualified
             * assignment target the field.
             */
            public void setFeeMoney(int feeMoney) {
                FeeMoney = feeMoney;
            }

            public String getMembershipFeeYears() {
                return MembershipFeeYears;
            }

            public void setMembershipFeeYears(String MembershipFeeYears) {
                this.MembershipFeeYears = MembershipFeeYears;
            }

            public String getMembershipFeeMoney() {
                return MembershipFeeMoney;
            }

            public void setMembershipFeeMoney(String MembershipFeeMoney) {
                this.MembershipFeeMoney = MembershipFeeMoney;
            }

            public String getDailyMembershipFee() {
                return DailyMembershipFee;
            }

            public void setDailyMembershipFee(String DailyMembershipFee) {
                this.DailyMembershipFee = DailyMembershipFee;
            }
        }

        /**
         * Pairs an icon string with a title; both stay null unless set.
         */
        public static class MembPrivilegesItemsBean {

            private String MembPrivilegesIcon;
            private String MembPrivilegesTitle;

            public String getMembPrivilegesIcon() {
                return MembPrivilegesIcon;
            }

            public void setMembPrivilegesIcon(String MembPrivilegesIcon) {
                this.MembPrivilegesIcon = MembPrivilegesIcon;
            }

            public String getMembPrivilegesTitle() {
                return MembPrivilegesTitle;
            }

            public void setMembPrivilegesTitle(String MembPrivilegesTitle) {
                this.MembPrivilegesTitle = MembPrivilegesTitle;
            }
        }

        /**
         * ShangJiaID is the only int in each goods entry, while company_id is held as a String, so
         * comparing the two needs a conversion by the caller.
         */
        public static class MembershipGoodsItemsBean {

            private String DianpuName;
            private String DianpuCityName;
            private String DianpuType;
            private String TripTime;
            private String company_id;
            private String JixingName;
            private String GoodsAddress;
            private int ShangJiaID;
            private String ShangjTitle;
            private String ShangjFMpic;
            private String ShouMai_Price;
            /**
             * YNShow_ShouMaiPrice and YN_MarketZDPrice are plain strings rather than booleans. No
             * code in this class tests them, so any check on their values is up to the caller.
             */
            private String YNShow_ShouMaiPrice;
            private String MarketZDPrice;
            private String MarketZDPriceDW;
            private String YN_MarketZDPrice;
            private String PinpaiName;
            private String XinghaoName;

            public int getShangJiaID() {
                return ShangJiaID;
            }

            public void setShangJiaID(int ShangJiaID) {
                this.ShangJiaID = ShangJiaID;
            }

            public String getShangjTitle() {
                return ShangjTitle;
            }

            public void setShangjTitle(String ShangjTitle) {
                this.ShangjTitle = ShangjTitle;
            }

            public String getShangjFMpic() {
                return ShangjFMpic;
            }

            public void setShangjFMpic(String ShangjFMpic) {
                this.ShangjFMpic = ShangjFMpic;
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

            public String getPinpaiName() {
                return PinpaiName;
            }

            public void setPinpaiName(String PinpaiName) {
                this.PinpaiName = PinpaiName;
            }

            public String getXinghaoName() {
                return XinghaoName;
            }

            public void setXinghaoName(String XinghaoName) {
                this.XinghaoName = XinghaoName;
            }

            public String getJixingName() {
                return JixingName;
            }

            public void setJixingName(String JixingName) {
                this.JixingName = JixingName;
            }

            public String getTripTime() {
                return TripTime;
            }

            public void setTripTime(String TripTime) {
                this.TripTime = TripTime;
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

            public String getDianpuCityName() {
                return DianpuCityName;
            }

            public void setDianpuCityName(String DianpuCityName) {
                this.DianpuCityName = DianpuCityName;
            }

            public String getDianpuType() {
                return DianpuType;
            }

            public void setDianpuType(String DianpuType) {
                this.DianpuType = DianpuType;
            }


            public String getGoodsAddress() {
                return GoodsAddress;
            }

            public void setGoodsAddress(String GoodsAddress) {
                this.GoodsAddress = GoodsAddress;
            }
        }
    }
}
