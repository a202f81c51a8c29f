/*
 * Shows a paged feed of posts fetched over HTTP, with pull-to-refresh and load-more. initDongData
 * requests one page, parses it with Gson and appends the items to mDongData. A Handler message (1
 * = data, 2 = bad status, 3 = no network) then updates the list, footer or error view. The fields
 * index, yema and news_size, together with the static MethodUtils.isFriendsRefresh flag, decide
 * whether a response creates a new adapter, updates the existing one, or marks the end of the
 * data. Row callbacks start detail screens or send like and collection requests, and
 * DetailOperateEvent posts from those screens adjust the counts of the row at the reported
 * position.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpaceAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.SelectCirclePopitemAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCircleSpaceListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceModel;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.MorePopWindow;
import com.example.admin.flycenterpro.view.ShareDialog;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsCircleActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener {
	/**
	 * Set in onCreate and used as the Context inside callbacks and listeners. It keeps pointing at
	 * the most recently created instance.
	 */
	public static FriendsCircleActivity instance = null;

	@Bind(R.id.circlefindListview)
	ListView listview;
	@Bind(R.id.swipe_refresh_widget)
	RefreshLayout mSwipeRefreshLayout;
	@Bind(R.id.relative_error)
	RelativeLayout relative_error;
	@Bind(R.id.iv_error)
	ImageView iv_error;
	@Bind(R.id.tv_error)
	TextView tv_error;
	@Bind(R.id.iv_backtotop)
	ImageView iv_backtotop;
	@Bind(R.id.iv_leftback)
	LinearLayout ll_leftback;
	@Bind(R.id.iv_rightmenu)
	RelativeLayout iv_rightmenu;
	@Bind(R.id.iv_righticon)
	ImageView iv_righticon;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.rl_loading)
	RelativeLayout rl_loading;
	@Bind(R.id.iv_fatie)
	ImageView iv_fatie;

	private TextView tv_more;
	View footerLayout;
	private ProgressBar pb;

	PersonalSpaceAdapter adapter;
	Intent intent;
	String userid;
	/**
	 * True only while the finger drags the list (SCROLL_STATE_TOUCH_SCROLL). onScroll updates the
	 * back-to-top button only while this is set.
	 */
	private boolean scrollFlag = false;
	/**
	 * The firstVisibleItem from the last onScroll call that changed the button. It is compared
	 * with the next value to tell the scroll direction.
	 */
	private int lastVisibleItemPosition = 0;
	/**
	 * 0 means the next case-1 message builds a new adapter. loadData raises it by 10, so later
	 * pages reuse the existing adapter. onRefresh and onResume set it back to 0.
	 */
	int index = 0;
	/**
	 * The getXxcount value of the last loaded item. loadData compares it with mDongData.size() to
	 * decide whether more items remain.
	 */
	int news_size = 0;
	/**
	 * Sent as the yema query parameter and raised by one after each response with status 200.
	 * Handler case 2 reads it: a nonzero value means earlier pages exist, so the footer shows the
	 * end text instead of the error view.
	 */
	int yema = 0;

	List<PersonalSpaceModel.ItemsBean> mDongData;
	/**
	 * ButterKnife.bind must come before initViews, because initViews uses the bound views.
	 * mDongData must exist before initSwipeRefresh, because that starts the first request, whose
	 * response appends to the list. userid falls back to "0" when no stored value exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends_circle);
		instance = this;
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		initViews();
		setListener();
		mDongData = new ArrayList<>();
		userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
		initSwipeRefresh();
	}

	/**
	 * Runs on the main thread, so the adapter is changed on the UI thread. Only events whose
	 * module is "friendsSpace" are handled; that is the state extra this activity passes to detail
	 * screens. Each operation type flips the row's state to "Yes" or "No" and moves one count by
	 * one. For example, "dianzan" on a row with 4 likes gives 5, and "cancelDianzan" turns it back
	 * to 4.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(final DetailOperateEvent item) {
		if(item.getModule().equals("friendsSpace")) {
			if (item.getOperateType().equals("dianzan")) {
				mDongData.get(item.getPosition()).setDZChushiState("Yes");
				mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount() + 1);
				adapter.setmData(mDongData);
				adapter.notifyDataSetChanged();
			} else if (item.getOperateType().equals("cancelDianzan")) {
				mDongData.get(item.getPosition()).setDZChushiState("No");
				mDongData.get(item.getPosition()).setDianzanCount(mDongData.get(item.getPosition()).getDianzanCount() - 1);
				adapter.setmData(mDongData);
				adapter.notifyDataSetChanged();
			} else if (item.getOperateType().equals("collection")) {
				mDongData.get(item.getPosition()).setSCChushiState("Yes");
				mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount() + 1);
				adapter.setmData(mDongData);
				adapter.notifyDataSetChanged();
			} else if (item.getOperateType().equals("cancelCollection")) {
				mDongData.get(item.getPosition()).setSCChushiState("No");
				mDongData.get(item.getPosition()).setShoucangCount(mDongData.get(item.getPosition()).getShoucangCount() - 1);
				adapter.setmData(mDongData);
				adapter.notifyDataSetChanged();
			} else if (item.getOperateType().equals("commonAdd")) {
				mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount() + 1);
				adapter.setmData(mDongData);
				adapter.notifyDataSetChanged();
			} else if (item.getOperateType().equals("commonJian")) {
				mDongData.get(item.getPosition()).setPinglunCount(mDongData.get(item.getPosition()).getPinglunCount() - 1);
				adapter.setmData(mDongData);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Sets the flag to true so that the first response goes through Handler case 1, which creates
	 * the adapter.
	 */
	public void initViews(){
		MethodUtils.isFriendsRefresh = true;
		iv_rightmenu.setOnClickListener(this);
		iv_righticon.setImageResource(R.mipmap.dbl_jihao);
		iv_backtotop.setOnClickListener(this);
		ll_leftback.setVisibility(View.VISIBLE);
		ll_leftback.setOnClickListener(this);
		iv_fatie.setOnClickListener(this);
		tv_title.setText("朋友圈");

		// Adds the footer only when the list has none yet, so calling this again does not stack a
		// second footer. Tapping the footer text reaches loadData through onClick.
		if (listview.getFooterViewsCount() == 0) {
			footerLayout = getLayoutInflater().inflate(
					R.layout.list_item_more, null);
			tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
			pb = (ProgressBar) footerLayout
					.findViewById(R.id.load_progress_bar);
			tv_more.setOnClickListener(this);
			listview.addFooterView(footerLayout);
		}


	}

	/**
	 * Registers this activity for both pull-down refresh and bottom load, and hands the list to
	 * RefreshLayout as its child view. It then starts the first request with yema 0.
	 */
	public void initSwipeRefresh(){
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadListener(this);
		mSwipeRefreshLayout.setChildView(listview);
		// 设置下拉圆圈上的颜色，蓝色、绿色、红色、黑色
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_dark,
				android.R.color.holo_red_light,
				android.R.color.black);
		initDongData(0);

	}

	/**
	 * Shows the loading overlay, then builds the URL from userid and the given yema. An empty
	 * userid is sent as "0". Without a connection it posts message 3 and hides the overlay, and no
	 * request is made. Otherwise the request runs asynchronously, and its callbacks end the
	 * overlay, refresh and loading states.
	 */
	private void initDongData(int size) {
		rl_loading.setVisibility(View.VISIBLE);
		if (userid.equals("")) {
			userid = "0";
		}
		String url = StringUtils.FRIENDSCIRCLE + "?MyuserID=" + userid  + "&yema=" + size;

		if (!NetWorkUtils.isConnected(instance)) {
			try {
				Message m = Message.obtain(h, 3);
				h.sendMessage(m);
				rl_loading.setVisibility(View.GONE);
			}catch (Exception e1){
				rl_loading.setVisibility(View.GONE);
			}
		} else {
			// On failure, stops both spinners, restores the footer text so the user can tap
			// load-more again, and shows a failure toast.
			OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					rl_loading.setVisibility(View.GONE);
					mSwipeRefreshLayout.setRefreshing(false);
					mSwipeRefreshLayout.setLoading(false);
					tv_more.setVisibility(View.VISIBLE);
					pb.setVisibility(View.GONE);
					ToastUtils.showToast(instance, "加载失败");
				}

				@Override
				public void onResponse(String response) {
					Gson gson = new Gson();
					try {
						PersonalSpaceModel personalInfoModel = gson.fromJson(response, PersonalSpaceModel.class);
						if (personalInfoModel.getStatus() == 200) {
							// Appends the page to whatever mDongData holds. After onRefresh or
							// onResume replace the list, the page lands in an empty list and so
							// starts the feed over.
							for (int i = 0; i < personalInfoModel.getItems().size(); i++) {
								mDongData.add(personalInfoModel.getItems().get(i));
							}

							news_size = mDongData.get(mDongData.size() - 1).getXxcount();
							yema += 1;

							// If the flag is true (first load, load-more or logout reload), the
							// handler does the UI work and the flag is cleared. If it is false,
							// for example after a pull-to-refresh that follows an earlier load or
							// a return from a detail screen, the existing adapter gets the list
							// directly here and the flag is set back to true.
							if (MethodUtils.isFriendsRefresh) {
								Message m = Message.obtain(h, 1);
								h.sendMessage(m);
								MethodUtils.isFriendsRefresh = false;
							} else {
								mSwipeRefreshLayout.setRefreshing(false);
								MethodUtils.isFriendsRefresh = true;
								adapter.setmData(mDongData);
								adapter.notifyDataSetChanged();
							}

						} else {
							// Any status other than 200 goes to case 2, which shows either the end
							// of the data or the empty view, depending on yema.
							Message m = Message.obtain(h, 2);
							h.sendMessage(m);

						}
						rl_loading.setVisibility(View.GONE);
					}catch (Exception e){
						rl_loading.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	/**
	 * Created on the UI thread, so handleMessage runs there. The network path posts its results
	 * here as message codes 1 to 3.
	 */
	private Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					listview.setVisibility(View.VISIBLE);
					relative_error.setVisibility(View.GONE);

					// index 0 means a first load or a reset, so a new adapter is built with the
					// current userid and listener. Otherwise this was a load-more: the existing
					// adapter is refreshed and the footer goes back from the progress bar to its
					// text.
					if(index == 0) {
						adapter = new PersonalSpaceAdapter(instance,mDongData,false,userid,listener,true);
						listview.setAdapter(adapter);

						mSwipeRefreshLayout.setRefreshing(false);
					}else{
						adapter.setmData(mDongData);
						adapter.notifyDataSetChanged();
						tv_more.setVisibility(View.VISIBLE);
						pb.setVisibility(View.GONE);
						mSwipeRefreshLayout.setLoading(false);
					}

					break;
				case 2:
					mSwipeRefreshLayout.setRefreshing(false);
					// yema is nonzero after at least one successful page. In that case a bad
					// status means no more data, so the footer shows the end text and is disabled.
					// If no page has loaded yet, the list is swapped for the empty-state image.
					if (yema != 0) {
						pb.setVisibility(View.GONE);
						tv_more.setVisibility(View.VISIBLE);
						tv_more.setText("数据已加载完毕");
						tv_more.setEnabled(false);
					} else{
						listview.setVisibility(View.GONE);
						relative_error.setVisibility(View.VISIBLE);
						iv_error.setImageResource(R.mipmap.qzkj_hmrfxian);
					}
					break;
				// Posted by initDongData when there is no network. It hides the list and shows the
				// offline image and text in the error view.
				case 3:
					mSwipeRefreshLayout.setLoading(false);
					listview.setVisibility(View.GONE);
					relative_error.setVisibility(View.VISIBLE);
					iv_error.setImageResource(R.mipmap.meiyouwang);
					tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
					break;

			}
		}
	};

	/**
	 * Row-level callbacks from PersonalSpaceAdapter. Each uses the position it receives as an
	 * index into mDongData.
	 */
	private OnCircleSpaceListener listener = new OnCircleSpaceListener() {
		@Override
		public void onDeleteClick(int position) {
			ShareModel shareModel = new ShareModel();
			if(mDongData.get(position).getVideoUrl() != null&&!mDongData.get(position).getVideoUrl().equals("")){
				ShareToInfoModel.picpath = mDongData.get(position).getVideoPicUrl();
				shareModel.setPicpath(mDongData.get(position).getVideoPicUrl());
				shareModel.setVideo(true);
			}else {
				if (mDongData.get(position).getPicitems() != null && mDongData.get(position).getPicitems().size() != 0){
					ShareToInfoModel.picpath = mDongData.get(position).getPicitems().get(0).getPath();
					shareModel.setPicpath(mDongData.get(position).getPicitems().get(0).getPath());
				}else{
					ShareToInfoModel.picpath = "";
					shareModel.setPicpath("");
				}
				shareModel.setVideo(false);
			}

			if(mDongData.get(position).getTitle() != null&&!mDongData.get(position).getTitle().equals("")){
				ShareToInfoModel.title = mDongData.get(position).getTitle();
				shareModel.setTitle(mDongData.get(position).getTitle());
			}else {
				ShareToInfoModel.title = "";
				shareModel.setTitle(mDongData.get(position).getTitle());
			}

			ShareToInfoModel.content = mDongData.get(position).getXXcontent();
			ShareToInfoModel.xxId = mDongData.get(position).getXxid()+"";

			shareModel.setUrl(mDongData.get(position).getShareUrl());
			shareModel.setContent(mDongData.get(position).getXXcontent());

			ShareToInfoModel.shareData = shareModel;
			showOperateDialog(position);
		}

		@Override
		public void onGoodClick(int position, boolean isCancel) {
			if(userid.equals("")||userid.equals("0")){
				MethodUtils.loginTip(instance );
			}else
				dianzan(position,isCancel);
		}

		@Override
		public void onImageClick(int position, int index, View view) {

		}

		@Override
		public void onVideoClick(int position) {
			// Starts the player only when the row has a non-empty video URL, and passes the
			// thumbnail along with it. Otherwise it shows a toast.
			Intent intent = new Intent(instance, VideoPlayerActivity.class);
			if(mDongData.get(position).getVideoUrl() != null&&!mDongData.get(position).getVideoUrl().equals("")) {
				intent.putExtra("videoUrl", mDongData.get(position).getVideoUrl());
				intent.putExtra("videoPicpath", mDongData.get(position).getVideoPicUrl());
				startActivity(intent);
			}else{
				ToastUtils.showToast(instance,"视频不存在");
			}
		}

		@Override
		public void onItemClick(int position) {

		}

		@Override
		public void onCommenClick(int position) {
			Intent intent = new Intent(instance,PersonalSpacePActivity.class);
			intent.putExtra("xxId",mDongData.get(position).getXxid());
			intent.putExtra("fxId",mDongData.get(position).getFxid());
			intent.putExtra("state","friendsSpace");
			intent.putExtra("position",position);
			startActivity(intent);
		}

		@Override
		public void onCircleNameClick(final int position) {
			showBottomDialog(position);
		}

		@Override
		public void onHrefClick(final int position) {
			try{
				if (mDongData.get(position).getShareModule().equals("ShareXwzxM")) {
					intent = new Intent(instance, FlyInformationDetailActivity.class);
					intent.putExtra("fly_infomation_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareShopM")) {
					intent = new Intent(instance, CompanyShopHomeActivity.class);
					intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareShopCommodity")) {
					intent = new Intent(instance, CompanyShopDetailActivity.class);
					intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareShopCommodityPintuan")) {
					intent = new Intent(instance, CompanyShopDetailActivity.class);
					intent.putExtra("sale_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
					intent.putExtra("type", "pintuan");
				} else if (mDongData.get(position).getShareModule().equals("ShareShopFxpxM")) {
					intent = new Intent(instance, CompanyTrainingDetailActivity.class);
					intent.putExtra("training_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareShopFxtyM")) {
					intent = new Intent(instance, CompanyExpeDetailActivity.class);
					intent.putExtra("tiyan_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareShopFjzlM")) {
					intent = new Intent(instance, CompanyLeasingDetailActivity.class);
					intent.putExtra("leasing_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareFxjdM")) {
					intent = new Intent(instance, FlyBaseDetailActivityNew.class);
					intent.putExtra("fly_base_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareQuanSpaceM")) {
					intent = new Intent(instance, CircleSpaceActivity.class);
					intent.putExtra("cId", mDongData.get(position).getShareObjectID());
				} else if (mDongData.get(position).getShareModule().equals("ShareUserSpaceM")) {
					intent = new Intent(instance, PersonalSpaceActivity.class);
					intent.putExtra("tauserId", mDongData.get(position).getShareObjectID());
				} else if (mDongData.get(position).getShareModule().equals("ShareCompanyDetailM")) {
					intent = new Intent(instance, FlyCompanyDetailActivity.class);
					intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareComanyQuanSpaceM")) {
					intent = new Intent(instance, CompanySpaceActivity.class);
					intent.putExtra("companyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
					intent.putExtra("companyName", mDongData.get(position).getTitle());
				} else if (mDongData.get(position).getShareModule().equals("ShareNewsFlashListM")) {
					intent = new Intent(instance, ProductNewsActivity.class);
				} else if (mDongData.get(position).getShareModule().equals("ShareNewsFlashDetailM")) {
					intent = new Intent(instance, ProductNewsDetailActivity.class);
					intent.putExtra("kxId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("PostModule")) {
					intent = new Intent(instance, PersonalSpaceDetailActivity.class);
					intent.putExtra("xxId", mDongData.get(position).getXxid());
					intent.putExtra("transfer",true);
					intent.putExtra("state","friendsSpace");
					intent.putExtra("position",position);
					// Clears the flag before the detail screen opens, so a later response takes
					// the direct adapter-update branch in initDongData.
					MethodUtils.isFriendsRefresh = false;
				} else if (mDongData.get(position).getShareModule().equals("ShareFlyMaterialM")) {
					intent = new Intent(instance, FlyDataDetailActivity.class);
					intent.putExtra("fly_id", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				} else if (mDongData.get(position).getShareModule().equals("ShareFlyService")) {
					intent = new Intent(instance, FlyServiceDetailActivity.class);
					intent.putExtra("serviceUrl", mDongData.get(position).getShareObjectID());
				} else if (mDongData.get(position).getShareModule().equals("ShareFlyServiceList")) {
					intent = new Intent(instance, FlyServiceActivity.class);
				} else if (mDongData.get(position).getShareModule().equals("ShareFlyInsurance")) {
					intent = new Intent(instance.getApplicationContext(), FlyInsuranceDetailActivity.class);
					intent.putExtra("insuranceId",mDongData.get(position).getShareObjectID());
				} else if (mDongData.get(position).getShareModule().equals("ShareFlyStrategy")) {
					intent = new Intent(instance, StrategyDetailActivity.class);
					intent.putExtra("strategyId", Integer.parseInt(mDongData.get(position).getShareObjectID()));
				}else{
					intent = new Intent(instance, FlyCircleShareActivity.class);
					intent.putExtra("title", mDongData.get(position).getTitle());
					intent.putExtra("url", mDongData.get(position).getYuanDetailUrl());
					if(mDongData.get(position).getTitle().contains("帮助手册")){
						intent.putExtra("outlink",true);
					}else{
						intent.putExtra("weblink", true);
					}
				}
				startActivity(intent);
			}catch (Exception e){

			}

		}

		@Override
		public void onHeadImageClick(int position) {
			Intent intent = new Intent(instance,PersonalSpaceActivity.class);
			intent.putExtra("tauserId", mDongData.get(position).getUser_id() + "");
			startActivity(intent);
		}

		@Override
		public void onCollectionClick(int position, boolean isCancel) {
			changeCollectionData(position, isCancel);
		}
	};

	/**
	 * Shows a full-width bottom action dialog for one row. show() comes before
	 * getWindow().setContentView so that the custom view replaces the content AlertDialog installs
	 * when it is shown. Window width is then set to the display width, and the layout to
	 * MATCH_PARENT by WRAP_CONTENT.
	 */
	public void showOperateDialog(final int positionBig) {
		final Dialog setHeadDialog = new AlertDialog.Builder(this).create();
		setHeadDialog.show();
		View mDialogView = View.inflate(getApplicationContext(),
				R.layout.item_operate_dialog, null);
		setHeadDialog.getWindow().setContentView(mDialogView);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = setHeadDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		setHeadDialog.getWindow().setAttributes(lp);
		setHeadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout layout = (RelativeLayout) mDialogView.findViewById(R.id.re_wechatqq);
		RelativeLayout re_circle = (RelativeLayout) mDialogView.findViewById(R.id.re_circle);
		LinearLayout ll_shareAll = (LinearLayout) mDialogView.findViewById(R.id.ll_shareAll);
		LinearLayout ll_totop = (LinearLayout) mDialogView.findViewById(R.id.ll_totop);
		TextView view1 = (TextView) mDialogView.findViewById(R.id.tv_totop);
		LinearLayout ll_delete = (LinearLayout) mDialogView.findViewById(R.id.ll_delete);
		LinearLayout ll_jubao = (LinearLayout) mDialogView.findViewById(R.id.ll_jubao);

		// The top and delete entries are hidden for every row. When the row's author id, turned
		// into a string, equals userid, the report entry is hidden too. Share-all is hidden when
		// YN_zhuanfa is "yes" in any letter case. An exception in these checks leaves the
		// visibility as set so far.
		ll_totop.setVisibility(View.GONE);
		ll_delete.setVisibility(View.GONE);
		try {
			if ((mDongData.get(positionBig).getUser_id() + "").equals(userid)) {
				ll_jubao.setVisibility(View.GONE);
			} else {
				ll_totop.setVisibility(View.GONE);
				ll_delete.setVisibility(View.GONE);
			}

		if (!(mDongData.get(positionBig).getYN_zhuanfa().toLowerCase()).equals("yes")){

		}else{
			ll_shareAll.setVisibility(View.GONE);
		}

		}catch (Exception e){

		}
		ll_shareAll.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Labels the prepared share data with this post's id and the "PostModule" module
				// before opening the share dialog.
				ShareToInfoModel.shareData.setId(mDongData.get(positionBig).getXxid()+"");
				ShareToInfoModel.shareData.setShareModule("PostModule");
				ShareDialog dialog = new ShareDialog(instance,ShareToInfoModel.shareData);
				dialog.show();
				setHeadDialog.dismiss();
			}
		});

		re_circle.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(userid.equals("")||userid.equals("0")){
					MethodUtils.loginTip(instance);

				}else {
					// Opens circle selection for sharing with request code 100, but only for a
					// user who is logged in.
					Intent intent = new Intent(instance, SelectCircleShareActivity.class);
					intent.putExtra("xxId", mDongData.get(positionBig).getXxid());
					intent.putExtra("share", true);
					intent.putExtra("status", "infoPageShare");
					startActivityForResult(intent, 100);
				}
				setHeadDialog.dismiss();
			}
		});

		ll_jubao.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(userid.equals("")||userid.equals("0")){
					MethodUtils.loginTip(instance);
				}else {
					Intent intent = new Intent(instance, AccusationActivity.class);
					intent.putExtra("xxId", mDongData.get(positionBig).getXxid() + "");
					startActivity(intent);
				}
				setHeadDialog.dismiss();
			}
		});
	}

	/**
	 * Sends the collect or uncollect request. fxid is left empty when YN_zhuanfa is "no", and set
	 * to the row's fxid otherwise. The response key depends on isCancel (QuxiaoSC or ShouCang). A
	 * value of 0 shows a failure toast; any other value flips the state and moves the count by
	 * one. A missing key or bad JSON only prints the stack trace.
	 */
	public void changeCollectionData(final int position, final boolean isCancel) {
		String url = StringUtils.PERSONALSPACESHOUCANG + "?userId=" + userid + "&xxid=" + mDongData.get(position).getXxid();
		if (mDongData.get(position).getYN_zhuanfa().toLowerCase().equals("no")) {
			url += "&fxid=";
		} else {
			url += "&fxid=" + mDongData.get(position).getFxid();
		}

		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				ToastUtils.showToast(instance, isCancel ? "取消收藏失败" : "收藏失败");
			}

			@Override
			public void onResponse(String response) {

				try {
					JSONObject jsonObject = new JSONObject(response);
					if (isCancel) {
						int QuxiaoSC = jsonObject.getInt("QuxiaoSC");
						if (QuxiaoSC == 0) {
							ToastUtils.showToast(instance, "取消收藏失败");
						} else {
							mDongData.get(position).setSCChushiState("No");
							mDongData.get(position).setShoucangCount(mDongData.get(position).getShoucangCount() - 1);

							adapter.setmData(mDongData);
						}
					} else {
						int ShouCang = jsonObject.getInt("ShouCang");
						if (ShouCang == 0) {
							ToastUtils.showToast(instance, "收藏失败");
						} else {
							mDongData.get(position).setSCChushiState("Yes");
							mDongData.get(position).setShoucangCount(mDongData.get(position).getShoucangCount() + 1);

							adapter.setmData(mDongData);
						}
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Shows a full-width bottom dialog that lists the row's Quanitems. Tapping an entry opens
	 * CircleSpaceActivity with that entry's qunid as a string, then closes the dialog.
	 */
	public void showBottomDialog(final int positionBig) {
		final Dialog setHeadDialog = new AlertDialog.Builder(this).create();
		setHeadDialog.show();
		View mDialogView = View.inflate(getApplicationContext(),
				R.layout.item_bottomcircle_dialog, null);
		setHeadDialog.getWindow().setContentView(mDialogView);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = setHeadDialog.getWindow()
				.getAttributes();
		lp.width = display.getWidth();
		setHeadDialog.getWindow().setAttributes(lp);
		setHeadDialog.getWindow().setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ListView lv_circle = (ListView) mDialogView.findViewById(R.id.lv_circle);
		 lv_circle.setAdapter(new SelectCirclePopitemAdapter(instance,mDongData.get(positionBig).getQuanitems(),userid));
		lv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(instance,CircleSpaceActivity.class);
				intent.putExtra("cId",mDongData.get(positionBig).getQuanitems().get(position).getQunid()+"");
				startActivity(intent);
				setHeadDialog.dismiss();
			}
		});
	}

	/**
	 * 点赞
	 *
	 * @param position
	 *            列表中的位置
	 * @param isCancel
	 *            是否取消点赞
	 */
	private void dianzan(final int position, final boolean isCancel) {
		// fxid is added only when it is nonzero. Network errors and a response value of 0 both
		// leave the row unchanged without any message. A nonzero DianZan or QuxiaoDz flips the
		// state and changes the like count by one.
		String url = StringUtils.PERSONALSPACEDIANZAN + "?userId=" + userid + "&xxid=" + mDongData.get(position).getXxid();
		if (mDongData.get(position).getFxid() != 0) {
			url += "&fxid=" + mDongData.get(position).getFxid();
		}


		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (isCancel) {
						int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
						if (QuxiaoDz == 0) {

						} else {
							mDongData.get(position).setDZChushiState("No");
							mDongData.get(position).setDianzanCount(mDongData.get(position).getDianzanCount() - 1);

							adapter.setmData(mDongData);
						}
					} else {
						int DianZan = jsonObject.getInt("DianZan");
						if (DianZan == 0) {

						} else {
							mDongData.get(position).setDZChushiState("Yes");
							mDongData.get(position).setDianzanCount(mDongData.get(position).getDianzanCount() + 1);

							adapter.setmData(mDongData);
						}
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Wires up the list's scroll and item-click listeners. The scroll listener shows or hides the
	 * back-to-top button.
	 */
	public void setListener(){
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					// 当不滚动时
					case SCROLL_STATE_IDLE:
						// 判断是否滚动到底部
						scrollFlag = false;
						if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
							iv_backtotop.setVisibility(View.VISIBLE);
						}
						if (listview.getFirstVisiblePosition() == 0) {
							iv_backtotop.setVisibility(View.GONE);
						}
						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						scrollFlag = true;
						break;
					case SCROLL_STATE_FLING:
						scrollFlag = false;
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Works only during a touch drag, and only once the measured visible height
				// reaches the window height. Moving from first item 3 to 5 shows the button,
				// moving from 5 to 4 hides it, and an unchanged value returns without updating
				// lastVisibleItemPosition.
				if (scrollFlag) {
					// 得到当前屏幕可见总距离
					int height = DensityUtils.getScreenViewBottomHeight(listview);
					if (height >= DensityUtils.getWindowHeight(instance)) {
						// 向下滚动时显示返回顶部按钮，向上滚动时隐藏
						if (firstVisibleItem > lastVisibleItemPosition) {
							iv_backtotop.setVisibility(View.VISIBLE);
						} else if (firstVisibleItem < lastVisibleItemPosition) {
							iv_backtotop.setVisibility(View.GONE);
						} else {
							return;
						}
						lastVisibleItemPosition = firstVisibleItem;
					}
				}
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions at or past mDongData.size() belong to the footer and are ignored. Rows
				// open the detail screen with state "friendsSpace". The flag is cleared so that
				// the next refresh's response updates the adapter directly.
				if (position < mDongData.size()) {
					Intent intent = new Intent(instance, PersonalSpaceDetailActivity.class);
					int xxId = mDongData.get(position).getXxid();
					intent.putExtra("xxId", xxId);
					intent.putExtra("fxId",mDongData.get(position).getFxid());
					intent.putExtra("state","friendsSpace");
					intent.putExtra("position", position);
					startActivity(intent);
					MethodUtils.isFriendsRefresh = false;
				}
			}
		});

	}

	/**
	 * Acts only after a logout has set MethodUtils.ISLOGOUT. In that case it re-reads userid,
	 * empties the data, resets index and yema to 0, and loads the first page again. Because index
	 * is 0, Handler case 1 then builds a new adapter with the new userid.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(MethodUtils.ISLOGOUT){
			MethodUtils.ISLOGOUT = false;
			MethodUtils.isFriendsRefresh = true;
			if(MethodUtils.isFriendsRefresh) {
				mDongData = new ArrayList<PersonalSpaceModel.ItemsBean>();
				userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
				listview.smoothScrollToPosition(0);
				index = 0;
				yema = 0;
				mSwipeRefreshLayout.setRefreshing(false);
				MethodUtils.ISLOGOUT = false;
				initDongData(0);
			}
		}

	}

	/**
	 * Unregisters from EventBus, pairing with the register call in onCreate, so that events stop
	 * reaching this instance once it is destroyed.
	 */
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_leftback:
				finish();
				break;
			case R.id.iv_rightmenu:
				MorePopWindow popWindow = new MorePopWindow(instance,userid);
				popWindow.showPopupWindow(iv_rightmenu);
				break;
			case R.id.iv_backtotop:
				listview.smoothScrollToPosition(0);
				break;
			case R.id.iv_fatie:
				// Posting requires login. A logged-in user is handed to MethodUtils.checkStatus.
				if(userid.equals("")||userid.equals("0")){
					MethodUtils.loginTip(instance);
				}else{
					MethodUtils.checkStatus(instance,userid);
				}

				break;
			case R.id.text_more:
				loadData();
				break;
			default:
				break;
		}
	}

	/**
	 * Sets the flag and raises index so the response goes through Handler case 1 and updates the
	 * existing adapter. If news_size equals the loaded count (for example 25 and 25), the footer
	 * shows the end text and is disabled, and no request is sent. Otherwise it requests the page
	 * given by yema while the progress bar shows.
	 */
	private void loadData(){
		MethodUtils.isFriendsRefresh = true;
		index += 10;
		if (news_size == mDongData.size()) {
			tv_more.setText("数据已加载完毕");
			tv_more.setEnabled(false);
		} else
		{
			tv_more.setVisibility(View.GONE);
			pb.setVisibility(View.VISIBLE);
			initDongData(yema);
		}
	}

	@Override
	public void onRefresh() {
		index = 0;
		yema = 0;
		tv_more.setEnabled(true);
		tv_more.setText("加载更多");
		mDongData = new ArrayList<PersonalSpaceModel.ItemsBean>();
		initDongData(0);
		tv_more.setVisibility(View.VISIBLE);
		pb.setVisibility(View.GONE);
		mSwipeRefreshLayout.setLoading(false);
	}

	@Override
	public void onLoad() {
		loadData();
	}
}
