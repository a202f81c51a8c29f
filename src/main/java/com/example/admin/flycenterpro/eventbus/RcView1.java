/*
 * Event carrying the boolean isRefresh, taken from the constructor argument.
 */
package com.example.admin.flycenterpro.eventbus;

public class RcView1 {
    public RcView1(boolean noReadCount) {
        isRefresh = noReadCount;
    }
    public boolean isRefresh;
}
