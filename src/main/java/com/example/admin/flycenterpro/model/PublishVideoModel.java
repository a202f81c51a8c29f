package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * The videos the user has published. No member of an item is read by the list screen itself.
 */
public class PublishVideoModel {

    private int status;
    private int count;
    private List<SpItemsBean> sp_items;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<SpItemsBean> getSp_items() {
        return sp_items;
    }

    public static class SpItemsBean {
        private String sp_name;

        public String getSp_name() {
            return sp_name;
        }

        private String sp_pic_path;

        public String getSp_pic_path() {
            return sp_pic_path;
        }

        private String sp_fabu_time;

        public String getSp_fabu_time() {
            return sp_fabu_time;
        }

    }
}
