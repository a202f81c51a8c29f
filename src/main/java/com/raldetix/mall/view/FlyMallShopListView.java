/*
 * Shows an address header row and a drop-down panel that picks a province, then a city, then a
 * Country entry from three side-by-side lists. Tapping the share icon, the person row or the
 * add-address row only reports position 0 to OnFilterClickListener. The panel opens through
 * showFilterLayout, which for 0 loads FlyMallModelUtil.addressList through the FilterMallShopData
 * given in setFilterData. Each list's click handler stores its pick in the public selected*
 * fields, builds the adapter for the next list and installs that list's handler, so the lists must
 * be tapped in order. A tap on a province or city whose id is "0", or on a Country entry, hides
 * the panel and reports the three picks to OnItemAddressClickListener.
 */
package com.raldetix.mall.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.JiXingAndBrand;
import com.raldetix.mall.adapter.FilterCityAdapter;
import com.raldetix.mall.adapter.FilterCountryAdapter;
import com.raldetix.mall.adapter.FilterProvinceAdapter;
import com.raldetix.mall.model.AddressEntry;
import com.raldetix.mall.model.FilterMallShopData;
import com.raldetix.mall.model.FlyMallModelUtil;

public class FlyMallShopListView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.ll_addressshop)
    RelativeLayout ll_addressshop;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.ll_addressperson)
    LinearLayout ll_addressperson;
    @Bind(R.id.ll_addnewAddress)
    LinearLayout ll_addnewAddress;
    @Bind(R.id.lv_left)
    ListView lvLeft;
    @Bind(R.id.lv_right)
    ListView lvRight;
    @Bind(R.id.lv_country)
    ListView lv_country;
    @Bind(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @Bind(R.id.view_mask_bg)
    View viewMaskBg;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.tv_address)
    TextView tv_address;

    private Context mContext;
    private Activity mActivity;

    private FilterCityAdapter cityAdapter;
    private FilterCountryAdapter countryAdapter;
    /**
     * The picks at each level. They survive hide() and are read back when the lists are rebuilt on
     * the next opening.
     */
    public AddressEntry.Province selectedProvinceEntity;
    public AddressEntry.Province.City selectedCityEntity;
    public AddressEntry.Province.City.Country selectedCountryEntity;

    /**
     * Only sets the tv_area text. The private no-argument setAddressArea is unrelated and builds
     * the lists.
     */
    public void setAddressArea(String s) {
        tv_area.setText(s);
    }

    public void setAddAddress(String s) {
        tv_address.setText(s);
    }

    /**
     * Swaps the shop row for the person row and leaves the add-address row as it was.
     */
    public void hideShop() {
        ll_addressshop.setVisibility(GONE);
        ll_addressperson.setVisibility(VISIBLE);
    }

    /**
     * Leaves only the add-new-address row visible. The overload taking a String sets the
     * tv_address text instead.
     */
    public void setAddAddress() {
        ll_addressshop.setVisibility(GONE);
        ll_addressperson.setVisibility(GONE);
        ll_addnewAddress.setVisibility(VISIBLE);
    }

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(JiXingAndBrand jiXingAndBrand);
    }

    private boolean isStickyTop = false;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private FilterMallShopData filterData;
    private FilterProvinceAdapter provinceAdapter;
    /**
     * Measured in show() once layout has run. It stays 0 until the panel has been shown once, and
     * hide() reuses the last value.
     */
    private int panelHeight;
    /**
     * True between show() and hide(). showFilterLayout reads it so an open panel is not slid in a
     * second time.
     */
    private boolean isShowing = false;
    /**
     * The value sent to OnFilterClickListener. It starts at -1, and every branch of onClick sets
     * it to 0.
     */
    private int filterPosition = -1;

    public FlyMallShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlyMallShopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout, binds the views and sets up listeners.
     */
    private void init(Context context) {
        mContext = context;
        // Passing this as the root attaches the inflated children to this view, so the binder can
        // find them by id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mallshoplist_layout, this);
        ButterKnife.bind(this, view);
        // initView and initListener use the bound fields, so they must run after ButterKnife.bind.
        initData();
        initView();
        initListener();
    }

    private void initData() {
    }

    private void initView() {
        // Both start hidden. show() makes them visible and hide() hides them again.
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        viewMaskBg.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        ll_addnewAddress.setOnClickListener(this);
        ll_addressperson.setOnClickListener(this);
        // Returning true consumes touches that no list inside the panel takes, so they are not
        // passed on to the views underneath.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // All three header controls set position 0 and notify the filter listener; none of them
        // opens the panel itself. Only a tap on the mask closes it.
        switch (view.getId()) {
            case R.id.iv_share:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            case R.id.ll_addnewAddress:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_addressperson:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
        }
    }

    /**
     * Only closes the panel. The selected* fields and adapters stay, so the next opening shows the
     * same highlights.
     */
    public void resetAllStatus() {

        hide();
    }

    /**
     * Only 0 builds the address lists. Any other value opens the panel with whatever adapters were
     * set before.
     */
    public void showFilterLayout(int gz) {

        switch (gz) {
            case 0:
                setAddressArea();
                break;
        }

        // Skipping show() while the panel is open avoids adding a second layout listener and
        // slide-in.
        if (!isShowing) {
            show();
        }
    }

    private void setAddressArea() {
        // This line runs before the try, so setFilterData must be called first; a null filterData
        // throws here.
        filterData.setFilters(FlyMallModelUtil.addressList);
        lvLeft.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.VISIBLE);
        lv_country.setVisibility(GONE);
        // Any exception below is swallowed and ends setup at that point, leaving the later
        // adapters and listeners unset. An example is get(0) on an empty province or city list.
        try {
            provinceAdapter = new FilterProvinceAdapter(mContext, filterData.getFilters());
            // 1. set current select entity
            if (selectedProvinceEntity == null) {
                // With no earlier pick, the first province is highlighted, but no cities appear
                // until a province is tapped.
                selectedProvinceEntity = filterData.getFilters().get(0);
            }
            // 2. set current select adapter
            provinceAdapter.setSelectedEntity(selectedProvinceEntity);
            lvLeft.setAdapter(provinceAdapter);
            // 3. set adapter listener
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Hiding the Country list here means it comes back only when a city is tapped.
                    lv_country.setVisibility(GONE);
                    AddressEntry.Province tappedProvince = filterData.getFilters().get(position);
                    // Compares by reference. A different Province object clears the city and
                    // Country picks; tapping the highlighted province again keeps them.
                    if (tappedProvince != selectedProvinceEntity) {
                        selectedCityEntity = null;
                        selectedCountryEntity = null;
                    }
                    selectedProvinceEntity = tappedProvince;
                    provinceAdapter.setSelectedEntity(selectedProvinceEntity);
                    // An id of "0" ends the pick at province level. The return sits inside the
                    // listener check, so with no listener set the code goes on to load that
                    // province's cities.
                    if (selectedProvinceEntity.getId().equals("0")){
                        hide();
                        if(onItemAddressClickListener != null){
                            // All three selections are passed as they stand; a city and country
                            // chosen under another province were cleared above.
                            onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity);
                            return;
                        }
                    }
                    cityAdapter = new FilterCityAdapter(mContext, selectedProvinceEntity.getItems());
                    // A city chosen earlier is kept when the same province is tapped again. The
                    // first city is used only when none was chosen before.
                    if (selectedCityEntity == null) {
                        selectedCityEntity = selectedProvinceEntity.getItems().get(0);
                    }

                    lvRight.setAdapter(cityAdapter);
                    // This handler replaces the one installed when the panel opened. Unlike that
                    // one, it defaults the Country pick to the first entry and highlights it.
                    lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // For example, tapping position 2 stores getItems().get(2) as the
                            // city. If that city's id is "0" the panel closes; otherwise its
                            // entries fill lv_country.
                            lv_country.setVisibility(View.VISIBLE);
                            selectedCityEntity = selectedProvinceEntity.getItems().get(position);
                            cityAdapter.setSelectedEntity(selectedCityEntity);
                            if (selectedCityEntity.getId().equals("0")){
                                hide();
                                if(onItemAddressClickListener != null){
                                    onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity);
                                    return;
                                }
                            }
                            countryAdapter = new FilterCountryAdapter(mContext, selectedCityEntity.getItems());
                            // The Country pick is not reset when the city changes, so this default
                            // applies only when no Country entry was chosen before.
                            if (selectedCountryEntity == null) {
                                selectedCountryEntity = selectedCityEntity.getItems().get(0);
                            }

                            countryAdapter.setSelectedEntity(selectedCountryEntity);
                            lv_country.setAdapter(countryAdapter);
                            lv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // This is the last level: it records the pick, closes the
                                    // panel and reports all three selections.
                                    selectedCountryEntity = selectedCityEntity.getItems().get(position);
                                    countryAdapter.setSelectedEntity(selectedCountryEntity);
                                    hide();
                                    if(onItemAddressClickListener != null){
                                        onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity);
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // when click on hide, need notify adapter
            if (selectedCityEntity != null) {
                // The city list is rebuilt for the highlighted province only when a city was
                // picked earlier. Otherwise the right list stays empty until a province is tapped.
                cityAdapter = new FilterCityAdapter(mContext, selectedProvinceEntity.getItems());
                cityAdapter.setSelectedEntity(selectedCityEntity);
                lvRight.setAdapter(cityAdapter);
            } else {
                lvRight.setAdapter(null);
            }
            // lv_country reappears with the adapter it last had. Only its highlight is refreshed;
            // the adapter is not rebuilt here.
            if (selectedCountryEntity != null) {
                lv_country.setVisibility(VISIBLE);
                countryAdapter.setSelectedEntity(selectedCountryEntity);
            } else {
                lv_country.setVisibility(View.GONE);
            }
            // Handles city taps made before any province tap in this opening; a province tap
            // replaces it. Unlike that replacement, it leaves the Country pick unchanged until an
            // entry is tapped.
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lv_country.setVisibility(View.VISIBLE);
                    selectedCityEntity = selectedProvinceEntity.getItems().get(position);
                    cityAdapter.setSelectedEntity(selectedCityEntity);
                    if (selectedCityEntity.getId().equals("0")){
                        hide();
                        if(onItemAddressClickListener != null){
                            onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity);
                            return;
                        }
                    }
                    countryAdapter = new FilterCountryAdapter(mContext, selectedCityEntity.getItems());
                    lv_country.setAdapter(countryAdapter);
                    lv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This handler records the pick without highlighting it in
                            // countryAdapter, then reports all three.
                            selectedCountryEntity = selectedCityEntity.getItems().get(position);
                            hide();
                            if(onItemAddressClickListener != null){
                                onItemAddressClickListener.onItemFilterClick(selectedProvinceEntity, selectedCityEntity, selectedCountryEntity);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * The panel's height is unknown until layout, so the slide-in waits for the next global layout
     * pass.
     */
    private void show() {
        isShowing = true;

        viewMaskBg.setVisibility(View.VISIBLE);
        llContentListView.setVisibility(View.VISIBLE);
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once per show(). Otherwise every later
                // layout pass would restart the slide.
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                // Slides from -panelHeight to 0 over 200 ms. For example, a 600 px panel starts
                // 600 px above its resting place.
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    public void hide() {
        isShowing = false;
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
        // Uses the height measured by the last show(); before any show() it is 0, so the
        // translation does not change.
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    public void setStickyTop(boolean stickyTop) {
        isStickyTop = stickyTop;
    }

    /**
     * Must be called before showFilterLayout(0), which reads filterData.
     */
    public void setFilterData(Activity activity, FilterMallShopData filterData) {
        mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    /**
     * Called when a pick ends at an id of "0" or at the Country list. It may be null, and each
     * call site checks it.
     */
    private OnItemAddressClickListener onItemAddressClickListener;

    public void setOnItemAddressClickListener(OnItemAddressClickListener onItemFilterClickListener) {
        this.onItemAddressClickListener = onItemFilterClickListener;
    }

    public interface OnItemAddressClickListener {
        /**
         * cityEntity and countryEntity can be null when the pick ends at province or city level
         * with no earlier choice below it.
         */
        void onItemFilterClick(AddressEntry.Province provinceEntity, AddressEntry.Province.City cityEntity, AddressEntry.Province.City.Country countryEntity);
    }
}
