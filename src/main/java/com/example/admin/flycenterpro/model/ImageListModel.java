package com.example.admin.flycenterpro.model;

/**
 * Pictures of the "guess you like" list: each item has a name and a picture address.
 */
public class ImageListModel {

    public static class ItemsBean {

        private String pic_name;
        private String pic_xx_path;

        public String getPic_name() {
            return pic_name;
        }

        public String getPic_xx_path() {
            return pic_xx_path;
        }
    }
}
