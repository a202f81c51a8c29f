/*
 * Holds request codes and mutable static fields that screens use to hand each other the current
 * selections, such as chosen model, organization, province and search text. Any class can write
 * these fields, and the next reader sees the last value written. Nothing shown resets them or
 * keeps an id in step with its matching name.
 */
package com.example.admin.flycenterpro.utils;

public class DataUtils {

    /**
     * The four codes, 1000 to 1003, are distinct, so a result handler can tell camera, gallery,
     * crop and edit results apart.
     */
    public final static  int REQUEST_CODE_CAMERA = 1000;
    public  final static  int REQUEST_CODE_GALLERY=1001;
    public  final static  int REQUEST_CODE_CROP=1002;
    public final static  int REQUEST_CODE_EDIT=1003;

    public static  String type="rm_fly";
    // 塔模拟器的机型类别
    public static  int jixing=0;
    // 塔模拟器的品牌
    public static  int brand=0;
    public static  String tabsys="";
    public static  String tabzdy="";

    // 塔模拟器的机型名称
    public static  String jixing_name="";
    // 云学估伙伴选中的机型
    public static  int jixing_yx_id=0;

    public static  String jixing_yx_name="";
    // 云学估伙伴选中的机构
    public static  int jigou_yx_id=0;

    public static  String jigou_yx_name="";
    //显示前台开设人气
    public static boolean ISSHOWPRICE=true;
    //创建论坛跳转图片列表
    public static Boolean isCreateCome=false;

    /**
     * Holds a full http address of a jpg image rather than a local resource.
     */
    public static String CircleHeadImage="http://www.app-host.example/Useadmin/imgpic/tx.jpg";

    public static  int jixing_training=0;
    public static  int address_training=0;
    public static  String peixun_price="";
    // 维修服务---省份
    public static  int shengfen_id=0;
    //维修服务---机型
    public static  int jixing_weixiuid=3;
    //体验机型选择
    public static  int jixing_tiyanid=0;
    //体验机型
    public static  int image_id=0;
    //代托管
    public static  int type_id=17;
    public static  String type_name="高清飞机";
    public static  int hosting_id=0;
    public static  String jixing_hosting_name="";
    public static  int jixing_video=3;
    //飞行视频
    public static  int video_jixing_id=3;
    public static  String video_jixing_name="三角翼";
    //租赁维修维修
    public static  int leasing_id=0;
    public static  String jixing_leasing_name="";
    //飞行论坛
    // 飞行旅招
    public static  int bbs_typeid=5;
    //飞友圈论坛和圈子的标识区别
    public static int parts_typeid = 69;

    public static String fly_team_type = "fxt_cg";

    //论坛类别筛选
    public static int circle_address=0;
    public static int circle_interest=0;

    //首页的index
    public static int index = 0;

    //模拟器搜索结果
    public static String searchResult = "";
    //航模资讯搜索结果
    public static String strategySearchResult = "";
    /**
     * Unlike the int ids above, these are strings and start empty rather than at 0.
     */
    public static String provinceName = "";
    public static String jixingId = "";

}
