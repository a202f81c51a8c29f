/*
 * Keeps one process-wide filter in public static fields: three region IDs and a search text.
 * clearData resets all four, and clearDataExist resets the IDs but keeps SearchText.
 */
package com.raldetix.mall.model;

public class MallShopFilterModel {
    public static int provinceID = 0;
    public static int cityID = 0;
    public static int countyID = 0;
    public static String SearchText = "";

    public static void clearData() {
        provinceID = 0;
        cityID = 0;
        countyID = 0;
        SearchText = "";
    }

    public static void clearDataExist() {
        provinceID = 0;
        cityID = 0;
        countyID = 0;
    }
}
