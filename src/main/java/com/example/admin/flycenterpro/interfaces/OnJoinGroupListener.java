/*
 * Callback that carries the position of the row whose join action was tapped.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnJoinGroupListener {
    void onItemJoinClick(int position);
}
