package com.example.admin.flycenterpro.model;

/**
 * One city of the city list: id, name and the name's pinyin (sorted and indexed by its first
 * letter).
 */
public class City {

    private int id;
    private String name;
    private String pinyin;

    public City(int id, String name, String pinyin) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
