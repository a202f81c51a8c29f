/*
 * Carries a status code and a list of delivery addresses. Each address has an int id, receiver
 * name and phone, province, city and county as int id and name pairs, a street address and a
 * default flag. Only the receiver, phone, street and id have setters. The three region pairs and
 * the flag are read-only here.
 */
package com.example.admin.flycenterpro.model;

import java.io.Serializable;
import java.util.List;

public class ShoppingAddressManagerModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * The item type is Serializable while the outer class is not. A single address can be
     * serialized on its own, but the whole response cannot be written that way.
     */
    public static class ItemsBean implements Serializable {

        /**
         * The int id reads 0 when it was never set. A caller can overwrite it through
         * setReceiveAddressID.
         */
        private int ReceiveAddressID;
        private String ReceiveUserName;
        private String ReceiveUserPhone;
        /**
         * Each region id is paired with its name. Both fields of a pair are only read here, so the
         * class gives no way to change one and leave the other stale.
         */
        private int ProvinceID;
        private String ProvinceName;
        private int CityID;
        private String CityName;
        private int CountyID;
        private String CountyName;
        private String ReceiveAddress;
        /**
         * "1" marks the default address.
         */
        private String YNSetDefault;

        public int getReceiveAddressID() {
            return ReceiveAddressID;
        }

        /**
         * Each setter takes a lowercase parameter and writes the capitalized field through this,
         * so the field name and parameter name differ only in case.
         */
        public void setReceiveAddressID(int receiveAddressID) {
            this.ReceiveAddressID = receiveAddressID;
        }

        public String getReceiveUserName() {
            return ReceiveUserName;
        }

        public void setReceiveUserName(String receiveUserName) {
            this.ReceiveUserName = receiveUserName;
        }

        public String getReceiveUserPhone() {
            return ReceiveUserPhone;
        }

        public void setReceiveUserPhone(String receiveUserPhone) {
            this.ReceiveUserPhone = receiveUserPhone;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public int getCityID() {
            return CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public int getCountyID() {
            return CountyID;
        }

        public String getCountyName() {
            return CountyName;
        }

        public String getReceiveAddress() {
            return ReceiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.ReceiveAddress = receiveAddress;
        }

        /**
         * Returns the flag as text. A caller tests it by comparing strings, not by reading a
         * boolean.
         */
        public String getYNSetDefault() {
            return YNSetDefault;
        }
    }
}
