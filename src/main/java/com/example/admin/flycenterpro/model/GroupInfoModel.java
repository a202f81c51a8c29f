/*
 * Holds a reply for one group: an int status, a String message and one ItemsBean with the group's
 * name, text, picture, a member count, four String flags and a list of member entries. Each member
 * carries an id, a name, a picture path and an admin flag. Nothing is derived, so a list of 3
 * members can sit next to any count value.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

//群基本信息 和 群人员列表

public class GroupInfoModel {

    private int status;
    private String msg;

    /**
     * Null until setItems is called; readers must check it before reaching the group fields or the
     * member list.
     */
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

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

    public static class ItemsBean {
        private String GroupName;
        private String GroupContent;
        private String GroupPic;
        /**
         * An int kept apart from vipUser_items; it is not recounted when the list is replaced or
         * edited.
         */
        private int GroupVipCount;
        /**
         * The four YN fields are Strings, not booleans, so readers compare text. This class fixes
         * no allowed values and accepts null.
         */
        private String YN_qunVIP;
        private String YN_qun_quan;
        private String YN_quan_qun;
        private String YNPrivate;
        /**
         * May be null or empty; the getter returns the stored list itself, so edits made through
         * it change this object.
         */
        private List<VipUserItemsBean> vipUser_items;

        public String getYNPrivate() {
            return YNPrivate;
        }

        public void setYNPrivate(String YNPrivate) {
            this.YNPrivate = YNPrivate;
        }

        public String getYN_qun_quan() {
            return YN_qun_quan;
        }

        public void setYN_qun_quan(String YN_qun_quan) {
            this.YN_qun_quan = YN_qun_quan;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public String getGroupContent() {
            return GroupContent;
        }

        public void setGroupContent(String GroupContent) {
            this.GroupContent = GroupContent;
        }

        public String getGroupPic() {
            return GroupPic;
        }

        public void setGroupPic(String GroupPic) {
            this.GroupPic = GroupPic;
        }

        public int getGroupVipCount() {
            return GroupVipCount;
        }

        public void setGroupVipCount(int GroupVipCount) {
            this.GroupVipCount = GroupVipCount;
        }

        public String getYN_qunVIP() {
            return YN_qunVIP;
        }

        public void setYN_qunVIP(String YN_qunVIP) {
            this.YN_qunVIP = YN_qunVIP;
        }

        public List<VipUserItemsBean> getVipUser_items() {
            return vipUser_items;
        }

        public void setVipUser_items(List<VipUserItemsBean> vipUser_items) {
            this.vipUser_items = vipUser_items;
        }

        public String getYN_quan_qun() {
            return YN_quan_qun;
        }

        public void setYN_quan_qun(String YN_quan_qun) {
            this.YN_quan_qun = YN_quan_qun;
        }

        /**
         * One member entry; userId defaults to 0 when unset, and YN_admin is a String flag in the
         * same form as the group flags.
         */
        public static class VipUserItemsBean {
            private int userId;
            private String userName;
            private String userPicpath;
            private String YN_admin;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPicpath() {
                return userPicpath;
            }

            public void setUserPicpath(String userPicpath) {
                this.userPicpath = userPicpath;
            }

            public String getYN_admin() {
                return YN_admin;
            }

            public void setYN_admin(String YN_admin) {
                this.YN_admin = YN_admin;
            }
        }
    }

}
