/*
 * Holds a paged product-list response in plain mutable holders with no logic of their own. At the
 * top sit an int state, a string Ms and a DataBean. The DataBean carries share title, content,
 * picture and link, four paging counters and a list of ListDateBean rows. Each row holds an id, a
 * name, introduction texts, prices, a row number and a main picture. Getters return the stored
 * references, and nothing checks the paging numbers against each other or against the rows.
 */
package com.raldetix.mall.model;

import java.util.List;

public class FlyInsuranceModel {

    /**
     * A primitive, so it reads 0 when never set, and the holder cannot tell an absent value from a
     * real 0.
     */
    private int state;
    /**
     * These field names start with a capital. Under Gson's default naming the field name itself is
     * the JSON key, so renaming Data or Ms would change which key is read.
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

    /**
     * Share data and paging counters travel with one page of rows. The counters are stored as
     * given and never compared with ListDate's size, so a page holding 3 rows can still report a
     * PageSize of 10.
     */
    public static class DataBean {

        private String ShareTitle;
        private String ShareContent;
        private String SharePicture;
        private String ShareURL;
        /**
         * All four paging ints default to 0 when absent. A caller that derives a page count from
         * ToTalNum and PageSize must guard against a zero PageSize.
         */
        private int ToTalNum;
        private int CurPage;
        private int PageSize;
        private int ToTalPage;
        /**
         * Stays null until set, and getListDate returns it as is, so check for null before
         * iterating.
         */
        private List<ListDateBean> ListDate;

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String ShareContent) {
            this.ShareContent = ShareContent;
        }

        public String getSharePicture() {
            return SharePicture;
        }

        public void setSharePicture(String SharePicture) {
            this.SharePicture = SharePicture;
        }

        public String getShareURL() {
            return ShareURL;
        }

        public void setShareURL(String ShareURL) {
            this.ShareURL = ShareURL;
        }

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

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getListDate.
         */
        public void setListDate(List<ListDateBean> ListDate) {
            this.ListDate = ListDate;
        }

        /**
         * One product row. No method combines or compares fields, so each getter returns exactly
         * what was last set.
         */
        public static class ListDateBean {

            private int InsuranceProductID;
            private String InsuranceProductName;
            private String Insuran_Introduce;
            /**
             * The price exists twice, as the double InsuranPrice and the String Insuran_Price, and
             * nothing keeps them equal; setting one leaves the other unchanged.
             */
            private double InsuranPrice;
            private String Insuran_YNBargainUnderLine;
            private String Insuran_Price;
            private String Insuran_PriceUnit;
            private String Insuran_ShortIntroduce;
            /**
             * Lower case unlike its neighbours. Under Gson's default naming the key must be
             * spelled rownum exactly, and an absent value reads as 0.
             */
            private int rownum;
            private String mainpic;

            public int getRownum() {
                return rownum;
            }

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }

            public int getInsuranceProductID() {
                return InsuranceProductID;
            }

            public void setInsuranceProductID(int InsuranceProductID) {
                this.InsuranceProductID = InsuranceProductID;
            }

            public String getInsuranceProductName() {
                return InsuranceProductName;
            }

            public void setInsuranceProductName(String InsuranceProductName) {
                this.InsuranceProductName = InsuranceProductName;
            }

            public String getInsuran_Introduce() {
                return Insuran_Introduce;
            }

            public void setInsuran_Introduce(String Insuran_Introduce) {
                this.Insuran_Introduce = Insuran_Introduce;
            }

            public double getInsuranPrice() {
                return InsuranPrice;
            }

            public void setInsuranPrice(double InsuranPrice) {
                this.InsuranPrice = InsuranPrice;
            }

            public String getInsuran_YNBargainUnderLine() {
                return Insuran_YNBargainUnderLine;
            }

            public void setInsuran_YNBargainUnderLine(String Insuran_YNBargainUnderLine) {
                this.Insuran_YNBargainUnderLine = Insuran_YNBargainUnderLine;
            }

            public String getInsuran_Price() {
                return Insuran_Price;
            }

            public void setInsuran_Price(String Insuran_Price) {
                this.Insuran_Price = Insuran_Price;
            }

            public String getInsuran_PriceUnit() {
                return Insuran_PriceUnit;
            }

            public void setInsuran_PriceUnit(String Insuran_PriceUnit) {
                this.Insuran_PriceUnit = Insuran_PriceUnit;
            }

            public String getInsuran_ShortIntroduce() {
                return Insuran_ShortIntroduce;
            }

            public void setInsuran_ShortIntroduce(String Insuran_ShortIntroduce) {
                this.Insuran_ShortIntroduce = Insuran_ShortIntroduce;
            }

            public String getMainpic() {
                return mainpic;
            }

            public void setMainpic(String mainpic) {
                this.mainpic = mainpic;
            }
        }
    }
}
