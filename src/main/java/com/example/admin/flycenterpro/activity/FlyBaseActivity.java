/*
 * Shows a pageable list of flying bases with a banner header, a region and type filter bar,
 * pull-to-refresh and a load-more footer. Each list load goes through queryFlyBaseInfo. It builds
 * the request from the shared static DataUtils filter fields, appends the rows to lists and posts
 * a code to the handler h: 1 shows data, 2 shows an empty or finished state, and 3 shows the
 * no-network page. The paging state (index, yema, news_size and lists) is shared by every path.
 * Refresh, filter changes and a return from search reset it and ask for page 0, while load-more
 * asks for page yema. Replacing lists with a new object makes replies to older requests discard
 * themselves.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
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
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.adapter.MyFlyBaseAdapter;
import com.example.admin.flycenterpro.model.Address;
import com.example.admin.flycenterpro.model.FlyBaseClubFilterData;
import com.example.admin.flycenterpro.model.FlyBaseModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.model.data.FlyCompanyModelUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.DeviceUtil;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.filterview.FlyCompanyFilterView;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the title buttons and the footer, and as the refresh and load
 * listener of the RefreshLayout that wraps the list.
 */
public class FlyBaseActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Points at the most recently created instance until that instance is destroyed. Toasts,
     * intents and the browser jump here use the activity itself as their Context.
     */
    public static FlyBaseActivity instance = null;

	@Bind(R.id.fv_top_filter)
	FlyCompanyFilterView fvTopFilter;
	@Bind(R.id.swipe_refresh_widget)
	com.example.admin.flycenterpro.view.RefreshLayout mSwipeRefreshLayout;
	@Bind(R.id.flybaseListview) ListView listview;
	/** 搜索结果 */
	@Bind(R.id.tv_searchResult) TextView tv_searchResult;
	@Bind(R.id.iv_righticon) ImageView iv_righticon;
	@Bind(R.id.iv_clear) ImageView iv_clear;
	@Bind(R.id.tv_title) TextView tv_title;
	@Bind(R.id.iv_leftback) LinearLayout ll_leftback;
	@Bind(R.id.ll_searchResult) LinearLayout ll_searchResult;
	@Bind(R.id.iv_rightmenu) RelativeLayout iv_rightmenu;
	@Bind(R.id.relative_error) RelativeLayout relative_error;
	@Bind(R.id.iv_error) ImageView iv_error;
	@Bind(R.id.tv_error) TextView tv_error;
	@Bind(R.id.iv_backtotop) ImageView iv_backtotop;
	/**
	 * Built anew for each first page and reused for later pages.
	 */
	private MyFlyBaseAdapter adapter;
	/**
	 * Rows on screen. The banner header takes list position 0, so list position p shows
	 * lists.get(p - 1). The object's identity also tags in-flight requests.
	 */
	private List<FlyBaseModel.ItemsBean> lists;
	View footerLayout;
	private TextView tv_more;
	private ImageView image_end;
	private ProgressBar pb;
    Context mContext;
    Activity mActivity;
    private int mScreenHeight;
	/**
	 * Makes only the first query show the rl_loading overlay.
	 */
	boolean isFirstCome = true;// 是否第一次进来
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
	Banner banner_viewpager;
	/**
	 * 0 makes the next message 1 build a new adapter; loadData adds 10 per load-more, so any later
	 * page takes the reuse branch.
	 */
	int index = 0;
	/**
	 * Total row count reported by the server, taken from the last row received; loadData compares
	 * it with lists.size() to decide whether pages remain.
	 */
	int news_size = 0;
	/**
	 * Page number for the next request: 0 before any page arrives, then incremented after each
	 * non-empty page.
	 */
	int yema = 0;
    /**
     * Height of the title bar in dp, also used as the top offset when the filter bar is scrolled
     * under the title.
     */
    private int titleViewHeight = 50;
    private int filterViewTopSpace;
    private int filterPosition = -1;
    private int adViewHeight = 180;
    private int adViewTopSpace;
    /**
     * List position scrolled to the top when a filter tab opens.
     */
    private int filterViewPosition = 4;
	@Bind(R.id.rl_loading) RelativeLayout rl_loading;
    /**
     * Read from the launching intent (0 when absent) and sent as companyid with every list
     * request.
     */
    private int companyId;
	
	/**
	 * Bound to the looper of the thread that constructs the activity, so the view changes below
	 * run there. Each case ends by hiding rl_loading, except the early return in case 2.
	 */
	private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    fvTopFilter.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // First page: a fresh adapter replaces any old one. The footer offers
                    // load-more only when the total exceeds one page of 10; for example news_size
                    // 25 shows tv_more, while 8 shows image_end.
                    if (index == 0) {
                        adapter = new MyFlyBaseAdapter(getApplicationContext(), lists);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(FlyBaseActivity.this, "共" + news_size + "条");
                        if (news_size > 10) {
                            tv_more.setVisibility(View.VISIBLE);
                            image_end.setVisibility(View.GONE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later page: the same adapter receives the grown list, and both the
                        // footer spinner and the layout's loading state stop.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        image_end.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // A failure after at least one page is treated as no more data: the footer
                    // shows its finished text and is disabled.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                        return;
                    } else {
                        // A failure on the first page shows the error panel. With a search term,
                        // the result line shows that term followed by the current row count.
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        if (!DataUtils.searchResult.equals("")) {
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(DataUtils.searchResult + lists.size() + "条");
                        } else {
                            listview.setVisibility(View.GONE);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case 3:
                    // No network: both the filter bar and the list are hidden behind the network
                    // error image and text.
                    fvTopFilter.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
            rl_loading.setVisibility(View.GONE);
        }
    };
    /** 筛选的区域实体类 */
    FlyBaseClubFilterData filterData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_base);
        instance = this;
        // bind must follow setContentView so that the ids exist. initView must run before
        // initSwipeRefresh, because initSwipeRefresh already sends the first query, which uses
        // lists, the footer views and the cleared DataUtils fields.
        ButterKnife.bind(this);
        initView();
        initSwipeRefresh();
        initSpinnerView();
        setListener();
	}

	public void initView() {
		tv_title.setText("飞行基地");
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_righticon.setImageResource(R.mipmap.icon_soushuo);
        companyId = getIntent().getIntExtra("companyId", 0);
        iv_rightmenu.setOnClickListener(this);
		iv_backtotop.setOnClickListener(this);
		ll_leftback.setOnClickListener(this);
		// Inflated without a parent. It is added as a footer, so it sits after the last row at
		// position lists.size() + 1.
		footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
		tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
		image_end = (ImageView) footerLayout.findViewById(R.id.image_end);
		pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
		tv_more.setOnClickListener(this);
		listview.addFooterView(footerLayout);
		// The header is added before the first query, which fixes position 0 as the banner for the
		// click mapping.
		setListView_HeadView();
		lists = new ArrayList<>();
        // These DataUtils fields are static and shared, so they are cleared here; search text and
        // filters left over from an earlier screen would otherwise go into the first query.
        DataUtils.searchResult = "";
		DataUtils.provinceName = "";
		DataUtils.jixingId = "";
	}
    public void initSpinnerView(){
        mContext = this;
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(FlyBaseActivity.this);
        // Builds the filter choices from the domestic and foreign address lists and hands them to
        // the filter bar.
        filterData = new FlyBaseClubFilterData();
        filterData.setAddressChinaList(FlyCompanyModelUtil.getAddressChinaData());
        filterData.setAddressForeignList(FlyCompanyModelUtil.getAddressForeignData());
        fvTopFilter.setFilterData(mActivity, filterData);

    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears instance only when no newer activity has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

	public void setListView_HeadView() {
		// Guard that keeps the banner header from being added twice.
		if (listview.getHeaderViewsCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.headviewbanner_layout, null);
            banner_viewpager = (Banner) headerView.findViewById(R.id.banner_viewpager);
            // The banner request runs asynchronously while the header is added at once. An error
            // or a non-200 status leaves the banner without images, and a parse exception is
            // caught and printed.
            OkHttpClientManager.getAsyn(StringUtils.PUSHBANNER + "?type=jidi", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        HomeBannersModel bannersModel = gson.fromJson(response, HomeBannersModel.class);
                        if (bannersModel.getStatus() == 200) {
                            initGGViewPager1(bannersModel.getItems());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            listview.addHeaderView(headerView);
        }
	}

	public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
		List<String> imageUrlLists1 = new ArrayList<String>();
		if (foodInfo != null) {
			for (int i = 0; i < foodInfo.size(); i++) {
				// One image URL per item in order, so a banner position is also an index into
				// foodInfo; a null list gives an empty banner.
				imageUrlLists1.add(foodInfo.get(i).getAppggw_pic());
			}
		}
		banner_viewpager.setImages(imageUrlLists1);
		banner_viewpager.setBannerStyle(1);
		banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());// 设置加载图片
		banner_viewpager.setBannerAnimation(Transformer.Default);
		banner_viewpager.isAutoPlay(true);
		// Auto-play moves to the next image every 3000 ms.
		banner_viewpager.setDelayTime(3000);
		banner_viewpager.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// An empty push type ignores the click. The literal goods-push type opens the shop
				// detail with the goods id as sale_id. Any other type opens the item's tsurl in a
				// browser when it is non-empty.
				if (!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
					if (foodInfo.get(position).getTsfs().equals("商品推送")) {
						int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
						Intent intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
						intent.putExtra("sale_id", fly_id);
						// The group-buy goods class adds type "pintuan" to the same intent.
						if (foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")) {
							intent.putExtra("type", "pintuan");
						}
						startActivity(intent);
					} else {
						if (!foodInfo.get(position).getTsurl().equals(""))
							MethodUtils.jumpBrowser(FlyBaseActivity.this, foodInfo.get(position).getTsurl());
					}
				}
			}
		});
		banner_viewpager.start();
	}

	/**
	 * 设置监听
	 * */
	public void setListener() {
        // Reports a visit to this column with a device pseudo-id; both the response and any error
        // are ignored.
        String url = DeviceUtil.getUniquePsuedoID();
        url = StringUtils.FLYCENTERTONGJI + "?ipaddress="+url+"&lanmo=Fxjd&to_type=Android"   ;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Only a finger drag arms the direction tracking in onScroll; a fling or idle
                    // state disarms it.
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When idle, reaching the last position (the footer) shows the back-to-top
                        // button and reaching the top hides it. When all rows fit on screen both
                        // tests hold, and the later hide wins.
                        if (listview.getLastVisiblePosition() == listview.getCount() - 1) {// 判断滚动到最底部
                            iv_backtotop.setVisibility(View.VISIBLE);//返回顶部按钮显示
                        }
                        if (listview.getFirstVisiblePosition() == 0) {// 判断滚动到顶部
                            iv_backtotop.setVisibility(View.GONE);//返回顶部按钮隐藏
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs only during a drag while the list's bottom reaches the window height.
                // Moving down shows the button and moving up hides it; for example, a first
                // visible item going from 3 to 5 shows it. An unchanged first item returns without
                // updating lastVisibleItemPosition.
                if (scrollFlag && DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(FlyBaseActivity.this)) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        //向下滑动
                        iv_backtotop.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        //向上滑动
                        iv_backtotop.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the header at 0 and the footer at lists.size() + 1. With 10 rows,
                // positions 1 to 10 open the details of lists.get(0) to lists.get(9).
                if (position != 0) {
                    if (position <= lists.size()) {
                        Intent intent = new Intent(FlyBaseActivity.this, FlyBaseDetailActivityNew.class);
                        int fly_base_id = lists.get(position - 1).getJidi_ID();
                        intent.putExtra("fly_base_id", fly_base_id);
                        startActivity(intent);
                        view.setSelected(true);
                    }
				}
			}
		});
        fvTopFilter.setOnFilterClickListener(new FlyCompanyFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                fvTopFilter.showFilterLayout(position);
                // Scrolls unless filterViewTopSpace is within 3 of titleViewHeight, that is, from
                // 47 to 53. With filterViewTopSpace at 0, 47 > 0 holds and the list scrolls.
                if (titleViewHeight - 3 > filterViewTopSpace || filterViewTopSpace > titleViewHeight + 3){
                    listview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtils.dp2px(mContext, titleViewHeight));
                }
            }
        });
        fvTopFilter.setOnItemSortClickListener(new FlyCompanyFilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(Address item) {
                // Picking a type resets paging and replaces lists, which also makes any pending
                // reply discard itself. The search text is cleared as well.
                fvTopFilter.setTvSort(item.getBigclassName());
                index = 0;
                yema = 0;
                lists = new ArrayList<>();
                // Id 0 is the unrestricted choice, so it sends an empty jx_id; any other id is
                // sent as its decimal text.
                if (item.getBigclassID() == 0) {
                    DataUtils.jixingId = "";
                }else {
                    DataUtils.jixingId = item.getBigclassID() + "";
                }
                DataUtils.searchResult = "";
                queryFlyBaseInfo(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });
        fvTopFilter.setOnItemFilterClickListener(new FlyCompanyFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(Address item) {
                fvTopFilter.setTvFilter(item.getBigclassName());
                index = 0;
                yema = 0;
                lists = new ArrayList<>();
                // Unlike the type filter, a region is sent by its name, not its id; id 0 clears
                // it.
                if (item.getBigclassID() != 0){
                    DataUtils.provinceName = item.getBigclassName();
                }else {
                    DataUtils.provinceName = "";
                }
                DataUtils.searchResult = "";
                queryFlyBaseInfo(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId, 0);
            }
        });
	}

    /**
	 * 初始化下拉刷新的控件
	 * */
	public void initSwipeRefresh() {
		// Passing this for both listeners sends a pull-down to onRefresh and a pull-up to onLoad.
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setOnLoadListener(this);
		mSwipeRefreshLayout.setChildView(listview);
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_dark,
				android.R.color.holo_red_light, android.R.color.black);
        // The screen's first list query, using the DataUtils fields that initView just cleared.
        queryFlyBaseInfo(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId, 0);
	}

	/**
	 * 网络请求飞行基地数据
	 * */
	public void queryFlyBaseInfo(String search, String shengfen, String jixing, int size) {
		if (isFirstCome) {
			rl_loading.setVisibility(View.VISIBLE);
			isFirstCome = false;
		}
        // The search term is URL-encoded and other values are appended as given, so empty filters
        // are sent as empty parameters.
        final List<FlyBaseModel.ItemsBean> requestList = lists;
        String url = StringUtils.FLYBASELISTNew + "?shenfeng_id=" + shengfen + "&JD_name=" + Uri.encode(search) + "&jx_id=" + jixing
                + "&yema=" + size+"&companyid="+companyId;
		// Without a connection no request is made, and message 3 shows the network error page.
		if (!NetWorkUtils.isConnected(getApplicationContext())) {// 没有网络提示
			Message m = Message.obtain(h, 3);
			h.sendMessage(m);
		} else {
			OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
					// requestList holds the list this request fills. If a refresh, filter change
					// or search return replaced lists before the reply arrived, both callbacks
					// return without touching any state.
					if (requestList != lists) {
						return;
					}
					// A network error on the first page shows the empty state via message 2. On
					// later pages it only restores the footer, so load-more can be tried again.
					if (yema == 0) {
						h.sendMessage(Message.obtain(h, 2));
					} else {
						pb.setVisibility(View.GONE);
						tv_more.setVisibility(View.VISIBLE);
						mSwipeRefreshLayout.setLoading(false);
					}
				}

				@Override
				public void onResponse(String response) {
					if (requestList != lists) {
						return;
					}
					Gson gson = new Gson();
					FlyBaseModel flyinfoList = gson.fromJson(response, FlyBaseModel.class);
					// A non-200 status goes to message 2 after updating the search line. Status
					// 200 with rows appends them and advances yema.
					if (flyinfoList.getStatus() == 200) {
						List<FlyBaseModel.ItemsBean> zixunListx = flyinfoList.getItems();
						// An empty page switches the footer to the end image. An empty first page
						// also sends message 1 so the handler shows the empty list.
						if (zixunListx.size() == 0) {
							pb.setVisibility(View.GONE);
							tv_more.setVisibility(View.GONE);
							image_end.setVisibility(View.VISIBLE);
							if (index == 0) {
								news_size = 0;
								h.sendMessage(Message.obtain(h, 1));
							}
						} else {
							// news_size ends as the count carried by the last row. Each row goes
							// into lists, which is the same object as requestList here.
							for (FlyBaseModel.ItemsBean ziinfo : zixunListx) {
								news_size = ziinfo.getCount();
								lists.add(ziinfo);
							}
                            // With a search term, the result line shows the term followed by the
                            // number of rows loaded so far; otherwise the line is hidden.
                            if (!DataUtils.searchResult.equals("")){
                                ll_searchResult.setVisibility(View.VISIBLE);
                                tv_searchResult.setText(DataUtils.searchResult + lists.size() + "条");
                            }else {
                                ll_searchResult.setVisibility(View.GONE);
                            }
							yema++;
							Message m = Message.obtain(h, 1);
							h.sendMessage(m);
						}
					}else {
                        // Non-200 status: the search line reports zero rows for the term, and
                        // message 2 then decides between the empty page and the finished footer by
                        // yema.
                        if (!DataUtils.searchResult.equals("")){
                            ll_searchResult.setVisibility(View.VISIBLE);
                            tv_searchResult.setText(DataUtils.searchResult + ",0条");
                        }else {
                            ll_searchResult.setVisibility(View.GONE);
                        }
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
				}
			});
		}
	}
	@Override
	public void onRefresh() {
		// Resets paging and replaces lists so that replies to earlier requests are dropped. It
		// then re-enables the footer text that a finished load may have disabled.
		index = 0;
		yema = 0;
		tv_more.setEnabled(true);
		tv_more.setText("加载更多");
		lists = new ArrayList<>();
        queryFlyBaseInfo(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId, 0);
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
	}
	private void loadData() {
		// index grows by 10 so that the handler takes the later-page branch.
		index += 10;
		// All rows are loaded when the totals match; for example, 25 of 25 disables the footer.
		// With 20 of 25, the spinner shows and page yema (2 after two pages) is requested.
		if (news_size == lists.size()) {
			tv_more.setText("数据已加载完毕");
			tv_more.setEnabled(false);
		} else {
			tv_more.setVisibility(View.GONE);
			pb.setVisibility(View.VISIBLE);
			queryFlyBaseInfo(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId, yema);
		}
	}
	@Override
	public void onLoad() {
        // Pull-up loading takes the same path as tapping the footer.
        loadData();
	}
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the shared shengfen_id on leaving, as the back arrow in onClick also does.
        DataUtils.shengfen_id = 0;
    }

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.iv_leftback:
                DataUtils.shengfen_id = 0;
                finish();
                break;
            case R.id.iv_rightmenu:
                // Opens search in base mode. Request code 200 is the one that onActivityResult
                // checks for.
                Intent intent = new Intent(FlyBaseActivity.this, SearchResultActivity.class);
                intent.putExtra("isBase", true);
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            // Clears the three shared filters and queries page 0 with them.
            case R.id.iv_clear:
                DataUtils.searchResult = "";
                DataUtils.provinceName = "";
                DataUtils.jixingId = "";
                queryFlyBaseInfo(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId, 0);
                break;
            case R.id.text_more:
                loadData();
                break;
            default:
                break;
        }
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from search (code 200) reloads. Paging and the region and type
        // filters reset, the filter bar shows 不限 and drops its address selections, and
        // DataUtils.searchResult is kept and sent as the search term.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            lists = new ArrayList<>();
            yema = 0;
            index = 0;
            DataUtils.provinceName = "";
            DataUtils.jixingId = "";
            fvTopFilter.setTvFilter("不限");
            fvTopFilter.setTvSort("不限");
            fvTopFilter.addressChina = null;
            fvTopFilter.addressForeign = null;
            queryFlyBaseInfo(DataUtils.searchResult, DataUtils.provinceName, DataUtils.jixingId, 0);
        }
    }
}
