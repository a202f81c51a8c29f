/*
 * Pairs two strings, set together through the two-argument constructor or one by one through
 * setters; the no-argument constructor leaves both null until they are set.
 */
package com.example.admin.flycenterpro.model;

public class SearchTypeModel {
    private String key;
    private String typename;

    public SearchTypeModel(String key, String typename) {
        this.key = key;
        this.typename = typename;
    }

    public SearchTypeModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
