package com.example.admin.flycenterpro.model.bean;

/**
 * A notebook group of the local note store.
 */
public class Group {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
