/*
 * Holds a status code, a message and a count, plus two lists of nested records. ItemsBean entries
 * carry user, content, share, video and counter values, along with their own picture, string and
 * QuanitemsBean lists. USpaceCircleInfoBean entries hold an id, a name and a post count. Every
 * class here has only fields, getters and setters, so nothing checks, derives or links the values:
 * callers fill them through the setters and read them back unchanged. Unset int fields read as 0,
 * and unset String and List fields read as null.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.List;

/**
 * Both list fields are kept by reference, so if a caller passes a list to a setter and changes it
 * later, the getter returns the changed list.
 */
public class PersonalSpaceModel {

    /**
     * status and count are primitives, so a value that was never set cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private String msg;
    private int count;
    private List<ItemsBean> items;
    /**
     * The field and its accessors, getUSpaceCircleInfo and setUSpaceCircleInfo, all use the
     * two-capital spelling; keep them in step when renaming any of them.
     */
    private List<USpaceCircleInfoBean> USpaceCircleInfo;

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<USpaceCircleInfoBean> getUSpaceCircleInfo() {
        return USpaceCircleInfo;
    }

    /**
     * The parameter has exactly the field's name, so this. is needed; without it the parameter
     * would be assigned to itself and the field would stay null.
     */
    public void setUSpaceCircleInfo(List<USpaceCircleInfoBean> USpaceCircleInfo) {
        this.USpaceCircleInfo = USpaceCircleInfo;
    }

    /**
     * A static nested class, so it can be created without an enclosing PersonalSpaceModel
     * instance. It has no boolean fields: values such as YNDelete, YN_zhuanfa, ConcernState and
     * the ChushiState pair are Strings, so readers must compare text and allow for null.
     */
    public static class ItemsBean {

        /**
         * Capitalized fields like this one are set by setters whose parameter differs only in the
         * case of its first letter, which lets the bare assignment in those setters reach the
         * field.
         */
        private String OpenMemberType;
        private String OpenMemberState;

        private String VideoDuration;
        private String FormalClass;
        private String ConcernState;
        private String YNDelete;
        private String YuanDetailUrl;
        private String RichTextDetailUrl;
        private String RichTextFMPicUrl;
        private String ShareModule;
        private String ShareObjectID;
        /**
         * The id fields user_id, xxid, fxid and beizf_xxid are ints and read 0 when never set.
         */
        private int user_id;
        private String userName;
        private String user_touxing;
        private int xxid;
        private String title;
        private String time;
        private String XXcontent;
        private int fxid;
        private int xxcount;
        private String ZhiDingstate;
        private int beizf_xxid;
        private String ShareUrl;
        private String VideoUrl;
        private String VideoPicUrl;
        private String ShareGanyan;
        /**
         * The three counters are stored exactly as given; nothing here ties them to any list,
         * recomputes them or stops negative values.
         */
        private int pinglunCount;
        private int dianzanCount;
        private int shoucangCount;
        private String YN_zhuanfa;
        private String SCChushiState;
        private String DZChushiState;

        /**
         * picitems holds PicitemsBean objects, YuanPicItems holds bare strings and quanitems holds
         * QuanitemsBean objects. Each list stays null until its setter is called and is kept by
         * reference.
         */
        private List<PicitemsBean> picitems;
        private List<String> YuanPicItems;
        private List<QuanitemsBean> quanitems;

        public String getOpenMemberType() {
            return OpenMemberType;
        }

        /**
         * The bare assignment works because openMemberType and OpenMemberType differ only in case.
         * If the parameter were renamed to OpenMemberType, this line would assign the parameter to
         * itself and leave the field null.
         */
        public void setOpenMemberType(String openMemberType) {
            OpenMemberType = openMemberType;
        }

        public String getOpenMemberState() {
            return OpenMemberState;
        }

        public void setOpenMemberState(String openMemberState) {
            OpenMemberState = openMemberState;
        }

        public String getVideoDuration() {
            return VideoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            VideoDuration = videoDuration;
        }

        public String getZhiDingstate() {
            return ZhiDingstate;
        }

        public void setZhiDingstate(String zhiDingstate) {
            ZhiDingstate = zhiDingstate;
        }

        public String getFormalClass() {
            return FormalClass;
        }

