/* Stand-in for Mob ShareSDK's Wechat platform (not served by Maven Central): WeChat friends (also WeChat sign-in). The Wechat app
 * is not available here; see Platform for what sign-in and sharing do. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
