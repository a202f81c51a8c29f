/*
 * Keeps one set of personal and certificate fields as process-wide static strings, so every reader
 * and writer shares the same values until clear() puts all seven back to the empty string.
 */
package com.raldetix.mall.model;

public class AddInsuranceContentModel {

    public static String name = "";
    public static String sex = "";
    public static String certificate_type = "";
    public static String certificate_name = "";
    public static String certificate_number = "";
    public static String birth_date = "";
    public static String phone_number = "";

    public static void clear() {
        name = "";
        sex = "";
        certificate_type = "";
        certificate_name = "";
        certificate_number = "";
        birth_date = "";
        phone_number = "";
    }
}
