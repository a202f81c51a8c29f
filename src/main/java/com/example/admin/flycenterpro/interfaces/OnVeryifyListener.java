/*
 * Single no-argument callback fired by a verify action.
 */
package com.example.admin.flycenterpro.interfaces;

public interface OnVeryifyListener {
    void onItemVertifyClick();
}
