/*
 * Shows a repair record's description text and picture, taken from a sticky FlyRepairEvent rather
 * than from a request. The fragment registers with the default EventBus when its view is first
 * inflated, so an event posted earlier is still delivered, and it unregisters in onDestroy;
 * initData does nothing.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.eventbus.FlyRepairEvent;
import com.example.admin.flycenterpro.model.FlyRepairDetailModel;
import com.example.admin.flycenterpro.view.ViewPagerForScroll;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class FlyRepairFragment1 extends BaseFragment {

	private View view;
	private TextView tv_repair_content;
	private ImageView iv_repair_picpath;
	private String content;
	private int id;
	ViewPagerForScroll vp;
	public FlyRepairFragment1(ViewPagerForScroll vp) {
		this.vp = vp;
	}

	@Override
	public void initData() {

	}

	@Override
	public View initView(LayoutInflater inflater) {
		if (view == null) {
			view = inflater.inflate(R.layout.repair_fly_fragment1, null);
			tv_repair_content = (TextView) view.findViewById(R.id.tv_repair_content);
			iv_repair_picpath = (ImageView) view.findViewById(R.id.iv_repair_picpath);
			// Registering only inside the first-inflation branch keeps a rebuilt view from
			// registering the same subscriber twice, which EventBus rejects.
			EventBus.getDefault().register(this);
		}
		vp.setObjectForPosition(view,0);

		return view;
	}
	/**
	 * Sticky with MAIN delivery means the last posted event reaches the fragment on registration
	 * and the view updates run on the UI thread. This handler leaves the event in place.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(FlyRepairEvent event) {
		FlyRepairDetailModel.ItemsBean item= event.getItem();
		content = item.getWx_content();
		if(!TextUtils.isEmpty(content)) {
			// Each tab becomes four tabs to widen indentation. Null or empty text is passed to
			// setText unchanged.
			content = content.replace("\t", "\t\t\t\t");
		}
		tv_repair_content.setText(content);
		Glide.with(context).load(item.getWx_pic_path()).into(iv_repair_picpath);

	}
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
