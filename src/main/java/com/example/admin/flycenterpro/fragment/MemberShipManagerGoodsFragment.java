/*
 * Shows a paged, pull-to-refresh list of membership goods and opens a shop's detail when a row is
 * clicked. initView binds the views, reads the user ID and token from preferences and requests
 * page 0. Each page is a JSON POST whose callback appends items to mDongData and posts a code to
 * handler, which switches between the list and an empty or network-error state. index tells
 * handler whether to build a new adapter or update the existing one, yema holds the next page to
 * ask for, and news_size holds the server count that stops load-more.
 */
package com.example.admin.flycenterpro.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MemberShipGoodsRCAdapter;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.MemberShipOpenModel;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MemberShipManagerGoodsFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    @Bind(R.id.flyzixunListview)
    PullLoadMoreRecyclerView listview;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.iv_error)
    ImageView iv_error;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.iv_backtotop)
    ImageView iv_backtotop;


    /**
     * Rows shown so far across all loaded pages; onRefresh replaces it with a new list.
     */
    private List<MemberShipOpenModel.ItemsBean.MembershipGoodsItemsBean> mDongData;
    private MemberShipGoodsRCAdapter adapter;
    String userid,userToken;
    MemberShipOpenModel.ItemsBean itemBean;

    //读取条数
    int index = 0;
    //加载数据数量
    int news_size = 0;
    /**
     * Next page number, sent as Goodsyema; it rises by one only after a status-200 response, so a
     * failed page is requested again on the next load-more.
     */
    int yema=0;



    /**
     * Left empty; loading starts from initView through initData(int).
     */
    @Override
    public void initData() {

    }

    public void initViews() {
        // When nothing is stored, the user ID defaults to "0" and the token to an empty string.
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(context, "userToken", "").toString();
        listview.setLinearLayout();
        listview.setOnPullLoadMoreListener(this);
        listview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 25, getResources().getColor(R.color.background_color1)));

    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_membership_rc_list, null);
        }
        ButterKnife.bind(this, view);

        mDongData = new ArrayList<>();
        initViews();
        initData(yema);
        setListener();
        return view;
    }


    /**
     * Posts the request for page current; the views are changed only through handler messages.
     */
    public void initData(int current) {

        RequestParams params = new RequestParams(StringUtils.GLAFLYMEMBEROPEN);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        map.put("Goodsyema", current + "");

        params.setBodyContent(new JSONObject(map).toString());

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false here leaves any cached result unused.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MemberShipOpenModel memberShipOpenModel = gson.fromJson(result, MemberShipOpenModel.class);
                if (memberShipOpenModel.getStatus() == 200) {

                    itemBean = memberShipOpenModel.getItems();

                    for (int i = 0; i < itemBean.getMembershipGoodsItems().size(); i++) {
                        mDongData.add(itemBean.getMembershipGoodsItems().get(i));
                    }

                    // news_size is the count reported by the server, and onLoadMore compares it
                    // with mDongData's size.
                    news_size = memberShipOpenModel.getCount();
                    yema++;
                    Message m = Message.obtain(handler, 1);
                    handler.sendMessage(m);

                } else {
                    // Code 2 shows the empty state only when nothing is loaded yet; if rows are
                    // already shown, code 0 just ends the loading indicator.
                    Message m = Message.obtain(handler, mDongData.isEmpty() ? 2 : 0);
                    handler.sendMessage(m);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // Same rule as above, with code 3 for the network-error state.
                handler.sendMessage(Message.obtain(handler, mDongData.isEmpty() ? 3 : 0));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    listview.setVisibility(View.VISIBLE);
                    relative_error.setVisibility(View.GONE);

                    // index is 0 on the first load and after a refresh, which gives a fresh
                    // adapter over the new mDongData; any later page only updates the existing
                    // adapter.
                    if (index == 0) {
                        adapter = new MemberShipGoodsRCAdapter(context, mDongData,listener);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setmData(mDongData);
                        adapter.notifyDataSetChanged();
                    }


                    break;
                case 2://很抱歉，暂无更多内容呢~
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.gerenzhongxin_wodejifen_zanwunierong);
                    tv_error.setText("很抱歉，暂无更多内容呢~");
                    break;
                case 3://前方遭遇冰山，似乎您的网络不畅通哦~
                    listview.setVisibility(View.GONE);
                    relative_error.setVisibility(View.VISIBLE);
                    iv_error.setImageResource(R.mipmap.meiyouwang);
                    tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
                    break;
                default:
                    break;
            }
            // Runs for every code, including 0, so the pull or load-more indicator always stops.
            listview.setPullLoadMoreCompleted();
        }
    };

    @Override
    public void onRefresh() {
        yema=0;
        index = 0;
        // This is a new list rather than a cleared one, so the adapter built for code 1 holds only
        // the fresh rows.
        mDongData = new ArrayList<>();
        initData(yema);
    }

    @Override
    public void onLoadMore() {
        // index grows by 10 on each load-more, even when nothing is fetched, and handler only
        // checks whether it is 0. Loading stops once the row count equals news_size; for example,
        // with news_size 25 and 25 rows loaded, the all-loaded toast shows instead of a request.
        index = index + 10;
        if (news_size == mDongData.size()) {
            ToastUtils.showToast(context, "数据已加载完毕");
            listview.setPullLoadMoreCompleted();
        } else {
            initData(yema);
        }
    }

    private void setListener() {

    }

    OnClickDeleteButtonListener listener =  new OnClickDeleteButtonListener() {//点击打开商家详情
        @Override
        public void onDeleteClick(int position) {
            // The adapter reports a row position, and that row's ShangJiaID is sent to the shop
            // detail screen as sale_id.
            int fly_id=mDongData.get(position).getShangJiaID();
            Intent intent=new Intent(context, CompanyShopDetailActivity.class);
            intent.putExtra("sale_id",fly_id);
            startActivity(intent);
        }
    };
}
