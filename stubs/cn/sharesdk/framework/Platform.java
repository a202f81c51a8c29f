/* Stand-in for Mob ShareSDK's Platform (not served by Maven Central): one share / sign-in platform
 * (Wechat, WechatMoments, WechatFavorite, QQ, QZone, SinaWeibo, Alipay). None of those apps exists
 * here, so:
 * - share(...) always reports onError (the platform's client is not available).
 * - showUser(...) (sign-in) completes with the identity the run supplies as Java system properties,
 *   and reports onCancel when none is set:
 *     sharesdk.<Name>.userId      the platform user id; when set the client counts as installed
 *                                 (isClientValid) and sign-in completes
 *     sharesdk.<Name>.userName    display name
 *     sharesdk.<Name>.userIcon    avatar URL
 *     sharesdk.<Name>.userGender  gender as the platform gives it (e.g. "m"/"f", or "男"/"女")
 *     sharesdk.<Name>.<key>       any other key goes into the user-info map as is
 *   e.g. -Dsharesdk.Wechat.userId=wx-1 -Dsharesdk.Wechat.userName=Pilot.
 *   The user-info map handed to onComplete holds unionid = userId, nickname = userName,
 *   figureurl_qq_2 = userIcon, gender = userGender, then the other keys (which may replace these).
 *   getDb() returns the identity after a completed sign-in, until removeAccount.
 * Listener calls are delivered on the main thread. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;
    private static final String[] IDENTITY_KEYS = {"userId", "userName", "userIcon", "userGender"};

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * No platform client exists here to sign in through, so single sign-on on or off makes no
     * difference.
     */
    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isClientValid() {
        String userId = property("userId");
        return userId != null && userId.length() > 0;
    }

    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (!isClientValid()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        target.onCancel(Platform.this, ACTION_USER_INFOR);
                    }
                }
            });
            return;
        }
        db.fill(property("userId"), property("userName"), property("userIcon"), property("userGender"));
        final HashMap<String, Object> userInfo = new HashMap<String, Object>();
        userInfo.put("unionid", db.getUserId());
        userInfo.put("nickname", db.getUserName());
        userInfo.put("figureurl_qq_2", db.getUserIcon());
        userInfo.put("gender", db.getUserGender());
        String prefix = "sharesdk." + name + ".";
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                String field = key.substring(prefix.length());
                if (!isIdentityKey(field)) {
                    userInfo.put(field, System.getProperty(key));
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onComplete(Platform.this, ACTION_USER_INFOR, userInfo);
                }
            }
        });
    }

    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onError(Platform.this, ACTION_SHARE,
                            new IllegalStateException(name + " client is not available, nothing was shared"));
                }
            }
        });
    }

    /**
     * What to share: title, text, link and image.
     */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    private String property(String key) {
        return System.getProperty("sharesdk." + name + "." + key);
    }

    private static boolean isIdentityKey(String key) {
        for (String identityKey : IDENTITY_KEYS) {
            if (identityKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
