/* Stand-in for Mob ShareSDK's WechatMoments platform (not served by Maven Central): WeChat Moments. The WechatMoments app
 * is not available here; see Platform for what sign-in and sharing do. */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
