/*
 * Search-input screen whose mode comes from boolean extras on the launching Intent. Each mode
 * pre-fills the box from a static search field shared with the rest of the app, and on the
 * keyboard search key writes the trimmed text back to that field before finishing. The outcome
 * travels only through those static fields: RESULT_OK carries no data, and the mall-home path
 * opens MallHomeSearchActivity instead of returning. The clear icon follows whether the box holds
 * text, and cancel finishes without setting a result.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.FlySaleFilterModel;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.raldetix.mall.activity.MallHomeSearchActivity;
import com.raldetix.mall.model.MallShopFilterModel;

/**
 * 功能：搜索结果界面
 */
public class SearchResultActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.et_search)
    EditText et_search;

    /**
     * Points at the live screen from onCreate until that same screen is destroyed, and the
     * listeners here use it as a Context.
     */
    public static SearchResultActivity instance = null;

    @Bind(R.id.iv_close)
    ImageView iv_close;

    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    Intent intent;

    //公司
    boolean isCompany = false;
    //基地
    boolean isBase = false;
    //商品
    boolean isSale = false;
    /**
     * Shop-list mode reads and writes MallShopFilterModel.SearchText rather than the shared
     * DataUtils field.
     */
    boolean isSaleList = false;
    boolean isProduct = false;
    //商城搜索页面
    boolean isMallSearch = false;

    //订单搜索
    boolean isOrderSearch = false;

    /**
     * Fight-search mode pre-fills from and stores into DataUtils.searchResult, the fallback field
     * for modes without their own.
     */
    boolean isFightSearch = false;

    /**
     * Strategy mode pre-fills from and stores its query in
     * DataUtils.strategySearchResult.
     */
    boolean isStrategy = false;

    String moduleType = "";
    /**
     * Read only in mall-search mode, where the value MallHome opens the mall search screen instead
     * of returning a result.
     */
    String whereCome = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        instance = this;
        ButterKnife.bind(this);

        initView();

        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still names this screen, so a newer instance
        // created before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
    }


    private void initView() {
        intent = getIntent();
        // Each flag defaults to false. When several are true, the first match in the chain below
        // picks the pre-fill source and hint; for example, isCompany plus isSale pre-fills from
        // DataUtils.searchResult.
        isCompany = intent.getBooleanExtra("isCompany", false);
        isBase = intent.getBooleanExtra("isBase", false);
        isSale = intent.getBooleanExtra("isSale", false);
        isSaleList = intent.getBooleanExtra("isSaleList", false);
        isProduct = intent.getBooleanExtra("isProduct", false);
        isMallSearch = intent.getBooleanExtra("isMallSearch", false);
        isOrderSearch = intent.getBooleanExtra("isOrderSearch", false);
        isFightSearch = intent.getBooleanExtra("isFightSearch", false);
        isStrategy = intent.getBooleanExtra("isStrategy", false);

        if (isCompany) {
            et_search.setText(DataUtils.searchResult);
            if (DataUtils.searchResult.equals("")) {
                et_search.setHint("公司名称");
            }
        }else if (isBase) {
            et_search.setText(DataUtils.searchResult);
            if (DataUtils.searchResult.equals("")) {
                et_search.setHint("基地名称");
            }
        }else if (isSale) {
            et_search.setText(FlySaleFilterModel.SearchText);
            if (FlySaleFilterModel.SearchText.equals("")) {
                et_search.setHint("搜索");
            }
        }else if (isSaleList) {
            et_search.setText(MallShopFilterModel.SearchText);
            if (TextUtils.isEmpty(MallShopFilterModel.SearchText)) {
                et_search.setHint("店铺搜索");
            }
        }else if (isProduct) {
            et_search.setText(DataUtils.searchResult);
            if (DataUtils.searchResult.equals("")) {
                et_search.setHint("搜索关键字");
            }
        }else if (isMallSearch){
            // Both extras are read only in this branch, so they stay empty strings in every other
            // mode.
            moduleType = intent.getStringExtra("moduleType");
            whereCome = intent.getStringExtra("whereCome");
            et_search.setText(FlySaleFilterModel.SearchText);
            if (FlySaleFilterModel.SearchText.equals("")) {
                et_search.setHint("搜索");
            }
        }else if (isOrderSearch){
            et_search.setText(DataUtils.searchResult);
            if (DataUtils.searchResult.equals("")) {
                et_search.setHint("搜索关键字");
            }
        }else if (isFightSearch){
            et_search.setText(DataUtils.searchResult);
            if (DataUtils.searchResult.equals("")) {
                et_search.setHint("搜索关键字");
            }
        }else if (isStrategy){
            et_search.setText(DataUtils.strategySearchResult);
            if (TextUtils.isEmpty(DataUtils.strategySearchResult)) {
                et_search.setHint("搜索关键字");
            }
        }

        // Sets the icon from the pre-filled text here because the TextWatcher is attached later in
        // initListener and never saw these setText calls.
        if (!et_search.getText().toString().equals("")) {
            iv_close.setVisibility(View.VISIBLE);
        }else {
            iv_close.setVisibility(View.GONE);
        }
        //光标移至文字末尾
        et_search.setSelection(et_search.getText().toString().length());

        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    //输入键盘回车事件
    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false and gets the
                // default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//输入键盘上的搜索键

                    // The storage choice groups modes differently from initView: sale and
                    // mall-search share FlySaleFilterModel, and company, base, product, order and
                    // fight all fall through to DataUtils.searchResult.
                    if (isSale || isMallSearch) {
                        FlySaleFilterModel.SearchText = et_search.getText().toString().trim();
                    }else if (isSaleList){
                        MallShopFilterModel.SearchText = et_search.getText().toString().trim();
                    }else if (isStrategy) {
                        DataUtils.strategySearchResult = et_search.getText().toString().trim();
                    }else {
                        DataUtils.searchResult = et_search.getText().toString().trim();
                    }

                    // Mall search rejects empty text: input of only spaces trims to "", shows a
                    // toast and leaves the screen open. Every other mode finishes even with an
                    // empty query.
                    if (isMallSearch){
                        if (!TextUtils.isEmpty(FlySaleFilterModel.SearchText)){
                            if (whereCome.equals("MallHome")){//从首页进入
                                // Opens the mall search screen and finishes this one without
                                // calling setResult, so the caller gets the default canceled
                                // result.
                                intent = new Intent(SearchResultActivity.instance,MallHomeSearchActivity.class);
                                startActivity(intent);
                                finish();
                            }else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }else {
                            ToastUtils.showToast(instance,"请输入搜索关键字");
                        }
                    }else{
                        setResult(RESULT_OK);
                        finish();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    iv_close.setVisibility(View.VISIBLE);
                }else {
                    iv_close.setVisibility(View.GONE);
                }

                // Reapplies the mode's hint after every edit. The hint shows only while the box is
                // empty, and in sale mode it differs from the one initView set.
                if (isCompany) {
                    et_search.setHint("公司名称");
                }else if (isBase) {
                    et_search.setHint("基地名称");
                }else if (isSale) {
                    et_search.setHint("商品名称");
                }else if (isSaleList) {
                    et_search.setHint("店铺搜索");
                }else if (isProduct) {
                    et_search.setHint("搜索关键字");
                }else if (isMallSearch) {
                    et_search.setHint("搜索");
                }else if (isOrderSearch) {
                    et_search.setHint("搜索关键字");
                }else if (isFightSearch) {
                    et_search.setHint("搜索关键字");
                }else if (isStrategy) {
                    et_search.setHint("搜索关键字");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://一键清空输入框
                // Setting empty text fires afterTextChanged, which hides this icon. The stored
                // search field is not changed until the next search action.
                et_search.setText("");
                break;
            case R.id.tv_cancel://取消搜索
                finish();
                break;
        }
    }

}
