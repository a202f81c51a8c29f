/*
 * Carries a status code and a list of items, each with a picture string, a name, a time string, a
 * text body and an int count. Every value is exposed through a getter only, and each field is
 * declared beside its getter.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyInfoCommenModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String yonghtoux;

        public String getYonghtoux() {
            return yonghtoux;
        }

        private String yonghname;

        public String getYonghname() {
            return yonghname;
        }

        private String liu_time;

        public String getLiu_time() {
            return liu_time;
        }

        private String ly_content;

        public String getLy_content() {
            return ly_content;
        }


        /**
         * The count sits on every item instead of the outer object; as an int it reads 0 when it
         * was never set.
         */
        private int count;

        public int getCount() {
            return count;
        }
    }
}
