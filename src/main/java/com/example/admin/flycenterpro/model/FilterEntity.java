package com.example.admin.flycenterpro.model;

/**
 * One choice of a filter list: the label shown (key) and the value sent (value).
 */
public class FilterEntity {

    private String key;
    private String value;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
