/*
 * Holds a status code, a message and one nested record of user profile values: seventeen strings
 * and two integer ids. Unlike the list-based models beside it, items here is a single object, so
 * callers read it directly without indexing and must null-check it, because it stays null until
 * setItems runs. Getters and setters only store and return values; no field is derived from
 * another, so related fields, such as the several phone fields and the company fields, can
 * disagree when set separately.
 */
package com.example.admin.flycenterpro.model;

public class PersonInfoModel {

    private int status;
    private String msg;
    private ItemsBean items;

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

    /**
     * Returns the same nested object it holds, so changes made through it alter this model.
     */
    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * Nineteen fields, all plain storage; the getters and setters appear in a different order from
     * the field declarations, so match them by name, not position, when editing.
     */
    public static class ItemsBean {
        private String user_touxing;
        private String user_nincheng;
        private String Yuan_TXPicpath;
        /**
         * AssociatedState and OpenMemberState are Strings, not booleans or enums, so tests against
         * them must compare text with equals; == on two equal strings can be false.
         */
        private String AssociatedState;
        private String OpenMemberState;
        /**
         * Both ids are ints, so unset means 0 and a missing value cannot be told apart from an id
         * of 0.
         */
        private int AssociatedRecordID;
        private int AssociatedCompanyID;
        private String AssociatedCompanyName;
        private String UserVerificationPhone;
        private String user_email;
        /**
         * Three separate phone fields sit side by side; setting one never updates the others.
         */
        private String NoAreaCodePhone;
        private String phone;
        private String address;
        private String addressArea;
        private String user_shengri;
        private String user_sex;
        private String OpenMemberType;
        private String user_name;
        private String user_login_type;

        public String getOpenMemberType() {
            return OpenMemberType;
        }

        /**
         * Assigns without this because the parameter begins lowercase and the field begins with a
         * capital, so the names do not clash; renaming the parameter to match the field would turn
         * this into a self-assignment unless this is added.
         */
        public void setOpenMemberType(String openMemberType) {
            OpenMemberType = openMemberType;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_touxing() {
            return user_touxing;
        }

        public void setUser_touxing(String user_touxing) {
            this.user_touxing = user_touxing;
        }

        public String getYuan_TXPicpath() {
            return Yuan_TXPicpath;
        }

        public void setYuan_TXPicpath(String Yuan_TXPicpath) {
            this.Yuan_TXPicpath = Yuan_TXPicpath;
        }

        public String getUser_nincheng() {
            return user_nincheng;
        }

        public void setUser_nincheng(String user_nincheng) {
            this.user_nincheng = user_nincheng;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_shengri() {
            return user_shengri;
        }

        public void setUser_shengri(String user_shengri) {
            this.user_shengri = user_shengri;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(String addressArea) {
            this.addressArea = addressArea;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNoAreaCodePhone() {
            return NoAreaCodePhone;
        }

        public void setNoAreaCodePhone(String NoAreaCodePhone) {
            this.NoAreaCodePhone = NoAreaCodePhone;
        }

        public String getUserVerificationPhone() {
            return UserVerificationPhone;
        }

        public void setUserVerificationPhone(String UserVerificationPhone) {
            this.UserVerificationPhone = UserVerificationPhone;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public String getUser_login_type() {
            return user_login_type;
        }

        public void setUser_login_type(String user_login_type) {
            this.user_login_type = user_login_type;
        }

        public int getAssociatedRecordID() {
            return AssociatedRecordID;
        }

        public void setAssociatedRecordID(int AssociatedRecordID) {
            this.AssociatedRecordID = AssociatedRecordID;
        }

        public int getAssociatedCompanyID() {
            return AssociatedCompanyID;
        }

        public void setAssociatedCompanyID(int AssociatedCompanyID) {
            this.AssociatedCompanyID = AssociatedCompanyID;
        }

        public String getAssociatedState() {
            return AssociatedState;
        }

        public void setAssociatedState(String AssociatedState) {
            this.AssociatedState = AssociatedState;
        }

        public String getAssociatedCompanyName() {
            return AssociatedCompanyName;
        }

        public void setAssociatedCompanyName(String AssociatedCompanyName) {
            this.AssociatedCompanyName = AssociatedCompanyName;
        }

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        public void setOpenMemberState(String OpenMemberState) {
            this.OpenMemberState = OpenMemberState;
        }
    }
}
