/*
 * Carries one response shape: a status, a message, paging numbers and three separate lists whose
 * element classes hold the same four fields. The three nested classes are distinct types with
 * identical members, so a list of one cannot be passed to another's setter even though the data
 * matches, and code that treats them alike must handle each type or copy fields across. All
 * members are plain stored values with no validation or derived logic.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class PLEXManagerModel {

    /**
     * TrainerItems、PilotItems、OtherItems 内容如下：
     ()Icon：头像路径
     ()UserLicenseID：执照ID
     ()TypeAndGrade：执照种类与等级
     ()flyBigclassName：持有人姓名
     */

    private int status;
    private String msg;
    /**
     * Typed as Object, so it holds whatever the caller stores and any use needs a cast or
     * instanceof check; the class itself never reads it.
     */
    private Object items;
    private int count;
    /**
     * CurrentPage and PageCount are stored as given; nothing here checks that the current page
     * falls within the page count or that either is positive.
     */
    private int CurrentPage;
    private int PageCount;
    /**
     * Each of the three lists is null until its setter runs, and each getter hands back the same
     * list reference it was given, so callers should check for null and expect edits to flow back
     * into this object.
     */
    private List<TrainerItemsBean> TrainerItems;
    private List<PilotItemsBean> PilotItems;
    private List<OtherItemsBean> OtherItems;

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

    public Object getItems() {
        return items;
    }

    public void setItems(Object items) {
        this.items = items;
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

    public List<TrainerItemsBean> getTrainerItems() {
        return TrainerItems;
    }

    public void setTrainerItems(List<TrainerItemsBean> TrainerItems) {
        this.TrainerItems = TrainerItems;
    }

    public List<PilotItemsBean> getPilotItems() {
        return PilotItems;
    }

    public void setPilotItems(List<PilotItemsBean> PilotItems) {
        this.PilotItems = PilotItems;
    }

    public List<OtherItemsBean> getOtherItems() {
        return OtherItems;
    }

    public void setOtherItems(List<OtherItemsBean> OtherItems) {
        this.OtherItems = OtherItems;
    }

    /**
     * Same four fields as PilotItemsBean and OtherItemsBean; a change to one of these classes must
     * be repeated in the other two to keep the three lists alike.
     */
    public static class TrainerItemsBean {
        private String Icon;
        /**
         * An int, so a missing id and an id of 0 read back the same.
         */
        private int UserLicenseID;
        private String TypeAndGrade;
        private String flyBigclassName;

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public int getUserLicenseID() {
            return UserLicenseID;
        }

        public void setUserLicenseID(int UserLicenseID) {
            this.UserLicenseID = UserLicenseID;
        }

        public String getTypeAndGrade() {
            return TypeAndGrade;
        }

        public void setTypeAndGrade(String TypeAndGrade) {
            this.TypeAndGrade = TypeAndGrade;
        }

        public String getFlyBigclassName() {
            return flyBigclassName;
        }

        public void setFlyBigclassName(String flyBigclassName) {
            this.flyBigclassName = flyBigclassName;
        }
    }

    /**
     * Member-for-member identical to TrainerItemsBean but a separate type, so instances cannot be
     * mixed between the lists.
     */
    public static class PilotItemsBean {
        private String Icon;
        private int UserLicenseID;
        private String TypeAndGrade;
        private String flyBigclassName;

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public int getUserLicenseID() {
            return UserLicenseID;
        }

        public void setUserLicenseID(int UserLicenseID) {
            this.UserLicenseID = UserLicenseID;
        }

        public String getTypeAndGrade() {
            return TypeAndGrade;
        }

        public void setTypeAndGrade(String TypeAndGrade) {
            this.TypeAndGrade = TypeAndGrade;
        }

        public String getFlyBigclassName() {
            return flyBigclassName;
        }

        public void setFlyBigclassName(String flyBigclassName) {
            this.flyBigclassName = flyBigclassName;
        }
    }

    public static class OtherItemsBean {
        private String Icon;
        private int UserLicenseID;
        private String TypeAndGrade;
        private String flyBigclassName;

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public int getUserLicenseID() {
            return UserLicenseID;
        }

        public void setUserLicenseID(int UserLicenseID) {
            this.UserLicenseID = UserLicenseID;
        }

        public String getTypeAndGrade() {
            return TypeAndGrade;
        }

        public void setTypeAndGrade(String TypeAndGrade) {
            this.TypeAndGrade = TypeAndGrade;
        }

        public String getFlyBigclassName() {
            return flyBigclassName;
        }

        public void setFlyBigclassName(String flyBigclassName) {
            this.flyBigclassName = flyBigclassName;
        }
    }
}
