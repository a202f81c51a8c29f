/*
 * Holds one home-screen response as plain mutable objects. The top level carries a status, a
 * message and three paging counters, plus one ItemsBean whose lists each hold one kind of entry.
 * Data goes in only through setters and comes out only through getters. No method computes, checks
 * or copies anything, so every read returns exactly the last value or reference that was set.
 * Every nested type is static, so each entry can be built alone and then added to its parent's
 * list. Unset fields keep Java defaults: 0 for int, null for String, Object and List.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * Root object. A reader usually checks getStatus and getMsg, then walks getItems for content. A
 * new instance has status 0, a null message, null items and all three counters at 0, so code
 * reading it must cope with those defaults.
 */
public class HomePagerModel {

    /**
     * A plain int with no range check. An unset status reads as 0, so this class alone cannot tell
     * a status set to 0 from one never set.
     */
    private int status;
    /**
     * Null until setMsg is called. Compare it with a null-safe call such as
     * "text".equals(getMsg()) rather than calling methods on it.
     */
    private String msg;
    /**
     * A single nested object, not a list, and null until setItems runs. On an instance that never
     * received items, getItems().getBanner() throws NullPointerException.
     */
    private ItemsBean items;
    /**
     * count, CurrentPage and PageCount are stored independently. Nothing keeps CurrentPage within
     * 1..PageCount or derives PageCount from count. For example, one instance can hold count 25,
     * PageCount 3 and CurrentPage 7, so any paging loop built on these must bound itself.
     */
    private int count;
    /**
     * The field keeps its leading capital while the accessors follow the usual get/set form.
     * JavaBeans introspection on getCurrentPage reports the property as currentPage, but the field
     * itself is named CurrentPage.
     */
    private int CurrentPage;
    private int PageCount;

    public int getStatus() {
        return status;
    }

