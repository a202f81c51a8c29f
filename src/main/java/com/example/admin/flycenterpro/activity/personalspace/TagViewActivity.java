/*
 * Lets the user pick up to ten tags for a group being created, typing new ones if needed, and
 * hands the choice back through static fields. With the "first" extra set, it loads the known tags
 * from the server; otherwise it reuses the lists left in CreateGroupModel by an earlier visit. The
 * flow layout shows sourceData with selectItems marked, and the adapter's listener keeps
 * selectItems current. Saving splits the chosen tags into ids of known tags and names of custom
 * ones. It stores both in CreateGroupModel, writes a comma-joined summary to
 * CreateGroupActivity.tag and finishes with RESULT_OK.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.CreateGroupActivity;
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.InterestModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.tagview.StringTagAdapter;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tagview.interfaces.OnFlexboxSubscribeListener;
import tagview.widget.TagFlowLayout;

public class TagViewActivity extends AppCompatActivity implements View.OnClickListener {
    private StringTagAdapter adapter;
    /**
     * Set in onCreate and used as the Context for toasts inside callbacks and click handlers.
     */
    public static TagViewActivity instance = null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @Bind(R.id.et_tag)
    EditText et_tag;
    @Bind(R.id.tv_add)
    TextView tv_add;

    /**
     * Every tag name shown in the flow layout: the server's tag names, followed by any names the
     * user typed.
     */
    private List<String> sourceData;
    private List<String> newSourceItem;
    /**
     * Names of the currently selected tags; onSubscribe replaces this with whatever list the
     * adapter reports.
     */
    private List<String> selectItems;
    private Button btnCount;
    /**
     * Read from the "first" intent extra in initViews, and false when the extra is missing.
     * initViews must run before initData because initData branches on this flag.
     */
    boolean isFirst;
    /**
     * Server tags with their ids, kept in the same order as interestList1, so index j in one list
     * names the same tag as index j in the other.
     */
    List<InterestModel> interestList;
    List<Integer> list;
    private List<String> interestList1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_view);
        ButterKnife.bind(this);
        instance = this;
        initViews();
        initData();
    }


    private void initData() {
        list = new ArrayList<Integer>();
        newSourceItem = new ArrayList<String>();
        if (isFirst) {
            sourceData = new ArrayList<String>();
            interestList = new ArrayList<InterestModel>();
            interestList1 = new ArrayList<String>();
            selectItems = new ArrayList<>();
            // Fetches all known tags with an empty search text. The reply must hold an items array
            // of objects with Id and Name, and each tag is appended in order to interestList,
            // interestList1 and sourceData.
            OkHttpClientManager.getAsyn(StringUtils.CREATEGROUPGETJIXING+"?searchText=", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(instance, "网络连接失败");
                    // The adapter is still built after a failed load, so the user can work with
                    // typed tags alone.
                    setAdapter();
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("items");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            InterestModel jixing = new InterestModel(object.getInt("Id"), object.getString("Name"));
                            interestList.add(jixing);
                            interestList1.add(jixing.getName());
                            sourceData.add(jixing.getName());
                        }
                        setAdapter();
                    } catch (Exception e) {

                    }
                }
            });

        } else {
            // These assignments share the list objects with CreateGroupModel rather than copying
            // them. Tags added on this screen therefore change those static lists at once, even if
            // the user leaves without saving.
            sourceData = CreateGroupModel.sourceData;
            selectItems = CreateGroupModel.selectItems;
            interestList1 = CreateGroupModel.interestList1;
            interestList = CreateGroupModel.interestList;
            setAdapter();
        }


    }

    private void setAdapter() {
        // A new adapter is built on each call and handed the current selectItems, which is how a
        // typed tag added in onClick shows up in the layout.
        adapter = new StringTagAdapter(this, sourceData, selectItems);
        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItem) {
                // From here on, selectItems is the adapter's list, so later adds and the save step
                // work on it.
                selectItems = selectedItem;
            }
        });
        flowLayout.setAdapter(adapter);
    }

    private void initViews() {
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setText("保存");
        tv_title.setText("选择标签");
        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        isFirst = getIntent().getBooleanExtra("first", false);
        tv_add.setOnClickListener(this);
        iv_rightmenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_add:
                // A name already in sourceData is rejected before the empty check, whether or not
                // it is selected.
                if (sourceData.contains(et_tag.getText().toString().trim())) {
                    ToastUtils.showToast(instance, "标签已存在");
                } else if (!et_tag.getText().toString().trim().equals("")) {
                    sourceData.add(et_tag.getText().toString().trim());
                    // A typed tag is auto-selected only while fewer than ten tags are selected. At
                    // ten, it is still added to sourceData but left unselected.
                    if (selectItems.size() < 10) {
                        selectItems.add(et_tag.getText().toString().trim());
                    }
                    setAdapter();
                    et_tag.setText("");
                } else {
                    ToastUtils.showToast(instance, "标签不能为空");
                }
                break;
            case R.id.tv_manage:

                if (selectItems.size() == 0) {
                    ToastUtils.showToast(instance, "您还没有选择标签");
                } else {
                    CreateGroupModel.selectItems = selectItems;
                    CreateGroupModel.sourceData = sourceData;
                    CreateGroupModel.interestList1 = interestList1;
                    CreateGroupModel.interestList = interestList;
                    // For example, suppose A and B are known under ids 3 and 7 and X was typed by
                    // the user. Selecting A, X and B gives list [3, 7], newSourceItem [X] and the
                    // summary A,X,B.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectItems.size(); i++) {
                        sb.append(selectItems.get(i)).append(",");
                        // Known tags are sent by id, custom ones by name
                        if (interestList1.contains(selectItems.get(i))) {
                            // If the server list repeats a name, the first match supplies the id.
                            for (int j = 0; j < interestList1.size(); j++) {
                                if (interestList1.get(j).equals(selectItems.get(i))) {
                                    list.add(interestList.get(j).getId());
                                    break;
                                }
                            }
                        } else {
                            newSourceItem.add(selectItems.get(i));
                        }
                    }
                    CreateGroupModel.classid = list;
                    CreateGroupModel.classname = newSourceItem;
                    // Drops the trailing comma; the builder is never empty here because at least
                    // one tag is selected.
                    sb.replace(sb.length() - 1, sb.length(), "");
                    CreateGroupActivity.tag = sb.toString();
                    // The caller only receives RESULT_OK; the data itself travels in the static
                    // fields set above.
                    setResult(RESULT_OK);
                    finish();
                }

                break;
        }
    }
}
