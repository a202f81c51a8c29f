/*
 * Holds a status int, a message string and a list of ItemsBean records, each made of strings, int
 * counts and two lists of nested beans that carry only a labelName. No method computes anything:
 * every getter returns its field exactly as last stored, and every setter stores the passed value
 * without checking or copying it, lists included. An object that has never had its setters called
 * reads as status 0 with a null message and null items.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.List;

public class CircleSpaceInfoModel {

    /**
     * Defaults to 0 because it is a primitive int, while msg and items stay null until their
     * setters run.
     */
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
     * Returns the very list handed to setItems, so a change made through either reference shows up
     * through both; returns null if setItems never ran.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so it can be created without an outer CircleSpaceInfoModel; its int fields
     * read 0 and its String and List fields read null until set.
     */
    public static class ItemsBean {

        private int qunid;
        private String qun_pic;
        private String qun_name;
        private String qun_notice;
        private String YN_AddState;
        private String YN_Renzheng;
        private int companyId;
        private String companyName;
        private int GroupVipCount;
        private int GroupOnlineCount;
        private String YNPrivate;
        private String Yuan_TXPicpath;
        private String ShareContent;
        private String ShareUrl;
        private String CircleSpaceBgpic;
        private List<LabitemsBean> labitems;
        private List<ZDYitemsBean> ZDYitems;
        private int XinXi_count;

        public String getCircleSpaceBgpic() {
            return CircleSpaceBgpic;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, which is why
         * no this prefix is needed; giving the parameter the field's exact name would make this a
         * self-assignment, and the field would stay null.
         */
        public void setCircleSpaceBgpic(String circleSpaceBgpic) {
            CircleSpaceBgpic = circleSpaceBgpic;
        }

        public String getYNPrivate() {
            return YNPrivate;
        }

        /**
         * Here the parameter has the field's exact name and shadows it, so the this prefix is what
         * makes the value reach the field.
         */
        public void setYNPrivate(String YNPrivate) {
            this.YNPrivate = YNPrivate;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String shareContent) {
            ShareContent = shareContent;
        }

        public String getYuan_TXPicpath() {
            return Yuan_TXPicpath;
        }

        public void setYuan_TXPicpath(String yuan_TXPicpath) {
            Yuan_TXPicpath = yuan_TXPicpath;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getXinXi_count() {
            return XinXi_count;
        }

        /**
         * Any int is accepted, negative values included, and is returned unchanged by the getter.
         */
        public void setXinXi_count(int XinXi_count) {
            this.XinXi_count = XinXi_count;
        }

        public String getYN_Renzheng() {
            return YN_Renzheng;
        }

        public void setYN_Renzheng(String YN_Renzheng) {
            this.YN_Renzheng = YN_Renzheng;
        }

        public int getGroupVipCount() {
            return GroupVipCount;
        }

        public void setGroupVipCount(int GroupVipCount) {
            this.GroupVipCount = GroupVipCount;
        }

        public int getGroupOnlineCount() {
            return GroupOnlineCount;
        }

        public void setGroupOnlineCount(int GroupOnlineCount) {
            this.GroupOnlineCount = GroupOnlineCount;
        }

        public int getQunid() {
            return qunid;
        }

        public void setQunid(int qunid) {
            this.qunid = qunid;
        }

        public String getQun_pic() {
            return qun_pic;
        }

        public void setQun_pic(String qun_pic) {
            this.qun_pic = qun_pic;
        }

        public String getQun_name() {
            return qun_name;
        }

        public void setQun_name(String qun_name) {
            this.qun_name = qun_name;
        }

        public String getQun_notice() {
            return qun_notice;
        }

        public void setQun_notice(String qun_notice) {
            this.qun_notice = qun_notice;
        }

        public String getYN_AddState() {
            return YN_AddState;
        }

        public void setYN_AddState(String YN_AddState) {
            this.YN_AddState = YN_AddState;
        }

        /**
         * Null unless setLabitems ran, so callers that iterate it need a null check; an empty list
         * passed in comes back as that same empty list.
         */
        public List<LabitemsBean> getLabitems() {
            return labitems;
        }

        public void setLabitems(List<LabitemsBean> labitems) {
            this.labitems = labitems;
        }

        public List<ZDYitemsBean> getZDYitems() {
            return ZDYitems;
        }

        public void setZDYitems(List<ZDYitemsBean> ZDYitems) {
            this.ZDYitems = ZDYitems;
        }

        /**
         * Has the same single labelName field as ZDYitemsBean, yet the two are distinct types, so
         * a list of one cannot be passed where a list of the other is expected.
         */
        public static class LabitemsBean {

            private String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }

        /**
         * Kept separate from LabitemsBean, so its list is filled and read independently through
         * setZDYitems and getZDYitems.
         */
        public static class ZDYitemsBean {
            private String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
