/*
 * Holds static StrategyContract view and model references beside a getBannerImage method that does
 * nothing.
 */
package com.example.admin.flycenterpro.flight_service;

public class FlightServicePresenter {

    private static StrategyContract.View mstractgyView;
    private static StrategyContract.Model model;
    public void getBannerImage() {


    }


}
