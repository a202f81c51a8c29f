/*
 * Event carrying the String type, taken from the constructor argument.
 */
package com.example.admin.flycenterpro.eventbus;

public class RcView10 {
    public RcView10(String noReadCount) {
        type = noReadCount;
    }
    public String type;
}
