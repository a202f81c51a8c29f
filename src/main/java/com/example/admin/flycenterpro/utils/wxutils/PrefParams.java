/*
 * String constants used as one store name (spName) and as the keys for the access token, its
 * expiry, the refresh token, a code, an open id and an auth-login flag.
 */
package com.example.admin.flycenterpro.utils.wxutils;

public class PrefParams {
    public final static String spName = "WX_SP";
    public final static String ACCESS_TOKEN = "access_token";
    public final static String EXPIRES_IN = "expires_in";
    public final static String REFRESH_TOKEN = "refresh_token";
    public final static String CODE = "code";
    public final static String WXOPENID = "wxopenid";
    public final static String IS_AUTH_LOGIN = "is_auth_login";
}
