/*
 * A response carrying only a status code, which defaults to 0.
 */
package com.example.admin.flycenterpro.flymall;

public class UserMessageBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
