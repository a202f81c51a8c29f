/*
 * Fetches the leasing record's list from the server and shows, in a ListView, the items_jx entries
 * of the record whose chuzhu_id matches. initView inflates the layout once, creates the adapter
 * and hands the view to the pager as page 1. initData reads the "fly_leasing_id" extra, issues an
 * asynchronous GET and, on a status-200 reply, gives the matched entries to that adapter. The
 * callback uses lv_hosting and adapter, so initView must have run before the response arrives.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.LeasingIntroAdapter;
import com.example.admin.flycenterpro.model.LeasingOtherJixingModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FlyLeasingFragment2 extends BaseFragment {

	private View view;
	private int id;
	private ListView lv_hosting;
	private LeasingIntroAdapter adapter;

    ViewPagerForScroll vp;
    public FlyLeasingFragment2(ViewPagerForScroll vp) {
        this.vp = vp;
    }

    @Override
	public void initData() {
		Intent intent1 = getActivity().getIntent();
		// A missing extra yields 0, and the request then goes out with chuzhu_id=0.
		id = intent1.getIntExtra("fly_leasing_id", 0);
		String url = StringUtils.FLYLEASINGINTRO + "?chuzhu_id=" + id;

		OkHttpClientManager.getAsyn(url,
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						Gson gson = new Gson();
                        LeasingOtherJixingModel topinfoL = gson.fromJson(response,
                                LeasingOtherJixingModel.class);

						if (topinfoL.getStatus() == 200) {
							List<LeasingOtherJixingModel.ItemsBean> topInfo = topinfoL
									.getItems();
							List<LeasingOtherJixingModel.ItemsBean.ItemsJxBean> jixingList= new ArrayList<>();

							// If several records share the id, the last one wins. If none match,
							// the empty list created above is shown: id 5 against records 3 and 4
							// gives no rows.
							for (int i = 0; i < topInfo.size(); i++) {
								if (topInfo.get(i).getChuzhu_id() == id) {
                                    jixingList = topInfo.get(i).getItems_jx();
								} else {

								}

							}

                            adapter.setmData(jixingList);
							lv_hosting.setAdapter(adapter);

						}

					}
				});

	}

	@Override
	public View initView(LayoutInflater inflater) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_hosting2, null);
		}
		lv_hosting = (ListView) view.findViewById(R.id.lv_hosting);
		adapter = new LeasingIntroAdapter(context);

        // Index 1 tells the pager which page this view belongs to.
        vp.setObjectForPosition(view,1);

		return view;
	}

}
