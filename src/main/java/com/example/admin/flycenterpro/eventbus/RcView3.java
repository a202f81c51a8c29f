/*
 * Event carrying the int position in a public field set at construction.
 */
package com.example.admin.flycenterpro.eventbus;

public class RcView3 {
    public RcView3(int positions) {
        position = positions;
    }
    public int position;
}
