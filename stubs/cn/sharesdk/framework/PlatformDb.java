/* Stand-in for Mob ShareSDK's PlatformDb (not served by Maven Central): the signed-in identity of a
 * Platform, filled from the run's sharesdk.<Name>.* system properties when Platform.showUser
 * completes and cleared by Platform.removeAccount (see Platform). All getters are null before. */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

    void fill(String userId, String userName, String userIcon, String userGender) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
    }

    void clear() {
        fill(null, null, null, null);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
