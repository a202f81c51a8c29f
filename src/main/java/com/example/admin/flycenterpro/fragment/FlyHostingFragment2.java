/*
 * Loads the detail record for the hosting id passed in the host activity's intent and shows that
 * record's sub-list in the fragment's list. initData sends an asynchronous GET, and onResponse
 * parses the JSON with Gson and fills lv_hosting, which initView assigns. initView also registers
 * the root view with the shared ViewPagerForScroll at page 1.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.HostingIntroAdapter;
import com.example.admin.flycenterpro.model.HostingDetailInfoModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FlyHostingFragment2 extends BaseFragment {
    private ListViewForScroll lv_hosting;
    private HostingIntroAdapter adapter;
    /**
     * Comes from the intent extra "fly_hosting_id", which defaults to 0 when absent. It is used
     * both in the request and to pick the matching item in the response.
     */
    private int id;
    ViewPagerForScroll vp;
    /**
     * The pager is kept so that initView can register this fragment's view at position 1.
     */
    public FlyHostingFragment2(ViewPagerForScroll vp) {
        this.vp = vp;
    }
    @Override
    public void initData() {
        id = getActivity().getIntent().getIntExtra("fly_hosting_id", 0);
        // For example, id 7 gives the base URL followed by "?tg_info_id=7".
        String hostingDetailInfoUrl = StringUtils.FLYHOSTINGDETAILINFO + "?tg_info_id=" + id;
        OkHttpClientManager.getAsyn(hostingDetailInfoUrl, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("FlyHostingFragment2", "hosting detail request failed", e);
            }
            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                HostingDetailInfoModel topinfoL=gson.fromJson(response, HostingDetailInfoModel.class);
                // Only status 200 fills the list; any other status leaves it as it was.
                if (topinfoL.getStatus() == 200) {
                    List<HostingDetailInfoModel.ItemsBean> topInfo;
                    topInfo=topinfoL.getItems();

                    List<HostingDetailInfoModel.ItemsBean.ItemsJxBean> jixingList = new ArrayList<>();
                    // If several items match the id, the last one wins; if none match, the adapter
                    // gets an empty list.
                    for (int i = 0; i < topInfo.size(); i++) {
                        if (topInfo.get(i).getTg_info_id() == id) {
                            jixingList = topInfo.get(i).getItems_jx();
                        }
                    }
                    adapter = new HostingIntroAdapter(context, jixingList);
                    lv_hosting.setAdapter(adapter);
                    // This is called after setAdapter, so the rows it works from come from the new
                    // adapter.
                    MethodUtils.setListViewHeightBasedOnChildren(lv_hosting);
                }
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_hosting2, null);
        }
        lv_hosting = (ListViewForScroll) view.findViewById(R.id.lv_hosting);
        // This runs on every initView call, not only when the view is first inflated.
        vp.setObjectForPosition(view, 1);
        return view;
    }
}
