/*
 * Carries a list of ItemsBean records alongside status and msg, with each record pairing tiyan
 * fields, jidi fields and a count. All state is set and read through plain accessors, and the list
 * comes back as the same reference that was set.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyExperienceModel {

    private int status;
    private String msg;
    /**
     * Null until setItems is called, so a caller that only checks isEmpty would fail on it.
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
     * Its fields overlap those of FlyExpDetailModel.ItemsBean (tiyan_name, ty_pirce,
     * Pirce_YNshow), but it is a separate class, so values have to be copied across field by field
     * to go from one to the other.
     */
    public static class ItemsBean {

        private int tiyan_id;
        private String tiyan_name;
        private String tiyan_pic_ptah;
        /**
         * Ty_jx_pirce_id, tiyan_id, jidi_id and count are ints that read 0 when never set, while
         * ty_pirce and Pirce_YNshow stay Strings.
         */
        private int Ty_jx_pirce_id;
        private String ty_pirce;
        private String Pirce_YNshow;
        private int jidi_id;
        private String jidi_Name;
        private String jidi_Address;
        /**
         * count sits on each list element rather than on the outer model, so each record holds its
         * own value and nothing here keeps it in step with items.size().
         */
        private int count;

        public int getTiyan_id() {
            return tiyan_id;
        }

        public void setTiyan_id(int tiyan_id) {
            this.tiyan_id = tiyan_id;
        }

        public String getTiyan_name() {
            return tiyan_name;
        }

        public void setTiyan_name(String tiyan_name) {
            this.tiyan_name = tiyan_name;
        }

        public String getTiyan_pic_ptah() {
            return tiyan_pic_ptah;
        }

        public void setTiyan_pic_ptah(String tiyan_pic_ptah) {
            this.tiyan_pic_ptah = tiyan_pic_ptah;
        }

        public int getTy_jx_pirce_id() {
            return Ty_jx_pirce_id;
        }

        public void setTy_jx_pirce_id(int Ty_jx_pirce_id) {
            this.Ty_jx_pirce_id = Ty_jx_pirce_id;
        }

        public String getTy_pirce() {
            return ty_pirce;
        }

        public void setTy_pirce(String ty_pirce) {
            this.ty_pirce = ty_pirce;
        }

        public String getPirce_YNshow() {
            return Pirce_YNshow;
        }

        public void setPirce_YNshow(String Pirce_YNshow) {
            this.Pirce_YNshow = Pirce_YNshow;
        }

        public int getJidi_id() {
            return jidi_id;
        }

        public void setJidi_id(int jidi_id) {
            this.jidi_id = jidi_id;
        }

        public String getJidi_Name() {
            return jidi_Name;
        }

        public void setJidi_Name(String jidi_Name) {
            this.jidi_Name = jidi_Name;
        }

        public String getJidi_Address() {
            return jidi_Address;
        }

        public void setJidi_Address(String jidi_Address) {
            this.jidi_Address = jidi_Address;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
