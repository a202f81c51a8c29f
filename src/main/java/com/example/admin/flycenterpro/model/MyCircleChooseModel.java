/*
 * Carries a status code and two lists, quanItems and qunItems.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * The circles (quan) and groups (qun) the user has joined, each with id, name and picture.
 */
public class MyCircleChooseModel {

    private int status;
    /**
     * Both lists are read independently; either may be null if it was never filled in.
     */
    private List<QuanItemsBean> quanItems;
    private List<QunItemsBean> qunItems;

    public int getStatus() {
        return status;
    }

    public List<QuanItemsBean> getQuanItems() {
        return quanItems;
    }

    public List<QunItemsBean> getQunItems() {
        return qunItems;
    }

    /**
     * Has the same three String fields as QunItemsBean but is a separate type. Code that treats
     * both lists alike has to handle each type on its own.
     */
    public static class QuanItemsBean {

        private String id;
        private String name;
        private String picpath;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicpath() {
            return picpath;
        }
    }

    /**
     * Mirrors QuanItemsBean field for field. A change to one type's fields is not carried over to
     * the other.
     */
    public static class QunItemsBean {

        private String id;
        private String name;
        private String picpath;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicpath() {
            return picpath;
        }
    }
}
