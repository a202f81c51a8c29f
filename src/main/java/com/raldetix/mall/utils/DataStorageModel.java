/*
 * Holds one static flag, isFirstCome, set to true when the class loads.
 */
package com.raldetix.mall.utils;

public class DataStorageModel {

    public static boolean isFirstCome;

    static {
        isFirstCome = true;
    }

}
