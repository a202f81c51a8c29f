package com.example.admin.flycenterpro.model;

/**
 * Shopping cart. Only the item type is used, by the cart list adapter, which reads no member of it.
 */
public class ShoppingCartModel {

    public static class DataBean {
    }
}
