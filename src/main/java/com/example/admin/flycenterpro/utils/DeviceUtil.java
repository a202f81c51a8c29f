package com.example.admin.flycenterpro.utils;

import android.os.Build;

import java.util.UUID;

/**
 * Device id sent with statistics requests.
 */
public class DeviceUtil {

    /**
     * A pseudo-unique id built only from Build fields, so it needs no permission and stays the same
     * for a device across installs: a UUID whose high bits hash the hardware/build description and
     * whose low bits hash the serial (or a fixed text where the serial is not readable).
     */
    public static String getUniquePsuedoID() {
        String devIDShort = "35"
                + (Build.BOARD == null ? 0 : Build.BOARD.length() % 10)
                + (Build.BRAND == null ? 0 : Build.BRAND.length() % 10)
                + (Build.DEVICE == null ? 0 : Build.DEVICE.length() % 10)
                + (Build.HARDWARE == null ? 0 : Build.HARDWARE.length() % 10)
                + (Build.MANUFACTURER == null ? 0 : Build.MANUFACTURER.length() % 10)
                + (Build.MODEL == null ? 0 : Build.MODEL.length() % 10)
                + (Build.PRODUCT == null ? 0 : Build.PRODUCT.length() % 10);
        String serial;
        try {
            serial = Build.SERIAL;
        } catch (Exception e) {
            serial = null;
        }
        if (serial == null || serial.length() == 0 || Build.UNKNOWN.equals(serial)) {
            serial = "serial";
        }
        return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
    }
}
