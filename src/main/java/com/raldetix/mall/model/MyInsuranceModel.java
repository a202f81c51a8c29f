/*
 * Holds a paged list of insurance order entries in three levels: an outer object with an int state
 * and a DataBean, the DataBean with a list of ListDateBean rows plus four paging counts, and each
 * row with product, price, count, buyer and time values. There is no logic: every getter returns
 * the stored field as is, and every setter overwrites it. Reading one row therefore means walking
 * getData(), then getListDate(), then an element. Each step needs a null check, because reference
 * fields stay null until they are set.
 */
package com.raldetix.mall.model;

import java.util.List;

public class MyInsuranceModel {
    /**
     * Null until setData is called, and getData returns it unchanged, so callers that chain into
     * it must check for null first.
     */
    private DataBean Data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Declared after its accessors, which Java allows for instance fields. An unset state reads as
     * 0, so 0 cannot be told apart from a value that was never assigned.
     */
    private int state;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an outer MyInsuranceModel instance. The four
     * counts are stored independently, and nothing here checks that they agree. For example,
     * ToTalNum 23 with PageSize 10 would need ToTalPage 3, but any value set is kept as given.
     */
    public static class DataBean {

        /**
         * Stored and returned by reference with no copy. A caller that changes the list it passed
         * to setListDate, or the list it got from getListDate, changes what this bean holds.
         */
        private List<ListDateBean> ListDate;
        private int ToTalNum;
        private int CurPage;
        private int PageSize;
        private int ToTalPage;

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

        /**
         * One row of the list, and its price values mix types. InsuranceOrderTotalPrice and the
         * start and end times are Strings, while InsuranceOrderUnitPrice and TotalPrice are
         * doubles. Arithmetic on the String values needs parsing first, and parsing can throw
         * NumberFormatException on text that is not a number.
         */
        public static class ListDateBean {

            private String InsuranceEndTime;
            private int IO_InsuranceProductID;
            private String IO_InsuranIntroduce;
            private String IO_Insuran_ShortIntroduce;
            private String mainpic;
            private String OrderState;
            private String InsuranceOrderTotalPrice;
            private int InsuranceOrderID;
            private String IO_InsuranceProductName;
            /**
             * As doubles, prices hold binary approximations: 0.1 + 0.2 gives 0.30000000000000004.
             * Multiplying unit price by InsuranceOrderCount for display may therefore need
             * rounding.
             */
            private double InsuranceOrderUnitPrice;
            private int InsuranceOrderCount;
            private double TotalPrice;
            private int IO_BuyUserId;
            private String InsuranceStartTime;

            public int getRownum() {
                return rownum;
            }

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }

            /**
             * Declared after its accessors, like state above, and reads 0 when unset.
             */
            private int rownum;

            public int getInsuranceOrderID() {
                return InsuranceOrderID;
            }

            public void setInsuranceOrderID(int InsuranceOrderID) {
                this.InsuranceOrderID = InsuranceOrderID;
            }

            public String getIO_InsuranceProductName() {
                return IO_InsuranceProductName;
            }

            public void setIO_InsuranceProductName(String IO_InsuranceProductName) {
                this.IO_InsuranceProductName = IO_InsuranceProductName;
            }

            public double getInsuranceOrderUnitPrice() {
                return InsuranceOrderUnitPrice;
            }

            public void setInsuranceOrderUnitPrice(double InsuranceOrderUnitPrice) {
                this.InsuranceOrderUnitPrice = InsuranceOrderUnitPrice;
            }

            public int getInsuranceOrderCount() {
                return InsuranceOrderCount;
            }

            public void setInsuranceOrderCount(int InsuranceOrderCount) {
                this.InsuranceOrderCount = InsuranceOrderCount;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public int getIO_BuyUserId() {
                return IO_BuyUserId;
            }

            public void setIO_BuyUserId(int IO_BuyUserId) {
                this.IO_BuyUserId = IO_BuyUserId;
            }

            public String getInsuranceStartTime() {
                return InsuranceStartTime;
            }

            public void setInsuranceStartTime(String InsuranceStartTime) {
                this.InsuranceStartTime = InsuranceStartTime;
            }

            public String getInsuranceEndTime() {
                return InsuranceEndTime;
            }

            public void setInsuranceEndTime(String InsuranceEndTime) {
                this.InsuranceEndTime = InsuranceEndTime;
            }

            public int getIO_InsuranceProductID() {
                return IO_InsuranceProductID;
            }

            public void setIO_InsuranceProductID(int IO_InsuranceProductID) {
                this.IO_InsuranceProductID = IO_InsuranceProductID;
            }

            public String getIO_InsuranIntroduce() {
                return IO_InsuranIntroduce;
            }

            public void setIO_InsuranIntroduce(String IO_InsuranIntroduce) {
                this.IO_InsuranIntroduce = IO_InsuranIntroduce;
            }

            public String getIO_Insuran_ShortIntroduce() {
                return IO_Insuran_ShortIntroduce;
            }

            public void setIO_Insuran_ShortIntroduce(String IO_Insuran_ShortIntroduce) {
                this.IO_Insuran_ShortIntroduce = IO_Insuran_ShortIntroduce;
            }

            public String getMainpic() {
                return mainpic;
            }

            public void setMainpic(String mainpic) {
                this.mainpic = mainpic;
            }

            public String getOrderState() {
                return OrderState;
            }

            public void setOrderState(String OrderState) {
                this.OrderState = OrderState;
            }

            public String getInsuranceOrderTotalPrice() {
                return InsuranceOrderTotalPrice;
            }

            public void setInsuranceOrderTotalPrice(String InsuranceOrderTotalPrice) {
                this.InsuranceOrderTotalPrice = InsuranceOrderTotalPrice;
            }
        }
    }
}