    /**
     * Overwrites with no check. Calling it twice keeps only the second value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ItemsBean getItems() {
        return items;
    }

    /**
     * Stores the reference passed in, not a copy. Later changes made through the caller's
     * ItemsBean show up here, and the reverse is also true. Passing null clears the section.
     */
    public void setItems(ItemsBean items) {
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

    /**
     * The parameter has the same name as the field, so only this. tells them apart. Dropping it
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        // Same shadowing rule as setCurrentPage: this. is what makes the assignment reach the
        // field.
        this.PageCount = PageCount;
    }

    /**
     * Holds the home content sections: one String and eleven lists, each typed by its own nested
     * class. Each section is independent, so an empty or null list in one says nothing about the
     * others. Each list field is null until its setter runs.
     */
    public static class ItemsBean {

        /**
         * A single String held apart from the banner list. Setting one does not touch the other.
         */
        private String FlyingHomeBanner;
        /**
         * Null until setBanner is called, and null is not the same as an empty list. Check for
         * null before calling size() or iterating.
         */
        private List<BannerBean> banner;
        /**
         * Elements carry only two Strings each. See ModuleicoBean.
         */
        private List<ModuleicoBean> moduleico;
        /**
         * A two-level list: each FlightPlayBean holds its own Goodlist. Reaching every good takes
         * an outer loop over this list and an inner loop over each group's Goodlist.
         */
        private List<FlightPlayBean> FlightPlay;
        private List<InsuranceBean> insurance;
        /**
         * Its element type has exactly the same fields as BannerBean and GuangGaowei2Bean, but the
         * three types are unrelated. A List<BannerBean> cannot be stored here, so code serving all
         * three must be written once per type.
         */
        private List<GuangGaowei1Bean> GuangGaowei1;
        private List<FlightServiceBean> FlightService;
        private List<TopicCircleBean> TopicCircle;
        private List<CircleDynamicsBean> CircleDynamics;
        /**
         * Same element shape as GuangGaowei1, but a separate type. Entries cannot be moved between
         * the two lists without copying them field by field.
         */
        private List<GuangGaowei2Bean> GuangGaowei2;
        /**
         * NewsFxzx and AutomaticNewsFxzx use two classes with the same eight fields. They are kept
         * apart only by type and by which setter filled them.
         */
        private List<NewsFxzxBean> NewsFxzx;
        private List<AutomaticNewsFxzxBean> AutomaticNewsFxzx;

        public String getFlyingHomeBanner() {
            return FlyingHomeBanner;
        }

        public void setFlyingHomeBanner(String FlyingHomeBanner) {
            this.FlyingHomeBanner = FlyingHomeBanner;
        }

        /**
         * Returns the stored list itself. Adding or removing entries through the returned list
         * changes this ItemsBean's contents directly.
         */
        public List<AutomaticNewsFxzxBean> getAutomaticNewsFxzx() {
            return AutomaticNewsFxzx;
        }

        /**
         * Keeps the caller's list reference. Later edits the caller makes to that list are visible
         * through getAutomaticNewsFxzx.
         */
        public void setAutomaticNewsFxzx(List<AutomaticNewsFxzxBean> AutomaticNewsFxzx) {
            this.AutomaticNewsFxzx = AutomaticNewsFxzx;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<ModuleicoBean> getModuleico() {
            return moduleico;
        }

        public void setModuleico(List<ModuleicoBean> moduleico) {
            this.moduleico = moduleico;
        }

        /**
         * Returns the outer list only. Each element's Goodlist can be null on its own even when
         * this list is not.
         */
        public List<FlightPlayBean> getFlightPlay() {
            return FlightPlay;
        }

        /**
         * Replaces the whole outer list. Any goods reached only through the old groups are no
         * longer held here.
         */
        public void setFlightPlay(List<FlightPlayBean> FlightPlay) {
            this.FlightPlay = FlightPlay;
        }

        public List<InsuranceBean> getInsurance() {
            return insurance;
        }

        public void setInsurance(List<InsuranceBean> insurance) {
            this.insurance = insurance;
        }

        public List<GuangGaowei1Bean> getGuangGaowei1() {
            return GuangGaowei1;
        }

        public void setGuangGaowei1(List<GuangGaowei1Bean> GuangGaowei1) {
            this.GuangGaowei1 = GuangGaowei1;
        }

        public List<FlightServiceBean> getFlightService() {
            return FlightService;
        }

        public void setFlightService(List<FlightServiceBean> FlightService) {
            this.FlightService = FlightService;
        }

        public List<TopicCircleBean> getTopicCircle() {
            return TopicCircle;
        }

        public void setTopicCircle(List<TopicCircleBean> TopicCircle) {
            this.TopicCircle = TopicCircle;
        }

        /**
         * Returns the live list, and each element holds its own nested lists as well.
         */
        public List<CircleDynamicsBean> getCircleDynamics() {
            return CircleDynamics;
        }

        public void setCircleDynamics(List<CircleDynamicsBean> CircleDynamics) {
            this.CircleDynamics = CircleDynamics;
        }

        public List<GuangGaowei2Bean> getGuangGaowei2() {
            return GuangGaowei2;
        }

        public void setGuangGaowei2(List<GuangGaowei2Bean> GuangGaowei2) {
            this.GuangGaowei2 = GuangGaowei2;
        }

        public List<NewsFxzxBean> getNewsFxzx() {
            return NewsFxzx;
        }

        public void setNewsFxzx(List<NewsFxzxBean> NewsFxzx) {
            this.NewsFxzx = NewsFxzx;
        }

        /**
         * One entry with three int ids and five Strings. Id/name pairs are stored separately, so
         * nothing keeps TypeName matching TypeID or BigclassName matching BigclassID.
         */
        public static class NewsFxzxBean {

            /**
             * An int id that reads 0 when never set. Treat 0 with care if it is used as a lookup
             * key.
             */
            private int ID;
            private String Name;
            private String Picpath;
            /**
             * Kept as text and never parsed here. Ordering entries with String.compareTo is by
             * character, not by moment in time, so a differently formatted value can sort out of
             * place.
             */
            private String Time;
            /**
             * TypeID and TypeName are set through separate setters. Updating one without the other
             * leaves them mismatched, and this class will not notice.
             */
            private int TypeID;
            private String TypeName;
            /**
             * Same pairing rule as TypeID and TypeName: BigclassID and BigclassName change only
             * together if the caller sets both.
             */
            private int BigclassID;
            private String BigclassName;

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

            /**
             * Returns the raw stored String, which is null if setTime was never called.
             */
            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public int getBigclassID() {
                return BigclassID;
            }

            public void setBigclassID(int BigclassID) {
                this.BigclassID = BigclassID;
            }

            public String getBigclassName() {
                return BigclassName;
            }

            public void setBigclassName(String BigclassName) {
                this.BigclassName = BigclassName;
            }
        }

        /**
         * Has the same eight fields and accessors as NewsFxzxBean but shares no supertype with it
         * other than Object. Turning one into the other means copying each field by hand.
         */
        public static class AutomaticNewsFxzxBean {

            private int ID;
            private String Name;
            private String Picpath;
            /**
             * Stored as text, as in NewsFxzxBean. Comparisons are textual unless the caller parses
             * the value.
             */
            private String Time;
            private int TypeID;
            private String TypeName;
            private int BigclassID;
            private String BigclassName;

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

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public int getBigclassID() {
                return BigclassID;
            }

            public void setBigclassID(int BigclassID) {
                this.BigclassID = BigclassID;
            }

            public String getBigclassName() {
                return BigclassName;
            }

            public void setBigclassName(String BigclassName) {
                this.BigclassName = BigclassName;
            }
        }

        /**
         * Thirteen fields, identical in name and type to GuangGaowei1Bean and BannerBean. A change
         * to one of these three classes is not reflected in the others.
         */
        public static class GuangGaowei2Bean {

            /**
             * Each non-PC field has a PC-prefixed partner: zbts_pic/PCzbts_pic, tsurl/PCtsurl,
             * tsfs/PCtsfs and AppTo_GoodsShangjiaID/PCTo_GoodsShangjiaID. Every partner is stored
             * on its own, so setting one leaves the other unchanged.
             */
            private int zbts_id;
            private String zbts_pic;
            private String tsurl;
            private String tsfs;
            /**
             * A String with no allowed-value list. Any text or null is accepted, so compare it
             * null-safely.
             */
            private String YN_clickState;
            /**
             * An int that reads 0 when absent, like every int here.
             */
            private int AppTo_GoodsShangjiaID;
            private String APPShang_GoodsClass;
            private String APPModuleType;
            /**
             * Not paired with any PC field. It stands alone among the thirteen.
             */
            private int HD_Id;
            private String PCzbts_pic;
            private String PCtsurl;
            private String PCtsfs;
            private int PCTo_GoodsShangjiaID;

            public int getZbts_id() {
                return zbts_id;
            }

            public void setZbts_id(int zbts_id) {
                this.zbts_id = zbts_id;
            }

            public String getPCzbts_pic() {
                return PCzbts_pic;
            }

            public void setPCzbts_pic(String PCzbts_pic) {
                this.PCzbts_pic = PCzbts_pic;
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

            public String getTsfs() {
                return tsfs;
            }

            public void setTsfs(String tsfs) {
                this.tsfs = tsfs;
            }

            public String getPCtsfs() {
                return PCtsfs;
            }

            public void setPCtsfs(String PCtsfs) {
                this.PCtsfs = PCtsfs;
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

            public String getYN_clickState() {
                return YN_clickState;
            }

            public void setYN_clickState(String YN_clickState) {
                this.YN_clickState = YN_clickState;
            }

            public String getZbts_pic() {
                return zbts_pic;
            }

            public void setZbts_pic(String zbts_pic) {
                this.zbts_pic = zbts_pic;
            }

            public String getAPPShang_GoodsClass() {
                return APPShang_GoodsClass;
            }

            public void setAPPShang_GoodsClass(String APPShang_GoodsClass) {
                this.APPShang_GoodsClass = APPShang_GoodsClass;
            }

            public String getAPPModuleType() {
                return APPModuleType;
            }

            public void setAPPModuleType(String APPModuleType) {
                this.APPModuleType = APPModuleType;
            }

            public int getHD_Id() {
                return HD_Id;
            }

            public void setHD_Id(int HD_Id) {
                this.HD_Id = HD_Id;
            }
        }

        /**
         * The largest entry type. It mixes ints, Strings, three Object fields and three lists, two
         * of which use nested classes declared inside it. Accessors only read and write fields, so
         * counts and states never change unless a setter is called.
         */
        public static class CircleDynamicsBean {

            private int user_id;
            private String userName;
            private String user_touxing;
            private int xxid;
            private String title;
            private String time;
            /**
             * Typed Object, so the compiler guarantees nothing about its contents. Check with
             * instanceof before casting, and allow for null.
             */
            private Object TimeSlot;
            private String XXcontent;
            /**
             * Also typed Object. Read it the same way as TimeSlot.
             */
            private Object ShareGanyan;
            /**
             * pinglunCount, dianzanCount and shoucangCount are plain ints with no non-negative
             * check. A local increment through a setter changes only this object.
             */
            private int pinglunCount;
            private int dianzanCount;
            private int shoucangCount;
            /**
             * SCChushiState and DZChushiState are free-form Strings. No value set is enforced.
             */
            private String SCChushiState;
            private String DZChushiState;
            private String YN_zhuanfa;
            /**
             * Stored next to xxid, but nothing here links the two ids or checks that one refers to
             * an existing entry.
             */
            private int beizf_xxid;
            private int xxcount;
            private int fxid;
            private String YNDelete;
            private String ZhiDingstate;
            private String ShareUrl;
            /**
             * VideoUrl, VideoDuration and VideoPicUrl are independent Strings. The duration is
             * text, so arithmetic on it needs parsing first.
             */
            private String VideoUrl;
            private String VideoDuration;

            /**
             * Declared between field groups. Java allows members in any order, so the fields below
             * are still part of this class.
             */
            public String getVideoDuration() {
                return VideoDuration;
            }

            /**
             * No this. is needed because the parameter videoDuration differs from the field
             * VideoDuration only in case, and Java names are case-sensitive. Renaming the
             * parameter to VideoDuration would shadow the field and turn the line into a
             * self-assignment.
             */
            public void setVideoDuration(String videoDuration) {
                VideoDuration = videoDuration;
            }

            private String VideoPicUrl;
            private String ShareModule;
            /**
             * An int that reads 0 when unset. ShareModule is a separate String, and nothing checks
             * the two together.
             */
            private int ShareObjectID;
            /**
             * Typed Object like TimeSlot and ShareGanyan. Confirm it holds a String with
             * instanceof before using it as one.
             */
            private Object YuanDetailUrl;
            private String FormalClass;
            private String ConcernState;
            private String RichTextDetailUrl;
            private String RichTextFMPicUrl;
            /**
             * quanitems holds QuanitemsBean objects, picitems holds id/path objects, and
             * YuanPicItems holds bare Strings. Code showing both picture lists must handle two
             * element types.
             */
            private List<QuanitemsBean> quanitems;
            private List<PicitemsBean> picitems;
            private List<String> YuanPicItems;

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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Returns Object as stored, possibly null. Callers cast it themselves.
             */
            public Object getTimeSlot() {
                return TimeSlot;
            }

            public void setTimeSlot(Object TimeSlot) {
                this.TimeSlot = TimeSlot;
            }

            public String getXXcontent() {
                return XXcontent;
            }

            public void setXXcontent(String XXcontent) {
                this.XXcontent = XXcontent;
            }

            public Object getShareGanyan() {
                return ShareGanyan;
            }

            public void setShareGanyan(Object ShareGanyan) {
                this.ShareGanyan = ShareGanyan;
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

            public int getShoucangCount() {
                return shoucangCount;
            }

            public void setShoucangCount(int shoucangCount) {
                this.shoucangCount = shoucangCount;
            }

            public String getSCChushiState() {
                return SCChushiState;
            }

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

            public void setYN_zhuanfa(String YN_zhuanfa) {
                this.YN_zhuanfa = YN_zhuanfa;
            }

            public int getBeizf_xxid() {
                return beizf_xxid;
            }

            public void setBeizf_xxid(int beizf_xxid) {
                this.beizf_xxid = beizf_xxid;
            }

            public int getXxcount() {
                return xxcount;
            }

            public void setXxcount(int xxcount) {
                this.xxcount = xxcount;
            }

            public int getFxid() {
                return fxid;
            }

            public void setFxid(int fxid) {
                this.fxid = fxid;
            }

            public String getYNDelete() {
                return YNDelete;
            }

            public void setYNDelete(String YNDelete) {
                this.YNDelete = YNDelete;
            }

            public String getZhiDingstate() {
                return ZhiDingstate;
            }

            public void setZhiDingstate(String ZhiDingstate) {
                this.ZhiDingstate = ZhiDingstate;
            }

            public String getShareUrl() {
                return ShareUrl;
            }

            public void setShareUrl(String ShareUrl) {
                this.ShareUrl = ShareUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public String getVideoPicUrl() {
                return VideoPicUrl;
            }

            public void setVideoPicUrl(String VideoPicUrl) {
                this.VideoPicUrl = VideoPicUrl;
            }

            public String getShareModule() {
                return ShareModule;
            }

            public void setShareModule(String ShareModule) {
                this.ShareModule = ShareModule;
            }

            public int getShareObjectID() {
                return ShareObjectID;
            }

            public void setShareObjectID(int ShareObjectID) {
                this.ShareObjectID = ShareObjectID;
            }

            public Object getYuanDetailUrl() {
                return YuanDetailUrl;
            }

            public void setYuanDetailUrl(Object YuanDetailUrl) {
                this.YuanDetailUrl = YuanDetailUrl;
            }

            public String getFormalClass() {
                return FormalClass;
            }

            public void setFormalClass(String FormalClass) {
                this.FormalClass = FormalClass;
            }

            public String getConcernState() {
                return ConcernState;
            }

            public void setConcernState(String ConcernState) {
                this.ConcernState = ConcernState;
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
             * Returns the live list. Edits made through it change this entry.
             */
            public List<QuanitemsBean> getQuanitems() {
                return quanitems;
            }

            public void setQuanitems(List<QuanitemsBean> quanitems) {
                this.quanitems = quanitems;
            }

            public List<PicitemsBean> getPicitems() {
                return picitems;
            }

            public void setPicitems(List<PicitemsBean> picitems) {
                this.picitems = picitems;
            }

            /**
             * Returns plain Strings, unlike getPicitems, which returns PicitemsBean objects with
             * an id.
             */
            public List<String> getYuanPicItems() {
                return YuanPicItems;
            }

            public void setYuanPicItems(List<String> YuanPicItems) {
                this.YuanPicItems = YuanPicItems;
            }

            /**
             * Six String/int fields. qunid, qun_name and qun_pic also exist in TopicCircleBean,
             * but the types are unrelated, so one cannot be passed where the other is expected.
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

                public void setCircleModule(String CircleModule) {
                    this.CircleModule = CircleModule;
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
             * A two-field pair: an int id that is 0 when unset, and a String path that is null
             * when unset.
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
        }

        /**
         * Four fields, three of which share names with QuanitemsBean. Copying between them is
         * manual.
         */
        public static class TopicCircleBean {

            private int qunid;
            private String qun_name;
            private String qun_pic;
            private String CircleSpaceBgpic;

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

            public String getCircleSpaceBgpic() {
                return CircleSpaceBgpic;
            }

            public void setCircleSpaceBgpic(String CircleSpaceBgpic) {
                this.CircleSpaceBgpic = CircleSpaceBgpic;
            }
        }

        /**
         * Eight fields: an int id, a title and picture path, DetailUrl, and four share-prefixed
         * Strings. Its shareUrl field starts lowercase, while CircleDynamicsBean's starts
         * uppercase, yet both are read through getShareUrl.
         */
        public static class FlightServiceBean {

            private int KX_ID;
            private String KX_Title;
            private String FMpicpath;
            private String DetailUrl;
            private String shareTitle;
            private String shareContent;
            private String sharePicpath;
            private String shareUrl;

            public String getDetailUrl() {
                return DetailUrl;
            }

            /**
             * Works without this. only because the parameter detailUrl and the field DetailUrl
             * differ in case. Naming the parameter DetailUrl would make this a self-assignment.
             */
            public void setDetailUrl(String detailUrl) {
                DetailUrl = detailUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getSharePicpath() {
                return sharePicpath;
            }

            public void setSharePicpath(String sharePicpath) {
                this.sharePicpath = sharePicpath;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public int getKX_ID() {
                return KX_ID;
            }

            public void setKX_ID(int KX_ID) {
                this.KX_ID = KX_ID;
            }

            public String getKX_Title() {
                return KX_Title;
            }

            public void setKX_Title(String KX_Title) {
                this.KX_Title = KX_Title;
            }

            public String getFMpicpath() {
                return FMpicpath;
            }

            public void setFMpicpath(String FMpicpath) {
                this.FMpicpath = FMpicpath;
            }
        }

        /**
         * Same thirteen fields as BannerBean and GuangGaowei2Bean. It is kept as a separate type,
         * so each list holds only its own entries.
         */
        public static class GuangGaowei1Bean {

            private int zbts_id;
            private String zbts_pic;
            private String tsurl;
            private String tsfs;
            private String YN_clickState;
            private int AppTo_GoodsShangjiaID;
            private String APPShang_GoodsClass;
            private String APPModuleType;
            private int HD_Id;
            private String PCzbts_pic;
            private String PCtsurl;
            private String PCtsfs;
            private int PCTo_GoodsShangjiaID;

            public int getZbts_id() {
                return zbts_id;
            }

            public void setZbts_id(int zbts_id) {
                this.zbts_id = zbts_id;
            }

            public String getPCzbts_pic() {
                return PCzbts_pic;
            }

            public void setPCzbts_pic(String PCzbts_pic) {
                this.PCzbts_pic = PCzbts_pic;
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

            public String getTsfs() {
                return tsfs;
            }

            public void setTsfs(String tsfs) {
                this.tsfs = tsfs;
            }

            public String getPCtsfs() {
                return PCtsfs;
            }

            public void setPCtsfs(String PCtsfs) {
                this.PCtsfs = PCtsfs;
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

            public String getYN_clickState() {
                return YN_clickState;
            }

            public void setYN_clickState(String YN_clickState) {
                this.YN_clickState = YN_clickState;
            }

            public String getZbts_pic() {
                return zbts_pic;
            }

            public void setZbts_pic(String zbts_pic) {
                this.zbts_pic = zbts_pic;
            }

            public String getAPPShang_GoodsClass() {
                return APPShang_GoodsClass;
            }

            public void setAPPShang_GoodsClass(String APPShang_GoodsClass) {
                this.APPShang_GoodsClass = APPShang_GoodsClass;
            }

            public String getAPPModuleType() {
                return APPModuleType;
            }

            public void setAPPModuleType(String APPModuleType) {
                this.APPModuleType = APPModuleType;
            }

            public int getHD_Id() {
                return HD_Id;
            }

            public void setHD_Id(int HD_Id) {
                this.HD_Id = HD_Id;
            }
        }

        /**
         * Six fields: an int id and five Strings, including separate InsurancePic and
         * InsurancePCPic values that are set independently.
         */
        public static class InsuranceBean {

            private int InsuranceID;
            private String InsurancePic;
            private String InsurancePCPic;
            private String InsuranceTitle;
            /**
             * The price is held as a String. Parsing it, for example with new
             * java.math.BigDecimal, throws on null or non-numeric text, so guard before doing
             * arithmetic.
             */
            private String InsurancePrice;
            private String InsuranceUrl;

            public int getInsuranceID() {
                return InsuranceID;
            }

            public void setInsuranceID(int InsuranceID) {
                this.InsuranceID = InsuranceID;
            }

            public String getInsurancePic() {
                return InsurancePic;
            }

            public void setInsurancePic(String InsurancePic) {
                this.InsurancePic = InsurancePic;
            }

            public String getInsurancePCPic() {
                return InsurancePCPic;
            }

            public void setInsurancePCPic(String InsurancePCPic) {
                this.InsurancePCPic = InsurancePCPic;
            }

            public String getInsuranceTitle() {
                return InsuranceTitle;
            }

            public void setInsuranceTitle(String InsuranceTitle) {
                this.InsuranceTitle = InsuranceTitle;
            }

            public String getInsurancePrice() {
                return InsurancePrice;
            }

            public void setInsurancePrice(String InsurancePrice) {
                this.InsurancePrice = InsurancePrice;
            }

            public String getInsuranceUrl() {
                return InsuranceUrl;
            }

            public void setInsuranceUrl(String InsuranceUrl) {
                this.InsuranceUrl = InsuranceUrl;
            }
        }

        /**
         * One group: an int id, a name, and its own Goodlist. Two groups holding 3 and 4 goods
         * yield 7 goods after the nested loop. A null Goodlist in one group must be skipped
         * without ending the loop.
         */
        public static class FlightPlayBean {

            private int ClassOneID;
            private String ClassOneName;
            private List<GoodlistBean> Goodlist;

            public int getClassOneID() {
                return ClassOneID;
            }

            public void setClassOneID(int ClassOneID) {
                this.ClassOneID = ClassOneID;
            }

            public String getClassOneName() {
                return ClassOneName;
            }

            public void setClassOneName(String ClassOneName) {
                this.ClassOneName = ClassOneName;
            }

            /**
             * Returns the live inner list. Changes to it are seen by every holder of this group.
             */
            public List<GoodlistBean> getGoodlist() {
                return Goodlist;
            }

            public void setGoodlist(List<GoodlistBean> Goodlist) {
                this.Goodlist = Goodlist;
            }

            /**
             * Nine fields: an int id and eight Strings. No field points back to its owning
             * FlightPlayBean, so a good cannot find its group by itself.
             */
            public static class GoodlistBean {

                private int ShangjiaID;
                private String ShangjiaTitle;
                private String Shang_GoodsClass;
                private String ShangjFMpic;
                private String ModuleType;
                /**
                 * ShouMai_Price, MarketZDPrice and MarketZDPriceDW are three independent Strings.
                 * Nothing here combines, formats or checks them, so any display that joins them
                 * does so outside this class.
                 */
                private String ShouMai_Price;
                private String MarketZDPrice;
                private String MarketZDPriceDW;
                /**
                 * A String, not a boolean. Any text or null is accepted, so test it null-safely.
                 */
                private String YN_Soldout;

                public int getShangjiaID() {
                    return ShangjiaID;
                }

                public void setShangjiaID(int ShangjiaID) {
                    this.ShangjiaID = ShangjiaID;
                }

                public String getShangjiaTitle() {
                    return ShangjiaTitle;
                }

                public void setShangjiaTitle(String ShangjiaTitle) {
                    this.ShangjiaTitle = ShangjiaTitle;
                }

                public String getShang_GoodsClass() {
                    return Shang_GoodsClass;
                }

                public void setShang_GoodsClass(String Shang_GoodsClass) {
                    this.Shang_GoodsClass = Shang_GoodsClass;
                }

                public String getShangjFMpic() {
                    return ShangjFMpic;
                }

                public void setShangjFMpic(String ShangjFMpic) {
                    this.ShangjFMpic = ShangjFMpic;
                }

                public String getShouMai_Price() {
                    return ShouMai_Price;
                }

                public void setShouMai_Price(String ShouMai_Price) {
                    this.ShouMai_Price = ShouMai_Price;
                }

                public String getMarketZDPrice() {
                    return MarketZDPrice;
                }

                public void setMarketZDPrice(String MarketZDPrice) {
                    this.MarketZDPrice = MarketZDPrice;
                }

                public String getMarketZDPriceDW() {
                    return MarketZDPriceDW;
                }

                public void setMarketZDPriceDW(String MarketZDPriceDW) {
                    this.MarketZDPriceDW = MarketZDPriceDW;
                }

                public String getYN_Soldout() {
                    return YN_Soldout;
                }

                public void setYN_Soldout(String YN_Soldout) {
                    this.YN_Soldout = YN_Soldout;
                }

                public String getModuleType() {
                    return ModuleType;
                }

                public void setModuleType(String ModuleType) {
                    this.ModuleType = ModuleType;
                }
            }
        }

        /**
         * Two String fields, both null until set.
         */
        public static class ModuleicoBean {

            private String ModuleName;
            private String ModuleIcoPic;

            public String getModuleName() {
                return ModuleName;
            }

            public void setModuleName(String ModuleName) {
                this.ModuleName = ModuleName;
            }

            public String getModuleIcoPic() {
                return ModuleIcoPic;
            }

            public void setModuleIcoPic(String ModuleIcoPic) {
                this.ModuleIcoPic = ModuleIcoPic;
            }
        }

        /**
         * The third class with these thirteen fields. An instance belongs only in the banner list.
         */
        public static class BannerBean {

            private int zbts_id;
            private String zbts_pic;
            private String tsurl;
            private String tsfs;
            private String YN_clickState;
            private int AppTo_GoodsShangjiaID;
            private String APPShang_GoodsClass;
            private String APPModuleType;
            private int HD_Id;
            private String PCzbts_pic;
            private String PCtsurl;
            private String PCtsfs;
            private int PCTo_GoodsShangjiaID;

            public int getZbts_id() {
                return zbts_id;
            }

            public void setZbts_id(int zbts_id) {
                this.zbts_id = zbts_id;
            }

            public String getPCzbts_pic() {
                return PCzbts_pic;
            }

            public void setPCzbts_pic(String PCzbts_pic) {
                this.PCzbts_pic = PCzbts_pic;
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

            public String getTsfs() {
                return tsfs;
            }

            public void setTsfs(String tsfs) {
                this.tsfs = tsfs;
            }

            public String getPCtsfs() {
                return PCtsfs;
            }

            public void setPCtsfs(String PCtsfs) {
                this.PCtsfs = PCtsfs;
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

            public String getYN_clickState() {
                return YN_clickState;
            }

            public void setYN_clickState(String YN_clickState) {
                this.YN_clickState = YN_clickState;
            }

            public String getZbts_pic() {
                return zbts_pic;
            }

            public void setZbts_pic(String zbts_pic) {
                this.zbts_pic = zbts_pic;
            }

            public String getAPPShang_GoodsClass() {
                return APPShang_GoodsClass;
            }

            public void setAPPShang_GoodsClass(String APPShang_GoodsClass) {
                this.APPShang_GoodsClass = APPShang_GoodsClass;
            }

            public String getAPPModuleType() {
                return APPModuleType;
            }

            public void setAPPModuleType(String APPModuleType) {
                this.APPModuleType = APPModuleType;
            }

            public int getHD_Id() {
                return HD_Id;
            }

            public void setHD_Id(int HD_Id) {
                this.HD_Id = HD_Id;
            }
        }
    }
}
