/*
 * Callback that passes the text of the payment option that was chosen.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnPayWayClickListener {
    void onItemPayClick(String text);
}
