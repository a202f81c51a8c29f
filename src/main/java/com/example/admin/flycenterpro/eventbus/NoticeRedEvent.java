/*
 * Empty marker event, posted by MyJPushMessageReceiver after each parsed notification.
 */
package com.example.admin.flycenterpro.eventbus;

public class NoticeRedEvent {
}
