/*
 * Carries a status code, a list of items that each wrap one wx_pic_path, and a separate list of
 * bare path strings.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class FlyRepairImageModel {

    private int status;
    private List<ItemsBean> items;
    /**
     * These entries are plain strings, so a path is read without going through an item.
     */
    private List<String> YuanPicItems;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<String> getYuanPicItems() {
        return YuanPicItems;
    }

    public static class ItemsBean {

        private String wx_pic_path;

        public String getWx_pic_path() {
            return wx_pic_path;
        }
    }
}
