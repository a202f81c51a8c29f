/*
 * Shows one aviation company's profile. It reads the company id from the launching intent,
 * requests the detail once, and fills the banner, introduction, contacts, bases, shop goods,
 * circle posts and service buttons from the first item of the reply. ButterKnife binds the views
 * in onCreate before initView wires listeners and initData starts the request, so every handler
 * runs against bound views. The loaded company is kept in mData, and the lists beside it are read
 * by position in the click handlers. Phone calls and image saving go through EasyPermissions,
 * where request codes 100 and 200 tie each request to its follow-up, and a posted
 * CompanyShopPermissionEvent supplies the image to save.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.AMap.AMapLocationActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.CompanySpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.example.admin.flycenterpro.adapter.MyCircleHotAdapter;
import com.example.admin.flycenterpro.adapter.MyCompanyBaseAdapter;
import com.example.admin.flycenterpro.adapter.MyCompanyShopAdapter;
import com.example.admin.flycenterpro.eventbus.CompanyShopPermissionEvent;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.model.FlyCompanyDetailModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.MorePopWindow5;
import com.example.admin.flycenterpro.view.RollViewPager;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click listener for most of its own views and as the EasyPermissions callback target,
 * so permission results arrive in onPermissionsGranted and onPermissionsDenied below.
 */
