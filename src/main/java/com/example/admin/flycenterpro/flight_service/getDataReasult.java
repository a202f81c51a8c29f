/*
 * Callback with argument-free onSuccess and onError methods for reporting an outcome.
 */
package com.example.admin.flycenterpro.flight_service;

public interface getDataReasult {

    void onSuccess();

    void onError();
}
