/* Stand-in for AndroidPicker 1.5's Province (cn.qqtheme.framework, not served by Maven Central): the
 * first level of the address picker, holding its cities. */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {

    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
