/*
 * Three button callbacks, each passing the adgustIndex of the tapped row.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnOrderClickListener {
    void onItemOneClick(int adgustIndex);

    void onItemTwoClick(int adgustIndex);

    void onItemThreeClick(int adgustIndex);
}
