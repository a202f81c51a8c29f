/* Stand-in for Mob ShareSDK's WechatFavorite platform (not served by Maven Central): WeChat favourites. The WechatFavorite app
 * is not available here; see Platform for what sign-in and sharing do. */
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    public WechatFavorite() {
        super(NAME);
    }
}
