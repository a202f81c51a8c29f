package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * Detail of an aviation industry park: succeed tells whether the request worked, data holds the
 * page (title, text, picture and the links with and without the app bar).
 */
public class FlyIndustryDetailModel {

    private boolean succeed;
    private List<DataBean> data;

    public boolean isSucceed() {
        return succeed;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String picurl;
        private String link_showAppTop;
        private String link_hideAppTop;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getLink_showAppTop() {
            return link_showAppTop;
        }

        public String getLink_hideAppTop() {
            return link_hideAppTop;
        }
    }
}
