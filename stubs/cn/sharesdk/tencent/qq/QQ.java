/* Stand-in for Mob ShareSDK's QQ platform (not served by Maven Central): QQ friends (also QQ sign-in). The QQ app
 * is not available here; see Platform for what sign-in and sharing do. */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
