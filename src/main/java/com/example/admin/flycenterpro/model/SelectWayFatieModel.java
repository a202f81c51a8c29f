/*
 * Holds one page of results in two parallel lists, TopicCircleItems and items, beside an int
 * status, a String msg and three int counters. Elements of both lists have the same eleven fields
 * but belong to two distinct nested types. So an element of one list cannot go into the other
 * without copying its fields across. Every member is a plain getter or setter with no checks, no
 * copying and no derived values, so any agreement between the counters and the lists rests
 * entirely on whoever fills the object.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * A mutable holder with only the implicit no-argument constructor: every int starts at 0 and every
 * reference at null until its setter runs. A freshly built instance therefore reports status 0 and
 * zero counters rather than failing.
 */
public class SelectWayFatieModel {

    private int status;
    private String msg;
    /**
     * Stored as given; nothing here ties count to the size of either list, so count can hold 25
     * while items holds 10 elements.
     */
    private int count;
    /**
     * CurrentPage and PageCount are independent ints: no setter checks that CurrentPage lies
     * between 1 and PageCount, and 0 or a negative value is accepted in either.
     */
    private int CurrentPage;
    private int PageCount;
    /**
     * Null until setTopicCircleItems is called, so code that iterates it must guard against null
     * as well as an empty list.
     */
    private List<TopicCircleItemsBean> TopicCircleItems;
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
     * Returns the stored list reference itself, so adding or removing elements through the
     * returned list changes this object's state.
     */
    public List<TopicCircleItemsBean> getTopicCircleItems() {
        return TopicCircleItems;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here too.
     */
    public void setTopicCircleItems(List<TopicCircleItemsBean> TopicCircleItems) {
        this.TopicCircleItems = TopicCircleItems;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Declared static, so instances need no enclosing SelectWayFatieModel and keep no reference to
     * one.
     */
    public static class TopicCircleItemsBean {

        private int Number;
        private int qunid;
        private String qun_name;
        private String qun_pic;
        private String qun_notice;
        private String CircleSpaceBgpic;
        private int CircleLeaderID;
        /**
         * CircleLeaderName, DisplayState and CircleModule are typed as Object, so a value of any
         * class, or null, can be stored; a reader must check the runtime type before casting.
         */
        private Object CircleLeaderName;
        private Object DisplayState;
        private Object CircleModule;
        private String CircleFormalClass;

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getQunid() {
            return qunid;
        }

        public void setQunid(int qunid) {
            this.qunid = qunid;
        }

        public String getQun_name() {
            return qun_name;
        }

        public void setQun_name(String qun_name) {
            this.qun_name = qun_name;
        }

        public String getQun_pic() {
            return qun_pic;
        }

        public void setQun_pic(String qun_pic) {
            this.qun_pic = qun_pic;
        }

        public String getQun_notice() {
            return qun_notice;
        }

        public void setQun_notice(String qun_notice) {
            this.qun_notice = qun_notice;
        }

        public String getCircleSpaceBgpic() {
            return CircleSpaceBgpic;
        }

        public void setCircleSpaceBgpic(String CircleSpaceBgpic) {
            this.CircleSpaceBgpic = CircleSpaceBgpic;
        }

        public int getCircleLeaderID() {
            return CircleLeaderID;
        }

        public void setCircleLeaderID(int CircleLeaderID) {
            this.CircleLeaderID = CircleLeaderID;
        }

        public Object getCircleLeaderName() {
            return CircleLeaderName;
        }

        public void setCircleLeaderName(Object CircleLeaderName) {
            this.CircleLeaderName = CircleLeaderName;
        }

        public Object getDisplayState() {
            return DisplayState;
        }

        public void setDisplayState(Object DisplayState) {
            this.DisplayState = DisplayState;
        }

        public Object getCircleModule() {
            return CircleModule;
        }

        public void setCircleModule(Object CircleModule) {
            this.CircleModule = CircleModule;
        }

        public String getCircleFormalClass() {
            return CircleFormalClass;
        }

        public void setCircleFormalClass(String CircleFormalClass) {
            this.CircleFormalClass = CircleFormalClass;
        }
    }

    /**
     * Field for field the same shape as TopicCircleItemsBean, yet a separate class with no shared
     * supertype besides Object. Code that handles both lists therefore needs two branches or a
     * field-by-field conversion.
     */
    public static class ItemsBean {

        private int Number;
        private int qunid;
        private String qun_name;
        private String qun_pic;
        private String qun_notice;
        private String CircleSpaceBgpic;
        private int CircleLeaderID;
        /**
         * As in TopicCircleItemsBean, these three Object fields accept any value and their getters
         * return it uncast.
         */
        private Object CircleLeaderName;
        private Object DisplayState;
        private Object CircleModule;
        private String CircleFormalClass;

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getQunid() {
            return qunid;
        }

        public void setQunid(int qunid) {
            this.qunid = qunid;
        }

        public String getQun_name() {
            return qun_name;
        }

        public void setQun_name(String qun_name) {
            this.qun_name = qun_name;
        }

        public String getQun_pic() {
            return qun_pic;
        }

        public void setQun_pic(String qun_pic) {
            this.qun_pic = qun_pic;
        }

        public String getQun_notice() {
            return qun_notice;
        }

        public void setQun_notice(String qun_notice) {
            this.qun_notice = qun_notice;
        }

        public String getCircleSpaceBgpic() {
            return CircleSpaceBgpic;
        }

        public void setCircleSpaceBgpic(String CircleSpaceBgpic) {
            this.CircleSpaceBgpic = CircleSpaceBgpic;
        }

        public int getCircleLeaderID() {
            return CircleLeaderID;
        }

        public void setCircleLeaderID(int CircleLeaderID) {
            this.CircleLeaderID = CircleLeaderID;
        }

        public Object getCircleLeaderName() {
            return CircleLeaderName;
        }

        public void setCircleLeaderName(Object CircleLeaderName) {
            this.CircleLeaderName = CircleLeaderName;
        }

        public Object getDisplayState() {
            return DisplayState;
        }

        public void setDisplayState(Object DisplayState) {
            this.DisplayState = DisplayState;
        }

        public Object getCircleModule() {
            return CircleModule;
        }

        public void setCircleModule(Object CircleModule) {
            this.CircleModule = CircleModule;
        }

        public String getCircleFormalClass() {
            return CircleFormalClass;
        }

        public void setCircleFormalClass(String CircleFormalClass) {
            this.CircleFormalClass = CircleFormalClass;
        }
    }
}
