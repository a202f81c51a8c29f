package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * The pictures the user has published. No member of an item is read by the list screen itself.
 */
public class PublishImageModel {

    private int status;
    private int count;
    private List<PicItemsBean> pic_items;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<PicItemsBean> getPic_items() {
        return pic_items;
    }

    public static class PicItemsBean {
        private String pic_name;

        public String getPic_name() {
            return pic_name;
        }

        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }

        private String pic_fabutime;

        public String getPic_fabutime() {
            return pic_fabutime;
        }

    }
}
