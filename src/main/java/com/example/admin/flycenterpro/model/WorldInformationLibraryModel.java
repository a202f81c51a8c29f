/*
 * Holds an int state, a String Ms and a DataBean, whose paging ints and ListDate list carry the
 * entries. Reaching one entry therefore takes getData().getListDate().get(i). Each ListDateBean
 * has three ints and eight Strings. Every member is a getter or setter that stores or returns its
 * value untouched, so no field is derived from another and no value is checked.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * Uses state, Data and Ms at the top level instead of the status, msg and items fields of the
 * other models here, so code written against those names does not fit this class.
 */
public class WorldInformationLibraryModel {

    private int state;
    /**
     * Null until setData runs; with Data unset, getData().getListDate() throws
     * NullPointerException, so a reader should check getData() first.
     */
    private DataBean Data;
    private String Ms;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMs() {
        return Ms;
    }

    public void setMs(String Ms) {
        this.Ms = Ms;
    }

    public static class DataBean {

        /**
         * ToTalNum, CurPage, PageSize and ToTalPage are stored as given, and nothing computes
         * ToTalPage from the others. With ToTalNum 45 and PageSize 10 stored, ToTalPage still
         * holds whatever its setter last received, or 0 if it was never set. PageSize 0 is also
         * accepted.
         */
        private int ToTalNum;
        private int CurPage;
        private int PageSize;
        private int ToTalPage;
        private List<ListDateBean> ListDate;

        public int getToTalNum() {
            return ToTalNum;
        }

        public void setToTalNum(int ToTalNum) {
            this.ToTalNum = ToTalNum;
        }

        public int getCurPage() {
            return CurPage;
        }

        public void setCurPage(int CurPage) {
            this.CurPage = CurPage;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getToTalPage() {
            return ToTalPage;
        }

        public void setToTalPage(int ToTalPage) {
            this.ToTalPage = ToTalPage;
        }

        public List<ListDateBean> getListDate() {
            return ListDate;
        }

        public void setListDate(List<ListDateBean> ListDate) {
            this.ListDate = ListDate;
        }

        public static class ListDateBean {

            /**
             * rownum is its own int field, not the element's index in ListDate, and nothing keeps
             * the two in step.
             */
            private int rownum;
            private int CityPartnerNewsID;
            private int Fly_NewsID;
            /**
             * fxzx_fabu_time and AddTime are both raw Strings; neither is parsed, and nothing
             * relates one to the other.
             */
            private String fxzx_fabu_time;
            private String fxzx_title;
            private String fxzx_xxpic_path;
            private String ctobigName;
            private String FirstBigName;
            private String SecndBigName;
            private String AddTime;
            private String ShortContent;

            public int getRownum() {
                return rownum;
            }

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }

            public int getCityPartnerNewsID() {
                return CityPartnerNewsID;
            }

            public void setCityPartnerNewsID(int CityPartnerNewsID) {
                this.CityPartnerNewsID = CityPartnerNewsID;
            }

            public int getFly_NewsID() {
                return Fly_NewsID;
            }

            public void setFly_NewsID(int Fly_NewsID) {
                this.Fly_NewsID = Fly_NewsID;
            }

            public String getFxzx_fabu_time() {
                return fxzx_fabu_time;
            }

            public void setFxzx_fabu_time(String fxzx_fabu_time) {
                this.fxzx_fabu_time = fxzx_fabu_time;
            }

            public String getFxzx_title() {
                return fxzx_title;
            }

            public void setFxzx_title(String fxzx_title) {
                this.fxzx_title = fxzx_title;
            }

            public String getFxzx_xxpic_path() {
                return fxzx_xxpic_path;
            }

            public void setFxzx_xxpic_path(String fxzx_xxpic_path) {
                this.fxzx_xxpic_path = fxzx_xxpic_path;
            }

            public String getCtobigName() {
                return ctobigName;
            }

            public void setCtobigName(String ctobigName) {
                this.ctobigName = ctobigName;
            }

            public String getFirstBigName() {
                return FirstBigName;
            }

            public void setFirstBigName(String FirstBigName) {
                this.FirstBigName = FirstBigName;
            }

            public String getSecndBigName() {
                return SecndBigName;
            }

            public void setSecndBigName(String SecndBigName) {
                this.SecndBigName = SecndBigName;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getShortContent() {
                return ShortContent;
            }

            public void setShortContent(String ShortContent) {
                this.ShortContent = ShortContent;
            }
        }
    }
}
