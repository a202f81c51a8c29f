/*
 * Callback that receives either the response text through onFinish or the exception through
 * onError.
 */
package com.example.admin.flycenterpro.utils.wxutils;

public abstract interface HttpCallBackListener {

    void onFinish(String response);

    void onError(Exception e);

}
