/*
 * Static holder for group-creation values. Every field is static, so all code in the process
 * shares one set of values until something overwrites or clears them.
 */
package com.example.admin.flycenterpro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群组
 */

public class CreateGroupModel {
    public static String groupName;
    public static String groupNotice;
    public static int type;
    public static boolean isPrivate = false;
    /**
     * These collections are created once when the class loads and are never reset here, so entries
     * remain until a caller clears them.
     */
    public static List<Integer> classid = new ArrayList<>();
    public static List<String> classname = new ArrayList<>();
    public static StringBuilder useridstr = new StringBuilder();
    public static List<String> useridarray = new ArrayList<>();
    public static List<String> sourceData = new ArrayList<>();
    public static List<String> selectItems = new ArrayList<>();
    public static List<String> interestList1 = new ArrayList<>();
    public static List<InterestModel> interestList = new ArrayList<>();
}
