/*
 * Base view contract, typed by its presenter, which is handed over through setPresenter.
 */
package com.example.admin.flycenterpro.mvpbase;

public interface IBaseView<T> {
    void setPresenter(T presenter);
}
