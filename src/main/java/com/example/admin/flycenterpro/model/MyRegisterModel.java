/*
 * Holds a status code, a message and a list of item records, each a flat set of ids, strings and a
 * count, reached through paired getters and setters with no checks. Nothing is computed: each
 * getter returns what the matching setter last stored, or the Java default (0 for ints, null for
 * strings and the list) if it was never set.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class MyRegisterModel {

    private int status;
    private String msg;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's contents; it is null until setItems is called.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int BM_ID;
        private String BM_time;
        private int HD_Id;
        private String HD_title;
        private String HD_StartTime_EndTime;
        private String FMpic;
        /**
         * A plain int, so an absent value and a real zero both read back as 0.
         */
        private int count;

        public int getBM_ID() {
            return BM_ID;
        }

        public void setBM_ID(int BM_ID) {
            this.BM_ID = BM_ID;
        }

        public String getBM_time() {
            return BM_time;
        }

        public void setBM_time(String BM_time) {
            this.BM_time = BM_time;
        }

        public int getHD_Id() {
            return HD_Id;
        }

        public void setHD_Id(int HD_Id) {
            this.HD_Id = HD_Id;
        }

        public String getHD_title() {
            return HD_title;
        }

        public void setHD_title(String HD_title) {
            this.HD_title = HD_title;
        }

        public String getHD_StartTime_EndTime() {
            return HD_StartTime_EndTime;
        }

        public void setHD_StartTime_EndTime(String HD_StartTime_EndTime) {
            this.HD_StartTime_EndTime = HD_StartTime_EndTime;
        }

        public String getFMpic() {
            return FMpic;
        }

        public void setFMpic(String FMpic) {
            this.FMpic = FMpic;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
