/*
 * Loads the domestic and the international city lists from the server and keeps each in a public
 * static field, sorted by the first letter of its pinyin. Each loader first puts a new empty list
 * in its field, then fills and sorts that same list when the asynchronous response arrives.
 * Callers reading the field right after the call therefore see an empty list until the response
 * comes. Both loaders share one comparator, and an error or a non-200 status leaves the list
 * empty.
 */
package com.example.admin.flycenterpro.utils;

import com.example.admin.flycenterpro.model.City;
import com.example.admin.flycenterpro.model.CityNew;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityDataModel {
    /**
     * Orders cities by the first character of their pinyin only. For example, beijing sorts before
     * shanghai since b < s, while beijing and baoding compare equal and, since Collections.sort is
     * stable, keep the server's order. Pinyin must be non-empty, or substring throws.
     */
    static Comparator comparator = new Comparator<City>() {
        @Override
        public int compare(City lhs, City rhs) {
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            int flag = a.compareTo(b);
            if (flag == 0) {
                return a.compareTo(b);
            } else {
                return flag;
            }
        }
    };

    /**
     * Domestic list, replaced by a new list on each getCityList call and null before the first
     * call.
     */
    public static ArrayList<City> list;
    /**
     * International counterpart of list, replaced on each getForeignCityList call.
     */
    public static ArrayList<City> flist;
    /*
    * 读取国内城市列表
     */
    public static void getCityList() {
        final ArrayList<City> cityList = new ArrayList<City>();
        list = cityList;
        String url = StringUtils.GETCITY + "?ClassId=1&type=0";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                CityNew citylist = gson.fromJson(response, CityNew.class);
                // Any other status skips filling, so the published list stays empty, as it also
                // does when onError runs.
                if (citylist.getStatus() == 200) {
                    List<CityNew.ItemsBean> lists = citylist.getItems();
                    for (int i = 0; i < lists.size(); i++) {
                        City city = new City(lists.get(i).getId(), lists.get(i).getName(), lists.get(i).getName_pinyin());
                        // This adds to the list created by this call, so overlapping
                        // calls each fill their own list.
                        cityList.add(city);
                    }
                    // sort once the asynchronous response has filled the list
                    Collections.sort(cityList, comparator);
                }
            }
        });
    }

    /*
    * 读取国际城市列表
     */
    public static void getForeignCityList() {
        final ArrayList<City> cityList = new ArrayList<City>();
        flist = cityList;
        // type=1 selects the international list, where getCityList sends type=0; the request is
        // otherwise the same.
        String url = StringUtils.GETCITY + "?ClassId=1&type=1";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                CityNew citylist = gson.fromJson(response, CityNew.class);
                if (citylist.getStatus() == 200) {
                    List<CityNew.ItemsBean> lists = citylist.getItems();
                    for (int i = 0; i < lists.size(); i++) {
                        City city = new City(lists.get(i).getId(), lists.get(i).getName(), lists.get(i).getName_pinyin());
                        cityList.add(city);
                    }
                    // sort once the asynchronous response has filled the list
                    Collections.sort(cityList, comparator);
                }
            }
        });
    }
}
