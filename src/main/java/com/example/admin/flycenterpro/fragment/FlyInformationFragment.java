/*
 * Shows a paged list of flying-information items for one type id (mark), with a banner carousel as
 * the list header and a "more" footer, plus pull-to-refresh and a back-to-top button.
 * queryFlyBaseInfo requests one page and appends the results to lists. It then posts message 1 to
 * handler h; an error on the first page posts 2, and a missing network posts 3. The handler
 * switches views according to the message. index tells the first page (new adapter) from later
 * pages (data swapped into the existing adapter). yema counts the pages loaded and is sent as the
 * next page number. onRefresh resets all three before querying page 0.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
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
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.adapter.MyFlyInfoAdapter;
import com.example.admin.flycenterpro.model.FlyInfomationModel;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.BaseLazyFragment;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FlyInformationFragment extends BaseLazyFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * When true, the full-screen loading layout is shown on the next query; it is cleared after
     * the first query so later queries skip it.
     */
    boolean isFirstCome = true;
    @Bind(R.id.flyinfoListview)
    ListView listview;
    /**
     * Holds the items of every page loaded so far. It is replaced with a new list by initView and
     * onRefresh.
     */
    private List<FlyInfomationModel.ItemsBean> lists;
    private MyFlyInfoAdapter adapter;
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
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;    // 标记上次滑动位置
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    View footerLayout;//加载更多布局
    /**
     * Set to 0 for the first load and on refresh, and raised by 10 on each load-more. The handler
     * only checks whether it is 0 or not.
     */
    int index=0;
    /**
     * The total item count reported by the server. It is taken from each item's count, so the last
     * item of the latest page wins.
     */
    int news_size=0;
    /**
     * The number of pages loaded successfully. It is sent as the "yema" parameter for the next
     * page. Error paths use yema != 0 to tell a later page apart from the first one.
     */
    int yema=0;
    private ImageView image_end;
    private TextView tv_more;
    Intent intent;
    Banner banner_viewpager;
    int typeId;
    @Bind(R.id.layout_none)
    RelativeLayout layout_none;
    private ProgressBar pb;
    /**
     * Sent as the typeID query parameter.
     */
    private int mark;

    public FlyInformationFragment(int mark) {
        this.mark = mark;
    }

    /**
     * Message codes are 1 for data, 2 for request error and 3 for no network. The Handler is built
     * with no Looper argument, so it runs on the looper of the thread that creates the fragment.
     */
    private Handler h = new Handler() {
        public void handleMessage(final Message msg) {

            switch (msg.what) {
                case 1:
                    //显示请求到的数据
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // On the first page, for example news_size 25, the "more" text is shown; with
                    // 8, the end image is shown instead.
                    if(index==0){
                        adapter = new MyFlyInfoAdapter(context, lists,false);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(context, "共"+news_size+"条");
                        if (news_size > 10) {
                            tv_more.setVisibility(View.VISIBLE);
                            image_end.setVisibility(View.GONE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Later pages hand the grown list to the existing adapter. The "more" text
                        // is shown again even after the last page; loadData then sees that
                        // everything is loaded and shows the end image.
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }

                    break;
                case 2:
                    //显示请求出错的布局
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    //显示没有网络的布局
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
            }
            // Whatever the code, the refresh and load spinners, the footer progress bar and the
            // loading overlay are all cleared.
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setLoading(false);
            pb.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);

        }
    };

    @Override
    public void initData() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first page is fetched when the fragment first becomes visible, because initData is
        // empty.
        queryFlyBaseInfo(0);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Binding, the footer and the header are set up only when the view is first inflated, so
        // they are not added twice. The list and the listeners, however, are reset on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_fly_infomation1, null);
            ButterKnife.bind(this, view);
            initViews();
        }
        lists = new ArrayList<>();
        initSwipeRefresh();
        setListener();
        return view;
    }

    public void initViews() {
        intent = context.getIntent();
        iv_backtotop.setOnClickListener(this);
        // 以下为加载更多
        footerLayout = context.getLayoutInflater().inflate(R.layout.list_item_more, null);
        image_end=(ImageView) footerLayout.findViewById(R.id.image_end);
        tv_more=(TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // The footer is added before the header; the header is still position 0, which is why item
        // clicks subtract 1.
        listview.addFooterView(footerLayout);
        setListView_HeadView();

    }

    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.
                        R.color.holo_blue_bright, android.R.color.holo_green_dark,
                android.R.color.holo_red_light, android.R.color.black);
    }

    public void queryFlyBaseInfo(int size) {
        if (isFirstCome) {
            rl_loading.setVisibility(View.VISIBLE);
            isFirstCome = false;
        }
        // For example, mark 3 and size 2 give "?typeID=3&yema=2".
        String url=StringUtils.FLYINFOMATIONLIST + "?typeID=" + mark + "&yema=" + size;
        // With no connection, message 3 is posted and no request is made.
        if(!NetWorkUtils.isConnected(context)){
                Message m= Message.obtain(h, 3);
                h.sendMessage(m);
        }else{
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // As below, a failed later page ends the list and keeps the loaded items.
                    if(yema!=0){
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);
                        image_end.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setLoading(false);
                        return;
                    }
                    // A first-page failure shows the error layout instead of the list.
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }
                @Override
                public void onResponse(String response) {
                    Gson gson=new Gson();
                    FlyInfomationModel flyinfoList=gson.fromJson(response, FlyInfomationModel.class);
                    if (flyinfoList.getStatus() == 200) {
                        try {
                            List<FlyInfomationModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (FlyInfomationModel.ItemsBean ziinfo:zixunListx) {
                                news_size=ziinfo.getCount();
                                lists.add(ziinfo);
                            }
                            // yema is raised only after the whole page has been appended, so the
                            // next load asks for the following page.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } catch (Exception e) {
                            // A failure while reading the items, such as a null item list, ends
                            // paging if pages were already loaded. Otherwise it shows the error
                            // layout.
                            if(yema!=0){
                                pb.setVisibility(View.GONE);
                                tv_more.setVisibility(View.GONE);
                                image_end.setVisibility(View.VISIBLE);
                                return;
                            }
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }

                    } else {
                        if(yema!=0){
                            pb.setVisibility(View.GONE);
                            tv_more.setVisibility(View.GONE);
                            image_end.setVisibility(View.VISIBLE);
                            return;
                        }
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                    // This check runs after every success and after first-page failures;
                    // later-page failures return before reaching it.
                    if (lists.size()==0) {
                        layout_none.setVisibility(View.VISIBLE);
                    } else {
                        layout_none.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * 在listview的headview中加入轮播图
     */
    public void setListView_HeadView() {

        // The header is added to the list right away, while the banner request is still in flight;
        // it is filled in only if the response succeeds.
        View headerView = context.getLayoutInflater().inflate(
                R.layout.headviewbanner_layout, null);
        banner_viewpager =  (Banner) headerView.findViewById(R.id.banner_viewpager);
        String url=StringUtils.PUSHBANNER+"?type=fxzx";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson=new Gson();
                    HomeBannersModel bannersModel=gson.fromJson(response, HomeBannersModel.class);
                    // A non-200 status or a parse failure leaves the banner unconfigured.
                    if (bannersModel.getStatus()==200) {
                        initGGViewPager1(bannersModel.getItems());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
        listview.addHeaderView(headerView);
    }

    public void initGGViewPager1(final List<HomeBannersModel.ItemsBean> foodInfo) {
        List<String> imageUrlLists1 = new ArrayList<>();
        // A null list produces a banner with no images.
        if (foodInfo!=null) {
            for (int i=0;i<foodInfo.size();i++) {
                imageUrlLists1.add(foodInfo.get(i).getAppggw_pic());
            }
        }
        banner_viewpager.setImages(imageUrlLists1);
        banner_viewpager.setBannerStyle(1);
        banner_viewpager.setImageLoader(new MethodUtils.GlideImageLoader());
        banner_viewpager.setBannerAnimation(Transformer.Default);
        banner_viewpager.isAutoPlay(true);
        // The carousel moves on every 3000 ms.
        banner_viewpager.setDelayTime(3000);
        banner_viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Items with an empty tsfs do nothing when clicked. "商品推送" opens the shop detail
                // page with sale_id, and adds type "pintuan" when the goods class is
                // "PinTuanGoods". Any other value opens tsurl in a browser when that URL is not
                // empty.
                if(!TextUtils.isEmpty(foodInfo.get(position).getTsfs())) {
                    if(foodInfo.get(position).getTsfs().equals("商品推送")){
                        int fly_id = foodInfo.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent8 = new Intent(context, CompanyShopDetailActivity.class);
                        intent8.putExtra("sale_id",fly_id);
                        if(foodInfo.get(position).getAPPShang_GoodsClass().equals("PinTuanGoods")){
                            intent8.putExtra("type","pintuan");
                        }
                        startActivity(intent8);
                    }else{
                        if (!foodInfo.get(position).getTsurl().equals("")){
                            MethodUtils.jumpBrowser(context,foodInfo.get(position).getTsurl());
                        }
                    }
                }
            }

        });
        banner_viewpager.start();
    }

    public void setListener() {
        listview.setOnScrollListener(new
                                             AbsListView.OnScrollListener() {
                                                 @Override
                                                 public void onScrollStateChanged(AbsListView view, int
                                                         scrollState) {
                                                     switch (scrollState) {
                                                         // 当不滚动时
                                                         case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                                             // When scrolling stops, back-to-top is shown if the
                                                             // last row is visible and hidden if the first row is
                                                             // visible. In a short list where both are visible,
                                                             // the hide wins.
                                                             scrollFlag = false;
                                                             // 判断滚动到底部
                                                             if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                                                                 iv_backtotop.setVisibility(View.VISIBLE);
                                                             }
                                                             // 判断滚动到顶部
                                                             if (listview.getFirstVisiblePosition() == 0) {
                                                                 iv_backtotop.setVisibility(View.GONE);
                                                             }
                                                             break;
                                                         case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                                             scrollFlag = true;
                                                             break;
                                                         case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                                             scrollFlag = false;
                                                             break;
                                                     }
                                                 }

                                                 @Override
                                                 public void onScroll(AbsListView view, int
                                                         firstVisibleItem, int
                                                                              visibleItemCount,
                                                                      int totalItemCount) {
                                                     // This acts only while the user is dragging and the
                                                     // list's bottom reaches the window height.
                                                     if (scrollFlag && DensityUtils
                                                             .getScreenViewBottomHeight(listview) >= DensityUtils
                                                             .getWindowHeight(context)) {
                                                         // 向下浏览列表时显示返回顶部按钮
                                                         if (firstVisibleItem > lastVisibleItemPosition) {
                                                             iv_backtotop.setVisibility(View.VISIBLE);
                                                         }
                                                         // 向上浏览列表时隐藏返回顶部按钮
                                                         else if (firstVisibleItem < lastVisibleItemPosition) {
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
                // 跳过头部轮播图和底部加载更多
                if(0==position||position>lists.size()){
                    return;
                }
                Intent intent = new Intent(context, FlyInformationDetailActivity.class);
                int fly_infomation_id = lists.get(position - 1).getFxzx_id();
                intent.putExtra("fly_infomation_id", fly_infomation_id);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回顶部
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            case R.id.text_more:
                //加载更多
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * 加载更多
     */
    private void loadData() {
        index+=10;
        // When every reported item is loaded, for example 25 of 25, only the end image is shown.
        // Otherwise the next page (yema) is requested, with the progress bar showing.
        if(news_size==lists.size()){
           tv_more.setVisibility(View.GONE);
            image_end.setVisibility(View.VISIBLE);
        }else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(yema);
        }
    }


    @Override
    public void onRefresh() {
        // 刷新
        index=0;
        yema=0;
        // Because index is 0, the next message 1 builds a new adapter for this empty list instead
        // of reusing the old one.
        lists=new ArrayList<>();
        queryFlyBaseInfo(0);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // 加载更多
        loadData();
    }


}
