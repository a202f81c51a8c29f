/*
 * A response holding a status code and a list of notice messages, each carrying the ids, module
 * types, title, text, time and sender fields a notice row needs. Only getters are declared, so
 * nothing in the class assigns a field: an instance made with new has status 0 and null items.
 */
package com.example.admin.flycenterpro.eventbus;

import java.util.List;

public class MessageNoticeModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    /**
     * May be null, since no default list is assigned; check before iterating.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String ID;
        private int xxid;
        private String moduleType;
        private String subModuleType;
        private int objectID;
        private String msgTitle;
        private String msgContent;
        private String msgTime;
        private String nicheng;
        private String touxiang;
        /**
         * "yes" when the avatar opens the sender's space.
         */
        private String txYNClickable;
        /**
         * "yes" when the message opens the object it is about.
         */
        private String contentYNClickable;

        public String getID() {
            return ID;
        }

        public int getXxid() {
            return xxid;
        }

        public String getModuleType() {
            return moduleType;
        }

        public String getSubModuleType() {
            return subModuleType;
        }

        public int getObjectID() {
            return objectID;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public String getNicheng() {
            return nicheng;
        }

        public String getTouxiang() {
            return touxiang;
        }

        /**
         * Returns the raw text with no conversion and may be null, so test it as "yes".equals(...)
         * rather than calling equals on the result.
         */
        public String getTxYNClickable() {
            return txYNClickable;
        }

        public String getContentYNClickable() {
            return contentYNClickable;
        }
    }
}
