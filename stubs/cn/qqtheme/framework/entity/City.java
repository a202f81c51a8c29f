/* Stand-in for AndroidPicker 1.5's City (cn.qqtheme.framework, not served by Maven Central): the
 * second level of the address picker, holding its counties. */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {

    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
