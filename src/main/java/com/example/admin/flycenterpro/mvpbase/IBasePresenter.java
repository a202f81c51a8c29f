/*
 * Base presenter contract: a single start call that takes no arguments and returns nothing.
 */
package com.example.admin.flycenterpro.mvpbase;

public interface IBasePresenter {
    void start();
}
