/*
 * Keeps one set of static lists, strings, an int, a StringBuilder and a flag, shared by every
 * caller and kept until reassigned.
 */
package com.example.admin.flycenterpro.model.personalspace;

import java.util.ArrayList;
import java.util.List;

public class PersonalReleaseModel {

   public static ArrayList<String> mSelectPath = new ArrayList<>();
    public static List<String> picNameList = new ArrayList<>();
    public static String title = "";
    public static String content = "";
    public static String releaseType="";
    public static int topicId = 0;
    public static StringBuilder path = new StringBuilder();
    public static boolean isVideo =false;
}
