/*
 * Shows a paged, filterable list of circles from the server, with pull-to-refresh, a load-more
 * footer, a search screen and a category and interest filter bar. Every load goes through
 * queryFlyBaseInfo, which builds the URL from filter values kept in static DataUtils and
 * MyCircleSourceModel fields. It posts a result code to Handler h, which updates the views on the
 * main thread. Each new query first resets lists, yema, index and news_size together. lists is
 * replaced rather than cleared, so replies to an older query are dropped. back() clears the shared
 * filter state when the screen is left or a search returns.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.adapter.CircleFindAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.interfaces.OnJoinGroupListener;
import com.example.admin.flycenterpro.model.CircleFindModel;
import com.example.admin.flycenterpro.model.CountryAndProvince;
import com.example.admin.flycenterpro.model.GroupFileterData;
import com.example.admin.flycenterpro.model.InterestModel;
import com.example.admin.flycenterpro.model.MyCircleSourceModel;
import com.example.admin.flycenterpro.model.data.GroupModelUtil;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.filterview.GroupCityFilterView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:我的 - 更多圈子
 */
public class MyCircleFindActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.tv_title)
    TextView tv_title;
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
    @Bind(R.id.group_filter_view)
    GroupCityFilterView fvTopFilter;

    Intent intent;
    /**
     * Rows shown by the adapter. Every reset assigns a new list, so the identity check in
     * queryFlyBaseInfo can tell old responses from current ones.
     */
    private List <CircleFindModel.ItemsBean> lists;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * Only compared with 0. Zero means the next success builds a new adapter; anything else
     * (loadData adds 10) means rows go to the existing adapter.
     */
    int index = 0;
    /**
     * Total number of circles reported by the server, compared with lists.size() to decide whether
     * more pages exist.
     */
    int news_size = 0;
    /**
     * Page number sent as yema. It starts at 0 and rises by one after each successful response, so
     * it equals the number of pages loaded.
     */
    int yema = 0;
    View footerLayout;
    private TextView tv_more;
    private ProgressBar pb;
    private CircleFindAdapter adapter;

    private Context mContext;
    private Activity mActivity;

    /**
     * Static reference to the live screen, set in onCreate. It serves as the Context for network
     * checks, toasts, intents and preferences.
     */
    public static MyCircleFindActivity instance = null;
    private int adViewTopSpace;//获取广告Banner距离顶部的高度
    private int filterViewTopSpace;//获取筛选区域到顶部的距离
    private int mScreenHeight;
    private GroupFileterData filterData; //筛选数据

    String userid;
    /**
     * Value in dp, converted to pixels when the list is scrolled to bring the filter bar under the
     * title.
     */
    private int titleViewHeight = 50; //列表标题栏高度
    private int filterPosition = -1; //筛选栏所在位置
    private int adViewHeight = 180; //广告区域高度
    /**
     * List row that smoothScrollToPositionFromTop brings near the top when a filter tab is opened.
     */
    private int filterViewPosition = 4; //筛选栏所在位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle_find);

        MyApplication.activityStack.add(this);
        ButterKnife.bind(this);
        // instance must be assigned before initViews, because initSpinnerView and initViews read
        // it for the window height and the stored user id.
        instance = this;

        // Order matters: initViews creates lists and reads userid, and the first request in
        // initSwipeRefresh needs both.
        initViews();
        initSwipeRefresh();
        setListener();
    }

    /********* 获取初始化的圈子数据 ********/
    public void queryFlyBaseInfo(String searchResult,String type,String classid,String zdyTypeLab,int size) {
        // A missing user id is sent as "0", the same value a visitor has.
        if(userid.equals(""))
            userid = "0";
        // Free-text arguments go through Uri.encode. The type argument is sent as ClassId and
        // classid as Type. With no filters and size 2 the query ends in
        // "&Type=&ClassId=&zdyTypeLab=&yema=2".
        String url = StringUtils.GETFINDCIRCLELIST + "?userID="+userid+"&QuanName="+Uri.encode(searchResult)+"&Type="+classid+"&ClassId="+type+"&zdyTypeLab="+Uri.encode(zdyTypeLab)+"&yema="+size;
        // Captures the list current at call time. Both callbacks compare against it and ignore the
        // result once a reset has replaced lists.
        final List <CircleFindModel.ItemsBean> target = lists;

        // Without a network no request is sent, and message 3 shows the offline panel.
        if(!NetWorkUtils.isConnected(instance)){
            Message m = Message.obtain(h,3);
            h.sendMessage(m);
        }else{
            OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (target != lists)
                        return;
                    Message m = Message.obtain(h, 4);
                    h.sendMessage(m);
                }

                @Override
                public void onResponse(String response) {
                    if (target != lists)
                        return;
                    Gson gson = new Gson();
                    try {
                        CircleFindModel flyinfoList = gson.fromJson(response, CircleFindModel.class);
                        // Status 200 adds the page and posts 1. Any other status posts 2, which
                        // the handler reads as end of data once a page has loaded and as an empty
                        // result otherwise.
                        if (flyinfoList.getStatus() == 200) {
                            List <CircleFindModel.ItemsBean> zixunListx = flyinfoList.getItems();
                            for (CircleFindModel.ItemsBean ziinfo : zixunListx) {
                                // Every item carries the same total, so news_size ends up as the
                                // total from the last item. An empty page leaves the previous
                                // total in place (0 on a first page).
                                news_size = ziinfo.getCount();
                                // Items are appended to the list that was current when the
                                // request was made. Responses for a replaced list are dropped
                                // above, so old rows are not mixed in.
                                lists.add(ziinfo);
                            }
                            // The page count advances only on success, so a failed load-more asks
                            // for the same page again.
                            yema++;
                            Message m = Message.obtain(h, 1);
                            h.sendMessage(m);
                        } else {
                            Message m = Message.obtain(h, 2);
                            h.sendMessage(m);
                        }
                    }catch (Exception e){
                        // Any exception while parsing or reading the response is reported like a
                        // network error, with message 4.
                        Message m = Message.obtain(h, 4);
                        h.sendMessage(m);
                    }
                }
            });
        }
    }

    /******* 初始化 视图 *******/
    public void initViews() {
        // DataUtils.searchResult is static, so search text left from an earlier visit is cleared
        // before the first query reads it.
        DataUtils.searchResult="";
        // Must come before setFilterData, because it sets mActivity and builds filterData.
        initSpinnerView();
        fvTopFilter.setFilterData(mActivity,filterData);//设置筛选器数据
        lists = new ArrayList <> ();
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();

        iv_backtotop.setOnClickListener(this);
        //添加Footer布局,必须在setAdapter之前
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);//添加底部布局
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar)footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        // With the footer added, the footer row sits at position lists.size(), which the item
        // click handler excludes.
        listview.addFooterView(footerLayout);

        iv_leftback.setOnClickListener(this);

        //添加右边菜单
        iv_rightmenu.setVisibility(View.VISIBLE);
        iv_rightmenu.setOnClickListener(this);
        tv_title.setText("更多圈子");
        iv_righticon.setImageResource(R.mipmap.icon_sousuo_black);
    }

    //初始化SwipeRefreshLayout
    public void initSwipeRefresh() {
        // setChildView tells the RefreshLayout which list to watch for load-more; onRefresh and
        // onLoad are its callbacks.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setChildView(listview);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_red_light,
                android.R.color.black);
        // First load: page 0, no category or interest filter, and the search text just cleared in
        // initViews.
        queryFlyBaseInfo(DataUtils.searchResult,"","","",0);
    }

    //筛选条件构造数据
    public void initSpinnerView(){
        mContext = getApplicationContext();
        mActivity = this;
        mScreenHeight = DensityUtils.getWindowHeight(instance);
        filterData = new GroupFileterData();
        // Country codes 0 and 1 fill the two region lists, and GroupModelUtil.getFilterData fills
        // the interest list. The filter bar receives this object in initViews.
        filterData.setDiyuList(
                GroupModelUtil.getProvinceByCountry(0)
        );

        filterData.setDiyuListForeign(
                GroupModelUtil.getProvinceByCountry(1)
        );
        filterData.setInterestList(
                GroupModelUtil.getFilterData()
        );
    }



    //设置监听
    public void setListener(){
        //ListView的滑动监听
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE://空闲状态
                        scrollFlag = false;
                        // 判断滚动到底部
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            //底部
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            //置顶
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        break;

                    case SCROLL_STATE_TOUCH_SCROLL://滚动状态
                        // scrollFlag is true only while a finger drags the list, so flings and
                        // programmatic scrolls never toggle the button in onScroll.
                        scrollFlag = true;
                        break;

                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //如果是上拉滚动
                if (scrollFlag
                        && (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance))) {
                    // Reached only while dragging and when the list's bottom edge reaches the
                    // window height. A rising first visible row shows the button and a falling one
                    // hides it. An unchanged row returns without storing the position. Example:
                    // moving from row 3 to row 5 shows the button and stores 5.
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.VISIBLE);

                        //如果是下滑滚动
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        iv_backtotop.setVisibility(View.GONE);
                    } else if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
                // Positions from lists.size() upward belong to the footer, so tapping it does not
                // open a circle.
                if(position < lists.size()) {
                    Intent intent = new Intent(instance, CircleSpaceActivity.class);
                    intent.putExtra("cId", lists.get(position).getGroupID() + "");
                    startActivity(intent);
                }
            }
        });

        //筛选点击事件
        fvTopFilter.setOnFilterClickListener(new GroupCityFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                // The panel for the tapped tab opens first, then the list is scrolled so the bar
                // sits below the title.
                fvTopFilter.showFilterLayout(position);

                //如果列表标题指定的高度与筛选栏滚动到顶部的高度差在3个像素以内
                if((titleViewHeight - 3) <= filterViewTopSpace
                        && filterViewTopSpace <= (titleViewHeight + 3)){
                }else{
                    // Scrolling is skipped when filterViewTopSpace is within 3 px of
                    // titleViewHeight, which is 47 to 53 with the default 50. Otherwise row
                    // filterViewPosition is brought to titleViewHeight dp, converted to pixels,
                    // from the top.
                    listview.smoothScrollToPositionFromTop(filterViewPosition
                            , DensityUtils.dp2px(mContext,titleViewHeight));
                }
            }
        });

        fvTopFilter.setOnItemCategoryClickListener(new GroupCityFilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(CountryAndProvince entity) {
                fvTopFilter.setTvCategory(entity.getName());
                // The chosen category id stays in static DataUtils.jixing, so refresh, load-more
                // and the interest filter reuse it. Id 0 is sent as an empty classid, meaning no
                // category.
                DataUtils.jixing = entity.getId();

                //恢复数据
                lists = new ArrayList<>();
                // Paging is reset and lists replaced before the query, so the result starts a
                // fresh adapter and any reply to the old query is dropped.
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                String classid = DataUtils.jixing + "";
                if (DataUtils.jixing == 0)
                    classid = "";

                queryFlyBaseInfo(DataUtils.searchResult, classid,DataUtils.tabsys,DataUtils.tabzdy, 0);
            }
        });

        fvTopFilter.setOnItemFilterClickListener(new GroupCityFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(InterestModel entity) {
                index = 0;
                yema = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");
                lists = new ArrayList <CircleFindModel.ItemsBean> ();
                // sb1 collects every selected name for the label, sb2 the ids of names found in
                // the preset interestList1, and sb3 the remaining custom names.
                StringBuilder sb1 =new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                StringBuilder sb3 = new StringBuilder();
                MyCircleSourceModel.list = new ArrayList<>();
                MyCircleSourceModel.newSourceItem = new ArrayList<>();
                // Both filters are emptied first, so an empty selection sends neither.
                DataUtils.tabsys = "";
                DataUtils.tabzdy = "";
                if(MyCircleSourceModel.selectItems.size() > 0){
                    for (int i = 0 ; i < MyCircleSourceModel.selectItems.size() ; i++){
                        sb1.append(MyCircleSourceModel.selectItems.get(i));
                        sb1.append(",");
                        // interestList1 and interestList are read as parallel lists: the name at
                        // index j maps to interestList.get(j)'s id. Example: selections ["A","B"],
                        // where "A" is interestList1[2], give list [interestList[2].getId()] and
                        // newSourceItem ["B"].
                        if(MyCircleSourceModel.interestList1.contains(MyCircleSourceModel.selectItems.get(i))){
                            for(int j = 0 ; j < MyCircleSourceModel.interestList1.size() ;j++){
                                if(MyCircleSourceModel.interestList1.get(j).equals(MyCircleSourceModel.selectItems.get(i))){
                                    // list and newSourceItem are emptied at the start of each
                                    // selection and by back().
                                    MyCircleSourceModel.list.add(MyCircleSourceModel.interestList.get(j).getId());
                                    break;
                                }
                            }
                        }else {
                            MyCircleSourceModel.newSourceItem.add(MyCircleSourceModel.selectItems.get(i));
                        }
                    }
                    // Drops the trailing comma. This runs only inside the size check, so the
                    // builder holds at least one entry.
                    sb1.replace(sb1.length() - 1, sb1.length(), "");
                    if(MyCircleSourceModel.list.size() != 0) {
                        for (int m = 0 ; m < MyCircleSourceModel.list.size() ; m++){
                            sb2.append(MyCircleSourceModel.list.get(m));
                            sb2.append(",");
                        }
                        sb2.replace(sb2.length() - 1, sb2.length(), "");
                        // tabsys and tabzdy start empty for each selection and are only
                        // filled when the new selection has entries of that kind.
                        DataUtils.tabsys = sb2.toString();
                    }
                    if(MyCircleSourceModel.newSourceItem.size() != 0) {
                        for (int n = 0 ; n < MyCircleSourceModel.newSourceItem.size() ; n++){
                            sb3.append(MyCircleSourceModel.newSourceItem.get(n));
                            sb3.append(",");
                        }
                        sb3.replace(sb3.length() - 1, sb3.length(), "");
                        // Continuing the example, tabsys becomes that id and tabzdy becomes "B".
                        DataUtils.tabzdy = sb3.toString();
                    }
                }

                //变量初始化
                String classid = DataUtils.jixing + "";
                if (DataUtils.jixing == 0)
                    classid = "";

                if(MyCircleSourceModel.selectItems.size() == 0)
                {
                    // An empty selection shows "不限" rather than a blank label.
                    fvTopFilter.setTvFilter("不限");
                }else{
                    String s;

                    // The label shows at most the first seven characters of sb1, always followed
                    // by "...". For example, "A,B" shows as "A,B...".
                    if(sb1.toString().length() > 7)
                        s = sb1.toString().substring(0, 7).toString();
                    else
                        s = sb1.toString();

                    fvTopFilter.setTvFilter(s + "...");
                }

                //分页请求数据
                queryFlyBaseInfo(DataUtils.searchResult, classid, DataUtils.tabsys, DataUtils.tabzdy,0);
            }
        });
    }

    /**
     * Resets the static filter state shared through MyCircleSourceModel and DataUtils, so a later
     * visit does not inherit these filters. The search text is cleared separately by the callers
     * that leave the screen.
     */
    private void back(){
        MyCircleSourceModel.selectItems = new ArrayList<>();
        MyCircleSourceModel.newSourceItem = new ArrayList<>();
        MyCircleSourceModel.list = new ArrayList<>();
        DataUtils.tabzdy = "";
        DataUtils.tabsys = "";
        DataUtils.jixing = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                // finish() only schedules closing, so the reset and stack removal that follow
                // still run.
                finish();
                back();
                DataUtils.searchResult="";
                MyApplication.activityStack.remove(this);
                break;
            case R.id.iv_rightmenu:
                //跳转到搜索界面
                intent = new Intent(instance, FindCircleByNameActivity.class);
                // Request code 100 is matched in onActivityResult to restart the list with the
                // search text.
                startActivityForResult(intent,100);
                break;
            case R.id.iv_backtotop:
                listview.smoothScrollToPosition(0);
                break;
            // text_more is the footer's button, wired in initViews.
            case R.id.text_more:
                loadData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request 100 has any effect. It resets paging, clears all filters
        // and their labels, and queries page 0 with the current DataUtils.searchResult and no
        // category or interest.
        if (resultCode == RESULT_OK) {
            if(requestCode == 100){
                //恢复数据
                lists = new ArrayList<>();
                yema = 0;
                index = 0;
                news_size = 0;
                tv_more.setEnabled(true);
                tv_more.setText("加载更多");

                back();
                fvTopFilter.setTvFilter("不限");
                fvTopFilter.setTvCategory("不限");
                fvTopFilter.selectedCategoryEntity = null;

                queryFlyBaseInfo(DataUtils.searchResult, "","","",0);
            }
        }
    }


    /**
     * While the filter panel is open, back only closes it. The screen is left, with filters and
     * search text reset, only when the panel is already closed.
     */
    @Override
    public void onBackPressed() {
        //如果筛选栏在收起状态
        if(!fvTopFilter.isShowing()){
            //重置筛选栏所有状态
            fvTopFilter.resetAllStatus();
            back();
            DataUtils.searchResult="";
            MyApplication.activityStack.remove(this);
            super.onBackPressed();
        }else{
            fvTopFilter.resetAllStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the screen from the activity stack on every path that destroys it, including
        // ones that skip the back handlers.
        MyApplication.activityStack.remove(this);
    }

    private void loadData() {
        // Makes index nonzero, so a successful reply updates the existing adapter instead of
        // creating one.
        index += 10;
        // When the server total equals the rows held, no request is made and the footer is
        // disabled. Example: news_size 25 with 20 rows requests page yema=1; with 25 rows it
        // stops. An empty first result leaves both at 0, which also counts as complete.
        if (news_size == lists.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            // The footer text gives way to the progress bar until the handler restores it.
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            String type = DataUtils.jixing + "";
            // Category 0 means no category and is sent as an empty string.
            if(type.equals("0")){
                type = "";
            }
            queryFlyBaseInfo(DataUtils.searchResult,type,DataUtils.tabsys,DataUtils.tabzdy,yema);
        }
    }

    @Override
    public void onRefresh() {
        // Resets the same paging state as a filter change and reloads page 0 with the current
        // filters. The result builds a new adapter because index is 0.
        index = 0;
        yema = 0;
        news_size = 0;
        tv_more.setEnabled(true);
        tv_more.setText("加载更多");
        lists = new ArrayList <CircleFindModel.ItemsBean> ();
        String type = DataUtils.jixing+"";
        if(type.equals("0")){
            type = "";
        }
        queryFlyBaseInfo(DataUtils.searchResult,type,DataUtils.tabsys,DataUtils.tabzdy,yema);
        // The footer and load indicator are reset straight away, so a load-more in progress stops
        // showing when a refresh starts.
        tv_more.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        mSwipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onLoad() {
        // RefreshLayout calls this at the end of the list; it shares loadData with the footer
        // button.
        loadData();
    }

    /**
     * Passed into each new CircleFindAdapter, with position indexing lists.
     */
    OnJoinGroupListener listener = new OnJoinGroupListener() {
        // A user id of "" or "0" marks a visitor, who gets the login prompt instead.
        @Override
        public void onItemJoinClick(int position) {
            //判断是否是游客
            if(!userid.equals("") && !userid.equals("0")) {
                // YN_AddGroup is compared case-insensitively with "yes". Members get a toast, and
                // others open the apply screen with status 1 and the group id.
                if(lists.get(position).getYN_AddGroup().toLowerCase().equals("yes")){
                    ToastUtils.showToast(instance,"您已经加入该圈子了");
                }else {
                    intent = new Intent(instance, CircleApplyToActivity.class);
                    intent.putExtra("status",1);
                    intent.putExtra("groupId",lists.get(position).getGroupID()+"");
                    startActivity(intent);
                }
            }else{
                MethodUtils.loginTip(instance);
            }
        }
    };

    /**
     * Created on the main thread with the activity, so its updates from network callbacks run
     * there. Codes: 1 is a page loaded, 2 is no data from the server, 3 is no network, 4 is a
     * request or parse failure.
     */
    private Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // index 0 means a first page after start, refresh, filter or search: a new
                    // adapter is set and the total is toasted. Otherwise the rows go to the
                    // existing adapter and the footer is restored.
                    if (index == 0) {
                        adapter = new CircleFindAdapter(instance, lists,listener);
                        listview.setAdapter(adapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToast(getApplicationContext(), "共" + news_size + "个圈子");
                    }else{
                        adapter.setmData(lists);
                        adapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setLoading(false);
                    }
                    break;
                case 2:
                    // yema is nonzero once a page has loaded, so a non-200 reply then means no
                    // more pages. On the first page it shows the empty panel instead.
                    if (yema != 0) {
                        pb.setVisibility(View.GONE);
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("数据已加载完毕");
                        tv_more.setEnabled(false);
                    } else {
                        listview.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_error.setImageResource(R.mipmap.wuneirong);
                        tv_error.setText("很抱歉，暂无更多内容呢~");
                    }
                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                case 4:
                    // Stops both indicators and restores the footer so the user can try again.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setLoading(false);
                    pb.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(getApplicationContext(), "加载失败，请稍后重试");
                    break;
            }
        }
    };
}
