/*
 * Callback that carries adgustType, orderId and oreder_No when an item's cancel action fires.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnCancelOrderListener {
    void onItemCancelClick(int adgustType, String orderId, String oreder_No);
}
