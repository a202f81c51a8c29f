/*
 * Holds a payment result response: a status and items giving the module type, the payment price, a
 * YNSuccess flag and erreostatus, all as strings.
 */
package com.raldetix.mall.model;

import java.util.List;

public class PaySuccessModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String moduleType;
        private String paymentPrice;
        /**
         * A string flag, not a boolean, so it must be compared as text.
         */
        private String YNSuccess;
        private String erreostatus;

        public String getModuleType() {
            return moduleType;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }

        public String getYNSuccess() {
            return YNSuccess;
        }

        public String getErreostatus() {
            return erreostatus;
        }
    }
}
