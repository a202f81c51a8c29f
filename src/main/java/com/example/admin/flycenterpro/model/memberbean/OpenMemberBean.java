/*
 * Holds a response made of a status, a message, a count, paging values and one ItemsBean.
 * ItemsBean carries the user's membership state, notes, share text and links, plus three nested
 * lists for fees, privileges and coupons. Every member is a plain field with a getter and setter,
 * and nothing is computed or checked. Unset object fields stay null and unset ints stay 0. Getters
 * hand back the stored objects themselves, so changing a returned list changes the bean.
 */
package com.example.admin.flycenterpro.model.memberbean;

import java.util.List;

public class OpenMemberBean {

    private int status;
    private String msg;
    /**
     * A single object, not a list like the items arrays read in the utility classes. getItems
     * returns null until it is set.
     */
    private ItemsBean items;
    private int count;
    /**
     * CurrentPage and PageCount default to 0 when never set, so a 0 can't be told apart from a
     * missing value.
     */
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
     * All fields except the three lists and the two Object-typed ones are Strings, so reading any
     * of them as a number needs explicit parsing.
     */
    public static class ItemsBean {

        private String OpenMembershipType;
        private String YNExistLicense;
        private String OpenMemberState;
        /**
         * Typed Object, so it can hold any kind of value or null, and a caller must test its type
         * before casting.
         */
        private Object MembershipNumber;
        private String MembershipNotesTitle;
        private String MembershipNotesContentTwo;
        private String MembershipNotesContentOne;
        private String CouponTotalFaceValue;
        private String UserProtocolUrl;
        private String CouponExplainUrl;
        private String shareTitle;
        private String shareContent;
        private String sharePicpath;
        private String shareUrl;
        /**
         * Each of the three lists is null until set, because the bean never creates them.
         */
        private List<MembershipFeeItemsBean> MembershipFeeItems;
        private List<MembPrivilegesItemsBean> MembPrivilegesItems;
        private List<CouponItemsBean> CouponItems;
        private String UserNickname;
        private String user_touxing;
        private String YNShowRenewalButton;
        private String LicenseUserIdentity;

        public String getLicenseUserIdentity() {
            return LicenseUserIdentity;
        }

        /**
         * The parameter's lower-case first letter keeps it distinct from the field, so the plain
         * assignment writes the field without this.
         */
        public void setLicenseUserIdentity(String licenseUserIdentity) {
            LicenseUserIdentity = licenseUserIdentity;
        }

        public String getYNShowRenewalButton() {
            return YNShowRenewalButton;
        }

