/*
 * Single no-argument callback for a host that handles a back press.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnClickBackButtonListener {
    // 返回
    void onBackClick();
}
