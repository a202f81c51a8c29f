/*
 * A response with a status code and a list of coupons, each with a name, code, amount and start
 * and end times.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class CouponBean {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String UserMCouponName;
        private String UserMCouponCode;
        /**
         * The amount and both times are strings; any arithmetic or date comparison must parse them
         * first, and that fails on null.
         */
        private String UserMCouponMoney;
        private String UserMCouponStartTime;
        private String UserMCouponEndTime;

        public String getUserMCouponName() {
            return UserMCouponName;
        }

        public String getUserMCouponCode() {
            return UserMCouponCode;
        }

        public String getUserMCouponMoney() {
            return UserMCouponMoney;
        }

        public String getUserMCouponStartTime() {
            return UserMCouponStartTime;
        }

        public String getUserMCouponEndTime() {
            return UserMCouponEndTime;
        }
    }
}
