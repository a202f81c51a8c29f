/*
 * Builds the option lists for the aircraft purchase filters: brand lists, per-type brand lists and
 * a fixed sort list. getBrandByJiXing and getFilterData return a list at once that already holds a
 * "不限" entry with id 0, and their callbacks append the parsed entries later. getBrandJi returns
 * nothing and only fills the static jixingList. Request errors are ignored. Parse errors are
 * caught and give no result to the caller.
 */
package com.example.admin.flycenterpro.model.data;

import com.example.admin.flycenterpro.model.BrandModelNew;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FlySaleModelUtil 类作用：在线选购
 */
public class FlySaleModelUtil {

    /**
     * Shared by getBrandJi and getBrandByJiXing. Each call replaces it with a new list. A pending
     * getBrandJi callback adds to whichever list the field holds when its response arrives; a
     * getBrandByJiXing callback adds to the list that call returned.
     */
    static List<JiXingAndBrand> jixingList = new ArrayList<JiXingAndBrand>();
    /**
     * Starts true and is set false by the getBrandByJiXing callback after each item, whether or
     * not that item parsed. It stays true if the items array is empty or the response can't be
     * read as an object with items. Nothing shown sets it back to true.
     */
    public static boolean isLoading = true;

    /**
     * Resets jixingList and requests StringUtils.BRAND. When the response parses, one
     * JiXingAndBrand with id 0 and name "不限" is added to the field. It carries every brand behind
     * a leading "不限" brand, so items with BigclassID 5 and 9 give a three-brand list: 0, 5, 9.
     */
    public static void getBrandJi() {
        jixingList =  new ArrayList<JiXingAndBrand>();
        OkHttpClientManager.getAsyn(StringUtils.BRAND, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);

                    JSONArray jsonArray = object.getJSONArray("items");

                    JiXingAndBrand jixing = new JiXingAndBrand();
                    jixing.setFly_BigclassID(0);
                    jixing.setFly_BigclassName("不限");
                    List<BrandModelNew> list = new ArrayList<BrandModelNew>();
                    list.add(new BrandModelNew(0, "不限"));

                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {

                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        BrandModelNew model = new BrandModelNew();
                        model.setBigclassID(itemObject.getInt("BigclassID"));
                        model.setBigclassName(itemObject.getString("BigclassName"));
                        list.add(model);
                    }
                    jixing.setBrandList(list);
                    // Added only after the whole loop. One bad item, such as a missing key or a
                    // wrong type, drops the entry entirely and leaves the list empty.
                    jixingList.add(jixing);

                } catch (Exception e) {

                }
            }
        });

    }

    public static List<JiXingAndBrand> getBrandByJiXing(String modelName) {
        jixingList =  new ArrayList<JiXingAndBrand>();
        // Captured locally so the callback fills the list this call returns, even if a later call
        // replaces the static field.
        final List<JiXingAndBrand> resultList = jixingList;


        JiXingAndBrand jixing = new JiXingAndBrand();
        jixing.setFly_BigclassID(0);
        jixing.setFly_BigclassName("不限");
        List<BrandModelNew> list = new ArrayList<BrandModelNew>();
        list.add(new BrandModelNew(0, "不限"));
        jixing.setBrandList(list);
        // The placeholder is in place before the request is sent, so the caller holds a
        // one-element list when this method returns.
        jixingList.add(jixing);


        String url =  StringUtils.JiXing;

        // asynchronous; the returned list is filled when the response arrives
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("items");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {

                        // Each item has its own try. A JSONException in one item, say a missing
                        // ppitems array, skips just that type and the loop carries on. A type is
                        // added only when its whole brand list parsed.
                        try {
                            JSONObject itemObject = jsonArray.getJSONObject(i);
                            JiXingAndBrand jixing = new JiXingAndBrand();
                            jixing.setFly_BigclassID(itemObject.getInt("fly_BigclassID"));
                            jixing.setFly_BigclassName(itemObject.getString("fly_BigclassName"));

                            JSONArray array2 = itemObject.getJSONArray("ppitems");

                            List<BrandModelNew> list = new ArrayList<BrandModelNew>();
                            // Every type's brand list begins with a "不限" brand of id 0, so a type
                            // with 2 ppitems yields 3 brands.
                            list.add(new BrandModelNew(0, "不限"));
                            for (int j = 0; j < array2.length(); j++) {
                                JSONObject itemObject2 = array2.getJSONObject(j);
                                BrandModelNew model = new BrandModelNew();
                                // The brand id comes from to_pinpai_id here, not from BigclassID
                                // as in the brand endpoint.
                                model.setBigclassID(itemObject2.getInt("to_pinpai_id"));
                                model.setBigclassName(itemObject2.getString("BigclassName"));
                                list.add(model);
                            }

                            jixing.setBrandList(list);
                            resultList.add(jixing);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        isLoading = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return resultList;
    }

    /**
     * 获取筛选数据
     */

    public static List<FilterEntity> getSortData() {
        // A new list on each call, so callers may change it. Each entry pairs a Chinese label with
        // a short ASCII code.
        List<FilterEntity> sortList = new ArrayList<FilterEntity>();
        sortList.add(new FilterEntity("热门飞机", "rm_fly"));
        sortList.add(new FilterEntity("新机销售", "new_fly"));
        sortList.add(new FilterEntity("二手飞机", "old_fly"));
        return sortList;
    }


    /**
     * Gives the same brands as getBrandJi but as a flat list: it holds "不限" with id 0 on return,
     * and the callback appends one entry per item. Unlike getBrandJi, a parse error partway keeps
     * the brands added before the bad item.
     */
    public static List<BrandModelNew> getFilterData() {
        final List<BrandModelNew> brandList = new ArrayList<>();
        brandList.add(new BrandModelNew(0, "不限"));
        OkHttpClientManager.getAsyn(StringUtils.BRAND, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);

                    JSONArray jsonArray = object.getJSONArray("items");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {

                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        BrandModelNew brandModel = new BrandModelNew(itemObject.getInt("BigclassID"), itemObject.getString("BigclassName"));
                        brandList.add(brandModel);
                    }

                } catch (Exception e) {

                }
            }
        });
        return brandList;
    }


}
