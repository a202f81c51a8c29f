package com.example.admin.flycenterpro.model;

/**
 * Other aircraft types of a flight school, each with its training and instructor price.
 */
public class OtherJiXingModel {

    public static class ItemsBean {

        private String jx_name;
        private String px_price;
        private String zhidao_price;

        public String getJx_name() {
            return jx_name;
        }

        public String getPx_price() {
            return px_price;
        }

        public String getZhidao_price() {
            return zhidao_price;
        }
    }
}
