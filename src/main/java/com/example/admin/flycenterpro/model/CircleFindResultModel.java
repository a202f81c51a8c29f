/*
 * A response with a status code and a list of users, each with a name, a picture path and a user
 * id.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class CircleFindResultModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String user_Name;

        public String getUser_Name() {
            return user_Name;
        }

        private String user_Picpath;

        public String getUser_Picpath() {
            return user_Picpath;
        }


        /**
         * The user id is a string here, not an int.
         */
        private String userid;

        public String getUserid() {
            return userid;
        }
    }
}
