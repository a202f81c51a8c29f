/*
 * Holds one model entry with its numeric jx_id and display name, parsed from the list that
 * getBrandByJiXing requests.
 */
package com.example.admin.flycenterpro.flymall;

public class FlyJixingBean {
    private int jx_id;
    private String jx_name;

    public int getJx_id() {
        return jx_id;
    }

    public void setJx_id(int jx_id) {
        this.jx_id = jx_id;
    }

    public String getJx_name() {
        return jx_name;
    }

    public void setJx_name(String jx_name) {
        this.jx_name = jx_name;
    }
}
