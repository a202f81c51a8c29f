/*
 * Shows the user's flight licences in three lists: trainer, pilot and other. The lists are fetched
 * from a server by user ID and kept in three fields that the adapters, the add-control logic and
 * the row click handlers all read. onCreate binds views, sets instance, reads the stored user ID
 * and wires listeners in initView, then loads data in initData. A successful response fills the
 * adapters, toggles the add controls with setAddState and resizes each list to its rows. Adding or
 * opening a licence starts another activity with a UserIdentity extra and finishes this one.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.PLEXManagerAdapter;
import com.example.admin.flycenterpro.model.PLEXManagerModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

public class PLEXManagerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Self reference used as the Context for preferences, adapters and intents inside anonymous
     * callbacks. It is null until onCreate assigns it, so initView and initData must run after
     * that assignment.
     */
    public PLEXManagerActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * One footer per list, shown as that list's add control only while the list is empty. Each is
     * a separate inflation because a view can belong to only one parent.
     */
    View JiaolianLayout,FeixingLayout,otherLayout;

    @Bind(R.id.tv_add_plex_jiaolian)
    TextView tv_add_plex_jiaolian;

    @Bind(R.id.lv_add_jiaolianyuan)
    ListView lv_add_jiaolianyuan;

    @Bind(R.id.tv_add_plex_feixing)
    TextView tv_add_plex_feixing;

    @Bind(R.id.lv_add_feixingyuan)
    ListView lv_add_feixingyuan;

    @Bind(R.id.tv_add_plex_other)
    TextView tv_add_plex_other;

    @Bind(R.id.lv_add_other)
    ListView lv_add_other;

    /**
     * Filled from shared preferences in initView. userid falls back to "0" when nothing is stored,
     * and that value is sent as the UserID query parameter.
     */
    String userid;
    String userToken;

    /**
     * Replaced on each successful load. setAddState checks them for emptiness, and the row click
     * handlers index them by the clicked position.
     */
    List<PLEXManagerModel.TrainerItemsBean> trainerItemsBean;
    List<PLEXManagerModel.PilotItemsBean> pilotItemsBean;
    List<PLEXManagerModel.OtherItemsBean> otherItemsBean;
    /**
     * Shared by every click handler; each click overwrites it with a new Intent before starting
     * the activity.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plexmanager);
        ButterKnife.bind(this);

        // Must precede initView, which passes instance to SharePreferenceUtils and the listeners.
        instance = this;
        initView();

        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code leaves the lists as they are; RESULT_OK triggers a full reload.
        if (resultCode == RESULT_OK){
            initData();
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        // For example, with no stored user ID this requests PLEXMANAGERLIST followed by
        // "?UserID=0".
        String url=StringUtils.PLEXMANAGERLIST+"?UserID="+userid;
        Log.e("isis",url);

        // The request is asynchronous and onError is empty, so a failed request leaves the lists
        // and add controls unchanged.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                PLEXManagerModel plexManagerModel =gson.fromJson(response,PLEXManagerModel.class);
                // Any other status is ignored, keeping whatever the previous load displayed.
                if (plexManagerModel.getStatus() == 200){
                    trainerItemsBean = plexManagerModel.getTrainerItems();
                    pilotItemsBean = plexManagerModel.getPilotItems();
                    otherItemsBean = plexManagerModel.getOtherItems();

                    // Each load builds fresh adapters. The number passed to each adapter matches
                    // the setter called on it (1 with trainer items, 2 with pilot items, 3 with
                    // other items).
                    PLEXManagerAdapter adapter1 = new PLEXManagerAdapter(instance, 1);
                    PLEXManagerAdapter adapter2 = new PLEXManagerAdapter(instance, 2);
                    PLEXManagerAdapter adapter3 = new PLEXManagerAdapter(instance, 3);

                    adapter1.setTrainerItemsBeans(trainerItemsBean);
                    adapter2.setPilotItemsBeans(pilotItemsBean);
                    adapter3.setOtherItemsBeans(otherItemsBean);

                    lv_add_jiaolianyuan.setAdapter(adapter1);
                    lv_add_feixingyuan.setAdapter(adapter2);
                    lv_add_other.setAdapter(adapter3);

                    // Must follow the assignments above, since it reads the three fields to decide
                    // which add controls to show.
                    setAddState();

                    // Runs after setAdapter and setAddState so that the new rows, and the add
                    // footer where there is one, are what the height is based on.
                    MethodUtils.setListViewHeightBasedOnChildren(lv_add_jiaolianyuan);
                    MethodUtils.setListViewHeightBasedOnChildren(lv_add_feixingyuan);
                    MethodUtils.setListViewHeightBasedOnChildren(lv_add_other);
                }
            }
        });

    }

    /**
     * 控制添加按钮的状态
     */
    private void setAddState() {
        // For example, an empty trainer list on first load adds the footer and hides the top add
        // button. If a later load returns trainer items, the footer is removed and the button
        // shown. The footer-count guard stops a second copy from being added on repeated empty
        // reloads.
        if (trainerItemsBean == null || trainerItemsBean.size() == 0) {
            if (lv_add_jiaolianyuan.getFooterViewsCount() <= 0)
                lv_add_jiaolianyuan.addFooterView(JiaolianLayout);
            tv_add_plex_jiaolian.setVisibility(View.GONE);

        } else {
            if (lv_add_jiaolianyuan.getFooterViewsCount() > 0)
                lv_add_jiaolianyuan.removeFooterView(JiaolianLayout);
            tv_add_plex_jiaolian.setVisibility(View.VISIBLE);
        }
        if (pilotItemsBean == null || pilotItemsBean.size() == 0) {
            if (lv_add_feixingyuan.getFooterViewsCount() <= 0)
                lv_add_feixingyuan.addFooterView(FeixingLayout);
            tv_add_plex_feixing.setVisibility(View.GONE);
        } else {
            if (lv_add_feixingyuan.getFooterViewsCount() > 0)
                lv_add_feixingyuan.removeFooterView(FeixingLayout);
            tv_add_plex_feixing.setVisibility(View.VISIBLE);
        }
        if (otherItemsBean == null || otherItemsBean.size() == 0) {
            if (lv_add_other.getFooterViewsCount() <= 0)
                lv_add_other.addFooterView(otherLayout);
            tv_add_plex_other.setVisibility(View.GONE);
        } else {
            if (lv_add_other.getFooterViewsCount() > 0)
                lv_add_other.removeFooterView(otherLayout);
            tv_add_plex_other.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 初始化View
     */
    private void initView() {

        userid=SharePreferenceUtils.getParam(instance,"userid","0").toString();
        userToken=SharePreferenceUtils.getParam(instance,"userToken","").toString();

        tv_title.setText("飞行执照管理");

        // Inflated with a null parent, so each footer gets its layout only once addFooterView
        // attaches it to a list.
        JiaolianLayout = this.getLayoutInflater().inflate(R.layout.list_item_add_zhizhao_footer, null);
        FeixingLayout = this.getLayoutInflater().inflate(R.layout.list_item_add_zhizhao_footer, null);
        otherLayout = this.getLayoutInflater().inflate(R.layout.list_item_add_zhizhao_footer, null);

        // 添加按钮点击监听
        JiaolianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each footer opens AddPLEXActivity with its own category in UserIdentity, then
                // closes this screen.
                intent = new Intent(instance, AddPLEXActivity.class);
                intent.putExtra("UserIdentity", "教练员");
                startActivity(intent);
                finish();
            }
        });
        FeixingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(instance, AddPLEXActivity.class);
                intent.putExtra("UserIdentity", "飞行员");
                startActivity(intent);
                finish();
            }
        });
        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(instance, AddPLEXActivity.class);
                intent.putExtra("UserIdentity", "其他");
                startActivity(intent);
                finish();
            }
        });


        // A row click opens WatchPLEXActivity with the category and the UserLicenseID of the item
        // at the clicked position in the matching field.
        lv_add_jiaolianyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance,WatchPLEXActivity.class);
                intent.putExtra("UserIdentity","教练员");
                intent.putExtra("UserLicenseID",trainerItemsBean.get(position).getUserLicenseID());
                startActivity(intent);
                finish();
            }
        });
        lv_add_feixingyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance,WatchPLEXActivity.class);
                intent.putExtra("UserIdentity","飞行员");
                intent.putExtra("UserLicenseID",pilotItemsBean.get(position).getUserLicenseID());
                startActivity(intent);
                finish();
            }
        });
        lv_add_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance,WatchPLEXActivity.class);
                intent.putExtra("UserIdentity","其他");
                intent.putExtra("UserLicenseID",otherItemsBean.get(position).getUserLicenseID());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * ButterKnife routes clicks from these four bound views here; the switch picks the action by
     * view ID.
     */
    @OnClick({R.id.iv_leftback,R.id.tv_add_plex_jiaolian,R.id.tv_add_plex_feixing,R.id.tv_add_plex_other})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back control: closes the screen without starting anything.
            case R.id.iv_leftback:

                finish();

                break;
            // The three top add buttons mirror the footers: each starts AddPLEXActivity with the
            // same UserIdentity values and finishes this activity. They are visible only while
            // their list has items.
            case R.id.tv_add_plex_jiaolian:

                intent = new Intent(this,AddPLEXActivity.class);
                intent.putExtra("UserIdentity","教练员");
                startActivity(intent);
                finish();

                break;
            case R.id.tv_add_plex_feixing:

                intent = new Intent(this,AddPLEXActivity.class);
                intent.putExtra("UserIdentity","飞行员");
                startActivity(intent);
                finish();

                break;
            case R.id.tv_add_plex_other:

                intent = new Intent(this,AddPLEXActivity.class);
                intent.putExtra("UserIdentity","其他");
                startActivity(intent);
                finish();


                break;
        }
    }
}
