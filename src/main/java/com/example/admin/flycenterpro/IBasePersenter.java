/*
 * Contract for presenters: load data, flagged as first load or not, and load more.
 */
package com.example.admin.flycenterpro;

/**
 *
 * presenter基类接口
 *
 */
public interface IBasePersenter {
    void getData(boolean isFirst);   //获取数据
    void getMoreData();

}
