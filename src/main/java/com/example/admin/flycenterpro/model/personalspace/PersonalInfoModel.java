/*
 * Holds a status int, a message and a list of ItemsBean records, where each record is a flat set
 * of one int ID, four int counts and many strings, with no nested lists. There is no logic:
 * getters hand back stored values and setters overwrite them without validation, so any check on
 * the strings has to happen in the code that reads them. Fields that are never set read as 0 for
 * ints and null for everything else.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.List;

public class PersonalInfoModel {

    private int status;
    private String msg;
    /**
     * Null until setItems runs; the list passed in is kept by reference, not copied, so later
     * edits to it through the caller's reference are visible here.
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
     * Static nested record whose fields map one-to-one onto getter and setter pairs; since unset
     * ints read 0, a count of 0 cannot be told apart from one that was never set.
     */
    public static class ItemsBean {

        private int ID;
        private String Name;
        private String Picpath;
        private String Sex;
        private int GuanZhu_count;
        private int FenSi_count;
        private int QuanZi_count;
        private int XinXi_count;
        private String BeijingPicpaht;
        private String Address;
        private String PingbiState;
        private String GuanzhuState;
        private String DefriendState;
        private String Yuan_TXPicpath;
        private String UserName;
        private String BaizhuName;
        private String ShareUrl;
        private String SharePath;
        private String ShareTitle;
        private String ShareContent;
        private String OpenMemberState;
        private String OpenMemberType;

        public String getOpenMemberType() {
            return OpenMemberType;
        }

        /**
         * Assigns without this because the parameter starts in lowercase while the field starts in
         * uppercase; renaming the parameter to match the field exactly would shadow it and leave
         * OpenMemberType null.
         */
        public void setOpenMemberType(String openMemberType) {
            OpenMemberType = openMemberType;
        }

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        public void setOpenMemberState(String openMemberState) {
            OpenMemberState = openMemberState;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String shareContent) {
            ShareContent = shareContent;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getSharePath() {
            return SharePath;
        }

        public void setSharePath(String sharePath) {
            SharePath = sharePath;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getBaizhuName() {
            return BaizhuName;
        }

        public void setBaizhuName(String baizhuName) {
            BaizhuName = baizhuName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getYuan_TXPicpath() {
            return Yuan_TXPicpath;
        }

        public void setYuan_TXPicpath(String yuan_TXPicpath) {
            Yuan_TXPicpath = yuan_TXPicpath;
        }

        public String getDefriendState() {
            return DefriendState;
        }

        public void setDefriendState(String defriendState) {
            DefriendState = defriendState;
        }

        public int getID() {
            return ID;
        }

        /**
         * The parameter shares the field's exact name, so dropping this would assign the parameter
         * to itself and ID would stay 0.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPicpath() {
            return Picpath;
        }

        public void setPicpath(String Picpath) {
            this.Picpath = Picpath;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        /**
         * Counts are plain ints with no range check, so a negative or any other value passed to a
         * setter comes back from the getter unchanged.
         */
        public int getGuanZhu_count() {
            return GuanZhu_count;
        }

        public void setGuanZhu_count(int GuanZhu_count) {
            this.GuanZhu_count = GuanZhu_count;
        }

        public int getFenSi_count() {
            return FenSi_count;
        }

        public void setFenSi_count(int FenSi_count) {
            this.FenSi_count = FenSi_count;
        }

        public int getQuanZi_count() {
            return QuanZi_count;
        }

        public void setQuanZi_count(int QuanZi_count) {
            this.QuanZi_count = QuanZi_count;
        }

        public int getXinXi_count() {
            return XinXi_count;
        }

        public void setXinXi_count(int XinXi_count) {
            this.XinXi_count = XinXi_count;
        }

        /**
         * The getter and setter keep the field's spelling exactly, so code that reads or writes
         * this value must use these names as they stand.
         */
        public String getBeijingPicpaht() {
            return BeijingPicpaht;
        }

        public void setBeijingPicpaht(String BeijingPicpaht) {
            this.BeijingPicpaht = BeijingPicpaht;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        /**
         * The state strings are returned verbatim, and this class fixes no allowed values, so
         * comparing them against expected values is left to callers; null means the setter never
         * ran.
         */
        public String getPingbiState() {
            return PingbiState;
        }

        public void setPingbiState(String PingbiState) {
            this.PingbiState = PingbiState;
        }

        public String getGuanzhuState() {
            return GuanzhuState;
        }

        public void setGuanzhuState(String GuanzhuState) {
            this.GuanzhuState = GuanzhuState;
        }
    }
}
