/*
 * Builds and runs a mall home page as a fragment: a pull-to-refresh scroll page with four image
 * carousels, category shortcuts, several product grids and a recommended-shop block. initView
 * inflates the layout once, binds its views with ButterKnife, wires click handlers and starts five
 * asynchronous GET requests. The product response fills mallHomeShowModel, and setAdapter builds
 * every grid from it; each banner response configures one carousel. A pull to refresh reruns the
 * same requests and rebuilds all adapters. Taps go through onClick or per-grid item listeners,
 * which start other activities with ids and shopType extras read from the loaded data, and
 * onResume and onPause report page start and end to JAnalytics.
 */
package com.example.admin.flycenterpro.pager;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.adapter.mallhomeadapter.MallFlyInsuranceAdapter;
import com.example.admin.flycenterpro.flymall.FlyDemoActivity;
import com.example.admin.flycenterpro.flymall.FlyDetailActivity;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.example.admin.flycenterpro.mallpaper.flysale.FlySaleActivity;
import com.example.admin.flycenterpro.model.HomeBannersModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.example.admin.flycenterpro.view.ObserveScrollView;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyShopListActivity;
import com.raldetix.mall.activity.MallSaleListActivity;
import com.raldetix.mall.activity.WorldFightGroupActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.raldetix.mall.adapter.MallHomeExpeAdapter;
import com.raldetix.mall.adapter.MallHomeFightGroupAdapter;
import com.raldetix.mall.adapter.MallHomeLeasingAdapter;
import com.raldetix.mall.adapter.MallHomeRoundAdapter;
import com.raldetix.mall.adapter.MallHomeSaleAdapter;
import com.raldetix.mall.adapter.MallHomeSelectAdapter;
import com.raldetix.mall.adapter.MallHomeShopAdapter;
import com.raldetix.mall.adapter.MallHomeTrainAdapter;
import com.raldetix.mall.adapter.MallHomeTripAdapter;
import com.raldetix.mall.model.MallHomeShowModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces itself, so one onClick switch serves every plain view and
 * onRefresh serves the swipe layout. Bound view fields are usable only after initView has run
 * ButterKnife.bind.
 */
