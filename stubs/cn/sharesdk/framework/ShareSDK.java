/* Stand-in for Mob ShareSDK's ShareSDK (not served by Maven Central): hands out the one Platform
 * object per platform name (Wechat.NAME, QQ.NAME, ...); null for an unknown name. */
package cn.sharesdk.framework;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * getPlatform gives a Platform only for these seven names in this stub, and null for any other
 * name, whereas the real ShareSDK also serves many other platforms, such as Facebook or Twitter,
 * when they are set up.
 */
public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (WechatFavorite.NAME.equals(name)) {
                platform = new WechatFavorite();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if (Alipay.NAME.equals(name)) {
                platform = new Alipay();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
