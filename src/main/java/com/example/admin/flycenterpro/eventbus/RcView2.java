/*
 * Event with two constructors, each setting only its own field, so NoReadCount stays 0 or Title
 * stays null.
 */
package com.example.admin.flycenterpro.eventbus;

public class RcView2 {
    public RcView2(int noReadCount) {
        NoReadCount = noReadCount;
    }
    public RcView2(String title) {
        Title = title;
    }
    public int NoReadCount;
    public String Title;
}
