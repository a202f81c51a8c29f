/*
 * Paints a row of TagView tags from GuigeItemsBean entries paired by index, then handles clicks so
 * that at most one enabled tag stays clicked. The constructor stores the views, beans and three
 * colors before initTags runs, so all of them must be ready at construction.
 */
package com.raldetix.mall.model;

import android.view.SoundEffectConstants;

import com.raldetix.mall.view.tabground.TagContainerLayout;
import com.raldetix.mall.view.tabground.TagView;

import java.util.List;

public class OneTagLabel extends TagFactory<TagView> {
    private List<TagView> mChildViews;
    private List<MallSaleDetailModel.ItemsBean.GuigeItemsBean> mTagBean;
    private TagContainerLayout.ViewColor mBanViewColor;
    private TagContainerLayout.ViewColor mDefaultViewColor;
    private TagContainerLayout.ViewColor mClickViewColor;

    public OneTagLabel(List<MallSaleDetailModel.ItemsBean.GuigeItemsBean> tagBean, List<TagView> allChildViews
            , TagContainerLayout.ViewColor ban_view_color, TagContainerLayout.ViewColor default_view_color,
            TagContainerLayout.ViewColor click_view_color) {
        mChildViews = allChildViews;
        mBanViewColor = ban_view_color;
        mDefaultViewColor = default_view_color;
        mClickViewColor = click_view_color;
        mTagBean = tagBean;
        initTags();
    }

    /**
     * mTagBean is read at each view's index, so it needs at least as many entries as mChildViews,
     * and each getYN_SoldOut() must be non-null. The sold-out test, matched case-insensitively
     * against "yes", runs before isSelect, so a bean that is both sold out and selected shows the
     * ban color and is disabled.
     */
    private void initTags() {
        for (int i = 0; i < mChildViews.size(); i++) {
            if (mTagBean.get(i).getYN_SoldOut().toLowerCase().equals("yes")) {
                mChildViews.get(i).setTagViewColor(mBanViewColor);
                mChildViews.get(i).setEnabled(false);
            } else if (mTagBean.get(i).isSelect()) {
                mChildViews.get(i).setTagViewColor(mClickViewColor);
                mChildViews.get(i).setIsClick(true);
            } else {
                mChildViews.get(i).setTagViewColor(mDefaultViewColor);
            }
            mChildViews.get(i).setTextSize(30);
            mChildViews.get(i).setText(mTagBean.get(i).getGuigeName());
            mChildViews.get(i).postInvalidate();
        }
    }

    @Override
    public ClickStatus onColorTagClick(int position) {
        TagView newTagView = mChildViews.get(position);
        ClickStatus flag;
        // Example with three tags, tag 1 disabled and tag 0 clicked: clicking 2 resets 0, marks 2
        // and returns CLICK; clicking 2 again returns UNCLICK; clicking 1 returns BAN with no
        // sound.
        if (newTagView.getEnabled()) {
            newTagView.playSoundEffect(SoundEffectConstants.CLICK);
            if (!newTagView.getIsClick()) {
                // Only enabled views are reset, so disabled tags keep the ban color; clicks never
                // write back to the beans' isSelect.
                for (TagView tagView : mChildViews) {
                    if (tagView.getEnabled()) {
                        tagView.setTagViewColor(mDefaultViewColor);
                        tagView.setIsClick(false);
                    }
                }
                newTagView.setTagViewColor(mClickViewColor);
                newTagView.setIsClick(true);
                flag = ClickStatus.CLICK;
            } else {
                newTagView.setTagViewColor(mDefaultViewColor);
                newTagView.setIsClick(false);
                flag = ClickStatus.UNCLICK;
            }
        } else {
            flag = ClickStatus.BAN;
        }
        return flag;
    }

    @Override
    public ClickStatus onSizeTagClick(int position) {
        return null;
    }

    @Override
    public TagView getClickObject() {
        return null;
    }
}
