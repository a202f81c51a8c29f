/*
 * Holds app-wide mutable lists as public static fields shared by every caller. clearData swaps in
 * new lists for newSourceItem and list only, so references fetched earlier still see the old
 * contents.
 */
package com.example.admin.flycenterpro.model;

import java.util.ArrayList;
import java.util.List;

public class MyCircleSourceModel {
   public static List<String> sourceData=new ArrayList<>();
   public static List<String> selectItems=new ArrayList<>();
   public static List<String> newSourceItem=new ArrayList<>();
   public static List<InterestModel> interestList=new ArrayList<>();
   public static List<String> interestList1=new ArrayList<>();
   public static List<Integer> list=new ArrayList<>();

   public static void clearData(){
       newSourceItem=new ArrayList<>();
       list=new ArrayList<>();
   }

}
