/*
 * Wraps a single ItemsBean rather than a list, beside an int status, a String msg and three int
 * counters. The ItemsBean carries user and application text fields plus two picture lists.
 * LicensePicture holds LicensePictureBean objects, each with an int Id and a path String, while
 * YuanLicensePicture holds bare Strings. All members are getters and setters that store and return
 * references unchanged, so the object performs no checks and derives nothing.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class WatchPLEXModel {

    private int status;
    private String msg;
    /**
     * A single object, not a List, even though count and page fields sit beside it. It is null
     * until setItems runs, so calling getItems().getUserName() on an unfilled model throws
     * NullPointerException.
     */
    private ItemsBean items;
    /**
     * count, CurrentPage and PageCount are independent ints that start at 0; none is computed from
     * items.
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

    public static class ItemsBean {

        private String UserNickname;
        private String UserName;
        private String UserIdentity;
        private String UserFullname;
        private String UserPhoneNumber;
        private String flyBigclassName;
        /**
         * ApplyTime is raw text that nothing parses, and ApplyNoPassReason may be null or empty;
         * nothing here ties the reason to any other field.
         */
        private String ApplyTime;
        private String ApplyNoPassReason;
        private String TypeAndGrade;
        private String LicenseDescribe;
        /**
         * The two picture lists have different element types: each LicensePicture element needs
         * getPicpathStr() to reach its path, whereas YuanLicensePicture elements are already
         * Strings. Nothing keeps the two lists the same length or order.
         */
        private List<LicensePictureBean> LicensePicture;
        private List<String> YuanLicensePicture;

        public String getUserIdentity() {
            return UserIdentity;
        }

        public void setUserIdentity(String UserIdentity) {
            this.UserIdentity = UserIdentity;
        }

        public String getUserFullname() {
            return UserFullname;
        }

        public void setUserFullname(String UserFullname) {
            this.UserFullname = UserFullname;
        }

        public String getUserPhoneNumber() {
            return UserPhoneNumber;
        }

        public void setUserPhoneNumber(String UserPhoneNumber) {
            this.UserPhoneNumber = UserPhoneNumber;
        }

        public String getFlyBigclassName() {
            return flyBigclassName;
        }

        public void setFlyBigclassName(String flyBigclassName) {
            this.flyBigclassName = flyBigclassName;
        }

        public String getLicenseDescribe() {
            return LicenseDescribe;
        }

        public void setLicenseDescribe(String LicenseDescribe) {
            this.LicenseDescribe = LicenseDescribe;
        }

        public String getTypeAndGrade() {
            return TypeAndGrade;
        }

        public void setTypeAndGrade(String TypeAndGrade) {
            this.TypeAndGrade = TypeAndGrade;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public String getApplyNoPassReason() {
            return ApplyNoPassReason;
        }

        public void setApplyNoPassReason(String ApplyNoPassReason) {
            this.ApplyNoPassReason = ApplyNoPassReason;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserNickname() {
            return UserNickname;
        }

        public void setUserNickname(String UserNickname) {
            this.UserNickname = UserNickname;
        }

        /**
         * Returns the list stored by the setter, not a copy; null until set.
         */
        public List<LicensePictureBean> getLicensePicture() {
            return LicensePicture;
        }

        public void setLicensePicture(List<LicensePictureBean> LicensePicture) {
            this.LicensePicture = LicensePicture;
        }

        public List<String> getYuanLicensePicture() {
            return YuanLicensePicture;
        }

        public void setYuanLicensePicture(List<String> YuanLicensePicture) {
            this.YuanLicensePicture = YuanLicensePicture;
        }

        /**
         * Has the same Id and picpathStr pair as PicItemsBean in StrategyDetailModel but is a
         * separate class, so a list of one cannot be assigned to a field typed for the other.
         */
        public static class LicensePictureBean {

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
