/*
 * Row callbacks for a list. Like and favourite carry the new checked state, an image tap carries
 * the row, the image index and the tapped view, and the others pass only the row position.
 */
package com.example.admin.flycenterpro.interfaces;

import android.view.View;

public interface OnCircleSpaceListener {
    // 点赞
    void onGoodClick(int position, boolean isChecked);

    // 评论
    void onCommenClick(int position);

    // 收藏
    void onCollectionClick(int position, boolean isChecked);

    // 删除
    void onDeleteClick(int position);

    // 点击头像
    void onHeadImageClick(int position);

    // 点击图片
    void onImageClick(int currentPosition, int currentImagePosition, View iv);

    // 点击item
    void onItemClick(int position);

    // 点击视频
    void onVideoClick(int position);

    // 点击圈子名字
    void onCircleNameClick(int position);

    // 点击地址
    void onHrefClick(int position);
}