public class FlyCompanyDetailActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks{
    @Bind(R.id.tv_title)
    TextView tv_title;//标题
    /**
     * Bound to the iv_leftback id but typed LinearLayout; onClick matches the back click by that
     * id.
     */
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.iv_companylogo)
    ImageView iv_companylogo;
    @Bind(R.id.tv_companyname)
    TextView tv_companyname;
    @Bind(R.id.tv_companyintro)
    TextView tv_companyintro;
    @Bind(R.id.expand_view)
    ImageView expand_view;
    @Bind(R.id.ll_mainJixing)
    LinearLayout ll_mainJixing; //主营机型模块
    @Bind(R.id.tv_mainJixing)
    TextView tv_mainJixing;
    @Bind(R.id.ll_base)
    LinearLayout ll_base;
    @Bind(R.id.ll_flybase)
    ListView ll_flybase;

    /**
     * Laid out as a single row by setGridView, with one column per shop item.
     */
    @Bind(R.id.gv_shop)
    GridView gv_shop;
    @Bind(R.id.relative_noDianpu)
    RelativeLayout relative_noDianpu;
    @Bind(R.id.iv_flysale)
    ImageView iv_flysale;// 二手
    @Bind(R.id.iv_flytrain)
    ImageView iv_flytrain; //培训
    @Bind(R.id.iv_flylease)
    ImageView iv_flylease; //租赁
    @Bind(R.id.iv_flyexperience)
    ImageView iv_flyexperience; // 体验
    @Bind(R.id.ll_circleKip) //飞友圈热门动态
    ListView ll_circleKip;

    @Bind(R.id.tv_comeCircleSpace) //去看望公司的飞友圈空间
    TextView tv_comeCircleSpace;
    /**
     * Created in initView before any data exists. onResponse gives it the circle posts only when
     * there are some.
     */
    MyCircleHotAdapter myCircleHotAdapter;

    @Bind(R.id.tv_comeShop) //进入公司商城
    TextView tv_comeShop;

    @Bind(R.id.ll_comShop) // 公司商城模块 & 公司服务模块
            LinearLayout ll_comShop;
    @Bind(R.id.ll_comService)
    LinearLayout ll_comService;
    @Bind(R.id.iv_flyhost)
    ImageView iv_flyhost; // 托管
    @Bind(R.id.iv_flyrepair) //维修
    ImageView iv_flyrepair;


    @Bind(R.id.tv_contactname)
    TextView tv_contactname;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_email)
    TextView tv_email;
    @Bind(R.id.tv_location)
    TextView tv_location;//通航址/地址
    @Bind(R.id.ll_location)
    LinearLayout ll_location;

    @Bind(R.id.relative_error)
    RelativeLayout relative_error; //加载失败

    /**
     * Holds the RollViewPager built in initRollViewPager; its children are replaced on each build.
     */
    @Bind(R.id.top_news_viewpager)
    LinearLayout top_news_viewpager;
    @Bind(R.id.dots_ll)
    LinearLayout dots_ll;
    /**
     * One dot view per banner image, built by initDot and handed to the pager together with its
     * focus and normal drawables.
     */
    List<View> dotLists;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    @Bind(R.id.rl_phone)
    RelativeLayout rl_phone;

    /**
     * Read from the companyId extra in initView, or 0 when the extra is absent. It forms the
     * request query and the share id.
     */
    int companyId;
    /**
     * Starts as the launching intent but is overwritten by every navigation. companyId is read
     * from it before any click can replace it.
     */
    Intent intent;
    String userId;
    ShareModel shareData;
    /**
     * Null until a reply with status 200 arrives. onClick returns early while it is null, and
     * share is reached only through onClick.
     */
    FlyCompanyDetailModel.ItemsBean mData;
    List<FlyCompanyDetailModel.ItemsBean.CompanyJidiItemsBean> mjidiList;
    List<FlyCompanyDetailModel.ItemsBean.ShopGoodsItemsBean> mShopList;
    List<FlyCompanyDetailModel.ItemsBean.CompanyQuandtItemsBean> mCircleList;

    List<FlyCompanyDetailModel.BannerItemBean> mNewsData;
    /**
     * Banner image URLs. initData resets this to a new list, and initViewPager appends to it.
     */
    List<String> imageUrlLists;
    MyCompanyBaseAdapter myJidiAdapter;
    MyCompanyShopAdapter mShopAdapter;
    /**
     * Set to this activity in onCreate before initView runs. It is used as the Context for
     * adapters, intents and dialogs, and as the click listener attached in onResponse.
     */
    public static FlyCompanyDetailActivity instance = null;
    /**
     * Number of introduction lines shown while collapsed. It sets the collapsed height and decides
     * whether the expand arrow appears.
     */
    int maxLine = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_company_detail);
        // Binding must come before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        // Registers for CompanyShopPermissionEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        instance = this;
        // initView must come before initData. It sets companyId, which the request URL uses, and
        // creates myCircleHotAdapter, which onResponse fills.
        initView();
        initData();
    }

    /**
     * Requests the company detail and fills every section. Both callbacks hide the loading
     * overlay, and a reply that comes after the screen is destroyed is dropped. A non-200 status
     * only shows a toast and leaves the sections unfilled.
     */
    private void initData() {
        // The overlay stays up until one of the two callbacks hides it.
        rl_loading.setVisibility(View.VISIBLE);
        // A fresh list for this load, so initViewPager appends to an empty list.
        imageUrlLists = new ArrayList<String>();
        // A missing id goes out as company_id=0. For example, id 57 gives
        // FLYCOMPANYDETAIL?company_id=57.
        String jididetailurl =StringUtils.FLYCOMPANYDETAIL+ "?company_id="+companyId;
        OkHttpClientManager.getAsyn(jididetailurl, new OkHttpClientManager.ResultCallback<String>(){
            @Override
            public void onError(Request request, Exception e) {
                rl_loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"服务器异常",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onResponse(String response) {
                // A reply that comes after the screen is destroyed is dropped: Glide refuses a
                // destroyed activity.
                if (FlyCompanyDetailActivity.this.isDestroyed()) {
                    return;
                }
                Gson gson = new Gson();
                // Gson maps the whole reply onto FlyCompanyDetailModel. Status 200 is the only
                // success value checked.
                FlyCompanyDetailModel topinfoL = gson.fromJson(response, FlyCompanyDetailModel.class);
                if(topinfoL.getStatus()==200){
                    mNewsData = topinfoL.getBannerItem();
                    // A null or empty banner list hides the frame; otherwise initViewPager builds
                    // the dots and the pager from these items.
                    if(mNewsData==null||mNewsData.size()==0){
                        fl_container.setVisibility(View.GONE);
                    }else{
                        fl_container.setVisibility(View.VISIBLE);
                        initViewPager(mNewsData);
                    }

                    // Only the first entry of items is shown, and any further entries are ignored.
                    mData = topinfoL.getItems().get(0);
                    tv_companyname.setText(mData.getCompany_name());
                    String content = mData.getCompany_content();
                    if(!TextUtils.isEmpty(content)){
                         // Each tab in the text becomes four tabs and a newline is appended. Null
                         // or empty content shows a placeholder instead.
                         content = content.replace("\t","\t\t\t\t");
                        tv_companyintro.setText(content+"\n");
                    }else{
                        tv_companyintro.setText("暂无介绍");
                    }
                    tv_contactname.setText(mData.getCompany_manager_name());
                    tv_phone.setText(mData.getTelephone());
                    tv_email.setText(mData.getCompany_email());
                    tv_location.setText(mData.getCompany_address());

                    // The main-model row shows only when the business model text is non-empty.
                    if(!TextUtils.isEmpty(mData.getCompany_BusinessModel())){
                        ll_mainJixing.setVisibility(View.VISIBLE);
                        tv_mainJixing.setText(mData.getCompany_BusinessModel());
                    }else{
                        ll_mainJixing.setVisibility(View.GONE);
                    }

                    mCircleList = mData.getCompanyQuandtItems();
                    // With no posts, the list is hidden and the error panel shown. With posts, the
                    // adapter gets them before it is attached, and the list is then resized
                    // through MethodUtils.
                    if(mCircleList==null||mCircleList.size()==0){
                        ll_circleKip.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                    }else{
                        relative_error.setVisibility(View.GONE);
                        myCircleHotAdapter.setData(mCircleList);
                        ll_circleKip.setAdapter(myCircleHotAdapter);
                        MethodUtils.setListViewHeightBasedOnChildren(ll_circleKip);
                    }

                    mShopList = mData.getShopGoodsItems();
                    // With no goods, the shop block and the enter-shop link are hidden and the
                    // no-shop panel is shown. Otherwise only the grid and that panel are switched,
                    // and ll_comShop keeps the visibility set by the layout.
                    if(mShopList==null ||mShopList.size()==0){
                        ll_comShop.setVisibility(View.GONE);
                        gv_shop.setVisibility(View.GONE);
                        tv_comeShop.setVisibility(View.GONE);
                        relative_noDianpu.setVisibility(View.VISIBLE);

                    }else{
                        gv_shop.setVisibility(View.VISIBLE);
                        relative_noDianpu.setVisibility(View.GONE);
                        setGridView();
                    }
                    // The shop's service buttons open it at their tab, so they answer once the
                    // company is known.
                    iv_flysale.setOnClickListener(instance);
                    iv_flytrain.setOnClickListener(instance);
                    iv_flylease.setOnClickListener(instance);
                    iv_flyexperience.setOnClickListener(instance);

                    // Base rows click through using mjidiList by position, so this list must stay
                    // the one the adapter shows.
                    mjidiList = mData.getCompanyJidiItems();
                    if(mjidiList==null || mjidiList.size()==0){
                        ll_base.setVisibility(View.GONE);

                    }else{
                        ll_base.setVisibility(View.VISIBLE);
                        myJidiAdapter = new MyCompanyBaseAdapter(instance,mjidiList);
                        ll_flybase.setAdapter(myJidiAdapter);
                        MethodUtils.setListViewHeightBasedOnChildren(ll_flybase);
                    }

                    // The text view is fixed at maxLine lines before layout. With a line height of
                    // 40px that is 200px, however long the text is.
                    tv_companyintro.setHeight(maxLine*tv_companyintro.getLineHeight());
                    // The line count is known only after the text is laid out, so this check is
                    // posted. The arrow shows only for text longer than maxLine lines: 7 lines
                    // shows it, 5 hides it.
                    tv_companyintro.post(new Runnable() {
                        @Override
                        public void run() {
                            expand_view.setVisibility(tv_companyintro.getLineCount() > maxLine ? View.VISIBLE : View.GONE);
                        }
                    });


                    // Type "1" enables hosting and type "2" enables repair, each getting its
                    // active image and a click listener. Other types are skipped, and a button
                    // with no matching type keeps its layout image and gets no listener here. A
                    // duplicate type only repeats the same settings.
                    if(mData.getServiceYewuItems()==null||mData.getServiceYewuItems().size()==0){
                        ll_comService.setVisibility(View.GONE);
                    }else{
                        for(int i = 0 ; i<mData.getServiceYewuItems().size();i++){
                            String item = mData.getServiceYewuItems().get(i).getType();
                            switch (item){
                                case "1":
                                    iv_flyhost.setImageResource(R.mipmap.anjian_fxtg);
                                    iv_flyhost.setOnClickListener(instance);
                                    break;
                                case "2":
                                    iv_flyrepair.setImageResource(R.mipmap.anjian_fxwx);
                                    iv_flyrepair.setOnClickListener(instance);
                                    break;
                            }
                        }
                    }

                    Glide.with(instance).load(mData.getCompany_picpath()).into(iv_companylogo);


                    // The overlay is hidden only after every section has been filled.
                    rl_loading.setVisibility(View.GONE);
                }else{
                    rl_loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),"页面找不到了",Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Lays the shop goods out in one horizontal row: one column per item, each 120dp wide, with
     * (120+16)dp of grid width per item. With 3 items at density 2.0, the grid is 3*136*2 = 816px
     * wide and each column is 240px. Because the width is set explicitly, the row can be wider
     * than the screen.
     */
    private void setGridView() {
        int size = mShopList.size();
        int length = 120;

        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        int gridviewWidth = (int) (size * (length+16) * density);
        int itemWidth = (int) (length * density);
        // This spacing is in pixels, unlike the dp-based widths, so it does not scale with
        // density.
        int horizontalSpacing = 45;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv_shop.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gv_shop.setColumnWidth(itemWidth); // 设置列表项宽
        gv_shop.setHorizontalSpacing(horizontalSpacing); // 设置列表项水平间距
        // NO_STRETCH keeps columns at itemWidth instead of sharing out spare width.
        gv_shop.setStretchMode(GridView.NO_STRETCH);
        gv_shop.setNumColumns(size); // 设置列数量=列表集合数
        // Each call makes a new adapter over the current mShopList, which item clicks also read by
        // position.
        mShopAdapter = new MyCompanyShopAdapter(instance);
        mShopAdapter.setData(mShopList);
        gv_shop.setAdapter(mShopAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the stored user id, "0" when none is stored, whenever a started screen returns,
        // so share passes the current value.
        userId = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
    }

    private void initView() {
        intent = getIntent();
        tv_title.setText("详情");
        userId = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        // Read here, before any click can overwrite intent.
        companyId = intent.getIntExtra("companyId",0);

        ll_leftback.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        iv_righticon.setImageResource(R.mipmap.icon_gengduo_black);
        // The arrow's listener keeps its own expanded state; see MyTurnListener.
        expand_view.setOnClickListener(new MyTurnListener());

        tv_comeCircleSpace.setOnClickListener(this);
        tv_comeShop.setOnClickListener(this);

        //热门飞友圈
        myCircleHotAdapter  = new MyCircleHotAdapter(instance, new OnJoinGroupListener() {
            @Override
            public void onItemJoinClick(int position) {
                // Tapping join on a post opens that user's space, passing the user id as the
                // string extra tauserId.
                intent = new Intent(instance,PersonalSpaceActivity.class);
                intent.putExtra("tauserId",mCircleList.get(position).getUser_id()+"");
                startActivity(intent);
            }
        });
        // A post row opens its detail with the xxid and fxid of mCircleList at that position and
        // the state friendsSpace.
        ll_circleKip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance,PersonalSpaceDetailActivity.class);
                int xxId = mCircleList.get(position).getXxid();
                intent.putExtra("xxId",xxId);

                intent.putExtra("fxId",mCircleList.get(position).getFxid());
                intent.putExtra("state","friendsSpace");

                startActivity(intent);
            }
        });

        //机地
        ll_flybase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance,FlyBaseDetailActivityNew.class);
                int fly_base_id = mjidiList.get(position).getJidi_ID();
                intent.putExtra("fly_base_id",fly_base_id);
                startActivity(intent);
            }
        });
        //商城
        gv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int fly_id  = mShopList.get(position).getShouMaiID();
                intent = new Intent(getApplicationContext(),CompanyShopDetailActivity.class);
                intent.putExtra("sale_id",fly_id);
                startActivity(intent);
            }
        });

    }



    /**
     * Collects one URL per banner item, then builds the dots before the pager, because the pager
     * is given dotLists.
     */
    public void initViewPager(List<FlyCompanyDetailModel.BannerItemBean> data){

        for(int i = 0 ; i<data.size();i++){
            imageUrlLists.add(data.get(i).getZbts_pic());
        }
        initDot(imageUrlLists.size());
        initRollViewPager();
    }
    public void initRollViewPager(){
        // Built with the application context. The click callback is empty, so banner taps do
        // nothing here.
        RollViewPager mViewPager =  new RollViewPager(getApplicationContext(),dotLists,
                R.drawable.dot_focus_ll, R.drawable.dot_normal_ll, new RollViewPager.OnPagerClickCallBack() {
            @Override
            public void pagerClickCallBack(int position) {

            }
        });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        mViewPager.setImageUrlList(imageUrlLists);
        mViewPager.startRoll();

        // Old children are removed first, so only one pager is shown if this runs again.
        top_news_viewpager.removeAllViews();
        top_news_viewpager.addView(mViewPager);
    }

    /**
     * Creates size dots, each 12dp square with 20px side margins, and marks the first one focused.
     * dots_ll is cleared first, and a size of 0 leaves it empty.
     */
    private void initDot(int size) {
        dotLists = new ArrayList<View>();
        dots_ll.removeAllViews();
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(getApplicationContext(), 12),
                    CommonUtil.dip2px(getApplicationContext(), 12));
            View m = new View(getApplicationContext());
            params.setMargins(20, 0, 20, 0);
            m.setLayoutParams(params);
            if (i == 0) {
                m.setBackgroundResource(R.drawable.point_focused);
            } else {
                m.setBackgroundResource(R.drawable.point_nomal);
            }

            dotLists.add(m);
            dots_ll.addView(m);
        }

    }

    @Override
    public void onClick(View v) {
        // Every view but back reads the company, which only a successful load gives.
        if(mData==null && v.getId()!=R.id.iv_leftback){
            return;
        }
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                share();
                break;
            case R.id.tv_comeShop: // 进入商城界面再根据index位置进入到具体的销售、租赁、培训、体验
                intent = new Intent(instance,CompanyShopHomeActivity.class);
                intent.putExtra("companyId",mData.getCompany_id());
                startActivity(intent);
                break;
            // The index extra picks the shop tab: train 0, experience 1, sale 2, lease 3.
            // tv_comeShop sends no index.
            case R.id.iv_flysale:
                intent = new Intent(instance,CompanyShopHomeActivity.class);
                intent.putExtra("index",2);
                intent.putExtra("companyId",mData.getCompany_id());
                startActivity(intent);
                break;
            case R.id.iv_flytrain:
                intent = new Intent(instance,CompanyShopHomeActivity.class);
                intent.putExtra("index",0);
                intent.putExtra("companyId",mData.getCompany_id());
                startActivity(intent);
                break;
            case R.id.iv_flylease:
                intent = new Intent(instance,CompanyShopHomeActivity.class);
                intent.putExtra("index",3);
                intent.putExtra("companyId",mData.getCompany_id());
                startActivity(intent);
                break;
            case R.id.iv_flyexperience:
                intent = new Intent(instance,CompanyShopHomeActivity.class);
                intent.putExtra("index",1);
                intent.putExtra("companyId",mData.getCompany_id());
                startActivity(intent);
                break;

            case R.id.tv_comeCircleSpace: //进入飞友圈备注：再进入该商家的飞友圈空间
                intent = new Intent(instance,CompanySpaceActivity.class);
                intent.putExtra("companyId", mData.getCompany_id());
                intent.putExtra("companyName",mData.getCompany_name());
                startActivity(intent);
                break;
            case R.id.iv_flyhost: //进入托管
                intent = new Intent(instance,FlyHostingActivity.class);
                intent.putExtra("companyId", mData.getCompany_id());
                startActivity(intent);
                break;
            case R.id.iv_flyrepair: //维修
                intent = new Intent(instance,FlyRepairActivity.class);
                intent.putExtra("companyId", mData.getCompany_id());
                startActivity(intent);
                break;
            case R.id.rl_phone: // 拨打电话
                // The call itself waits for the permission result; request code 100 is handled in
                // onPermissionsGranted.
                EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage),
                        100, MethodUtils.PERMS_WRITE5);
                break;
            case R.id.ll_location: //导航
                intent = new Intent(instance,AMapLocationActivity.class);
                // Company_X is passed as latitude and Company_Y as longitude. Navigation starts
                // only when both are non-empty; otherwise a toast is shown.
                String latitude = mData.getCompany_X();
                String longitude = mData.getCompany_Y();
                if(!latitude.equals("")&&!longitude.equals("")){
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    startActivity(intent);
                }else{
                    ToastUtils.showToast(getApplicationContext(),"无法获取通航企业位置");
                }
                break;
        }
    }

    /**
     * 输入权限回调,调用sdk方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions sort the result into onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 dials the loaded company's phone. Code 200 saves the bitmap of the last
        // CompanyShopPermissionEvent, which onPermissionEvent stores before requesting, or shows a
        // failure toast when that event has no bitmap.
        if(requestCode == 100){
            MethodUtils.call(instance,mData.getTelephone());
        }else if(requestCode == 200){
            if(item.getOperateBitmap()==null){
                ToastUtils.showToast(instance,"保存失败");
            }else{
                FileUtils.saveImageToGallery(instance,item.getOperateBitmap());
                ToastUtils.showToast(instance,"已保存到手机");
            }

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission is permanently denied; an ordinary
        // denial does nothing.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    /**
     * Offline, only a toast is shown. Online, the share fields come from the loaded company, but
     * the id is companyId from the intent. The popup also gets the current userId and the two EWM
     * picture paths.
     */
    private void share(){
        if(!NetWorkUtils.isConnected(instance)){
            ToastUtils.showToast(instance,"您的网络不畅通哦");
        }else{

            shareData = new ShareModel();
            shareData.setPicpath(mData.getSharePicpath());
            shareData.setTitle(mData.getShareTitle());
            shareData.setUrl(mData.getShareUrl());
            shareData.setContent(mData.getShareContent());
            shareData.setId(companyId+"");
            shareData.setShareModule("ShareCompanyDetailM");
            MorePopWindow5 morePopWindow5 = new MorePopWindow5(instance,userId,shareData,mData.getShareEWMpicpath(),mData.getEWMpicpath());
            morePopWindow5.showPopupWindow(iv_rightmenu);
        }
    }

    /**
     * Expands or collapses the introduction with a height animation and flips the arrow. isExpand
     * starts false, so the first click expands.
     */
    private class MyTurnListener implements View.OnClickListener {
        boolean isExpand;
        @Override
        public void onClick(View v) {
            isExpand = !isExpand;
            // Cancels any running height animation, so startValue is the height last applied.
            tv_companyintro.clearAnimation();
            final int startValue = tv_companyintro.getHeight();
            int endValue;
            int durationMillis = 350;
            if (isExpand) {
                // The expanded height covers every line: a line height of 40 with 8 lines gives
                // 320.
                endValue = tv_companyintro.getLineHeight() * tv_companyintro.getLineCount();
                RotateAnimation animation = new RotateAnimation(0,180,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(durationMillis);
                // fillAfter keeps the arrow at its end angle once the rotation finishes.
                animation.setFillAfter(true);
                expand_view.startAnimation(animation);
            } else {
                endValue = tv_companyintro.getLineHeight() * maxLine;
                RotateAnimation animation = new RotateAnimation(180,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(durationMillis);
                animation.setFillAfter(true);
                expand_view.startAnimation(animation);
            }
            // Change in height for the animation: from 200 to 320 it is 120, so the height is 260
            // halfway through. Collapsing gives a negative change.
            final int i = endValue - startValue;
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // setHeight on each frame changes the real layout height, so the final height
                    // remains after the animation ends.
                    tv_companyintro.setHeight((int) (startValue + i * interpolatedTime));
                }
            };
            animation.setDuration(durationMillis);
            tv_companyintro.startAnimation(animation);
        }
    }

    // 权限
    CompanyShopPermissionEvent item;
    /**
     * Delivered on the main thread. The event is always stored, but only type download requests
     * storage permission with code 200; other types stop here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(CompanyShopPermissionEvent item) {

        this.item = item;
        Log.e("isis",item.getOperateContent()+" "+item.getOperateType());

        if(item.getOperateType().equals("download")){ // 下载
            EasyPermissions.requestPermissions(instance, instance.getString(R.string.rationale_storage),
                    200, MethodUtils.PERMS_WRITE2);
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts on each resume and ends on each stop, under the same page name.
        JAnalyticsInterface.onPageStart(this,"Android-飞机地图详情");
    }
    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(this,"Android-飞机地图详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus stops delivering events to this destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

}
