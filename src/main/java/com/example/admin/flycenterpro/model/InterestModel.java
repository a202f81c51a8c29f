package com.example.admin.flycenterpro.model;

/**
 * One interest tag (aircraft type) with its id and name.
 */
public class InterestModel {

    private Integer id;
    private String name;

    public InterestModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
