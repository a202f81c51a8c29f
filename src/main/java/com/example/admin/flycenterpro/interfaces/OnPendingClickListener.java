/*
 * Two row actions; the first one also passes a status value alongside pendingIndex.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnPendingClickListener {
    void onItemOneClick(int pendingIndex, int status);

    void onItemTwoClick(int pendingIndex);
}
