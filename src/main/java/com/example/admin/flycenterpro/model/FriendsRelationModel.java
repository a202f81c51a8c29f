/*
 * Carries a status code and a list of users, each with a String userid, a user_Name, a picture
 * path and userNamePinyin, all exposed through getters only.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FriendsRelationModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String userid;
        private String user_Name;
        private String user_Picpath;
        /**
         * The pinyin name is kept apart from the display name, so code can order or group by one
         * while showing the other.
         */
        private String userNamePinyin;

        public String getUserid() {
            return userid;
        }

        public String getUser_Name() {
            return user_Name;
        }

        public String getUser_Picpath() {
            return user_Picpath;
        }

        public String getUserNamePinyin() {
            return userNamePinyin;
        }
    }
}
