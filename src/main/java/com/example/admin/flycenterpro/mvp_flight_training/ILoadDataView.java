/*
 * Generic marker type with no members, so implementers gain no methods from it.
 */
package com.example.admin.flycenterpro.mvp_flight_training;

public interface ILoadDataView<T> {



}