        public void setFormalClass(String formalClass) {
            FormalClass = formalClass;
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

        public String getSCChushiState() {
            return SCChushiState;
        }

        /**
         * Here the parameter is spelled exactly like the field, so this. is what makes the write
         * reach the field.
         */
        public void setSCChushiState(String SCChushiState) {
            this.SCChushiState = SCChushiState;
        }

        public String getDZChushiState() {
            return DZChushiState;
        }

        public void setDZChushiState(String DZChushiState) {
            this.DZChushiState = DZChushiState;
        }

        public String getYN_zhuanfa() {
            return YN_zhuanfa;
        }

        /**
         * Same-named parameter again, so this. is required for the value to be stored.
         */
        public void setYN_zhuanfa(String YN_zhuanfa) {
            this.YN_zhuanfa = YN_zhuanfa;
        }

        public List<PicitemsBean> getPicitems() {
            return picitems;
        }

        public void setPicitems(List<PicitemsBean> picitems) {
            this.picitems = picitems;
        }

        public List<String> getYuanPicItems() {
            return YuanPicItems;
        }

        public void setYuanPicItems(List<String> YuanPicItems) {
            this.YuanPicItems = YuanPicItems;
        }

        public List<QuanitemsBean> getQuanitems() {
            return quanitems;
        }

        public void setQuanitems(List<QuanitemsBean> quanitems) {
            this.quanitems = quanitems;
        }

        public int getBeizf_xxid() {
            return beizf_xxid;
        }

        public void setBeizf_xxid(int beizf_xxid) {
            this.beizf_xxid = beizf_xxid;
        }

        public int getShoucangCount() {
            return shoucangCount;
        }

        public void setShoucangCount(int shoucangCount) {
            this.shoucangCount = shoucangCount;
        }

        /**
         * This setter sits apart from its getter, getUser_touxing, further down; both use the same
         * field.
         */
        public void setUser_touxing(String user_touxing) {
            this.user_touxing = user_touxing;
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

        public int getFxid() {
            return fxid;
        }

        public void setFxid(int fxid) {
            this.fxid = fxid;
        }

        public int getXxcount() {
            return xxcount;
        }

        public void setXxcount(int xxcount) {
            this.xxcount = xxcount;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }


        public String getShareGanyan() {
            return ShareGanyan;
        }

        /**
         * The parameter differs from the field ShareGanyan only in case, so this. is optional
         * here, unlike in the same-named setters.
         */
        public void setShareGanyan(String shareGanyan) {
            this.ShareGanyan = shareGanyan;
        }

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

        public String getConcernState() {
            return ConcernState;
        }

        public void setConcernState(String ConcernState) {
            this.ConcernState = ConcernState;
        }


        public String getYuanDetailUrl() {
            return YuanDetailUrl;
        }

        public void setYuanDetailUrl(String yuanDetailUrl) {
            this.YuanDetailUrl = yuanDetailUrl;
        }

        public String getShareModule() {
            return ShareModule;
        }

        public void setShareModule(String ShareModule) {
            this.ShareModule = ShareModule;
        }

        public String getShareObjectID() {
            return ShareObjectID;
        }

        public void setShareObjectID(String ShareObjectID) {
            this.ShareObjectID = ShareObjectID;
        }

        public String getRichTextDetailUrl() {
            return RichTextDetailUrl;
        }

        public void setRichTextDetailUrl(String RichTextDetailUrl) {
            this.RichTextDetailUrl = RichTextDetailUrl;
        }

        public String getRichTextFMPicUrl() {
            return RichTextFMPicUrl;
        }

        public void setRichTextFMPicUrl(String RichTextFMPicUrl) {
            this.RichTextFMPicUrl = RichTextFMPicUrl;
        }

        /**
         * YNDelete is returned as stored, so a caller testing it must handle null as well as
         * whatever text it holds.
         */
        public String getYNDelete() {
            return YNDelete;
        }

        public void setYNDelete(String YNDelete) {
            this.YNDelete = YNDelete;
        }

        /**
         * One entry of an item's quanitems list, with an int id, a name, a picture string, a
         * notice and two String state values. It is a separate type from USpaceCircleInfoBean,
         * even though both have qunid and qun_name.
         */
        public static class QuanitemsBean {

            private int qunid;
            private String qun_name;
            private String qun_pic;
            private String qun_notice;
            private String CircleModule;
            private String YN_AddState;

            public String getCircleModule() {
                return CircleModule;
            }

            /**
             * The bare assignment reaches CircleModule because the parameter's first letter is
             * lowercase.
             */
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
         * One entry of an item's picitems list: a path string and an int id that reads 0 if unset.
         * Pictures in YuanPicItems are plain strings, not objects of this type.
         */
        public static class PicitemsBean {

            private String path;

            private int picid;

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
    }

    /**
     * One entry of the top-level USpaceCircleInfo list, with an id, a name and an int post count.
     * Nothing in this code links it to the QuanitemsBean lists inside items.
     */
    public static class USpaceCircleInfoBean {

        private int qunid;
        private String qun_name;
        private int CirclePostCount;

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

        public int getCirclePostCount() {
            return CirclePostCount;
        }

        /**
         * The parameter has the field's exact name, so this. is required.
         */
        public void setCirclePostCount(int CirclePostCount) {
            this.CirclePostCount = CirclePostCount;
        }
    }
}
