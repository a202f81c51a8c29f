/*
 * Lists the jxjs items of the XQItemsBean handed to the constructor in a ListView. initView
 * inflates and binds the layout only once, but calls onEvent every time. Each onEvent builds a new
 * MallExpeJxjsAdapter over the current list and switches between the list and the no-data view.
 */
package com.raldetix.mall.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.fragment.BaseFragment;
import com.raldetix.mall.adapter.MallExpeJxjsAdapter;
import com.raldetix.mall.model.MallExpeDetailModel;

import java.util.List;

/**
 * The lint check is silenced because the data comes through a constructor argument. vp is set only
 * there.
 */
@SuppressLint("ValidFragment")
public class MallExpeFragment1 extends BaseFragment {
    @Bind(R.id.lv_jxjs)
    ListView lv_jxjs;
    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    MallExpeDetailModel.XQItemsBean vp;
    private String fly_content;

    public MallExpeFragment1(MallExpeDetailModel.XQItemsBean vp) {
        this.vp = vp;
    }

    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mallexpe1, null);
            ButterKnife.bind(this, view);
        }
        onEvent();

        return view;
    }



    public void onEvent() {
        List<MallExpeDetailModel.XQItemsBean.XQJxjsItemsBean> topInfoList = vp.getXQ_jxjsItems();
        // A fresh adapter is attached on every call, so the list always reflects the items vp
        // holds at that moment.
        MallExpeJxjsAdapter adapter = new MallExpeJxjsAdapter(context, topInfoList);
        lv_jxjs.setAdapter(adapter);

        // Only a null list counts as no data. An empty list keeps the ListView visible with no
        // rows and hides rl_nodata.
        if(topInfoList == null){
            rl_nodata.setVisibility(View.VISIBLE);
            lv_jxjs.setVisibility(View.GONE);
        }else{
            rl_nodata.setVisibility(View.GONE);
            lv_jxjs.setVisibility(View.VISIBLE);
        }
    }


}
