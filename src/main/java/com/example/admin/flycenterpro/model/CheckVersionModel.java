/*
 * A response with a status code and a list of version entries, each with a version, a version
 * number, a text and a download address.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class CheckVersionModel {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * The version code, as a number in a string.
         */
        private String version;
        private String version_number;
        private String content;
        private String downloadAddress;

        /**
         * Returned unparsed; comparing versions needs Integer.parseInt or similar, which throws on
         * null or non-numeric text.
         */
        public String getVersion() {
            return version;
        }

        public String getVersion_number() {
            return version_number;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadAddress() {
            return downloadAddress;
        }
    }
}
