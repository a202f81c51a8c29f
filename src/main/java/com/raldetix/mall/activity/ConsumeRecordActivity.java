/*
 * Shows a list of consumption records handed over in the starting Intent, above a summary of total
 * and remaining counts. onCreate binds views through ButterKnife, then initView reads the extras,
 * writes the summary and posts a message to Handler h, which either fills the ListView through
 * ConsumeRecordAdapter or shows the error layout. setListener adds a scroll listener whose two
 * callbacks share scrollFlag and lastVisibleItemPosition to show or hide a back-to-top button. The
 * static instance field gives the listeners a Context.
 */
package com.raldetix.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.addresslist.SearchResultActivity;
import com.example.admin.flycenterpro.utils.DensityUtils;
import com.raldetix.mall.adapter.ConsumeRecordAdapter;
import com.raldetix.mall.model.MyOrderDetailModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 消费记录的activity
 */
public class ConsumeRecordActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * True only while a finger drags the list. onScroll acts only then, so flings and smooth
     * scrolls never toggle the button there.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row from the last onScroll that saw a change, compared with the new first row
     * to tell the scroll direction.
     */
    private int lastVisibleItemPosition = 0;
    @Bind(R.id.flybaseListview)
    ListView listview;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Points at the most recently created instance until it is destroyed. onScroll and the menu click use it as their
     * Context.
     */
    public static ConsumeRecordActivity instance = null;
    private ConsumeRecordAdapter adapter;
    /**
     * Null when the Intent has no "list" extra.
     */
    private List<MyOrderDetailModel.ItmesBean.ConsumptionItemsBean> lists;
    /**
     * Shown as given, so an absent extra prints as the text null through string concatenation.
     */
    String zongCount;
    String hasCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        // Set before initView and setListener, whose click and scroll handlers use it as a
        // Context.
        instance = ConsumeRecordActivity.this;
        // Must run before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    public void initView() {
        tv_title.setText("消费记录");
        iv_rightmenu.setVisibility(View.INVISIBLE);
        zongCount = getIntent().getStringExtra("zongCount");
        hasCount = getIntent().getStringExtra("hasCount");
        lists = getIntent().getParcelableArrayListExtra("list");
        iv_rightmenu.setOnClickListener(this);
        iv_backtotop.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        // Only the remaining count is wrapped in a font tag, so Html.fromHtml colours just that
        // number. For example, total 10 and remaining 3 shows both labels with only 3 in red.
        String highlighted="<font color='#ee252b'>"+hasCount+"</font>";
        tv_desc.setText(Html.fromHtml("购买总数"+":"+zongCount+"   "+"剩余数量"+":"+highlighted));
        // A non-empty list posts what 1, which shows the list. A null or empty list posts what 2,
        // which shows the error layout.
        if (lists != null && lists.size() != 0) {
            // sendMessage queues the message, so the adapter is attached after onCreate returns,
            // not during it.
            Message m = Message.obtain(h, 1);
            h.sendMessage(m);
        } else {
            Message m = Message.obtain(h, 2);
            h.sendMessage(m);
        }
    }

    public void setListener() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        scrollFlag = false;
                        // getCount() - 1 is the last index. With 5 rows, stopping while row 4 is
                        // visible shows the button.
                        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断滚动到顶部
                        if (listview.getFirstVisiblePosition() == 0) {
                            // Checked after the bottom test, so when every row fits on screen the
                            // button ends up hidden.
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // A larger first row than last time means the list moved toward its end. With
                    // last 3, first 5 shows the button, and first 2 hides it.
                    int position = firstVisibleItem;
                    // Acts only when getScreenViewBottomHeight for the list is at least
                    // getWindowHeight for instance.
                    if (DensityUtils.getScreenViewBottomHeight(listview) >= DensityUtils.getWindowHeight(instance)) {
                        // 判断往上滑动
                        if (position > lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.VISIBLE);
                        }
                        // 判断往下滑动
                        else if (position < lastVisibleItemPosition) {
                            iv_backtotop.setVisibility(View.GONE);
                        }
                        // 不滚动
                        else {
                            // Equal positions return early and leave lastVisibleItemPosition
                            // unchanged.
                            return;
                        }
                        lastVisibleItemPosition = position;
                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only marks the tapped row as selected. No navigation follows.
                view.setSelected(true);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Only the three ids given listeners in initView
        // reach here.
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_rightmenu:
                Intent intent = new Intent(instance, SearchResultActivity.class);
                intent.putExtra("isBase",true);
                startActivityForResult(intent,200);
                break;
            case R.id.iv_backtotop:
                // The button is not hidden here. The idle check hides it once row 0 is first
                // visible.
                listview.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Built on the thread that creates the activity, so handleMessage runs there and can touch
     * views. Code 1 shows the list, 2 shows the empty layout, and 3 shows a network-error image
     * and message.
     */
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);
                    // The adapter gets the application context and the same list object read from
                    // the Intent.
                    adapter = new ConsumeRecordAdapter(getApplicationContext(), lists);
                    listview.setAdapter(adapter);
                    break;
                case 2:
                    //没有数据
                    relative_error.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    break;
                case 3:
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    // Only code 3 replaces the error image and text. Code 2 shows whatever the
                    // layout already holds.
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;

                default:
                    break;
            }
        }
    };


    /*id、代码埋点所需要的方法*/
    @Override
    protected void onResume() {
        super.onResume();
        // Reports to MobclickAgent are paired, one onResume for each onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older instance does not wipe a
        // newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }
}
