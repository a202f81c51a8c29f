/*
 * Shows a repair record's service text from a sticky FlyRepairEvent, together with a vertical
 * stack of pictures fetched from the server. initView inflates the layout once, registers with
 * EventBus and gives the view to the pager as page 1. initData reads the "fly_repair_id" extra and
 * requests the picture list, adding one ImageView per returned item to linear_image. The event
 * handler consumes the sticky event by removing it after it has been used.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FlyRepairEvent;
import com.example.admin.flycenterpro.model.FlyHostingImageModel;
import com.example.admin.flycenterpro.model.FlyRepairDetailModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class FlyRepairFragment2 extends BaseFragment {

	private View view;
	private TextView tv_content;
	private LinearLayout linear_image;
	private int id;
	ViewPagerForScroll vp;

	public FlyRepairFragment2(ViewPagerForScroll vp) {
		this.vp = vp;
	}

	@Override
	public void initData() {
		Intent intent2 = getActivity().getIntent();
		// A missing extra gives 0, so the request goes out with wx_id=0.
		id = intent2.getIntExtra("fly_repair_id", 0);
		String url = StringUtils.FLYREPAIRPROJECT  + "?wx_id=" + id;
		OkHttpClientManager.getAsyn(url,
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						Gson gson = new Gson();
						FlyHostingImageModel topinfoL = gson.fromJson(response,
								FlyHostingImageModel.class);
						// Only a status-200 reply adds pictures. Other statuses and request errors
						// leave the picture area empty.
						if (topinfoL.getStatus() == 200) {
							List<FlyHostingImageModel.ItemsBean> topInfo = topinfoL
									.getItems();

							// Each item gets its own ImageView, appended after any views already
							// in linear_image, so three items add three images in list order.
							for (int i = 0; i < topInfo.size(); i++) {
								ImageView imageView = new ImageView(context);
								imageView.setClickable(false);
								imageView.setFocusable(false);

								// FIT_XY with adjustViewBounds and a wrap-content height lets the
								// picture span the full width while its height follows the loaded
								// image.
								imageView.setScaleType(ImageView.ScaleType.FIT_XY);
								imageView.setAdjustViewBounds(true);

								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								// Margins are in pixels: 12 on each side and 50 below, which
								// separates consecutive pictures.
								lp.setMargins(12, 0, 12, 50);
								imageView.setLayoutParams(lp);

								Glide.with(context)
										.load(topInfo.get(i)
												.getPic_path()).into(imageView);

								linear_image.addView(imageView);
								linear_image.setClickable(false);
								linear_image.setFocusable(false);
							}

						}
					}
				});

	}

	@Override
	public View initView(LayoutInflater inflater) {
		if (view == null) {
			view = inflater.inflate(R.layout.repair_fly_fragment2, null);
			tv_content = (TextView) view.findViewById(R.id.tv_content);
			linear_image = (LinearLayout) view.findViewById(R.id.linear_image);
			// Registered only with the first inflation, so EventBus never sees a duplicate
			// registration from a rebuilt view.
			EventBus.getDefault().register(this);
		}
		vp.setObjectForPosition(view,1);
		return view;
	}


	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(FlyRepairEvent event) {
		FlyRepairDetailModel.ItemsBean item= event.getItem();
		String content = item.getWx_server();
		if(!TextUtils.isEmpty(content)) {
			content = content.replace("\t", "\t\t\t\t");
		}
		tv_content.setText(content);
		if(event!=null){
			// After removal, any FlyRepairEvent subscriber that registers later no longer receives
			// this event.
			EventBus.getDefault().removeStickyEvent(event);
		}

	}
}
