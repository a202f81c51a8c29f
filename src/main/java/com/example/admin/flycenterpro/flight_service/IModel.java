/*
 * Base model contract with a single onDestory callback, extended by StrategyContract.Model.
 */
package com.example.admin.flycenterpro.flight_service;

public interface IModel {
    void onDestory();
}
