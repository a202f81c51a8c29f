/*
 * Loads filter options for group screens from two endpoints. Each method returns a fresh list
 * straight away and fills it from the response callback. Request errors and parse errors are
 * swallowed, leaving the list empty or partly filled. getFilterData also pushes the interest names
 * into static lists on MyCircleSourceModel.
 */
package com.example.admin.flycenterpro.model.data;

import com.example.admin.flycenterpro.model.CountryAndProvince;
import com.example.admin.flycenterpro.model.CountryCityModel;
import com.example.admin.flycenterpro.model.InterestModel;
import com.example.admin.flycenterpro.model.MyCircleSourceModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupModelUtil {


    /**
     * Requests INTERESTGROUPNEW with Type set to countryId, so 3 gives "?Type=3". Only a parsed
     * status of 200 fills the list: first a "不限" entry with id 0, then one entry per item copying
     * id and name. Any other status leaves the list empty. A missing items list throws after the
     * placeholder is added, leaving just that one entry.
     */
    public static List<CountryAndProvince> getProvinceByCountry(int countryId) {
        final List<CountryAndProvince> jixingList = new ArrayList<>();

        String url = StringUtils.INTERESTGROUPNEW + "?Type=" + countryId;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    CountryCityModel flyinfoList = gson.fromJson(response,CountryCityModel.class);
                    if (flyinfoList.getStatus() == 200) {

                        CountryAndProvince countryAndProvince1 = new CountryAndProvince();
                        countryAndProvince1.setId(0);
                        countryAndProvince1.setName("不限");
                        jixingList.add(countryAndProvince1);

                        for (int i = 0; i < flyinfoList.getItems().size(); i++) {

                            CountryAndProvince countryAndProvince = new CountryAndProvince();
                            countryAndProvince.setId(flyinfoList.getItems().get(i).getId());
                            countryAndProvince.setName(flyinfoList.getItems().get(i).getName());
                            jixingList.add(countryAndProvince);
                        }


                    }

                } catch (Exception e) {



                }
            }
        });



        return  jixingList;
    }

    /**
     * Requests CREATEGROUPGETJIXING with an empty searchText and turns each item's Id and Name
     * into an InterestModel. No "不限" entry is added here.
     */
    public static List<InterestModel> getFilterData() {
        final List<InterestModel> brandList = new ArrayList<>();


        String url = StringUtils.CREATEGROUPGETJIXING+"?searchText=";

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

                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        InterestModel brandModel = new InterestModel(itemObject.getInt("Id"), itemObject.getString("Name"));
                        brandList.add(brandModel);

                        // These two static lists are only appended to here, never cleared, so each
                        // call adds every name again.
                        MyCircleSourceModel.interestList1.add(brandModel.getName());
                        MyCircleSourceModel.sourceData.add(brandModel.getName());
                    }
                    // Set only after the loop finishes. If an item fails to parse, the names
                    // already appended stay in the two lists while interestList keeps its old
                    // value.
                    MyCircleSourceModel.interestList = brandList;
                } catch (Exception e) {

                }
            }
        });

        return  brandList;
    }

}
