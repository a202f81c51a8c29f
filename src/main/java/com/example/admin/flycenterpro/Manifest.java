/*
 * Holds two custom permission names as string constants under the nested permission class, each
 * prefixed with the app package.
 */
package com.example.admin.flycenterpro;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.admin.flycenterpro.permission.JPUSH_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.example.admin.flycenterpro.permission.MIPUSH_RECEIVE";
    }
}
