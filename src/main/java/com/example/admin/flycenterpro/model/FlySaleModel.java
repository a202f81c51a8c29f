/*
 * Holds a response of status, message and a list of ItemsBean, each describing one sale entry with
 * an int id, several String fields and an int count. Each entry can also carry one nested
 * ItemsPinpaiBean that holds a name and a second text string. All members are plain getters and
 * setters. Unset objects and lists read null and unset ints read 0.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlySaleModel {

    private int status;
    private String msg;
    /**
     * Null until set; getItems returns the same list reference, not a copy.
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

    public static class ItemsBean {

        /**
         * A String, not a boolean; no code here reads or interprets its value.
         */
        private String Price_YNshow;
        private int fly_id;
        private String jixing_name;
        private String fly_name;
        /**
         * This field and ItemsPinpaiBean.pinpai_name are separate, so setting one never changes
         * the other, and the two can hold different values.
         */
        private String pinpai_name;
        private String fly_pic;
        /**
         * Kept as a String, so any arithmetic on the price needs parsing first, and that parsing
         * fails on text that is not numeric.
         */
        private String fly_price;
        private int count;
        /**
         * One nested object, not a list despite the name; it is null until setItems_pinpai is
         * called.
         */
        private ItemsPinpaiBean items_pinpai;

        public String getPrice_YNshow() {
            return Price_YNshow;
        }

        public void setPrice_YNshow(String price_YNshow) {
            // The parameter starts lowercase and the field uppercase, so the bare assignment
            // writes the field.
            Price_YNshow = price_YNshow;
        }

        public int getFly_id() {
            return fly_id;
        }

        public void setFly_id(int fly_id) {
            this.fly_id = fly_id;
        }

        public String getJixing_name() {
            return jixing_name;
        }

        public void setJixing_name(String jixing_name) {
            this.jixing_name = jixing_name;
        }

        public String getFly_name() {
            return fly_name;
        }

        public void setFly_name(String fly_name) {
            this.fly_name = fly_name;
        }

        public String getPinpai_name() {
            return pinpai_name;
        }

        public void setPinpai_name(String pinpai_name) {
            this.pinpai_name = pinpai_name;
        }

        public String getFly_pic() {
            return fly_pic;
        }

        public void setFly_pic(String fly_pic) {
            this.fly_pic = fly_pic;
        }

        public String getFly_price() {
            return fly_price;
        }

        public void setFly_price(String fly_price) {
            this.fly_price = fly_price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ItemsPinpaiBean getItems_pinpai() {
            return items_pinpai;
        }

        public void setItems_pinpai(ItemsPinpaiBean items_pinpai) {
            this.items_pinpai = items_pinpai;
        }

        /**
         * Static nested in ItemsBean; it holds only two Strings, which read null when unset.
         */
        public static class ItemsPinpaiBean {

            private String pinpai_name;
            private String pinpai_js;

            public String getPinpai_name() {
                return pinpai_name;
            }

            public void setPinpai_name(String pinpai_name) {
                this.pinpai_name = pinpai_name;
            }

            public String getPinpai_js() {
                return pinpai_js;
            }

            public void setPinpai_js(String pinpai_js) {
                this.pinpai_js = pinpai_js;
            }
        }
    }
}
