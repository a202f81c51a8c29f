package com.example.admin.flycenterpro.model;

/**
 * Result list of the home search. The search screen only declares a list of its items; no member of
 * an item is read.
 */
public class SearchResultModel {

    public static class ItemsBean {
        private String name;

        public String getName() {
            return name;
        }

        private String picpath;

        public String getPicpath() {
            return picpath;
        }

    }
}
