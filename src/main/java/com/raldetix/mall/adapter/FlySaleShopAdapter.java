/*
 * Feeds an AbsListView with sale items, each row showing either a group-buy layout or a regular
 * product layout depending on the type string. The data list is padded with blank beans up to
 * ONE_SCREEN_COUNT rows, and getView hides any row whose title is empty, so a short list still
 * fills a screen. Null or empty input instead loads a placeholder entity from FlyMallModelUtil and
 * switches the adapter into a no-data mode, in which each row is a sized empty-state view. setData
 * is the main way to replace the contents; it redoes the padding and mode checks and then notifies
 * the list.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.FlySaleShopModel;
import com.raldetix.mall.model.FlyMallModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class FlySaleShopAdapter extends BaseAdapter {

    /**
     * Rows backing the list, including any blank padding beans. It may be the caller's own list,
     * because the constructor and setmData store it without copying.
     */
    private List<FlySaleShopModel.InfoItemsBean> mData;
    private Context mContent;
    private LayoutInflater layoutInflater;

    /**
     * When true, getView ignores the contents of mData and shows the empty-state layout at mHeight
     * pixels tall.
     */
    private boolean isNoData;

    /**
     * Pixel height of the empty-state row, taken from the placeholder entity in setData.
     */
    private int mHeight;
    public static final int ONE_SCREEN_COUNT = 5;
    public static final int ONE_REQUEST_COUNT = 10;

    /**
     * Chooses the row layout. "pintuan" shows the group-buy views and "GoodsDKlvyou" relabels the
     * brand and model lines. Any other value, null included, uses the regular product row.
     */
    String shopType;

    /**
     * For null or empty input, the empty-state height is the screen height minus 130 dp, and
     * setData installs the placeholder list built for that height.
     */
    public FlySaleShopAdapter(Context context, List<FlySaleShopModel.InfoItemsBean> items, String type) {
        mContent = context;

        if (items != null && items.size() != 0) {
            this.mData = items;
            // Padding is appended to the caller's list itself, since mData refers to it. With 3
            // items, 2 blank beans are added, giving a count of 5; with 5 or more items nothing is
            // added.
            if (this.mData.size() < ONE_SCREEN_COUNT) {//如果数量大于0且小于一页
                this.addALL(createEmptyList(ONE_SCREEN_COUNT - this.mData.size()));
            }
        } else {
            int height = DensityUtil.getScreenHeight() - DensityUtil.dip2px(130f);
            setData(FlyMallModelUtil.getNoDataEntity(height), type);
            // setData resets the flag and sets it only when the placeholder reports no-data, so
            // this line forces no-data mode whatever the placeholder says.
            isNoData = true;
        }
        this.shopType = type;
        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * Swaps in a fresh list instead of clearing the old one, so a list the caller handed in
     * earlier keeps its contents.
     */
    public void clearAll() {
        this.mData = new ArrayList<FlySaleShopModel.InfoItemsBean>();
    }

    /**
     * Appends to the current mData. Null or empty input is ignored, so padding with zero blanks
     * does nothing.
     */
    public void addALL(List<FlySaleShopModel.InfoItemsBean> list) {
        if (list != null && list.size() != 0) {
            this.mData.addAll(list);
        }
    }

    /**
     * Replaces the list as is: no padding, no mode change and no notify, so the list will not
     * redraw until notifyDataSetChanged is called.
     */
    public void setmData(List<FlySaleShopModel.InfoItemsBean> mData) {
        this.mData = mData;
    }

    /**
     * items must not be null, because its size is read after addALL. The flag is reset first so an
     * earlier no-data state does not stick. A single entity marked no-data switches to empty-state
     * mode and supplies its height; otherwise a short list is padded, e.g. 2 items plus 3 blanks
     * for 5 rows.
     */
    public void setData(List<FlySaleShopModel.InfoItemsBean> items, String type) {
        clearAll();
        addALL(items);
        shopType = type;
        isNoData = false;
        if (items.size() == 1 && items.get(0).isNoData()) {
            isNoData = items.get(0).isNoData();
            mHeight = items.get(0).getHeight();
        } else if (items.size() < ONE_SCREEN_COUNT) {//如果数量小于一页
            addALL(createEmptyList(ONE_SCREEN_COUNT - items.size()));
        }
        notifyDataSetChanged();
    }

    /**
     * Builds len blank beans; a zero or negative len gives an empty list.
     */
    public List<FlySaleShopModel.InfoItemsBean> createEmptyList(int len) {
        List<FlySaleShopModel.InfoItemsBean> list = new ArrayList<FlySaleShopModel.InfoItemsBean>();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                list.add(new FlySaleShopModel.InfoItemsBean());
            }
        }
        return list;
    }

    /**
     * Counts blank padding rows as well as real items.
     */
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    /**
     * The position doubles as the id, so an id does not stay with an item across data changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * In no-data mode a fresh empty-state view is inflated on every call and sized to mHeight,
     * with no recycling. Otherwise a product row is reused or inflated and then filled from
     * mData.get(i).
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        if (isNoData) {
            view = layoutInflater.inflate(R.layout.item_no_data_layout, null);
            // Width fills the list and height is mHeight, applied to the inner root layout of the
            // inflated view.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
            RelativeLayout rlRootView = ButterKnife.findById(view, R.id.rl_root_view);
            rlRootView.setLayoutParams(layoutParams);
        } else {
            ViewHolder viewHolder;
            // A recycled view is reused only when it is a LinearLayout, taken here as a product
            // row carrying a ViewHolder tag; any other view is replaced by a newly inflated row.
            if (view != null && view instanceof LinearLayout) {
                viewHolder = (ViewHolder) view.getTag();
            } else {
                view = layoutInflater.inflate(R.layout.listitem_mall_type, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            final FlySaleShopModel.InfoItemsBean entity = mData.get(i);

            Glide.with(mContent).load(entity.getShangjFMpic()).into(viewHolder.iv_mallsalepic);//封面图

            // Every row holds both layouts and a recycled row may come from the other branch, so
            // each branch sets the visibility of both groups.
            if (!TextUtils.isEmpty(shopType) && shopType.equals("pintuan")) {
                viewHolder.rl_pintuan.setVisibility(View.VISIBLE);
                viewHolder.ll_other.setVisibility(View.GONE);

                viewHolder.tv_pinname.setText(entity.getShangjTitle());

                // The show flags are compared with "yes" case-insensitively; an empty or different
                // value shows the enquiry text. When a unit is present, the price gets it as a
                // suffix after a slash.
                if (!TextUtils.isEmpty(entity.getYNShow_PintuanPrice()) && entity.getYNShow_PintuanPrice().toLowerCase().equals("yes")) {
                    if (!TextUtils.isEmpty(entity.getMarketZDPriceDW())) {
                        viewHolder.tv_pinprice.setText(entity.getPintuanPrice() + "/" + entity.getMarketZDPriceDW());
                    } else {
                        viewHolder.tv_pinprice.setText(entity.getPintuanPrice());
                    }
                } else {
                    viewHolder.tv_pinprice.setText("线下询价");
                }

                if (!TextUtils.isEmpty(entity.getYNShow_ShouMaiPrice()) && entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                    // Paint flags persist on a recycled TextView, so strike-through is set here
                    // and explicitly cleared in the else branch.
                    viewHolder.tv_buy_price.getPaint().setFlags(viewHolder.tv_buy_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                    viewHolder.tv_buy_price.setText(entity.getShouMai_Price());
                } else {
                    viewHolder.tv_buy_price.getPaint().setFlags(viewHolder.tv_buy_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.tv_buy_price.setText("线下询价");
                }

                if (!TextUtils.isEmpty(entity.getYN_Soldout()) && entity.getYN_Soldout().toLowerCase().equals("yes")) {
                    viewHolder.tv_sold_state.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_sold_state.setVisibility(View.GONE);
                }

                viewHolder.tv_person_count.setText(entity.getGroupNumber() + "人团");
            } else {
                viewHolder.rl_pintuan.setVisibility(View.GONE);
                viewHolder.ll_other.setVisibility(View.VISIBLE);

                viewHolder.tv_mallname.setText(entity.getShangjTitle());
                // "GoodsDKlvyou" rows show the Jixing and trip-time values in the brand and model
                // slots, while other types show brand and model. Each line falls back to its label
                // with a placeholder when the value is empty.
                if ("GoodsDKlvyou".equals(shopType)) {
                    if (!TextUtils.isEmpty(entity.getJixingName())) {
                        viewHolder.tv_mallbrand.setText("机型:" + entity.getJixingName());
                    } else {
                        viewHolder.tv_mallbrand.setText("机型:无");
                    }
                    if (!TextUtils.isEmpty(entity.getTripTime())) {
                        viewHolder.tv_mallxinghao.setText("行程:" + entity.getTripTime());
                    } else {
                        viewHolder.tv_mallxinghao.setText("行程:无");
                    }
                } else {
                    if (!TextUtils.isEmpty(entity.getPinpaiName())) {
                        viewHolder.tv_mallbrand.setText("品牌:" + entity.getPinpaiName());
                    } else {
                        viewHolder.tv_mallbrand.setText("品牌:无");
                    }
                    if (!TextUtils.isEmpty(entity.getXinghaoName())) {
                        viewHolder.tv_mallxinghao.setText("型号:" + entity.getXinghaoName());

                    } else {
                        viewHolder.tv_mallxinghao.setText("型号:无");
                    }
                }

                // Any exception while filling the two price lines is swallowed, which leaves those
                // views as they were and still lets the row finish.
                try {
                    if (!TextUtils.isEmpty(entity.getYNShow_ShouMaiPrice()) && entity.getYNShow_ShouMaiPrice().toLowerCase().equals("yes")) {
                        if (!TextUtils.isEmpty(entity.getMarketZDPriceDW())) {
                            viewHolder.tv_mallprice.setText("价格:" + entity.getShouMai_Price() + "/" + entity.getMarketZDPriceDW());
                        } else {
                            viewHolder.tv_mallprice.setText("价格:" + entity.getShouMai_Price());
                        }
                    } else {
                        viewHolder.tv_mallprice.setText("线下询价");
                    }

                    if (!TextUtils.isEmpty(entity.getYN_MarketZDPrice()) && entity.getYN_MarketZDPrice().toLowerCase().equals("yes")) {
                        viewHolder.tv_zhidaoprice.getPaint().setFlags(viewHolder.tv_zhidaoprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                        viewHolder.tv_zhidaoprice.setText(entity.getMarketZDPrice());
                    } else {
                        // Clearing the text hides the guide price; a strike flag set earlier may
                        // remain on the view but has nothing to draw.
                        viewHolder.tv_zhidaoprice.setText("");
                    }
                } catch (Exception ex) {

                }
                // The company line is hidden in every regular product row.
                viewHolder.tv_mallcompany.setVisibility(View.GONE);
            }

            // Visibility is reset first because a recycled row may have been hidden. A row with an
            // empty or null title becomes INVISIBLE, so it keeps its height but shows nothing.
            viewHolder.llRootView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(entity.getShangjTitle())) {
                viewHolder.llRootView.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * Replaces the list without padding and without leaving no-data mode, so after an empty-state
     * setup the rows keep rendering as empty-state views until setData runs.
     */
    public void RefershData(List<FlySaleShopModel.InfoItemsBean> items) {
        this.mData = items;
        this.notifyDataSetChanged();
    }


    /**
     * Holds one product row's views. ButterKnife.bind fills the fields through the companion
     * ViewBinder, and the holder is stored as the row's tag so the row can be reused.
     */
    static class ViewHolder {
        @Bind(R.id.ll_root_view)
        LinearLayout llRootView;

        @Bind(R.id.iv_mallsalepic)
        ImageView iv_mallsalepic;
        @Bind(R.id.tv_mallname)
        TextView tv_mallname;
        @Bind(R.id.tv_mallbrand)
        TextView tv_mallbrand;
        @Bind(R.id.tv_mallxinghao)
        TextView tv_mallxinghao;
        @Bind(R.id.tv_mallprice)
        TextView tv_mallprice;
        @Bind(R.id.tv_mallcompany)
        TextView tv_mallcompany;
        @Bind(R.id.tv_zhidaoprice)
        TextView tv_zhidaoprice;

        @Bind(R.id.ll_other)
        LinearLayout ll_other;

        @Bind(R.id.rl_pintuan)
        RelativeLayout rl_pintuan;
        @Bind(R.id.tv_pinname)
        TextView tv_pinname;
        @Bind(R.id.tv_sold_state)
        TextView tv_sold_state;
        @Bind(R.id.tv_open_fight)
        TextView tv_open_fight;
        @Bind(R.id.tv_person_count)
        TextView tv_person_count;
        @Bind(R.id.tv_pinprice)
        TextView tv_pinprice;
        @Bind(R.id.tv_buy_price)
        TextView tv_buy_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
