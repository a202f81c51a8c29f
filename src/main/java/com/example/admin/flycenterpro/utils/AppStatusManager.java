package com.example.admin.flycenterpro.utils;

/**
 * Holds the process-wide app status, one of the AppStatusConstant values. It starts as
 * STATUS_FORCE_KILLED, so a screen restored after the system killed the process can see that the
 * launcher (LauchingActivity, which sets STATUS_NORMAL) was skipped.
 */
public class AppStatusManager {

    private static AppStatusManager appStatusManager;

    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static synchronized AppStatusManager getInstance() {
        if (appStatusManager == null) {
            appStatusManager = new AppStatusManager();
        }
        return appStatusManager;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
