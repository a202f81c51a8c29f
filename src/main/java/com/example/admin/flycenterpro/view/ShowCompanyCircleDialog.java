/*
 * Bottom-sheet dialog that lists company circles in a ListView and opens CircleSpaceActivity for
 * the tapped row. The two-argument constructor supplies the items that back both the adapter and
 * the click handler. onCreate inflates the layout and fills the list in initView, then sizes the
 * window to the measured content height and anchors it at the bottom. Tapping a row starts the
 * activity but leaves the dialog open.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.adapter.MyCompanyCircleAdapter;
import com.example.admin.flycenterpro.model.CompanySpaceInfoModel;

import java.util.List;

public class ShowCompanyCircleDialog extends Dialog implements View.OnClickListener {
    Intent intent;
    View view;
    private Activity mContent;
    MyCompanyCircleAdapter adapter;
    private ListView lv_circle;
    List<CompanySpaceInfoModel.ItemsBean> mapList;
    private void initView() {
            lv_circle = (ListView) view.findViewById(R.id.lv_circle);
            adapter = new MyCompanyCircleAdapter(mContent, mapList);
            lv_circle.setAdapter(adapter);

        // position indexes mapList directly. This matches the adapter rows because no header views
        // are added to lv_circle here.
        lv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                intent=new Intent(mContent,CircleSpaceActivity.class);
                // The empty-string concatenation turns the id into a String, so the receiving
                // activity must read "cId" as a string extra.
                intent.putExtra("cId",""+mapList.get(position).getQunid());
                mContent.startActivity(intent);
            }
        });

        }

    /**
     * mapList stays null with this constructor; the items only come through the other one.
     */
    public ShowCompanyCircleDialog(@NonNull Activity context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
       this.mContent = context;
    }
    public ShowCompanyCircleDialog(@NonNull Activity context, List<CompanySpaceInfoModel.ItemsBean> mapList ) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.mapList =mapList;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogshowcircle_item, null);
        initView();
        // The list content is measured before the window is sized, so the bottom sheet's height
        // follows the rows the adapter produced at that moment.
        view.measure(0, 0);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);    //AnimBottom 这个是自定义的动画效果
        win.setWindowAnimations(R.style.AnimBottom);
        setContentView(view);
        this.setCanceledOnTouchOutside(true);

    }



    /**
     * The switch has no cases, so any click routed here simply dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
        dismiss();
    }
}
