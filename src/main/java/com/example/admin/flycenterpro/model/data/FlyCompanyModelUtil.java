package com.example.admin.flycenterpro.model.data;

import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Region lists of the company, base, hosting, leasing and repair filter bars.
 */
public class FlyCompanyModelUtil {

    /**
     * Provinces of China. The returned list holds only "不限" (id 0) until the response arrives;
     * the regions are then appended in server order.
     */
    public static List<Address> getAddressChinaData() {
        return getAddressData(0);
    }

    /**
     * Regions abroad, filled the same way as getAddressChinaData.
     */
    public static List<Address> getAddressForeignData() {
        return getAddressData(1);
    }

    /**
     * type is sent as the Type parameter: 0 for China, 1 for abroad.
     */
    private static List<Address> getAddressData(int type) {
        final List<Address> addressList = new ArrayList<>();
        addressList.add(new Address(0, "不限"));

        String url = StringUtils.FLYCOMPANYPROVINCE + "?Type=" + type;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 200) {
                        JSONArray jsonArray = object.getJSONArray("items");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject itemObject = jsonArray.getJSONObject(i);
                            addressList.add(new Address(itemObject.getInt("BigclassID"), itemObject.getString("BigclassName")));
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        return addressList;
    }
}
