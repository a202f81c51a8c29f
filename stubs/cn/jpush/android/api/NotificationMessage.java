/* Stand-in for JPush's NotificationMessage (not served by Maven Central): a push notification;
 * notificationExtras holds its extras as a JSON string. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
