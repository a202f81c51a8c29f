/*
 * Callback that passes one text value when an item's check action fires.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnCheckRestrictionListener {
    void onItemCheckClick(String txt);
}
