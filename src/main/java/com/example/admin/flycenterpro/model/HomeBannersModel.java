/*
 * Holds one paged response of home-screen banner entries: a status code, a message, paging
 * counters and a list of ItemsBean rows. It is a plain mutable holder with no logic, so every
 * value is whatever the last setter call or deserializer stored. Unset fields keep Java defaults:
 * 0 for int, null for String and List. The outer fields and the nested ItemsBean rows are filled
 * independently, and nothing checks that count or the page numbers agree with the list size.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class HomeBannersModel {

        /**
         * status : 1
         * msg : 图片
         * count : 1
         * CurrentPage : 1
         * PageCount : 2
         */

        private int status;
        private String msg;
        /**
         * count, CurrentPage and PageCount are separate ints with no link enforced between them or
         * to items.size(). With the sample values above, CurrentPage 1 and PageCount 2, a check
         * CurrentPage < PageCount is true.
         */
        private int count;
        private int CurrentPage;
        private int PageCount;
        /**
         * Null until setItems is called, so callers iterating it must check for null first.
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCurrentPage() {
            return CurrentPage;
        }

        public void setCurrentPage(int CurrentPage) {
            this.CurrentPage = CurrentPage;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        /**
         * Returns the stored list reference itself, so adding or removing through the result
         * changes this model's items.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One banner row. Every field is independent and defaults to 0 or null when not supplied.
         */
        public static class ItemsBean {
            /**
             * HD_Id : 9  '活动ID
             * APPModuleType :   '跳转页面的类型，如：A,T3
             * APPShang_GoodsClass :
             * AppTo_GoodsShangjiaID : 0  '跳转时获取好货/拼团/道标,商家,资讯等的ID，供APP使用
             * PCTo_GoodsShangjiaID : 0
             * PCtsfs :  '跳转方式：活動對象
             * tsfs :   '跳转方式：活動對象
             * tsurl :    '跳转的连接（页面）(或视频Id)
             * PCtsurl :  '跳转的连接地址(不是H5)
             * type : 1    '活动类型1 轮播图2 广告组件
             * appggw_pic :
             * zbts_pic :
             * zbts_id : 0
             * YN_clickState : N
             */

            private int HD_Id;
            /**
             * APPModuleType and the other String fields below may be null or empty; the sample
             * above leaves several of them blank.
             */
            private String APPModuleType;
            private String APPShang_GoodsClass;
            /**
             * The id fields here are ints, so a missing value and a supplied 0, as in the sample
             * above, read back the same.
             */
            private int AppTo_GoodsShangjiaID;
            private int PCTo_GoodsShangjiaID;
            private String PCtsfs;
            private String tsfs;
            private String tsurl;
            private String PCtsurl;
            /**
             * type is a String although the sample shows a digit, so comparisons must be made
             * against text such as "1" with equals, not against an int.
             */
            private String type;
            private String appggw_pic;
            private String zbts_pic;
            private int zbts_id;
            /**
             * Flag held as text, with sample value N. Comparing with
             * "Y".equals(getYN_clickState()) gives false rather than throwing when the field is
             * null.
             */
            private String YN_clickState;

            public int getZbts_id() {
                return zbts_id;
            }

            public void setZbts_id(int zbts_id) {
                this.zbts_id = zbts_id;
            }

            public String getZbts_pic() {
                return zbts_pic;
            }

            public void setZbts_pic(String zbts_pic) {
                this.zbts_pic = zbts_pic;
            }

            public int getHD_Id() {
                return HD_Id;
            }

            public void setHD_Id(int HD_Id) {
                this.HD_Id = HD_Id;
            }

            public String getAPPModuleType() {
                return APPModuleType;
            }

            public void setAPPModuleType(String APPModuleType) {
                this.APPModuleType = APPModuleType;
            }

            public String getAPPShang_GoodsClass() {
                return APPShang_GoodsClass;
            }

            public void setAPPShang_GoodsClass(String APPShang_GoodsClass) {
                this.APPShang_GoodsClass = APPShang_GoodsClass;
            }

            public int getAppTo_GoodsShangjiaID() {
                return AppTo_GoodsShangjiaID;
            }

            public void setAppTo_GoodsShangjiaID(int AppTo_GoodsShangjiaID) {
                this.AppTo_GoodsShangjiaID = AppTo_GoodsShangjiaID;
            }

            public int getPCTo_GoodsShangjiaID() {
                return PCTo_GoodsShangjiaID;
            }

            public void setPCTo_GoodsShangjiaID(int PCTo_GoodsShangjiaID) {
                this.PCTo_GoodsShangjiaID = PCTo_GoodsShangjiaID;
            }

            public String getPCtsfs() {
                return PCtsfs;
            }

            public void setPCtsfs(String PCtsfs) {
                this.PCtsfs = PCtsfs;
            }

            public String getTsfs() {
                return tsfs;
            }

            public void setTsfs(String tsfs) {
                this.tsfs = tsfs;
            }

            public String getTsurl() {
                return tsurl;
            }

            public void setTsurl(String tsurl) {
                this.tsurl = tsurl;
            }

            public String getPCtsurl() {
                return PCtsurl;
            }

            public void setPCtsurl(String PCtsurl) {
                this.PCtsurl = PCtsurl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAppggw_pic() {
                return appggw_pic;
            }

            public void setAppggw_pic(String appggw_pic) {
                this.appggw_pic = appggw_pic;
            }

            public String getYN_clickState() {
                return YN_clickState;
            }

            public void setYN_clickState(String YN_clickState) {
                this.YN_clickState = YN_clickState;
            }
        }
    }
