package com.example.admin.flycenterpro.model.personalspace;

/**
 * Circles a post can be shared to, each with its id and name.
 */
public class ShareToModel {

    public static class ItemsBean {

        private int ID;
        private String name;

        public int getID() {
            return ID;
        }

        public String getName() {
            return name;
        }
    }
}
