/*
 * Edits the tags of an existing group, named by the xxId intent extra, and sends the result
 * straight to the server. It loads every known tag and shows them together with the previously
 * chosen tags kept in CreateGroupModel. The user can toggle tags or type new ones. Saving splits
 * the selection into ids of known tags and names of custom tags, and joins each group with commas.
 * Both strings go to update, which sends one GET request and closes the screen whatever the reply.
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
import com.example.admin.flycenterpro.model.CreateGroupModel;
import com.example.admin.flycenterpro.model.InterestModel;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.tagview.StringTagAdapter;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tagview.interfaces.OnFlexboxSubscribeListener;
import tagview.widget.TagFlowLayout;

public class UpdateTagViewActivity extends AppCompatActivity implements View.OnClickListener {
    private StringTagAdapter adapter;
    /**
     * Set in onCreate and used as the Context for toasts in the network callbacks and the click
     * handler.
     */
    public static UpdateTagViewActivity instance = null;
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

    private List<String> sourceData;
    private List<String> newSourceItem;
    /**
     * Starts as the same list object as CreateGroupModel.selectItems, so additions before the
     * adapter reports a selection also change that static list. onSubscribe later replaces it with
     * the adapter's list.
     */
    private List<String> selectItems;
    private Button btnCount;
    /**
     * Group id taken from the intent extra and placed unencoded in the update URL.
     */
    String xxId;
    /**
     * Kept in the same order as interestList1, so index j in one list names the same tag as index
     * j in the other.
     */
    List<InterestModel> interestList;
    List<Integer> list;
    private List<String> interestList1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tag_view);
        ButterKnife.bind(this);
        instance = this;
        initViews();
        initData();
    }

    private void initData() {
        list = new ArrayList<Integer>();
        newSourceItem = new ArrayList<String>();
        selectItems = CreateGroupModel.selectItems;
        sourceData = new ArrayList<String>();
        interestList = new ArrayList<InterestModel>();
        interestList1 = new ArrayList<String>();
        // Fetches all known tags with an empty search text. The adapter is built only after this
        // reply is parsed, so the layout stays empty until then.
        OkHttpClientManager.getAsyn(StringUtils.CREATEGROUPGETJIXING+"?searchText=", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "服务器异常");
                // A failed load closes the screen, so the save step never runs without the server
                // list.
                finish();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each item must carry Id and Name. A missing field throws, and the catch
                        // below then also closes the screen.
                        InterestModel jixing = new InterestModel(object.getInt("Id"), object.getString("Name"));
                        interestList.add(jixing);
                        interestList1.add(jixing.getName());
                        sourceData.add(jixing.getName());
                    }


                    // Keep previously chosen custom tags visible
                    for (int i = 0; i < CreateGroupModel.selectItems.size(); i++) {
                        if (!sourceData.contains(CreateGroupModel.selectItems.get(i))) {
                            sourceData.add(CreateGroupModel.selectItems.get(i));
                        }
                    }
                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(instance, "服务器异常");
                    finish();
                }
            }
        });
    }

    private void setAdapter() {
        // A new adapter is made on each call and handed the current selectItems, which is how a
        // typed tag shows up selected.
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

        iv_leftback.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        tv_manage.setVisibility(View.VISIBLE);
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setText("修改");
        tv_title.setText("选择标签");
        xxId = getIntent().getStringExtra("xxId");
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
                // Unlike the create screen, a repeated name is not rejected. It is simply not
                // added a second time to sourceData or selectItems.
                if (!et_tag.getText().toString().trim().equals("")) {
                    if (!sourceData.contains(et_tag.getText().toString().trim())) {
                        sourceData.add(et_tag.getText().toString().trim());
                    }
                    // A typed tag is auto-selected only while fewer than ten tags are selected. At
                    // ten, it is shown but left unselected.
                    if (selectItems.size() < 10 && !selectItems.contains(et_tag.getText().toString().trim())) {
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
                    // Clearing first means each press rebuilds both lists from the current
                    // selection, instead of adding to the previous press's result.
                    list.clear();
                    newSourceItem.clear();
                    // Known tags are sent by id, custom ones by name
                    for (int i = 0; i < selectItems.size(); i++) {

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
                    StringBuilder system = new StringBuilder();
                    StringBuilder zdy = new StringBuilder();

                    // Trimming at length minus one on an empty builder would throw, so an empty
                    // list leaves its string empty. For example, known ids 3 and 7 plus typed X
                    // give system 3,7 and zdy X. With no typed tags, zdy stays empty.
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            system.append(list.get(i))
                                    .append(",");
                        }
                        system.replace(system.length() - 1, system.length(), "");
                    }
                    if (newSourceItem.size() != 0)
                    {
                        for (int i = 0; i < newSourceItem.size(); i++) {
                            zdy.append(newSourceItem.get(i)).append(",");

                        }
                        zdy.replace(zdy.length() - 1, zdy.length(), "");
                    }
                    update(system.toString(), zdy.toString());
                }

                break;
        }
    }

    /**
     * Sends the new tag set for group xxId: Type carries the comma-joined ids and zdyTypeLab the
     * comma-joined custom names.
     */
    private void update(String system, String zdy) {
        String encodedZdy;
        try {
            // URLEncoder turns spaces into +, commas into %2C and non-ASCII letters into percent
            // escapes. The ids need no encoding because they hold only digits and commas.
            encodedZdy = URLEncoder.encode(zdy, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the raw text does not
            // occur in practice.
            encodedZdy = zdy;
        }
        String url = StringUtils.UPDATECIRCLETAG + "?GroupID=" + xxId + "&Type=" + system + "&zdyTypeLab=" + encodedZdy;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "服务器异常");
                finish();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 200 counts as success; any other value, or a reply without a
                    // readable status, shows the failure toast.
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showToast(instance, "修改成功");
                    } else {
                        ToastUtils.showToast(instance, "修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(instance, "修改失败");
                } finally {
                    // The finally block closes the screen after every reply, and onError does the
                    // same. Either way, the user sees one toast and leaves the screen.
                    finish();
                }
            }
        });
    }
}
