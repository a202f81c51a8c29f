/*
 * Shows the topic circles returned by the server and opens a topic's detail screen when a row is
 * tapped. onCreate starts the asynchronous load and attaches the row listener. A reply with status
 * 200 supplies items that become both itemsBean and the adapter's data, so a row position indexes
 * straight into itemsBean. The back button, wired through the ViewBinder, finishes the activity.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.personalspace.TopicSquareListAdapter;
import com.example.admin.flycenterpro.model.SelectWayFatieModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

public class TopicSquareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Unlike the static field on the tag screens, this reference belongs to each instance. It
     * serves as the Context for the adapter and the detail intent.
     */
    public TopicSquareActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.lv_topic)
    ListView lv_topic;
    List<SelectWayFatieModel.TopicCircleItemsBean> itemsBean;
    TopicSquareListAdapter adapter;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_square);
        ButterKnife.bind(this);
        instance = this;
        tv_title.setText("话题广场");
        initData();

        setListener();
    }

    private void setListener() {
        lv_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(instance, TopicDetailActivity.class);
                // Until a successful reply arrives, the list has no adapter and therefore no rows
                // to tap. The detail screen receives the tapped item's qunid under the key
                // topicId.
                intent.putExtra("topicId", itemsBean.get(position).getQunid());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        String url = StringUtils.SELECTWAYFATIE;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the failure is reported; the list stays empty and the load is not retried.
                ToastUtils.showToast(TopicSquareActivity.this, "您的网络不畅通哦");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                SelectWayFatieModel selectWayFatieModel = gson.fromJson(response, SelectWayFatieModel.class);
                // Any other status leaves the list empty and shows no message.
                if (selectWayFatieModel.getStatus() == 200) {
                    itemsBean = selectWayFatieModel.getTopicCircleItems();
                    adapter = new TopicSquareListAdapter(instance, itemsBean);
                    lv_topic.setAdapter(adapter);
                }
            }
        });


    }

    @Override
    @OnClick(R.id.iv_leftback)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
        }
    }
}
