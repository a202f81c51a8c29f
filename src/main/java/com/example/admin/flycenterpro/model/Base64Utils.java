package com.example.admin.flycenterpro.model;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 for the ids the server exchanges in this form (user ids sent in query strings, news ids
 * in links from article pages). Text is taken as UTF-8.
 */
public class Base64Utils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Encodes on one line with no line breaks, so the result can go straight into a URL query.
     * Returns null for null.
     */
    public static String getBase64(String str) {
        if (str == null) {
            return null;
        }
        return Base64.encodeToString(str.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * Decodes a Base64 text back to the original string. Returns null for null; a text that is not
     * Base64 throws IllegalArgumentException.
     */
    public static String getFromBase64(String str) {
        if (str == null) {
            return null;
        }
        return new String(Base64.decode(str, Base64.DEFAULT), UTF_8);
    }
}
