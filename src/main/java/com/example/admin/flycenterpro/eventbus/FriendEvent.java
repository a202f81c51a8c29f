package com.example.admin.flycenterpro.eventbus;

/**
 * Posted when the number of chosen friends changes.
 */
public class FriendEvent {

    private int count;

    public FriendEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
