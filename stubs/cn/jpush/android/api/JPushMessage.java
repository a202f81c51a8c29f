/* Stand-in for JPush's JPushMessage (not served by Maven Central): the result of a tag / alias /
 * mobile-number operation. Nothing here performs such operations against a push server, so
 * none is ever made; the type exists for JPushMessageReceiver's callbacks. */
package cn.jpush.android.api;

public class JPushMessage {
}
