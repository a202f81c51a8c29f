/*
 * Holds a response whose items is one ItemsBean rather than a list, next to the usual int status
 * and String message. ItemsBean carries a company id and name, several String contact and content
 * fields, and a list of ItemsTupBean that each hold one picture path. All members are plain
 * getters and setters with no checks. The nested object and the list stay null until they are set.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyLeasingDetailModel {

    /**
     * A single object, not a list as in the list-based models, so callers read its fields directly
     * and get null here if it was never set.
     */
    private ItemsBean items;
    private int status;
    private String msg;
    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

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

    public static class ItemsBean {

        /**
         * Defaults to 0 when unset, so a 0 here cannot be told apart from an id that was never
         * filled in.
         */
        private int companyid;
        private String companyname;
        private String tggs_name;
        private String tggs_contact_people;
        private String tggs_telephone;
        private String tggs_email;
        private String tggs_address;
        private String tgggs_content;
        /**
         * Null until set; each element carries only one path string.
         */
        private List<ItemsTupBean> items_tup;

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getTggs_name() {
            return tggs_name;
        }

        public void setTggs_name(String tggs_name) {
            this.tggs_name = tggs_name;
        }

        public String getTggs_contact_people() {
            return tggs_contact_people;
        }

        public void setTggs_contact_people(String tggs_contact_people) {
            this.tggs_contact_people = tggs_contact_people;
        }

        public String getTggs_telephone() {
            return tggs_telephone;
        }

        public void setTggs_telephone(String tggs_telephone) {
            this.tggs_telephone = tggs_telephone;
        }

        public String getTggs_email() {
            return tggs_email;
        }

        public void setTggs_email(String tggs_email) {
            this.tggs_email = tggs_email;
        }

        public String getTggs_address() {
            return tggs_address;
        }

        public void setTggs_address(String tggs_address) {
            this.tggs_address = tggs_address;
        }

        public String getTgggs_content() {
            return tgggs_content;
        }

        public void setTgggs_content(String tgggs_content) {
            this.tgggs_content = tgggs_content;
        }

        public List<ItemsTupBean> getItems_tup() {
            return items_tup;
        }

        public void setItems_tup(List<ItemsTupBean> items_tup) {
            this.items_tup = items_tup;
        }

        /**
         * Static nested two levels deep, so outside code names it
         * FlyLeasingDetailModel.ItemsBean.ItemsTupBean.
         */
        public static class ItemsTupBean {

            private String info_picpath;

            public String getInfo_picpath() {
                return info_picpath;
            }

            public void setInfo_picpath(String info_picpath) {
                this.info_picpath = info_picpath;
            }
        }
    }
}
