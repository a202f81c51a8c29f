/*
 * Lets the user pick another aircraft type for hosting and reopens the detail screen for it.
 * initView inflates the layout once, reads the current hosting id from the intent and wires the
 * confirm, cancel and row-click listeners; initData fetches the type list and fills the list view.
 * A row click remembers the type's id and name, confirm stores them in DataUtils and restarts
 * FlyHostingDetailActivity with the new id, and cancel pops this fragment off the back stack.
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
import android.widget.Toast;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyHostingDetailActivity;
import com.example.admin.flycenterpro.adapter.HostingOtherJiXingAdapter;
import com.example.admin.flycenterpro.model.HostingDetailInfoModel;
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
public class HostingOtherJiXingFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private ListView lv_otherJixing;
    private HostingOtherJiXingAdapter adapter;
    private ImageView confirm;
    private ImageView cancel;
    private int id;
    /**
     * 0 means nothing has been picked yet, which confirm checks; a type whose id is 0 would
     * therefore count as unpicked.
     */
    private int hosting_id=0;
    private String jixing_hosting_name="";
    /**
     * Null until the list request succeeds; rows only exist after that, so row clicks can index
     * it.
     */
    List<HostingDetailInfoModel.ItemsBean> topInfo;

    @Override
    public void initData() {
        OkHttpClientManager.getAsyn(StringUtils.FLYHOSTINGDETAILINFO + "?tg_info_id=" + id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(context, "加载失败，请检查网络");
            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();

                HostingDetailInfoModel topinfoL = gson.fromJson(response, HostingDetailInfoModel.class);

                if (topinfoL.getStatus() == 200) {
                    topInfo = topinfoL.getItems();
                    List<Map<String, String>> list = new ArrayList<>();
                    // One map per item, keyed "jixing", built in item order so that row position i
                    // in the list view maps back to topInfo.get(i).
                    for (int i=0;i<topInfo.size();i++){
                        Map<String, String> map = new HashMap<>();
                        map.put("jixing",topInfo.get(i).getJx_name());
                        list.add(map);
                    }
                    adapter.setData(list);
                    lv_otherJixing.setAdapter(adapter);
                    MethodUtils.setListViewHeightBasedOnChildren(lv_otherJixing);
                } else if (topinfoL.getStatus() == 400) {
                    Toast.makeText(context, "飞行培训详情服务器异常+1", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        if(view==null){
            view=inflater.inflate(R.layout.fragment_hostingotherjixing,null);
        }
        adapter=new HostingOtherJiXingAdapter(getActivity());
        id=getActivity().getIntent().getIntExtra("fly_hosting_id",0);
        confirm= (ImageView) view.findViewById(R.id.confirm);
        cancel= (ImageView) view.findViewById(R.id.cancel);
        lv_otherJixing= (ListView) view.findViewById(R.id.lv_otherJixing);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setListener();
        return view;
    }

    public void setListener(){
        lv_otherJixing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row click only records the choice; nothing changes until confirm is pressed,
                // and a later click overwrites an earlier one.
                hosting_id=topInfo.get(position).getTg_info_id();
                jixing_hosting_name=topInfo.get(position).getJx_name();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Message message=new Message();
        switch (v.getId()){
            case R.id.confirm:
                if(hosting_id==0){
                    ToastUtils.showToast(context,"请选择机型");
                   break;
                }else {
                    // The choice is written to DataUtils before the new activity starts, so a
                    // HostingChoseJiXing built with a non-zero flag shows this name without a
                    // request.
                    DataUtils.jixing_yx_id=hosting_id;
                    DataUtils.jixing_hosting_name=jixing_hosting_name;
                    Intent intent=new Intent(context,FlyHostingDetailActivity.class);
                    intent.putExtra("fly_hosting_id",hosting_id);
                    // The new detail activity is started with the chosen id and the current one
                    // finished, replacing the screen rather than stacking another on top.
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.cancel:
                // Returns to the previous fragment without touching the recorded choice.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
