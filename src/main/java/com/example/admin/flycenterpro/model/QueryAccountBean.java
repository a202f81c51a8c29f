/*
 * Carries an int status and a text msg, read through getters only.
 */
package com.example.admin.flycenterpro.model;

public class QueryAccountBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
