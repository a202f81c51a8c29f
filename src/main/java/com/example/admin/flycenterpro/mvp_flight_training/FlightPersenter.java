/*
 * Presenter contract with two calls that take no arguments and return nothing.
 */
package com.example.admin.flycenterpro.mvp_flight_training;

public interface FlightPersenter {

    void queryFlyInfo();
    void getBrandByJiXing();
}
