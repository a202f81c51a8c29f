/*
 * Eight order-row actions, each reporting only the adgustIndex of the row, so the receiver must
 * look up the order itself from that index.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnOrderListClickListener {
    void onLogisticsClick(int adgustIndex);

    void onGoPayClick(int adgustIndex);

    void onCancelOrderClick(int adgustIndex);

    void onConfirmGoodsClick(int adgustIndex);

    void onFightDetailClick(int adgustIndex);

    void onShopClickListener(int adgustIndex);

    void onGoodsClickListener(int adgustIndex);

    void onExtendsTimeClick(int adgustIndex);
}
