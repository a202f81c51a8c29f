/*
 * Single callback that passes the position of the row whose delete control was pressed.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnClickDeleteButtonListener {
    // 删除
    void onDeleteClick(int position);
}
