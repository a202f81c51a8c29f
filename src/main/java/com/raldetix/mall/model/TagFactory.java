/*
 * Contract for tag groups: two click handlers return a ClickStatus, and getClickObject returns a
 * T.
 */
package com.raldetix.mall.model;

/**
 * 标签抽象工厂类。
 */
public abstract class TagFactory<T> {
    public enum ClickStatus {
        BAN, CLICK, UNCLICK
    }

    public abstract ClickStatus onColorTagClick(int position);

    public abstract ClickStatus onSizeTagClick(int position);

    public abstract T getClickObject();
}
