/*
 * Holds a status int, a message and a list of ItemsBean records, the richest record type here:
 * each has int ids and counts, many strings, a list of plain strings, and three lists of nested
 * beans for pictures, qunid-keyed entries and entries with an ID, name and picture path. No method
 * computes anything. Getters return what setters last stored, lists by reference, and unset fields
 * read as 0 or null, so callers must treat null lists and zero ids as possibly never filled.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.List;

public class PersonalSpaceDetailModel {

    /**
     * Starts at 0; msg and items are null until set.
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

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the given list itself, so later adds or removes made through the caller's reference
     * show up in getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested record that needs no outer instance; each of its list and String fields stays
     * null until its setter runs.
     */
    public static class ItemsBean {

        /**
         * xxid and beizf_xxid are separate int fields that both default to 0, so a 0 read back
         * cannot be told apart from a value never set.
         */
        private int xxid;
        private int user_id;
        private String user_touxing;
        private String userName;
        private String time;
        private String title;
        private String XXcontent;
        private String ShareGanyan;
        private int pinglunCount;
        private int dianzanCount;
        private int shoucangCount;
        private String DZChushiState;
        private String SCChushiState;
        private String YN_zhuanfa;
        private int beizf_xxid;
        private String ShareModule;
        private String ShareObjectID;
        private String YuanDetailUrl;
        private String ZhiDingstate;
        private String ShareUrl;
        private String VideoUrl;
        private String VideoPicUrl;
        private String YNDelete;
        private String FormalClass;
        private List<PicitemsBean> picitems;
        private List<QuanitemsBean> quanitems;
        private List<DianzanitemsBean> dianzanitems;
        /**
         * Unlike picitems, whose elements are PicitemsBean objects with an id and a path, this
         * list holds bare strings, so the two cannot be swapped without converting each element.
         */
        private List<String> YuanPicItems;
        private String url;
        private String ConcernState;
        private String RichTextFMPicUrl;
        private String RichTextDetailUrl;
        private String OpenMemberType;
        private String OpenMemberState;

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        /**
         * The parameter and field differ in the case of the first letter, which lets this
         * assignment skip the this prefix; a parameter named exactly OpenMemberState would shadow
         * the field and the value would be lost.
         */
        public void setOpenMemberState(String openMemberState) {
            OpenMemberState = openMemberState;
        }

        public String getOpenMemberType() {
            return OpenMemberType;
        }

        public void setOpenMemberType(String openMemberType) {
            OpenMemberType = openMemberType;
        }

        public String getRichTextDetailUrl() {
            return RichTextDetailUrl;
        }

        public void setRichTextDetailUrl(String richTextDetailUrl) {
            RichTextDetailUrl = richTextDetailUrl;
        }

        public String getRichTextFMPicUrl() {
            return RichTextFMPicUrl;
        }

        public void setRichTextFMPicUrl(String richTextFMPicUrl) {
            RichTextFMPicUrl = richTextFMPicUrl;
        }

        public String getFormalClass() {
            return FormalClass;
        }

        public void setFormalClass(String formalClass) {
            FormalClass = formalClass;
        }

        public String getConcernState() {
            return ConcernState;
        }

        public void setConcernState(String concernState) {
            ConcernState = concernState;
        }

        public String getShareModule() {
            return ShareModule;
        }

        public void setShareModule(String shareModule) {
            ShareModule = shareModule;
        }

        public String getShareObjectID() {
            return ShareObjectID;
        }

        public void setShareObjectID(String shareObjectID) {
            ShareObjectID = shareObjectID;
        }

        public String getYuanDetailUrl() {
            return YuanDetailUrl;
        }

        public void setYuanDetailUrl(String yuanDetailUrl) {
            YuanDetailUrl = yuanDetailUrl;
        }

        public String getZhiDingstate() {
            return ZhiDingstate;
        }

        public void setZhiDingstate(String zhiDingstate) {
            ZhiDingstate = zhiDingstate;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }

        public String getVideoPicUrl() {
            return VideoPicUrl;
        }

        public void setVideoPicUrl(String videoPicUrl) {
            VideoPicUrl = videoPicUrl;
        }

        public String getYNDelete() {
            return YNDelete;
        }

        /**
         * The parameter shadows the field here, so this is required for the value to land in the
         * field.
         */
        public void setYNDelete(String YNDelete) {
            this.YNDelete = YNDelete;
        }

        /**
         * Returns the stored reference, or null if the setter never ran; an empty list passed to
         * the setter comes back as that same empty list.
         */
        public List<String> getYuanPicItems() {
            return YuanPicItems;
        }

        public void setYuanPicItems(List<String> yuanPicItems) {
            YuanPicItems = yuanPicItems;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUser_touxing() {
            return user_touxing;
        }

        public void setUser_touxing(String user_touxing) {
            this.user_touxing = user_touxing;
        }

        public int getXxid() {
            return xxid;
        }

        public void setXxid(int xxid) {
            this.xxid = xxid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * time is kept as a String, and nothing here parses or formats it, so whatever format is
         * set passes through unchanged.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getXXcontent() {
            return XXcontent;
        }

        public void setXXcontent(String XXcontent) {
            this.XXcontent = XXcontent;
        }

        public String getShareGanyan() {
            return ShareGanyan;
        }

        public void setShareGanyan(String ShareGanyan) {
            this.ShareGanyan = ShareGanyan;
        }

        /**
         * Each count is stored on its own; no method here derives it from, or checks it against,
         * any list field, so a count and a list can disagree.
         */
        public int getPinglunCount() {
            return pinglunCount;
        }

        public void setPinglunCount(int pinglunCount) {
            this.pinglunCount = pinglunCount;
        }

        public int getDianzanCount() {
            return dianzanCount;
        }

        public void setDianzanCount(int dianzanCount) {
            this.dianzanCount = dianzanCount;
        }

        public int getShoucangCount() {
            return shoucangCount;
        }

        public void setShoucangCount(int shoucangCount) {
            this.shoucangCount = shoucangCount;
        }

        public String getDZChushiState() {
            return DZChushiState;
        }

        public void setDZChushiState(String DZChushiState) {
            this.DZChushiState = DZChushiState;
        }

        public String getSCChushiState() {
            return SCChushiState;
        }

        public void setSCChushiState(String SCChushiState) {
            this.SCChushiState = SCChushiState;
        }

        public String getYN_zhuanfa() {
            return YN_zhuanfa;
        }

        public void setYN_zhuanfa(String YN_zhuanfa) {
            this.YN_zhuanfa = YN_zhuanfa;
        }

        public int getBeizf_xxid() {
            return beizf_xxid;
        }

        public void setBeizf_xxid(int beizf_xxid) {
            this.beizf_xxid = beizf_xxid;
        }

        /**
         * Null until setPicitems runs, so callers must check before iterating.
         */
        public List<PicitemsBean> getPicitems() {
            return picitems;
        }

        public void setPicitems(List<PicitemsBean> picitems) {
            this.picitems = picitems;
        }

        public List<QuanitemsBean> getQuanitems() {
            return quanitems;
        }

        public void setQuanitems(List<QuanitemsBean> quanitems) {
            this.quanitems = quanitems;
        }

        public List<DianzanitemsBean> getDianzanitems() {
            return dianzanitems;
        }

        public void setDianzanitems(List<DianzanitemsBean> dianzanitems) {
            this.dianzanitems = dianzanitems;
        }

        /**
         * Pairs an int picid with a String path; picid reads 0 and path reads null when never set.
         */
        public static class PicitemsBean {

            private int picid;
            private String path;

            public int getPicid() {
                return picid;
            }

            public void setPicid(int picid) {
                this.picid = picid;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Carries the same qunid, qun_pic, qun_name, qun_notice and YN_AddState fields as
         * CircleSpaceInfoModel.ItemsBean, plus CircleModule, but is a separate type, so values
         * must be copied field by field to move between the two.
         */
        public static class QuanitemsBean {

            private int qunid;
            private String qun_pic;
            private String qun_name;
            private String qun_notice;
            private String YN_AddState;
            private String CircleModule;

            public String getCircleModule() {
                return CircleModule;
            }

            public void setCircleModule(String circleModule) {
                CircleModule = circleModule;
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
        }

        /**
         * Holds an int ID and three strings; ID reads 0 and each string reads null when never set.
         */
        public static class DianzanitemsBean {

            private int ID;
            private String Name;
            private String Picpath;
            private String GzFxQzDz_state;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPicpath() {
                return Picpath;
            }

            public void setPicpath(String Picpath) {
                this.Picpath = Picpath;
            }

            public String getGzFxQzDz_state() {
                return GzFxQzDz_state;
            }

            /**
             * The parameter shadows the field, so the this prefix is what routes the value into
             * GzFxQzDz_state.
             */
            public void setGzFxQzDz_state(String GzFxQzDz_state) {
                this.GzFxQzDz_state = GzFxQzDz_state;
            }
        }
    }
}