        public void setYNShowRenewalButton(String YNShowRenewalButton) {
            this.YNShowRenewalButton = YNShowRenewalButton;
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
         * Typed Object like MembershipNumber, so a caller checks its type before formatting or
         * comparing it.
         */
        private Object  MaturityTime;

        public Object getMaturityTime() {
            return MaturityTime;
        }

        public void setMaturityTime(Object maturityTime) {
            MaturityTime = maturityTime;
        }

        public String getOpenMembershipType() {
            return OpenMembershipType;
        }

        public void setOpenMembershipType(String OpenMembershipType) {
            this.OpenMembershipType = OpenMembershipType;
        }

        public String getYNExistLicense() {
            return YNExistLicense;
        }

        public void setYNExistLicense(String YNExistLicense) {
            this.YNExistLicense = YNExistLicense;
        }

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        public void setOpenMemberState(String OpenMemberState) {
            this.OpenMemberState = OpenMemberState;
        }

        public Object getMembershipNumber() {
            return MembershipNumber;
        }

        public void setMembershipNumber(Object MembershipNumber) {
            this.MembershipNumber = MembershipNumber;
        }

        public String getMembershipNotesTitle() {
            return MembershipNotesTitle;
        }

        public void setMembershipNotesTitle(String MembershipNotesTitle) {
            this.MembershipNotesTitle = MembershipNotesTitle;
        }

        public String getMembershipNotesContentOne() {
            return MembershipNotesContentOne;
        }

        public void setMembershipNotesContentOne(String MembershipNotesContentOne) {
            this.MembershipNotesContentOne = MembershipNotesContentOne;
        }

        public String getMembershipNotesContentTwo() {
            return MembershipNotesContentTwo;
        }

        public void setMembershipNotesContentTwo(String MembershipNotesContentTwo) {
            this.MembershipNotesContentTwo = MembershipNotesContentTwo;
        }

        public String getCouponTotalFaceValue() {
            return CouponTotalFaceValue;
        }

        public void setCouponTotalFaceValue(String CouponTotalFaceValue) {
            this.CouponTotalFaceValue = CouponTotalFaceValue;
        }

        public String getUserProtocolUrl() {
            return UserProtocolUrl;
        }

        public void setUserProtocolUrl(String UserProtocolUrl) {
            this.UserProtocolUrl = UserProtocolUrl;
        }

        public String getCouponExplainUrl() {
            return CouponExplainUrl;
        }

        public void setCouponExplainUrl(String CouponExplainUrl) {
            this.CouponExplainUrl = CouponExplainUrl;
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

        public List<CouponItemsBean> getCouponItems() {
            return CouponItems;
        }

        public void setCouponItems(List<CouponItemsBean> CouponItems) {
            this.CouponItems = CouponItems;
        }

        /**
         * One fee option. MembershipFeeMoney holds display text while FeeMoney holds the bare
         * amount: with the sample values, "￥1180/年" is the text and 1180 the int.
         */
        public static class MembershipFeeItemsBean {
            /**
             * DailyMembershipFee : null
             * MembershipFeeMoney : ￥1180/年
             * FeeMoney : 1180
             * MembershipFeeType : 4
             * MembershipFeeYears : 1
             */

            private Object DailyMembershipFee;
            private String MembershipFeeMoney;
            private int FeeMoney;
            /**
             * MembershipFeeType and MembershipFeeYears are Strings although the sample shows 4 and
             * 1, so comparisons must use "4" with equals rather than an int.
             */
            private String MembershipFeeType;
            private String MembershipFeeYears;

            public String getMembershipFeeType() {
                return MembershipFeeType;
            }

            public void setMembershipFeeType(String MembershipFeeType) {
                this.MembershipFeeType = MembershipFeeType;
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

            public int getFeeMoney() {
                return FeeMoney;
            }

            public void setFeeMoney(int FeeMoney) {
                this.FeeMoney = FeeMoney;
            }

            /**
             * DailyMembershipFee is typed Object and is null in the sample, so this getter can
             * return null.
             */
            public Object getDailyMembershipFee() {
                return DailyMembershipFee;
            }

            public void setDailyMembershipFee(Object DailyMembershipFee) {
                this.DailyMembershipFee = DailyMembershipFee;
            }
        }

        /**
         * One privilege entry holding two Strings, an icon and a title, with no further rules.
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
         * One coupon. Number and CouponNumber are ints that default to 0 when unset.
         * UserMCouponMoney is display text such as "￥10". CouponModuleType is a String though the
         * sample value is 3.
         */
        public static class CouponItemsBean {
            /**
             * UserMCouponName : 拼团服务10元抵扣券
             * Number : 1
             * UserMCouponMoney : ￥10
             * CouponModuleType : 3
             * CouponNumber : 10
             */

            private String UserMCouponName;

            public int getNumber() {
                return Number;
            }

            /**
             * Assigns the capitalised field directly, since the lower-case parameter keeps the two
             * names apart.
             */
            public void setNumber(int number) {
                Number = number;
            }

            /**
             * Declared after its accessors, which Java allows because field order does not matter
             * to methods.
             */
            private int Number;
            private String UserMCouponMoney;
            private String CouponModuleType;
            private int CouponNumber;

            public String getUserMCouponMoney() {
                return UserMCouponMoney;
            }

            public void setUserMCouponMoney(String userMCouponMoney) {
                UserMCouponMoney = userMCouponMoney;
            }

            public String getUserMCouponName() {
                return UserMCouponName;
            }

            public void setUserMCouponName(String UserMCouponName) {
                this.UserMCouponName = UserMCouponName;
            }

            public String getCouponModuleType() {
                return CouponModuleType;
            }

            public void setCouponModuleType(String CouponModuleType) {
                this.CouponModuleType = CouponModuleType;
            }

            public int getCouponNumber() {
                return CouponNumber;
            }

            public void setCouponNumber(int CouponNumber) {
                this.CouponNumber = CouponNumber;
            }
        }
    }
}
