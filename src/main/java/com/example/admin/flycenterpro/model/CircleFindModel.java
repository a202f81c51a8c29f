/*
 * A response with a status code and a list of groups, each with id, name, picture, description,
 * two counts kept as strings, a membership flag and an int count.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class CircleFindModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String GroupID;
        private String GroupName;
        private String GroupPic;
        private String GroupContent;
        /**
         * These counts are strings, unlike count below; show them as they are, or parse them
         * knowing that fails on null or non-digits.
         */
        private String GroupVipCount;
        private String GroupOnlineCount;
        /**
         * "yes" when the user is already a member.
         */
        private String YN_AddGroup;
        private int count;

        public String getGroupID() {
            return GroupID;
        }

        public String getGroupName() {
            return GroupName;
        }

        public String getGroupPic() {
            return GroupPic;
        }

        public String getGroupContent() {
            return GroupContent;
        }

        public String getGroupVipCount() {
            return GroupVipCount;
        }

        public String getGroupOnlineCount() {
            return GroupOnlineCount;
        }

        /**
         * Raw flag text that may be null; test it with "yes".equals(...).
         */
        public String getYN_AddGroup() {
            return YN_AddGroup;
        }

        public int getCount() {
            return count;
        }
    }
}
