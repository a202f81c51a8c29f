/*
 * Lets the user choose one topic and returns it to the caller. It fetches the topic list from the
 * server, puts a "no topic" entry in front, and shows the list with TopicSquareListAdapter.
 * Tapping a row sends back that row's topicId and topicName with RESULT_OK and closes the screen.
 * The back button closes the screen without a result, so the caller gets RESULT_CANCELED.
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

/**
 * 作用：选择话题
 */

public class SelectTopicActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_topic)
    ListView lv_topic;

    Intent intent;
    TopicSquareListAdapter adapter;

    List<SelectWayFatieModel.TopicCircleItemsBean> itemsBean;

    /**
     * Unlike the static handle in the circle picker, this is an instance field. It is set in
     * onCreate before initData, because the response callback passes it to the adapter.
     */
    public SelectTopicActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_topic);
        ButterKnife.bind(this);
        instance=this;
        tv_title.setText("选择话题");

        initData();
        setListener();
    }

    private void setListener() {
        lv_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent=new Intent();
                // Position 0 is the added "no topic" entry, and no qunid is set on it, so picking
                // it returns the bean's default id with the name "不参与任何话题".
                intent.putExtra("topicId",itemsBean.get(position).getQunid());
                intent.putExtra("topicName",itemsBean.get(position).getQun_name());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initData() {
        String url=StringUtils.SELECTWAYFATIE;
        // On error the list stays empty and a message is shown, so no row can be clicked.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(SelectTopicActivity.this, "您的网络不畅通哦");
            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                SelectWayFatieModel selectWayFatieModel =gson.fromJson(response, SelectWayFatieModel.class);
                // A status other than 200 leaves the list empty and shows no message.
                if (selectWayFatieModel.getStatus()==200){
                    itemsBean=selectWayFatieModel.getTopicCircleItems();
                    SelectWayFatieModel.TopicCircleItemsBean topicCircleItemsBean=new SelectWayFatieModel.TopicCircleItemsBean();
                    topicCircleItemsBean.setQun_name("不参与任何话题");
                    // The added entry shifts the server's topics down by one, so list positions
                    // index itemsBean directly with the extra row included.
                    itemsBean.add(0,topicCircleItemsBean);
                    adapter=new TopicSquareListAdapter(instance,itemsBean);
                    lv_topic.setAdapter(adapter);
                }
            }
        });
    }

    @OnClick(R.id.iv_leftback)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_leftback:
                finish();
                break;
        }
    }
}
