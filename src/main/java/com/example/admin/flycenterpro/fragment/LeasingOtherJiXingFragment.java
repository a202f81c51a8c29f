/*
 * Shows a pick-list of models for one leasing record and hands the chosen one on to the detail
 * screen. initView inflates the layout once, builds the adapter and reads the record ID from the
 * host activity's "fly_leasing_id" intent extra. initData then fetches the models for that ID and
 * fills the list, so it relies on the adapter, ID and list view that initView sets. A row tap only
 * records the choice; confirm passes it on through DataUtils and the intent, and cancel pops this
 * fragment off the back stack.
 */
package com.example.admin.flycenterpro.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyLeasingDetailActivity;
import com.example.admin.flycenterpro.adapter.HostingOtherJiXingAdapter;
import com.example.admin.flycenterpro.model.LeasingOtherJixingModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class LeasingOtherJiXingFragment extends BaseFragment implements View.OnClickListener{

    private ListView lv_otherJixing;
    /**
     * Record ID read from the host activity's intent in initView and sent as chuzhu_id; it is 0
     * when the extra is absent.
     */
    private  int  id ;

    private ImageView confirm;
    private ImageView cancel;
    private  View  view;

    private HostingOtherJiXingAdapter adapter;//为listview准备的适配器


    /**
     * Items of the last successful response, null until then; row positions index straight into it
     * because the adapter rows are built from it in the same order.
     */
    List<LeasingOtherJixingModel.ItemsBean>  topInfo;
    /**
     * Chosen model's chuzhu_id, where 0 means nothing is chosen yet, so an item whose chuzhu_id is
     * 0 also counts as unchosen on confirm.
     */
    private  int  leasing_id = 0;//机行ID
    private  String jixing_leasing_name = "";

    @Override
    public void initData() {

        //获取机型数据接口
        String url= StringUtils.FLYLEASINGINTRO + "?chuzhu_id=" + id;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(context, "机型加载失败");
            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                LeasingOtherJixingModel topinfoL = gson.fromJson(response, LeasingOtherJixingModel.class);

                // Any other status leaves the list as it was and shows no message.
                if (topinfoL.getStatus() == 200) {
                    topInfo = topinfoL.getItems();

                    List<Map<String, String>> list = new ArrayList<Map<String, String>>();

                    // Builds one map per item under the key "jixing", in topInfo's order; for
                    // example, items A and B give [{jixing=A}, {jixing=B}].
                    for (int i = 0; i < topInfo.size(); i++) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("jixing", topInfo.get(i).getJx_name());
                        list.add(map);
                    }
                    adapter.setData(list);
                    lv_otherJixing.setAdapter(adapter);
                    // Runs after setAdapter so that it works on the new rows.
                    MethodUtils.setListViewHeightBasedOnChildren(lv_otherJixing);
                }

            }
        });

    }

    @Override
    public View initView(LayoutInflater inflater) {


        // The inflated view is kept and reused, but the adapter, ID and listeners below are set
        // again on every call.
        if (view == null)
        {
            view = inflater.inflate(R.layout.fragment_leasingotherjixing, null);
        }

        adapter = new HostingOtherJiXingAdapter(getActivity());
        id = getActivity().getIntent().
                getIntExtra("fly_leasing_id", 0);

        confirm = (ImageView) view.findViewById(R.id.confirm);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        lv_otherJixing = (ListView) view.findViewById(R.id.lv_otherJixing);

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);

        setListener();

        return view;
    }

    public void setListener(){

        lv_otherJixing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Only remembers the choice; nothing leaves this fragment until confirm is tapped.
                leasing_id = topInfo.get(position).getChuzhu_id();
                jixing_leasing_name = topInfo.get(position).getJx_name();

            }
        });



    }


    @Override
    public void onClick(View v) {

        Message  m = new Message();
        switch (v.getId()){
            case R.id.confirm:
                if (leasing_id == 0)
                {
                    ToastUtils.showToast(context,  "请选择机型");

                }
                else {
                    // These are static fields on DataUtils, so the choice is still held after the
                    // host activity finishes below.
                    DataUtils.leasing_id = leasing_id;
                    DataUtils.jixing_leasing_name = jixing_leasing_name;

                    // 跳出,跳到FlyLeasingDetailActivity
                    Intent  intent =new Intent(context, FlyLeasingDetailActivity.class);
                    intent.putExtra("fly_leasing_id", leasing_id);
                    intent.putExtra("leasing_jixing", jixing_leasing_name);
                    startActivity(intent);
                    // Finishing the host activity means going back from the detail screen does not
                    // return to this picker.
                    getActivity().finish();
                }

                break;

            case R.id.cancel:

                getFragmentManager().popBackStack();

                break;
        }


    }
}
