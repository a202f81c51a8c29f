/*
 * Holds two lists of Address entries used as filter choices, one domestic and one foreign. The
 * class is marked Serializable.
 */
package com.example.admin.flycenterpro.model;

import java.io.Serializable;
import java.util.List;

public class FlyBaseClubFilterData implements Serializable{

    /**
     * 中国各省市地址List
     */
    private List<Address> addressChinaList;

    /**
     * 海外各省市地址List
     */
    private List<Address> addressForeignList;

    /**
     * Returns the stored list itself, so edits made by the caller change this object's list.
     */
    public List<Address> getAddressChinaList() {
        return addressChinaList;
    }

    public void setAddressChinaList(List<Address> addressChinaList) {
        this.addressChinaList = addressChinaList;
    }

    public List<Address> getAddressForeignList() {
        return addressForeignList;
    }

    public void setAddressForeignList(List<Address> addressForeignList) {
        this.addressForeignList = addressForeignList;
    }
}
