/*
 * Carries a status code and one nested object, not a list, with every detail of a single order.
 * That covers title, picture, Unit_Price, Number, Total, Order_number, pre_data, fxt_syqx and the
 * bm_ fields (name, sex, age, phone, email, time). Every value is a String exposed through a
 * getter only.
 */
package com.example.admin.flycenterpro.model;

public class MyOrderTeamDetailModel {

    private int status;
    /**
     * A single object rather than a list, so reading it means null-checking one reference instead
     * of iterating.
     */
    private FxtitemsBean fxtitems;

    public int getStatus() {
        return status;
    }

    public FxtitemsBean getFxtitems() {
        return fxtitems;
    }

    public static class FxtitemsBean {

        private String title;
        private String picpath;
        /**
         * Price, quantity and total are all Strings. Total is handed over as given and not derived
         * from Unit_Price times Number here. Checking that 100 times 2 equals 200 would need each
         * value parsed.
         */
        private String Unit_Price;
        private String Number;
        private String Total;
        private String Order_number;
        private String pre_data;
        private String fxt_syqx;
        private String bm_name;
        /**
         * The bm_age field is text too, so an age like "30" must be parsed before comparing it as
         * a number.
         */
        private String bm_sex;
        private String bm_age;
        private String bm_phone;
        private String bm_email;
        private String bm_time;

        public String getTitle() {
            return title;
        }

        public String getPicpath() {
            return picpath;
        }

        public String getUnit_Price() {
            return Unit_Price;
        }

        public String getNumber() {
            return Number;
        }

        public String getTotal() {
            return Total;
        }

        public String getOrder_number() {
            return Order_number;
        }

        public String getPre_data() {
            return pre_data;
        }

        public String getFxt_syqx() {
            return fxt_syqx;
        }

        public String getBm_name() {
            return bm_name;
        }

        public String getBm_sex() {
            return bm_sex;
        }

        public String getBm_age() {
            return bm_age;
        }

        public String getBm_phone() {
            return bm_phone;
        }

        public String getBm_email() {
            return bm_email;
        }

        public String getBm_time() {
            return bm_time;
        }
    }
}
