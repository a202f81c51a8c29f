/*
 * Holds a response of an int status, a msg string and a list of ItemsBean entries. Each entry is a
 * flat record of one int HD_Id and nine Strings, with plain getters and setters that neither check
 * nor copy values.
 */
package com.raldetix.mall.model.registration;

import java.util.List;

/**
 * 报名列表
 */

public class RegistrationShowModel {

    private int status;
    private String msg;
    /**
     * Null until setItems runs, and shared by reference with whoever sets or reads it.
     */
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Five of its fields share names and types with RegisterInfoModel.ItemsBean, yet this is a
     * separate class, so adding or renaming a field in one leaves the other unchanged.
     */
    public static class ItemsBean {

        private int HD_Id;
        private String HD_title;
        private String ZJpicTitle;
        /**
         * ShareUrl and InfoUrl are plain Strings; no URL format is checked here.
         */
        private String ShareUrl;
        private String HD_ChuliState;
        private String HD_StartTime_EndTime;
        private String HD_Content;
        private String HD_FmPicpath;
        private String HD_BM_Yaoqiu;
        private String InfoUrl;

        public String getInfoUrl() {
            return InfoUrl;
        }

        /**
         * The parameter name differs from the field only in case, so the bare assignment targets
         * the field. Naming the parameter InfoUrl would shadow it and turn this into a
         * self-assignment.
         */
        public void setInfoUrl(String infoUrl) {
            InfoUrl = infoUrl;
        }

        public String getZJpicTitle() {
            return ZJpicTitle;
        }

        public void setZJpicTitle(String ZJpicTitle) {
            this.ZJpicTitle = ZJpicTitle;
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

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getHD_ChuliState() {
            return HD_ChuliState;
        }

        public void setHD_ChuliState(String HD_ChuliState) {
            this.HD_ChuliState = HD_ChuliState;
        }

        public String getHD_StartTime_EndTime() {
            return HD_StartTime_EndTime;
        }

        public void setHD_StartTime_EndTime(String HD_StartTime_EndTime) {
            this.HD_StartTime_EndTime = HD_StartTime_EndTime;
        }

        public String getHD_Content() {
            return HD_Content;
        }

        public void setHD_Content(String HD_Content) {
            this.HD_Content = HD_Content;
        }

        public String getHD_FmPicpath() {
            return HD_FmPicpath;
        }

        public void setHD_FmPicpath(String HD_FmPicpath) {
            this.HD_FmPicpath = HD_FmPicpath;
        }

        public String getHD_BM_Yaoqiu() {
            return HD_BM_Yaoqiu;
        }

        public void setHD_BM_Yaoqiu(String HD_BM_Yaoqiu) {
            this.HD_BM_Yaoqiu = HD_BM_Yaoqiu;
        }

    }
}
