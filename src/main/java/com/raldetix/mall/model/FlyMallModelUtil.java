/*
 * Fetches shared catalogue data with asynchronous HTTP GETs and keeps the results in static lists.
 * It also builds fixed filter-option lists and a placeholder row for mall screens. Each fetch
 * method returns at once, and its callback later replaces or fills a static field, so callers must
 * read that field after the response arrives rather than right after the call. Error callbacks and
 * parse failures are dropped, leaving the previous value in place. The two brand methods return
 * the list they just created, which is empty at return and filled in place later, and they clear
 * isLoading as rows are handled.
 */
package com.raldetix.mall.model;

import com.example.admin.flycenterpro.model.BrandModelNew;
import com.example.admin.flycenterpro.model.FilterEntity;
import com.example.admin.flycenterpro.model.FlySaleShopModel;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlyMallModelUtil {

    /**
     * Rebound to a fresh list at the start of each brand fetch, then filled by that fetch's
     * callback.
     */
    static List<JiXingAndBrand> jixingList = new ArrayList<>();
    /**
     * Written by both address fetches. Each success replaces the reference instead of merging, so
     * anyone still holding the old list keeps the old data.
     */
    public static List<AddressEntry.Province> addressList = new ArrayList<>();
    public static List<GoodsTypeFilterModel.ClassOneItemsBean> goodsTypeList = new ArrayList<>();


    /**
     * Fire-and-forget: ModuleType is appended as is, so "A" gives GOODSTYPE + "?ModuleType=A" and
     * a null argument becomes the text null. goodsTypeList changes only when the parsed status is
     * exactly 200.
     */
    public static void getGoodsType(String ModuleType) {

        String mDetail = StringUtils.GOODSTYPE + "?ModuleType=" + ModuleType;

        OkHttpClientManager.getAsyn(mDetail, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // An empty body makes fromJson return null. The exception that follows is caught
                // and dropped like any parse error, leaving goodsTypeList untouched.
                try {
                    GoodsTypeFilterModel entity = gson.fromJson(response, GoodsTypeFilterModel.class);
                    if (entity.getStatus() == 200) {

                        goodsTypeList = entity.getClassOneItems();

                    }
                } catch (Exception e) {

                }
            }
        });


    }




    /**
     * Same flow as getAddressData but against ADDRESSAREANBX. Both write addressList, so when both
     * run, the response that arrives later decides its content.
     */
    public static void getAddressNBXData() {
        OkHttpClientManager.getAsyn(StringUtils.ADDRESSAREANBX, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    AddressEntry entity = gson.fromJson(response, AddressEntry.class);
                    if (entity.getStatus() == 200) {

                        addressList = entity.getItems();

                    }
                } catch (Exception e) {

                }
            }
        });


    }
    public static void getAddressData() {
        OkHttpClientManager.getAsyn(StringUtils.ADDRESSAREA, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    AddressEntry entity = gson.fromJson(response, AddressEntry.class);
                    if (entity.getStatus() == 200) {

                        addressList = entity.getItems();

                    }
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * Builds a new list on each call, so a caller may reorder or clear it without affecting
     * others. Entries keep this insertion order.
     */
    public static List<FilterEntity> getSortData() {
        List<FilterEntity> list = new ArrayList<>();

        list.add(new FilterEntity("综合排序", "New"));
        list.add(new FilterEntity("价格从低到高", "PriceSx"));
        list.add(new FilterEntity("价格从高到低", "PriceJx"));

        return list;
    }

    /**
     * Five entries in fixed order, each pairing a label with the code string beside it, rebuilt on
     * every call.
     */
    public static List<FilterEntity> getMallSearchData() {
        List<FilterEntity> list = new ArrayList<>();

        list.add(new FilterEntity("商品不限", ""));
        list.add(new FilterEntity("飞行体验", "GoodsFxtiyan"));
        list.add(new FilterEntity("飞行培训", "GoodsFxpeixun"));
        list.add(new FilterEntity("飞机销售", "GoodsFjxiaoshou"));
        list.add(new FilterEntity("飞行周边", "GoodsFxzhoubian"));

        return list;
    }

    /**
     * Returns a one-element list whose only row is flagged with setNoData(true). For example,
     * height 300 gives a list of size 1 whose row carries 300.
     */
    public static List<FlySaleShopModel.InfoItemsBean> getNoDataEntity(int height) {

        List<FlySaleShopModel.InfoItemsBean> list = new ArrayList<>();
        FlySaleShopModel.InfoItemsBean entity = new FlySaleShopModel.InfoItemsBean();
        entity.setNoData(true);
        entity.setHeight(height);
        list.add(entity);

        return list;
    }


    /**
     * Starts true and is cleared by the brand callbacks. No method here sets it back to true, so
     * after the first load it stays false for later calls.
     */
    public static boolean isLoading = true;

    /**
     * 根据机型分类 品牌数据
     */
    static public List<JiXingAndBrand> getBrandByJiXingNew() {
        // The list returned at the end is this new, still empty one. The callback appends to the
        // field, not to a captured copy, so the returned list fills only while jixingList still
        // refers to it.
        jixingList = new ArrayList<>();
        OkHttpClientManager.getAsyn(StringUtils.JIXINGSHOP, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray arr = object.getJSONArray("items");
                    int length = arr.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            JSONObject item = arr.getJSONObject(i);
                            JiXingAndBrand entity = new JiXingAndBrand();

                            String jx_name = item.getString("jx_name");
                            // Rows with any of these four names are skipped entirely. For example,
                            // items named 不限 and X yield a single entry, for X.
                            if (jx_name.equals("不限") || jx_name.equals("公务机") || jx_name.equals("无动力三角翼") || jx_name.equals("无动力滑翔机")) {

                            } else {

                                entity.setFly_BigclassID(item.getInt("jx_id"));
                                entity.setFly_BigclassName(item.getString("jx_name"));


                                // getJSONArray throws JSONException when ppitems is absent, so
                                // such a row is dropped by the inner catch. An empty array still
                                // yields an entry, with an empty brand list.
                                JSONArray brand_arr = item.getJSONArray("ppitems");
                                List<BrandModelNew> brand_list = new ArrayList<>();
                                if (brand_arr != null && brand_arr.length() != 0) {
                                    for (int j = 0; j < brand_arr.length(); j++) {
                                        JSONObject brand_item = brand_arr.getJSONObject(j);
                                        BrandModelNew brand_entity = new BrandModelNew();

                                        brand_entity.setBigclassID(brand_item.getInt("pp_id"));
                                        brand_entity.setBigclassName(brand_item.getString("pp_name"));
                                        brand_list.add(brand_entity);
                                    }
                                }

                                entity.setBrandList(brand_list);

                                jixingList.add(entity);
                                // Cleared only when a kept row is added, so a response whose rows
                                // are all skipped or broken leaves the flag true.
                                isLoading = false;

                            }

                        } catch (JSONException exception) {
                            // A broken row is logged and the loop moves on to the next one; rows
                            // added before it stay.
                            exception.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    // Reached when the body is not JSON or lacks items, in which case nothing is
                    // added.
                    e.printStackTrace();
                }
            }
        });
        return jixingList;
    }


    /**
     * 根据机型分类 品牌数据
     */
    static public List<JiXingAndBrand> getBrandByJiXing() {
        // Unlike the New variant, no names are filtered. A row whose ppitems array is empty is
        // added without setBrandList ever being called for it.
        jixingList = new ArrayList<>();
        OkHttpClientManager.getAsyn(StringUtils.JIXINGSHOP, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray arr = object.getJSONArray("items");
                    int length = arr.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            JSONObject item = arr.getJSONObject(i);
                            JiXingAndBrand entity = new JiXingAndBrand();

                            entity.setFly_BigclassID(item.getInt("jx_id"));
                            entity.setFly_BigclassName(item.getString("jx_name"));


                            JSONArray brand_arr = item.getJSONArray("ppitems");
                            if (brand_arr != null && brand_arr.length() != 0) {
                                List<BrandModelNew> brand_list = new ArrayList<>();
                                for (int j = 0; j < brand_arr.length(); j++) {
                                    JSONObject brand_item = brand_arr.getJSONObject(j);
                                    BrandModelNew brand_entity = new BrandModelNew();

                                    brand_entity.setBigclassID(brand_item.getInt("pp_id"));
                                    brand_entity.setBigclassName(brand_item.getString("pp_name"));
                                    brand_list.add(brand_entity);
                                }

                                entity.setBrandList(brand_list);

                            }



                            jixingList.add(entity);

                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                        // Runs after every row, including one whose parsing threw, so any response
                        // with at least one item clears the flag.
                        isLoading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return jixingList;
    }
}
