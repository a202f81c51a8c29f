/* Stand-in for Mob ShareSDK's QZone platform (not served by Maven Central): QQ Zone. The QZone app
 * is not available here; see Platform for what sign-in and sharing do. */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
