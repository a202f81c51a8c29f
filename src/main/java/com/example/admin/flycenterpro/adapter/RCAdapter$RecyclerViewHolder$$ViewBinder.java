/*
 * Fills the view fields of RCAdapter.RecyclerViewHolder from one inflated row, and clears them
 * again. ButterKnife.bind, called from the holder's constructor, reaches bind with the holder as
 * target and its itemView as source. Each field is then looked up by its resource id and cast to
 * the field's declared type. unbind sets every one of those fields back to null, so the two
 * methods must name the same fields. A row layout that lacks any of these ids fails during holder
 * construction.
 */
package com.example.admin.flycenterpro.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * Generic over T, so it also serves subclasses of the holder. The bound fields are package-private
 * members of RCAdapter's inner class, so this binder must live in the same package.
 */
public class RCAdapter$RecyclerViewHolder$$ViewBinder<T extends RCAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once for each holder instance. Each assignment overwrites whatever the field held
     * before.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Only the cast result is stored on the target.
        View view;
        // findRequiredView searches source for the id. The quoted text names the field in the
        // error raised when the id is absent, so every id here must exist in the row layout that
        // RCAdapter inflates (item_pesonalspace).
        view = finder.findRequiredView(source, R.id.rl_pinglun, "field 'rl_pinglun'");
        // castView converts the found view to the type of rl_pinglun (a RelativeLayout in the
        // holder). A view of another class under this id fails here, not later at first use.
        target.rl_pinglun = finder.castView(view, R.id.rl_pinglun, "field 'rl_pinglun'");
        view = finder.findRequiredView(source, R.id.rl_dianzan, "field 'rl_dianzan'");
        target.rl_dianzan = finder.castView(view, R.id.rl_dianzan, "field 'rl_dianzan'");
        view = finder.findRequiredView(source, R.id.rl_collection, "field 'rl_collection'");
        target.rl_collection = finder.castView(view, R.id.rl_collection, "field 'rl_collection'");
        view = finder.findRequiredView(source, R.id.rl_jcvideo, "field 'rl_jcvideo'");
        target.rl_jcvideo = finder.castView(view, R.id.rl_jcvideo, "field 'rl_jcvideo'");
        // Each lookup and cast pair stands alone, so their order here does not affect the result.
        // It follows the field order in RecyclerViewHolder.
        view = finder.findRequiredView(source, R.id.ll_personalinfo, "field 'll_personalinfo'");
        target.ll_personalinfo = finder.castView(view, R.id.ll_personalinfo, "field 'll_personalinfo'");
        view = finder.findRequiredView(source, R.id.ll_shareto, "field 'll_shareto'");
        target.ll_shareto = finder.castView(view, R.id.ll_shareto, "field 'll_shareto'");
        view = finder.findRequiredView(source, R.id.ll_transfer, "field 'll_transfer'");
        target.ll_transfer = finder.castView(view, R.id.ll_transfer, "field 'll_transfer'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_quanzi, "field 'tv_quanzi'");
        target.tv_quanzi = finder.castView(view, R.id.tv_quanzi, "field 'tv_quanzi'");
        view = finder.findRequiredView(source, R.id.tv_transfer_title, "field 'tv_transfer_title'");
        target.tv_transfer_title = finder.castView(view, R.id.tv_transfer_title, "field 'tv_transfer_title'");
        view = finder.findRequiredView(source, R.id.tv_transfer_content, "field 'tv_transfer_content'");
        target.tv_transfer_content = finder.castView(view, R.id.tv_transfer_content, "field 'tv_transfer_content'");
        view = finder.findRequiredView(source, R.id.tv_pinglunCount, "field 'tv_pinglunCount'");
        target.tv_pinglunCount = finder.castView(view, R.id.tv_pinglunCount, "field 'tv_pinglunCount'");
        view = finder.findRequiredView(source, R.id.tv_dianzanCount, "field 'tv_dianzanCount'");
        target.tv_dianzanCount = finder.castView(view, R.id.tv_dianzanCount, "field 'tv_dianzanCount'");
        view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
        target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
        view = finder.findRequiredView(source, R.id.iv_memebership, "field 'iv_memebership'");
        target.iv_memebership = finder.castView(view, R.id.iv_memebership, "field 'iv_memebership'");
        view = finder.findRequiredView(source, R.id.iv_pinglun, "field 'iv_pinglun'");
        target.iv_pinglun = finder.castView(view, R.id.iv_pinglun, "field 'iv_pinglun'");
        view = finder.findRequiredView(source, R.id.iv_transfer_image, "field 'iv_transfer_image'");
        target.iv_transfer_image = finder.castView(view, R.id.iv_transfer_image, "field 'iv_transfer_image'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
        target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
        view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan'");
        target.iv_dianzan = finder.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'");
        view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang'");
        target.iv_shoucang = finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
        view = finder.findRequiredView(source, R.id.iv_operate, "field 'iv_operate'");
        target.iv_operate = finder.castView(view, R.id.iv_operate, "field 'iv_operate'");
        view = finder.findRequiredView(source, R.id.iv_totopicon, "field 'iv_totopicon'");
        target.iv_totopicon = finder.castView(view, R.id.iv_totopicon, "field 'iv_totopicon'");
        view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'iv_video_thumb'");
        target.iv_video_thumb = finder.castView(view, R.id.iv_video_thumb, "field 'iv_video_thumb'");
        view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'iv_guanzhu'");
        target.iv_guanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'iv_guanzhu'");
        // The one-, two- and three-image containers and all their image views are bound for every
        // row. onBindViewHolder then shows only one container at a time.
        view = finder.findRequiredView(source, R.id.ll_oneImage, "field 'll_oneImage'");
        target.ll_oneImage = finder.castView(view, R.id.ll_oneImage, "field 'll_oneImage'");
        view = finder.findRequiredView(source, R.id.iv_oneImage, "field 'iv_oneImage'");
        target.iv_oneImage = finder.castView(view, R.id.iv_oneImage, "field 'iv_oneImage'");
        view = finder.findRequiredView(source, R.id.iv_oneImage1, "field 'iv_oneImage1'");
        target.iv_oneImage1 = finder.castView(view, R.id.iv_oneImage1, "field 'iv_oneImage1'");
        view = finder.findRequiredView(source, R.id.ll_twoImage, "field 'll_twoImage'");
        target.ll_twoImage = finder.castView(view, R.id.ll_twoImage, "field 'll_twoImage'");
        view = finder.findRequiredView(source, R.id.iv_twoImage1, "field 'iv_twoImage1'");
        target.iv_twoImage1 = finder.castView(view, R.id.iv_twoImage1, "field 'iv_twoImage1'");
        view = finder.findRequiredView(source, R.id.iv_twoImage2, "field 'iv_twoImage2'");
        target.iv_twoImage2 = finder.castView(view, R.id.iv_twoImage2, "field 'iv_twoImage2'");
        view = finder.findRequiredView(source, R.id.ll_threeImage, "field 'll_threeImage'");
        target.ll_threeImage = finder.castView(view, R.id.ll_threeImage, "field 'll_threeImage'");
        view = finder.findRequiredView(source, R.id.iv_threeImage1, "field 'iv_threeImage1'");
        target.iv_threeImage1 = finder.castView(view, R.id.iv_threeImage1, "field 'iv_threeImage1'");
        view = finder.findRequiredView(source, R.id.iv_threeImage2, "field 'iv_threeImage2'");
        target.iv_threeImage2 = finder.castView(view, R.id.iv_threeImage2, "field 'iv_threeImage2'");
        view = finder.findRequiredView(source, R.id.iv_threeImage3, "field 'iv_threeImage3'");
        target.iv_threeImage3 = finder.castView(view, R.id.iv_threeImage3, "field 'iv_threeImage3'");
        // tv_imageCount is bound in every row, although RCAdapter only makes it visible in the
        // three-image case when more than three pictures exist.
        view = finder.findRequiredView(source, R.id.tv_imageCount, "field 'tv_imageCount'");
        target.tv_imageCount = finder.castView(view, R.id.tv_imageCount, "field 'tv_imageCount'");
        view = finder.findRequiredView(source, R.id.ll_topic, "field 'll_topic'");
        target.ll_topic = finder.castView(view, R.id.ll_topic, "field 'll_topic'");
        view = finder.findRequiredView(source, R.id.tv_topicname, "field 'tv_topicname'");
        target.tv_topicname = finder.castView(view, R.id.tv_topicname, "field 'tv_topicname'");
        view = finder.findRequiredView(source, R.id.rl_strategy, "field 'rl_strategy'");
        target.rl_strategy = finder.castView(view, R.id.rl_strategy, "field 'rl_strategy'");
        view = finder.findRequiredView(source, R.id.iv_strategy, "field 'iv_strategy'");
        target.iv_strategy = finder.castView(view, R.id.iv_strategy, "field 'iv_strategy'");
        view = finder.findRequiredView(source, R.id.tv_strategy, "field 'tv_strategy'");
        target.tv_strategy = finder.castView(view, R.id.tv_strategy, "field 'tv_strategy'");
        view = finder.findRequiredView(source, R.id.tv_seconds, "field 'tv_seconds'");
        target.tv_seconds = finder.castView(view, R.id.tv_seconds, "field 'tv_seconds'");
        // layout_image is declared as a plain View, so no cast is needed and the found view is
        // stored directly.
        view = finder.findRequiredView(source, R.id.layout_image, "field 'layout_image'");
        target.layout_image = view;
    }

    /**
     * Drops the holder's references to the row's views, one for each field set in bind. After this
     * call, reading any of these fields yields null.
     */
    @Override
    public void unbind(T target) {
        target.rl_pinglun = null;
        target.rl_dianzan = null;
        target.rl_collection = null;
        target.rl_jcvideo = null;
        target.ll_personalinfo = null;
        target.ll_shareto = null;
        target.ll_transfer = null;
        target.tv_username = null;
        target.tv_time = null;
        target.tv_content = null;
        target.tv_quanzi = null;
        target.tv_transfer_title = null;
        target.tv_transfer_content = null;
        target.tv_pinglunCount = null;
        target.tv_dianzanCount = null;
        target.iv_headimage = null;
        target.iv_memebership = null;
        target.iv_pinglun = null;
        target.iv_transfer_image = null;
        target.iv_delete = null;
        target.iv_dianzan = null;
        target.iv_shoucang = null;
        target.iv_operate = null;
        target.iv_totopicon = null;
        target.iv_video_thumb = null;
        target.iv_guanzhu = null;
        target.ll_oneImage = null;
        target.iv_oneImage = null;
        target.iv_oneImage1 = null;
        target.ll_twoImage = null;
        target.iv_twoImage1 = null;
        target.iv_twoImage2 = null;
        target.ll_threeImage = null;
        target.iv_threeImage1 = null;
        target.iv_threeImage2 = null;
        target.iv_threeImage3 = null;
        target.tv_imageCount = null;
        target.ll_topic = null;
        target.tv_topicname = null;
        target.rl_strategy = null;
        target.iv_strategy = null;
        target.tv_strategy = null;
        target.tv_seconds = null;
        target.layout_image = null;
    }
}
