package com.example.admin.flycenterpro.eventbus;

import android.graphics.Bitmap;

/**
 * Asks the screen that holds the permission request to do an operation that needs a permission:
 * operateType names it ("download", "tel", "capture", ...), operate carries what it works on (the
 * picture to save, or a text such as a phone number).
 */
public class CompanyShopPermissionEvent {

    private Object operate;
    private String operateType;

    public CompanyShopPermissionEvent(Object operate, String operateType) {
        this.operate = operate;
        this.operateType = operateType;
    }

    public String getOperateType() {
        return operateType;
    }

    /**
     * The picture to work on, or null when the event carries none.
     */
    public Bitmap getOperateBitmap() {
        return operate instanceof Bitmap ? (Bitmap) operate : null;
    }

    /**
     * The text the event carries, or null when it carries a picture or nothing.
     */
    public String getOperateContent() {
        return operate instanceof String ? (String) operate : null;
    }
}
