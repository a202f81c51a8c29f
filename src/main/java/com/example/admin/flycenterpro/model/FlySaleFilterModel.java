/*
 * Keeps sale and shop filter choices in public static fields, so the whole program shares one set
 * of values without creating an instance. Ids start at 0 and strings at the empty string. Three
 * static methods reset these fields in different groups. Any code can also write a field directly,
 * so a value persists until it is reset or overwritten.
 */
package com.example.admin.flycenterpro.model;

public class FlySaleFilterModel {

    /**
     * A 0 id is the same value the clear methods write back, so it marks an unset filter.
     */
    public static int provinceID = 0;
    public static int cityID = 0;
    public static int countyID = 0;
    public static int shopProvinceID = 0;
    public static int shopCityID = 0;
    public static int shopCountyID = 0;
    public static int pinpaiID = 0;
    public static int jixingID = 0;
    public static int companyID = 0;

    /**
     * These start as the empty string, not null, and the clear methods reset them to the empty
     * string too.
     */
    public static String SortType = "";
    public static String SearchText = "";
    public static String MallSearchType = "";

    public static int oneLevelID = 0;     //一级分类
    public static int twoLevelId = 0;     //二级分类
    public static int threeLevelId = 0;   //三级分类

    /**
     * Resets every one of the fifteen fields: all twelve ints to 0 and SortType, SearchText and
     * MallSearchType to the empty string.
     */
    public static void clearData() {
        shopProvinceID = 0;
        shopCityID = 0;
        shopCountyID = 0;
        oneLevelID = 0;
        twoLevelId = 0;
        threeLevelId = 0;
        provinceID = 0;
        cityID = 0;
        countyID = 0;
        pinpaiID = 0;
        jixingID = 0;
        companyID = 0;
        SortType = "";
        SearchText = "";
        MallSearchType = "";
    }

    /**
     * Resets all twelve ints and SortType but keeps SearchText and MallSearchType; for example, if
     * SearchText is "abc" before the call, it is still "abc" afterwards.
     */
    public static void clearDataExist() {
        shopProvinceID = 0;
        shopCityID = 0;
        shopCountyID = 0;
        oneLevelID = 0;
        twoLevelId = 0;
        threeLevelId = 0;
        provinceID = 0;
        cityID = 0;
        countyID = 0;
        pinpaiID = 0;
        jixingID = 0;
        companyID = 0;
        SortType = "";
    }

    /**
     * Resets all twelve ints and SearchText but keeps SortType and MallSearchType. MallSearchType
     * is reset only by clearData.
     */
    public static void clearDataExistSort() {
        shopProvinceID = 0;
        shopCityID = 0;
        shopCountyID = 0;
        oneLevelID = 0;
        twoLevelId = 0;
        threeLevelId = 0;
        provinceID = 0;
        cityID = 0;
        countyID = 0;
        pinpaiID = 0;
        jixingID = 0;
        companyID = 0;
        SearchText = "";
    }

}
