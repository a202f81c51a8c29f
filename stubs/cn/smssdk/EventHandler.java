/* Stand-in for Mob SMSSDK's EventHandler (not served by Maven Central): receives the outcome of
 * SMSSDK calls through afterEvent(event, result, data); registered with
 * SMSSDK.registerEventHandler. */
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
