package com.example.admin.flycenterpro.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.adapter.PendingThingsAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.eventbus.PendingThingsModel;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the pending items for the stored user. Tapping a row opens that item's circle space, and
 * the row buttons act on the item. A pull-to-refresh or a finished agree/refuse queries the list
 * again.
 */
public class PendingThingsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
/**
 * Holds the most recently created instance and is used as the Context for preferences, intents,
 * toasts and the adapter.
 */
public	static PendingThingsActivity instance=null;
	@Bind(R.id.swipe_refresh_widget)
	RefreshLayout mSwipeRefreshLayout;
	@Bind(R.id.lv_pending)
	ListView listview;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.iv_leftback)
	LinearLayout ll_leftback;

	@Bind(R.id.iv_rightmenu)
	RelativeLayout iv_rightmenu;
	@Bind(R.id.relative_error)
	RelativeLayout relative_error;
	@Bind(R.id.iv_error)
	ImageView iv_error;
	@Bind(R.id.tv_error)
	TextView tv_error;

	@Bind(R.id.iv_backtotop)
	ImageView iv_backtotop;

	@Bind(R.id.rl_loading)
	RelativeLayout rl_loading;


	String userid;
	PendingThingsAdapter adapter;
	Intent intent;
	List<PendingThingsModel.ItemsBean> lists;
	/**
	 * Only the first query shows the full-screen loading view; later ones rely on the refresh
	 * spinner.
	 */
	boolean isFirstCome=true;
	private  boolean scrollFlag = false;  //listview 滚动标志
	/**
	 * First visible row at the previous drag event, compared in onScroll to tell the scroll
	 * direction.
	 */
	private int lastVisibleItemPosition = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pending_things);
		// Added to the app-wide activity stack here and removed again on the back arrow and in
		// onBackPressed.
		MyApplication.activityStack.add(this);
		instance=this;
		// Must run after setContentView and before initView, since everything after this uses the
		// bound views.
		ButterKnife.bind(this);

		initView();
		// This also fires the first query, so initView must already have read userid.
		initSwipeRefresh();
		setListener();
	}

	private void initView() {
		// Falls back to "0" when no user id is stored; the query is still sent with it.
		userid=SharePreferenceUtils.getParam(instance,"userid","0").toString();
		lists=new ArrayList<>();
		tv_title.setText("待处理事项");
		ll_leftback.setOnClickListener(this);
		iv_backtotop.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_leftback:
				finish();
				MyApplication.activityStack.remove(this);
				break;

			case R.id.iv_backtotop:
				listview.smoothScrollToPosition(0);

				break;


		}

	}

	public void setListener(){

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://停止滚动
						scrollFlag = false;
						// The top check runs after this one, so when the whole list fits on screen
						// the button ends up hidden.
						if(listview.getLastVisiblePosition() == (listview.getCount() - 1)) {//到达最底部
							iv_backtotop.setVisibility(View.VISIBLE);
						}
						if(listview.getFirstVisiblePosition() == 0){//到达最顶部
							iv_backtotop.setVisibility(View.GONE);
						}
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //手指拖动滚动
						scrollFlag = true;
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING://惯性滚动
						scrollFlag = false;
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Reacts only while a finger drags and the list bottom reaches the window height.
				// A larger first row shows the button and a smaller one hides it; an unchanged row
				// returns without storing.
				if(scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)){
					if(firstVisibleItem > lastVisibleItemPosition){
						iv_backtotop.setVisibility(View.VISIBLE);
					}else if(firstVisibleItem < lastVisibleItemPosition){
						iv_backtotop.setVisibility(View.GONE);
					}else{
						return;
					}
					lastVisibleItemPosition = firstVisibleItem;
				}

			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(position>=lists.size()) return;
				intent=new Intent(instance, CircleSpaceActivity.class);
				intent.putExtra("cId",""+lists.get(position).getGroupID());
				startActivity(intent);
			}
		});
	}

	public void initSwipeRefresh() {
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setChildView(listview);
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_dark,
				android.R.color.holo_red_light,
				android.R.color.black);
		// Initial load of the list.
		queryFlyBaseInfo();

	}

	//根据用户id查看
	public void queryFlyBaseInfo()
	{
		if(isFirstCome) {
			rl_loading.setVisibility(View.VISIBLE);
			isFirstCome=false;
		}
		String url = StringUtils.PENDINGTHINGS + "?userID=" + userid;
		// When offline, show the no-network panel and stop both spinners; no request is sent.
		if (!NetWorkUtils.isConnected(getApplicationContext())) {
			listview.setVisibility(View.GONE);
			relative_error.setVisibility(View.VISIBLE);
			iv_error.setImageResource(R.mipmap.meiyouwang);
			tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
			mSwipeRefreshLayout.setRefreshing(false);
			rl_loading.setVisibility(View.GONE);
		}
		else {
			OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {


				@Override
				public void onError(Request request, Exception e) {

					Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_LONG).show();
					mSwipeRefreshLayout.setRefreshing(false);
					rl_loading.setVisibility(View.GONE);

				}

				@Override
				public void onResponse(String response) {
					Gson gson = new Gson();
					PendingThingsModel flyinfoList = gson
							.fromJson(response, PendingThingsModel.class);
					// Any status other than 200 shows the error panel instead of the list.
					if (flyinfoList.getStatus() == 200) {
						try {
							lists = flyinfoList.getItems();
							// An empty list shows the error panel; a null items list throws and
							// lands in the catch below.
							if (lists.size() <= 0) {
								listview.setVisibility(View.GONE);
								relative_error.setVisibility(View.VISIBLE);
							}
							else {
								listview.setVisibility(View.VISIBLE);
								relative_error.setVisibility(View.GONE);
								// After an agree or refuse, the existing adapter gets the new
								// list. Otherwise a new adapter replaces the old one, as on first
								// load and refresh.
								if(isReturn)
								{
									adapter.setList(lists);
									adapter.notifyDataSetChanged();
									isReturn=false;
								}
								else {
									adapter = new PendingThingsAdapter(instance,lists,listener);
									listview.setAdapter(adapter);
								}
							}
							mSwipeRefreshLayout.setRefreshing(false);
						} catch (Exception e) {
							listview.setVisibility(View.GONE);
							relative_error.setVisibility(View.VISIBLE);
							mSwipeRefreshLayout.setRefreshing(false);
						}
					}

					else
					{
						listview.setVisibility(View.GONE);
						relative_error.setVisibility(View.VISIBLE);
						mSwipeRefreshLayout.setRefreshing(false);
					}
					// The loading view is hidden on every response path, success or not.
					rl_loading.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * True between a successful agree/refuse and the next response, so that reload updates the
	 * existing adapter.
	 */
	boolean  isReturn=false;
	//item 中2个按钮被点击    1代表同意 2代表拒绝   3个人申请加圈  4代表同意加好友
	private OnPendingClickListener listener=new OnPendingClickListener() {
		@Override
		public void onItemOneClick(int position, int type) {
			if(position>=lists.size()) return;
			// Types other than 1, 3 and 4 do nothing here; refusal goes through onItemTwoClick.
			if(type==1)
			{
				//同意成为圈主
				agreeToCircle(""+lists.get(position).getMsgid());
			}
			else if(type==3)
			{
				//个人申请加圈
				intent=new Intent(instance,CircleApplyToActivity.class);
				intent.putExtra("status",1);
				intent.putExtra("groupId",""+lists.get(position).getGroupID());
				startActivity(intent);
			}
			else if(type==4)
			{
				//同意接受好友申请
				//跳转到详细个人信息页
				intent=new Intent(instance, PersonalSpaceActivity.class);
			intent.putExtra("tauserId",""+lists.get(position).getUserid());
				startActivity(intent);
			}

		}

		@Override
		public void onItemTwoClick(int position) {
			if(position>=lists.size()) return;
			//拒绝原因
			intent=new Intent(instance,RefuseReasonActivity.class);
	        intent.putExtra("messageId",""+lists.get(position).getMsgid());
			// Request code 100 is matched in onActivityResult. RefuseReasonActivity returns
			// RESULT_OK only after the server answers status 200.
			startActivityForResult(intent,100);

		}
	};

	private void agreeToCircle(String messageId) {
		// Same endpoint as refusal, with type=Tongyi and an empty reasonText.
		String url = StringUtils.AGREEORREFUCE + "?msgid="+messageId+"&userID="+userid+"&type=Tongyi&reasonText=";
		OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>(){

			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(String response) {
				JSONObject object = null;
				try {
					object = new JSONObject(response);
					int status=object.getInt("status");
					if(status==200)
					{
						ToastUtils.showToast(instance,"已处理");
						// Set before the reload so its response updates the current adapter.
						isReturn=true;
						queryFlyBaseInfo();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				}

		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful refusal triggers a reload; a cancelled reason screen leaves the list
		// as is.
		if(resultCode==RESULT_OK&&requestCode==100)
		{
			isReturn=true;
			queryFlyBaseInfo();
		}
	}

	@Override
	public void onRefresh() {
		lists=new ArrayList<>();
		// isReturn is false here, so the response builds a fresh adapter.
		queryFlyBaseInfo();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MyApplication.activityStack.remove(this);
	}
}
