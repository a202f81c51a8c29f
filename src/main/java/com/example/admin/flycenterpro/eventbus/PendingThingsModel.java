/*
 * A response with a status code and a list of pending requests about a group, each naming the
 * group, the user, the time and text, its type and its handled flag. Only getters exist, so a new
 * instance has status 0 and null items.
 */
package com.example.admin.flycenterpro.eventbus;

import java.util.List;

public class PendingThingsModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    /**
     * Null until filled, since no default list is assigned.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String msgid;
        /**
         * "apply" or "invitation".
         */
        private String msgtype;
        private String groupID;
        private String userid;
        private String usernicheng;
        private String usertx;
        private String msgtime;
        private String msgcontent;
        /**
         * "yes" once the request has been handled.
         */
        private String clState;

        public String getMsgid() {
            return msgid;
        }

        /**
         * Raw text that may be null, as the field has no default; compare with the literal first.
         */
        public String getMsgtype() {
            return msgtype;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsernicheng() {
            return usernicheng;
        }

        public String getUsertx() {
            return usertx;
        }

        public String getMsgtime() {
            return msgtime;
        }

        public String getMsgcontent() {
            return msgcontent;
        }

        public String getClState() {
            return clState;
        }
    }
}
