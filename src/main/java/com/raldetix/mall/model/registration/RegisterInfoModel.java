/*
 * Holds a response made of an int status, a Msg string and a list of ItemsBean records. Each
 * record carries a flat set of String and int values plus two lists of pictures: picItems as
 * PicpathBean objects and picYuanItems as bare strings. Every accessor stores or returns its field
 * unchanged, with no checks or copies, and the class never fills or links the two picture lists
 * itself.
 */
package com.raldetix.mall.model.registration;

import java.util.List;

public class RegisterInfoModel {

    private int status;
    /**
     * Spelled Msg, unlike the lowercase msg field in WorldFightGroupModel and
     * RegistrationShowModel, though the accessor names are the same in all three.
     */
    private String Msg;
    /**
     * Null until setItems is called, so callers must check before iterating; the list is kept and
     * returned by reference.
     */
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Each record mixes two int IDs, BM_ID and HD_Id, which read 0 when unset, with String values
     * that read null.
     */
    public static class ItemsBean {

        private int BM_ID;
        private String BM_userZSname;
        private String BM_UserSex;
        private String BM_ContactPhone;
        private String BM_UserEmail;
        private String BM_ID_number;
        private String BM_szCompanyName;
        private String BM_UserPost;
        /**
         * Time values such as BM_time and Policy_YXtime are held as raw Strings; nothing here
         * parses them or checks their format.
         */
        private String BM_time;
        private String License_Number;
        private String Policy_No;
        private String Policy_YXtime;
        private String BM_ID_Adress;
        private String Postal_Code;
        private String ZJpicTitle;
        private String UserNicheng;
        private String UserTouxiang;
        /**
         * HD_Id and HD_title repeat the values of the same names in
         * RegistrationShowModel.ItemsBean, but the two classes are separate and nothing here
         * converts one to the other.
         */
        private int HD_Id;
        private String HD_title;
        /**
         * One String holds HD_StartTime_EndTime; this class does not split it into separate start
         * and end values.
         */
        private String HD_StartTime_EndTime;
        private String HD_BM_Yaoqiu;
        private String DetailState;
        /**
         * picItems and picYuanItems are separate lists with no size or order link enforced here;
         * either may be null, empty or a different length from the other.
         */
        private List<PicpathBean> picItems;
        private List<String> picYuanItems;

        public String getZJpicTitle() {
            return ZJpicTitle;
        }

        public void setZJpicTitle(String ZJpicTitle) {
            this.ZJpicTitle = ZJpicTitle;
        }

        public int getBM_ID() {
            return BM_ID;
        }

        public void setBM_ID(int BM_ID) {
            this.BM_ID = BM_ID;
        }

        public String getBM_userZSname() {
            return BM_userZSname;
        }

        public void setBM_userZSname(String BM_userZSname) {
            this.BM_userZSname = BM_userZSname;
        }

        public String getBM_UserSex() {
            return BM_UserSex;
        }

        public void setBM_UserSex(String BM_UserSex) {
            this.BM_UserSex = BM_UserSex;
        }

        public String getBM_ContactPhone() {
            return BM_ContactPhone;
        }

        public void setBM_ContactPhone(String BM_ContactPhone) {
            this.BM_ContactPhone = BM_ContactPhone;
        }

        public String getBM_UserEmail() {
            return BM_UserEmail;
        }

        public void setBM_UserEmail(String BM_UserEmail) {
            this.BM_UserEmail = BM_UserEmail;
        }

        public String getBM_ID_number() {
            return BM_ID_number;
        }

        public void setBM_ID_number(String BM_ID_number) {
            this.BM_ID_number = BM_ID_number;
        }

        public String getBM_szCompanyName() {
            return BM_szCompanyName;
        }

        public void setBM_szCompanyName(String BM_szCompanyName) {
            this.BM_szCompanyName = BM_szCompanyName;
        }

        public String getBM_UserPost() {
            return BM_UserPost;
        }

        public void setBM_UserPost(String BM_UserPost) {
            this.BM_UserPost = BM_UserPost;
        }

        public String getBM_time() {
            return BM_time;
        }

        public void setBM_time(String BM_time) {
            this.BM_time = BM_time;
        }

        public String getLicense_Number() {
            return License_Number;
        }

        public void setLicense_Number(String License_Number) {
            this.License_Number = License_Number;
        }

        public String getPolicy_No() {
            return Policy_No;
        }

        public void setPolicy_No(String Policy_No) {
            this.Policy_No = Policy_No;
        }

        public String getPolicy_YXtime() {
            return Policy_YXtime;
        }

        public void setPolicy_YXtime(String Policy_YXtime) {
            this.Policy_YXtime = Policy_YXtime;
        }

        public String getBM_ID_Adress() {
            return BM_ID_Adress;
        }

        public void setBM_ID_Adress(String BM_ID_Adress) {
            this.BM_ID_Adress = BM_ID_Adress;
        }

        public String getPostal_Code() {
            return Postal_Code;
        }

        public void setPostal_Code(String Postal_Code) {
            this.Postal_Code = Postal_Code;
        }

        public String getUserNicheng() {
            return UserNicheng;
        }

        public void setUserNicheng(String UserNicheng) {
            this.UserNicheng = UserNicheng;
        }

        public String getUserTouxiang() {
            return UserTouxiang;
        }

        public void setUserTouxiang(String UserTouxiang) {
            this.UserTouxiang = UserTouxiang;
        }

        public int getHD_Id() {
            return HD_Id;
        }

        public void setHD_Id(int HD_Id) {
            this.HD_Id = HD_Id;
        }

        public String getHD_title() {
            return HD_title;
        }

        public void setHD_title(String HD_title) {
            this.HD_title = HD_title;
        }

        public String getHD_StartTime_EndTime() {
            return HD_StartTime_EndTime;
        }

        public void setHD_StartTime_EndTime(String HD_StartTime_EndTime) {
            this.HD_StartTime_EndTime = HD_StartTime_EndTime;
        }

        public String getHD_BM_Yaoqiu() {
            return HD_BM_Yaoqiu;
        }

        public void setHD_BM_Yaoqiu(String HD_BM_Yaoqiu) {
            this.HD_BM_Yaoqiu = HD_BM_Yaoqiu;
        }

        public String getDetailState() {
            return DetailState;
        }

        public void setDetailState(String DetailState) {
            this.DetailState = DetailState;
        }

        public List<PicpathBean> getPicItems() {
            return picItems;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getPicItems.
         */
        public void setPicItems(List<PicpathBean> picItems) {
            this.picItems = picItems;
        }

        public List<String> getPicYuanItems() {
            return picYuanItems;
        }

        public void setPicYuanItems(List<String> picYuanItems) {
            this.picYuanItems = picYuanItems;
        }

        /**
         * Wraps a single picpath String so that each picItems entry is an object, whereas
         * picYuanItems holds bare strings.
         */
        public static class PicpathBean {

            private String picpath;

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }
    }
}
