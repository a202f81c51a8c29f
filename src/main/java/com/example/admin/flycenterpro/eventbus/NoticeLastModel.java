/*
 * Event holding the single public boolean isLas, set from the constructor.
 */
package com.example.admin.flycenterpro.eventbus;

public class NoticeLastModel {
    public boolean isLas;

    public NoticeLastModel(boolean isLa) {
        this.isLas = isLa;
    }
}
