package com.example.admin.flycenterpro.model;

/**
 * One region choice (country or province) of the circle filter.
 */
public class CountryAndProvince {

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
