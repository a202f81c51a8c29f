/*
 * Empty class with no fields or methods.
 */
package com.example.admin.flycenterpro.activity.myshelf;

public class MyCollectionAdapter {
}
