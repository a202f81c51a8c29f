/* Stand-in for Mob ShareSDK's Alipay platform (not served by Maven Central): Alipay friends. The Alipay app
 * is not available here; see Platform for what sign-in and sharing do. */
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

public class Alipay extends Platform {
    public static final String NAME = "Alipay";

    public Alipay() {
        super(NAME);
    }
}
