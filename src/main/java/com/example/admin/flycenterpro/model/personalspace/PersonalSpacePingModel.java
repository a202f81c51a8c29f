/*
 * Holds a status code, a message and a list of ItemsBean records, and uses only getters and
 * setters with no checks or derived values.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.List;

public class PersonalSpacePingModel {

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A static nested record with ids, a name, a picture string, a count, a time and text, the
     * name and id of a second user, and String state values. Unset ints read 0 and unset strings
     * read null.
     */
    public static class ItemsBean {

        private String OpenMemberState;
        private String OpenMemberType;
        /**
         * hfid, user_id and Beihf_userid are ints, so an id that was never set cannot be told
         * apart from 0.
         */
        private int hfid;
        private int user_id;
        private String user_name;
        private String user_touxiang;
        private int count;
        private String time;
        private String hfcontent;
        private String Beihf_userName;
        /**
         * Beihf_userid and Beihf_userName are set independently; nothing here keeps the pair
         * consistent.
         */
        private int Beihf_userid;
        private String YN_ZhutiePL;
        /**
         * YN_ZhutiePL and YN_MyPinglun are Strings, not booleans, so compare them as text and
         * allow for null.
         */
        private String YN_MyPinglun;

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        public void setOpenMemberState(String openMemberState) {
            OpenMemberState = openMemberState;
        }

        public String getOpenMemberType() {
            return OpenMemberType;
        }

        public void setOpenMemberType(String openMemberType) {
            OpenMemberType = openMemberType;
        }

        public String getBeihf_userName() {
            return Beihf_userName;
        }

        /**
         * The bare assignment reaches Beihf_userName because the parameter differs only in the
         * case of its first letter.
         */
        public void setBeihf_userName(String beihf_userName) {
            Beihf_userName = beihf_userName;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_touxiang() {
            return user_touxiang;
        }

        public void setUser_touxiang(String user_touxiang) {
            this.user_touxiang = user_touxiang;
        }

        public String getYN_MyPinglun() {
            return YN_MyPinglun;
        }

        public void setYN_MyPinglun(String YN_MyPinglun) {
            this.YN_MyPinglun = YN_MyPinglun;
        }

        public String getYN_ZhutiePL() {
            return YN_ZhutiePL;
        }

        public void setYN_ZhutiePL(String YN_ZhutiePL) {
            this.YN_ZhutiePL = YN_ZhutiePL;
        }

        public int getHfid() {
            return hfid;
        }

        public void setHfid(int hfid) {
            this.hfid = hfid;
        }



        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getHfcontent() {
            return hfcontent;
        }

        public void setHfcontent(String hfcontent) {
            this.hfcontent = hfcontent;
        }



        public int getBeihf_userid() {
            return Beihf_userid;
        }

        /**
         * The parameter is spelled exactly like the field, so this. is needed for the write to
         * land.
         */
        public void setBeihf_userid(int Beihf_userid) {
            this.Beihf_userid = Beihf_userid;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
