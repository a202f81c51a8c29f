/* Stand-in for Mob ShareSDK's SinaWeibo platform (not served by Maven Central): Sina Weibo. The SinaWeibo app
 * is not available here; see Platform for what sign-in and sharing do. */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
