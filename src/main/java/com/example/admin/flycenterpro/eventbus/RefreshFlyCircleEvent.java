/*
 * Empty marker event; subscribers react to its type alone.
 */
package com.example.admin.flycenterpro.eventbus;

public class RefreshFlyCircleEvent {
}
