/*
 * Wraps a single ItemsBean together with status and msg; the ItemsBean holds company, tggs and
 * tginfo text fields plus two ints. As in the other models here, there is no logic: setters store
 * what they are given, including null, and getters hand the same values back.
 */
package com.example.admin.flycenterpro.model;

public class FlyHostingDetailModel {

    /**
     * A single object rather than a list, unlike FlyHostingListModel, and null until setItems is
     * called.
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

        private int companyid;
        private String companyname;
        private String tggs_name;
        /**
         * This field and its accessors are spelled tgggs_content, with three g's, while its
         * neighbours use tggs_; any code that matches this value by name has to use the three-g
         * spelling.
         */
        private String tgggs_content;
        private String tggs_contact_people;
        private String tggs_telephone;
        private String tggs_address;
        private String tggs_email;
        private String tginfo_title;
        /**
         * Spelled with "ptah", like tiyan_pic_ptah in FlyExperienceModel, and its accessors follow
         * that spelling, so a rename has to change all three together.
         */
        private String tggs_picptah;
        /**
         * A String, so sorting or comparing records by tginfo_fabutime is a text comparison unless
         * the caller parses it.
         */
        private String tginfo_fabutime;
        /**
         * liulan_count and companyid are ints and read 0 until set.
         */
        private int liulan_count;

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

        public String getTgggs_content() {
            return tgggs_content;
        }

        public void setTgggs_content(String tgggs_content) {
            this.tgggs_content = tgggs_content;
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

        public String getTggs_address() {
            return tggs_address;
        }

        public void setTggs_address(String tggs_address) {
            this.tggs_address = tggs_address;
        }

        public String getTggs_email() {
            return tggs_email;
        }

        public void setTggs_email(String tggs_email) {
            this.tggs_email = tggs_email;
        }

        public String getTginfo_title() {
            return tginfo_title;
        }

        public void setTginfo_title(String tginfo_title) {
            this.tginfo_title = tginfo_title;
        }

        public String getTggs_picptah() {
            return tggs_picptah;
        }

        public void setTggs_picptah(String tggs_picptah) {
            this.tggs_picptah = tggs_picptah;
        }

        public String getTginfo_fabutime() {
            return tginfo_fabutime;
        }

        public void setTginfo_fabutime(String tginfo_fabutime) {
            this.tginfo_fabutime = tginfo_fabutime;
        }

        public int getLiulan_count() {
            return liulan_count;
        }

        public void setLiulan_count(int liulan_count) {
            this.liulan_count = liulan_count;
        }
    }
}
