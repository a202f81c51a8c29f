/*
 * Event carrying the int NoReadCount in a public field set at construction.
 */
package com.example.admin.flycenterpro.eventbus;

public class RcView {
    public RcView(int noReadCount) {
        NoReadCount = noReadCount;
    }
    public int NoReadCount;
}
