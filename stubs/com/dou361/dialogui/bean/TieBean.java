/* Stand-in for DialogUI's TieBean (com.dou361.dialogui, not served by Maven Central): one row of a
 * sheet, its shown title and an optional id. */
package com.dou361.dialogui.bean;

public class TieBean {

    private String title;
    private int id;

    public TieBean(String title) {
        this.title = title;
    }

    public TieBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
