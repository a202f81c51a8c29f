/*
 * Shows the membership privileges as a list, taken from the same member-open response that the
 * goods fragment pages through. initView binds the views, reads the user ID and token from
 * preferences and posts a single request for page 0. On status 200 the privilege icons and titles
 * are copied into lists and a new adapter is set. A network error shows the error layout, and the
 * back-to-top button scrolls the list to its first row.
 */
package com.example.admin.flycenterpro.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.MemberShipPowerAdapter;
import com.example.admin.flycenterpro.model.MemberShipOpenModel;
import com.example.admin.flycenterpro.model.memberbean.OpenMemberBean;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MemberShipManagerPowerFragment extends BaseFragment  implements View.OnClickListener {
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

    private MemberShipPowerAdapter adapter;
    String userid, userToken;
    MemberShipOpenModel.ItemsBean itemBean;

    /**
     * Rows for MemberShipPowerAdapter; created once in initView and appended to on each successful
     * response.
     */
    private List<OpenMemberBean.ItemsBean.MembPrivilegesItemsBean> lists;

    /**
     * Left empty; the request is sent from initView through initData(int).
     */
    @Override
    public void initData() {

    }

    public void initViews() {
        // When nothing is stored, the user ID falls back to "0" and the token to an empty string.
        userid = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(context, "userToken", "").toString();

        iv_backtotop.setOnClickListener(this);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_submit_advice, null);
        }
        ButterKnife.bind(this, view);
        lists = new ArrayList<>();
        initViews();
        initData(0);
        return view;
    }

    public void initData(int current) {

        RequestParams params = new RequestParams(StringUtils.GLAFLYMEMBEROPEN);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        // The page number is sent as a string, and initView passes 0.
        map.put("Goodsyema", current + "");

        params.setBodyContent(new JSONObject(map).toString());

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MemberShipOpenModel memberShipOpenModel = gson.fromJson(result, MemberShipOpenModel.class);
                // Any other status changes nothing on screen: no rows appear and no error state is
                // shown.
                if (memberShipOpenModel.getStatus() == 200) {

                    itemBean = memberShipOpenModel.getItems();

                    // Appends the privilege items rather than replacing the list, each copied into
                    // the item type that MemberShipPowerAdapter shows.
                    for (int i = 0; i < itemBean.getMembPrivilegesItems().size(); i++) {
                        OpenMemberBean.ItemsBean.MembPrivilegesItemsBean item = new OpenMemberBean.ItemsBean.MembPrivilegesItemsBean();
                        item.setMembPrivilegesIcon(itemBean.getMembPrivilegesItems().get(i).getMembPrivilegesIcon());
                        item.setMembPrivilegesTitle(itemBean.getMembPrivilegesItems().get(i).getMembPrivilegesTitle());
                        lists.add(item);
                    }
                    // A new adapter is made on each successful response, over the same lists
                    // instance.
                    adapter = new MemberShipPowerAdapter(context, lists);
                    listview.setAdapter(adapter);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // Only the error layout is shown; the list's visibility is left as it is, whereas
                // the goods fragment hides its list.
                relative_error.setVisibility(View.VISIBLE);
                iv_error.setImageResource(R.mipmap.meiyouwang);
                tv_error.setText("前方遭遇冰山，似乎您的网络不畅通哦~");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backtotop:
                // Scrolls with animation back to the first row.
                listview.smoothScrollToPosition(0);
                break;
        }
    }
}
