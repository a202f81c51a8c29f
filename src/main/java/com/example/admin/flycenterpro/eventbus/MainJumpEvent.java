package com.example.admin.flycenterpro.eventbus;

/**
 * Asks the main screen to switch to the tab at this index.
 */
public class MainJumpEvent {

    public int index;

    public MainJumpEvent(int index) {
        this.index = index;
    }
}