public class MallHomePager extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * This is the view with id iv_leftback, typed LinearLayout. initView makes it INVISIBLE, so it
     * keeps its space in the title bar.
     */
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.banner1)
    Banner banner1;
    @Bind(R.id.banner2)
    Banner banner2;
    @Bind(R.id.banner3)
    Banner banner3;

    @Bind(R.id.tv_flyexperience)
    LinearLayout tv_flyexperience;
    @Bind(R.id.tv_flytraining)
    LinearLayout tv_flytraining;
    @Bind(R.id.tv_flysale)
    LinearLayout tv_flysale;
    @Bind(R.id.tv_flyequipment)
    LinearLayout tv_flyequipment;
    @Bind(R.id.tv_flytrip)
    TextView tv_flytrip;
    @Bind(R.id.tv_flyleasing)
    TextView tv_flyleasing;
    @Bind(R.id.tv_flygoodselect)
    TextView tv_flygoodselect;
    @Bind(R.id.tv_flyteam)
    LinearLayout tv_flyteam;


    @Bind(R.id.rl_flyfightgroupseemore)
    RelativeLayout rl_flyfightgroupseemore;
    @Bind(R.id.gv_fightgroup)
    GridView gv_fightgroup;
    /**
     * Typed ImageView despite the rl_ prefix. initView registers it, and onClick routes it like
     * the RelativeLayout see-more views.
     */
    @Bind(R.id.rl_flytiyanseemore)
    ImageView rl_flytiyanseemore;
    @Bind(R.id.gv_flytiyan)
    GridViewForScroll gv_flytiyan;
    @Bind(R.id.rl_flytrainingseemore)
    ImageView rl_flytrainingseemore;
    @Bind(R.id.gv_flytraining)
    GridView gv_flytraining;
    @Bind(R.id.rl_flysale_seemore)
    ImageView rl_flysale_seemore;
    @Bind(R.id.gv_flysale)
    GridView gv_flysale;
    @Bind(R.id.gv_flyinsurance)
    GridView gv_flyinsurance;
    @Bind(R.id.rl_flyzhoubian_seemore)
    ImageView rl_flyzhoubian_seemore;
    @Bind(R.id.gv_flyzhoubian)
    GridView gv_flyzhoubian;
    @Bind(R.id.rl_flytrip_seemore)
    RelativeLayout rl_flytrip_seemore;
    @Bind(R.id.gv_flytrip)
    GridView gv_flytrip;
    @Bind(R.id.rl_flyshop_seemore)
    RelativeLayout rl_flyshop_seemore;
    @Bind(R.id.gv_flyshop)
    GridView gv_flyshop;
    @Bind(R.id.rl_flyleasing_seemore)
    RelativeLayout rl_flyleasing_seemore;
    @Bind(R.id.gv_flyleasing)
    GridView gv_flyleasing;
    @Bind(R.id.rl_flygoodselect_seemore)
    RelativeLayout rl_flygoodselect_seemore;
    @Bind(R.id.gv_flygoodselect)
    GridView gv_flygoodselect;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;//回到顶部
    @Bind(R.id.scroll_container)
    ObserveScrollView scroll_container;

    /**
     * Replaced by a new list on each initViewPager call, and that list is handed to the banner
     * being built. After all four banner responses, the field holds whichever list was built last.
     */
    ArrayList<String> imageLists;
    @Bind(R.id.iv_companylogo)
    ImageView iv_companylogo;
    @Bind(R.id.tv_companyname)
    TextView tv_companyname;
    @Bind(R.id.ll_first)
    LinearLayout ll_first;
    @Bind(R.id.iv_companylogo1)
    ImageView iv_companylogo1;
    @Bind(R.id.tv_companyname1)
    TextView tv_companyname1;
    @Bind(R.id.ll_second)
    LinearLayout ll_second;
    @Bind(R.id.iv_companylogo2)
    ImageView iv_companylogo2;
    @Bind(R.id.rl_fly)
    ImageView rl_fly;
    @Bind(R.id.tv_companyname2)
    TextView tv_companyname2;
    @Bind(R.id.ll_third)
    LinearLayout ll_third;
    @Bind(R.id.ll_three)
    LinearLayout ll_three;
    /**
     * Every setAdapter call recreates these adapters. A refresh therefore replaces the grids'
     * adapters instead of updating the old ones in place.
     */
    MallHomeSaleAdapter saleAdapter;
    MallFlyInsuranceAdapter insuranceAdapter;
    MallHomeTrainAdapter trainAdapter;
    MallHomeExpeAdapter expeAdapter;
    MallHomeFightGroupAdapter fightGroupAdapter;
    MallHomeTripAdapter tripAdapter;//带看旅游
    MallHomeLeasingAdapter leasingAdapter;//飞机租赁
    MallHomeRoundAdapter roundAdapter;//飞行周边
    MallHomeSelectAdapter selectAdapter;//优选
    MallHomeShopAdapter shopAdapter;
    /**
     * Shared by onClick and most grid item listeners. Each handler assigns a fresh Intent before
     * adding extras, so no extras carry over from one click to the next.
     */
    Intent intent;

    /**
     * Null until the first product response has parsed. The grid item listeners read it by
     * position, and grids hold items only after setAdapter has given them adapters built from this
     * model.
     */
    MallHomeShowModel mallHomeShowModel;
    /**
     * Holds either the full recommended-shop list or, when there are three or more shops, only the
     * sublist shown in gv_flyshop. The gv_flyshop item listener indexes into it by grid position.
     */
    List<MallHomeShowModel.TJDianpuItemsBean> itemsBean;

    /**
     * Intentionally empty: loading starts from initView on first creation and from onRefresh on a
     * pull.
     */
    @Override
    public void initData() {

    }


    /**
     * Fires five independent asynchronous GETs whose callbacks can arrive in any order, and
     * returns before any of them completes. The product request stops the refresh indicator on
     * error as well as on success. Each banner request stops it only after a response with status
     * 200.
     */
    private void initMuchData() {
        String mallshow_url = StringUtils.MALLHOMESHOWLIST;
        // The URL comes from the StringUtils constant alone, with no query parameters, unlike the
        // banner requests below.
        OkHttpClientManager.getAsyn(mallshow_url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                // A parse failure lands in this catch and only stops the spinner. So does any
                // exception thrown while setAdapter builds the sections, for example from a null
                // section list. In that case mallHomeShowModel is already replaced and the grids
                // may be only partly updated.
                Gson mgson = new Gson();
                try {
                    mallHomeShowModel = mgson.fromJson(response, MallHomeShowModel.class);
                    setAdapter();
                } catch (Exception e) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        //1.整体banner
        String pushBanner_url = StringUtils.PUSHBANNER + "?type=fly_shop";
        // Only the type query value differs between the four banner requests. Each response is
        // parsed into the same HomeBannersModel shape.
        OkHttpClientManager.getAsyn(pushBanner_url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    HomeBannersModel homeBannersModel = gson.fromJson(response, HomeBannersModel.class);
                    // A response whose status is not 200 is ignored: the banner keeps its previous
                    // content, and this request leaves the spinner alone.
                    if (homeBannersModel.getStatus() == 200) {
                        initViewPager(homeBannersModel.getItems());
                        // Runs after the carousel is configured. Whichever successful response
                        // arrives first hides the spinner, even if other requests are still
                        // pending.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }
        });
        //2.广告位1
        String pushBanner_url1 = StringUtils.PUSHBANNER + "?type=ShopHomePage_Ggw1";
        // Ad slot 1 differs from the main banner only in its type value and in handing its items
        // to initViewPager1, which drives banner1.
        OkHttpClientManager.getAsyn(pushBanner_url1, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    HomeBannersModel homeBannersModel = gson.fromJson(response, HomeBannersModel.class);
                    if (homeBannersModel.getStatus() == 200) {
                        initViewPager1(homeBannersModel.getItems());
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }
        });
        //3.广告位2
        String pushBanner_url2 = StringUtils.PUSHBANNER + "?type=ShopHomePage_Ggw2";
        // Ad slot 2 follows the same pattern with its own type value, feeding banner2 through
        // initViewPager2.
        OkHttpClientManager.getAsyn(pushBanner_url2, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    HomeBannersModel homeBannersModel = gson.fromJson(response, HomeBannersModel.class);
                    if (homeBannersModel.getStatus() == 200) {
                        initViewPager2(homeBannersModel.getItems());
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }
        });
        //4.广告位3
        String pushBanner_url3 = StringUtils.PUSHBANNER + "?type=ShopHomePage_Ggw3";
        // Ad slot 3 follows the same pattern with its own type value, feeding banner3 through
        // initViewPager3.
        OkHttpClientManager.getAsyn(pushBanner_url3, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    HomeBannersModel homeBannersModel = gson.fromJson(response, HomeBannersModel.class);
                    if (homeBannersModel.getStatus() == 200) {
                        initViewPager3(homeBannersModel.getItems());
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // view is kept across calls. When the framework asks for the view again, the existing
        // hierarchy is returned without reinflating, rebinding or re-requesting data.
        if (view == null) {
            // Inflated with a null parent, so the root's layout_ attributes are not resolved
            // against any container at this point.
            view = inflater.inflate(R.layout.mallhome_pager, null);
            // Binding must come first, because initView, initSwipeRefresh and initListener all
            // dereference the bound fields.
            ButterKnife.bind(this, view);
            initView();
            // The spinner is switched on before the requests start. The request callbacks are what
            // switch it off again.
            initSwipeRefresh();
            initMuchData();
            initListener();
        }
        return view;
    }

    private void initListener() {
        // This listener uses a local Intent, unlike the other grid listeners. Positions map
        // directly onto getInsuranceItems because insuranceAdapter is built from that same list.
        gv_flyinsurance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, FlyInsuranceDetailActivity.class);
                intent.putExtra("insuranceId", mallHomeShowModel.getInsuranceItems().get(i).getInsuranceID());
                startActivity(intent);
            }
        });
        //拼团大家买
        gv_fightgroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // CompanyShopDetailActivity receives the item's ShangjiaID as sale_id, the fixed
                // type pintuan, and the item's own module type as shopType.
                intent=new Intent(context,CompanyShopDetailActivity.class);
                intent.putExtra("sale_id",mallHomeShowModel.getGoodsPTItems().get(position).getShangjiaID());
                intent.putExtra("type","pintuan");
                intent.putExtra("shopType",mallHomeShowModel.getGoodsPTItems().get(position).getModuleType());
                startActivity(intent);

            }
        });
        //飞机销售
        gv_flysale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each FlyDetailActivity section passes a fixed shopType for its grid:
                // GoodsFjxiaoshou here, and GoodsFxzhoubian, GoodsFxpeixun and GoodsFxtiyan in the
                // listeners below.
                intent=new Intent(context, FlyDetailActivity.class);
                intent.putExtra("flyId",mallHomeShowModel.getFjxiaoshouItems().get(position).getShangjiaID());
                intent.putExtra("shopType","GoodsFjxiaoshou");
                startActivity(intent);
            }
        });
        //优选
        gv_flygoodselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The select, leasing and trip grids open CompanyShopDetailActivity with sale_id
                // only, without the type or shopType extras the group-buy grid adds.
                intent=new Intent(context,CompanyShopDetailActivity.class);
                intent.putExtra("sale_id",mallHomeShowModel.getKJyouxuanItems().get(position).getShangjiaID());
                startActivity(intent);
            }
        });
        //租赁
        gv_flyleasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent=new Intent(context,CompanyShopDetailActivity.class);
                intent.putExtra("sale_id",mallHomeShowModel.getFjzulinItems().get(position).getShangjiaID());
                startActivity(intent);
            }
        });
        //推荐店铺
        gv_flyshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // itemsBean is here the sublist that starts at the fourth shop, so grid position 0
                // is the fourth recommended shop overall. For example, with 8 shops, tapping
                // position 2 opens the shop at full-list index 5.
                intent=new Intent(context, CompanyShopHomeActivity.class);
                intent.putExtra("companyId",itemsBean.get(position).getCompanyID());
                startActivity(intent);
            }
        });
        //带看旅游
        gv_flytrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent=new Intent(context,CompanyShopDetailActivity.class);
                intent.putExtra("sale_id",mallHomeShowModel.getDKlvyouItems().get(position).getShangjiaID());
                startActivity(intent);
            }
        });
        //飞行周边
        gv_flyzhoubian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent=new Intent(context,FlyDetailActivity.class);
                intent.putExtra("flyId",mallHomeShowModel.getFxzhoubianItems().get(position).getShangjiaID());
                intent.putExtra("shopType","GoodsFxzhoubian");
                startActivity(intent);
            }
        });

        //飞行培训
        gv_flytraining.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent=new Intent(context,FlyDetailActivity.class);
                intent.putExtra("flyId",mallHomeShowModel.getFxpeixunItems().get(position).getShangjiaID());
                intent.putExtra("shopType","GoodsFxpeixun");
                // Only the training grid also passes its clicked position, under the key pos.
                intent.putExtra("pos",position);
                startActivity(intent);
            }
        });
        //飞行体验
        gv_flytiyan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent=new Intent(context,FlyDetailActivity.class);
                intent.putExtra("flyId",mallHomeShowModel.getFxtiyanItems().get(position).getShangjiaID());
                intent.putExtra("shopType","GoodsFxtiyan");
                startActivity(intent);
            }
        });
        // The three fixed shop rows share onClick. It picks the shop by a hard-coded index, not by
        // position.
        ll_first.setOnClickListener(this);
        ll_second.setOnClickListener(this);
        ll_third.setOnClickListener(this);
    }

    private void initView() {
        // Registers this fragment as click listener for search, back-to-top, the category
        // shortcuts and the see-more views. Each id registered here needs a case in onClick,
        // otherwise the tap reaches default and does nothing.
        iv_search.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        // Share is removed from the layout with GONE, while the back control is only hidden and
        // still takes up its space.
        iv_share.setVisibility(View.GONE);
        ll_leftback.setVisibility(View.INVISIBLE);
        tv_title.setText("环球商城");
        tv_flyexperience.setOnClickListener(this);
        tv_flytraining.setOnClickListener(this);
        tv_flysale.setOnClickListener(this);
        tv_flyequipment.setOnClickListener(this);
        tv_flytrip.setOnClickListener(this);
        tv_flyleasing.setOnClickListener(this);
        tv_flygoodselect.setOnClickListener(this);
        tv_flyteam.setOnClickListener(this);
        rl_flygoodselect_seemore.setOnClickListener(this);
        rl_flyfightgroupseemore.setOnClickListener(this);
        rl_flytiyanseemore.setOnClickListener(this);
        rl_flytrainingseemore.setOnClickListener(this);
        rl_flysale_seemore.setOnClickListener(this);
        rl_flyzhoubian_seemore.setOnClickListener(this);
        rl_flytrip_seemore.setOnClickListener(this);
        rl_flyleasing_seemore.setOnClickListener(this);
        rl_flyshop_seemore.setOnClickListener(this);
        rl_fly.setOnClickListener(this);
        //scrollview滚动监听，滚到底部时显示回到顶部按钮
        scroll_container.setScroll(new ObserveScrollView.Scroll() {

            // Only scroll-end events are used; the start callback is intentionally left empty.
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd(int l, int t, int oldl, int oldt) {
                // The bottom is reached when offset t equals content height minus viewport height.
                // For example, 3000 px of content in a 1200 px view shows the button only at t =
                // 1800. Because the test is exact equality, any stop short of the bottom hides the
                // button again.
                if (scroll_container.getChildAt(0).getHeight()
                        - scroll_container.getHeight() == t) {
                    iv_backtotop.setVisibility(View.VISIBLE);
                } else {
                    iv_backtotop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case puts a fresh Intent into the shared field. A category shortcut and its
        // see-more view send identical extras; for example, tv_flysale and rl_flysale_seemore both
        // open FlySaleActivity with shopType GoodsFjxiaoshou.
        switch (v.getId()) {
            case R.id.iv_search:
                intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("isMallSearch", true);
                intent.putExtra("whereCome", "MallHome");
                // Started for a result with request code 200. isMallSearch and whereCome are
                // passed as extras to SearchResultActivity.
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_backtotop:
                // The scroll to top is posted to the view's message queue, not run inline. The
                // button is hidden at once instead of waiting for the next scroll-end callback.
                scroll_container.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_container.fullScroll(View.FOCUS_UP);
                    }
                });
                iv_backtotop.setVisibility(View.GONE);
                break;
            // Indexes 0, 1 and 2 match the slots filled in setShop. setShop shows a row only when
            // the list has an entry at that index.
            case R.id.ll_first:
                intent = new Intent(context, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", mallHomeShowModel.getTJDianpuItems().get(0).getCompanyID());
                startActivity(intent);
                break;
            case R.id.ll_second:
                intent = new Intent(context, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", mallHomeShowModel.getTJDianpuItems().get(1).getCompanyID());
                startActivity(intent);
                break;
            case R.id.ll_third:
                intent = new Intent(context, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", mallHomeShowModel.getTJDianpuItems().get(2).getCompanyID());
                startActivity(intent);
                break;
            case R.id.tv_flysale:
                intent = new Intent(context, FlySaleActivity.class);
                intent.putExtra("shopType", "GoodsFjxiaoshou");
                startActivity(intent);
                break;
            case R.id.tv_flytraining:
                intent = new Intent(context, MallSaleListActivity.class);
                intent.putExtra("shopType", "GoodsFxpeixun");
                startActivity(intent);
                break;
            case R.id.tv_flyexperience:
                intent = new Intent(context, MallSaleListActivity.class);
                intent.putExtra("shopType", "GoodsFxtiyan");
                startActivity(intent);
                break;
            // The equipment, trip, leasing and select shortcuts all open FlyDemoActivity; they
            // differ only in shopType.
            case R.id.tv_flyequipment:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsFxzhoubian");
                startActivity(intent);
                break;
            // tv_flyteam and rl_fly both open FlyInsuranceActivity with type insuranceList.
            case R.id.tv_flyteam:
                intent = new Intent(context, FlyInsuranceActivity.class);
                intent.putExtra("type", "insuranceList");
                startActivity(intent);
                break;
            case R.id.tv_flytrip:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsDKlvyou");
                startActivity(intent);
                break;
            case R.id.tv_flyleasing:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsFjzulin");
                startActivity(intent);
                break;
            case R.id.tv_flygoodselect:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsKJyouxuan");
                startActivity(intent);
                break;
            // The group-buy see-more opens its list without any extras.
            case R.id.rl_flyfightgroupseemore:
                intent = new Intent(context, WorldFightGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_flysale_seemore:
                intent = new Intent(context, FlySaleActivity.class);
                intent.putExtra("shopType", "GoodsFjxiaoshou");
                startActivity(intent);
                break;
            case R.id.rl_flytrainingseemore:
                intent = new Intent(context, MallSaleListActivity.class);
                intent.putExtra("shopType", "GoodsFxpeixun");
                startActivity(intent);
                break;
            case R.id.rl_flytiyanseemore:
                intent = new Intent(context, MallSaleListActivity.class);
                intent.putExtra("shopType", "GoodsFxtiyan");
                startActivity(intent);
                break;
            case R.id.rl_flytrip_seemore:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsDKlvyou");
                startActivity(intent);
                break;
            case R.id.rl_flyleasing_seemore:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsFjzulin");
                startActivity(intent);
                break;
            case R.id.rl_flyzhoubian_seemore:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsFxzhoubian");
                startActivity(intent);
                break;
            case R.id.rl_flygoodselect_seemore:
                intent = new Intent(context, FlyDemoActivity.class);
                intent.putExtra("shopType", "GoodsKJyouxuan");
                startActivity(intent);
                break;
            // The shop see-more opens the full shop list without any extras.
            case R.id.rl_flyshop_seemore:
                intent = new Intent(context, CompanyShopListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_fly:
                intent = new Intent(context, FlyInsuranceActivity.class);
                intent.putExtra("type", "insuranceList");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Called once from initView. It shows the spinner at once, so the first load looks like a
     * refresh, and registers this fragment so that a pull calls onRefresh.
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner cycles through these four system colours.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                .holo_green_dark, android.R.color.holo_red_light, android.R.color.black);
    }

    /**
     * A pull reruns all five requests without clearing anything first. The existing grids and
     * banners stay visible until new responses replace them.
     */
    @Override
    public void onRefresh() {
        initMuchData();
    }

    /**
     * 设置商城首页各板块数据适配器
     */
    private void setAdapter() {
        // The group-buy grid is sized from its item count before it gets an adapter. The other
        // sections below each receive the model's list for them, null included, in a new adapter
        // of the matching type.
        setFightGroupGridView();
        //飞行周边
        roundAdapter = new MallHomeRoundAdapter(context, mallHomeShowModel.getFxzhoubianItems());
        gv_flyzhoubian.setAdapter(roundAdapter);
        //优选
        selectAdapter = new MallHomeSelectAdapter(context, mallHomeShowModel.getKJyouxuanItems());
        gv_flygoodselect.setAdapter(selectAdapter);
        //旅游
        tripAdapter = new MallHomeTripAdapter(context, mallHomeShowModel.getDKlvyouItems());
        gv_flytrip.setAdapter(tripAdapter);
        //租赁
        leasingAdapter = new MallHomeLeasingAdapter(context, mallHomeShowModel.getFjzulinItems());
        gv_flyleasing.setAdapter(leasingAdapter);
        //培训
        trainAdapter = new MallHomeTrainAdapter(context, mallHomeShowModel.getFxpeixunItems());
        gv_flytraining.setAdapter(trainAdapter);
        //体验
        expeAdapter = new MallHomeExpeAdapter(context, mallHomeShowModel.getFxtiyanItems());
        gv_flytiyan.setAdapter(expeAdapter);

        //飞机销售
        saleAdapter = new MallHomeSaleAdapter(context, mallHomeShowModel.getFjxiaoshouItems());
        gv_flysale.setAdapter(saleAdapter);

        //机保
        insuranceAdapter = new MallFlyInsuranceAdapter(context, mallHomeShowModel.getInsuranceItems());
        gv_flyinsurance.setAdapter(insuranceAdapter);

        // setShop runs after all grid adapters are set. If it throws, the spinner stop below is
        // skipped, and the caller's catch stops the spinner instead.
        setShop();

        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 设置推荐店铺
     */
    private void setShop() {
        // Handles four cases: a null or empty list hides the whole section; 1 or 2 shops fill that
        // many fixed rows; 3 or more shops fill all three rows and pass the rest to the grid. In
        // the 1 and 2 cases the unused rows are hidden. gv_flyshop is cleared first and only gets a
        // new adapter in the three-or-more case.
        itemsBean = mallHomeShowModel.getTJDianpuItems();
        // Cleared before the size check, so a refresh that drops below three shops leaves no old
        // sublist adapter in the grid.
        gv_flyshop.setAdapter(null);
        if (itemsBean == null || itemsBean.size() == 0) {
            //没有店铺时隐藏推荐店铺区域
            ll_three.setVisibility(View.GONE);
        } else {
            ll_three.setVisibility(View.VISIBLE);
            if (itemsBean.size() == 1) {
                ll_first.setVisibility(View.VISIBLE);
                ll_second.setVisibility(View.GONE);
                ll_third.setVisibility(View.GONE);
                // Glide loads the logo asynchronously into the view, while the name text is set
                // immediately.
                Glide.with(context).load(itemsBean.get(0).getCompanyLogo()).into(iv_companylogo);
                tv_companyname.setText(itemsBean.get(0).getCompanyName());

            } else if (itemsBean.size() == 2) {
                ll_first.setVisibility(View.VISIBLE);
                ll_second.setVisibility(View.VISIBLE);
                ll_third.setVisibility(View.GONE);

                Glide.with(context).load(itemsBean.get(0).getCompanyLogo()).into(iv_companylogo);
                tv_companyname.setText(itemsBean.get(0).getCompanyName());

                Glide.with(context).load(itemsBean.get(1).getCompanyLogo()).into(iv_companylogo1);
                tv_companyname1.setText(itemsBean.get(1).getCompanyName());
            } else {
                ll_first.setVisibility(View.VISIBLE);
                ll_second.setVisibility(View.VISIBLE);
                ll_third.setVisibility(View.VISIBLE);

                Glide.with(context).load(itemsBean.get(0).getCompanyLogo()).into(iv_companylogo);
                tv_companyname.setText(itemsBean.get(0).getCompanyName());

                Glide.with(context).load(itemsBean.get(1).getCompanyLogo()).into(iv_companylogo1);
                tv_companyname1.setText(itemsBean.get(1).getCompanyName());

                Glide.with(context).load(itemsBean.get(2).getCompanyLogo()).into(iv_companylogo2);
                tv_companyname2.setText(itemsBean.get(2).getCompanyName());
                //第4到第9个店铺放入列表
                if (itemsBean.size() >= 3 && itemsBean.size() < 10) {
                    // From 3 to 9 shops, the grid gets the shops from index 3 up to the end: 7
                    // shops give indexes 3 to 6, four items, and exactly 3 shops give an empty
                    // list. From 10 shops on, the else branch caps it at indexes 3 to 8, six
                    // items, so shops after the ninth are not shown.
                    itemsBean = mallHomeShowModel.getTJDianpuItems().subList(3, itemsBean.size());
                } else {
                    itemsBean = mallHomeShowModel.getTJDianpuItems().subList(3, 9);
                }
                // subList returns a view backed by the model's list, not a copy. itemsBean and the
                // adapter therefore share storage with mallHomeShowModel's list.
                shopAdapter = new MallHomeShopAdapter(context, itemsBean);
                gv_flyshop.setAdapter(shopAdapter);
            }
        }
    }

    /**
     * 设置拼团大家购数据适配器
     */
    private void setFightGroupGridView() {
        // Lays all group-buy items out in a single row: the grid gets one column per item and a
        // fixed pixel width wide enough for all of them. A null item list throws here, and the
        // product callback's catch handles it.
        int size = mallHomeShowModel.getGoodsPTItems().size();
        // Item width in dp. Each item reserves this width plus 16 dp of spacing in the grid width
        // below.
        int length = 300;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;//屏幕密度
        // Example: 4 items at density 2.0 give 4 × 316 × 2 = 2528 px of grid width, 600 px columns
        // and 32 px spacing. The columns and three gaps use 2496 px, which leaves one gap of
        // slack. With 0 items the width is 0.
        int gridviewWidth = (int) (size * (length + 16) * (density));
        int itemWidth = (int) (length * density);//每一个item的宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv_fightgroup.setLayoutParams(params);
        gv_fightgroup.setColumnWidth(itemWidth);//设置列宽
        // The spacing is the same 16 dp the grid width reserves per item, scaled by density.
        gv_fightgroup.setHorizontalSpacing((int) (16 * density));//item之间的间隔
        // NO_STRETCH keeps every column at exactly itemWidth instead of spreading that slack
        // across the columns.
        gv_fightgroup.setStretchMode(GridView.NO_STRETCH);
        gv_fightgroup.setNumColumns(size);//列数
        fightGroupAdapter = new MallHomeFightGroupAdapter(context, mallHomeShowModel.getGoodsPTItems());
        gv_fightgroup.setAdapter(fightGroupAdapter);
    }

    //设置轮播主图
    private void initViewPager(final List<HomeBannersModel.ItemsBean> itemsBean) {
        // The main banner takes its image URLs from Zbts_pic, while the three ad slots use
        // Appggw_pic. A null list leaves imageLists empty.
        imageLists = new ArrayList<>();

        if (itemsBean != null) {
            for (int i = 0; i < itemsBean.size(); i++) {
                imageLists.add(itemsBean.get(i).getZbts_pic());
            }

        }
        //设置图片和样式
        banner.setImages(imageLists);
        banner.setBannerStyle(1);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            // The listener captures this call's itemsBean, so a carousel position indexes the same
            // list the images were built from.
            @Override
            public void OnBannerClick(int position) {

                // Click routing: an empty Tsfs does nothing. The product-push value opens the
                // goods detail with its id and module type. Any other non-empty value opens Tsurl
                // in a browser, unless Tsurl is null or empty.
                if (!TextUtils.isEmpty(itemsBean.get(position).getTsfs())) {
                    if (itemsBean.get(position).getTsfs().equals("商品推送")) {
                        // The id comes from AppTo_GoodsShangjiaID, and shopType comes from the
                        // item's own APPModuleType, unlike the grids, which pass a fixed shopType.
                        int fly_id = itemsBean.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(context, FlyDetailActivity.class);
                        intent.putExtra("flyId", fly_id);
                        intent.putExtra("shopType", itemsBean.get(position).getAPPModuleType());
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(itemsBean.get(position).getTsurl())) {
                            MethodUtils.jumpBrowser(context, itemsBean.get(position).getTsurl());
                        }

                    }
                }
            }
        });
        // Images load through the app's Glide-based loader, and the carousel advances every 3000
        // ms.
        banner.setImageLoader(new MethodUtils.GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    //设置广告位1轮播图
    private void initViewPager1(final List<HomeBannersModel.ItemsBean> itemsBean) {
        // Same steps as initViewPager, except that the target is banner1 and pictures come from
        // Appggw_pic; click routing is identical.
        imageLists = new ArrayList<>();
        if (itemsBean != null) {
            for (int i = 0; i < itemsBean.size(); i++) {
                imageLists.add(itemsBean.get(i).getAppggw_pic());
            }

        }
        //设置图片和样式
        banner1.setImages(imageLists);
        banner1.setBannerStyle(1);
        //设置点击事件
        banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!TextUtils.isEmpty(itemsBean.get(position).getTsfs())) {
                    if (itemsBean.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = itemsBean.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(context, FlyDetailActivity.class);
                        intent.putExtra("flyId", fly_id);
                        intent.putExtra("shopType", itemsBean.get(position).getAPPModuleType());
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(itemsBean.get(position).getTsurl())) {
                            MethodUtils.jumpBrowser(context, itemsBean.get(position).getTsurl());
                        }

                    }
                }
            }
        });
        banner1.setImageLoader(new MethodUtils.GlideImageLoader());
        banner1.setBannerAnimation(Transformer.Default);
        banner1.isAutoPlay(true);
        banner1.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner1.start();
    }
    //设置广告位2轮播图
    private void initViewPager2(final List<HomeBannersModel.ItemsBean> itemsBean) {
        // Same steps as initViewPager1, applied to banner2.
        imageLists = new ArrayList<>();
        if (itemsBean != null) {
            for (int i = 0; i < itemsBean.size(); i++) {
                imageLists.add(itemsBean.get(i).getAppggw_pic());
            }

        }
        //设置图片和样式
        banner2.setImages(imageLists);
        banner2.setBannerStyle(1);
        //设置点击事件
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                if (!TextUtils.isEmpty(itemsBean.get(position).getTsfs())) {
                    if (itemsBean.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = itemsBean.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(context, FlyDetailActivity.class);
                        intent.putExtra("flyId", fly_id);
                        intent.putExtra("shopType", itemsBean.get(position).getAPPModuleType());
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(itemsBean.get(position).getTsurl())) {
                            MethodUtils.jumpBrowser(context, itemsBean.get(position).getTsurl());
                        }

                    }
                }
            }
        });
        banner2.setImageLoader(new MethodUtils.GlideImageLoader());
        banner2.setBannerAnimation(Transformer.Default);
        banner2.isAutoPlay(true);
        banner2.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner2.start();
    }
    //设置广告位3轮播图
    private void initViewPager3(final List<HomeBannersModel.ItemsBean> itemsBean) {
        // Same steps as initViewPager1, applied to banner3.
        imageLists = new ArrayList<>();
        if (itemsBean != null) {
            for (int i = 0; i < itemsBean.size(); i++) {
                imageLists.add(itemsBean.get(i).getAppggw_pic());
            }

        }
        //设置图片和样式
        banner3.setImages(imageLists);
        banner3.setBannerStyle(1);
        //设置点击事件
        banner3.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                if (!TextUtils.isEmpty(itemsBean.get(position).getTsfs())) {
                    if (itemsBean.get(position).getTsfs().equals("商品推送")) {
                        int fly_id = itemsBean.get(position).getAppTo_GoodsShangjiaID();
                        Intent intent = new Intent(context, FlyDetailActivity.class);
                        intent.putExtra("flyId", fly_id);
                        intent.putExtra("shopType", itemsBean.get(position).getAPPModuleType());
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(itemsBean.get(position).getTsurl())) {
                            MethodUtils.jumpBrowser(context, itemsBean.get(position).getTsurl());
                        }
                    }
                }
            }
        });
        banner3.setImageLoader(new MethodUtils.GlideImageLoader());
        banner3.setBannerAnimation(Transformer.Default);
        banner3.isAutoPlay(true);
        banner3.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner3.start();
    }

    // 极光统计：页面开始
    @Override
    public void onResume() {
        // The superclass resume handling runs before the page-start event is reported.
        super.onResume();
        // This page name must stay identical to the one in onPause, so the start and end calls
        // refer to the same page.
        JAnalyticsInterface.onPageStart(getActivity(), "Android-环球商城");
    }

    // 极光统计：页面结束
    @Override
    public void onPause() {
        // Ends the page started in onResume, so each visible period is closed when the fragment
        // pauses.
        super.onPause();
        JAnalyticsInterface.onPageEnd(getActivity(), "Android-环球商城");
    }
}
