/*
 * Lists the circles and groups the current user has joined, filters them by name, and opens a
 * circle page or a group conversation when a row is tapped. initView reads the user id, binds
 * views and calls initViews, whose queryFlyBaseInfo turns the server's two lists into one list of
 * MyCircleJoinModel.ItemsBean. It reports the outcome to the handler h as message 1, 2 or 3, and
 * the handler switches between the list and the error view. While searchList is non-null, it is
 * what the adapter shows and what the click listener reads positions from.
 */
package com.example.admin.flycenterpro.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.adapter.letteradapter.GetCircleJoinAdapter;
import com.example.admin.flycenterpro.model.MyCircleChooseModel;
import com.example.admin.flycenterpro.model.MyCircleJoinModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetCircleJoinFragment extends BaseFragment implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
		RefreshLayout.OnLoadListener {
	private boolean scrollFlag = false; // 标记是否滑动
	private int lastVisibleItemPosition = 0;// 标记上次滑动位置
	private GetCircleJoinAdapter adapter;
	private ProgressBar pb;
	@Bind(R.id.flyzixunListview)
	ListView listview;
	@Bind(R.id.relative_error)
	RelativeLayout relative_error;
	@Bind(R.id.iv_error)
	ImageView iv_error;
	@Bind(R.id.tv_error)
	TextView tv_error;
    @Bind(R.id.iv_backtotop)
	ImageView iv_backtotop;
    @Bind(R.id.tv_jump)
    TextView tv_jump;

	private TextView tv_more;
	/**
	 * Combined circle and group rows. queryFlyBaseInfo replaces this with a new list before each
	 * request, and the callback fills that new list.
	 */
	private List<MyCircleJoinModel.ItemsBean> lists = new ArrayList<MyCircleJoinModel.ItemsBean>();
	String userid;
	public static boolean isFirstCome = true;
	String type;
	/**
	 * Paging offset: at 0, a case-1 message builds a fresh adapter; any other value only refreshes
	 * the existing one.
	 */
	int index = 0;
	/**
	 * Compared with lists.size() in loadData to decide whether everything has been loaded.
	 */
	int news_size = 0;
	int yema = 0;

	@Override
	public void initData() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	/**
	 * 刷新Adapter
	 */
	public void refreshAdapter() {
		// Clearing searchList makes the click handler index into lists again, matching the full
		// list now shown.
		adapter = new GetCircleJoinAdapter(context.getApplicationContext(), lists);
		searchList = null;
		listview.setAdapter(adapter);
	}

	/**
	 * 初始化View
	 */
	public void initViews() {
		queryFlyBaseInfo();
        tv_jump.setVisibility(View.GONE);
        iv_backtotop.setOnClickListener(this);
    }
	/**
	 * Created without a Looper, this handler runs on the thread that created the fragment, so view
	 * changes triggered by network callbacks are applied there. Codes: 1 means data arrived, 2
	 * means a non-200 status, 3 means no network or a failure.
	 */
	private Handler h = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				/**
				 * ListView数据非空
				 */
				case 1:
					listview.setVisibility(View.VISIBLE);
					relative_error.setVisibility(View.GONE);
					// At index 0 the adapter is rebuilt around the current lists object, which
					// queryFlyBaseInfo may just have replaced. A later page only needs
					// notifyDataSetChanged.
					if (index == 0) {
						adapter = new GetCircleJoinAdapter(context.getApplicationContext(), lists);
						searchList = null;
						// 设置Adapter
						listview.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
						tv_more.setVisibility(View.VISIBLE);
						pb.setVisibility(View.GONE);
					}
					break;
				/**
				 * ListView数据空
				 */
				case 2:
					listview.setVisibility(View.GONE);
					relative_error.setVisibility(View.VISIBLE);
					iv_error.setImageResource(R.mipmap.txl_biaoqing);
					iv_error.setImageResource(R.mipmap.txl_biaoqing);
					tv_error.setText("你还没有加入圈子和群组~");
					break;
				/**
				 * 网络错误
				 */
				case 3:
					listview.setVisibility(View.GONE);
					relative_error.setVisibility(View.VISIBLE);
					iv_error.setImageResource(R.mipmap.meiyouwang);
					tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
					break;
				default:
					break;
			}
		}

	};

	/**
	 * Rebuilds searchList from every item in lists whose name contains searchText, and shows it
	 * through a new adapter.
	 */
	public void search(String searchText) {
		searchList = new ArrayList<MyCircleJoinModel.ItemsBean>();
		// 按字面文本匹配，不区分大小写
		Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);

		// Pattern.quote makes every character literal, so "a.b" matches only that exact text.
		// find() accepts any substring, so "air" matches "Air Club". An empty searchText matches
		// every name.
		for (int i = 0; i < lists.size(); i++) {
			Matcher matcher = pattern.matcher(lists.get(i).getName());
			if (matcher.find() || matcher.matches()) {
				searchList.add(lists.get(i));
			}

		}

		adapter = new GetCircleJoinAdapter(context, searchList);
		listview.setAdapter(adapter);
	}

	/**
	 * Null means the full list is shown; non-null is the filtered list the adapter is currently
	 * showing.
	 */
	List<MyCircleJoinModel.ItemsBean> searchList;

	/**
	 * 获取后台数据
	 */
	public void queryFlyBaseInfo() {
		lists = new ArrayList<MyCircleJoinModel.ItemsBean>();
		String url = StringUtils.GETCIRCLEQUNCHOOSE  + "?userId=" + userid;
		/**
		 *
		 * 当网络异常时
		 */
		if (!NetWorkUtils.isConnected(context)) {
			// Without a connection, no request is made and the network-error view is shown at
			// once.
			Message m = Message.obtain(h, 3);
			h.sendMessage(m);
		}
		/**
		 * 正常请求数据
		 */
		else {
			OkHttpClientManager.getAsyn(url,
					new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							h.sendMessage(Message.obtain(h, 3));
						}

						@Override
						public void onResponse(String response) {
							Gson gson = new Gson();
							// Any exception while parsing or building the list shows the error view.
							try {
								MyCircleChooseModel friendList = gson.fromJson(
										response, MyCircleChooseModel.class);
								// Any status other than 200 shows the empty-state view, not the
								// network-error view.
								if (friendList.getStatus() == 200) {


									// Circles are added before groups, each tagged through
									// name_pinyin as "quan" or "qun". Two circles and one group
									// give rows quan, quan, qun.
									List<MyCircleChooseModel.QuanItemsBean> quanListx = friendList.getQuanItems();
									List<MyCircleChooseModel.QunItemsBean> qunListx = friendList.getQunItems();

									//我加入的圈数据
									if(quanListx!=null) {
										for(int i = 0;i<quanListx.size();i++) {
											MyCircleJoinModel.ItemsBean itemsBean = new MyCircleJoinModel.ItemsBean();
											itemsBean.setId(quanListx.get(i).getId());
											itemsBean.setName(quanListx.get(i).getName());
											itemsBean.setPicpath(quanListx.get(i).getPicpath());
											itemsBean.setName_pinyin("quan");
											lists.add(itemsBean);

										}

									}
									if(qunListx!=null) {
										for(int i = 0;i<qunListx.size();i++) {
											MyCircleJoinModel.ItemsBean itemsBean = new MyCircleJoinModel.ItemsBean();
											itemsBean.setId(qunListx.get(i).getId());
											itemsBean.setName(qunListx.get(i).getName());
											itemsBean.setPicpath(qunListx.get(i).getPicpath());
											itemsBean.setName_pinyin("qun");
											lists.add(itemsBean);

										}

									}

									// Sent even when both lists are null or empty; the list view
									// is then shown with no rows.
									Message m = Message.obtain(h, 1);
									h.sendMessage(m);
								} else {

									Message m = Message.obtain(h, 2);
									h.sendMessage(m);
								}

							} catch (Exception e) {
								h.sendMessage(Message.obtain(h, 3));
							}
						}
					});
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_circlegroup_join, null);
		}
		// Read on every initView. A missing value becomes "0", which is then sent as userId.
		userid = SharePreferenceUtils.getParam(context, "userid", "0")
				.toString();
		// Binding must come before initViews and setListener, which use tv_jump, iv_backtotop and
		// listview.
		ButterKnife.bind(this, view);
		initViews();
		setListener();
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_backtotop:
			listview.smoothScrollToPosition(0);
			break;
		case R.id.text_more:
			loadData();

			break;
		default:
			break;
		}

	}

	/*
	 * 获取更多数据
	 */

	private void loadData() {
		// Each call moves the offset by 10, for example 0 to 10 to 20, so the next case-1 message
		// takes the notify branch. When news_size equals the list size, the footer reports that
		// all data is loaded and is disabled; otherwise it is replaced by the progress bar.
		index = index + 10;
		if (news_size == lists.size()) {
			tv_more.setText("数据已加载完毕");
			tv_more.setEnabled(false);
		} else {
			// 更新
			tv_more.setVisibility(View.GONE);
			pb.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		// Resets both counters and the footer so the next case-1 message rebuilds the adapter as a
		// first page.
		index = 0;
		yema = 0;
		tv_more.setEnabled(true);
		tv_more.setText("加载更多");
		lists = new ArrayList<MyCircleJoinModel.ItemsBean>();
		tv_more.setVisibility(View.VISIBLE);
		pb.setVisibility(View.GONE);
	}

	@Override
	public void onLoad() {
		loadData();
	}

	/**
	 * item点击事件
	 */
	private void setListener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any exception while opening the target is caught and ignored, so the tap then
				// has no effect.
				try {
					// Positions refer to the visible list, so the filtered list is used while a
					// search is active.
					List<MyCircleJoinModel.ItemsBean> shown = searchList != null ? searchList : lists;
					// For "add" or "establish", compared case-insensitively, the circle page opens
					// with the id as the string extra "cId". Any other type opens a RongIM group
					// conversation using the item's id and name.
					if (type.toLowerCase().equals("add")
							|| type.toLowerCase().equals("establish")) {
						Intent intent = new Intent(context,
								CircleSpaceActivity.class);
						intent.putExtra("cId",
								shown.get(position).getId()+"");
						MethodUtils.isfirstCome=false;
						startActivity(intent);
					} else {
						MethodUtils.isfirstCome=false;
						// 启动会话界面
						RongIM.getInstance().startConversation(
								context,
								Conversation.ConversationType.GROUP,
								shown.get(position).getId() + "",
								shown.get(position).getName());
					}


				} catch (Exception e) {
				}
			}
		});
	}
}
