package com.example.admin.flycenterpro.utils;

/**
 * STATUS_NORMAL and STATUS_LOGOUT have distinct values, so a status check can tell them apart, and
 * both can be case labels in one switch.
 */
public class AppStatusConstant {

    /**
     * 被踢下线
     */
    public static final int STATUS_KICK_OUT = 1;
    /**
     * 强制退出
     */
    public static final int STATUS_FORCE_KILLED = -1;

    /**
     * 正常退出
     */
    public static final int STATUS_NORMAL = 2;
    /**
     * 离线
     */
    public static final int STATUS_OFFLINE = 3;
    /**
     * 退出登录
     */
    public static final int STATUS_LOGOUT = 5;
    /**
     * 上线
     */
    public static final int STATUS_ONLINE = 4;

    /**
     * 被踢下线,重启应用
     */
    public static final int ACTION_RESTART_APP = 9;
    /**
     * 被踢下线,返回登录页面
     */
    public static final int ACTION_KICK_OUT = 10;
    /**
     * home键操作
     */
    public static final int ACTION_BACK_TO_HOME = 6;

    public static final String KEY_HOME_ACTION = "key_home_action";

}
