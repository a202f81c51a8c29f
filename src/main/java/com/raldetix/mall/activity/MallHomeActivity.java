/*
 * Shows the mall home screen: on creation it binds the views, starts an asynchronous GET of the
 * home list, wires click and refresh listeners, and then waits for the response. The response is
 * parsed with Gson into mallHomeListModel, which feeds the banner and is read later by the list
 * and banner click handlers, so those handlers depend on a response having arrived. Buttons and
 * "see more" links open MallSaleListActivity with a category code, list items open detail screens
 * by id, and pulling down repeats the request. The static instance field points to the live
 * activity and serves as the Context for several navigation calls.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.view.ObserveScrollView;
import com.raldetix.mall.adapter.MallHomeExpeAdapter;
import com.raldetix.mall.adapter.MallHomeLeasingAdapter;
import com.raldetix.mall.adapter.MallHomeSaleAdapter;
import com.raldetix.mall.adapter.MallHomeShopAdapter;
import com.raldetix.mall.adapter.MallHomeTrainAdapter;
import com.raldetix.mall.model.MallHomeListModel;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 环球商城模块的首页
 */
public class MallHomeActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at that same activity,
     * so destroying an older copy after a newer one was created does not wipe the newer reference.
     */
    public static MallHomeActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.swipe_refresh_widget)
    com.example.admin.flycenterpro.view.SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.bt_flysale)
    Button bt_flysale;
    @Bind(R.id.bt_flyleasing)
    Button bt_flyleasing;
    @Bind(R.id.bt_flytraining)
    Button bt_flytraining;
    @Bind(R.id.bt_flyexperience)
    Button bt_flyexperience;
    @Bind(R.id.tv_flysaleseemore)
    TextView tv_flysaleseemore;
    @Bind(R.id.ll_flysale)
    ListView ll_flysale;
    @Bind(R.id.tv_flyleasingseemore)
    TextView tv_flyleasingseemore;
    @Bind(R.id.ll_flyleasing)
    ListView ll_flyleasing;
    @Bind(R.id.tv_flytrainingseemore)
    TextView tv_flytrainingseemore;
    @Bind(R.id.ll_flytraining)
    ListView ll_flytraining;
    @Bind(R.id.tv_flyexperienceseemore)
    TextView tv_flyexperienceseemore;
    @Bind(R.id.ll_flyexperience)
    ListView ll_flyexperience;
    @Bind(R.id.tv_flyshop)
    TextView tv_flyshop;
    @Bind(R.id.gv_flyshop)
    GridView gv_flyshop;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    boolean isvisible = false;
    /**
     * Reused by every navigation handler; each one builds a fresh Intent before starting it, so no
     * extras carry over between clicks.
     */
    Intent intent;

    @Bind(R.id.scroll_container)
    ObserveScrollView scroll_container;

    @Bind(R.id.banner)
    Banner banner;

    /**
     * Null until the first successful parse and replaced by each later one, so click handlers
     * index into the most recent data.
     */
    MallHomeListModel mallHomeListModel;
    List<String> imageLists;//banner图片的地址
    MallHomeSaleAdapter saleAdapter;//飞机销售适配器
    MallHomeLeasingAdapter leasingAdapter;//飞机租赁适配器
    MallHomeTrainAdapter trainAdapter;//飞行培训适配器
    MallHomeExpeAdapter expeAdapter;//飞行体验适配器
    MallHomeShopAdapter shopAdapter;//飞行商家适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_home);
        instance = this;
        // Binding must come before initData and initView, since both the request callbacks and the
        // listener setup use the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
        setListener();
    }

    private void initView() {
        tv_title.setText("环球商城");
        ll_leftback.setOnClickListener(this);
        // Shows the spinner for the load initData has just started; the request callbacks turn it
        // off, whether the request fails, succeeds, or the parse throws.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
        bt_flysale.setOnClickListener(this);
        bt_flyleasing.setOnClickListener(this);
        bt_flytraining.setOnClickListener(this);
        bt_flyexperience.setOnClickListener(this);
        tv_flysaleseemore.setOnClickListener(this);
        tv_flyleasingseemore.setOnClickListener(this);
        tv_flytrainingseemore.setOnClickListener(this);
        tv_flyexperienceseemore.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        tv_flyshop.setOnClickListener(this);
    }

    private void setAdapter() {
    }

    /**
     * Fetches the home list from StringUtils.MALLHOMELIST; an exception while parsing or building
     * the banner is caught so the spinner still stops, and a failed parse leaves the previous
     * model in place.
     */
    private void initData() {
        String url = StringUtils.MALLHOMELIST;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // Assigned before initViewPager so the banner and the click handlers read the
                    // new data.
                    mallHomeListModel = gson.fromJson(response, MallHomeListModel.class);
                    initViewPager();
                    setAdapter();
                    mSwipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 初始化轮播图
     */
    private void initViewPager() {
        // A new list on each load, so a refresh replaces rather than appends to the banner images;
        // when getBannerPic is null the banner gets an empty list.
        imageLists = new ArrayList<String>();

        if (mallHomeListModel.getBannerPic() != null) {
            for (int i = 0; i < mallHomeListModel.getBannerPic().size(); i++) {
                imageLists.add(mallHomeListModel.getBannerPic().get(i).getPath());
            }
        }
        //设置图片
        banner.setImages(imageLists);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MethodUtils.GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        // The clicked position indexes getBannerPic in the same order the paths were copied into
        // imageLists; an empty tsurl means nothing happens, otherwise MethodUtils.jumpBrowser is
        // called with that address.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!mallHomeListModel.getBannerPic().get(position).getTsurl().equals("")) {
                    MethodUtils.jumpBrowser(instance,mallHomeListModel.getBannerPic().get(position).getTsurl());
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Each list's row position is used as an index into the matching model list, so the adapters
     * must show those lists in model order; the ids go out under different extra keys: leasing_id,
     * tiyan_id, sale_id, training_id and companyId.
     */
    private void setListener() {
        ll_flyleasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int fly_id = mallHomeListModel.getFjzlitems().get(position).getShouMaiID();
                intent = new Intent(getApplicationContext(), CompanyLeasingDetailActivity.class);
                intent.putExtra("leasing_id", fly_id);
                startActivity(intent);
            }
        });
        ll_flyexperience.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int fly_id = mallHomeListModel.getFxtyitems().get(position).getShouMaiID();
                intent = new Intent(getApplicationContext(), CompanyExpeDetailActivity.class);
                intent.putExtra("tiyan_id", fly_id);
                startActivity(intent);
            }
        });
        ll_flysale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int fly_id = mallHomeListModel.getFjxsitems().get(position).getShouMaiID();
                intent = new Intent(getApplicationContext(), CompanyShopDetailActivity.class);
                intent.putExtra("sale_id", fly_id);
                startActivity(intent);
            }
        });
        ll_flytraining.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int fly_id = mallHomeListModel.getFxpxitems().get(position).getShouMaiID();
                intent = new Intent(getApplicationContext(), CompanyTrainingDetailActivity.class);
                intent.putExtra("training_id", fly_id);
                startActivity(intent);
            }
        });
        gv_flyshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shop grid items use getCompanyID rather than getShouMaiID and open the shop home
                // screen instead of a detail screen.
                int fly_id = mallHomeListModel.getTuijianDpItems().get(position).getCompanyID();
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", fly_id);
                startActivity(intent);
            }
        });
        scroll_container.setScroll(new ObserveScrollView.Scroll() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd(int i, int t, int oldl, int oldt) {
                // Content height minus viewport height is the largest scroll offset, so the button
                // shows only when scrolling ends exactly at the bottom; with content 2400 and
                // viewport 1600 it shows at t 800 and hides at 799.
                if (scroll_container.getChildAt(0).getHeight() - scroll_container.getHeight() == t) {
                    iv_backtotop.setVisibility(View.VISIBLE);
                }else{
                    iv_backtotop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_backtotop:
                // The scroll to top is posted to the view's queue to run later, while the button
                // is hidden right away rather than waiting for onScrollEnd.
                scroll_container.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_container.fullScroll(View.FOCUS_UP);
                    }
                });
                iv_backtotop.setVisibility(View.GONE);
                break;
            // Each category button and its matching "see more" link open the same list screen with
            // the same shopType code: bt_flysale and tv_flysaleseemore send GoodsFjxiaoshou, the
            // leasing pair GoodsFjzulin, the training pair GoodsFxpeixun and the experience pair
            // GoodsFxtiyan.
            case R.id.bt_flysale:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFjxiaoshou");
                startActivity(intent);
                break;
            case R.id.bt_flyleasing:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFjzulin");
                startActivity(intent);
                break;
            case R.id.bt_flytraining:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFxpeixun");
                startActivity(intent);
                break;
            case R.id.bt_flyexperience:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFxtiyan");
                startActivity(intent);
                break;
            case R.id.tv_flysaleseemore:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFjxiaoshou");
                startActivity(intent);
                break;
            case R.id.tv_flyleasingseemore:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFjzulin");
                startActivity(intent);
                break;
            case R.id.tv_flytrainingseemore:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFxpeixun");
                startActivity(intent);
                break;
            case R.id.tv_flyexperienceseemore:
                intent = new Intent(instance,MallSaleListActivity.class);
                intent.putExtra("shopType","GoodsFxtiyan");
                startActivity(intent);
                break;
            // The shop link opens the shop list with no extras.
            case R.id.tv_flyshop:
                intent = new Intent(instance,CompanyShopListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Repeats the whole load, so a pull rebuilds the banner and replaces the model; the same
        // callbacks stop the refresh spinner.
        initData();
    }
}
