/* Stand-in for JPush's CustomMessage (not served by Maven Central): a custom (pass-through) push
 * message; extra holds its extras as a JSON string. */
package cn.jpush.android.api;

public class CustomMessage {
    public String extra;
}
