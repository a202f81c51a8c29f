package com.example.admin.flycenterpro.model;

/**
 * One local picture chosen for upload; path is the file path.
 */
public class Image {

    public String path;
}
