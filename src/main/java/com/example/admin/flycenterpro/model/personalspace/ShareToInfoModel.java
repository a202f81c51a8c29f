/*
 * Keeps the values for one share action in public static fields, so every caller reads and writes
 * one shared copy; clearData resets most of them to empty values.
 */
package com.example.admin.flycenterpro.model.personalspace;

import com.example.admin.flycenterpro.model.ShareModel;

import java.util.ArrayList;
import java.util.List;

public class ShareToInfoModel {
    public static String userSpaceId = ""; //用户id
    public static String xxId = "";  //信息id
    public static String ShareUrl = ""; //分享地址
    /**
     * In expressions inside this class, a bare ShareModel means this String field, not the
     * imported type, because Java prefers the variable; in shareData's declaration it still names
     * the type.
     */
    public static String ShareModel = ""; //分享模块
    public static StringBuilder useridstr = new StringBuilder();
    public static List<String> useridarray = new ArrayList<String>();   //被分享人员id
    public static List<String> usernamearray =new ArrayList<String>();  //被分享人姓名
    public static String picpath = ""; //分享图片地址
    public static String title = "";
    public static String content = "";    //分享内容
    public static boolean isVideo = false;
    public static ShareModel shareData = null;



    /**
     * Swaps in new lists and a new builder instead of emptying the old ones, so code that still
     * holds the old references keeps their contents.
     */
    public static void clearData(){
        ShareModel = "";
        ShareUrl = "";
        userSpaceId = "";
        xxId = "";
        picpath = "";
        title = "";
        content = "";
        usernamearray = new ArrayList<>();
        useridarray = new ArrayList<>();
        useridstr = new StringBuilder();
        shareData = null;
    }


}
